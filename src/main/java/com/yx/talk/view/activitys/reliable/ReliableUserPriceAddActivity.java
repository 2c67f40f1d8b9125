/*
 * Lets the user add a charge item: pick a service category, enter name, price and unit, then
 * submit. Categories are fetched lazily the first time the picker is asked for, cached in
 * reliableCategoryBeans, and shown in a single-column options picker. Picking an entry sets
 * serviceId and the label. Submitting sends the trimmed fields with serviceId, then closes the
 * screen on a successful reply. All three taps (back, ok and the view whose id is the raw number
 * 2131298357) go through click(View).
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableCategoryBean;
import com.base.baselib.http.exceptions.ApiException;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

import com.yx.talk.R;

/**
 * 收费项添加
 */
public class ReliableUserPriceAddActivity extends BaseActivity {
    @BindView(R.id.pre_tv_title)
    TextView titleTv;
    @BindView(R.id.ok)
    TextView okTv;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.et_unit)
    EditText et_unit;
    /**
     * Starts as an empty string and is sent as-is if no category has been picked before
     * submitting.
     */
    private String serviceId = "";
    /**
     * Stays null until the first successful category fetch; click() uses null to decide whether to
     * fetch or just reopen the picker.
     */
    private List<ReliableCategoryBean> reliableCategoryBeans;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_price_add;
    }


    /**
     * Each field is trimmed and an empty field is sent as an empty string. The arguments go in the
     * order serviceId, name, unit, price.
     */
    private void addUserPrice() {
        String name = et_name.getText().toString().trim();
        String price = et_price.getText().toString().trim();
        String unit = et_unit.getText().toString().trim();

        YunxinService.getInstance().addReliableUserPrice(serviceId, name, unit, price)
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException exception) {
                        ToastUtils2.show(exception.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        // Finishing here returns to the charge-item list, whose onResume reloads
                        // the items, so the new entry appears there.
                        if (validateEntivity != null) {
                            ToastUtils2.show(validateEntivity.getInfo());
                            finishActivity();
                        }
                    }
                });
    }

    /**
     * The fetch runs off the main thread, and its reply is dropped once the activity is destroyed.
     * On success it caches the list and opens the picker immediately, so the first tap both loads
     * and shows.
     */
    private void getReliableByUserId() {
        YunxinService.getInstance().getReliableUserService().compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableCategoryBean>>() {
                    @Override
                    protected void onApiError(ApiException exception) {
                        ToastUtils2.show(exception.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableCategoryBean> reliableCategoryBeans) {

                        ReliableUserPriceAddActivity.this.reliableCategoryBeans = reliableCategoryBeans;
                        showCategoryDialog();
                    }
                });
    }

    /**
     * Picker rows are built in the same order as reliableCategoryBeans, so the row index the
     * picker reports maps straight back to the bean at that index.
     */
    private void showCategoryDialog() {

        List<String> categoryNames = new ArrayList<>();
        for (ReliableCategoryBean bean :
                reliableCategoryBeans) {
            categoryNames.add(bean.getName());
        }
        OptionsPickerView pvOptions;
        pvOptions
                = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // For example, choosing the third row gives options1 = 2, and serviceId becomes
                // the id of bean 2 turned into a string.
                serviceId = reliableCategoryBeans.get(options1).getId() + "";
                tv_type.setText(reliableCategoryBeans.get(options1).getName());

            }
        })
                .build();
        pvOptions.setPicker(categoryNames);
        pvOptions.show();
    }

    /**
     * 返回、添加收费项或选择服务类别
     */
    @OnClick({R.id.pre_v_back, R.id.ok, 2131298357})
    public void click(View view) {
        switch (view.getId()) {
            case 2131298357:
                // The first tap fetches categories; later taps reuse the cached list without
                // another request.
                if (null == reliableCategoryBeans) {
                    getReliableByUserId();
                } else {
                    showCategoryDialog();
                }
                break;
            case R.id.ok:
                addUserPrice();
                break;
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("收费项添加");
        okTv.setVisibility(View.VISIBLE);
        okTv.setText("添加");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
