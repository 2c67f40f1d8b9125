/*
 * Shows a three-column grid of videos made with one music track, under a header showing the
 * track's author, avatar, participant count and name. All of these values come from the launching
 * Intent's extras. initView reads the extras, loads page 1 as type 1 and fills the header;
 * pull-down is disabled, so further pages come only through load-more as type 0. onSuccess
 * replaces or appends adapter data by type, and onError rolls the page back. The back view posts
 * FlagBean(true) on the RxBus before closing.
 */
package com.yx.talk.view.activitys.video;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.MusicVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.base.baselib.utils.RxBus;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.MusicVideoView;
import com.yx.talk.presenter.MusicVideoPresenter;
import com.yx.talk.view.activitys.video.bean.FlagBean;
import com.yx.talk.view.adapters.MusicsVideoAdapter;
import com.yx.talk.widgets.view.NiceImageView;

public class MusicsVideoActivity extends BaseMvpActivity<MusicVideoPresenter> implements MusicVideoView {
    @BindView(R.id.pre_v_back)
    View                preVBack;
    @BindView(R.id.pre_tv_title)
    TextView            preTvTitle;
    @BindView(R.id.relative_title)
    RelativeLayout      relativeTitle;
    @BindView(R.id.image_head)
    NiceImageView       imageHead;
    @BindView(R.id.tv_author)
    TextView            tvAuthor;
    @BindView(R.id.tv_music_participate)
    TextView            tvMusicParticipate;
    @BindView(R.id.tv_music_name)
    TextView            tvMusicName;
    @BindView(R.id.recylerview)
    RecyclerView        recylerview;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;
    /**
     * Values copied from Intent extras in initView; userName and selection_number are concatenated
     * into header text, so a missing extra shows as the text "null".
     */
    private String               userName;
    private String               userHeadUrl;
    private String               selection_number;
    private String               music_text;
    private String               musicId;
    private int                  page = 1;
    private MusicsVideoAdapter mAdapter;

    /**
     * Must run after initView has read the extras, or every field here is still null.
     */
    private void initUI() {
        ImageLoader.loadImage(this, userHeadUrl, imageHead);
        tvAuthor.setText(userName + "创作的原声");
        tvMusicParticipate.setText(selection_number + "人参与");
        tvMusicName.setText(music_text);
    }

    /**
     * The page number is sent as a string; a type of 1 makes onSuccess replace the grid and 0
     * makes it append.
     */
    private void loadData(String id, int page, int type) {
        mPresenter.loadMusicVideos(id, page + "", type);
    }


    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new MusicVideoPresenter();
        mPresenter.attachView(this);
        relativeTitle.setBackgroundColor(getResources().getColor(R.color.transparent));


        musicId = getIntent().getStringExtra("musicId");
        userName = getIntent().getStringExtra("userName");
        userHeadUrl = getIntent().getStringExtra("userHeadUrl");
        selection_number = getIntent().getStringExtra("selection_number");
        music_text = getIntent().getStringExtra("music_text");
        recylerview.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts with no list; the first load below is type 1, whose success path
        // installs one through setDatas.
        mAdapter = new MusicsVideoAdapter(this, null);
        recylerview.setAdapter(mAdapter);
        page = 1;
        // The first request is page 1 as a replacing load, made before the header is filled by
        // initUI.
        loadData(musicId, page, 1);
        refresh.setPullDownEnable(false);// 设置下拉禁用
        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                page++;
                loadData(musicId, page, 0);

            }

            @Override
            public void onRefresh() {
                page = 1;
                loadData(musicId, page, 1);
            }
        });
        initUI();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_musics_video;
    }

    /**
     * The no-argument form is the one the binding calls for the back view; the RxBus post happens
     * before finishActivity so subscribers are told as this screen closes.
     */
    @OnClick(R.id.pre_v_back)
    public void onClick() {
        RxBus.getInstance().post(new FlagBean(true));
        finishActivity();
    }

    @Override
    public void onError(ApiException e) {
        refresh.stopLoading();
        // Undoes the increment from a failed load-more, so the same page is asked for again; page
        // 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onSuccess(MusicVideoEntivity entivity, int loadType) {
        // Load types other than 0 and 1 leave the grid unchanged and the loading indicator
        // running.
        switch (loadType) {
            case 0:
                refresh.stopLoading();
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

    /**
     * Overrides the inherited onClick(View) with no action; back clicks reach the no-argument
     * onClick above through the binding.
     */
    @Override
    public void onClick(View view) {}
}
