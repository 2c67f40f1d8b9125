/*
 * Renders a list of after-sales requests for shop orders, one card per request, and handles the
 * actions on each card. convert fills a card with the store, a nested list of the request's goods
 * and labels for service type and status, then binds handlers for editing the request, opening its
 * details and deleting the order. Deletion goes through a confirmation popup to delOrder, which
 * calls the server and, on success, drops the matching entries from the adapter.
 */
package com.yx.talk.view.adapters;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopOrderAfterListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.shop.ShopRefundDetailActivity;
import com.yx.talk.view.activitys.shop.ShopRefundGoodsActivity;
import com.yx.talk.view.dialogs.ShopTipDialog;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAfterAdapter extends BaseQuickAdapter<ShopOrderAfterListBean, BaseViewHolder> {
    public ShopOrderAfterAdapter(List<ShopOrderAfterListBean> data) {
        super(R.layout.item_shop_order_all, data);
    }

    /**
     * The request is tied to the hosting screen's lifecycle, so mContext must be a LifecycleOwner
     * or the cast throws. The subscription is disposed on ON_DESTROY, so neither callback runs
     * after the screen is gone.
     */
    private void delOrder(String orderNo) {
        YunxinService.getInstance().delOrder(orderNo)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        ToastUtils2.show(validateEntivity.getInfo());
                        // The deleted order's entries leave the list, as they leave the server's.
                        for (int i = mData.size() - 1; i >= 0; i--) {
                            // Walking from the end keeps lower indices valid after each remove:
                            // with matches at 1 and 3, removing 3 first leaves index 1 on the same
                            // entry. Every row sharing the order number is removed.
                            if (orderNo.equals(mData.get(i).getOrderNo())) remove(i);
                        }
                    }
                });

    }

    /**
     * Only onConfirm is handled, so cancelling the tip does nothing.
     */
    private void showDelOrderDialog(String orderNo) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.popupPosition(PopupPosition.Right);
        builder.moveUpToKeyboard(false);


        ShopTipDialog delDialog = new ShopTipDialog(mContext, "确定删除订单吗？", new ShopTipDialog.TipCallback() {
            @Override
            public void onConfirm() {
                delOrder(orderNo);
            }
        });
        // asCustom hands the builder's options to the dialog, so it has to run before show.
        builder

                .asCustom((BasePopupView) delDialog);

        delDialog.show();
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopOrderAfterListBean item) {
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        ImageLoader.loadLogo(mContext, item.getStoreLogo(), iv_logo);
        holder.setText(R.id.tv_company, item.getStoreName());
        RecyclerView rvGoods = holder.getView(R.id.rv_products);
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        // Each bind builds a fresh layout manager and goods adapter, so a recycled card never
        // keeps the previous item's goods.
        ShopGoodItemAdapter adapter = new ShopGoodItemAdapter();
        rvGoods.setAdapter(adapter);
        adapter.addData(item.getGoods());

        if (item.getServType() == 1) {
            holder.setText(R.id.tv_sub_status, "仅退款");
        } else if (item.getServType() == 2) {
            holder.setText(R.id.tv_sub_status, "退货退款");
        }
        TextView tvStatus = holder.getView(R.id.tv_status);
        // Status codes map to fixed labels, e.g. 21 reads as buyer has shipped and is waiting for
        // the merchant; any unlisted code, such as 5, falls to the generic refunding label.
        if (item.getServStatus() == 0) {
            tvStatus.setText("申请已取消");
        } else if (item.getServStatus() == 1) {
            tvStatus.setText("等待商家处理");
        } else if (item.getServStatus() == 2) {
            tvStatus.setText("商家已同意申请");
        } else if (item.getServStatus() == 3) {
            tvStatus.setText("已完成");
        } else if (item.getServStatus() == 4) {
            tvStatus.setText("申请被拒绝");
        } else if (item.getServStatus() == 11) {
            tvStatus.setText("商家退款中");
        } else if (item.getServStatus() == 21) {
            tvStatus.setText("买家已发货，等待商家收货");
        } else if (item.getServStatus() == 22) {
            tvStatus.setText("商家已收货，等待验货");
        } else {
            tvStatus.setText("退款中");
        }
        holder.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Reopens the refund form in modify mode, with the request number sent under the
                // key orderNo. The cast lets putExtra take the goods as Serializable, which works
                // only if getGoods returns an ArrayList.
                Intent toRefuseActivity = new Intent(mContext, ShopRefundGoodsActivity.class);
                toRefuseActivity.putExtra("isModify",true);
                toRefuseActivity.putExtra("orderNo", item.getReqNo());
                toRefuseActivity.putExtra("goods", (ArrayList) item.getGoods());
                mContext.startActivity(toRefuseActivity);
            }
        });

        // Deletion is keyed by the order number, while editing and the detail screen use the
        // request number.
        holder.getView(R.id.tv_del_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDelOrderDialog(item.getOrderNo());
            }
        });

        // Tapping the card itself opens the request's detail screen, with the request number
        // passed as orderNum.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent toRefundDetailActivity = new Intent(mContext, ShopRefundDetailActivity.class);
                toRefundDetailActivity.putExtra("orderNum", item.getReqNo());
                mContext.startActivity(toRefundDetailActivity);
            }
        });
    }
}
