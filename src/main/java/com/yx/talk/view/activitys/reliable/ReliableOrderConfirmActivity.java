/*
 * Runs the order-confirmation screen for booking the provider passed in the intent extra "data".
 * The user picks an address from ReliableAddressActivity, a service category from a list fetched
 * from the server, a size and price from a second list fetched for that category, and a date and
 * time period from a dialog. Each choice is kept in a string field, and appointmentReliable sends
 * those fields with the note and the provider's jid. The size list depends on serviceId, so a
 * category should be chosen before the price picker is used. Picking a different category clears
 * the chosen size. Every network call is disposed when the activity reaches ON_DESTROY.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableAddressBean;
import com.base.baselib.entry.reliable.ReliableCategoryBean;
import com.base.baselib.entry.reliable.ReliableServiceBean;
import com.base.baselib.entry.reliable.ReliableUserBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ImageLoader;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lxj.xpopup.XPopup;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.dialogs.ReliableAppointmentTimeDialog;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @description 预约下单确认
 */
public class ReliableOrderConfirmActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.ll_shop_address)
    LinearLayout ll_shop_address;
    @BindView(R.id.address_tip_tv)
    TextView addressTipTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.address_name_tv)
    TextView addressNameTv;
    @BindView(R.id.address_phone_tv)
    TextView addressPhoneTv;
    @BindView(R.id.address_address_tv)
    TextView addressAddressTv;
    @BindView(R.id.ll_category)
    LinearLayout ll_category;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_content)
    TextView tv_user_content;
    @BindView(R.id.et_note)
    EditText et_note;

    /**
     * These hold the user's selections as strings and are sent unchanged on submit; each stays
     * empty until its picker returns a value.
     */
    private String selectAddressId = "";
    private String date = "";
    private String time = "";
    private String serviceId = "";
    private String sizeId = "";

    /**
     * This is the provider being booked, read from the intent. When it is null the header stays
     * unfilled and submit does nothing.
     */
    private ReliableUserBean reliableUserBean;
    /**
     * Categories are fetched once and cached here. Null means they are not loaded yet, so the
     * first click on the category row fetches them and later clicks reuse the cache.
     */
    private List<ReliableCategoryBean> reliableCategoryBeans;
    /**
     * These are the size and price options for the current serviceId. They are replaced on every
     * click of the price button, because that click always refetches.
     */
    private List<ReliableServiceBean> reliableSizeBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_order_confirm;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The screen reuses a shared title bar, so the title is set in code rather than in the
        // layout.
        titleTv.setText("预约下单");


        // The provider arrives as a Serializable extra under the key "data". The header is filled
        // only when that extra is present.
        reliableUserBean = (ReliableUserBean) getIntent().getSerializableExtra("data");
        if (reliableUserBean != null) {
            ImageLoader.loadImage(this, reliableUserBean.getPhotos(), iv_head);
            tv_user_name.setText(reliableUserBean.getName());
            tv_user_content.setText(reliableUserBean.getCategoryName());
            tv_user_content.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's result is handled here, matched by request code 100. A
        // cancelled picker leaves the earlier address and id as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                if (data != null) {
                    // The picked address comes back under "result". A null bean hides the address
                    // card and shows the tip again, but selectAddressId keeps any earlier value.
                    ReliableAddressBean bean = (ReliableAddressBean) data.getSerializableExtra("result");
                    if (bean != null) {
                        addressLl.setVisibility(View.VISIBLE);
                        addressTipTv.setVisibility(View.GONE);
                        addressNameTv.setText(bean.getName());
                        addressPhoneTv.setText(bean.getPhone());
                        addressAddressTv.setText(bean.getAddress());
                        // The numeric id is turned into a string by concatenation, so an id of 12
                        // becomes "12".
                        selectAddressId = "" + bean.getId();
                    } else {
                        addressLl.setVisibility(View.GONE);
                        addressTipTv.setVisibility(View.VISIBLE);
                    }

                }
            }
        }
    }

    /**
     * All six clickable views are routed here by the generated binding, and the view id picks the
     * action.
     */
    @OnClick({R.id.back_iv, R.id.ll_shop_address, R.id.time_iv, R.id.ll_category, R.id.price_iv, R.id.submit_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finishActivity();
                break;
            case R.id.ll_shop_address:
                // The isSelect flag opens the address list in picking mode. Request code 100 must
                // match the check in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSelect", true);
                startActivityForResult(ReliableAddressActivity.class, 100, bundle);
                break;
            case R.id.ll_category:
                // The category list is loaded lazily. Its success callback opens the picker, so
                // the first click shows the dialog only after the request returns.
                if (reliableCategoryBeans == null) {
                    getReliableByUserId();
                } else {
                    showCategoryDialog();
                }

                break;
            case R.id.time_iv:
                showSelectTimeDialog();
                break;
            case R.id.price_iv:
                // The current serviceId is passed as it stands. No cache is used, so each click
                // makes a new request and opens the size picker on success.
                getReliablePriceByService(serviceId);
                break;
            case R.id.submit_bt:
                appointmentReliable();
                break;
        }
    }

    private void appointmentReliable() {
        if (reliableUserBean == null) {
            return;
        }
        String note = et_note.getText().toString().trim();
        // Fields not chosen yet are sent as empty strings. Schedulers are applied before
        // autoDisposable, so a result arriving after ON_DESTROY reaches neither callback.
        YunxinService.getInstance().appointmentReliable(selectAddressId, date, time,
                serviceId, sizeId, note, reliableUserBean.getJid())
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException error) {
                        ToastUtils2.show(error.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity bean) {
                        // On success the server's info text is shown and the screen closes. Errors
                        // only show a toast and keep the screen open so the user can retry.
                        ToastUtils2.show(bean.getInfo());
                        finishActivity();
                    }
                });
    }

    private void getReliableByUserId() {
        YunxinService.getInstance().getReliableListByUser(reliableUserBean.getJid())
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException error) {
                        ToastUtils2.show(error.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableCategoryBean> list) {
                        // The list is cached before the picker opens, so showCategoryDialog can
                        // iterate reliableCategoryBeans without a null list.
                        reliableCategoryBeans = list;
                        showCategoryDialog();

                    }
                });
    }

    private void getReliablePriceByService(String serviceId) {
        YunxinService.getInstance().getReliablePriceByService(serviceId, reliableUserBean.getJid())
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableServiceBean>>() {
                    @Override
                    protected void onApiError(ApiException error) {
                        ToastUtils2.show(error.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableServiceBean> list) {
                        reliableSizeBeans = list;
                        showSizeDialog();

                    }
                });
    }

    /***
     * 服务类别选择
     */
    private void showCategoryDialog() {
        // Labels are built in the same order as the beans, so option1 from the picker indexes
        // straight back into reliableCategoryBeans.
        List<String> list = new ArrayList<>();
        for (ReliableCategoryBean bean : reliableCategoryBeans) {
            list.add(bean.getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Only a change of category updates state. If serviceId is "3" and the item with
                // id 3 is picked again, the size is kept. Picking the item with id 5 sets
                // serviceId to "5" and clears sizeId and its label, because sizes belong to a
                // category.
                if (!TextUtils.equals(serviceId, reliableCategoryBeans.get(option1).getId() + "")) {
                    serviceId = reliableCategoryBeans.get(option1).getId() + "";
                    tv_category.setText(reliableCategoryBeans.get(option1).getName());
                    sizeId = "";
                    tv_size.setText("");
                }
            }
        }).build();
        pvOptions.setPicker(list);//一级选择器
        pvOptions.show();
    }

    /***
     * 大小选择
     */
    private void showSizeDialog() {
        List<String> list = new ArrayList<>();
        for (ReliableServiceBean bean : reliableSizeBeans) {
            list.add(bean.getName());
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // The label joins the name with a price formatted to two decimals. For example, a
                // price of 12.5 shows as "name ¥12.50".
                sizeId = reliableSizeBeans.get(option1).getId() + "";
                tv_size.setText(reliableSizeBeans.get(option1).getName() + " ¥" + String.format("%.2f", reliableSizeBeans.get(option1).getPrice()));
            }
        }).build();
        pvOptions.setPicker(list);//一级选择器
        pvOptions.show();
    }

    private void showSelectTimeDialog() {
        XPopup.Builder builder = new XPopup.Builder(this);
        ReliableAppointmentTimeDialog dialog = new ReliableAppointmentTimeDialog(this, new ReliableAppointmentTimeDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String date2, String timePeriod) {
                // The dialog returns a date without a year, so the current year and a hyphen are
                // put in front before it is stored and shown.
                int year = Calendar.getInstance().get(Calendar.YEAR);
                date = year + "-" + date2;
                time = timePeriod;
                tv_time.setText(date + " " + time);
            }
        });
        // XPopup hosts the custom dialog, and the result is written only through the listener
        // above.
        builder.asCustom(dialog).show();

    }


}
