/*
 * Sends a message through HandlerUtils.sendMessage with a callback whose success and error
 * handlers both do nothing, so the outcome is ignored.
 */
package com.base.baselib.utils.messages;

import com.base.baselib.utils.HandlerUtils;

public class CallbackHelper {
    public static void showMessage(String message) {
        HandlerUtils.sendMessage(message, new HandlerUtils.MessageCallback() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
