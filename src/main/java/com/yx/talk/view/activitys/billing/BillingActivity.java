/*
 * Screen built from activity_billing with a back view, a title and a RecyclerView. initView leaves
 * all of them as inflated, and tapping the back view ends the screen through finishActivity().
 */
package com.yx.talk.view.activitys.billing;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

public class BillingActivity extends BaseActivity {

    @BindView(R.id.pre_VBack)
    View preVBack;

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.tv_recy)
    RecyclerView tvRecy;

    @Override
    public int getContentViewId() {
        return R.layout.activity_billing;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * The generated binding calls this no-argument form for debounced pre_VBack taps.
     */
    @OnClick(R.id.pre_VBack)
    public void onClick() {
        finishActivity();
    }
}
