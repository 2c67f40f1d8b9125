/*
 * Lists the videos a user has liked in a three-column grid. It waits for a TextBean on RxBus and
 * keeps the id in a one-slot array shared with the load-more listener. LikePresenter answers
 * through onSuccess in replace (1) or append (0) mode, or through onError, which rolls paging
 * back. It does not register with EventBus, so it has no delete dialog.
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
import com.yx.talk.contract.PraiseVideoView;
import com.yx.talk.presenter.LikePresenter;
import com.yx.talk.view.activitys.video.bean.TextBean;
import com.yx.talk.view.adapters.WorkAdapter;

import rx.Subscription;

public class VideoUserLikeFragmeent extends BaseMvpVideoFragment<LikePresenter> implements PraiseVideoView {


    @BindView(R2.id.recycAll)
    RecyclerView recyclerView;
    private WorkAdapter workAdapter;
    @BindView(R2.id.refresh)
    PullToRefreshLayout refresh;
    private Subscription userIdSubscription;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_hotvideo;
    }

    /**
     * Begins at 1. Each load-more raises it before the request, and a failed one lowers it back,
     * never below 1.
     */
    private int pageNo = 1;

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


    /**
     * Every TextBean resets paging, so an id posted again reloads page 1 and replaces the grid.
     */
    private void onUserIdEvent(final String[] str, TextBean mFlagBean) {
        str[0] = mFlagBean.getText();
        pageNo = 1;
        loadData(str[0], 1, 1);

    }

    private void loadData(String userId, int pageNo, int mode) {
        mPresenter.loadPraiseVideos(userId, pageNo + "", mode);
    }


    @Override
    protected void init() {
        mPresenter=new LikePresenter();
        mPresenter.attachView(this);
        // Stays null until the first TextBean. Until then, load-more sends a null id.
        final String[] userIds = new String[1];
        userIdSubscription = RxBus.getInstance()
                .toObservable(TextBean.class)
                .subscribe(mFlagBean ->    onUserIdEvent(userIds, mFlagBean));

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        workAdapter = new WorkAdapter(getActivity());
        recyclerView.setAdapter(workAdapter);
        refresh.setPullDownEnable(false);

        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                pageNo++;
                loadData(userIds[0], pageNo, 0);
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                loadData(userIds[0], pageNo, 1);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // init subscribes again each time it runs, so the old subscription is closed with the
        // view.
        if (userIdSubscription != null) {
            userIdSubscription.unsubscribe();
            userIdSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onError(ApiException e) {
        refresh.stopLoading();
        // Example: page 4 fails, pageNo returns to 3, and the next load-more retries page 4.
        if (pageNo > 1) {
            pageNo--;
        }
        ToastUtils(e.getDisplayMessage());

    }

    @Override
    public void onSuccess(SmallVideoEntivity entivity, int type) {
        switch (type) {
            case 0:
                refresh.stopLoading();
                // A null page appends nothing but still notifies the adapter.
                if (entivity.getList() != null) {
                    workAdapter.getDatas().addAll(entivity.getList());
                }
                workAdapter.notifyDataSetChanged();
                break;
            case 1:
                refresh.stopLoading();
                workAdapter.setDatas(entivity.getList());
                workAdapter.notifyDataSetChanged();
                break;
        }
    }
}
