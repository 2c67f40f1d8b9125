package com.seltezo.pushlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.seltezo.pushlibrary.rom.BasePushTargetInit;
import com.seltezo.pushlibrary.rom.honor.HonorInit;
import com.seltezo.pushlibrary.rom.huawei.HuaweiInit;
import com.seltezo.pushlibrary.util.PushLogUtil;

import java.util.Locale;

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
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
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

    private BasePushTargetInit target;

    public void setDebug(boolean debug) {
        PushLogUtil.debug = debug;
    }

    /** Starts this device's push channel once: Honor's on Honor phones, HMS on Huawei; other makers have none here. */
    public void init(Application application) {
        if (target != null || getRomType(application) != 1) {
            return;
        }
        if (Build.BRAND.toLowerCase().contains("honor")) {
            target = new HonorInit(application);
        } else {
            target = new HuaweiInit(application);
        }
    }

    /** Registers the device on the started channel; its token comes back as an INIT_RESULT broadcast. */
    public void loginIn(Activity activity) {
        if (target != null) {
            target.loginIn(activity);
        }
    }
}
