/*
 * Shows the exchange-records screen from its layout. initView only sets the title text, and the
 * back view closes the screen. No data is loaded here.
 */
package com.yx.talk.view.activitys.user.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

public class ConvertNotesActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.relative_title)
    RelativeLayout relativeTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_convert_notes;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("兑换记录");
    }


    /**
     * The back view is the only click handler, and it closes the screen through finishActivity.
     */
    @OnClick(R.id.pre_v_back)
    public void onViewClicked() {
        finishActivity();
    }
}
