/*
 * Binds one shop order per row: store header, a nested list of the order's goods, unit count,
 * total, a status label and up to four action buttons whose text and visibility depend on the
 * order status code. Taps on the row, a good or a button either open another shop screen with the
 * order number and store id as extras, or call a YunxinService endpoint after a ShopTipDialog
 * confirmation. Each request is tied to the hosting screen's ON_DESTROY through AutoDispose, so
 * mContext must be a lifecycle owner. Successful cancel, delete and confirm-receipt calls post a
 * ShopUpdateOrderEventBean instead of editing the adapter's data, leaving the refresh to EventBus
 * subscribers.
 */
package com.yx.talk.view.adapters;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseAct.BaseAct;
import com.base.baselib.entry.ShopOrderListBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopGoodBean;
import com.base.baselib.entry.shop.ShopRepayInfoBean;
import com.base.baselib.entry.shop.ShopUpdateOrderEventBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.shop.EvaluateActivity;
import com.yx.talk.view.activitys.shop.ShopChatActivity;
import com.yx.talk.view.activitys.shop.ShopOrderDetailActivity;
import com.yx.talk.view.activitys.shop.ShopPayTypeActivity;
import com.yx.talk.view.activitys.shop.ShopRefundGoodsActivity;
import com.yx.talk.view.dialogs.ShopRepayInfoDialog;
import com.yx.talk.view.dialogs.ShopTipDialog;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderListAdapter extends BaseQuickAdapter<ShopOrderListBean, BaseViewHolder> {
    /**
     * Every row inflates item_shop_order; the orders are supplied later through the inherited data
     * methods.
     */
    public ShopOrderListAdapter() {
        super(R.layout.item_shop_order);
    }

    /**
     * Runs on every bind, recycled rows included, so each listener below is created again and
     * captures the current bean rather than a position.
     */
    @Override
    protected void convert(BaseViewHolder holder, ShopOrderListBean bean) {
        ImageLoader.loadImage(mContext, bean.getStoreLogo(), holder.getView(R.id.iv_shop));
        holder.setText(R.id.tv_shop, bean.getStoreName());
        // The total is printed with two decimals, e.g. an amount of 12.5 becomes ¥12.50.
        holder.setText(R.id.tv_money, "¥" + String.format("%.2f", Double.valueOf(bean.getOrderAmount())));
        // The nested goods list gets a new layout manager and ShopGoodItemAdapter on each bind, so
        // goods from a recycled row do not linger.
        RecyclerView rv_goods = holder.getView(R.id.rv_goods);
        rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
        ShopGoodItemAdapter adapter = new ShopGoodItemAdapter();
        rv_goods.setAdapter(adapter);
        adapter.addData(bean.getGoods());
        // Tapping any single good opens the order detail, the same target and extras as tapping
        // the whole row.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
                intent.putExtra("orderNo", bean.getOrderNo());
                intent.putExtra("shopId", bean.getStoreId());
                mContext.startActivity(intent);
            }
        });
        // Counts units rather than goods lines: two goods with counts 2 and 3 show 共5件商品, and an
        // empty goods list shows 0.
        int num = 0;
        for (ShopGoodBean shopGoodBean : bean.getGoods()) {
            num += shopGoodBean.getCount();
        }
        holder.setText(R.id.tv_num, "共" + num + "件商品");
        // setGone(id, true) shows a view and false removes it from layout. The selected and
        // enabled flags on tv_status differ by code: both true only for 1, selected only for 2,
        // enabled only for 3, neither for the rest.
        TextView tv_status = holder.getView(R.id.tv_status);
        // Status 1 (待付款) shows contact, cancel and pay; the after-sale button is removed.
        if (bean.getOrderStatus() == 1) {
            holder.setText(R.id.tv_status, "待付款");
            tv_status.setSelected(true);
            tv_status.setEnabled(true);
            holder.setGone(R.id.tv_contact, true);
            holder.setGone(R.id.tv_cancel, true);
            holder.setGone(R.id.tv_apply, false);
            holder.setGone(R.id.tv_button, true);

            holder.setText(R.id.tv_contact, "联系卖家");
            holder.setText(R.id.tv_cancel, "取消订单");
            holder.setText(R.id.tv_button, "立即支付");
        } else if (bean.getOrderStatus() == 2) {
            tv_status.setText("待发货");
            tv_status.setSelected(true);
            tv_status.setEnabled(false);
            holder.setGone(R.id.tv_contact, true);
            holder.setGone(R.id.tv_cancel, false);
            holder.setGone(R.id.tv_apply, true);
            holder.setGone(R.id.tv_button, true);
            holder.setGone(R.id.iv_right, true);

            holder.setText(R.id.tv_contact, "联系卖家");
            holder.setText(R.id.tv_apply, "申请售后");
            holder.setText(R.id.tv_button, "催发货");
        } else if (bean.getOrderStatus() == 3) {
            tv_status.setText("待收货");
            tv_status.setSelected(false);
            tv_status.setEnabled(true);
            holder.setGone(R.id.tv_contact, true);
            holder.setGone(R.id.tv_cancel, false);
            holder.setGone(R.id.tv_apply, true);
            holder.setGone(R.id.tv_button, true);

            holder.setText(R.id.tv_contact, "联系卖家");
            holder.setText(R.id.tv_apply, "申请售后");
            holder.setText(R.id.tv_button, "确认收货");
        } else if (bean.getOrderStatus() == 4) {
            tv_status.setText("已收货");
            tv_status.setSelected(false);
            tv_status.setEnabled(false);
            holder.setGone(R.id.tv_contact, true);
            holder.setGone(R.id.tv_cancel, false);
            holder.setGone(R.id.tv_apply, true);
            holder.setGone(R.id.tv_button, true);

            holder.setText(R.id.tv_contact, "联系卖家");
            holder.setText(R.id.tv_apply, "申请售后");
            holder.setText(R.id.tv_button, "评价订单");
        } else if (bean.getOrderStatus() == 5) {
            tv_status.setText("退货中");
            tv_status.setSelected(false);
            tv_status.setEnabled(false);
            holder.setGone(R.id.tv_contact, true);
            holder.setGone(R.id.tv_cancel, false);
            holder.setGone(R.id.tv_apply, false);
            holder.setGone(R.id.tv_button, false);

            holder.setText(R.id.tv_contact, "联系卖家");
        } else if (bean.getOrderStatus() == 6) {
            tv_status.setText("已评价");
            tv_status.setSelected(false);
            tv_status.setEnabled(false);
            holder.setGone(R.id.tv_contact, true);
            holder.setGone(R.id.tv_cancel, true);
            holder.setGone(R.id.tv_apply, true);
            holder.setGone(R.id.tv_button, false);

            holder.setText(R.id.tv_contact, "联系卖家");
            holder.setText(R.id.tv_cancel, "删除订单");
            holder.setText(R.id.tv_apply, "申请售后");
        } else if (bean.getOrderStatus() == 7) {
            tv_status.setText("已完成");
            tv_status.setSelected(false);
            tv_status.setEnabled(false);
            holder.setGone(R.id.tv_contact, true);
            holder.setGone(R.id.tv_cancel, true);
            holder.setGone(R.id.tv_apply, true);
            holder.setGone(R.id.tv_button, false);

            holder.setText(R.id.tv_contact, "联系卖家");
            holder.setText(R.id.tv_cancel, "删除订单");
            holder.setText(R.id.tv_apply, "申请售后");
        } else if (bean.getOrderStatus() == 8) {
            tv_status.setText("退货完成");
            tv_status.setSelected(false);
            tv_status.setEnabled(false);
            holder.setGone(R.id.tv_contact, true);
            holder.setGone(R.id.tv_cancel, false);
            holder.setGone(R.id.tv_apply, false);
            holder.setGone(R.id.tv_button, false);

            holder.setText(R.id.tv_contact, "联系卖家");
        } else if (bean.getOrderStatus() == 0) {
            tv_status.setText("已取消");
            tv_status.setSelected(false);
            tv_status.setEnabled(false);
            holder.setGone(R.id.tv_contact, true);
            holder.setGone(R.id.tv_cancel, true);
            holder.setGone(R.id.tv_apply, false);
            holder.setGone(R.id.tv_button, false);

            holder.setText(R.id.tv_contact, "联系卖家");
            holder.setText(R.id.tv_cancel, "删除订单");
        }

        // The chat screen receives the store id boxed as a Long, while the detail screens receive
        // getStoreId() unchanged, so each receiver must read the extra with the matching type.
        TextView tv_contact = holder.getView(R.id.tv_contact);
        tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopChatActivity.class);
                intent.putExtra("shopId", Long.valueOf(bean.getStoreId()));
                mContext.startActivity(intent);
            }
        });
        TextView tv_cancel = holder.getView(R.id.tv_cancel);
        // Only status 1 (cancel) and statuses 6, 7 and 0 (delete) act on a click here, and each asks
        // for confirmation first.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getOrderStatus() == 1) {
                    showCancelOrderDialog(bean.getOrderNo());
                } else if (bean.getOrderStatus() == 3) {

                } else if (bean.getOrderStatus() == 6 || bean.getOrderStatus() == 7 || bean.getOrderStatus() == 0) {
                    showDelOrderDialog(bean.getOrderNo());
                }
            }
        });
        // The status check mirrors the codes where tv_apply is shown (2, 3, 4, 6, 7). The cast
        // requires getGoods() to return an ArrayList at runtime so the goods list can be put in
        // the intent.
        TextView tv_apply = holder.getView(R.id.tv_apply);
        tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getOrderStatus() == 2 || bean.getOrderStatus() == 3 || bean.getOrderStatus() == 4 || bean.getOrderStatus() == 6 || bean.getOrderStatus() == 7) {
                    Intent intent = new Intent(mContext, ShopRefundGoodsActivity.class);
                    intent.putExtra("orderNo", bean.getOrderNo());
                    intent.putExtra("goods", (ArrayList<ShopGoodBean>) bean.getGoods());
                    mContext.startActivity(intent);
                }
            }
        });
        // One button with four meanings keyed by status, matching the labels set above; it is
        // shown only for codes 1 to 4, and any other code does nothing here.
        View tv_pay = holder.getView(R.id.tv_button);
        tv_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getOrderStatus() == 1) {
                    // Payment goes by the trade number, not the order number; getRepayInfo then
                    // decides whether the trade covers several orders.
                    getRepayInfo(bean.getTradeNo());
                } else if (bean.getOrderStatus() == 2) {
                    // The reminder endpoint takes the store id as a string, hence the + ""
                    // conversion.
                    noticeOrder(bean.getOrderNo(), bean.getStoreId() + "");
                } else if (bean.getOrderStatus() == 3) {
                    showConfirmReceiveDialog(bean.getOrderNo(), bean.getStoreId() + "");
                } else if (bean.getOrderStatus() == 4) {
                    Intent intent = new Intent(mContext, EvaluateActivity.class);
                    intent.putExtra("orderNo", bean.getOrderNo());
                    // Only the first good is passed for evaluation, so this needs a non-empty
                    // goods list; both ids are sent as strings.
                    intent.putExtra("spuId", bean.getGoods().get(0).getSpuId() + "");
                    intent.putExtra("skuId", bean.getGoods().get(0).getSkuId() + "");
                    mContext.startActivity(intent);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopOrderDetailActivity.class);
                intent.putExtra("orderNo", bean.getOrderNo());
                intent.putExtra("shopId", bean.getStoreId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Looks up how the trade must be paid: a combined payment first shows a dialog listing each
     * sub-order, otherwise ShopPayTypeActivity opens directly, and both paths pass tradeNo as
     * payNo. The cast means the host must be a BaseAct for this call. API errors are toasted and a
     * null result does nothing.
     */
    private void getRepayInfo(String tradeNo) {
        YunxinService.getInstance().getRePayInfo(tradeNo)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((BaseAct) mContext, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopRepayInfoBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ShopRepayInfoBean entivity) {
                        if (entivity != null) {
                            if (entivity.isIsCombinePay()) {
                                showRepayInfoDialog(tradeNo, entivity.getOrderInfo());
                            } else {
                                Intent intent = new Intent(mContext, ShopPayTypeActivity.class);
                                intent.putExtra("payNo", tradeNo);
                                mContext.startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Sends a shipping reminder and toasts the server's message; unlike the three calls below it
     * posts no refresh event.
     */
    private void noticeOrder(String orderNo, String shopId) {
        YunxinService.getInstance().noticeOrder(orderNo, shopId)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                    }
                });
    }

    /**
     * Delete, cancel and confirm-receipt share one shape: schedulers from RxSchedulers, disposal
     * at ON_DESTROY, a toast of the API error or of the server info, and on success a
     * ShopUpdateOrderEventBean on the default EventBus.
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
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());

                        // The list is not edited here; the row changes only once an event
                        // subscriber reloads the orders.
                        EventBus.getDefault().post(new ShopUpdateOrderEventBean());
                    }
                });
    }

    /**
     * Called only from the confirm callback of showCancelOrderDialog.
     */
    private void cancelOrder(String orderNo) {
        YunxinService.getInstance().cancelOrder(orderNo)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());

                        EventBus.getDefault().post(new ShopUpdateOrderEventBean());
                    }
                });
    }

    /**
     * Called only from the confirm-receipt dialog; the store id arrives already converted to a
     * string.
     */
    private void confirmReceive(String orderNo, String shopId) {
        YunxinService.getInstance().confirmReceive(orderNo, shopId)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());

                        EventBus.getDefault().post(new ShopUpdateOrderEventBean());
                    }
                });
    }

    /**
     * The three confirmation dialogs share one pattern: an XPopup builder anchored right with
     * keyboard shifting off, a ShopTipDialog with the question, and the request run only from
     * onConfirm, so dismissing makes no call.
     */
    private void showCancelOrderDialog(String orderNo) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.popupPosition(PopupPosition.Right);
        builder.moveUpToKeyboard(false);
        ShopTipDialog dialog = new ShopTipDialog(mContext, "确定取消订单吗？", new ShopTipDialog.TipCallback() {
            @Override
            public void onConfirm() {
                cancelOrder(orderNo);
            }
        });
        // asCustom hands the builder's settings to the dialog, which is why it runs before show.
        builder.asCustom(dialog);
        dialog.show();
    }

    private void showDelOrderDialog(String orderNo) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.popupPosition(PopupPosition.Right);
        builder.moveUpToKeyboard(false);
        ShopTipDialog dialog = new ShopTipDialog(mContext, "确定删除订单吗？", new ShopTipDialog.TipCallback() {
            @Override
            public void onConfirm() {
                delOrder(orderNo);
            }
        });
        builder.asCustom(dialog);
        dialog.show();
    }

    private void showConfirmReceiveDialog(String orderNo, String shopId) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.popupPosition(PopupPosition.Right);
        builder.moveUpToKeyboard(false);
        ShopTipDialog dialog = new ShopTipDialog(mContext, "确定确认收货吗？", new ShopTipDialog.TipCallback() {
            @Override
            public void onConfirm() {
                confirmReceive(orderNo, shopId);
            }
        });
        builder.asCustom(dialog);
        dialog.show();
    }

    /**
     * Lists each sub-order of a combined payment; confirming opens the same payment screen as the
     * single-order path in getRepayInfo.
     */
    private void showRepayInfoDialog(String tradeNo, List<ShopRepayInfoBean.OrderInfoDTO> orderInfo) {
        XPopup.Builder builder = new XPopup.Builder(mContext);
        builder.popupPosition(PopupPosition.Right);
        builder.moveUpToKeyboard(false);
        ShopRepayInfoDialog dialog = new ShopRepayInfoDialog(mContext, orderInfo, new ShopRepayInfoDialog.RepayInfoCallback() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(mContext, ShopPayTypeActivity.class);
                intent.putExtra("payNo", tradeNo);
                mContext.startActivity(intent);
            }
        });
        builder.asCustom(dialog);
        dialog.show();
    }
}
