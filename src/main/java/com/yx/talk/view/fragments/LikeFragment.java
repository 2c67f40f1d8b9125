/*
 * Shows liked videos in a three-column grid, loaded page by page through LikePresenter. A search
 * string, from RxBus or updateData, resets to page 1 and replaces the grid; load-more asks for the
 * next page of the same query and appends it. pageNo and query[0] are the shared state every load
 * reads, and the type passed back to onSuccess picks replace or append.
 */
package com.yx.talk.view.fragments;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.base.BaseMvpVideoFragment;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.base.baselib.utils.RxBus;
import com.yx.talk.contract.PraiseVideoView;
import com.yx.talk.presenter.LikePresenter;
import com.yx.talk.view.adapters.WorkAdapter;

import rx.Subscription;

import com.yx.talk.R;

public class LikeFragment extends BaseMvpVideoFragment<LikePresenter> implements PraiseVideoView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    private WorkAdapter workAdapter;
    /**
     * Pages start at 1. Refresh, a new query and updateData reset to 1, and load-more adds one.
     */
    private int pageNo = 1;
    /**
     * One-slot array holding the current query; the RxBus lambda writes query[0] and the refresh
     * listener reads it.
     */
    private final String[] query = new String[1];
    private Subscription querySubscription;

    /**
     * loadType comes back as the type in onSuccess: 1 replaces the grid, 0 appends to it.
     */
    private void loadData(String query, int pageNum, int loadType) {
        mPresenter.loadPraiseVideos(query, pageNum + "", loadType);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_like;
    }

    @Override
    protected void init() {
        mPresenter = new LikePresenter();
        mPresenter.attachView(this);
        // Every String posted on RxBus becomes the new query; the subscription is dropped in
        // onDestroyView.
        querySubscription = RxBus.getInstance().toObservable(String.class).subscribe(s -> setQueryAndLoad(query, s));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        workAdapter = new WorkAdapter(getActivity());
        recyclerView.setAdapter(workAdapter);
        // Pull-down is turned off; loads come from load-more, query strings and updateData.
        refresh.setPullDownEnable(false);
        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; onError lowers it again on failure.
                pageNo++;
                loadData(query[0], pageNo, 0);
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                loadData(query[0], pageNo, 1);
            }
        });

    }

    private void setQueryAndLoad(String[] query, String queryStr) {
        query[0] = queryStr;
        pageNo = 1;
        loadData(queryStr, 1, 1);
    }


    @Override
    public void onDestroyView() {
        if (querySubscription != null) {
            // Unsubscribed before super so no query string reaches this fragment after its view is
            // gone.
            querySubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {

    }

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
        refresh.stopLoading();
        // Undoes the load-more increment: after a failed request for page 3, pageNo is back to 2
        // and the next load-more asks for 3 again. The check keeps it from going below 0.
        if (pageNo > 0) pageNo--;
    }

    @Override
    public void onSuccess(SmallVideoEntivity entivity, int type) {
        switch (type) {
            case 0:
                refresh.stopLoading();
                // Type 0 adds the next page under the grid; a null list adds nothing.
                if (null != entivity.getList()) {
                    workAdapter.getDatas().addAll(entivity.getList());
                }
                workAdapter.notifyDataSetChanged();
                break;
            case 1:
                refresh.stopLoading();
                // Type 1 replaces the whole grid with the first page.
                workAdapter.setDatas(entivity.getList());
                workAdapter.notifyDataSetChanged();
                break;
        }
    }


    public void updateData(String query) {
        // Replaces the grid with page 1 of this query; load-more follows from there.
        this.query[0] = query;
        pageNo = 1;
        loadData(query, 1, 1);
    }
}
