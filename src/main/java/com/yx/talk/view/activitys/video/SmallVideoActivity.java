/*
 * Shows a vertically paged feed of short videos. A PagerSnapHelper makes the RecyclerView stop on
 * one item at a time, and the adapter's playingPosition marks the item whose video plays. Pages of
 * the feed come from SmallVideoPresenter.loadVideos, driven by the pull-to-refresh layout, and the
 * answer arrives in onVideoLists with a mode flag: 1 replaces the list and 0 appends. pageNo holds
 * the last page loaded and is shared by the refresh callbacks, onVideoLists and
 * onSendReleaseSuccess, while the adapter reports comment, like and keep actions back through
 * OnVideoActionListener.
 */
package com.yx.talk.view.activitys.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoCommentEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.VideoCommentView;
import com.yx.talk.presenter.SmallVideoPresenter;
import com.yx.talk.view.adapters.SmallVideoAdapter;

public class SmallVideoActivity extends BaseMvpActivity<SmallVideoPresenter> implements VideoCommentView, SmallVideoAdapter.OnVideoActionListener {

    /**
     * Same value as the request code that onActivityResult accepts.
     */
    public static final int SEND_VIDEO = 1000;

    @Override
    public void onClick(View v) {
    }

    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;

    private LinearLayoutManager layoutManager;
    private SmallVideoAdapter mAdapter;

    private String content;
    private String images;
    private String addr;
    private String lat;
    private String lut;
    private String mvediourl;


    private void initViews() {
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recylerview);
        layoutManager = new LinearLayoutManager(this);
        recylerview.setLayoutManager(layoutManager);
        mAdapter = new SmallVideoAdapter(this, this, null);
        recylerview.setAdapter(mAdapter);
        // Once the list settles on another page, that page is bound again and its video plays.
        recylerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The snapped view is looked up only once scrolling has stopped; while dragging or
                // settling, page stays null and nothing changes.
                View page = newState == RecyclerView.SCROLL_STATE_IDLE ? snapHelper.findSnapView(layoutManager) : null;
                if (page == null) return;
                int position = recyclerView.getChildAdapterPosition(page);
                if (position != mAdapter.playingPosition) {
                    mAdapter.playingPosition = position;
                    mAdapter.notifyItemChanged(position);
                }
            }
        });

        mAdapter.setOnItemChageListener(this);

        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // Requests the page after pageNo in append mode. pageNo itself only advances when
                // onVideoLists receives that page, so a failed load leaves it unchanged: with
                // pages 1 and 2 shown, pageNo is 2, this asks for 3, and success makes pageNo 3.
                loadData(pageNo + 1, 0);
            }

            @Override
            public void onRefresh() {
                // Pull to refresh restarts at page 1 in replace mode.
                pageNo = 1;
                loadData(pageNo, 1);
            }
        });


    }


    /**
     * isBd is the page number, sent as a string, and i is the mode flag returned as what in
     * onVideoLists: 1 replaces the list and 0 appends.
     */
    private void loadData(int isBd, int i) {

        mPresenter.loadVideos(ChatUtils.getCurrentUserId(), isBd + "", i);
    }

    /**
     * Requests one page of comments for the given video; flag is passed to the presenter as given.
     */
    public void getCommentRefresh(SmallVideoEntivity.ListBean bean, int page, int flag) {
        mPresenter.loadComments(bean.getVideoId() + "", page + "", flag);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_small_video;
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {


        mPresenter = new SmallVideoPresenter();
        mPresenter.attachView(this);

        initViews();
        // The first page is requested only after initViews has created mAdapter, so the response
        // always finds an adapter to fill.
        loadData(pageNo, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 1000 is read. The six extras are stored in fields,
        // and any extra that is absent becomes null.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            content = data.getStringExtra("content");
            images = data.getStringExtra("images");
            addr = data.getStringExtra("addr");
            lat = data.getStringExtra("lat");
            lut = data.getStringExtra("lut");
            mvediourl = data.getStringExtra("mvediourl");
        }
    }

    @Override
    public void onDcPraiseSuccess(ValidateEntivity result) {

    }

    public void onFollowSuccess(ValidateEntivity result) {

    }

    @Override
    public void onCommentListener(SmallVideoEntivity.ListBean item) {
        // Comment requests use page, which starts at 1, with flag 1.
        mPresenter.loadComments(item.getVideoId() + "", page + "", 1);
    }

    @Override
    public void onLikeListener(SmallVideoEntivity.ListBean item) {

    }

    @Override
    public void onKeepListener(SmallVideoEntivity.ListBean item) {

    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    public void onSendReleaseSuccess(ValidateEntivity result) {
        ToastUtils("发布成功");
        // Reloads from page 1 in replace mode, so the list then starts again from the first page.
        pageNo = 1;
        loadData(pageNo, 1);
    }

    /**
     * page is the comment page number; pageNo is the last feed page loaded.
     */
    private int page = 1;
    private int pageNo = 1;

    @Override
    public void onCommentsList(VideoCommentEntivity body, int what) {

    }

    @Override
    public void onVideoLists(SmallVideoEntivity body, int what) {

        // Any other what value leaves the list as it is and does not stop the loading indicator.
        switch (what) {
            case 0:
                refresh.stopLoading();
                // pageNo rises once per appended page, matching the page that onLoadMore just
                // requested.
                pageNo++;
                mAdapter.getDatas().addAll(body.getList());
                mAdapter.notifyDataSetChanged();
                break;
            case 1:

                refresh.stopLoading();
                // Replace mode drops the old items; pageNo stays as the caller set it, which is 1
                // in every caller shown.
                mAdapter.setDatas(body.getList());
                mAdapter.notifyDataSetChanged();

                break;
        }


    }


    @Override
    public void onError(ApiException e) {
        // The indicator is stopped on failure as well, and pageNo is not touched, so the next load
        // more asks for the same page again.
        refresh.stopLoading();
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens, and when it does show, the window pans
        // instead of resizing.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


    }

    @Override
    protected void onDestroy() {

        mAdapter.getDatas().clear();

        super.onDestroy();
    }
}
