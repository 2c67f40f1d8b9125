/*
 * Shows a video author's profile: a header with avatar, name, follow count and fan count, a follow
 * button, and two child tabs for works and likes. The user comes from RxBus. A NameBean sets
 * destId, resets the header scroll, requests the profile from the presenter and checks the follow
 * state. A SmallVideoEntivity.ListBean supplies the video item whose follower flag the button
 * reads and edits. onUserInfoSuccess fills the header and posts the user's id as a String. Both
 * bus subscriptions are made in init and ended in onDestroy.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseMvpVideoFragment;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RxBus;
import com.yx.talk.R;
import com.yx.talk.contract.VideoUserView2;
import com.yx.talk.presenter.PersonalHomePresenter;
import com.yx.talk.entivity.PersonalEntivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.video.ShowImageActivity;
import com.yx.talk.view.activitys.video.bean.IntBean;
import com.yx.talk.view.activitys.video.bean.NameBean;
import com.yx.talk.view.adapters.CommPagerAdapter;
import com.yx.talk.widgets.view.CircleImageView;

import rx.Subscription;

import java.util.ArrayList;

public class PersonalHomeFragment extends BaseMvpVideoFragment<PersonalHomePresenter> implements VideoUserView2 {

    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivHead)
    CircleImageView ivHead;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvFocusCount)
    TextView tvFocusCount;
    @BindView(R.id.tvTitle)
    TextView tvTitle;//隐藏标题
    @BindView(R.id.tvAddfocus)
    TextView tvAddfocus;

    @BindView(R.id.tvFansCount)
    TextView tvFansCount;

    @BindView(R.id.ivReturn)
    ImageView ivReturn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    /**
     * Last profile from the presenter. It stays null until the first onUserInfoSuccess, and
     * setUserInfo and the avatar click do nothing until then.
     */
    private VideoUserInfoEntivity infoBean;
    /**
     * Video item received from the bus; its follower flag is the state the follow button shows and
     * toggles.
     */
    private SmallVideoEntivity.ListBean mUserInfoEntivity;
    private Subscription subscription;
    private Subscription beanSubscription;

    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Created with the fragment and always placed at index 0 of fragments, which
     * setUserVisibleHint relies on when it casts.
     */
    private WorkFragment fragment = new WorkFragment();

    /**
     * Derived from infoBean in setUserInfo; the follow click requires it.
     */
    private VideoUserInfoEntivity.UserInfoBean userInfoBean;
    /**
     * Id of the profile being shown. It is set from each NameBean and compared with the current
     * user id and with the follower list.
     */
    private String destId;


    @Override
    public void onFollowSuccess(ValidateEntivity bean) {
        // mUserInfoEntivity was already flipped in onClick, so this post carries the updated
        // follower flag to bus subscribers.
        ToastUtils(bean.getInfo());

        //通知视频列表更新数据
        RxBus.getInstance().post(mUserInfoEntivity);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_video_userinfo;
    }

    public void onUserSuccess(VideoUserInfoEntivity infoBean) {
    }

    @Override
    protected void init() {
        mPresenter = new PersonalHomePresenter();
        mPresenter.attachView(this);
        // Zeroes the toolbar's content insets so its children can reach both edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        setAppbarLayoutPercent();
        // Both subscriptions are kept so onDestroy can unsubscribe them.
        beanSubscription = RxBus.getInstance().toObservable(SmallVideoEntivity.ListBean.class).subscribe(bean -> applyUserInfoEntivity(bean));
        subscription = RxBus.getInstance().toObservable(NameBean.class).subscribe(nameBean -> onDestIdChanged(nameBean));
        setTabLayout();
    }

    private void applyUserInfoEntivity(SmallVideoEntivity.ListBean mUserInfoEntivity) {
        this.mUserInfoEntivity = mUserInfoEntivity;
        setUserInfo();
    }

    private void onDestIdChanged(NameBean nameBean) {
        // Resets the header to fully expanded before the new profile loads.
        coordinatorLayoutBackTop();
        // destId must be set before getMyFollowList, because its callback compares the follower
        // list against it.
        destId = nameBean.getName();
        loadData(nameBean.getName());
        getMyFollowList();
    }

    private void coordinatorLayoutBackTop() {
        // Only an AppBarLayout.Behavior is reset; any other behavior is left untouched.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarBehavior.getTopAndBottomOffset() != 0) {
                appBarBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    @Override
    @OnClick({R.id.ivBg, R.id.ivHead, R.id.ivReturn, R.id.tvAddfocus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBg:
                break;
            case R.id.ivHead:
                // Until a profile has loaded, an avatar tap does nothing.
                if (infoBean == null) {
                    break;
                }
                Intent intent = new Intent(getActivity(), FriendDetailActivity.class);
                intent.putExtra("id", Long.parseLong(infoBean.getUser_id()+""));
                intent.putExtra("yxId", infoBean.getUser_info().getYxId());
                intent.putExtra("isNeedRealNameToSendMsg", true);
                startActivity(intent);
                break;
            case R.id.ivReturn:
                RxBus.getInstance().post(new IntBean(0));
                break;
            case R.id.tvAddfocus:
                // Both the profile and the video item are needed: one for the target's id, name
                // and avatar, the other for the follower flag.
                if (userInfoBean == null || mUserInfoEntivity == null) {
                    break;
                }
                try {
                    // Ids are compared as Strings. On the user's own account only a toast is shown
                    // and no request is sent.
                    if (ChatUtils.getCurrentUserId().equals(userInfoBean.getId() + "")) {
                        ToastUtils("该视频号是您本人账户");
                    } else {
                        // Current state is read from the label text: exactly "+ 关注" means not
                        // followed, and any other text is treated as followed. The label,
                        // background and flag are flipped before the server call.
                        if (tvAddfocus.getText().toString().equals("+ 关注")) {
                            tvAddfocus.setText("已关注");
                            tvAddfocus.setBackgroundResource(R.drawable.shape_round3_3adeb1);
                            mUserInfoEntivity.setFollower(true);
                        } else {
                            tvAddfocus.setText("+ 关注");
                            tvAddfocus.setBackgroundResource(R.drawable.shape_round);
                            mUserInfoEntivity.setFollower(false);
                        }
                        // Posts the updated item, wrapped in PersonalEntivity, for other
                        // subscribers before the request is made.
                        RxBus.getInstance().post(new PersonalEntivity(mUserInfoEntivity));
                        // The request carries the current user's id, name and avatar, followed by
                        // the target's id, name and avatar.
                        mPresenter.follow(ChatUtils.getCurrentUserId(), ChatUtils.getCurrentUser().getName(), ChatUtils.getCurrentUser().getHeadUrl(), userInfoBean.getId() + "", userInfoBean.getName(), userInfoBean.getHeadUrl());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void transitionAnim(View sharedView, String url) {
        ActivityOptionsCompat compat = ActivityOptionsCompat
                .makeSceneTransitionAnimation(
                        getActivity(),
                        sharedView,
                        "trans"/* 与 xml 中给予元素的 transitionName 属性值一致 */);
        Intent intent = new Intent(getActivity(), ShowImageActivity.class);
        // The image URL travels under "res"; the transition name "trans" must match the shared
        // view's transitionName.
        intent.putExtra("res", url);
        ContextCompat.startActivity(getActivity(), intent, compat.toBundle());
    }


    private void loadData(String destId) {
        mPresenter.getUserInfo(destId);
    }


    private void setAppbarLayoutPercent() {
        //设置监听
        appBarLayout.addOnOffsetChangedListener((appBarLayout, i) -> updateTitleAlpha(appBarLayout, i));
    }

    /**
     * 根据偏移改变文字透明度
     */
    private void updateTitleAlpha(AppBarLayout appBarLayout, int verticalOffset) {
        // percent is how far the header has collapsed. Example: an offset of -180 with a scroll
        // range of 200 gives 0.9, so the title is shown with alpha 1 - 0.1 * 5 = 0.5. At full
        // collapse the alpha reaches 1; at 0.8 and below the title is hidden.
        float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
        if (percent > 0.8) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setAlpha(1.0f - (1 - percent) * 5);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    private void setTabLayout() {
        // Labels, fragments and the loop bound of 2 must all stay in the same order and count.
        String[] strings = {"作品", "喜欢"};
        // Clearing keeps a repeated call from appending duplicate pages to the list.
        fragments.clear();
        fragments.add(fragment);
        fragments.add(new LikeFragment());
        for (int x = 0; x < 2; x++) {
            XTabLayout.Tab tab1 = tablayout.newTab();
            tab1.setText(strings[x]);
            tablayout.addTab(tab1);
        }
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, strings);
        viewPager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onUserInfoSuccess(VideoUserInfoEntivity bean) {
        this.infoBean = bean;
        setUserInfo();
    }

    public void setUserInfo() {
        // Also runs when a ListBean arrives, but it reads only infoBean, so it does nothing before
        // the profile is loaded.
        if (infoBean != null) {
            userInfoBean = infoBean.getUser_info();
            // The head URL fills both the background and the avatar.
            ImageLoader.loadImage(getActivity(), userInfoBean.getHeadUrl(), ivBg);
            ImageLoader.loadImage(getActivity(), userInfoBean.getHeadUrl(), ivHead);
            tvNickname.setText(userInfoBean.getName());
            tvTitle.setText(userInfoBean.getName());
            tvFocusCount.setText(infoBean.getFollower_number() + "");
            tvFansCount.setText(infoBean.getFans_number() + "");
            // Posts the shown user's id as a String on the bus.
            RxBus.getInstance().post(userInfoBean.getId() + "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String message = "setUserVisibleHint: " + isVisibleToUser;
        // Acts only when the page becomes visible. For another user's profile it shows the button,
        // refreshes the follow state and passes destId to both child tabs. For the user's own
        // profile it hides the button.
        if (isVisibleToUser) {
            if (!TextUtils.equals(ChatUtils.getCurrentUserId(), destId)) {
                tvAddfocus.setVisibility(View.VISIBLE);
                getMyFollowList();
                // The casts depend on setTabLayout's order: WorkFragment at index 0 and
                // LikeFragment at index 1.
                WorkFragment workFragment = (WorkFragment) fragments.get(0);
                workFragment.updateData(destId);
                LikeFragment likeFragment = (LikeFragment) fragments.get(1);
                likeFragment.updateData(destId);
            } else {
                tvAddfocus.setVisibility(View.GONE);
            }
        }
    }

    private void getMyFollowList() {
        //查询是否已关注
        YunxinService.getInstance().getVideoUserInfo(ChatUtils.getCurrentUserId()).compose(RxSchedulers.ioMain()).subscribe(new ErrorObserver<VideoUserInfoEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(VideoUserInfoEntivity baseListEntity) {
                boolean isFollower = false;
                if (baseListEntity.getFollower_list() != null && baseListEntity.getFollower_list().size() > 0) {
                    for (int j = 0; j < baseListEntity.getFollower_list().size(); j++) {
                        // Both sides are turned into Strings so ids of different types still
                        // compare equal; a null destId becomes "null" and matches no normal entry.
                        if ((destId + "").equals(baseListEntity.getFollower_list().get(j) + "")) {
                            isFollower = true;
                            break;
                        }
                    }
                }
                // Without a video item from the bus, neither the flag nor the button is changed,
                // even when a match was found.
                if (mUserInfoEntivity != null) {
                    mUserInfoEntivity.setFollower(isFollower);
                    if (mUserInfoEntivity.isFollower()) {
                        tvAddfocus.setText("已关注");
                        tvAddfocus.setBackgroundResource(R.drawable.shape_round3_3adeb1);
                    } else {
                        tvAddfocus.setText("+ 关注");
                        tvAddfocus.setBackgroundResource(R.drawable.shape_round);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The NameBean and ListBean subscriptions are ended here.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (beanSubscription != null) {
            beanSubscription.unsubscribe();
        }
    }
}
