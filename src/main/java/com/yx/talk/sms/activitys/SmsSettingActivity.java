/*
 * Shows the SMS settings screen, where two switches read from and write to a SettingStore and
 * three rows open the rule, blacklist and whitelist screens. initView sets the title, takes the
 * shared SettingStore instance and calls updataUI. updataUI loads both switch states before
 * attaching the change listener, and onCheckedChanged then writes each toggle back to the store.
 * Turning the verify switch also forces the remind switch to the same state.
 */
package com.yx.talk.sms.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.sms.setting.SettingStore;
import com.yx.talk.sms.setting.SharedPrefsSettings;

public class SmsSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.pre_v_back)
    View preVBack;

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.is_verify)
    Switch isVerify;

    @BindView(R.id.re_layout_rule)
    RelativeLayout reLayoutRule;

    @BindView(R.id.is_remind)
    Switch isRemind;

    @BindView(R.id.re_layout_black)
    RelativeLayout reLayoutBlack;

    @BindView(R.id.re_layout_white)
    RelativeLayout reLayoutWhite;

    /**
     * Values loaded from the store by updataUI; later toggles do not update these fields.
     */
    boolean verify;
    boolean remind;

    SettingStore mSetting;


    /**
     * One handler serves the back view and the three rows, and the clicked view's id picks the
     * action.
     */
    @OnClick({R.id.pre_v_back, R.id.re_layout_rule,R.id.re_layout_black,R.id.re_layout_white})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.re_layout_rule:
                startActivity(RuleActivity.class);
                break;
            case R.id.re_layout_black:
                startActivity(BlackListActivity.class);
                break;
            case R.id.re_layout_white:
                startActivity(WhiteListActivity.class);
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(R.string.set_sms);
        mSetting = SharedPrefsSettings.getInstance();
        updataUI();
    }

    private void updataUI() {
        verify = mSetting.hasPreference("isVerify");
        remind = mSetting.hasFlag("isRemind");
        // The switches are set before the listener is attached, so loading the stored state does
        // not write it straight back through onCheckedChanged.
        isVerify.setChecked(verify);
        isRemind.setChecked(remind);
        isVerify.setOnCheckedChangeListener(this::onCheckedChanged);
        isRemind.setOnCheckedChangeListener(this::onCheckedChanged);
    }




    @Override
    public int getContentViewId() {
        return R.layout.activity_sms_setting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int i = buttonView.getId();
        if (i == R.id.is_remind) {
            mSetting.putPreference("isRemind",isChecked);
        } else if (i == R.id.is_verify) {
            mSetting.putFlag("isVerify",isChecked);
            mSetting.putPreference("isRemind",isChecked);
            // If this changes the remind switch's state, its listener runs onCheckedChanged again
            // for is_remind, which stores isRemind a second time with the same value.
            isRemind.setChecked(isChecked);
        }
    }

}
