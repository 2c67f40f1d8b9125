/*
 * Shows and edits the current user's service settings as a provider: an on/off switch, a daily
 * start and end time, and entries leading to the price and type screens. Each onResume fetches the
 * state from the server and caches it in bean. The permission checks read that cached bean, so
 * until the first successful load every guarded action is refused with a toast. Toggling the
 * switch sends 1 or 2 at once. The time pickers only change the two labels until modifyServiceTime
 * sends them. The price entry opens one of two price screens, chosen by the loaded record.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableServiceStateBean;
import com.base.baselib.http.exceptions.ApiException;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 服务设置
 */
public class ReliableServiceSettingActivity extends BaseActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.st_state)
    Switch st_state;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    @BindView(R.id.ll_price)
    TextView ll_price;

    private int type = 0;   // 0：服务开始时间  1：服务结束时间
    /**
     * True only while getServiceState applies the loaded switch position.
     */
    private boolean applyingState = false;
    /**
     * Null until the first successful state load; every check below relies on it.
     */
    private ReliableServiceStateBean bean;

    /**
     * 判断用户师傅状态
     * @return
     */
    private boolean checkUserStatus() {
        // Adds the status 2 and 3 rejection on top of the missing-record and status 4 checks. The
        // price entry uses only the weaker check, so status 2 or 3 can still open the price
        // screens.
        if (!checkUserStatusPrice()) {
            return false;
        }

        // Status 2 or 3 gets the same message as having no record at all.
        if (bean.getStatus() == 2 || bean.getStatus() == 3) {
            ToastUtils2.show("您还未申请成为师傅技师，不能进行此项设置。");
            return false;
        }

        return true;
    }

    private boolean checkUserStatusPrice() {
        if (bean == null) {
            ToastUtils2.show("您还未申请成为师傅技师，不能进行此项设置。");
            return false;
        }

        // Status 4 is refused with the blocked-identity message.
        if (bean.getStatus() == 4) {
            ToastUtils2.show("您师傅技师身份已被封禁，不能进行此项设置。");
            return false;
        }

        return true;
    }


    /**
     * 获取服务状态
     */
    private void getServiceState() {
        // Called from onResume, so the switch, times and cached bean refresh every time the screen
        // comes back into view, including after returning from the price or type screens.
        YunxinService.getInstance()
                .getReliableServiceState()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReliableServiceSettingActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ReliableServiceStateBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Errors with code -1 are dropped silently; any other error shows its
                        // message.
                        if (e.getCode() != -1) {
                            ToastUtils2.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(ReliableServiceStateBean bean) {
                        if (bean != null) {
                            // The bean is cached before the views are updated, so the checks see
                            // the newest record even if something below fails.
                            ReliableServiceSettingActivity.this.bean = bean;

                            // setChecked fires the listener set in initView whenever the value
                            // changes. applyingState makes the listener skip the loaded state.
                            applyingState = true;
                            st_state.setChecked(bean.getBizStatus() == 1);
                            applyingState = false;
                            // The stored time is a single "start-end" string: "08:00-18:00" gives
                            // "08:00" and "18:00". Without a dash, the array has one element and
                            // both labels keep their previous text.
                            String[] split = bean.getServiceTime().split("-");
                            if (split != null && split.length > 1) {
                                tv_time_start.setText(split[0]);
                                tv_time_end.setText(split[1]);
                            }

                            // The status text follows the loaded value, not the switch listener.
                            updateStatusView(bean.getBizStatus() == 1);
                        }
                    }
                });
    }

    /**
     * 开启/关闭
     * 开启调用修改服务状态为：1
     * 关闭调用修改服务状态为：2
     * @param isChecked
     */
    private void modifyServiceState(boolean isChecked) {
        // On an API error only a toast is shown, and the switch stays where the user moved it.
        YunxinService.getInstance()
                .modifyReliableServiceState(isChecked ? 1 : 2)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReliableServiceSettingActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity bean) {
                        // Uses the value that was sent, because a successful response carries no
                        // status.
                        updateStatusView(isChecked);
                    }
                });
    }

    /**
     * 设置服务开始时间、结束时间
     */
    private void modifyServiceTime() {
        // Joins the two labels with "-", the same format that getServiceState splits: "09:00" and
        // "21:00" are sent as "09:00-21:00".
        String start = tv_time_start.getText().toString().trim();
        String end = tv_time_end.getText().toString().trim();
        YunxinService.getInstance()
                .modifyReliableServiceTime(start + "-" + end)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReliableServiceSettingActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity bean) {
                        ToastUtils2.show(bean.getInfo());
                    }
                });
    }

    /**
     * 时间选择
     */
    private void showSelectDateDialog() {
        // The picker opens on the current time, because selectedDate is now.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range bounds the hidden date wheels. Only hour and minute are shown, so it does not
        // limit the chosen time.
        startDate.set(2020, 0, 1);
        endDate.set(2100, 11, 31);

        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Only hour and minute in 24-hour form are kept; the date part of the picked Date
                // is discarded.
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                String time = formatter.format(date);
                // type is set by the caller before the picker opens, and it decides which label
                // receives the value.
                if (type == 0) {
                    tv_time_start.setText(time);
                } else if (type == 1) {
                    tv_time_end.setText(time);
                }
            }
        });
        // Only the hour and minute wheels are shown; the year, month, day and seconds wheels are
        // hidden.
        timePickerBuilder.setType(new boolean[]{false/*年*/, false/*月*/, false/*日*/, true/*时*/, true/*分*/, false});

        timePickerBuilder.setCancelText(getResources().getString(R.string.cancel));
        timePickerBuilder.setSubmitText(getResources().getString(R.string.sure));
        timePickerBuilder.setContentTextSize(14);
        timePickerBuilder.setTitleSize(16);
        timePickerBuilder.setTitleText("请选择时间");
        // Tapping outside does not dismiss the picker; the user must confirm or cancel.
        timePickerBuilder.setOutSideCancelable(false);
        timePickerBuilder.setTitleColor(Color.BLACK);
        timePickerBuilder.setSubmitColor(getResources().getColor(R.color.button_bg));
        timePickerBuilder.setCancelColor(getResources().getColor(R.color.bg_edittext_start_time));
        timePickerBuilder.setTitleBgColor(getResources().getColor(R.color.bg_normal));
        timePickerBuilder.setBgColor(getResources().getColor(R.color.bg_noclickable));

        timePickerBuilder.setDate(selectedDate);
        timePickerBuilder.setRangDate(startDate,endDate );
        timePickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
        timePickerBuilder.setDecorView(null);

        timePickerBuilder.build().show();
    }

    /**
     * 根据服务状态更新布局
     */
    private void updateStatusView(boolean isChecked) {
        // Changes only the status text; the switch position is handled by its callers.
        if (isChecked) {
            tv_status.setText("提供服务中");
        } else {
            tv_status.setText("您已停止提供服务");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_service_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("服务设置");

        // Runs for user taps and for setChecked calls, except while the loaded state is applied.
        // When the check fails nothing is sent, but
        // the switch keeps its new position.
        st_state.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!applyingState && checkUserStatus()) {
                    modifyServiceState(isChecked);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.title_back, R.id.tv_time_start, R.id.tv_time_end, R.id.bt_save,
            R.id.ll_price, R.id.ll_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.f_backV:
                finishActivity();
                break;
            case R.id.tv_time_start:
                // Setting type before showing the picker routes the picked time to the start
                // label.
                type = 0;
                showSelectDateDialog();
                break;
            case R.id.tv_time_end:
                type = 1;
                showSelectDateDialog();
                break;
            case R.id.extra_btn:
                // Sends the times only after the full status check passes and both labels are
                // non-empty.
                if (checkUserStatus()) {
                    if (TextUtils.isEmpty(tv_time_start.getText().toString().trim())) {
                        ToastUtils2.show("选择开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_time_end.getText().toString().trim())) {
                        ToastUtils2.show("选择结束时间");
                        return;
                    }
                    modifyServiceTime();
                }
                break;
            case R.id.tv_time_panel:
                if (checkUserStatus()) {
                    startActivity(ReliableServiceTypeActivity.class);
                }
                break;
            case R.id.ll_price:
                if (checkUserStatusPrice()) {
                    // A hasMF value of 1 opens ReliableUserPriceActivity; any other value opens
                    // ReliableServicePriceActivity. Both receive the record's jid.
                    if (bean.getHasMF() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("jid", bean.getJid());
                        startActivity(ReliableUserPriceActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("jid", bean.getJid());
                        startActivity(ReliableServicePriceActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only in initView keeps the cached bean current for the
        // checks.
        getServiceState();
    }
}
