package com.seltezo.pushlibrary;

import android.content.Context;
import android.os.Build;

/**
 * Entry of the push wrapper: tells which phone maker's push service this device has.
 * Rom types as the callers read them: 1 Huawei/Honor, 2 OPPO, 3 Xiaomi, 4 vivo, 0 any other.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public int getRomType(Context context) {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        if (maker.contains("huawei") || maker.contains("honor")) {
            return 1;
        } else if (maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus")) {
            return 2;
        } else if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return 3;
        } else if (maker.contains("vivo")) {
            return 4;
        }
        return 0;
    }
}
