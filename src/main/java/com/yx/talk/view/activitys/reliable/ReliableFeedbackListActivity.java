/*
 * Loads the list ten rows at a time from YunxinService, with pageNum as the only paging state.
 * onResume, the refresh and load-more listener, and the response handlers all share it. A first
 * page replaces the rows and later pages append them. A failed or empty later page steps pageNum
 * back, so the next load-more asks for that same page again. A delete calls the service and then
 * removes the row it finds by identity, not by the clicked position.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableFeedbackBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ToastUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableFeedBackListAdapter;

import java.util.List;

/**
 * Pages through the user's complaints (投诉举报), ten a page; "投诉" opens a new complaint, a row
 * opens it in ReliableFeedbackActivity and its delete button removes it. The complaint twin of
 * ReliableSuggestListActivity, on the same layout.
 */
public class ReliableFeedbackListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Holds the refresh and load-more spinners that every response path has to finish.
     */
    private SmartRefreshLayout mSmartLayout;
    private ReliableFeedBackListAdapter adapter;
    /** One-based page number; refresh and onResume reset it to 1, load-more advances it. */
    private int pageNum = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_suggest_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.pre_tv_title)).setText("投诉列表");
        TextView ok = findViewById(R.id.ok);
        ok.setVisibility(View.VISIBLE);
        ok.setText("投诉");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReliableFeedbackListActivity.this, ReliableFeedbackActivity.class));
            }
        });
        findViewById(R.id.pre_v_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        adapter = new ReliableFeedBackListAdapter();
        RecyclerView rcvFeedBack = findViewById(R.id.rcv_feed_back);
        rcvFeedBack.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvFeedBack.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        mSmartLayout = findViewById(R.id.mSmartLayout);
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number goes up before the fetch; onApiError, or a response with no
                // list, steps it back.
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh starts again from page 1, which clears the rows when the
                // response arrives.
                pageNum = 1;
                getData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is refetched from page 1 on every resume, including the first start and each
        // return from ReliableFeedbackActivity. Any pages loaded beyond the first are replaced.
        pageNum = 1;
        getData();
    }

    private void getData() {
        // Asks for page pageNum with ten rows. The callbacks stop once the activity reaches
        // ON_DESTROY.
        YunxinService.getInstance().getReliableFeedbackList(pageNum, 10).compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<CommonListBean<List<ReliableFeedbackBean>>>() {
            @Override
            protected void onApiError(ApiException ex) {
                ToastUtils2.show(ex.getDisplayMessage());
                // A failed later page steps back so that the next load-more requests it again;
                // page 1 stays at 1.
                if (pageNum > 1) {
                    pageNum--;
                }
                // Both finish calls are made because the code does not track which spinner,
                // refresh or load-more, is running.
                mSmartLayout.finishRefresh();
                mSmartLayout.finishLoadmore();
            }

            @Override
            protected void onSuccess(CommonListBean<List<ReliableFeedbackBean>> data) {
                // A first page clears the old rows and re-enables load-more, which an earlier last
                // page may have turned off.
                if (pageNum == 1) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    mSmartLayout.finishRefresh();
                    mSmartLayout.resetNoMoreData();
                }
                if (data != null) {
                    // Load-more stays open while pageNo is below total. For example, pageNo 2 with
                    // total 3 keeps it open, while pageNo 3 with total 3 ends it. This treats
                    // total as a page count.
                    if (data.getPageNo() < data.getTotal()) {
                        mSmartLayout.finishLoadmore();
                    } else {
                        mSmartLayout.finishLoadmoreWithNoMoreData();
                    }
                    if (data.getList() != null) {
                        adapter.addData(data.getList());
                    } else if (pageNum > 1) {
                        pageNum--;
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * The item is read at tap time and kept as final, so the callback still has it after the list
     * changes.
     */
    private void delItem(final int position) {
        final ReliableFeedbackBean item = adapter.getItem(position);
        YunxinService.getInstance().delReliableFeedback(item.getId()).compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException ex) {
                ToastUtils2.show(ex.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ValidateEntivity data) {
                ToastUtils2.show(data.getInfo());
                // After the call returns, the row is looked up again by identity, since a refresh
                // may have moved or cleared it. If it is no longer there (index -1), nothing is
                // removed.
                int index = adapter.getData().indexOf(item);
                if (index >= 0) {
                    adapter.remove(index);
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case 2131298201:
                ReliableFeedbackBean item = (ReliableFeedbackBean) adapter.getItem(position);
                startActivity(new Intent(this, ReliableFeedbackActivity.class).putExtra("FeedBackItem", item));
                break;
            case R.id.txt_delete:
                delItem(position);
                break;
        }
    }
}
