/*
 * Shows the fragment_reliable_home_shop layout with no behaviour. initView and both visibility
 * callbacks are empty, so nothing is loaded or bound.
 */
package com.yx.talk.view.fragments.reliable;

import android.view.View;

import com.base.baselib.base.BaseFragment;
import com.yx.talk.R;

public class ReliableHomeShopFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reliable_home_shop;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

}
