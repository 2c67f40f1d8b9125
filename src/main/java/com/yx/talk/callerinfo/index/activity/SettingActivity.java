/*
 * Screen with a title, a back view and two entries. A tap on the blocked-numbers or
 * intercepted-calls entry opens that screen, and a tap on the back view closes this one. The
 * layout id and the view setup are handed to BaseActivity through getContentViewId and initView.
 */
package com.yx.talk.callerinfo.index.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.callerinfo.CallInterceptInfoActivity;
import com.yx.talk.view.activitys.callerinfo.CallerBlackActivity;

/**
 * Caller-info settings (from the settings tab and the SMS tab's menu): opens the blocked numbers
 * and the record of intercepted calls.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentViewId() {
        return R.layout.activity_caller_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.pre_tv_title)).setText("来电设置");
        // All three views share this one listener, and onClick tells them apart by id.
        findViewById(R.id.pre_v_back).setOnClickListener(this);
        findViewById(R.id.caller_black).setOnClickListener(this);
        findViewById(R.id.caller_intercept).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.caller_black) {
            startActivity(CallerBlackActivity.class);
        } else if (id == R.id.caller_intercept) {
            startActivity(CallInterceptInfoActivity.class);
        } else {
            // Only the back view reaches this branch, since it is the only other view given this
            // listener.
            finishActivity();
        }
    }
}
