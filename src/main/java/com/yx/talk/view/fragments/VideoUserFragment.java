/*
 * Shows one user's own videos in a three-column grid and lets the user delete one. Loading starts
 * when a TextBean carrying a user id arrives on RxBus. That id is kept in a one-slot array shared
 * by the RxBus callback and the pull-to-refresh listener, and pageNo tracks the last page
 * requested. The presenter answers through onSuccess, where mode 1 replaces the list and mode 0
 * appends, or through onError. A long-pressed video arriving on EventBus opens a confirm dialog,
 * and its OK button calls removeVideo.
 */
package com.yx.talk.view.fragments;

import android.arch.lifecycle.Lifecycle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseMvpVideoFragment;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.base.baselib.utils.RxBus;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.R2;
import com.yx.talk.contract.VideoListView;
import com.yx.talk.presenter.MyVideoPresenter;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.video.bean.TextBean;
import com.yx.talk.view.adapters.WorkAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class VideoUserFragment extends BaseMvpVideoFragment<MyVideoPresenter> implements VideoListView {

    @BindView(R2.id.recycAll)
    RecyclerView recyclerView;
    private WorkAdapter workAdapter;
    @BindView(R2.id.refresh)
    PullToRefreshLayout refresh;

    /**
     * Starts at 0 and becomes 1 once the first id arrives. onLoadMore adds one before each
     * request, so after a reload it runs 1, 2, 3.
     */
    private int pageNo = 0;
    /**
     * Held so onDestroyView can end the RxBus subscription made in init.
     */
    private Subscription userIdSubscription;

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


    /**
     * Stores the new id in the shared slot so later load-more and refresh calls use it, then
     * restarts at page 1 in replace mode.
     */
    private void onUserIdEvent(final String[] str, TextBean mFlagBean) {
        str[0] = mFlagBean.getText();
        pageNo = 1;
        loadData(str[0], 1, 1);

    }

    /**
     * The page goes to the presenter as a string. The same 0/1 mode values select append or
     * replace in onSuccess.
     */
    private void loadData(String userId, int pageNo, int mode) {
        mPresenter.loadMyVideos(userId, pageNo + "", mode);
    }


    @Override
    protected void init() {
        mPresenter = new MyVideoPresenter();
        mPresenter.attachView(this);
        // WorkAdapter posts a long-pressed video on EventBus; onEvent takes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A one-element array, because the lambda and the anonymous listener can only capture
        // effectively final locals, yet both must see the id change. It stays null until the first
        // TextBean, so a load-more before then passes a null id.
        final String[] userIds = new String[1];
        userIdSubscription = RxBus.getInstance()
                .toObservable(TextBean.class)
                .subscribe(mFlagBean ->    onUserIdEvent(userIds, mFlagBean));


        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        workAdapter = new WorkAdapter(getActivity());
        recyclerView.setAdapter(workAdapter);
        // Pull-down is off. Reloads of page 1 come from TextBean events, and the layout pages
        // forward only on load-more.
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
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
        refresh.stopLoading();
        // Undoes the increment made by onLoadMore. If page 3 fails, pageNo goes back to 2 and the
        // next load-more asks for page 3 again. Page 1 is never lowered.
        if (pageNo > 1) {
            pageNo--;
        }

    }

    @Override
    public void onSuccess(SmallVideoEntivity entivity, int type) {
        switch (type) {
            case 0:
                refresh.stopLoading();
                // getDatas() is changed in place. A null page leaves the grid as it was but still
                // notifies the adapter.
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

    /**
     * 删除视频
     */
    public void removeVideo(SmallVideoEntivity.ListBean video) {
        // Sends the current user's id and the video id as a string. AutoDispose drops the result
        // if the fragment reaches ON_DESTROY first, so neither callback runs against a destroyed
        // fragment.
        YunxinService.getInstance(). removeVideo(ChatUtils.getCurrentUserId(), video.getVideoId()+"").compose(RxSchedulers.<ValidateEntivity>applySchedulers()
        ).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ValidateEntivity mvable) {
                // Looks the video up again instead of using an old position, since a refresh may
                // have replaced the list meanwhile. -1 means it is gone and nothing changes.
                // notifyItemRemoved animates just that cell.
                int index = workAdapter.getDatas().indexOf(video);
                if (index >= 0) {
                    workAdapter.getDatas().remove(video);
                    workAdapter.notifyItemRemoved(index);
                }
            }
        });
    }





    /**
     * Runs on the main thread because it builds a dialog. It accepts any posted object and acts
     * only on a SmallVideoEntivity.ListBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final Object obj) {
        if (obj instanceof SmallVideoEntivity.ListBean) {
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
            builder.buildAlertView();
            builder.setTitle(getResources().getString(R.string.notice));
            builder.setMessage("是否删除这个视频");
            builder.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeVideo((SmallVideoEntivity.ListBean) obj);
                }
            });
            builder.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            builder.show();
        }

    }

    @Override
    public void onDestroyView() {
        // init subscribes again each time it runs, so closing the old subscription with the view
        // keeps a single live one.
        if (userIdSubscription != null) {
            userIdSubscription.unsubscribe();
            userIdSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in init. Until this runs, EventBus keeps a reference to the
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
