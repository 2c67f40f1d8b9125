package com.yx.talk.view.activitys.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.complaint.FeedFackActivity;

import org.greenrobot.eventbus.EventBus;

//通用页面

public class GeneralActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.preTvTitle)
    TextView mPreTvTitle;
    @BindView(R.id.preVBack)
    View mPreVBack;
    @BindView(R.id.isNavigationSet)
    Switch isNavigationSet;

    @BindView(R.id.setOverHead)
    Switch setOverHead;
    @BindView(R.id.linearMoreLan)//多语言设置
            RelativeLayout linearMoreLan;
    @BindView(R.id.layoutComplaint)
    RelativeLayout layoutComplaint;


    private String value;
    private String navigationSet;
    private String overHead;

    /**
     * Only "1" means on. Null, "0" or any other string means off.
     */
    private boolean judgeValue(String value) {
        if ("1".equals(value)) {
            return true;
        } else {
            return false;
        }
    }

    private void updateUI() {
        UserEntivity entivity = ChatUtils.getCurrentUser();
        // Without a current user, the switches keep their layout state and get no listener, so
        // toggling them stores nothing.
        if (null != entivity) {
            // Both preferences default to "0", which is off.
            navigationSet = (String) SpUtils.get(this, "navSet", "0");
            overHead = (String) SpUtils.get(this, "overHead", "0");

            isNavigationSet.setChecked(judgeValue(navigationSet));
            // The listener is attached after setChecked so that restoring the state does not write
            // the preference or post an event.
            isNavigationSet.setOnCheckedChangeListener(this);

            setOverHead.setChecked(judgeValue(overHead));
            setOverHead.setOnCheckedChangeListener(this);

        }

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPreTvTitle.setText("通用");
        updateUI();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this handler. value is "1" or "0" and goes to whichever preference
        // the id selects.
        if (isChecked) {
            value = "1";
        } else {
            value = "0";
        }
        switch (buttonView.getId()) {
            case R.id.setOverHead:
                SpUtils.put(this, "overHead", value);
                // After each overHead change, the plain string "1001" is posted on the event bus.
                EventBus.getDefault().post("1001");
                break;
            case R.id.isNavigationSet:
                SpUtils.put(this, "navSet", value);
                // This reads back the navSet just written, so the pair carries 8888 with "1" or
                // "0".
                EventBus.getDefault().post(new IdTextPair(8888, (String) SpUtils.get(this, "navSet", "")));
                break;
        }


    }

    @OnClick({R.id.linearMoreLan, R.id.preVBack, R.id.layoutComplaint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preVBack:
                finishActivity();
                break;
            case R.id.linearMoreLan:
                //多语言切换
                startActivity(MoreLanguageSetActivity.class);
                break;
            case R.id.layoutComplaint:

                //投诉与建议
                Bundle bundle = new Bundle();
                // FeedFackActivity receives type "1".
                bundle.putString("type", "1");
                startActivity(FeedFackActivity.class, bundle);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_general;
    }
}
