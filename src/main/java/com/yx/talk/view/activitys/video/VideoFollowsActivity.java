/*
 * Shows the current user's follow list in a pull-to-refresh list and lets the user pick one entry.
 * Each fetch goes through the presenter with a page number and a type flag, and the presenter
 * hands that same type back to onFollowsSuccess. Type 1 (refresh) replaces the list and type 0
 * (load-more) appends to it. The shared page counter is moved forward before a load-more and moved
 * back in onError. Picking an entry posts a NameBean and an IntBean(1) on RxBus, then closes the
 * screen.
 */
package com.yx.talk.view.activitys.video;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.VideoFollowsEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.RxBus;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.VideoFollowsListView;
import com.yx.talk.presenter.VideoFollowsPresenter;
import com.yx.talk.view.activitys.video.bean.IntBean;
import com.yx.talk.view.activitys.video.bean.NameBean;
import com.yx.talk.view.adapters.VideoFollowsAdapter;

public class VideoFollowsActivity extends BaseMvpActivity<VideoFollowsPresenter> implements VideoFollowsListView {
    @BindView(R.id.rec_list)
    RecyclerView recList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    private VideoFollowsAdapter mAdapter;
    /**
     * A 1-based page counter shared by the refresh listener and onError. Example: a load-more from
     * page 2 asks for page 3; if that request fails, page drops back to 2, so the next load-more
     * asks for page 3 again.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_follows;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before any loadData call, because loadData calls it directly.
        mPresenter = new VideoFollowsPresenter();
        mPresenter.attachView(this);

        preTvTitle.setText("关注");

        recList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first type 1 result fills it through setDatas.
        mAdapter = new VideoFollowsAdapter(this, null);
        recList.setAdapter(mAdapter);

        refresh.autoRefresh();
        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // Load-more moves to the next page and asks for type 0. onFollowsSuccess
                // appends type 0 results to the current list.
                page++;
                loadData(page, 0);
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh goes back to page 1 and asks for type 1. onFollowsSuccess uses type 1
                // results to replace the whole list.
                page = 1;
                loadData(page, 1);
            }
        });

        mAdapter.setItemListener(this::selectFollow);
    }

    private void selectFollow(VideoFollowsEntivity.ListBean bean) {
        // The numeric id is turned into a string by concatenation. The second post with value 1
        // follows right after the name data, so subscribers get them in that order.
        RxBus.getInstance().post(new NameBean(bean.getFId() + "", bean.getFHeadUrl(), bean.getFName()));
        RxBus.getInstance().post(new IntBean(1));
        finishActivity();
    }

    private void loadData(int page, int type) {
        // The type is passed through unchanged so the success callback can tell a refresh result
        // from a load-more result.
        mPresenter.getFollows(ChatUtils.getCurrentUserId(), page + "", type);
    }

    @Override
    @OnClick({R.id.pre_v_back})
    public void onClick(View view) {
        finishActivity();
    }

    @Override
    public void onError(ApiException e) {
        refresh.stopLoading();
        // Only a load-more can leave page above 1, so this undoes that step; a failed refresh
        // keeps page at 1.
        if (page > 1) {
            page--;
        }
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

    @Override
    public void onFollowsSuccess(VideoFollowsEntivity entivity, int type) {
        // Only types 0 and 1 are handled; any other value leaves the list and the loading
        // indicator as they are.
        switch (type) {
            case 0:
                refresh.stopLoading();
                mAdapter.getDatas().addAll(entivity.getList());
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                refresh.stopLoading();
                mAdapter.setDatas(entivity.getList());
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
