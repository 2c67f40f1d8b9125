/*
 * Shows the signed-in user's profile header above two tabs, works and likes, held in a ViewPager.
 * init attaches the presenter, wires the collapsing-header listener, resets the header to
 * expanded, requests the current user's info and builds the tabs. The answer reaches onSuccess,
 * which fills the header through setUserInfo. setUserInfo then posts a TextBean with the current
 * user id on RxBus, and that post is what makes the two child fragments load their first page.
 */
package com.yx.talk.view.fragments;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.base.baselib.base.BaseMvpVideoFragment;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.RxBus;
import com.yx.talk.R;
import com.yx.talk.R2;
import com.yx.talk.contract.VideoUserView;
import com.yx.talk.presenter.VideoUserInfoPresenter;
import com.yx.talk.view.activitys.video.ShowImageActivity;
import com.yx.talk.view.activitys.video.bean.FlagBean;
import com.yx.talk.view.activitys.video.bean.TextBean;
import com.yx.talk.view.adapters.CommPagerAdapter;
import com.yx.talk.widgets.view.CircleImageView;

import java.util.ArrayList;

public class VideoUserInfoFragment extends BaseMvpVideoFragment<VideoUserInfoPresenter> implements VideoUserView {

    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.tv_nickname)
    TextView tvNickname;
    @BindView(R2.id.tv_focus_count)
    TextView tvFocusCount;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_addfocus)
    TextView tvAddfocus;
    @BindView(R2.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R2.id.iv_return)
    ImageView ivReturn;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.tablayout)
    XTabLayout tablayout;
    @BindView(R2.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;
    private CommPagerAdapter pagerAdapter;
    /**
     * Last result from the presenter. setUserInfo reads it and returns early while it is null.
     */
    private VideoUserInfoEntivity infoBean;
    private VideoUserInfoEntivity.UserInfoBean userInfoBean;

    /**
     * Handed to CommPagerAdapter. It is cleared in setTabLayout so a repeated call does not add
     * the pages twice.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_user_info;
    }




    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {


    }

    //监听appbarlayout滑动距离计算百分比
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Turns the offset into a collapse fraction from 0 to 1: with a 300 px scroll range, an
        // offset of -270 gives 0.9. The division is in float, so a zero range yields NaN or
        // infinity instead of throwing, and NaN fails the 0.8 test.
        float total = (float) Math.abs(verticalOffset);

        float space = total * 1.0f / appBarLayout.getTotalScrollRange();

        if (space > 0.8) {
            tvTitle.setVisibility(View.GONE);
            // Fades over the last fifth of the collapse: 0.9 gives 1 - 0.1 * 5 = 0.5, and 1.0
            // gives full opacity.
            tvTitle.setAlpha(1 - (1 - space) * 5);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    //coordinatorlayout回到顶部
    private void coordinatorLayoutBackTop() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBehavior = (AppBarLayout.Behavior) behavior;
            // The offset is 0 when the header is fully expanded and negative as it collapses.
            // Setting 0 puts it back on top. Any other behavior type is left alone.
            int topAndBottomOffset = appBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBehavior.setTopAndBottomOffset(0);
            }
        }
    }


    @Override
    protected void init() {
        mPresenter = new VideoUserInfoPresenter();
        mPresenter.attachView(this);
        // Removes the toolbar's default start and end insets so its content reaches the edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        setAppbarLayoutPercent();
        coordinatorLayoutBackTop();
        // Requests the signed-in user's info. This fragment is given no other id to show.
        loadData(ChatUtils.getCurrentUserId());
        setTabLayout();
        tvAddfocus.setVisibility(View.GONE);
        toolbar.setVisibility(View.INVISIBLE);
    }

    private void loadData(String id) {
        mPresenter.loadVideoUserInfo(id);
    }


    @Override
    @OnClick({R2.id.iv_return, R2.id.tv_addfocus})
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so FlagBean listeners on RxBus receive false each time this page
        // returns to the front.
        RxBus.getInstance().post(new FlagBean(false));

    }

    @Override
    public void onSuccess(VideoUserInfoEntivity infoEntivity) {
        infoBean = infoEntivity;
        setUserInfo();
    }


    public void setUserInfo() {
        // Either the response or its user_info may be missing. In that case the header keeps its
        // old content and no TextBean is posted, so the tabs do not load.
        if (infoBean == null) {
            return;
        }
        userInfoBean = infoBean.getUser_info();

        if (userInfoBean == null) {
            return;
        }
        ImageLoader.load(getActivity(), userInfoBean.getHeadUrl(), ivHead);
        tvNickname.setText(userInfoBean.getName());
        tvTitle.setText(userInfoBean.getName());
        // Concatenation turns each count into text. An int passed straight to setText would
        // instead be looked up as a string resource id.
        tvFocusCount.setText(infoBean.getFollower_number() + "");
        tvFansCount.setText(infoBean.getFans_number() + "");

        // Ids are compared as strings, so the numeric id is appended to an empty string first.
        if (ChatUtils.getCurrentUserId().equals(userInfoBean.getId() + "")) {
            tvAddfocus.setText("已关注");
            tvAddfocus.setBackgroundResource(R.drawable.yx_v4_video_bg_focus);
        } else {
            for (int i = 0; i < infoBean.getFollower_list().size(); i++) {
                if (ChatUtils.getCurrentUserId().equals(infoBean.getFollower_list().get(i) + "")) {
                    tvAddfocus.setText("已关注");
                    tvAddfocus.setBackgroundResource(R.drawable.yx_v4_video_bg_focus);
                } else {
                    tvAddfocus.setText("+ 关注");
                    tvAddfocus.setBackgroundResource(R.drawable.yx_v4_video_bg_notfocus);
                }
            }
        }
        // Posts the signed-in user's id, not userInfoBean's id. VideoUserFragment and
        // VideoUserLikeFragmeent subscribe to TextBean and reload page 1 with it.
        RxBus.getInstance().post(new TextBean(ChatUtils.getCurrentUserId()));
    }


    /**
     * Opens ShowImageActivity with the image URL under the "res" extra. The shared-element
     * animation plays only if the opened view carries the same transition name, "trans".
     */
    public void transitionAnim(View transitionView, String net_url
    ) {
        ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(getActivity(), transitionView, "trans");
        Intent intent = new Intent(getActivity(), ShowImageActivity.class);
        intent.putExtra("res", net_url);
        ContextCompat.startActivity(getActivity(), intent, options.toBundle());
    }


    private void setAppbarLayoutPercent() {
        // The cast tells the compiler which listener interface the lambda implements.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
    }


    private void setTabLayout() {

        // Titles and fragments must stay in the same order, with index 0 for works and index 1 for
        // likes. The loop bound of 2 matches both arrays.
        String[] titles = {"作品", "喜欢"};
        fragments.clear();
        fragments.add(new VideoUserFragment());
        fragments.add(new VideoUserLikeFragmeent());
        for (int i = 0; i < 2; i++) {
            tablayout.addTab(tablayout.newTab().setText(titles[i]));
        }
        // The child fragment manager ties the two pages to this fragment rather than to the
        // activity.
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewPager);
    }
}
