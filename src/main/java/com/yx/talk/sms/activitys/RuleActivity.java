/*
 * Shows three switches for the stranger, blackList and intelligent interception settings, reading
 * stored values from the SharedPrefsSettings instance and writing changes back. updataUI sets each
 * switch from the store and only then attaches this activity as the change listener, so restoring
 * state on first load writes nothing back.
 */
package com.yx.talk.sms.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.sms.setting.SettingStore;
import com.yx.talk.sms.setting.SharedPrefsSettings;

public class RuleActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.switch_stranger)
    Switch isStranger;
    @BindView(R.id.switch_blacklist)
    Switch isBlackList;
    @BindView(R.id.switch_intelligent)
    Switch isIntelligent;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    SettingStore mSetting;
    boolean stranger, blackList, intelligent;

    /**
     * Each flag is read through a different SettingStore query before it is applied to its switch.
     */
    private void updataUI() {
        stranger = mSetting.isFlagSet("stranger");
        blackList = mSetting.hasOption("blackList");
        intelligent = mSetting.hasSetting("intelligent");
        isBlackList.setChecked(blackList);
        isIntelligent.setChecked(intelligent);
        isStranger.setChecked(stranger);
        isStranger.setOnCheckedChangeListener(this::onCheckedChanged);
        isIntelligent.setOnCheckedChangeListener(this::onCheckedChanged);
        isBlackList.setOnCheckedChangeListener(this::onCheckedChanged);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("拦截规则");
        mSetting = SharedPrefsSettings.getInstance();
        // These run before updataUI, so they apply the fields' default false values, which
        // updataUI then replaces with the stored ones.
        isBlackList.setChecked(blackList);
        isIntelligent.setChecked(intelligent);
        isStranger.setChecked(stranger);
        updataUI();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Branches on the ids is_stranger, is_black_list and is_intelligent, writing the new
        // boolean under that case's key; any other id writes nothing.
        switch (compoundButton.getId()) {
            case R.id.is_stranger:
                mSetting.putSetting("stranger", isChecked);
                break;
            case R.id.is_black_list:
                mSetting.putSetting("blackList", isChecked);
                break;
            case R.id.is_intelligent:
                mSetting.putSetting("intelligent", isChecked);
                break;
            default:
                break;

        }
    }

    @OnClick(R.id.pre_v_back)
    public void onClick() {
        finishActivity();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_rule;
    }

}
