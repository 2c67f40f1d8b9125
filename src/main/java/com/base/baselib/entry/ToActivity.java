/*
 * Pairs a name string with an Android Intent in two public fields set by the constructor.
 */
package com.base.baselib.entry;

import android.content.Intent;

public class ToActivity {
    public String activityName;
    public Intent intent;
    public ToActivity(String activityName, Intent intent){
        this.activityName = activityName;
        this.intent = intent;
    }
}
