/*
 * Hosts the pages for sending red packets to a destination id and fetches the current user's
 * balance through a presenter. The intent's type extra picks the setup: 0 shows one page with the
 * tab strip hidden, and 1 shows two tabbed pages. Each page receives the destination id in its
 * arguments. The balance request goes out at the end of initView. Its string result is stored in
 * balance and posted on the default EventBus, while a failure only shows a toast.
 */
package com.yx.talk.view.activitys.chat;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.EventMessage;
import com.base.baselib.utils.LoadingDialogManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.StringResultView;
import com.yx.talk.presenter.SendRedPacketSelectPresenter;
import com.yx.talk.view.adapters.MyPagerAdapter;
import com.yx.talk.view.fragments.SendRedGroupPSQFragment;
import com.yx.talk.view.fragments.SendRedGroupPTFragment;
import com.yx.talk.view.fragments.SendRedPTFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SendRedPacketSelectActivity extends BaseMvpActivity<SendRedPacketSelectPresenter> implements StringResultView, OnTabSelectListener {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    private MyPagerAdapter mAdapter;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private long destid;
    /**
     * 0 gives the single-page setup and 1 the two-tab setup. Other values add no pages and leave
     * mTitles null.
     */
    private int type = 0;

    @BindView(R.id.layout_hint)
    LinearLayout layoutHint;
    @BindView(R.id.layout_title_hint)
    LinearLayout layoutTitleHint;
    /**
     * Public so other code can read the last loaded balance; it stays 0 until onSuccess runs.
     */
    public double balance = 0;

    @Override
    public int getContentViewId() {
        return R.layout.activity_send_red_packet_select;
    }


    private void getMoney() {
        mPresenter.loadBalance(ChatUtils.getCurrentUserId());

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The presenter must be created and attached before getMoney runs, because getMoney calls
        // into it.
        mPresenter = new SendRedPacketSelectPresenter();

        mPresenter.attachView(this);

        //获取类型
        destid = getIntent().getLongExtra("destid", 0);
        type = getIntent().getIntExtra("type", 0);

        // One Bundle holding destid serves as the arguments for every page.
        Bundle bundle = new Bundle();
        bundle.putLong("destid", destid);

        if (type == 0) {
            tl2.setVisibility(View.GONE);
            layoutHint.setVisibility(View.VISIBLE);
            layoutTitleHint.setVisibility(View.INVISIBLE);
            mTitles = new String[]{this.getResources().getString(R.string.appcontact_p2p)};
            Fragment fragment = new SendRedPTFragment();
            //设置参数
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        } else if (1 == type) {
            tl2.setVisibility(View.VISIBLE);
            layoutHint.setVisibility(View.GONE);
            layoutTitleHint.setVisibility(View.VISIBLE);
            mTitles = new String[]{this.getResources().getString(R.string.money_psq_hb), this.getResources().getString(R.string.appcontact_p2p)};
            Fragment fragment = new SendRedGroupPSQFragment();
            //设置参数
            fragment.setArguments(bundle);
            Fragment fragment1 = new SendRedGroupPTFragment();
            //设置参数
            fragment1.setArguments(bundle);
            mFragments.add(fragment);
            mFragments.add(fragment1);

        }

        bundle.putLong("type", type);

        // Titles and fragments are added in matching order, so each title labels the page at the
        // same index.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

        vp.setAdapter(mAdapter);

        tl2.setViewPager(vp);

        tl2.setOnTabSelectListener(this);


        getMoney();

    }







    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    //返回
    @Override
    @OnClick({R.id.pre_v_back})
    public void onClick(View view) {
        finishActivity();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(this.getResources().getString(R.string.chat_ktgm));
    }


    @Override
    public void onSuccess(String s) {

        // Double.parseDouble throws NumberFormatException if the result is not a numeric string.
        balance = Double.parseDouble(s);
        // Posts the raw balance text with code 9002 for any subscribers on the default bus.
        EventBus.getDefault().post(new EventMessage(9002, s, ""));
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
