/*
 * Shows a grid of videos for whatever query string it is given, loaded through MyVideoPresenter.
 * The query arrives either as any String posted on RxBus or through a direct updateData call. Both
 * paths store it in the one-slot queries array and load page 1 in replace mode. Load-more pages
 * onward from pageNo with the same query, and onSuccess and onError keep the adapter and pageNo in
 * step with each answer.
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
import com.yx.talk.R;
import com.yx.talk.R2;
import com.yx.talk.contract.VideoListView;
import com.yx.talk.presenter.MyVideoPresenter;
import com.yx.talk.view.adapters.WorkAdapter;

import rx.Subscription;

public class WorkFragment extends BaseMvpVideoFragment<MyVideoPresenter> implements VideoListView {

    @BindView(R2.id.recycAll)
    RecyclerView recyclerView;
    private WorkAdapter workAdapter;
    @BindView(R2.id.refresh)
    PullToRefreshLayout refresh;

    /**
     * 0 until the first query, 1 after each reload, then one higher per load-more.
     */
    private int pageNo = 0;
    /**
     * A final one-slot array, so the RxBus lambda, the refresh listener and updateData all read
     * and write the same query. It holds null until a query arrives.
     */
    private final String[] queries = new String[1];
    private Subscription querySubscription;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_video;
    }



    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


    private void onQueryChanged(final String[] str, String mFlagBean) {
        str[0] = mFlagBean;
        pageNo = 1;
        loadData(str[0], 1, 1);

    }

    private void loadData(String userId, int pageNo, int mode) {
        mPresenter.loadMyVideos(userId, pageNo + "", mode);
    }


    @Override
    protected void init() {
        mPresenter = new MyVideoPresenter();
        mPresenter.attachView(this);
        // Subscribes to every String on the bus rather than a dedicated event type, so any String
        // posted there reloads this grid.
        querySubscription = RxBus.getInstance()
                .toObservable(String.class)
                .subscribe(query -> onQueryChanged(queries, query));


        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        workAdapter = new WorkAdapter(getActivity());
        recyclerView.setAdapter(workAdapter);
        refresh.setPullDownEnable(false);

        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // Increased before the request. The result comes back as mode 0, which appends.
                pageNo++;
                loadData(queries[0], pageNo, 0);
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                loadData(queries[0], pageNo, 1);
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (querySubscription != null) {
            // init subscribes again each time it runs, so the old subscription is closed with the
            // view.
            querySubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
        refresh.stopLoading();
        // The floor here is 0. A failed load at page 1 leaves pageNo at 0, and the next load-more
        // asks for page 1 again. Example: page 3 fails, pageNo returns to 2, and the next
        // load-more retries page 3.
        if (pageNo > 0) pageNo--;
    }

    @Override
    public void onSuccess(SmallVideoEntivity entivity, int type) {
        // Mode 0 adds the next page under the list and tolerates a null list; mode 1 replaces it.
        switch (type) {
            case 0:
                refresh.stopLoading();
                if(entivity.getList()!=null) workAdapter.getDatas().addAll(entivity.getList());
                workAdapter.notifyDataSetChanged();
                break;
            case 1:
                refresh.stopLoading();
                workAdapter.setDatas(entivity.getList());
                workAdapter.notifyDataSetChanged();
                break;
        }
    }

    //更新数据
    public void updateData(String query) {
        // Same effect as an RxBus String, for callers that hold a reference to the fragment.
        queries[0] = query;
        pageNo = 1;
        loadData(query, 1, 1);
    }
}
