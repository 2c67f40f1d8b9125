/*
 * Lets the user pick a music track and hands it back to the caller as a "bean" extra with
 * RESULT_OK. On start it creates the presenter, sets up the list and triggers a refresh. The
 * refresh listener reloads page 1 as type 1 or fetches the next page as type 0. The presenter's
 * onSuccess replaces or appends adapter data according to that type, and onError rolls the page
 * counter back. A pick comes either from a tapped list item or from the search screen started for
 * REST_MUSIC, whose result is passed on to the caller unchanged.
 */
package com.yx.talk.view.activitys.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.MusicListView;
import com.yx.talk.presenter.MusicListPresenter;
import com.yx.talk.view.adapters.MusicListsAdapter;

import java.util.ArrayList;

public class MusicListsActivity extends BaseMvpActivity<MusicListPresenter> implements MusicListView {
    @BindView(R.id.pre_v_back)
    View                 preVBack;
    @BindView(R.id.pre_tv_title)
    TextView             preTvTitle;
    @BindView(R.id.ok)
    TextView             ok;
    @BindView(R.id.rec_list)
    RecyclerView         recList;
    @BindView(R.id.refresh)
    PullToRefreshLayout  refresh;
    @BindView(R.id.layout_search)
    LinearLayout         layoutSearch;
    /**
     * Last page requested: onLoadMore increments it before sending, onRefresh resets it to 1, and
     * onError undoes a failed increment.
     */
    private int                 page     = 1;
    private MusicListsAdapter   mAdapter;
    /**
     * Request code for the search screen; onActivityResult acts only on results that carry it.
     */
    private static final int    REST_MUSIC = 1000;

    private void returnResult(MusicsEntivity.ListBean bean) {
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    /**
     * The page number goes out as a string; onSuccess switches on a load type with the same
     * meanings, 1 replacing the list and 0 appending to it.
     */
    private void loadData(int page, int type) {
        mPresenter.loadMusicList("" + page, type);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new MusicListPresenter();
        mPresenter.attachView(this);
        ok.setVisibility(View.VISIBLE);
        ok.setText("原创");
        preTvTitle.setText("选择音乐");
        recList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MusicListsAdapter(this, new ArrayList<>());
        recList.setAdapter(mAdapter);
        refresh.autoRefresh();
        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadData(page, 0);

            }

            @Override
            public void onRefresh() {
                page = 1;
                loadData(page, 1);
            }
        });
        // A tapped item ends the screen at once with that item as the result.
        mAdapter.setItemListener(bean -> {
            returnResult(bean);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must hold, so a cancelled search or any other request code leaves this
        // screen open; a search pick is relayed under the same "bean" key, so the caller gets one
        // result shape either way.
        if (resultCode == RESULT_OK && requestCode == REST_MUSIC) {
            MusicsEntivity.ListBean bean = (MusicsEntivity.ListBean) data.getSerializableExtra("bean");
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            setResult(RESULT_OK, intent);
            finishActivity();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_music_lists;
    }

    @OnClick({R.id.pre_v_back, R.id.ok, R.id.layout_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();

                break;
            // The ok button, labelled in initView, opens SendMusicActivity with a plain start, so
            // nothing it returns comes back here.
            case R.id.ok:
                //original
                startActivity(SendMusicActivity.class);
                break;
            case R.id.layout_search:
                startActivityForResult(SearchMusicActivity.class, REST_MUSIC);

                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        refresh.stopLoading();
        // Example: load-more moves page from 2 to 3; if that fails page returns to 2, so the next
        // load-more asks for 3 again, and page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onSuccess(MusicsEntivity entivity, int LoadType) {
        // Load types other than 0 and 1 fall through without touching the list or stopping the
        // refresh indicator.
        switch (LoadType) {
            case 0:
                refresh.stopLoading();
                // Appends the new page to the list the adapter already holds instead of replacing
                // it.
                mAdapter.getDatas().addAll(entivity.getList());
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                refresh.stopLoading();
                mAdapter.setDatas(entivity.getList());
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);

    }
}
