/*
 * Lists the user's uploaded music in pages through a presenter and lets an item be deleted after a
 * confirmation. Status 1 requests replace the list (first load, pull to refresh, after a delete),
 * status 0 requests append the next page. The page counter moves only when an append succeeds, so
 * a failed load-more asks for the same page again.
 */
package com.yx.talk.view.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.base.BaseMvpVideoFragment;
import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.R;
import com.yx.talk.contract.MusicView;
import com.yx.talk.presenter.VideoMusicPresenter;
import com.yx.talk.view.adapters.MusicListsAdapter;

public class VideoMusicFragment extends BaseMvpVideoFragment<VideoMusicPresenter> implements MusicView {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    private MusicListsAdapter mAdapter;
    /**
     * Last page successfully shown, starting at 1.
     */
    private int page = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.myvideo_music_layout;
    }

    @Override
    protected void init() {
        // The presenter must be attached before loadData, since every load goes through it.
        mPresenter = new VideoMusicPresenter();
        mPresenter.attachView(this);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MusicListsAdapter(getActivity(), null);
        recyclerview.setAdapter(mAdapter);
        // The first load asks for page 1 in replace mode.
        loadData(page, 1);
        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // The page number advances once its request has succeeded.
                loadData(page + 1, 0);
            }

            @Override
            public void onRefresh() {
                // Resets to page 1 so the next load-more after a refresh asks for page 2.
                page = 1;
                loadData(page, 1);
            }
        });

        // A tap on an item's action opens the delete confirmation for that item.
        mAdapter.setItemListener(bean -> showDeleteConfirm(bean));
    }

    private void showDeleteConfirm(MusicsEntivity.ListBean bean) {
        AlertDialogBuilder dialog = new AlertDialogBuilder(getActivity());
        dialog.buildAlertView();
        dialog.setTitle("提示");
        dialog.setMessage("是否确定删除该音乐");
        // The negative slot carries the OK label and runs the delete; the positive slot carries
        // the cancel label and does nothing.
        dialog.setNegativeButton(getString(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteMusic("" + bean.getId());
            }
        });
        dialog.setPositiveButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.show();
    }

    /**
     * Status is sent with the request and handed back to onSuccess, which uses it to pick append
     * or replace.
     */
    private void loadData(int page, int status) {
        mPresenter.loadMyMusic("" + page, status);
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
    public void onError(ApiException apiException) {
        ToastUtils(apiException.getDisplayMessage());
        // Stops the pull or load-more spinner; page is left unchanged.
        refresh.stopLoading();
    }

    @Override
    public void onDelMusicSuccess(ValidateEntivity entivity) {
        ToastUtils(entivity.getInfo());
        // After a delete the list is reloaded from page 1 in replace mode.
        page = 1;
        loadData(page, 1);
    }

    @Override
    public void onSuccess(MusicsEntivity musicsEntivity, int status) {
        switch (status) {
            case 0:
                refresh.stopLoading();
                // Example: page 3 shown, load-more asks for 4, and on success page becomes 4; an
                // error leaves it at 3.
                page++;
                // A null list still advances the page and refreshes the view without adding rows.
                if (musicsEntivity.getList() != null) {
                    mAdapter.getDatas().addAll(musicsEntivity.getList());
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                refresh.stopLoading();
                mAdapter.setDatas(musicsEntivity.getList());
                mAdapter.notifyDataSetChanged();
                break;
        }
    }
}
