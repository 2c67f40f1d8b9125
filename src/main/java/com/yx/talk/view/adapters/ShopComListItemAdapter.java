/*
 * Shows the adopt entries under one recommended commodity and lets the user confirm or reject each
 * pending one. convert maps item status to the buttons: 1 shows the pending label and a reject
 * button, 2 shows the confirmed label, 3 shows the rejected label and marker, and any other value
 * hides both. A tap on either button acts only while status is 1 and calls shopRecommendConfirm,
 * whose success handler moves the item to 2 or 3 and redraws the list.
 */
package com.yx.talk.view.adapters;

import android.view.View;
import android.widget.TextView;

import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopRecommendDetailBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

/**
 * 推荐商品采纳子列表
 */
public class ShopComListItemAdapter extends BaseQuickAdapter<ShopRecommendDetailBean.CommodityListDTO.AdoptListDTO, BaseViewHolder> {

    public ShopComListItemAdapter() {
        super(R.layout.item_shop_com_itemlist);
    }

    // status: 1 确认, 2 拒绝
    private void shopRecommendConfirm(final ShopRecommendDetailBean.CommodityListDTO.AdoptListDTO item, int status) {
        // The entry id and recommend id are sent as strings, along with the recommend number, the
        // requested status and an empty last argument; the ErrorObserver below handles the reply.
        YunxinService.getInstance().shopRecommendConfirm(item.getId() + "", item.getRecommendId() + "", item.getRecommendNo(), status, "")
                .subscribe(new ErrorObserver<ValidateEntivity>() {

                    @Override
                    protected void onApiError(ApiException e) {
                        // On an API error the item keeps status 1, so both buttons stay active and
                        // the user can try again.
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity result) {
                        // A null result leaves the item unchanged and shows no message.
                        if (result != null) {
                            // Maps the request code to the display status: confirming (1) gives 2
                            // and rejecting (2) gives 3, matching the branches in convert.
                            if (status == 1) {
                                item.setStatus(2);
                            } else if (status == 2) {
                                item.setStatus(3);
                            }
                            // Refreshes the whole list so convert redraws this entry's buttons
                            // from its new status.
                            notifyDataSetChanged();
                            ToastUtils2.show(result.getInfo());
                        }
                    }
                });
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopRecommendDetailBean.CommodityListDTO.AdoptListDTO item) {
        helper.setText(R.id.tv_shop_name, item.getStoreName());
        helper.setText(R.id.tv_shop_factory_name, item.getFactoryName());
        helper.setText(R.id.tv_price_cost, "" + item.getMarketPrice());
        helper.setText(R.id.tv_price_commission, "" + item.getKickbackRatio());
        TextView tvOk = helper.getView(R.id.tv_ok);
        TextView tvCancel = helper.getView(R.id.tv_cancel);
        TextView tvRejected = helper.getView(R.id.tv_rejected);
        // Reset first because rows are recycled; only the status 3 branch turns the marker back
        // on.
        tvRejected.setVisibility(View.GONE);
        if (item.getStatus() == 1) {
            tvOk.setText("待确认");
            tvCancel.setText("拒绝");
            tvOk.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 2) {
            tvOk.setText("已确认");
            tvOk.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
        } else if (item.getStatus() == 3) {
            tvOk.setVisibility(View.GONE);
            tvCancel.setText("已拒绝");
            tvCancel.setVisibility(View.VISIBLE);
            tvRejected.setVisibility(View.VISIBLE);
        } else {
            // Unknown statuses show neither button, so nothing can be tapped.
            tvOk.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmed and rejected rows reuse these views as labels; the guard keeps taps on
                // them from sending another request.
                if (item.getStatus() != 1) {
                    return;
                }
                shopRecommendConfirm(item, 1);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getStatus() != 1) {
                    return;
                }
                shopRecommendConfirm(item, 2);
            }
        });
    }
}
