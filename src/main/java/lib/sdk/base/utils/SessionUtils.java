package lib.sdk.base.utils;

import android.content.Context;
import android.text.TextUtils;

import app.emoji.panel.BqmmConfig;

/**
 * The SDK session: open once the server has granted a token.
 */
public class SessionUtils {

    public static boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(BqmmConfig.getToken());
    }
}
