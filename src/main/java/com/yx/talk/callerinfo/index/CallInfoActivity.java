package com.yx.talk.callerinfo.index;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.callerinfo.CallInterceptInfoActivity;
import com.yx.talk.view.activitys.callerinfo.CallerBlackActivity;

/**
 * Calls settings ("沟通及通话", from the settings screen and the SMS list): the caller blacklist and
 * the list of intercepted calls.
 */
public class CallInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentViewId() {
        return R.layout.activity_call_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.pre_tv_title)).setText("沟通及通话");
        findViewById(R.id.pre_v_back).setOnClickListener(this);
        findViewById(R.id.call_info_black).setOnClickListener(this);
        findViewById(R.id.call_info_intercept).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.call_info_black:
                startActivity(CallerBlackActivity.class);
                break;
            case R.id.call_info_intercept:
                startActivity(CallInterceptInfoActivity.class);
                break;
        }
    }
}
