/*
 * Renders each category as an image with its name below. Tapping an item opens
 * ReliableUserListActivity for that category.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;

import com.base.baselib.entry.reliable.ReliableCategoryBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.view.activitys.reliable.ReliableUserListActivity;

import com.yx.talk.R;

public class ReliableClassifyListAdapter extends BaseQuickAdapter<ReliableCategoryBean, BaseViewHolder> {
    public ReliableClassifyListAdapter() {
        super(R.layout.list_item_shop_classify_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableCategoryBean category) {
        ImageLoader.loadFileImage(mContext, category.getImage(), holder.getView(2131297239));
        holder.setText(2131299459, category.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into a String by concatenating it with an empty string, so the
                // receiving screen gets a String extra. For example, an id of 12 is sent as "12".
                mContext.startActivity(new Intent(mContext, ReliableUserListActivity.class)
                        .putExtra("id", category.getId() + "")
                );
            }
        });
    }
}
