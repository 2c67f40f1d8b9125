/*
 * Shows one friend's circle posts as a paged list with pull to refresh, load more, and
 * tap-to-preview for images. Each refresh or load more asks FriendCirclePresenter for page pageNo
 * and for the friend's background, and the results come back through the CircleView callbacks.
 * onFriendcircleSuccess replaces the adapter data on page 1 and appends it on later pages.
 * Meanwhile imgUrls collects the full image urls of every loaded post so the preview can page
 * through them. The first load starts from autoRefresh at the end of initView.
 */
package com.yx.talk.view.activitys.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.CircleView;
import com.yx.talk.presenter.FriendCirclePresenter;
import com.yx.talk.view.adapters.MycircleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈
 */
public class FrientCircleActivity extends BaseMvpActivity<FriendCirclePresenter> implements CircleView {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    PullToRefreshLayout refresh;

    private MycircleAdapter adapter;
    /**
     * Number of the last requested page, starting at 1. Load more raises it before the request,
     * and an error steps it back.
     */
    private int pageNo = 1;
    private String frienid;

    /**
     * Full urls of every image on the loaded pages, in load order; cleared when page 1 arrives.
     */
    private List<String> imgUrls;

    @BindView(R.id.nocircle)
    LinearLayout nocircle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_frient_circle;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {

        mPresenter = new FriendCirclePresenter();
        mPresenter.attachView(this);
        time.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        ok.setEnabled(false);
        imgUrls = new ArrayList<>();
        frienid = getIntent().getStringExtra("frienid");
        String name = getIntent().getStringExtra("name");
        String head = getIntent().getStringExtra("head");
        String backgroudUrl = getIntent().getStringExtra("backgroudUrl");
        preTvTitle.setText(name + getResources().getString(R.string.de_album));

        adapter = new MycircleAdapter(this);
        //显示用户信息  false
        adapter.setShowHead(false);
        adapter.setVisibility(true);
        adapter.setFrientInFo(name, head);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        refresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // Example: on page 2, load more asks for page 3; if that fails,
                // onFriendcircleError sets pageNo back to 2, so the next load more asks for 3
                // again.
                pageNo++;
                initfriendData("" + pageNo, frienid);
                getfeedback(frienid);
            }

            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, which clears imgUrls and replaces the
                // adapter data on success.
                pageNo = 1;
                initfriendData("" + pageNo, frienid);
                getfeedback(frienid);

            }
        });

        adapter.setImgClickToShow(new ActionListener() {
            @Override
            public void onMessage(String msg) {
                try {
                    // The clicked url is converted to its full form before matching, because
                    // imgUrls stores full urls; the preview then opens at that image's position
                    // among all loaded images.
                    int index = imgUrls.indexOf(ImageLoader.getFullUrl(msg));
                    ImagePreview imagePreview = ImagePreview.getInstance();
                    imagePreview.setContext(FrientCircleActivity.this);
                    imagePreview.setIndex(index);
                    imagePreview.setImageList(imgUrls);
                    imagePreview.setEnableClickClose(true);
                    imagePreview.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Triggers onRefresh, which performs the first page load and the background request.
        refresh.autoRefresh();

    }

    private void getfeedback(String friendId) {
        mPresenter.loadFriendCircleBack(friendId);
    }

    /**
     * 获取朋友信息
     */
    private void initfriendData(String page, String friendId) {
        mPresenter.loadFriendCircle(page, friendId);
    }

    private void addImgUrl(List<MyCircleItem.ListBean> data) {

        for (int i = 0; i < data.size(); i++) {
            MyCircleItem.ListBean item = data.get(i);
            String url = item.getFeedImgs();

            String videoUrl = item.getFeedVideo();

            // A post with both a video url and image urls adds no images to the preview list; any
            // other post adds whatever image urls it has.
            boolean isVideo = videoUrl.length() > 0 && url.length() > 0 ? true : false;
            if (!isVideo) {
                // Comma-separated lists are split and empty pieces skipped, so "a.jpg,,b.jpg" adds
                // two full urls.
                if (url.contains(",")) {
                    String[] urls = url.split(",");
                    for (int u = 0; u < urls.length; u++) {
                        if (TextUtils.isEmpty(urls[u])) continue;
                        imgUrls.add(ImageLoader.getFullUrl(urls[u]));
                    }
                } else {
                    if (!TextUtils.isEmpty(url)) {
                        imgUrls.add(ImageLoader.getFullUrl(url));
                    }
                }
            }
        }
    }


    @Override
    @OnClick(R.id.pre_v_back)
    public void onClick(View view) {
        finishActivity();
    }

    @Override
    public void onFriendcircleError(ApiException ex) {
        // The failed page is requested again next time; page 1 stays at 1.
        if (pageNo > 1) {
            pageNo--;
        }
        refresh.stopLoading();
    }

    @Override
    public void onFriendcircleSuccess(MyCircleItem data) {

        // A first page starts a new image list, so urls from an earlier refresh are not kept.
        if (pageNo == 1) {
            imgUrls.clear();
        }

        addImgUrl(data.getList());
        if (data != null) {
            // An empty first page shows the placeholder without touching the adapter data.
            if (data.getList().size() == 0 && pageNo == 1) {
                nocircle.setVisibility(View.VISIBLE);
            } else {
                nocircle.setVisibility(View.GONE);
                if (pageNo == 1) {
                    adapter.setDatas(data.getList());
                } else {
                    adapter.getDatas().addAll(data.getList());
                }
            }


        }

        // Runs for every success. stopLoading ends the spinner for both refresh and load more.
        adapter.notifyDataSetChanged();
        refresh.stopLoading();

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException ex) {

    }

    @Override
    public void onFriendCirclebackSuccess(String data) {

        if (data != null) {
            // A null background leaves the adapter's current background unchanged.
            adapter.setBackgroudUrl(data);
        }
    }

    @Override
    public void onFriendCirclebackError(ApiException ex) {

    }
}
