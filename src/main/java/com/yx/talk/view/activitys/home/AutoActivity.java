/*
 * The type extra decides which panel shows: "0" shows the approval panel with the device model
 * parsed from the content JSON, and any other value shows the code-entry panel. Approve and refuse
 * differ only in the flag sent to authLogin, "1" or "0", and a successful reply closes the screen.
 * Asking for a code starts a 60-second countdown that blocks repeat requests, and onDestroy
 * cancels it. The code-entry path makes no server call itself; it returns type and code to the
 * caller.
 */
package com.yx.talk.view.activitys.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.SystemEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.google.gson.Gson;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.AutoContract;
import com.yx.talk.presenter.AutoPresenter;

/**
 * Login approval. Type "0" (MainActivity, socket notice 103): another device asks to log in to this
 * account; the user approves or refuses it through authLogin. Type "1" (AutoResultActivity): the
 * new device proves itself with an SMS code sent to "moble"; the code goes back as the result.
 */
public class AutoActivity extends BaseMvpActivity<AutoPresenter> implements AutoContract.View {
    Button btnAuto;
    Button btnCancel;
    View preVBack;
    TextView preTvTitle;
    LinearLayout layoutAutoMob;
    LinearLayout layoutMob;
    TextView noRedPacketTv;
    EditText ediCode;
    TextView textCode;
    TextView texModel;

    private String type;
    private String mobile;
    private SystemEntivity system;
    private CountDownTimer timer;

    @Override
    public int getContentViewId() {
        return R.layout.activity_auto;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AutoPresenter();
        mPresenter.attachView(this);
        type = getIntent().getStringExtra("type");
        mobile = getIntent().getStringExtra("moble");
        // Any type other than "0", including a missing one, is treated as the code-entry case.
        boolean approve = "0".equals(type);
        layoutAutoMob.setVisibility(approve ? View.VISIBLE : View.GONE);
        layoutMob.setVisibility(approve ? View.GONE : View.VISIBLE);
        if (approve) {
            system = new Gson().fromJson(getIntent().getStringExtra("content"), SystemEntivity.class);
            // Gson returns null for a null or empty string, so an empty SystemEntivity stands in
            // to keep the model lookup and the approve and refuse calls from failing on null.
            if (system == null) {
                system = new SystemEntivity();
            }
            texModel.setText(system.getDeviceModel());
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.btn_auto:
                // Sends the requesting device's unique id, model and name from the parsed notice,
                // with "1" to approve.
                mPresenter.authLogin(system.getUniqueId(), "1", system.getDeviceModel(), system.getDeviceName());
                break;
            case R.id.btn_cancel:
                mPresenter.authLogin(system.getUniqueId(), "0", system.getDeviceModel(), system.getDeviceName());
                break;
            case R.id.text_code:
                // The countdown starts only in onCodeSuccess, so a failed request leaves the
                // get-code view usable.
                mPresenter.getValidateNum(mobile, "SMS_AUTH_CONTENT", BaseApp.code_flag);
                break;
            case R.id.no_red_packet_tv:
                String code = ediCode.getText().toString().trim();
                // The code is trimmed, so blank input is refused with a toast and the screen stays
                // open.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils(getResources().getString(R.string.get_code));
                    return;
                }
                Intent intent = new Intent();
                // The type this screen was opened with goes back together with the code.
                intent.putExtra("type", type);
                intent.putExtra("code", code);
                setResult(RESULT_OK, intent);
                finishActivity();
                break;
        }
    }

    @Override
    public void onSuccess(ValidateEntivity entivity) {
        finishActivity();
    }

    @Override
    public void onCodeSuccess(ValidateEntivity entivity) {
        // Disabled first, so a second tap cannot ask for another code while the countdown runs.
        textCode.setEnabled(false);
        // Counts down 60000 ms in 1000 ms ticks; a tick with 59400 ms left shows "59s" because the
        // integer division truncates. onFinish restores the label and enables the view again.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                textCode.setText(R.string.get_code);
                textCode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    protected void onDestroy() {
        // timer stays null if no code was ever requested. Cancelling stops ticks that would
        // otherwise keep updating textCode after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
