/*
 * Shows one service booking to the worker side, lets the worker move it through its stages, and
 * offers chat with the customer. The booking number arrives as the "id" extra in initView. Each
 * onResume reloads the booking through getOrderDetail, which stores it in reliableOrderBean and
 * calls updateView; updateView fills the fields and picks the bottom buttons from bookStatus and
 * enginStatus. Button taps call agreeUserOrderReliable (accept or refuse, then close) or
 * modifyUserStatus (advance, then reload), or open the chat or price screens. The accept, refuse,
 * chat, progress and price actions all read reliableOrderBean, so they rely on a booking having
 * loaded.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ReliableUserDao;
import com.base.baselib.entry.reliable.ReliableAddressBean;
import com.base.baselib.entry.reliable.ReliableCategoryBean;
import com.base.baselib.entry.reliable.ReliableServiceBean;
import com.base.baselib.entry.reliable.ReliableUserOrderBean;
import com.base.baselib.entry.sugar.ReliableUserEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.R2;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.dialogs.ReliableAppointmentTimeDialog;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

// 师傅订单详情
public class ReliableUserOrderDetailActivity extends BaseActivity {

    /**
     * Screen title, set once in initView.
     */
    @BindView(R2.id.title_tv)
    TextView titleTv;

    /**
     * Address block holding name, phone and address; addressTipTv is shown in its place when there
     * is no address, and onActivityResult and updateView switch between the two.
     */
    @BindView(R2.id.address_ll)
    LinearLayout addressLl;
    @BindView(R2.id.address_name_tv)
    TextView addressNameTv;
    @BindView(R2.id.address_phone_tv)
    TextView addressPhoneTv;
    @BindView(R2.id.address_address_tv)
    TextView addressAddressTv;
    @BindView(R2.id.address_tip_tv)
    TextView addressTipTv;
    /**
     * Tap targets for address, time, category and size pickers; updateView makes all four
     * unclickable once a booking is shown.
     */
    @BindView(R2.id.ll_address)
    LinearLayout ll_address;
    @BindView(R2.id.ll_time_select)
    LinearLayout ll_time_select;
    @BindView(R2.id.ll_category)
    LinearLayout ll_category;
    @BindView(R2.id.ll_size)
    LinearLayout ll_size;

    /**
     * Shows the booked date and time, from the booking or from the time dialog.
     */
    @BindView(R2.id.tv_time)
    TextView tv_time;
    @BindView(R2.id.et_note)
    EditText et_note;
    @BindView(R2.id.tv_category)
    TextView tv_category;
    /**
     * Holds either the picked size name or, after updateView, the booking's item lines with
     * prices.
     */
    @BindView(R2.id.tv_size)
    TextView tv_size;
    @BindView(R2.id.tv_price)
    TextView tv_price;
    @BindView(R2.id.tv_status)
    TextView tv_status;
    /**
     * Bottom bar; which of the five buttons inside it are visible depends on the booking status.
     */
    @BindView(R2.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R2.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R2.id.tv_refuse)
    TextView tv_refuse;
    @BindView(R2.id.tv_go)
    TextView tv_go;
    @BindView(R2.id.tv_chat)
    TextView tv_chat;

    /**
     * Category list for the booking's jid; stays null until getReliableByUserId succeeds, and
     * onClick treats null as not yet fetched.
     */
    private List<ReliableCategoryBean> reliableCategoryBeans;
    /**
     * Size and price options for a service; null until getReliablePriceByService succeeds, and
     * then reused by later size taps.
     */
    private List<ReliableServiceBean> reliableSizeBeans;
    /**
     * Booking last returned by getOrderDetail; null until the first successful load, so actions
     * that read it need that load first.
     */
    private ReliableUserOrderBean reliableOrderBean;

    /**
     * Set from a picked address in onActivityResult or from the booking's id in updateView.
     */
    private String selectAddressId ="";
    /**
     * Date and time strings from the time dialog, kept apart; empty until a time is picked.
     */
    private String date = "";
    private String time ="";
    /**
     * Id of the picked category as a string; empty until the category picker is used, and then
     * passed to getReliablePriceByService.
     */
    private String serviceId= "";
    private String sizeId= "";
    /**
     * Decides what a category fetch does: false only labels the booking's own category, true opens
     * the picker. A category tap sets it to true, and nothing sets it back.
     */
    private boolean isUpdateCategory = false;
    /**
     * Booking number sent with every detail request; empty only until initView reads the intent.
     */
    private String bookNo = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_order_detail;
    }

    /**
     * The bookNo read here is what each later getOrderDetail call sends.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("师傅技师订单");
        bookNo = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloading on every resume means returning from the price or chat screen shows the current
     * status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetail();
    }

    // 获取订单详情
    private void getOrderDetail(){
        // On success the stored booking is replaced and the whole view redrawn; on an API error
        // only a toast shows and the previous booking and view stay. AutoDispose drops the result
        // after ON_DESTROY, so a late reply never touches a destroyed screen.
        YunxinService.getInstance().getReliableUserOrderDetail(bookNo)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ReliableUserOrderBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ReliableUserOrderBean bean) {
                        reliableOrderBean = bean;
                        updateView();
                    }
                });
    }

    // 获取师傅下细分类
    private void getReliableByUserId(){
        // Asks for categories by the booking's jid, so reliableOrderBean must already be loaded.
        YunxinService.getInstance().getReliableListByUser(reliableOrderBean.getJid())
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableCategoryBean> list) {
                        reliableCategoryBeans = list;
                        // Without an edit in progress, labels the first category whose id equals
                        // the booking's serviceId and stops; for example serviceId 7 with ids [3,
                        // 7] shows the second name. With no match the label keeps its old text.
                        if (!isUpdateCategory) {
                            for (int i = 0; i < list.size(); i++) {
                                if(list.get(i).getId() == reliableOrderBean.getServiceId()){
                                    tv_category.setText(list.get(i).getName());
                                    return;
                                }
                            }
                        }else {
                            // 修改
                            showCategoryDialog();
                        }
                    }
                });

    }

    // 获取订单金额明细列表
    private void getReliablePriceByService(String servieId){
        // Fetches the size and price options for the given service id and the booking's jid,
        // caches them, and opens the size picker at once.
        YunxinService.getInstance().getReliablePriceByService(servieId,reliableOrderBean.getJid())
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableServiceBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableServiceBean> list) {
                        reliableSizeBeans = list;
                        showSizeDialog();
                    }
                });
    }


    // 用户订单操作
    private void agreeUserOrderReliable(int status){
        // Callers pass 1 to accept and 2 to refuse. On success the server's info text is toasted
        // and the screen closes, so there is no reload here.
        YunxinService.getInstance().agreeUserOrderReliable(reliableOrderBean.getBookNo(),status)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        finishActivity();
                    }
                });


    }

    /**
     * Advances the booking's progress to the given status; on success the booking is reloaded so
     * updateView redraws the buttons for the new stage.
     */
    private void modifyUserStatus(int status){
        YunxinService.getInstance().modifyReliableUserStatus(reliableOrderBean.getBookNo(),status)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        ToastUtils2.show(entivity.getInfo());
                        getOrderDetail();
                    }
                });
    }

    /**
     * 显示类别
     */
    private void showCategoryDialog() {
        // Picker titles are built in list order, so the selected index options1 maps straight back
        // into reliableCategoryBeans.
        List<String> titles = new ArrayList<>();
        for (ReliableCategoryBean bean : reliableCategoryBeans) {
            titles.add(bean.getName());
        }

        OptionsPickerView picker = new OptionsPickerBuilder(
                this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // The id is stored as a string by concatenation, for example id 12 becomes
                        // "12".
                        serviceId = "" + reliableCategoryBeans.get(options1).getId();
                        tv_category.setText(reliableCategoryBeans.get(options1).getName());

                    }
                })
                .build();

        // One list only, so the second and third option indexes are unused here.
        picker.setPicker(titles);
        picker.show();
    }

    /**
     * 显示规格
     */
    private void showSizeDialog() {
        // Titles follow reliableSizeBeans order so options1 indexes that list directly.
        List<String> titles = new ArrayList<>();
        for (ReliableServiceBean bean : reliableSizeBeans) {
            titles.add(bean.getName());
        }

        OptionsPickerView picker = new OptionsPickerBuilder(
                this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // Size id kept as a string, like serviceId.
                        sizeId = "" + reliableSizeBeans.get(options1).getId();
                        tv_size.setText(reliableSizeBeans.get(options1).getName());

                    }
                })
                .build();

        picker.setPicker(titles);
        picker.show();
    }

    /**
     * 选择时间
     */
    private void showSelectTimeDialog() {
        // The custom dialog reports a date and a time separately; the label joins them with no
        // separator, while updateView puts a space between the booked date and time.
        XPopup.Builder builder = new XPopup.Builder(ReliableUserOrderDetailActivity.this);
        BasePopupView popupView = new ReliableAppointmentTimeDialog(ReliableUserOrderDetailActivity.this, new ReliableAppointmentTimeDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String formattedDate,String formattedTime) {
                tv_time.setText("" + formattedDate + formattedTime);
                date = formattedDate;
                time = formattedTime;
            }
        });
        // The popup is attached through the XPopup builder before it is shown.
        builder.asCustom(popupView);
        popupView.show();
    }


    /**
     * One handler for every bound tap; the branch is chosen by comparing the view id with R ids.
     */
    @OnClick({R2.id.title_back,R2.id.ll_address,R2.id.ll_time_select,R2.id.ll_category,R2.id.ll_size,R2.id.tv_confirm,R2.id.tv_refuse,R2.id.tv_chat,R2.id.tv_go,R2.id.tv_price})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.pre_v_back) {
            finishActivity();
        } else if (id == R.id.ll_address) {
            // Opens the address list in select mode under request code 100; the pick comes back in
            // onActivityResult.
            Bundle bundle=new Bundle();
            bundle.putBoolean("isSelect",true);
            startActivityForResult(ReliableAddressActivity.class, 100, bundle);
        } else if (id == R.id.ll_time_select) {
            showSelectTimeDialog();
        }else if (id == R.id.ll_category) {
            // 选择类别
            isUpdateCategory = true;
            // Fetches the categories only on the first tap; later taps reuse the cached list.
            if (reliableCategoryBeans == null) {
                getReliableByUserId();
            } else {
                showCategoryDialog();
            }
        }else if (id == R.id.ll_size) {
            // 选择规格
            if (reliableSizeBeans == null) {
                getReliablePriceByService(serviceId);
            }else {
                showSizeDialog();
            }

        }else if (id == R.id.tv_confirm) {
            // 师傅接单
            agreeUserOrderReliable(1);
        }else if (id == R.id.tv_refuse) {
            // 拒绝
            agreeUserOrderReliable(2);
        }else if (id == R.id.tv_chat) {
            //查找用户是否存在
            ReliableUserEntity user = ReliableUserDao.getInstance().getUserByUserId(reliableOrderBean.getUserId() + "");
            //如果user等于null说明没有聊过天
            if(user == null) {
                //保存用户 发送记录相关信息
                ReliableUserEntity entity = new ReliableUserEntity();
                entity.setCurrentUserId(ChatUtils.getCurrentUserId());
                entity.setUserId(reliableOrderBean.getUserId() + "");
                entity.setUserName(reliableOrderBean.getUserName());
                entity.setHeadUrl(reliableOrderBean.getUserHeadUrl());
                entity.save();
            }

            // The chat screen gets the customer as destid and the current user as fromid;
            // Long.parseLong throws NumberFormatException if the current user id is not numeric.
            Bundle bundle = new Bundle();

            bundle.putLong("destid", reliableOrderBean.getUserId());
            bundle.putLong("fromid", Long.parseLong(ChatUtils.getCurrentUserId()));
            bundle.putString("head", reliableOrderBean.getUserHeadUrl());
            bundle.putString("name", reliableOrderBean.getUserName());
            startActivity(ReliableChatActivity.class, bundle);

        }else if (id == R.id.tv_go) {
            // 上门
            if (reliableOrderBean.getEnginStatus() == 1) {
                modifyUserStatus(2);
            }else if(reliableOrderBean.getEnginStatus() == 2){
                modifyUserStatus(3);
            }else if (reliableOrderBean.getEnginStatus() == 3) {
                modifyUserStatus(4);
            }
        }else if (id == R.id.tv_price) {
            // 确认订金额
            Intent intent = new Intent(ReliableUserOrderDetailActivity.this, ReliableUserModifyPriceActivity.class);
            intent.putExtra("data", reliableOrderBean);
            startActivity(intent);
        }
    }

    /**
     * Acts only on RESULT_OK for request code 100; a result with no "result" bean hides the
     * address block and shows the tip.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (data != null) {
                    ReliableAddressBean bean = (ReliableAddressBean) data.getSerializableExtra("result");
                    if (bean!=null) {
                        addressLl.setVisibility(View.VISIBLE);
                        addressTipTv.setVisibility(View.GONE);
                        addressNameTv.setText(bean.getName());
                        addressPhoneTv.setText(bean.getPhone());
                        addressAddressTv.setText(bean.getAddress());
                        // Address id kept as a string, like serviceId.
                        selectAddressId = "" + bean.getId();
                    }else {
                        addressLl.setVisibility(View.GONE);
                        addressTipTv.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    }

    /**
     * Redraws the screen from the stored booking. It locks every input, fills address, time, note,
     * category and items, then maps bookStatus to the status text and buttons.
     */
    private void updateView() {
        if (reliableOrderBean!=null){
            // With clickable false, taps on these rows no longer reach onClick, so a loaded
            // booking is read only.
            ll_address.setClickable(false);
            ll_time_select.setClickable(false);
            ll_category.setClickable(false);
            ll_size.setClickable(false);
            et_note.setEnabled(false);

            addressLl.setVisibility(View.VISIBLE);
            addressTipTv.setVisibility(View.GONE);
            addressNameTv.setText(reliableOrderBean.getName());
            // The booking supplies no phone, so the phone line is blanked.
            addressPhoneTv.setText("");
            addressAddressTv.setText(reliableOrderBean.getAddr());
            // Address id taken from the booking's own id.
            selectAddressId = "" + reliableOrderBean.getId();

            tv_time.setText(reliableOrderBean.getBookDate() + " " + reliableOrderBean.getBookTime());
            et_note.setText(reliableOrderBean.getReason());
            tv_category.setText(reliableOrderBean.getServiceName());
            StringBuilder items = new StringBuilder();
            // Each item becomes one line "name ¥amount" with two decimals in the default locale;
            // for example amount 12.5 gives "¥12.50".
            for (ReliableUserOrderBean.ItemsDTO dto:reliableOrderBean.getItems()) {
                items.append(dto.getName() + " " + "\u00a5" + String.format("%.2f",dto.getAmount()));
                items.append("\n");
            }
            // Removes the last newline so no blank line follows the final item; with no items the
            // text stays empty.
            if (!TextUtils.isEmpty(items)) {
                items.deleteCharAt(items.lastIndexOf("\n"));
            }

            tv_size.setText(items.toString());

            // Status 0 is cancelled: no actions, and the whole bottom bar is hidden.
            if (reliableOrderBean.getBookStatus() == 0) {
                tv_status.setText("已取消");
                ll_bottom.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_refuse.setVisibility(View.GONE);
                tv_go.setVisibility(View.GONE);
                tv_price.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
            }else if (reliableOrderBean.getBookStatus() == 1) {
                tv_status.setText("待确认");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.VISIBLE);
                tv_refuse.setVisibility(View.VISIBLE);
                tv_go.setVisibility(View.GONE);
                tv_price.setVisibility(View.GONE);
                tv_chat.setVisibility(View.VISIBLE);
            }else if (reliableOrderBean.getBookStatus() == 2) {
                if (reliableOrderBean.getEnginStatus() == 1) {
                    tv_status.setText("待上门");
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.GONE);
                    tv_go.setVisibility(View.VISIBLE);
                    // Only the label changes here; the tap handler works out the next step from
                    // enginStatus, not from this text.
                    tv_go.setText("上门");
                    tv_price.setVisibility(View.GONE);
                    tv_chat.setVisibility(View.VISIBLE);
                }else if(reliableOrderBean.getEnginStatus() == 2){
                    tv_status.setText("已出发");
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.GONE);
                    tv_refuse.setVisibility(View.GONE);
                    tv_go.setVisibility(View.VISIBLE);
                    tv_go.setText("检测");
                    tv_price.setVisibility(View.GONE);
                    tv_chat.setVisibility(View.VISIBLE);
                }
            }else if (reliableOrderBean.getBookStatus() == 3) {
                tv_status.setText("已检测");
                tv_price.setVisibility(View.VISIBLE);
                tv_go.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_refuse.setVisibility(View.GONE);
                tv_chat.setVisibility(View.VISIBLE);
            }else if (reliableOrderBean.getBookStatus() == 4) {
                tv_status.setText("待付款");
                tv_price.setVisibility(View.VISIBLE);
                tv_go.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_refuse.setVisibility(View.GONE);
                tv_chat.setVisibility(View.VISIBLE);
            }else if (reliableOrderBean.getBookStatus() == 5) {
                tv_status.setText("已付款");
                tv_price.setVisibility(View.GONE);
                tv_go.setVisibility(View.VISIBLE);
                tv_go.setText("完成订单");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_refuse.setVisibility(View.GONE);
                tv_chat.setVisibility(View.VISIBLE);
            }else if (reliableOrderBean.getBookStatus() == 6) {
                tv_status.setText("已完成");
                ll_bottom.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_refuse.setVisibility(View.GONE);
                tv_go.setVisibility(View.GONE);
                tv_price.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
            }else if (reliableOrderBean.getBookStatus() == 7) {
                tv_status.setText("退款中");
                ll_bottom.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_refuse.setVisibility(View.GONE);
                tv_go.setVisibility(View.GONE);
                tv_price.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
            }else if (reliableOrderBean.getBookStatus() == 8) {
                tv_status.setText("已退款");
                ll_bottom.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_refuse.setVisibility(View.GONE);
                tv_go.setVisibility(View.GONE);
                tv_price.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
            }else if (reliableOrderBean.getBookStatus() == 9) {
                tv_status.setText("已完结");
                ll_bottom.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_refuse.setVisibility(View.GONE);
                tv_go.setVisibility(View.GONE);
                tv_price.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
            }else if (reliableOrderBean.getBookStatus() == 10) {
                tv_status.setText("已拒绝");
                ll_bottom.setVisibility(View.GONE);
                tv_confirm.setVisibility(View.GONE);
                tv_refuse.setVisibility(View.GONE);
                tv_go.setVisibility(View.GONE);
                tv_price.setVisibility(View.GONE);
                tv_chat.setVisibility(View.GONE);
            }else if (reliableOrderBean.getBookStatus() == 11) {
                tv_status.setText("已评价");
                ll_bottom.setVisibility(View.VISIBLE);
                tv_confirm.setVisibility(View.GONE);
                tv_refuse.setVisibility(View.GONE);
                tv_go.setVisibility(View.GONE);
                tv_price.setVisibility(View.GONE);
                tv_chat.setVisibility(View.VISIBLE);
            }
        } else {
            // With no booking, the status is cleared and only the chat button shows in the bar.
            tv_status.setText("");
            ll_bottom.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.GONE);
            tv_refuse.setVisibility(View.GONE);
            tv_go.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
            tv_chat.setVisibility(View.VISIBLE);
        }
    }
}
