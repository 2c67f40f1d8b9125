/*
 * Shows the registration-type screen, sets its title and immediately starts RegisterOneActivity
 * from initView; the back view finishes the screen.
 */
package com.yx.talk.view.activitys.login;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

public class SelectRegistTypyActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_regist_typy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.use_select_regist_type_txt));
        // No type choice is offered: RegisterOneActivity is started as soon as the view is
        // initialised.
        startActivity(RegisterOneActivity.class);
    }


    @OnClick({R.id.pre_v_back})
    public void onClick(View v) {
        // Only pre_v_back is registered through @OnClick, so the switch has a single case.
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }
}
