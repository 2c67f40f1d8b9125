/*
 * Paged list of the user's suggestions, fetched with page size 10 into a RecyclerView inside a
 * pull-to-refresh layout. pageNum is the only paging state: onResume and pull-to-refresh reset it
 * to 1, load-more increments it, and getData() reads it to choose between replacing and appending
 * rows. It rolls pageNum back when a request fails. Tapping an item's child view either opens
 * ReliableSuggestActivity with the item as an extra, or deletes it on the server and then removes
 * the row. The "ok" title button opens the same activity with no extra.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableFeedbackBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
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

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class ReliableSuggestListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.rcv_feed_back)
    RecyclerView rcvFeedBack;
    @BindView(R.id.mSmartLayout)
    SmartRefreshLayout mSmartLayout;

    private ReliableFeedBackListAdapter adapter;
    /**
     * One-based page to request next. It is shared by the refresh, load-more and onResume paths,
     * and getData() may decrement it when a page fails or comes back empty.
     */
    private int pageNum = 1;


    /**
     * The server call takes the item id as a string. The row is removed only in onSuccess, using
     * the position captured at click time. The subscription is disposed on ON_DESTROY, so a reply
     * after the activity is gone is dropped.
     */
    private void delItem(int position) {
        YunxinService.getInstance().delReliableSuggest(adapter.getItem(position).getId() + "").compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException ex) {
                ToastUtils2.show(ex.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ValidateEntivity data) {
                ToastUtils2.show(data.getInfo());
                adapter.remove(position);
            }
        });
    }


    private void getData() {
        // Requests pageNum with 10 rows per page on the schedulers RxSchedulers supplies;
        // AutoDispose ends it at ON_DESTROY.
        YunxinService.getInstance().getReliableSuggestList(pageNum, 10).compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<CommonListBean<List<ReliableFeedbackBean>>>() {

            @Override
            protected void onApiError(ApiException ex) {
                ToastUtils2.show(ex.getDisplayMessage());
                mSmartLayout.finishRefresh();
                mSmartLayout.finishLoadmore();
                // Undoes the load-more increment so the same page is asked for again, e.g. a
                // failed page 3 sets pageNum back to 2 and the next load-more retries 3.
                if (pageNum > 1) pageNum--;
            }

            @Override
            protected void onSuccess(CommonListBean<List<ReliableFeedbackBean>> data) {
                // Page 1 replaces the list: old rows are cleared before new ones are appended. The
                // refresh spinner is stopped and any earlier "no more data" state is reset so
                // load-more works again.
                if (pageNum == 1) {
                    adapter.getData().clear();
                    mSmartLayout.finishRefresh();
                    mSmartLayout.resetNoMoreData();
                }
                if (data != null) {
                    // Load-more stays enabled while getPageNo() is below getTotal(), e.g. 2 of 5.
                    // At 5 of 5 the footer switches to "no more data".
                    if (data.getPageNo() < data.getTotal()) {
                        mSmartLayout.finishLoadmore();
                    } else {
                        mSmartLayout.finishLoadmoreWithNoMoreData();
                    }
                    if (data.getList() != null) {
                        adapter.addData(data.getList());
                    } else {
                        // A later page with no list rolls pageNum back. On page 1 the rows were
                        // already cleared above, so notifyDataSetChanged shows the empty list.
                        if (pageNum > 1) pageNum--;
                        else
                            adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter is created here, before the refresh listener and before onResume can call
        // getData(), which uses it.
        adapter = new ReliableFeedBackListAdapter();
        preTvTitle.setText("建议列表");
        ok.setVisibility(View.VISIBLE);
        ok.setText("建议");
        rcvFeedBack.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcvFeedBack.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Load-more advances the page and appends; refresh restarts at page 1 and replaces the
        // rows.
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getData();
            }
        });
    }

    /**
     * The back view closes the screen. "ok" opens ReliableSuggestActivity without a "FeedBackItem"
     * extra, unlike an item click, which passes the row.
     */
    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                startActivity(new Intent(this, ReliableSuggestActivity.class));
                overridePendingTransition(R.anim.common_anim_activity_right_in, R.anim.common_anim_activity_left_out);
                break;
        }
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case 2131298201:
                try {

                    ReliableFeedbackBean item = (ReliableFeedbackBean) adapter.getItem(position);
                    startActivity(new Intent(ReliableSuggestListActivity.this, ReliableSuggestActivity.class).putExtra("FeedBackItem", item));
                    overridePendingTransition(R.anim.common_anim_activity_right_in, R.anim.common_anim_activity_left_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Deletes through the server first; the row disappears only after the server answers
            // with success.
            case R.id.txt_delete:

                try {
                    delItem(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNum=1;
        getData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_suggest_list;
    }
}
