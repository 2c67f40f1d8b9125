package com.yx.talk.view.activitys.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

/**
 * Shows the text of a scanned code that is none of the app's own codes ("error" extra).
 */
public class QRcodeErrorActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_qrcode_error;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.pre_tv_title)).setText(R.string.qrcodetext);
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("error"));
        findViewById(R.id.pre_v_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }
}
