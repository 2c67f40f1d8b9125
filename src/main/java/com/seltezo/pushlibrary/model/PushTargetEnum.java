package com.seltezo.pushlibrary.model;

/**
 * The push channel a ReceiverInfo came from. Its string form is what the app sends with the
 * push token (MainActivity.updatePushData to MainPresenter.bindPushToken).
 */
public enum PushTargetEnum {
    HUAWEI, HONOR, XIAOMI, OPPO, VIVO
}
