/*
 * Lists the entries of a menu. Each entry is a title plus an icon taken from
 * ReliableUserIconsBean. The icon is set with setImageResource, so getIcon has to return a
 * drawable resource id, not a path or URL.
 */
package com.yx.talk.view.adapters;

import android.widget.ImageView;

import com.base.baselib.entry.reliable.ReliableUserIconsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ReliableMyListAdapter extends BaseQuickAdapter<ReliableUserIconsBean, BaseViewHolder> {
    public ReliableMyListAdapter() {
        super(R.layout.list_item_reliable_my_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserIconsBean data) {
        holder.setText(2131299490, data.getTitle());
        ((ImageView) holder.getView(2131297253)).setImageResource(data.getIcon());
    }
}
