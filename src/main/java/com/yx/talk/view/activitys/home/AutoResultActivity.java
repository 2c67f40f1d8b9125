/*
 * Lets the user continue either through a phone-code screen or through identity verification, and
 * hands whichever result comes back to the screen that started this one. initView reads the mobile
 * and password extras, requests the device IP through IpHandler, and asks the server whether the
 * identity option should be shown. Results from AutoActivity or from IdAuthHelper are copied into
 * a result Intent before the activity finishes. An EventBus event with id 102 instead logs in
 * through the presenter. The presenter's onSuccess stores the session locally and opens
 * MainActivity once loadInitData reports success.
 */
package com.yx.talk.view.activitys.home;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.AuthTypeBean;
import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.entry.ReadyEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ReliableUserStarReqDao;
import com.base.baselib.entry.sugar.ReliableUserStarReqEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DeviceInfoUtils;
import com.base.baselib.utils.HandlerUtils;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.utils.SpUtils2;
import com.base.baselib.utils.SpUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.LoginView;
import com.yx.talk.presenter.LoginPresenter2;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.auth.IdAuthHelper;

import com.base.baselib.utils.ToastUtils2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 结果页面
 */
@EventBusRegistered
public class AutoResultActivity extends BaseMvpActivity<LoginPresenter2> implements LoginView{
    private TextView toAuthType;
    private TextView toPhoneCode;
    private String pwdStr;
    private String mobileStr;
    /**
     * Static, so the value written by IpHandler is shared by every instance and outlives the
     * activity. It stays null until the first message with what == 1 arrives, and the login in
     * onEventBus sends whatever it holds at that moment.
     */
    private static String ip;
    private IpHandler mHandler;
    /**
     * Being a static nested class, the handler holds no reference to the activity, which is why it
     * writes to the static ip field rather than to an instance field.
     */
    private static class IpHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //当前网络的ip地址
                ip = msg.getData().getString("result");
            }

        }
    }

    /**
     * Asks the server for the auth status of mobileStr, and the subscription is disposed at
     * ON_DESTROY. The identity option is visible only when the status is exactly 4, for example a
     * status of 3 hides it, and an API error hides it too.
     */
    private void getAuthType(){
        YunxinService.getInstance().getAuthType(mobileStr)
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<AuthTypeBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        toAuthType.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(AuthTypeBean result) {
                        if(result.getAuthStatus() == 4){
                            toAuthType.setVisibility(View.VISIBLE);
                        }else {
                            toAuthType.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * Order matters here: mobileStr must be read before getAuthType() uses it, and toAuthType must
     * be found before that call's callback sets its visibility. Both clickable views route to
     * onClick below.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new LoginPresenter2();
        mPresenter.attachView(this);
        mHandler = new IpHandler();
        HandlerUtils.requestIp(mHandler, this);
        mobileStr = getIntent().getStringExtra("mobileStr");
        pwdStr = getIntent().getStringExtra("pwdStr");
        toPhoneCode = findViewById(R.id.to_phone_code);
        toAuthType = findViewById(R.id.to_auth_type);
        toPhoneCode.setOnClickListener(this);
        toAuthType.setOnClickListener(this);
        getAuthType();
    }

    /**
     * Only three outcomes finish this screen. RESULT_OK is forwarded, with type and code, only for
     * request 1000, which is the phone-code screen started in onClick. Result 1001 is forwarded
     * for any request, with type, code and name. Result 15 finishes without setting a result, and
     * any other result leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == 1000){
                String type = data.getStringExtra("type");
                String code = data.getStringExtra("code");
                Intent intent = new Intent();
                intent.putExtra("type",type);
                intent.putExtra("code",code);
                setResult(RESULT_OK,intent);
                finishActivity();
            }
        }else if(resultCode == 1001){
            String type = data.getStringExtra("type");
            String code = data.getStringExtra("code");
            String credNo = data.getStringExtra("name");
            Intent intent = new Intent();
            intent.putExtra("type",type);
            intent.putExtra("code",code);
            intent.putExtra("name",credNo);
            setResult(1001,intent);
            finishActivity();
        }else if(resultCode == 15){
            finishActivity();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.to_phone_code:
                // The phone-code screen receives type "1", an empty content and the mobile under
                // the key "moble". Its reply comes back through onActivityResult with request
                // 1000.
                Bundle bundle = new Bundle();
                bundle.putString("type","1");
                bundle.putString("content","");
                bundle.putString("moble",mobileStr);
                //去手机验证码验证页面
                startActivityForResult(AutoActivity.class,1000,bundle);
                break;
            case R.id.to_auth_type:
                //去身份认证，认证结果返回给上一个页面
                IdAuthHelper.verifyIdCard(this, 0, new IdAuthHelper.IdCardAuthCallback() {
                    @Override
                    public void onResult2(String bizNo, String encodeInfo, String realName) {
                        Intent intent = new Intent();
                        intent.putExtra("type","5");
                        intent.putExtra("code","");
                        intent.putExtra("bizSeq",bizNo);
                        intent.putExtra("idCardAuthData",encodeInfo);
                        setResult(1002,intent);
                        finishActivity();
                    }
                });
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_auto_result;
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);

    }

    @Override
    public void onError(ApiException apiException) {
        ToastUtils(apiException.getDisplayMessage());
    }

    /**
     * Runs after a presenter login succeeds. It stores the IM server URL, token and user id,
     * records the map id and request flags, and then moves on only if the initial data load
     * succeeds.
     */
    @Override
    public void onSuccess(LoginEntivity loginEntivity) {
        BaseApp.imIpAfterReady = loginEntivity.getImServerUrl();
        //本地记录登录信息
        SpUtils.putToken(this, loginEntivity.getToken());
        BaseApp.userId = loginEntivity.getUserId();
        //存放当前登录用户的mapId
        String mapId = SpUtils2.getString(BaseApp.sContext,"MY_MAP_ID","MAP_ID");
        if (!TextUtils.equals(mapId,loginEntivity.getMapId())){
            SpUtils2.putString(BaseApp.sContext,"MY_MAP_ID","MAP_ID",loginEntivity.getMapId());
        }

        // This second token write, to the application instance, is skipped when the token is null
        // or empty.
        if (loginEntivity.getToken() != null && loginEntivity.getToken().length() > 0) {
            //最后一次登录到本地
            SpUtils.putToken(BaseApp.getInstance(), loginEntivity.getToken());
        }
        ChatUtils.loginState(AutoResultActivity.this, true,1);

        //保存用户是否申请了大v和认证用户的状态
        if(loginEntivity.getIsReqEngineer() == 1 || loginEntivity.getIsReqCelebrity() == 1){
            ReliableUserStarReqEntity reliableUserStarReqEntity = ReliableUserStarReqDao.getInstance().getUserStarReq();
            if(reliableUserStarReqEntity == null){
                reliableUserStarReqEntity = new ReliableUserStarReqEntity();
                reliableUserStarReqEntity.setUserId(loginEntivity.getUserId());
            }
            reliableUserStarReqEntity.setUserReq(loginEntivity.getIsReqEngineer());
            reliableUserStarReqEntity.setUserStarReq(loginEntivity.getIsReqCelebrity());
            reliableUserStarReqEntity.save();
        }

        // The mobile number passes through NumericCipher.decode here, while the login in
        // onEventBus sends mobileStr as it was received.
        loadInitData(loginEntivity.getUserId(), "+86", NumericCipher.decode(mobileStr, "1"), pwdStr, new ActionListener() {
            @Override
            public void onFinished(final boolean success, int errorCode, final String errorMsg) {
                // The result is posted to the main thread because it updates the UI and starts an
                // activity. On success, MainActivity opens with isUpdateAuth true and this screen
                // finishes; otherwise the error message is shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isUpdateAuth",true);
                            AutoResultActivity.this.startActivity(MainActivity.class,bundle);
                            AutoResultActivity.this.finishActivity();
                        } else {
                            ToastUtils2.show(errorMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the API error's display message as a toast, the same way onError does.
     */
    public void onReadyError(ApiException apiException) {
        ToastUtils(apiException.getDisplayMessage());
    }

    public void onUpdataSuccess(ValidateEntivity validateEntivity) {

    }

    public void onReadSuccess(ReadyEntivity getReadyEntivity) {

    }

    /**
     * Delivered on the main thread. Only events with id 102 start a login, which uses country code
     * "+86", the stored mobile and password, the device model and id, and the ip captured by
     * IpHandler, which may still be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(IdTextPair event) {
        if (event.getId() == 102) {
            mPresenter.login("+86", this, mobileStr, pwdStr, "", DeviceInfoUtils.getDeviceModel(), DeviceInfoUtils.getDeviceId(), "", ip, "1", "","","");
        }
    }
}
