/*
 * Shows two child pages, a user-info page and a recommendation feed, in a ViewPager linked to a
 * tab bar, and opens on the second page. Each page change is written to the static curPage and
 * posted on RxBus as a FlagBean, which is true only for index 1. When a result comes back with
 * RESULT_OK under SEND_VIDEO, its extras and the current user's id, name and avatar are passed to
 * the presenter's releaseVideo. init creates and attaches the presenter before building the tabs.
 * The presenter's loading and error callbacks are shown as a dialog and a toast.
 */
package com.yx.talk.view.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.base.baselib.base.BaseMvpVideoFragment;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RxBus;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.contract.LoadingErrorView;
import com.yx.talk.presenter.VideoReleasePresenter;
import com.yx.talk.view.activitys.video.SendCircleActivity;
import com.yx.talk.view.activitys.video.bean.FlagBean;
import com.yx.talk.view.activitys.video.bean.IntBean;
import com.yx.talk.view.adapters.CommPagerAdapter;

import java.util.ArrayList;

public class MainFragment extends BaseMvpVideoFragment<VideoReleasePresenter> implements LoadingErrorView {


    /**
     * Request code checked in onActivityResult; a result under any other code is ignored.
     */
    public static final int SEND_VIDEO = 1000;
    @BindView(R.id.preV_back)
    View preVBack;
    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.right)
    TextView right;
    /**
     * Static, so every instance shares it. It starts at 1 to match the tab selected in
     * setFragments and is overwritten on each page selection.
     */
    public static int curPage = 1;
    /**
     * Order is fixed by setFragments and must match tabString: index 0 is the user-info page and
     * index 1 is the recommendation page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private RecommendFragment recommendFragment;


    private CommPagerAdapter pagerAdapter;
    /**
     * Tab label i belongs to page i. setFragments may replace the second label before the adapter
     * is built.
     */
    private String[] tabString = {"我的", "推荐"};
    private VideoUserInfoFragment userInfoFragment;
    private String content;
    private String images;
    private String mvediourl;
    private String lat;
    private String lut;
    private String addr;
    private int sync;

    private void setFragments() {
        userInfoFragment = new VideoUserInfoFragment();
        recommendFragment = new RecommendFragment(false, null);
        fragments.add(userInfoFragment);
        fragments.add(recommendFragment);
        //添加Tab选项
        XTabLayout.Tab tab1 = tabTitle.newTab();
        tab1.setText(tabString[0]);
        tabTitle.addTab(tab1);

        // The stored flag defaults to true. If it is stored as false, the second tab is labelled
        // "视频". If the stored value is not a Boolean, the cast throws, and the catch leaves the
        // original label in place.
        try {
            if (!(boolean) SpUtils.get(getContext(), "dingxiangts", true)) {
                tabString[1] = "视频";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The second tab is added only after its label has been decided, so the tab shows the
        // final text.
        XTabLayout.Tab tab2 = tabTitle.newTab();
        tab2.setText(tabString[1]);
        tabTitle.addTab(tab2);


        // The adapter gets the same tabString array, so its page titles include any relabelling
        // done above.
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, tabString);
        viewpager.setAdapter(pagerAdapter);
        // Links the tab bar and the pager so that selecting in either one moves the other.
        tabTitle.setupWithViewPager(viewpager);


        // Starts on the recommendation page, index 1, matching curPage's initial value. The page
        // listener is registered afterwards, so this first selection posts no FlagBean.
        tabTitle.getTabAt(1).select();

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to index 0 sets curPage to 0 and posts FlagBean(false);
                // returning to index 1 posts FlagBean(true).
                curPage = position;
                if (position == 1) {
                    RxBus.getInstance().post(new FlagBean(true));
                } else {
                    RxBus.getInstance().post(new FlagBean(false));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main_video;
    }

    @Override
    protected void init() {
        // The presenter must be attached before any request, so it is set up ahead of the tabs.
        mPresenter = new VideoReleasePresenter();
        mPresenter.attachView(this);
        setFragments();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through without any request.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SEND_VIDEO:
                    // Any missing string extra comes back as null and is passed on as it is; sync
                    // defaults to 1 when absent.
                    content = data.getStringExtra("content");
                    images = data.getStringExtra("images");
                    addr = data.getStringExtra("addr");
                    lat = data.getStringExtra("lat");
                    lut = data.getStringExtra("lut");
                    mvediourl = data.getStringExtra("mvediourl");
                    sync = data.getIntExtra("sync", 1);

                    // The sender's id, name and avatar are read from ChatUtils at call time, not
                    // taken from the result Intent.
                    mPresenter.releaseVideo(content, images, mvediourl, ChatUtils.getCurrentUserId(), ChatUtils.getCurrentUser().getName(), ChatUtils.getCurrentUser().getHeadUrl(),
                            lat, lut, addr, sync);

                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.preV_back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preV_back:
                // Posts IntBean(2) on the bus; whatever handles navigation does so through its own
                // subscription.
                RxBus.getInstance().post(new IntBean(2));
                break;
            case R.id.right:
                // Opens SendCircleActivity with 4 and two empty strings.
                SendCircleActivity.start(getActivity(), 4, "", "");
                break;
        }
    }

    /**
     * Shows the shared loading dialog attached to the host activity; hideLoading dismisses it
     * through the same manager.
     */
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
    public void onPause() {
        super.onPause();
    }
}
