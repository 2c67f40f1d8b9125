/*
 * Shows and toggles a boolean preference stored under "isOpenYouth", changing it only after
 * PermissionUtils.verifyPwd reports a verified password. initView reads the flag once to set the
 * button's text and selected state. Each verified toggle flips the stored value and updates the
 * button to match.
 */
package com.yx.talk.view.activitys.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.util.PermissionUtils;

/**
 * 青少年模式
 */
public class YouthSettingActivity extends BaseActivity{

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.open_button)
    Button openButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.youth_patterns));
        // The read defaults to false when nothing is stored, which gives the open string and a
        // selected button.
        boolean isClose = (boolean) SpUtils.get(BaseApp.sContext, "isOpenYouth", false);
        openButton.setText(getString(isClose ? R.string.closed : R.string.open));
        openButton.setSelected(!isClose);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_youth_setting;
    }

    @OnClick({R.id.pre_v_back,R.id.open_button})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.open_button:
                showInputPwdDialog();
                break;
        }
    }

    private void showInputPwdDialog(){
        PermissionUtils.verifyPwd(this, new PermissionUtils.OnPwdVerifiedListener() {
            @Override
            public void onVerified() {
                // The value is re-read from storage when verification succeeds rather than taken
                // from the button, so the toggle flips whatever is currently persisted.
                boolean isClose = (boolean) SpUtils.get(BaseApp.sContext, "isOpenYouth", false);
                if (isClose) {
                    ToastUtils("已关闭");
                } else {
                    ToastUtils("开启成功");
                }
                openButton.setSelected(isClose);
                openButton.setText(getString(isClose ? R.string.open : R.string.closed));
                // The write follows the UI update, and the two agree. For a stored false, the
                // button becomes unselected with the closed string and true is saved, which is
                // exactly what initView derives from true.
                SpUtils.put(BaseApp.sContext, "isOpenYouth", !isClose);
            }
        });
    }



}
