/*
 * Asks the user to approve or refuse a desktop login identified by the "flag" intent extra. On
 * start it checks that flag with the server. Success restores the remembered auto-login checkbox;
 * an API error marks the request as expired and swaps the buttons for an end tip. Button clicks
 * send the decision, the checkbox choice and the device extras to the server through authPcLogin,
 * and a successful reply closes the screen.
 */
package com.yx.talk.view.activitys.home;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.SpUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

public class PCLoginAuthorization extends BaseActivity {
    @BindView(R.id.btn_auto)
    Button btn_auto;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.is_agree)
    CheckBox is_agree;
    @BindView(R.id.tv_end_tip)
    TextView tvEndTip;
    /**
     * Login request id read from the intent. Both the check and the decision calls send it, so it
     * is set in initView before any click can happen.
     */
    String flag;

    /**
     * Set only when the server rejects the flag check. From then on the confirm button refuses and
     * closes instead of approving.
     */
    boolean isTimeEnd;

    @Override
    public int getContentViewId() {
        return R.layout.activity_pc_login_authorization;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        flag = getIntent().getStringExtra("flag");

        // AutoDispose ties the request to ON_DESTROY, so a reply that arrives after the activity
        // is gone does not reach its released views.
        YunxinService.getInstance().checkPass(flag)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onSuccess(ValidateEntivity entity) {

                        // The stored value is cast to boolean, so the catch stops a value of
                        // another type from crashing the screen. In that case the box keeps its
                        // layout default.
                        try {
                            boolean isAgree = (boolean) SpUtils.get(getApplicationContext(), "pcLoginCheckBoxState", false);
                            is_agree.setChecked(isAgree);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        isTimeEnd = true;
                        is_agree.setVisibility(View.GONE);
                        btn_cancel.setVisibility(View.GONE);
                        tvEndTip.setVisibility(View.VISIBLE);
                        btn_auto.setText("返回重新扫码");
                    }
                });


    }

    @OnClick({R.id.btn_auto, R.id.btn_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_auto:
                // Expired request: it reports a refusal ("0","0") and finishes at once, instead of
                // waiting for the server reply as the approval path does.
                if (isTimeEnd) {
                    authPcLogin("0","0");
                    finish();
                } else {
                    boolean isChecked = is_agree.isChecked();
                    // Saves the checkbox before sending, so the next visit starts with the same
                    // choice. For example, a checked box sends status "1" and isAuto "1", and an
                    // unchecked one sends "1" and "0".
                    SpUtils.put(getApplicationContext(), "pcLoginCheckBoxState", isChecked);
                    authPcLogin("1", isChecked ? "1" : "0");
                }
                break;
            case R.id.btn_cancel:
                // Cancel refuses with auto-login off. The screen closes only when the server
                // answers with success.
                authPcLogin("0","0");
                break;
        }
    }

    /**
     * status "1" approves and "0" refuses, and isAuto is "1" only for an approval with the box
     * checked. Device model and name come straight from the intent extras and are null if the
     * caller did not put them there.
     */
    private void authPcLogin(String status, String isAuto) {

        String deviceModel = getIntent().getStringExtra("deviceModel");
        String deviceName = getIntent().getStringExtra("deviceName");

        YunxinService.getInstance().authPcLogin(flag, status, deviceModel, deviceName, isAuto)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onSuccess(ValidateEntivity entity) {
                        finish();
                    }

                    // API errors are ignored, so after a failure the screen stays open and the
                    // user can press again.
                    @Override
                    protected void onApiError(ApiException e) {

                    }
                });


    }
}
