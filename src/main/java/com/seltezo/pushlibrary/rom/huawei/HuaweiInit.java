/*
 * Connects the app to Huawei push. Login stores the activity and enables HMS auto-init. On a new
 * thread it then reads the app id from the AGConnect config and fetches a token for it. When the
 * token is non-empty and a context exists, it turns push on and reports a HUAWEI-tagged
 * ReceiverInfo carrying the token to PushReceiverHandleManager.onRegistration.
 */
package com.seltezo.pushlibrary.rom.huawei;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.seltezo.pushlibrary.R;
import com.seltezo.pushlibrary.handle.PushReceiverHandleManager;
import com.seltezo.pushlibrary.model.PushTargetEnum;
import com.seltezo.pushlibrary.model.ReceiverInfo;
import com.seltezo.pushlibrary.rom.BasePushTargetInit;
import com.seltezo.pushlibrary.util.PushLogUtil;

public class HuaweiInit extends BasePushTargetInit {

    public HuaweiInit(Application application) {
        super(application);
        init();
        PushLogUtil.d("HuaweiInit");
    }

    private void init() {
    }

    @Override
    public void setAlias(String alias) {
        super.setAlias(alias);
    }

    @Override
    public void loginIn(Activity activity) {
        // This is stored before the thread starts because the worker reads mActivity when it
        // reports the registration.
        mActivity = activity;
        HmsMessaging.getInstance(activity).setAutoInitEnabled(true);
        //华为推送通道初始化
        new Thread() {
            @Override
            public void run() {
                try {
                    //传入的是 app id
                    String appId = AGConnectServicesConfig.fromContext(mApplication).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(mApplication).getToken(appId, "HCM");
                    PushLogUtil.i("get token: " + token);
                    // An empty or null token, or a null context, ends the thread without turning
                    // push on or reporting anything.
                    if (!TextUtils.isEmpty(token) && mContext != null) {
                        HmsMessaging.getInstance(mContext).turnOnPush();
                        ReceiverInfo receiverInfo = new ReceiverInfo();
                        receiverInfo.setPushTarget(PushTargetEnum.HUAWEI);
                        receiverInfo.setTitle(mContext.getString(R.string.tip_loginIn));
                        receiverInfo.setContent(token);
                        PushReceiverHandleManager.getInstance().onRegistration(mActivity, receiverInfo);

                    }
                } catch (Exception e) {
                    // Any failure in the config lookup or the token fetch is only logged.
                    PushLogUtil.i("get token failed, " + e);
                }
            }
        }.start();
    }

    @Override
    public void loginOut() {

    }
}
