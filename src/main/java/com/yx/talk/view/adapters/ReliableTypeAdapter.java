/*
 * Shows category tiles with an image and a name; tapping a tile opens ReliableCategoryActivity
 * with the tile's position as the "type" extra.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.base.baselib.entry.reliable.ReliableCategoryLocalBean;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.UrlUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.view.activitys.reliable.ReliableCategoryActivity;

public class ReliableTypeAdapter extends BaseQuickAdapter<ReliableCategoryLocalBean, BaseViewHolder> {

    public ReliableTypeAdapter() {
        super(R.layout.item_reliable_type);
    }

    @Override
    protected void convert(final BaseViewHolder holder, ReliableCategoryLocalBean bean) {
        ImageView iv = holder.getView(R.id.iv);
        // The bean's image path is first resolved through UrlUtils, and ImageLoader then loads the
        // result into the tile.
        ImageLoader.display(mContext, UrlUtils.resolveUrl(mContext, bean.getImage()), iv);
        holder.setText(R.id.tv_time_content, bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReliableCategoryActivity.class);
                // The extra is the row's layout position read at tap time, not a field of the
                // bean, so reordering the list changes what each tile sends; the first tile sends
                // 0.
                intent.putExtra("type", holder.getLayoutPosition());
                mContext.startActivity(intent);
            }
        });
    }
}
