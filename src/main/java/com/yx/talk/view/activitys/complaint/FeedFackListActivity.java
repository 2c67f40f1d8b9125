/*
 * Lists feedback entries in a pull-to-refresh RecyclerView and opens the detail or new-entry
 * screen. A refresh resets the page counter to 1 and a load-more advances it, and both hand the
 * page to initLoad. Tapping an entry starts FeedFackResultsActivity with the entry under "bean",
 * and the header's "ok" button starts FeedFackActivity as a feedback entry.
 */
package com.yx.talk.view.activitys.complaint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.FeedbackView;
import com.yx.talk.presenter.FeedBackPresenter;
import com.yx.talk.entivity.FeedFackListEntivity;
import com.yx.talk.view.adapters.FeedFackListAdapter;

/**
 * 反馈建议
 */
public class FeedFackListActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedbackView {
    @BindView(R.id.preVBack)
    View preVBack;
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private FeedFackListAdapter mAdapter;
    /**
     * Page number for paging; 1 after a refresh and one higher for each load-more.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.ac_feedfacklist;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("投诉建议");
        ok.setText("发布");

        ok.setVisibility(View.VISIBLE);

        mPresenter = new FeedBackPresenter();
        mPresenter.attachView(this);

        // Starts a refresh once the screen opens, so the list is requested without a pull.
        refresh.autoRefresh();
        refresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advances before loading, so the first load-more after a refresh asks for page 2.
                page = page + 1;
                initLoad(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from page 1.
                page = 1;
                initLoad(page);
            }
        });
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));

        mAdapter = new FeedFackListAdapter(this);
        recylerview.setLayoutManager(new LinearLayoutManager(this));
        recylerview.setAdapter(mAdapter);
        mAdapter.setListener(new FeedFackListAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int postion, FeedFackListEntivity.ListBean bean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                // FeedFackResultsActivity reads this entry back under the same "bean" key.
                startActivity(FeedFackResultsActivity.class, bundle);
            }

            @Override
            public void onDeleteClick(int postion, FeedFackListEntivity.ListBean bean) {

            }
        });
    }

    /**
     * Receives the page to request; both refresh callbacks call it with the updated counter.
     */
    private void initLoad(int page) {
    }

    @Override
    @OnClick({R.id.preVBack, R.id.ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preVBack:
                finishActivity();
                break;
            case R.id.ok:
                // Type "0" makes FeedFackActivity show the feedback title in input mode.
                Bundle bundle = new Bundle();
                bundle.putString("type", "0");
                startActivity(FeedFackActivity.class, bundle);

                break;
        }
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
    public void onError(ApiException error) {
        // Ends both the refresh and the load-more indicators on any error, so neither keeps
        // spinning.
        refresh.finishRefresh();
        refresh.finishLoadmore();
    }

    @Override
    public void queryReportSuccess(FeedBackListEntivity entivity, int mCurrentCounter) {

    }

    @Override
    public void delSuggestSuccess(ValidateEntivity bean, int postion) {

    }

    @Override
    public void onGetSuggestSuccess(FeedBackListEntivity entivity, int mCurrentCounter) {

    }
}
