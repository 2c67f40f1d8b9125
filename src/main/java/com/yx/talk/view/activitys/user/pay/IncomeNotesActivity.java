/*
 * Lists the current user's ad-income records in pages of ten and loads the next page when the list
 * scrolls to its end. page is the next page to request. getAdUserProfits sends it, replaces the
 * adapter data when it is 1 and appends otherwise, then either advances page or tells the adapter
 * there is no more. The title bar's ok text becomes a button that opens ADBalanceWithDraw.
 */
package com.yx.talk.view.activitys.user.pay;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.AdUserProfits;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.IncomeNotesAdapter;

/**
 * 广告收益
 * 收益记录
 *
 */
public class IncomeNotesActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.recy_layout)
    RecyclerView recyLayout;
    @BindView(R.id.ok)
    TextView ok;
    private IncomeNotesAdapter notesAdapter;
    /**
     * One-based index of the next page to request; it advances only after a successful load that
     * leaves more records.
     */
    private int page = 1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_income_notes;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("收益记录");
        ok.setVisibility(View.VISIBLE);
        ok.setText("收益提现");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ADBalanceWithDraw.class);
            }
        });

        notesAdapter = new IncomeNotesAdapter();
        recyLayout.setLayoutManager(new LinearLayoutManager(this));
        recyLayout.setAdapter(notesAdapter);

        notesAdapter.setEnableLoadMore(true);
        notesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The adapter calls this when the list scrolls near its end; it requests whatever
                // page currently holds.
                getAdUserProfits();
            }
        }, recyLayout);
        getAdUserProfits();
    }

    @OnClick(R.id.pre_v_back)
    public void onViewClicked() {
        finishActivity();
    }

    private void getAdUserProfits() {
        // The page size "10" sent here must match the 10 in the page*10 check below, or pages will
        // be skipped or repeated.
        YunxinService.getInstance().getAdUserProfits(ChatUtils.getCurrentUserId(), page + "", "10")
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<AdUserProfits>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // page is left unchanged, so retrying from the load-more view requests the
                        // same page again.
                        notesAdapter.loadMoreFail();
                    }

                    @Override
                    protected void onSuccess(AdUserProfits s) {
                        if (page == 1) {
                            notesAdapter.setNewData(s.getData());
                        } else {
                            notesAdapter.addData(s.getData());
                        }

                        // More records remain while those shown so far (page*10) are fewer than
                        // the total. With a count of 25, pages 1 and 2 advance; page 3 gives 30 >=
                        // 25 and ends loading.
                        if (page * 10 < s.getCount()) {
                            page++;
                            notesAdapter.loadMoreComplete();
                        } else {
                            notesAdapter.loadMoreEnd();
                        }
                    }
                });
    }

}
