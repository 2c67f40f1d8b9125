/*
 * Shows the user's saved shipping addresses, each with name, phone, a default tag, an optional
 * label and the full address, and opens the edit screen for the tapped address.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.base.baselib.entry.shop.ShopAddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.view.activitys.shop.ShopAddressEditActivity;

public class ShopAddressAdapter extends BaseQuickAdapter<ShopAddressBean, BaseViewHolder> {


    public ShopAddressAdapter() {
        super(R.layout.item_shop_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopAddressBean item) {

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getMobile());

        // With setGone, true shows the view: the default tag appears only when isDefault is 1, and
        // the label only when it is non-empty.
        helper.setGone(R.id.tv_default, item.getIsDefault() == 1);
        helper.setGone(R.id.tv_type, !TextUtils.isEmpty(item.getLabel()));
        helper.setText(R.id.tv_type, item.getLabel());

        // Region and address are joined with no separator between them.
        helper.setText(R.id.tv_address, item.getRegion()+""+item.getAddr());

        helper.getView(R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, ShopAddressEditActivity.class);
                // The whole bean is passed as the "data" extra, so ShopAddressBean must be
                // Serializable or Parcelable for this putExtra call to compile.
                intent.putExtra("data",item);
                mContext.startActivity(intent);
            }
        });


    }
}
