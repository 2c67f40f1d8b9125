/*
 * Connects the app to Honor push. The constructor checks whether the device supports Honor push
 * and initializes the Honor client only when it does. Logging in asks the client for a push token
 * asynchronously. A token is wrapped in a ReceiverInfo tagged HONOR, with the token as content and
 * a localized login tip as title, and passed to PushReceiverHandleManager.onRegistration. setAlias
 * and loginOut only defer to the base class.
 */
package com.seltezo.pushlibrary.rom.honor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.hihonor.push.sdk.HonorPushCallback;
import com.hihonor.push.sdk.HonorPushClient;
import com.seltezo.pushlibrary.R;
import com.seltezo.pushlibrary.handle.PushReceiverHandleManager;
import com.seltezo.pushlibrary.model.PushTargetEnum;
import com.seltezo.pushlibrary.model.ReceiverInfo;
import com.seltezo.pushlibrary.rom.BasePushTargetInit;
import com.seltezo.pushlibrary.util.PushLogUtil;

public class HonorInit extends BasePushTargetInit {
    public HonorInit(Application application) {
        super(application);
        init(application);
        PushLogUtil.d("HonorInit");
    }

    private void init(Context context) {
        // The support check decides whether init runs at all.
        boolean isSupport = HonorPushClient.getInstance().checkSupportHonorPush(context);
        Log.d("honorPush", "init() called with: context = [" + context + "]");
        if (isSupport)
            HonorPushClient.getInstance().init(context, false);
    }

    @Override
    public void setAlias(String alias) {
        super.setAlias(alias);
    }

    @Override
    public void loginIn(Activity activity) {
        super.loginIn(activity);
        // The token arrives on this callback rather than as a return value, so registration is
        // reported some time after loginIn returns.
        HonorPushClient.getInstance().getPushToken(new HonorPushCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ReceiverInfo receiverInfo = new ReceiverInfo();
                receiverInfo.setPushTarget(PushTargetEnum.HONOR);
                receiverInfo.setTitle(mContext.getString(R.string.tip_loginIn));
                receiverInfo.setContent(s);
                PushReceiverHandleManager.getInstance().onRegistration(mActivity, receiverInfo);
            }

            @Override
            public void onFailure(int errorCode, String errorString) {
                Log.d("honorPush", "onFailure() called with: errorCode = [" + errorCode + "], errorString = [" + errorString + "]");

            }
        });
    }

    @Override
    public void loginOut() {
        super.loginOut();
    }
}
