/*
 * Keeps one Resources object in a lazily created singleton; getResources returns null until init
 * has run, and each init replaces the stored object.
 */
package com.yx.talk.helper;

import android.content.Context;
import android.content.res.Resources;

public final class AppResources {
    Resources resources;

    public static AppResources getInstance(){
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        resources = context.getResources();
    }
    public Resources getResources(){
        return resources;
    }

    private static final class InstanceHolder {
        private static final AppResources instance = new AppResources();
    }
}
