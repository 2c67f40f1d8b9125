/*
 * Turns Huawei push callbacks into ReceiverInfo objects tagged HUAWEI and forwards them. Tokens go
 * to PushReceiverHandleManager.setToken, and message payloads go to onMessageReceived.
 */
package com.seltezo.pushlibrary.rom.huawei;

import android.content.Context;
import android.os.Bundle;

import com.seltezo.pushlibrary.handle.PushReceiverHandleManager;
import com.seltezo.pushlibrary.model.PushTargetEnum;
import com.seltezo.pushlibrary.model.ReceiverInfo;

/**
 * 处理华为推送的 token 和消息回调
 */
public class HuaweiPushBroadcastReceiver {

    /**
     * The token is stored through setToken, not reported through onRegistration as
     * HuaweiInit.loginIn does.
     */
    public void onToken(Context context, String token, Bundle bundle) {
        ReceiverInfo receiverInfo = createReceiverInfo();
        receiverInfo.setContent(token);
        receiverInfo.setPushTarget(PushTargetEnum.HUAWEI);
        PushReceiverHandleManager.getInstance().setToken(context, receiverInfo);
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // The bytes are decoded as UTF-8. A null msg throws here and is caught below, so
            // nothing is forwarded.
            String content = new String(msg, "UTF-8");
            ReceiverInfo receiverInfo = createReceiverInfo();
            receiverInfo.setContent(content);
            PushReceiverHandleManager.getInstance().onMessageReceived(context, receiverInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false after both success and failure.
        return false;
    }

    private ReceiverInfo createReceiverInfo() {
        ReceiverInfo receiverInfo = new ReceiverInfo();
        receiverInfo.setPushTarget(PushTargetEnum.HUAWEI);
        return receiverInfo;
    }
}
