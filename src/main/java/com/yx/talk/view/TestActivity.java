/*
 * Shows the activity_test layout and sets up nothing else, since initView is left empty.
 */
package com.yx.talk.view;

import android.os.Bundle;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

public class TestActivity extends BaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
