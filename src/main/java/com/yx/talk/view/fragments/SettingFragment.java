/*
 * Shows the settings list and links its gestures to the host's bottom bar. Pulling the refresh
 * header opens PhoneActivity with a custom animation and ends the refresh at once, so the list
 * itself is not reloaded. Scrolling down or pulling the footer calls changeBottomviewUI(0) on the
 * host, and scrolling up or pulling the header calls changeBottomviewUI(1), so the host must be a
 * MainActivity. initData runs from initView and again on every onResume, rebuilding the adapter
 * and listeners each time.
 */
package com.yx.talk.view.fragments;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.utils.IdTextPair;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.yx.talk.R;
import com.yx.talk.sms.activitys.SmsSettingActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.user.PhoneActivity;
import com.yx.talk.view.adapters.SettingAdapter;
import com.yx.talk.widgets.widget.PhoneHead;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class SettingFragment extends BaseFragment {

    private SettingAdapter mAdapter;
    @BindView(R.id.recy_layout)
    RecyclerView recyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private float x;
    /**
     * Kept across initData calls so the previous listener can be removed before a new one is
     * added; otherwise every resume would stack another listener.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(View view)
    {
        initData();
    }
    private void initData() {
        recyLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SettingAdapter(getActivity());
        recyLayout.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // makeCustomAnimation takes the two raw values as the enter and exit animation
                // resources.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(getActivity(), 2130772045,
                        2130772047);
                ContextCompat.startActivity(getContext(), new Intent(getContext(), PhoneActivity.class), options.toBundle());
                // Ends the refresh right after launching, so the header does not stay in its
                // refreshing state.
                SettingFragment.this.refreshLayout.finishRefresh();//结束下啦
            }
        });
        refreshLayout.setRefreshHeader(new PhoneHead(getContext()));
        refreshLayout.setHeaderHeight(50f);

        if (mScrollListener != null) {
            recyLayout.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Any downward content scroll (dy > 0) sends 0, and an upward scroll of more than
                // 1 pixel sends 1. A dy of 0 or -1 leaves the bar alone.
                if (dy > 0) {
                    ((MainActivity) getActivity()).changeBottomviewUI(0);
                } else if (dy < -1) {
                    ((MainActivity) getActivity()).changeBottomviewUI(1);
                }
            }
        };
        recyLayout.addOnScrollListener(mScrollListener);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(@NonNull RefreshHeader refreshFooter, float percent, int offset, int footerHeight, int maxDragHeight) {
                super.onHeaderPulling(refreshFooter, percent, offset, footerHeight, maxDragHeight);
                ((MainActivity) getActivity()).changeBottomviewUI(1);
            }

            @Override
            public void onFooterPulling(@NonNull RefreshFooter refreshHeader, float percent, int offset, int headerHeight, int maxDragHeight) {
                super.onFooterPulling(refreshHeader, percent, offset, headerHeight, maxDragHeight);
                ((MainActivity) getActivity()).changeBottomviewUI(0);
            }
        });

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs initData again, replacing the adapter with a new SettingAdapter and re-registering
        // the refresh and scroll listeners each time the fragment resumes.
        initData();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 opens SmsSettingActivity regardless of the result code or the returned
        // data.
        if (requestCode == 1000) {
            startActivity(getActivity(), SmsSettingActivity.class);
        }
    }
    /**
     * Receives IdTextPair posts on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAA(IdTextPair aa){

        switch (aa.getId()){
            case 0:
                break;
            case 1:
                break;

        }


    }


}
