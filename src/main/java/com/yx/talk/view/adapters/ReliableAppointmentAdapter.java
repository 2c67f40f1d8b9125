/*
 * Shows each local category as a tile with an image and a name. Tapping a tile opens
 * ReliableCategoryActivity with the tile's list position as the "type" extra. The image path goes
 * through UrlUtils.resolveUrl before it is loaded.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.UrlUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.view.activitys.reliable.ReliableCategoryActivity;

import com.yx.talk.R;

public class ReliableAppointmentAdapter extends BaseQuickAdapter<ReliableCategoryLocalBean, BaseViewHolder> {
    public ReliableAppointmentAdapter() {
        super(R.layout.list_item_reliable_appointment);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableCategoryLocalBean info) {
        ImageLoader.loadImage(mContext, UrlUtils.resolveUrl(mContext, info.getImage()), holder.getView(2131297236));
        holder.setText(2131299749, info.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is the holder's layout position at the moment of the tap, not a field
                // of the bean. Reordering or inserting items changes which number a tile sends.
                mContext.startActivity(new Intent(mContext, ReliableCategoryActivity.class)
                        .putExtra("type", holder.getLayoutPosition()));
            }
        });
    }
}
