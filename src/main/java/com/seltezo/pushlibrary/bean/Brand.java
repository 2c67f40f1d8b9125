package com.seltezo.pushlibrary.bean;

import com.seltezo.pushlibrary.model.PushTargetEnum;

/**
 * The push channels under the names MainPresenter checks; each is the PushTargetEnum value, so
 * its string form matches the one sent with the token.
 */
public final class Brand {
    public static final PushTargetEnum HUAWEI = PushTargetEnum.HUAWEI;
    public static final PushTargetEnum HONOR = PushTargetEnum.HONOR;
    public static final PushTargetEnum XIAOMI = PushTargetEnum.XIAOMI;
    public static final PushTargetEnum OPPO = PushTargetEnum.OPPO;
    public static final PushTargetEnum VIVO = PushTargetEnum.VIVO;

    private Brand() {
    }
}
