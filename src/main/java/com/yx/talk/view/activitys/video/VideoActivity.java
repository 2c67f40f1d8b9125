/*
 * Hosts two pages in a ViewPager, MainFragment at index 0 and PersonalHomeFragment at index 1, and
 * tells other code which one is visible. Each page change is stored in the static curMainPage and
 * published on RxBus as a FlagBean. In the other direction, an IntBean received from RxBus either
 * selects a page or, for value 2, closes the activity. The RxBus subscription made in initView is
 * released in onDestroy, after which the pager is torn down.
 */
package com.yx.talk.view.activitys.video;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import org.greenrobot.eventbus.EventBus;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RxBus;
import com.githang.statusbar.StatusBarCompat;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.VideoUserView;
import com.yx.talk.presenter.VideoUserInfoPresenter;
import com.yx.talk.view.activitys.video.bean.FlagBean;
import com.yx.talk.view.activitys.video.bean.IntBean;
import com.yx.talk.view.adapters.CommPagerAdapter;
import com.yx.talk.view.fragments.MainFragment;
import com.yx.talk.view.fragments.PersonalHomeFragment;

import java.util.ArrayList;

import rx.Subscription;

public class VideoActivity extends BaseMvpActivity<VideoUserInfoPresenter> implements VideoUserView {

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Being static, it can be read without a reference to this activity. It keeps its last value
     * after the activity is destroyed, and only onPageSelected updates it.
     */
    public static int curMainPage = 0;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Both fragments are created with the activity and added to fragments in this order, so each
     * list index equals its pager position.
     */
    private MainFragment mainFragment = new MainFragment();
    private PersonalHomeFragment personalHomeFragment = new PersonalHomeFragment();
    private CommPagerAdapter pagerAdapter;
    private Subscription intBeanSubscription;

    private void initData() {


    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video;
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        try {
            // The status bar is made black; a failure from StatusBarCompat is only logged, and the
            // screen still opens.
            StatusBarCompat.setStatusBarColor(this, Color.parseColor("#000000"), false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mPresenter = new VideoUserInfoPresenter();
        mPresenter.attachView(this);
        // BaseAct has registered every screen already.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        fragments.add(mainFragment);
        fragments.add(personalHomeFragment);
        // One empty title is supplied per fragment.
        pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments, new String[]{"", ""});
        viewpager.setAdapter(pagerAdapter);
        // The subscription is kept so onDestroy can end it; until then RxBus holds this lambda
        // and, through it, the activity.
        intBeanSubscription = RxBus.getInstance().toObservable(IntBean.class).subscribe(intBean -> {
            switchPage(intBean);
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                curMainPage = position;
                // Page 0 posts FlagBean(true) and page 1 posts FlagBean(false); any other position
                // posts nothing.
                if (position == 0) {

                    RxBus.getInstance().post(new FlagBean(true));
                } else if (position == 1) {

                    RxBus.getInstance().post(new FlagBean(false));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

    }


    @Override
    protected void onDestroy() {
        // The subscription ends first, so an IntBean that arrives during teardown no longer
        // reaches switchPage.
        if (intBeanSubscription != null) {
            intBeanSubscription.unsubscribe();
        }
        super.onDestroy();
        if (viewpager != null) {
            viewpager.removeAllViews();
            viewpager.setAdapter(null);
        }

        // viewpager is null after this, and switchPage checks for that before using it.
        viewpager = null;
        pagerAdapter = null;

    }


    private void switchPage(IntBean intBean) {
        // Value 2 closes the screen, while other values select that page; for example, the
        // IntBean(1) that VideoFanActivity posts brings PersonalHomeFragment to the front.
        if (intBean.getValue() == 2) {
            finishActivity();

        } else {
            if (null != viewpager)
                viewpager.setCurrentItem(intBean.getValue());

        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }


    @Override
    public void onSuccess(VideoUserInfoEntivity result) {

    }


    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }


    @Override
    public void onClick(View v) {
    }
}
