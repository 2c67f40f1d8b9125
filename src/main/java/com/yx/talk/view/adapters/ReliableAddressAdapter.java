/*
 * Lists shipping addresses with name, phone and address from one layout. Each row's edit button
 * opens ReliableAddressEditActivity with that row's item under the "data" extra.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;

import com.base.baselib.entry.reliable.ReliableAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.view.activitys.reliable.ReliableAddressEditActivity;

/**
 * 收货地址列表
 */
public class ReliableAddressAdapter extends BaseQuickAdapter<ReliableAddressBean, BaseViewHolder> {

    public ReliableAddressAdapter() {
        super(R.layout.reliable_address_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReliableAddressBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.phone, item.getPhone());
        helper.setText(R.id.address, item.getAddress());
        // The listener is set again on each bind so it captures the item now shown in this row,
        // not one from an earlier bind.
        helper.getView(R.id.text_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ReliableAddressEditActivity.class);
                intent.putExtra("data", item);
                mContext.startActivity(intent);
            }
        });
    }
}
