/*
 * Shows a list of images, one per String item, each loaded by ImageLoader into the ImageView of
 * its row.
 */
package com.yx.talk.view.adapters.holder;

import android.widget.ImageView;

import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ReliableInformationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReliableInformationAdapter() {
        super(R.layout.adapter_reliable_information);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Runs on every bind and passes the item string to ImageLoader as the image source.
        ImageLoader.load(mContext, item, (ImageView) helper.getView(R.id.ivImg));
    }
}
