/*
 * Shows a complaint notice with two choices: one button closes the screen and the other opens
 * ComplaintsActivity to continue. The back view also closes it.
 */
package com.yx.talk.view.activitys.complaint;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

/**
 * 投诉维权
 */
public class InfringementActivity extends BaseActivity {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.tv_nfringement_notice)
    TextView tvNfringementNotice;
    @BindView(R.id.btn_i_know)
    Button   btnIKnow;
    @BindView(R.id.btn_carry_on)
    Button   btnCarryOn;


    @Override
    public void initView(Bundle savedInstanceState) {
        // The title is a fixed literal rather than a string resource, so it does not follow the
        // app's localization.
        preTvTitle.setText("投诉须知");
    }

    @OnClick({R.id.pre_v_back, R.id.tv_nfringement_notice, R.id.btn_i_know, R.id.btn_carry_on})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.tv_nfringement_notice:

                break;
            case R.id.btn_i_know:
                finishActivity();
                break;
            case R.id.btn_carry_on:
                // Started without a bundle, so no group id or complaint type is passed on from
                // this screen.
                startActivity(ComplaintsActivity.class);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_infringement;
    }
}
