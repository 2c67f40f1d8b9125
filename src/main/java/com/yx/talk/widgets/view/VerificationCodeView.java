/*
 * Verification-code input that inherits all drawing and input handling from PasswordEditText and
 * adds only two constructors.
 */
package com.yx.talk.widgets.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 六位验证码输入框，画法同支付密码框。
 */
public class VerificationCodeView extends PasswordEditText {
    public VerificationCodeView(Context context) {
        super(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
