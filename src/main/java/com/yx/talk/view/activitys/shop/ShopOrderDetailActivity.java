/*
 * Shows one shop order. On start it reads the order number and shop id from the launching intent,
 * fetches the order detail, and fills the address, store, goods, money and time labels from the
 * result. The fetched order is kept in a field, and its integer status decides which bottom
 * buttons are visible, what they say and what each click does. A click either opens another screen
 * or, after a confirmation popup, calls the order service; a successful cancel, delete or receipt
 * confirmation posts an update event for other subscribers. An unpaid order also gets a one-second
 * countdown whose subscription is held in a field and disposed in onDestroy, while network calls
 * are ended by AutoDispose at ON_DESTROY.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopOrderDetailBean;
import com.base.baselib.entry.shop.ShopUpdateOrderEventBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopGoodItemAdapter;
import com.yx.talk.view.dialogs.ShopTipDialog;

import com.base.baselib.utils.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderDetailActivity extends BaseMvpActivity {
    @BindView(R.id.ib_order_detail_back)
    ImageButton ib_order_detail_back;

    @BindView(R.id.iv_order_detail_shop_logo)
    ImageView iv_order_detail_shop_logo;
    @BindView(R.id.tv_order_detail_shop_name)
    TextView tv_order_detail_shop_name;
    @BindView(R.id.tv_order_detail_address)
    TextView tv_order_detail_address;
    @BindView(R.id.tv_order_detail_phone)
    TextView tv_order_detail_phone;
    @BindView(R.id.tv_order_detail_name)
    TextView tv_order_detail_name;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_order_detail_money)
    TextView tv_order_detail_money;
    @BindView(R.id.tv_order_detail_ticket_money)
    TextView tv_order_detail_ticket_money;
    @BindView(R.id.tv_order_detail_real_money)
    TextView tv_order_detail_real_money;

    @BindView(R.id.tv_order_detail_no)
    TextView tv_order_detail_no;
    @BindView(R.id.tv_order_detail_order_time)
    TextView tv_order_detail_order_time;
    @BindView(R.id.tv_order_detail_pay_time)
    TextView tv_order_detail_pay_time;

    @BindView(R.id.tv_order_detail_ticket)
    TextView tv_order_detail_ticket;
    @BindView(R.id.tv_order_detail_other)
    TextView tv_order_detail_other;

    @BindView(R.id.tv_order_detail_status)
    TextView tv_order_detail_status;
    @BindView(R.id.tv_order_detail_time)
    TextView tv_order_detail_time;

    /**
     * The four bottom views are shared by all statuses. setDataView relabels them and shows or
     * hides them, and the click handlers in initView read the same status to pick an action, so
     * the two places must be changed together.
     */
    @BindView(R.id.tv_item_order_bottom_msg)
    TextView tv_item_order_bottom_msg;
    @BindView(R.id.tv_item_order_bottom_left)
    TextView tv_item_order_bottom_left;
    @BindView(R.id.tv_item_order_bottom_middle)
    TextView tv_item_order_bottom_middle;
    @BindView(R.id.tv_item_order_bottom_right)
    TextView tv_item_order_bottom_right;

    @BindView(R.id.ll_shop_order_shop)
    LinearLayout ll_shop_order_shop;

    /**
     * Order number taken from the intent. The detail fetch and every order action use it, except
     * the after-sales screen, which gets the number from the fetched bean.
     */
    private String orderNo;
    private ShopGoodItemAdapter shopGoodItemAdapter;
    /**
     * Holds only the countdown timer's subscription. It is set in onSubscribe and disposed in
     * onDestroy.
     */
    private  Disposable disposable;
    /**
     * Defaults to 0 when the extra is missing and is only sent with the detail request; the
     * actions take the store id from the fetched bean instead.
     */
    private long shopId;
    /**
     * Null until the detail request succeeds. Every click handler returns early while it is null,
     * so taps made before the response arrive do nothing.
     */
    private ShopOrderDetailBean shopOrderDetailBean;
    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both extras may be absent, in which case orderNo is null and shopId is 0, and both go
        // unchanged into the detail request.
        orderNo=getIntent().getStringExtra("orderNo");
        shopId=getIntent().getLongExtra("shopId",0);
        ib_order_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // The adapter starts empty; setDataView later appends the order's goods to it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopGoodItemAdapter=new ShopGoodItemAdapter();
        mRecyclerView.setAdapter(shopGoodItemAdapter);
        shopGoodItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items with a non-empty recommend number open the recommended-good detail screen
                // and all others open the ordinary good detail. Both screens receive the spu id as
                // a string under goodId.
                if(!TextUtils.isEmpty(shopGoodItemAdapter.getItem(position).getRecommendNo())){
                    Intent intent=new Intent(ShopOrderDetailActivity.this,ShopRecommendGoodDetailActivity.class);
                    intent.putExtra("goodId",""+shopGoodItemAdapter.getItem(position).getSpuId());
                    startActivity(intent);
                }else {
                    Intent intent=new Intent(ShopOrderDetailActivity.this,ShopGoodDetailActivity.class);
                    intent.putExtra("goodId",""+shopGoodItemAdapter.getItem(position).getSpuId());
                    startActivity(intent);
                }

            }
        });

        tv_item_order_bottom_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shopOrderDetailBean==null) return;
                Intent intent=new Intent(ShopOrderDetailActivity.this,ShopChatActivity.class);
                // The store id is sent as a Long extra named shopId.
                intent.putExtra("shopId",Long.valueOf(shopOrderDetailBean.getStoreId()));
                startActivity(intent);
            }
        });
        tv_item_order_bottom_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shopOrderDetailBean==null) return;
                // Status 1 gets a cancel confirmation, statuses 6, 7 and 0 get a delete
                // confirmation, and other statuses do nothing. setDataView shows this button only
                // for 1, 6 and 0, so the status-7 branch is reached only if that visibility
                // changes.
                if(shopOrderDetailBean.getOrderStatus()==1){//取消订单
                    showCancelOrderDialog(orderNo);
                }else if(shopOrderDetailBean.getOrderStatus()==3){


                }else if(shopOrderDetailBean.getOrderStatus()==6||shopOrderDetailBean.getOrderStatus()==7||shopOrderDetailBean.getOrderStatus()==0){//删除订单
                    showDelOrderDialog(orderNo);
                }
            }
        });
        tv_item_order_bottom_middle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shopOrderDetailBean==null) return;
                // Opens the after-sales screen for statuses 2, 3, 4, 6 and 7, which is the same
                // set for which setDataView makes this button visible.
                if(shopOrderDetailBean.getOrderStatus()==2||shopOrderDetailBean.getOrderStatus()==3||shopOrderDetailBean.getOrderStatus()==4||shopOrderDetailBean.getOrderStatus()==6||shopOrderDetailBean.getOrderStatus()==7){//申请售后
                    Intent intent=new Intent(ShopOrderDetailActivity.this,ShopRefundGoodsActivity.class);
                    intent.putExtra("orderNo",shopOrderDetailBean.getOrderNo());
                    // The cast selects the Serializable overload of putExtra, so it throws if
                    // getGoods returns a List that is not an ArrayList, and the items must
                    // serialize when the intent is sent.
                    intent.putExtra("goods", (ArrayList) shopOrderDetailBean.getGoods());
                    startActivity(intent);
                }
            }
        });
        tv_item_order_bottom_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shopOrderDetailBean==null) return;

                // Status 1 opens payment with the order number as payNo, 2 reminds the seller to
                // ship, 3 asks to confirm receipt, and 4 opens the evaluation screen. The two
                // if-chains test distinct values, so at most one action runs per click.
                if(shopOrderDetailBean.getOrderStatus()==1){//立即支付
                    Intent intent=new Intent(ShopOrderDetailActivity.this,ShopPayTypeActivity.class);
                    intent.putExtra("payNo",orderNo);
                    startActivity(intent);
                }else if(shopOrderDetailBean.getOrderStatus()==2){//催发货
                    // The store id is turned into a string by concatenation, for example 42
                    // becomes "42".
                    noticeOrder(orderNo,shopOrderDetailBean.getStoreId()+"");
                }

                if(shopOrderDetailBean.getOrderStatus()==3){//确认收货
                    showConfirmReceiveDialog(orderNo,shopOrderDetailBean.getStoreId()+"");
                }else if(shopOrderDetailBean.getOrderStatus()==4){//评价订单
                    Intent intent=new Intent(ShopOrderDetailActivity.this, EvaluateActivity.class);
                    intent.putExtra("orderNo",orderNo);
                    // Evaluation opens for the first good only; get(0) requires the order to
                    // contain at least one good.
                    intent.putExtra("spuId",""+shopOrderDetailBean.getGoods().get(0).getSpuId());
                    intent.putExtra("skuId",""+shopOrderDetailBean.getGoods().get(0).getSkuId());
                    startActivity(intent);
                }else if(shopOrderDetailBean.getOrderStatus()==6){

                }else if(shopOrderDetailBean.getOrderStatus()==5){

                }else if(shopOrderDetailBean.getOrderStatus()==1){

                }

            }
        });

        // Tapping the store row opens the store's detail screen, with the store id passed as a
        // string in the bundle.
        ll_shop_order_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shopOrderDetailBean==null) return;
                Bundle bundle=new Bundle();
                bundle.putString("shopId",""+shopOrderDetailBean.getStoreId());
                startActivity(ShopDetailActivity.class,bundle);
            }
        });
        // The fetch starts last, after every listener is in place. Until it returns, the handlers
        // see a null bean and ignore clicks.
        getShopOrderDetail();
    }

    /**
     * Builds a right-positioned popup that does not move up with the keyboard. cancelOrder runs
     * with this order number only when the user confirms, and dismissing the popup does nothing.
     */
    private void showCancelOrderDialog(String orderNo){
        XPopup.Builder builder = new XPopup.Builder(this);
        //设置popupposition
        builder.popupPosition(PopupPosition.Right);
        builder.moveUpToKeyboard(false);
        BasePopupView takePhotoPopup = new ShopTipDialog(this, "确定取消订单吗？", new ShopTipDialog.TipCallback() {
            @Override
            public void onConfirm() {
                cancelOrder(orderNo);
            }
        });
        // asCustom hands the builder's settings to the popup, so it has to run before show.
        builder.asCustom(takePhotoPopup);
        takePhotoPopup.show();
    }

    /**
     * Uses the same popup setup as the cancel dialog, but confirming deletes the order.
     */
    private void showDelOrderDialog(String orderNo){
        XPopup.Builder builder = new XPopup.Builder(this);
        //设置popupposition
        builder.popupPosition(PopupPosition.Right);
        builder.moveUpToKeyboard(false);
        BasePopupView takePhotoPopup = new ShopTipDialog(this, "确定删除订单吗？", new ShopTipDialog.TipCallback() {
            @Override
            public void onConfirm() {
                delOrder(orderNo);
            }
        });
        builder.asCustom(takePhotoPopup);
        takePhotoPopup.show();
    }

    /**
     * Uses the same popup setup. Confirming sends the receipt confirmation with the order number
     * and store id captured here.
     */
    private void showConfirmReceiveDialog(String orderNo,String storeId){
        XPopup.Builder builder = new XPopup.Builder(this);
        //设置popupposition
        builder.popupPosition(PopupPosition.Right);
        builder.moveUpToKeyboard(false);
        BasePopupView takePhotoPopup = new ShopTipDialog(this, "确定确认收货吗？", new ShopTipDialog.TipCallback() {
            @Override
            public void onConfirm() {
                confirmReceive(orderNo,storeId);
            }
        });
        builder.asCustom(takePhotoPopup);
        takePhotoPopup.show();
    }

    /**
     * Fills every label from the bean, then sets the bottom buttons by status. A null bean leaves
     * the screen unchanged, and a missing address only skips the name, phone and address lines.
     */
    private void setDataView(ShopOrderDetailBean shopOrderDetailBean){
        if(shopOrderDetailBean!=null){
            if(shopOrderDetailBean.getAddr()!=null){
                tv_order_detail_name.setText(shopOrderDetailBean.getAddr().getName());
                tv_order_detail_phone.setText(shopOrderDetailBean.getAddr().getMobile());
                // Region and street address are joined with no separator between them.
                tv_order_detail_address.setText(shopOrderDetailBean.getAddr().getRegion()+shopOrderDetailBean.getAddr().getAddr());
            }
            ImageLoader.load(this,shopOrderDetailBean.getStoreLogo(),iv_order_detail_shop_logo);
            tv_order_detail_shop_name.setText(shopOrderDetailBean.getStoreName());
            // addData appends, so the goods are added to whatever the adapter already holds; in
            // this class the detail is loaded once per screen.
            shopGoodItemAdapter.addData(shopOrderDetailBean.getGoods());
            tv_order_detail_no.setText(shopOrderDetailBean.getOrderNo());
            tv_order_detail_order_time.setText(shopOrderDetailBean.getAddDate());
            tv_order_detail_pay_time.setText(shopOrderDetailBean.getPayDate());
            // An invoice id of 0 is shown as having no invoice, and any other value as having one.
            tv_order_detail_ticket.setText(shopOrderDetailBean.getInvoiceId()==0?"无":"有");
            tv_order_detail_other.setText(shopOrderDetailBean.getOrderRemark());
            // Amounts are rounded to two decimals using the device's default locale; for example,
            // 12.5 is shown as ¥12.50.
            tv_order_detail_money.setText("¥"+String.format("%.2f",shopOrderDetailBean.getGoodFee()));
            tv_order_detail_ticket_money.setText("¥"+String.format("%.2f",shopOrderDetailBean.getFareFee()));
            tv_order_detail_real_money.setText("¥"+String.format("%.2f",shopOrderDetailBean.getOrderAmount()));
            // The chain below covers statuses 0 to 8. Any other value matches no branch and leaves
            // the status label and buttons as the layout defines them.
            if(shopOrderDetailBean.getOrderStatus()==1){//待支付
                tv_order_detail_status.setText("待付款");
                tv_item_order_bottom_msg.setVisibility(View.VISIBLE);
                tv_item_order_bottom_left.setVisibility(View.VISIBLE);
                tv_item_order_bottom_middle.setVisibility(View.GONE);
                tv_item_order_bottom_right.setVisibility(View.VISIBLE);
                tv_item_order_bottom_msg.setText("联系卖家");
                tv_item_order_bottom_left.setText("取消订单");
                tv_item_order_bottom_right.setText("立即支付");

                // Remaining payment time in milliseconds, derived from the order's add date. The
                // countdown starts only when the value is positive; otherwise the time label keeps
                // its layout visibility.
                long time= DateUtils.millisUntil(shopOrderDetailBean.getAddDate());
                if(time>0){
                    tv_order_detail_time.setVisibility(View.VISIBLE);
                    startTimer(time);
                }
            }else  if(shopOrderDetailBean.getOrderStatus()==2){//已付款
                tv_order_detail_status.setText("已付款");
                tv_item_order_bottom_msg.setVisibility(View.VISIBLE);
                tv_item_order_bottom_left.setVisibility(View.GONE);
                tv_item_order_bottom_middle.setVisibility(View.VISIBLE);
                tv_item_order_bottom_right.setVisibility(View.VISIBLE);
                tv_item_order_bottom_msg.setText("联系卖家");
                tv_item_order_bottom_middle.setText("申请售后");
                tv_item_order_bottom_right.setText("催发货");
            }else if(shopOrderDetailBean.getOrderStatus()==3){//待收货
                tv_order_detail_status.setText("待收货");
                tv_item_order_bottom_msg.setVisibility(View.VISIBLE);
                tv_item_order_bottom_left.setVisibility(View.GONE);
                tv_item_order_bottom_middle.setVisibility(View.VISIBLE);
                tv_item_order_bottom_right.setVisibility(View.VISIBLE);
                tv_item_order_bottom_msg.setText("联系卖家");
                tv_item_order_bottom_middle.setText("申请售后");
                tv_item_order_bottom_right.setText("确认收货");
            }else if(shopOrderDetailBean.getOrderStatus()==4){//已收货
                tv_order_detail_status.setText("已收货");
                tv_item_order_bottom_msg.setVisibility(View.VISIBLE);
                tv_item_order_bottom_left.setVisibility(View.GONE);
                tv_item_order_bottom_middle.setVisibility(View.VISIBLE);
                tv_item_order_bottom_right.setVisibility(View.VISIBLE);
                tv_item_order_bottom_msg.setText("联系卖家");
                tv_item_order_bottom_middle.setText("申请售后");
                tv_item_order_bottom_right.setText("评价订单");
            }else if(shopOrderDetailBean.getOrderStatus()==5){//退货中
                tv_order_detail_status.setText("退货中");
                tv_item_order_bottom_msg.setVisibility(View.VISIBLE);
                tv_item_order_bottom_left.setVisibility(View.GONE);
                tv_item_order_bottom_middle.setVisibility(View.GONE);
                tv_item_order_bottom_right.setVisibility(View.GONE);
                tv_item_order_bottom_msg.setText("联系卖家");
            }
            else if(shopOrderDetailBean.getOrderStatus()==6){//已评价
                tv_order_detail_status.setText("已评价");
                tv_item_order_bottom_msg.setVisibility(View.VISIBLE);
                tv_item_order_bottom_left.setVisibility(View.VISIBLE);
                tv_item_order_bottom_middle.setVisibility(View.VISIBLE);
                tv_item_order_bottom_right.setVisibility(View.GONE);
                tv_item_order_bottom_msg.setText("联系卖家");
                tv_item_order_bottom_left.setText("删除订单");
                tv_item_order_bottom_middle.setText("申请售后");
            }else if(shopOrderDetailBean.getOrderStatus()==7){//已完成
                tv_order_detail_status.setText("已完成");
                tv_item_order_bottom_msg.setVisibility(View.VISIBLE);
                tv_item_order_bottom_left.setVisibility(View.GONE);
                tv_item_order_bottom_middle.setVisibility(View.VISIBLE);
                tv_item_order_bottom_right.setVisibility(View.GONE);
                tv_item_order_bottom_msg.setText("联系卖家");
                tv_item_order_bottom_middle.setText("申请售后");
            }else if(shopOrderDetailBean.getOrderStatus()==8){//退货完成
                tv_order_detail_status.setText("退货完成");
                tv_item_order_bottom_msg.setVisibility(View.VISIBLE);
                tv_item_order_bottom_left.setVisibility(View.GONE);
                tv_item_order_bottom_middle.setVisibility(View.GONE);
                tv_item_order_bottom_right.setVisibility(View.GONE);
                tv_item_order_bottom_msg.setText("联系卖家");
            }else if(shopOrderDetailBean.getOrderStatus()==0){//已取消
                tv_order_detail_status.setText("已取消");
                tv_item_order_bottom_msg.setVisibility(View.VISIBLE);
                tv_item_order_bottom_left.setVisibility(View.VISIBLE);
                tv_item_order_bottom_middle.setVisibility(View.GONE);
                tv_item_order_bottom_right.setVisibility(View.GONE);
                tv_item_order_bottom_msg.setText("联系卖家");
                tv_item_order_bottom_left.setText("删除订单");
            }

        }
    }

    /**
     * Counts down in whole seconds. intervalRange emits 0 up to time/1000 − 1, one value per
     * second with the first at once, and each tick shows time minus the tick times 1000. For 90500
     * ms the label shows 90500, then 89500, down to 1500, and completion follows the last tick. A
     * time under 1000 gives a count of 0, so the sequence completes without any tick.
     */
    private void startTimer(long time){
        Observable.intervalRange(0,time/1000, 0,1, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so that onDestroy can stop the ticks, because this subscription is not
                // bound to AutoDispose.
                disposable=d;
            }

            @Override
            public void onNext(Long aLong) {
                // The remaining milliseconds are rendered by DateUtils.formatElapsedHms after the
                // fixed prefix.
                tv_order_detail_time.setText("剩余时间  "+ DateUtils.formatElapsedHms(time-aLong*1000));
            }

            // Timer errors are ignored here.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // When the countdown ends, the time label is hidden and the status label gets the
                // cancelled text. The bottom buttons and the stored bean stay as they were.
                tv_order_detail_time.setVisibility(View.GONE);
                tv_order_detail_status.setText("已取消");
            }
        });
    }

    /**
     * Requests the detail for orderNo and shopId, and AutoDispose cancels the request at
     * ON_DESTROY. On success the bean is stored before it is rendered, so the click handlers and
     * the views reflect the same response. API errors only show a toast.
     */
    private void getShopOrderDetail(){
        YunxinService.getInstance().getShopOrderDetail(orderNo,shopId).compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ShopOrderDetailBean>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ShopOrderDetailBean bean) {
                shopOrderDetailBean=bean;
                setDataView(bean);
            }
        });
    }

    /**
     * Deletes the order. On success it toasts the server's info text and posts
     * ShopUpdateOrderEventBean; no call here reloads this screen's detail.
     */
    private void delOrder(String orderNo){
        YunxinService.getInstance().delOrder(orderNo).compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ValidateEntivity>() {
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
     * Confirms receipt for the order and store, with the same success handling as delete.
     */
    private void confirmReceive(String orderNo,String storeId){
        YunxinService.getInstance().confirmReceive(orderNo,storeId).compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ValidateEntivity>() {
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
     * Sends the shipping reminder. Success only shows the server's info text as a toast, and no
     * update event is posted.
     */
    private void noticeOrder(String orderNo,String storeId){
        YunxinService.getInstance().noticeOrder(orderNo,storeId).compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ValidateEntivity>() {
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
     * Cancels the order. On success it toasts the info text and posts the update event, and any
     * running countdown keeps ticking.
     */
    private void cancelOrder(String orderNo){
        YunxinService.getInstance().cancelOrder(orderNo).compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ValidateEntivity>() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super runs first, then ImmersionBar switches the status bar to dark icons.
        super.onCreate(savedInstanceState);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 1.0F);
        immersionBar.init();
    }

    @Override
    protected void onDestroy() {
        // The timer is disposed before super.onDestroy. Network calls need no step here because
        // AutoDispose ends them at ON_DESTROY.
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Left empty because this screen shows no loading indicator, and each request reports API
     * errors through its own toast.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {

    }

    /**
     * The views use the listeners set in initView, so this shared click callback does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
