/*
 * Lists the current user's fans page by page and lets the user pick one. VideoFanPresenter.getFans
 * answers in onSuccess with a mode flag, where 1 replaces the list and 0 appends. page tracks the
 * last page requested and is moved back in onError after a failed load more. Tapping a fan posts a
 * NameBean and then IntBean(1) on RxBus and closes the screen, and VideoActivity turns that
 * IntBean into a switch to its page 1.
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
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.base.baselib.utils.RxBus;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.VideoFollowsView;
import com.yx.talk.presenter.VideoFanPresenter;
import com.yx.talk.view.activitys.video.bean.IntBean;
import com.yx.talk.view.activitys.video.bean.NameBean;
import com.yx.talk.view.adapters.VideoFollowsAdapter;

public class VideoFanActivity extends BaseMvpActivity<VideoFanPresenter> implements VideoFollowsView {


    @Override
    @OnClick(R.id.pre_v_back)
    public void onClick(View v) {
        finishActivity();
    }

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.rec_list)
    RecyclerView recList;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;

    VideoFollowsAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_fans;
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


    /**
     * Last page requested: it starts at 1, is raised by load more and is reset by refresh.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {

        mPresenter = new VideoFanPresenter();
        mPresenter.attachView(this);

        preTvTitle.setText("粉丝");
        recList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VideoFollowsAdapter(this, null);
        recList.setAdapter(mAdapter);

        refresh.autoRefresh();
        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the request and moved back in onError if the request
                // fails, so a failed load of page 3 leaves page at 2.
                page++;
                loadData(page, 0);
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadData(page, 1);
            }
        });


        //点击事件

        mAdapter.setItemListener(new VideoFollowsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoFollowsEntivity.ListBean item) {
                selectFan(item);
            }
        });
    }

    private void selectFan(VideoFollowsEntivity.ListBean bean) {
        // The fan's id is sent as a string along with the head URL and name, and the page switch
        // is posted after it, both before the screen closes.
        RxBus.getInstance().post(new NameBean(bean.getFId() + "", bean.getFHeadUrl(), bean.getFName()));
        RxBus.getInstance().post(new IntBean(1));
        finishActivity();
    }

    /**
     * i is the page number, and the parameter page is the mode flag echoed back to onSuccess as
     * what: 1 replaces the list and 0 appends. It hides the field of the same name inside this
     * method.
     */
    private void loadData(int i, int page) {


        mPresenter.getFans(ChatUtils.getCurrentUserId(), i + "", page);

    }


    @Override
    public void onSuccess(VideoFollowsEntivity body, int what) {

        // Any other what value changes nothing, not even the loading indicator.
        switch (what) {
            case 0:
                refresh.stopLoading();
                mAdapter.getDatas().addAll(body.getList());
                mAdapter.notifyDataSetChanged();
                break;
            case 1:

                refresh.stopLoading();
                mAdapter.setDatas(body.getList());
                mAdapter.notifyDataSetChanged();

                break;
        }


    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void onError(ApiException e) {
        refresh.stopLoading();
        // This only undoes a load more; at page 1 nothing is moved back.
        if (page > 1) {
            page--;
        }
        ToastUtils(e.getDisplayMessage());
    }
}
