/*
 * Fills a picture grid from a list of path strings. The literal entry "添加" stands for the
 * add-picture cell and shows the ic_addpic icon instead of a loaded image.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.yx.talk.R;

public class ReliableEditPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReliableEditPicAdapter() {
        super(R.layout.griditem);
    }

    @Override
    protected void convert(BaseViewHolder holder, String path) {
        if ("添加".equals(path)) {
            holder.setImageResource(2131297028, R.mipmap.ic_addpic);
        } else {
            // 判断是online或者离线图片
            if (path.startsWith("/file/")) {
                // Only paths that begin with "/file/" go through loadFileImage. Any other string,
                // such as a full http address, is handed to loadUrlImage.
                ImageLoader.loadFileImage(mContext, path, holder.getView(2131297028));
            } else {
                ImageLoader.loadUrlImage(mContext, path, holder.getView(2131297028));
            }
        }
    }
}
