package app.common.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The session key (this device's id) and platform name the SDK reports to its server.
 */
public class LoginUtil {

    public static String getSessionKey(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPlatform() {
        return android.os.Build.VERSION.RELEASE;
    }
}
