/*
 * Static page showing the complaint rules: initView sets a fixed title and the back control closes
 * the screen.
 */
package com.yx.talk.view.activitys.complaint;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.R2;
import com.yx.talk.base.BaseActivity;

public class ComplaintNoticeActivity extends BaseActivity {
    @BindView(R2.id.pre_v_back)
    View preVBack;
    @BindView(R2.id.pre_tv_title)
    TextView preTvTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_complaint_notice;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is a literal string rather than a resource, so it stays unchanged whatever the
        // locale.
        preTvTitle.setText("投诉须知");
    }

    @OnClick(R2.id.pre_v_back)
    public void onClick() {
        finishActivity();
    }
}
