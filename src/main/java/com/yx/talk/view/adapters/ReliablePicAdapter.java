/*
 * Shows each path string as one picture cell, always loaded through ImageLoader.loadFileImage. The
 * evaluation and refund-history lists fill it from their comma-separated image fields.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ReliablePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReliablePicAdapter() {
        super(R.layout.list_item_reliable_pic);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        ImageLoader.loadFileImage(mContext, path, holder.getView(2131297236));

    }
}
