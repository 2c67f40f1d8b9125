/*
 * Binds the order picker list in the shop chat. Each row shows the order number and the total to
 * two decimals. The image and title of only the first good in the order are shown, and the select
 * button is routed to the adapter's child-click listener.
 */
package com.yx.talk.view.adapters;

import android.widget.ImageView;

import com.base.baselib.entry.ShopOrderListBean;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

/**
 * 选择订单
 */
public class ShopChatOrderSelectAdapter extends BaseQuickAdapter<ShopOrderListBean, BaseViewHolder> {
    public ShopChatOrderSelectAdapter() {
        super(R.layout.item_shop_chat_order_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean item) {
        helper.setText(R.id.order_id_tv,item.getOrderNo());
        // The image and title are set only when the order has at least one good.
        if(!item.getGoods().isEmpty()){
            ImageLoader.loadImage(mContext,item.getGoods().get(0).getImages(), (ImageView) helper.getView(R.id.order_good_iv));
            helper.setText(R.id.order_good_title_tv,item.getGoods().get(0).getTitle());
        }
        helper.setText(R.id.order_price_tv,"¥"+String.format("%.2f",item.getOrderAmount()));
        // Taps reach whichever item child click listener is set on the adapter.
        helper.addOnClickListener(R.id.order_select_tv);
    }
}
