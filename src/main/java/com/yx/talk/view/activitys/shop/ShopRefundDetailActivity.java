/*
 * Shows one shop refund request for the order number passed in the launching intent, and lets the
 * buyer act on it. Each onResume fetches the refund detail from YunxinService. On success the bean
 * is stored and setDataView rebuilds the screen from its service status and service type. Every
 * click goes through onClick. Actions that read the stored bean are ignored until a fetch has
 * succeeded, while back and cancel work without it. A successful cancel fetches the detail again,
 * so the screen picks up the new status.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopRefundDetailBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopGoodItemAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;

public class ShopRefundDetailActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_refund_detail_status)
    TextView tv_refund_detail_status;
    @BindView(R.id.tv_refund_detail_time)
    TextView tv_refund_detail_time;
    @BindView(R.id.ll_refund_detail_type)
    LinearLayout ll_refund_detail_type;
    @BindView(R.id.tv_refund_detail_type)
    TextView tv_refund_detail_type;
    @BindView(R.id.tv_refund_detail_type1)
    TextView tv_refund_detail_type1;
    @BindView(R.id.tv_refund_detail_type2)
    TextView tv_refund_detail_type2;
    @BindView(R.id.tv_refund_detail_cancel)
    TextView tv_refund_detail_cancel;
    @BindView(R.id.tv_refund_detail_send)
    TextView tv_refund_detail_send;
    @BindView(R.id.ll_refund_detail_address)
    LinearLayout ll_refund_detail_address;
    @BindView(R.id.tv_refund_detail_name)
    TextView tv_refund_detail_name;
    @BindView(R.id.tv_refund_detail_phone)
    TextView tv_refund_detail_phone;
    @BindView(R.id.tv_refund_detail_address)
    TextView tv_refund_detail_address;
    @BindView(R.id.tv_refund_detail_note)
    TextView tv_refund_detail_note;
    @BindView(R.id.tv_refund_detail_reason)
    TextView tv_refund_detail_reason;
    @BindView(R.id.tv_refund_detail_money)
    TextView tv_refund_detail_money;
    @BindView(R.id.tv_refund_detail_apply_time)
    TextView tv_refund_detail_apply_time;
    @BindView(R.id.rv_goods)
    RecyclerView rv_goods;
    /**
     * Goods list adapter. setDataView replaces its contents on every successful fetch.
     */
    private ShopGoodItemAdapter shopGoodItemAdapter;
    /**
     * Order number read from the "orderNum" extra, or null if the extra is absent. It is the only
     * key sent to both the detail request and the cancel request.
     */
    private String orderNum;
    /**
     * Last detail returned by the server. It is null until the first fetch succeeds, and onClick
     * uses that null to block the actions that read it.
     */
    private ShopRefundDetailBean shopRefundDetailBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_refund_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("退款详情");
        orderNum = getIntent().getStringExtra("orderNum");

        // The layout manager and adapter are set once here, before any data arrives. Later
        // refreshes only swap the adapter's data.
        rv_goods.setLayoutManager(new LinearLayoutManager(this));
        shopGoodItemAdapter = new ShopGoodItemAdapter();
        rv_goods.setAdapter(shopGoodItemAdapter);
    }


    @OnClick({R.id.back_iv, R.id.tv_refund_detail_history, R.id.tv_refund_detail_send, R.id.tv_refund_detail_cancel, R.id.tv_refund_detail_chat, R.id.tv_refund_detail_contact})
    public void onClick(View view) {
        // Back needs no data, and cancel needs only orderNum, so both get past this check.
        // History, chat, contact and send all dereference shopRefundDetailBean, so before the
        // first successful fetch they return here instead of throwing a NullPointerException.
        if (shopRefundDetailBean == null && view.getId() != R.id.back_iv && view.getId() != R.id.tv_refund_detail_cancel) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_iv:
                finishActivity();
                break;
            case R.id.tv_refund_detail_history:
                Bundle bundle = new Bundle();
                // The negotiation history is handed to the next screen as a Serializable under the
                // key "list".
                bundle.putSerializable("list",(ArrayList) shopRefundDetailBean.getNegoHistoryList());
                startActivity(ShopRefundHistoryActivity.class,bundle);
                break;
            case R.id.tv_refund_detail_chat:
            case R.id.tv_refund_detail_contact:
                Bundle bundle1 = new Bundle();
                // Chat and contact share this branch. Both open a chat from the logged-in user to
                // the refund's customer id.
                bundle1.putLong("destid", shopRefundDetailBean.getCustomerId());
                bundle1.putLong("fromid", ChatUtils.getCurrentUser().getUserId());
                startActivity(ShopChatActivity.class, bundle1);
                break;
            case R.id.tv_refund_detail_send:
                // The action is chosen by the button label, which setDataView sets: this label
                // appears only for status 2 with servType 2, and "修改申请" is set for statuses 1 and
                // 4. setDataView clears the label first, so other statuses leave it empty.
                if ("立即发货".equals(tv_refund_detail_send.getText())) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("no",shopRefundDetailBean.getReqNo());
                    bundle2.putString("name",shopRefundDetailBean.getStoreMailName());
                    bundle2.putString("phone",shopRefundDetailBean.getStoreMailMobile());
                    // Region and street address are joined with no separator, the same way
                    // setDataView shows the address on screen.
                    bundle2.putString("address",shopRefundDetailBean.getStoreMailRegion()+shopRefundDetailBean.getStoreMailAddr());
                    bundle2.putString("note",shopRefundDetailBean.getStoreMailRemark());
                    startActivity(ShopRefundSendActivity.class,bundle2);
                } else if ("修改申请".equals(tv_refund_detail_send.getText())) {
                    // The modify label reopens the goods screen in modify mode for the same
                    // request.
                    Intent intent = new Intent(this, ShopRefundGoodsActivity.class);
                    intent.putExtra("isModify",true);
                    intent.putExtra("orderNo",shopRefundDetailBean.getReqNo());
                    intent.putExtra("goods",(ArrayList)shopRefundDetailBean.getGoods());
                    startActivity(intent);
                }
                break;
            case R.id.tv_refund_detail_cancel:
                // Cancel uses only orderNum, which is why the guard above lets it run with no bean
                // loaded.
                cancelRefund();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the detail each time the screen comes back
        // to the front, for example after returning from the send or modify screen. This keeps the
        // status and the action label in step with the server.
        getShopOrderDetail();
    }

    /**
     * 取消退款
     */

    private void cancelRefund() {
        // Cancels by order number. AutoDispose disposes the subscription at ON_DESTROY, so neither
        // callback runs after the activity is destroyed. An API error shows its display message.
        // Success shows the server's info text and then refetches the detail.
        YunxinService.getInstance().cancelRefund(orderNum)
                .compose(RxSchedulers.<ValidateEntivity>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        getShopOrderDetail();
                    }
                });
    }


    /**
     * 获取退款详情
     */

    private void getShopOrderDetail() {
        // Uses the same pipeline as cancelRefund. Only onSuccess changes state, so after a failed
        // refresh the previous bean and views stay as they were, apart from the toast.
        YunxinService.getInstance().getShopRefundOrderDetail(orderNum)
                .compose(RxSchedulers.<ShopRefundDetailBean>io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ShopRefundDetailBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ShopRefundDetailBean bean) {
                        // The bean is stored before rendering, so any click handled after this
                        // sees the same data the screen shows.
                        shopRefundDetailBean = bean;
                        setDataView(bean);
                    }
                });
    }


    /**
     * Resets before rendering: it hides the time line, the hint box and the return-address box,
     * and blanks the three hints and the action label, so nothing from an earlier status survives
     * a refresh. Each status case then turns on only what it needs. The status text itself is not
     * reset, so a status outside the listed cases keeps whatever text it had before.
     */
    private void setDataView(ShopRefundDetailBean bean) {
        tv_refund_detail_time.setVisibility(View.GONE);
        ll_refund_detail_type.setVisibility(View.GONE);
        ll_refund_detail_address.setVisibility(View.GONE);
        tv_refund_detail_type.setText("");
        tv_refund_detail_type1.setText("");
        tv_refund_detail_type2.setText("");
        tv_refund_detail_send.setText("");
        // Example for status 2 with servType 2: the hint box and address box become visible, the
        // label reads "立即发货", and all three hints are filled. With servType 1 only the first hint
        // is set, and the hint box stays hidden because only servType 2 makes it visible.
        switch (bean.getServStatus()) {
            case 0: //申请已取消
                tv_refund_detail_status.setText("申请已取消");
                break;
            case 1: //已申请，等待商家处理
                tv_refund_detail_status.setText("申请已提交，等待商家处理");
                tv_refund_detail_time.setVisibility(View.VISIBLE);
                tv_refund_detail_time.setText(bean.getReqDate());
                ll_refund_detail_type.setVisibility(View.VISIBLE);
                tv_refund_detail_send.setText("修改申请");
                // The first two hints depend on the service type. Any type other than 1 or 2
                // leaves them blank while the hint box is still shown.
                if (bean.getServType() == 1) {
                    tv_refund_detail_type.setText("您已经发起退款申请，请耐心等待商家处理");
                    tv_refund_detail_type1.setText("商家同意或者超时处理，系统将退款给您");
                } else if (bean.getServType() == 2) {
                    tv_refund_detail_type.setText("您已经发起退货退款申请，请耐心等待商家处理");
                    tv_refund_detail_type1.setText("商家同意处理，将由您进行退货发货，超时系统将视为同意");
                }
                tv_refund_detail_type2.setText("商家如果拒绝，您可以修改申请后再次发起，商家会重新处理");
                break;
            case 2: //同意退款
                tv_refund_detail_status.setText("商家已同意退款");
                if (bean.getServType() == 2) {
                    ll_refund_detail_type.setVisibility(View.VISIBLE);
                    ll_refund_detail_address.setVisibility(View.VISIBLE);
                    tv_refund_detail_send.setText("立即发货");
                }
                if (bean.getServType() == 1) {
                    tv_refund_detail_type.setText("商家已同意退款，退款将在24小时内返还");
                } else if (bean.getServType() == 2) {
                    tv_refund_detail_type.setText("商家已同意退货退款申请，请尽快发货");
                    tv_refund_detail_type1.setText("商家同意处理，将由您进行退货发货，超时系统将视为同意");
                    tv_refund_detail_type2.setText("商家如果拒绝，您可以修改申请后再次发起，商家会重新处理");
                }
                break;
            case 3: //退款成功
                tv_refund_detail_status.setText("退款成功");
                break;
            case 4://拒绝
                tv_refund_detail_status.setText("商家拒绝申请");
                ll_refund_detail_type.setVisibility(View.VISIBLE);
                tv_refund_detail_send.setText("修改申请");
                tv_refund_detail_type.setText("商家拒绝申请，请与商家协商后修改申请");
                tv_refund_detail_type1.setText("点击取消申请，可取消本次退款，修改超时系统会自动取消申请");
                tv_refund_detail_type2.setText("申请后再次发起，商家会重新处理");
                break;
            // For status 11 the time line shows a fixed note instead of the request date, and only
            // when servType is 1.
            case 11: //已经退款
                tv_refund_detail_status.setText("商家已退款");
                if (bean.getServType() == 1) {
                    tv_refund_detail_time.setVisibility(View.VISIBLE);
                    tv_refund_detail_time.setText("（退款将于24小时之内原路退回）");
                }
                break;
            case 21: //发货
                tv_refund_detail_status.setText("买家已发货");
                break;
            case 22: //商家收货
                tv_refund_detail_status.setText("商家已收货");
                break;
        }

        // These texts are filled for every status. Their container is visible only for status 2
        // with servType 2, but the texts are set regardless.
        tv_refund_detail_name.setText(bean.getStoreMailName());
        tv_refund_detail_phone.setText(bean.getStoreMailMobile());
        tv_refund_detail_address.setText(bean.getStoreMailRegion() + bean.getStoreMailAddr());
        tv_refund_detail_note.setText(bean.getStoreMailRemark());
        tv_refund_detail_reason.setText("退货原因: " + bean.getRefundReason());
        // Formatting with %.2f rounds to two decimals. For example, 12.5 shows as ¥12.50 and 3.456
        // as ¥3.46.
        tv_refund_detail_money.setText("退款金额: ¥" + String.format("%.2f", Double.valueOf(bean.getRefundAmount())));
        tv_refund_detail_apply_time.setText("申请时间: " + bean.getReqDate());

        // Clearing and then adding replaces the list instead of appending, so the repeated fetches
        // from onResume do not duplicate goods.
        shopGoodItemAdapter.getData().clear();
        shopGoodItemAdapter.addData(bean.getGoods());
    }

}
