/*
 * Shows the payaccount_activity layout and does no view setup of its own.
 */
package com.yx.talk.view.activitys.user.pay;

import android.os.Bundle;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

public class PayAccoutActivity extends BaseActivity
{

    @Override
    public int getContentViewId() {
        return R.layout.payaccount_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the same layout that getContentViewId returns, right after the base onCreate runs.
        setContentView(R.layout.payaccount_activity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
