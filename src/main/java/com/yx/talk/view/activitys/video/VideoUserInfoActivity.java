/*
 * Shows a video author's profile page under a collapsing app bar. It reads the video entry from
 * the "data" extra of the launching intent. As the app bar collapses, the offset listener shows
 * the toolbar title only past 80% of the scroll range and fades it in across the remaining 20%.
 * Leaving through the back key or the return icon sets RESULT_OK and hands the launching intent
 * back to the caller. Presenter errors are shown as toasts.
 */
package com.yx.talk.view.activitys.video;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.VideoUserView2;
import com.yx.talk.presenter.PersonalHomePresenter;
import com.yx.talk.widgets.view.CircleImageView;

public class VideoUserInfoActivity extends BaseMvpActivity<PersonalHomePresenter> implements VideoUserView2 {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_focus_count)
    TextView tvFocusCount;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The video entry passed in by the caller; it is read once in initView.
     */
    private SmallVideoEntivity.ListBean bean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_userinfo_video;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new PersonalHomePresenter();
        mPresenter.attachView(this);
        // Zero content insets let the toolbar's custom content start at its very edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        setAppbarLayoutPercent();
        // The caller must put a SmallVideoEntivity.ListBean under "data"; the next line reads it
        // without a null check.
        bean = (SmallVideoEntivity.ListBean) getIntent().getSerializableExtra("data");
        String userId = bean.getUserId() + "";
    }

    private void setAppbarLayoutPercent() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> updateTitleAlpha(appBarLayout, verticalOffset));
    }

    private void updateTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses, so its absolute value measures how far it has scrolled.
        float currVOffset = Math.abs(verticalOffset * 1.0f);

        float scrollPercentY = currVOffset / appBarLayout.getTotalScrollRange();
        if (scrollPercentY > 0.8) {
            tvTitle.setVisibility(View.VISIBLE);
            // Maps 0.8 to 1.0 onto alpha 0 to 1. Example: at 0.9, alpha is 1 - 0.1 * 5 = 0.5; at
            // full collapse, alpha is 1.
            tvTitle.setAlpha(1 - (1 - scrollPercentY) * 5);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void onUserSuccess(VideoUserInfoEntivity entivity) {

    }

    @Override
    public void onUserInfoSuccess(VideoUserInfoEntivity entivity) {

    }

    @Override
    public void onFollowSuccess(ValidateEntivity entivity) {

    }

    @Override
    public void onBackPressed() {
        // The launching intent, with its "data" extra, goes back unchanged as the result data.
        setResult(RESULT_OK,getIntent());
        finishActivity();
    }

    @Override
    @OnClick({R.id.iv_bg, R.id.iv_head, R.id.iv_return})
    public void onClick(View view) {
        // Clicks on the background and head images also arrive here, but only the return icon has
        // a case.
        switch (view.getId()) {
            case R.id.iv_return:
                setResult(RESULT_OK,getIntent());
                finishActivity();
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }
}
