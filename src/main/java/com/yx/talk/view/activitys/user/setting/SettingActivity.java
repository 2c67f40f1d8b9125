/*
 * Shows the settings menu and starts the matching settings screen for each tapped row. The
 * youth-mode row is shown or hidden according to the app's distribution channel. Logging out first
 * asks YunxinService to log out on the server. Whether that call succeeds or returns an API error,
 * it then runs doExit to clear the local session and return to LoginActivity. The screen also
 * recreates itself when an Integer event of 9005 arrives on EventBus.
 */
package com.yx.talk.view.activitys.user.setting;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.SpUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.callerinfo.index.CallInfoActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.ChannelUtils;
import com.yx.talk.view.activitys.billing.BillingSettingActivity;
import com.yx.talk.view.activitys.chat.chat.ReplyActivity;
import com.yx.talk.view.activitys.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class SettingActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    /**
     * Bound to the layout_security row, which onClick maps to CallInfoActivity.
     */
    @BindView(R.id.layout_security)
    RelativeLayout layoutCall;
    @BindView(R.id.layout_sms)
    RelativeLayout layoutSms;
    @BindView(R.id.layout_reply)
    RelativeLayout layoutReply;
    @BindView(R.id.layout_billing_set)
    RelativeLayout layoutBillingSet;
    @BindView(R.id.layout_youth)
    RelativeLayout layoutYouth;
    @BindView(R.id.layout_general)
    RelativeLayout layoutGeneral;
    @BindView(R.id.linear_msg_tip)
    RelativeLayout linearMsgTip;
    @BindView(R.id.linear_account_security)
    RelativeLayout linearAccountSecurity;
    @BindView(R.id.linear_privacy_set)
    RelativeLayout linearPrivacySet;
    @BindView(R.id.linear_about_us)
    RelativeLayout linearAboutUs;
    @BindView(R.id.linear_exit)
    RelativeLayout linearExit;
    @BindView(R.id.data_manage)
    RelativeLayout dataManage;

    @Override
    public int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.setting));
        // Only one specific channel value from ChannelUtils shows the youth-mode row; any other
        // value, including null, hides it.
        if ("oppo".equals(ChannelUtils.getChannel(this))){
            layoutYouth.setVisibility(View.VISIBLE);
        }else {
            layoutYouth.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread, so recreate can be called directly; any Integer other than
     * 9005 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer event) {
        switch (event) {
            case 9005:
                recreate();
                break;

        }
    }

    /**
     * Adding a row needs both its id in this list and a case in the switch below; an id with no
     * case reaches default and does nothing.
     */
    @OnClick({R.id.pre_v_back, R.id.linear_msg_tip, R.id.linear_account_security, R.id.linear_privacy_set,
            R.id.linear_about_us, R.id.linear_exit, R.id.layout_security, R.id.layout_sms, R.id.layout_reply
    , R.id.layout_billing_set,R.id.data_manage,R.id.layout_general,R.id.layout_youth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_msg_tip:  //消息提醒
                startActivity(MessageTipSetActivity.class);
                break;
            case R.id.linear_account_security: //账号与安全
                startActivity(AcountSecurityActivity.class);
                break;
            case R.id.linear_privacy_set:  //隐私设置
                startActivity(PrivacyActivity.class);
                break;
            case R.id.linear_about_us:  //关于我们
                startActivity(AboutUsActivity.class);
                break;
            case R.id.linear_exit:  //退出登录
                logout();
                break;
            case R.id.pre_v_back:  //返回
                finishActivity();
                break;
            case R.id.layout_security:  //沟通及通话
                startActivity(CallInfoActivity.class);
                break;
            case R.id.layout_billing_set:   //计费体系设置
                startActivity(BillingSettingActivity.class);
                break;
            case R.id.layout_reply: //自动回复设置
                startActivity(ReplyActivity.class);
                break;
            case R.id.data_manage: //数据管理
                startActivity(DataManageActivity.class);
                break;
            case R.id.layout_general: //通用
                startActivity(GeneralActivity.class);
                break;
            case R.id.layout_youth: //青少年模式
                startActivity(YouthSettingActivity.class);
                break;
            default:
                break;
        }
    }

    private void logout() {

        // AutoDispose disposes the subscription at ON_DESTROY, so neither callback runs after the
        // activity has been destroyed.
        YunxinService.getInstance().logout()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    // An API error still ends the local session through doExit, exactly as a
                    // successful response does.
                    @Override
                    protected void onApiError(ApiException e) {
                        doExit();
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        doExit();
                    }
                });

    }

    private void doExit() {
        // The manual-logout flag is set before the connection is closed, so it already holds when
        // closeConnect runs.
        BaseApp.isManualLogout = true;
        ChatUtils.loginState(this, false, 1);
        BaseApp.getInstance().closeConnect();
        BaseApp.sClient = null;
        // The stored token and the shared client are cleared before LoginActivity starts, so the
        // login screen opens without this session's token or client.
        SpUtils.putToken(this, "");
        startActivity(LoginActivity.class);
        // Other EventBus subscribers receive the "loginOut" string event; finishActivity then
        // closes this screen.
        EventBus.getDefault().post("loginOut");
        finishActivity();
    }
}
