/*
 * Shows a vertical, page-by-page feed of short videos in a RecyclerView and plays the current page
 * with one VideoView that is moved into whichever page is being played. Either a list handed to
 * the constructor is shown with pull gestures off, or pages are fetched from the presenter on
 * refresh and load-more, and an ad item may be inserted after a page replaces the list.
 * ViewPagerLayoutManager page callbacks drive playCurVideo, which binds that page's controls,
 * reparents the VideoView, starts playback and loads comment text into the barrage view. A Handler
 * runnable copies the playback position to the seek bar every 500 ms, and RxBus subscriptions made
 * in onResume let other screens pause, resume, refresh or reload comments.
 */
package com.yx.talk.view.fragments;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseMvpVideoFragment;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoCommentEntivity;
import com.base.baselib.entry.VideoUserInfoEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.model.PlayState;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.RefreshAndLoad.PullToRefreshLayout;
import com.base.baselib.utils.RxBus;
import com.base.baselib.utils.SmallVideoListener;
import com.base.baselib.utils.SpUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yx.ad_base.AdListener;
import com.yx.admanager.AdManager;
import com.yx.talk.R;
import com.yx.talk.contract.VideoCommentView;
import com.yx.talk.presenter.SmallVideoPresenter;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.video.VideoActivity;
import com.yx.talk.view.activitys.video.bean.FlagBean;
import com.yx.talk.view.activitys.video.bean.IntBean;
import com.yx.talk.view.activitys.video.bean.NameBean;
import com.yx.talk.view.adapters.NewVideoAdapter;
import com.yx.talk.view.dialogs.CommentDialog;
import com.yx.talk.widgets.view.BarrageView;
import com.yx.talk.widgets.view.ControllerView;
import com.yx.talk.widgets.view.LikeView;
import com.yx.talk.widgets.view.viewpagerlayoutmanager.PageStateListener;
import com.yx.talk.widgets.view.viewpagerlayoutmanager.ViewPagerLayoutManager;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

@SuppressLint("ValidFragment")
public class RecommendFragment extends BaseMvpVideoFragment<SmallVideoPresenter> implements VideoCommentView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshlayout)
    PullToRefreshLayout refreshlayout;
    private UserEntivity user;
    /**
     * Page number sent to loadVideos: reset to 1 on refresh or on the 9029 bus event, incremented
     * on load-more. onVideoLists checks it to decide whether to run the initial scroll.
     */
    private int pageNo = 1;
    private ViewPagerLayoutManager viewPagerLayoutManager;
    private NewVideoAdapter adapter;
    private VideoView videoView;
    /**
     * True between ACTION_DOWN and ACTION_UP on the seek bar; while set, the progress runnable
     * leaves the bar alone so the user's drag is not overwritten.
     */
    private boolean isSeekbarTouch = false;
    /**
     * Adapter position whose page hosts the VideoView; -1 means nothing has played yet, so the
     * first playCurVideo call never returns early on its same-position check.
     */
    private int curPlayPos = -1;
    /**
     * Controls of the page that is playing, replaced by each playCurVideo call; barrage, seek bar
     * and seek label calls all go to this one instance.
     */
    private ControllerView controllerView;
    /**
     * When true the fragment only shows someVideoList: no refresh, no load-more, no ad request
     * after a page loads and no NameBean posts.
     */
    private boolean showSomeVideo = false;
    private List<SmallVideoEntivity.ListBean> someVideoList;
    /**
     * Play icon of the current page; togglePlayPause and onPause show it when the video is paused.
     */
    private ImageView ivPlay;
    /**
     * Ad manager built on first use by initNativeVideo and built again once after the first ad
     * error.
     */
    private AdManager nativeVideo;
    /**
     * Latest user info received over RxBus; the same object is handed to the adapter.
     */
    private VideoUserInfoEntivity entivity;
    /**
     * Cover image hidden when the last video was prepared; page callbacks make it visible again so
     * a page that scrolls away shows its cover.
     */
    private ImageView ivCurCover;
    /**
     * Passed to AdManager.createBanner; starts false and is set once by onAdError.
     */
    private boolean isMandatoryUseTTAD;


    /**
     * showSomeVideo picks the mode used in init; someVideoList is only read in that mode, and when
     * it is null no data is loaded.
     */
    @SuppressLint("ValidFragment")
    public RecommendFragment(boolean showSomeVideo, List<SmallVideoEntivity.ListBean> someVideoList) {
        this.showSomeVideo = showSomeVideo;
        this.someVideoList = someVideoList;

    }

    /**
     * Creates and attaches the presenter before either branch, since it is needed in both modes,
     * for example for likes. In the fixed-list mode the given list goes through onVideoLists as
     * type 1, the same path as a refreshed first page, so it replaces the adapter data and
     * triggers the initial scroll.
     */
    @Override
    protected void init() {

        mPresenter = new SmallVideoPresenter();
        mPresenter.attachView(this);
        if (showSomeVideo) {
            adapter = new NewVideoAdapter();

            recyclerview.setAdapter(adapter);

            videoView = new VideoView(getActivity());
            refreshlayout.setPullDownEnable(false);
            refreshlayout.setPullUpEnable(false);
            setViewPagerLayoutManager();

            if (someVideoList != null) {
                SmallVideoEntivity entivity = new SmallVideoEntivity();
                entivity.setList(someVideoList);
                onVideoLists(entivity, 1);
            }

        } else {
            user = ChatUtils.getCurrentUser();
            initViews();
        }

    }

    /**
     * Runs once the media is prepared: the seek bar max is set from the now-known duration and
     * looping is turned on. The cover is hidden only after a 200 ms timer fires onFinish, and that
     * cover is remembered in ivCurCover so page callbacks can show it again.
     */
    private void hideCoverOnPrepared(ControllerView controllerView, ImageView ivCover, MediaPlayer mp) {
        controllerView.seekBar.setMax(videoView.getDuration());
        mp.setLooping(true);
        new CountDownTimer(200, 200) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                ivCover.setVisibility(View.GONE);
                ivCurCover = ivCover;
            }
        }.start();
    }

    /**
     * 加载视频
     */
    private void autoPlayVideo(ControllerView controllerView, int position, ImageView ivCover) {
        SmallVideoEntivity.ListBean listBean = adapter.getData().get(position);
        // Both URLs go through ImageLoader.formatUrl; only the video URL is loaded into the
        // VideoView.
        String videoUrl = ImageLoader.formatUrl(listBean.getVideoUrl());
        String videoImgs = ImageLoader.formatUrl(listBean.getVideoImgs());
        String msg = "缓存地址: " + BaseApp.getInstance().getCacheServer().getProxyUrl(videoUrl);
        Map<String, String> header = new HashMap<>();
        // The stored token is sent as a "token" request header with the stream.
        String token = getToken();
        header.put("token", token);
        videoView.setVideoURI(Uri.parse(videoUrl), header);
        videoView.requestFocus();

        // Restarts the progress runnable at once; removing it first keeps a single 500 ms loop
        // running when the video changes.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 0);
        videoView.start();
        try {
            ivPlay.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Before preparation VideoView.getDuration returns -1, so the max is set again in
        // hideCoverOnPrepared.
        controllerView.seekBar.setMax(videoView.getDuration());
        videoView.setOnPreparedListener(mp -> hideCoverOnPrepared(controllerView, ivCover, mp));

    }

    /**
     * Handles FlagBean events from RxBus: true resumes the video and restarts the barrage, false
     * pauses the video. The barrage start sits in a try so an exception there does not reach the
     * bus subscriber.
     */
    private void onPlayStateChanged(FlagBean flagBean) {
        if (flagBean.getFlag()) {

            if (videoView != null) {
                videoView.start();
                if (ivPlay != null) {
                    ivPlay.setVisibility(View.GONE);
                }
            }
            try {
                if (controllerView != null) {
                    if (controllerView.barrageView != null) {
                        controllerView.barrageView.start();
                    }
                }

            } catch (Exception e) {

            }

        } else {
            if (videoView != null) {
                videoView.pause();
                if (ivPlay != null) {
                    ivPlay.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 把VideoView从ViewPager parent中分离出来
     */
    private void dettachParentView(ViewGroup frameLayout) {
        // An Android view can have only one parent, so the shared VideoView must leave the
        // previous page before it is added to the new one.
        ViewGroup viewGroup = (ViewGroup) videoView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(videoView);
        }

        // In a RelativeLayout the video fills the width, wraps its height and is centred; other
        // containers keep the layout params it already had.
        if (frameLayout instanceof RelativeLayout) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            videoView.setLayoutParams(layoutParams);
        }
        // Index 0 puts the video beneath the page's other children, so the cover and controls stay
        // drawn on top of it.
        frameLayout.addView(videoView, 0);

    }

    /**
     * Ignores null events; stores the info and passes it on only while an adapter exists, since
     * onDestroyView sets it to null.
     */
    private void updateUserInfo(VideoUserInfoEntivity entivity) {
        if (entivity != null) {
            this.entivity = entivity;
            if (adapter != null) {
                adapter.getUserInfo(entivity);
            }
        }
    }

    /**
     * Integer bus events: only 9029 causes a reload, which fetches page 1 of the video list and
     * replaces the adapter data.
     */
    private void reloadCommentsOnEvent(Integer event) {
        if (event == 9029) {
            pageNo = 1;
            loadVideoPage(pageNo, 1);
        }
    }

    private String getToken() {
        // Reads the token kept by SpUtils; an empty or null token is returned as it is.
        String token = SpUtils.getToken(BaseApp.getInstance());
        if (TextUtils.isEmpty(token)) {
        }
        return token;
    }

    /**
     * 格式化视频进度
     */
    private String getVideoTimeProgress(int position, int max) {
        // Example: position 65000 and max 200000 give "01:05" and "03:20", joined as
        // "01:05/03:20".
        String curVideoTime = stringForTime(position);
        String videoTime = stringForTime(max);
        return curVideoTime + "/" + videoTime;
    }

    /**
     * Reverse of showTvSeekProgress: fades the seek label from 0.5 to 0 alpha and shrinks it to
     * zero scale over 200 ms.
     */
    private void hideTvSeekProgress() {
        PropertyValuesHolder propertyAlpha = PropertyValuesHolder.ofFloat("alpha", 0.5f, 0);
        PropertyValuesHolder propertyScaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 0);
        PropertyValuesHolder propertyScaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 0);
        ObjectAnimator.ofPropertyValuesHolder(controllerView.tvSeekProgress, propertyAlpha, propertyScaleX, propertyScaleY).setDuration(200).start();
    }

    /**
     * String bus events: only "commonChanged" reloads the barrage for the video at curPlayPos.
     * Before anything has played curPlayPos is -1, so the lookup throws and is only logged.
     */
    private void onCommonChanged(String msg) {
        if (TextUtils.equals("commonChanged", msg)) {
            try {
                loadCommentData(adapter.getData().get(curPlayPos).getVideoId() + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initNativeVideo() {

        // Builds a banner ad manager tied to the recycler view; results arrive through the
        // listener set below.
        AdManager.AdManagerBuilder builder = new AdManager.AdManagerBuilder();

        builder.setAdapter(AdManager.createBanner(getActivity(), recyclerview, isMandatoryUseTTAD));
        builder.setListener(new AdListener() {
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdError(int code, String msg) {

                // The first ad error sets isMandatoryUseTTAD, rebuilds the manager with it and
                // loads once more. A second error is not retried, so errors cannot loop.
                if (!isMandatoryUseTTAD) {
                    isMandatoryUseTTAD = true;
                    initNativeVideo();
                    loadAd();
                } else {
                    String log = " video onError: " + code + msg;
                }
            }

            @Override
            public void onAdResult(Object o) {
                // Results that come after the adapter is released, and null results, are dropped.
                if (RecommendFragment.this.adapter == null) return;
                if (o == null) return;
                try {
                    // Picks an index from 0..99 modulo the list size, then turns 0 into 1 so the
                    // ad is never the first page. Example: 57 with 10 items gives 57 % 10 = 7; 50
                    // gives 0, moved to 1. An empty list makes the modulo throw, and the catch
                    // appends the ad instead.
                    int randomPosition = (int) (Math.random() * 100) % RecommendFragment.this.adapter.getData().size();
                    final int finalPosition = (randomPosition == 0) ? randomPosition + 1 : randomPosition;
                    // Ads are wrapped as list items of type 2; video pages are type 1.
                    RecommendFragment.this.adapter.addData(finalPosition, new SmallVideoEntivity.ListBean(o, 2));
                } catch (Exception e) {
                    RecommendFragment.this.adapter.addData(new SmallVideoEntivity.ListBean(o, 2));
                }
            }

            @Override
            public void onAdPresent() {

            }

            @Override
            public void onAdStatus(boolean isShowVideo, String enableAction) {
                // Shows a short toast only when the ad reports that a video was shown.
                if (isShowVideo) {
                    ToastUtils.showShort("获得收益");
                }
            }
        });
        nativeVideo = builder.build2();
    }


    /**
     * Feed mode: autoRefresh starts the first load, which arrives in onVideoLists as type 1.
     * Load-more asks for the next page and appends it (type 0); refresh resets to page 1 and
     * replaces the list.
     */
    private void initViews() {
        adapter = new NewVideoAdapter();
        recyclerview.setAdapter(adapter);

        videoView = new VideoView(getActivity());
        refreshlayout.autoRefresh();
        setViewPagerLayoutManager();
        refreshlayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                ++pageNo;
                loadVideoPage(pageNo, 0);
            }

            @Override
            public void onRefresh() {
                pageNo = 1;
                loadVideoPage(pageNo, 1);
            }
        });

    }


    /**
     * 点赞分享
     */
    private void likeShareEvent(ControllerView controllerView) {
        // Set again for each page that starts playing: like sends a praise with the current user's
        // id, name and avatar; share opens CommentDialog for the video; follow only posts
        // IntBean(1) on RxBus.
        controllerView.setListener(new SmallVideoListener() {
            @Override
            public void onVideoClick(SmallVideoEntivity.ListBean video) {
                //点赞
                mPresenter.dcPraise(video.getVideoId() + "", ChatUtils.getCurrentUserId(), ChatUtils.getCurrentUser().getName(), ChatUtils.getCurrentUser().getHeadUrl(), "");
            }

            @Override
            public void onVideoShare(SmallVideoEntivity.ListBean video) {
                CommentDialog commentDialog = new CommentDialog(getActivity(), video);
                commentDialog.show(getChildFragmentManager(), "");
            }

            @Override
            public void onVideoFollow(SmallVideoEntivity.ListBean video) {
                RxBus.getInstance().post(new IntBean(1));
            }
        });


    }

    /**
     * Tapping the page flips between playing and paused, and the play icon shows only while
     * paused.
     */
    private void togglePlayPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            if (ivPlay != null) {
                ivPlay.setVisibility(View.VISIBLE);
            }
        } else {
            videoView.start();
            if (ivPlay != null) {
                ivPlay.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onCommentsList(VideoCommentEntivity model, int type) {
    }


    /**
     * Posted to the recycler view's queue so show runs on the UI thread after pending layout;
     * skipped once the view has been released in onDestroyView.
     */
    private void loadAd() {
        if (recyclerview != null) {
            recyclerview.post(() -> {
                nativeVideo.show();
            });
        }
    }

    /**
     * 评论区加载数据
     */
    private void loadCommentData(String videoId) {
        // Fetches comments for one video with the fixed arguments "1", "1" and turns each into a
        // "name: text" line for the barrage. The request is started from a new thread; the barrage
        // update itself is posted with runOnUiThread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                YunxinService
                        .getInstance()
                        .getCommons(videoId, "1", "1")
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ErrorObserver<VideoCommentEntivity>() {

                            @Override
                            protected void onSuccess(VideoCommentEntivity entivity) {

                                StringBuffer buffer = new StringBuffer();
                                List<String> list = new ArrayList<>();
                                if (entivity != null && entivity.getList() != null) {
                                    for (int i = 0; i < entivity.getList().size(); i++) {
                                        buffer.append(entivity.getList().get(i).getCommentText());
                                        buffer.append("    ");
                                        list.add(entivity.getList().get(i).getUserName() + ": " + entivity.getList().get(i).getCommentText());
                                    }
                                }
                                try {
                                    // getActivity() is null once the fragment is detached; the
                                    // resulting exception is caught and logged, so a late response
                                    // changes nothing.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Goes to whichever controllerView is current when the
                                            // response arrives.
                                            if (controllerView != null && controllerView.barrageView != null) {
                                                controllerView.barrageView.setList(list);
                                                controllerView.barrageView.start();
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            protected void onApiError(ApiException e) {
                            }
                        });
            }

        };
        thread.start();
    }


    /**
     * 加载广告
     */
    private void loadExpressDrawNativeAd() {
        if (nativeVideo == null) {
            initNativeVideo();
        }

        switchAd();
    }

    /**
     * Main step when a page is reached: binds this page's controls, reparents the shared VideoView
     * into it and starts playback. Returns early when the page is already playing or its view is
     * not laid out yet. curPlayPos is set before autoPlayVideo, which reads the item at that
     * index.
     */
    private void playCurVideo(int position) {

        if (position == curPlayPos) return;

        View child = viewPagerLayoutManager.findViewByPosition(position);
        if (child == null) return;
        ViewGroup frameLayout = (ViewGroup) child.findViewById(R.id.frameLayout);
        LikeView likeView = frameLayout.findViewById(R.id.likeview);
        controllerView = frameLayout.findViewById(R.id.controllerView);
        ivPlay = frameLayout.findViewById(R.id.iv_play);
        ImageView ivCover = frameLayout.findViewById(R.id.iv_cover);
        if (ivPlay != null) {
            // The play icon is dimmed to 40% opacity.
            ivPlay.setAlpha(0.4f);
        }
        controllerView.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // Returning false leaves the seek bar to handle the touch itself; this listener only flags
        // the drag and animates the time label.
        controllerView.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isSeekbarTouch = true;
                        showTvSeekProgress();
                        break;
                    case MotionEvent.ACTION_UP:
                        isSeekbarTouch = false;
                        hideTvSeekProgress();
                        break;
                }
                return false;
            }
        });

        likeView.setOnPlayPauseListener(this::togglePlayPause);

        likeShareEvent(controllerView);

        // Feed mode only: publishes the new page author's id, avatar and name.
        if (!showSomeVideo) {
            RxBus.getInstance().post(new NameBean("" + adapter.getData().get(position).getUserId(), adapter.getData().get(position).getUserHeadUrl(), adapter.getData().get(position).getUserName()));
        }
        // PlayState.position is a static value shared with other code; onVideoLists scrolls back
        // to it after page 1 loads.
        PlayState.position = position;
        curPlayPos = position;
        dettachParentView(frameLayout);
        autoPlayVideo(controllerView, curPlayPos, ivCover);

        loadCommentData(adapter.getData().get(position).getVideoId() + "");

        // Undoes the INVISIBLE set by onVideoLists during the initial scroll.
        recyclerview.setVisibility(View.VISIBLE);
    }

    /**
     * 设置Viewpager布局管理器
     */
    private void setViewPagerLayoutManager() {

        // onPageScrolled starts video pages, onPageSelected stops the barrage, shows the cover and
        // reloads comments, and onPageReleased handles leaving the slot past the end.
        viewPagerLayoutManager = new ViewPagerLayoutManager(getActivity());
        recyclerview.setLayoutManager(viewPagerLayoutManager);
        viewPagerLayoutManager.setOnViewPagerListener(new PageStateListener() {
            @Override
            public void onLayoutCompleted() {
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onPageReleased(boolean isNext, int position) {
                if (RecommendFragment.this.ivCurCover != null) {
                    RecommendFragment.this.ivCurCover.setVisibility(View.VISIBLE);
                }
                // Acts only when the released position equals the data size, one beyond the last
                // index.
                if (adapter.getData().size() == position) {
                    if (controllerView != null) {
                        if (controllerView.barrageView != null) {
                            controllerView.barrageView.stop();
                        }
                    }

                    recyclerview.setVisibility(View.VISIBLE);

                    // the page past the end left: the last page shows again
                    if (adapter.getData().get(position - 1).itemType == 1) {
                        playCurVideo(position - 1);
                    }

                }
            }

            @Override
            public void onPageSelected(int position) {
                // In feed mode reaching the last item shows a "no more data" toast.
                if (!showSomeVideo && position == adapter.getData().size() - 1) {
                    ToastUtils("没有更多数据啦");
                }

                if (controllerView != null) {
                    if (controllerView.barrageView != null) {
                        controllerView.barrageView.stop();
                    }
                }


                if (ivCurCover != null) {
                    ivCurCover.setVisibility(View.VISIBLE);
                }

                loadCommentData(adapter.getData().get(position).getVideoId() + "");

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onPageScrolled(int position, boolean isNext) {

                if (controllerView != null) {
                    if (controllerView.barrageView != null) {
                        controllerView.barrageView.stop();
                    }
                }

                recyclerview.setVisibility(View.VISIBLE);

                // Only video items (type 1) are played; on an ad item the VideoView stays in the
                // page that last played.
                if (adapter.getData().get(position).itemType == 1) {

                    playCurVideo(position);
                }
            }
        });

    }

    /**
     * Pops the seek label in: alpha from 0 to 0.5 and scale from 0 to 1 over 200 ms.
     */
    private void showTvSeekProgress() {

        PropertyValuesHolder propertyAlpha = PropertyValuesHolder.ofFloat("alpha", 0, 0.5f);
        PropertyValuesHolder propertyScaleX = PropertyValuesHolder.ofFloat("scaleX", 0, 1f);
        PropertyValuesHolder propertyScaleY = PropertyValuesHolder.ofFloat("scaleY", 0, 1f);
        ObjectAnimator.ofPropertyValuesHolder(controllerView.tvSeekProgress, propertyAlpha, propertyScaleX, propertyScaleY).setDuration(200).start();
    }

    /**
     * One instance is shared by every page's seek bar, and it always acts on the current
     * controllerView and videoView.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs on every progress change, including the runnable's 500 ms updates, not only on
            // drags.
            controllerView.tvSeekProgress.setText(getVideoTimeProgress(progress, seekBar.getMax()));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }


        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only when the drag ends; progress is in milliseconds because the max is the
            // video's duration.
            int progress = seekBar.getProgress();

            if (null != videoView) {
                videoView.seekTo(progress);
            }
        }
    };


    /**
     * 关注成功
     */
    public void onFollowSuccess(ValidateEntivity entivity) {
        ToastUtils(entivity.getInfo());

    }

    /**
     * 发布成功
     */
    public void onSendReleaseSuccess(ValidateEntivity entivity) {
    }

    @Override
    public void onDcPraiseSuccess(ValidateEntivity entivity) {
    }


    /**
     * 视频列表回调
     */
    @Override
    public void onVideoLists(SmallVideoEntivity model, int type) {
        // Any type other than 0 or 1 is ignored.
        switch (type) {
            case 0:
                refreshlayout.stopLoading();
                adapter.addData(model.getList());
                break;
            case 1:
                refreshlayout.stopLoading();
                adapter.setNewData(model.getList());
                if (!showSomeVideo) {
                    loadExpressDrawNativeAd();
                }

                if (pageNo == 1) {
                    // Stays invisible until playCurVideo or a page callback makes the list visible
                    // again.
                    recyclerview.setVisibility(View.INVISIBLE);
                    if (PlayState.position == 0) {

                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {

                                            recyclerview.scrollToPosition(1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                try {
                                    // The 500 ms wait runs on the background thread so the UI
                                    // thread is not blocked. Both scroll steps are posted back
                                    // with runOnUiThread; the scroll back is posted once more, so
                                    // it follows the layout of the first even when a busy UI
                                    // thread runs both steps in a row.
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }

                                final Activity activity = getActivity();
                                // The fragment may be detached during the wait; then the scroll
                                // back is skipped.
                                if (activity == null) return;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        recyclerview.post(() -> recyclerview.smoothScrollToPosition(PlayState.position));
                                        // In the fixed-list mode the first item is also started
                                        // directly.
                                        if (showSomeVideo)
                                            playCurVideo(0);
                                    }
                                });
                            }
                        }).start();

                    } else {
                        recyclerview.post(new Runnable() {
                            @Override
                            public void run() {
                                recyclerview.smoothScrollToPosition(PlayState.position);
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Stops the barrage of the page that last played; any exception there is swallowed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            List<SmallVideoEntivity.ListBean> data = adapter.getData();
            for (SmallVideoEntivity.ListBean listBean : data) {
                if (listBean.itemType == 2) {
                    Object ttFeedAd = listBean.ad;
                }
            }
        }

        try {
            if (controllerView != null) {
                if (controllerView.barrageView != null) {
                    controllerView.barrageView.stop();
                }
            }
        } catch (Exception e) {

        }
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
        // An ad load is still attempted when the list request fails; errors with code 2 are not
        // shown to the user.
        loadExpressDrawNativeAd();
        if (e.getCode() != 2) {
            ToastUtils(e.getDisplayMessage());
        }
    }

    /**
     * Requests a page of the video list. In onVideoLists, type 0 appends and type 1 replaces.
     */
    public void loadVideoPage(int pageNo, int type) {
        mPresenter.loadVideos(ChatUtils.getCurrentUserId(), pageNo + "", type);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_recommend;
    }

    /**
     * Handler bound to the thread that created the fragment; it runs the progress runnable.
     */
    private Handler handler = new Handler();
    /**
     * RxBus subscriptions that live from onResume until the next onResume or onDestroyView.
     */
    private final CompositeSubscription busSubscriptions = new CompositeSubscription();

    @Override
    public void onPause() {
        super.onPause();
        // Pauses rather than stops, so onResume can continue from the same position.
        videoView.pause();
        if (ivPlay != null) {
            ivPlay.setVisibility(View.VISIBLE);
        }
        try {
            if (controllerView != null) {
                if (controllerView.barrageView != null) {
                    controllerView.barrageView.stop();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroyView() {

        // Cleared first so later ad results and user-info events see null and do nothing.
        adapter = null;
        if (controllerView != null) {
            if (controllerView.barrageView != null) {
                controllerView.barrageView.stop();
            }
            controllerView.removeAllViews();
        }
        if (recyclerview != null) {
            recyclerview.removeAllViews();
            recyclerview.setAdapter(null);
        }
        if (refreshlayout != null) {
            refreshlayout.stopLoading();
        }
        try {
            if (videoView != null) {
                videoView.pause();
                videoView.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stops the progress loop; the runnable reposts itself while the handler exists, so it
        // would keep running after the view is gone.
        handler.removeCallbacks(runnable);
        busSubscriptions.clear();
        ivCurCover = null;
        videoView = null;
        refreshlayout = null;
        recyclerview = null;
        controllerView = null;
        controllerView = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Plays on resume only when both static page indexes point at this feed's page.
        if (VideoActivity.curMainPage == 0 && MainFragment.curPage == 0) {
            videoView.start();
            if (ivPlay != null) {
                ivPlay.setVisibility(View.GONE);
            }
        }

        // Clearing first keeps exactly one subscriber per event type even when onResume runs again
        // without onDestroyView.
        busSubscriptions.clear();
        busSubscriptions.add(RxBus.getInstance().toObservable(FlagBean.class).subscribe(this::onPlayStateChanged));
        busSubscriptions.add(RxBus.getInstance().toObservable(VideoUserInfoEntivity.class).subscribe(this::updateUserInfo));
        busSubscriptions.add(RxBus.getInstance().toObservable(Integer.class).subscribe(this::reloadCommentsOnEvent));
        busSubscriptions.add(RxBus.getInstance().toObservable(String.class).subscribe(this::onCommonChanged));

    }

    /**
     * Copies the playback position into the seek bar every 500 ms while a video plays and the user
     * is not dragging. It reposts itself as long as the handler exists, even when nothing is
     * playing; an exception skips the repost because it sits inside the try, which ends the loop.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            try {
                if (null != videoView && videoView.isPlaying()) {
                    int progress = videoView.getCurrentPosition();
                    if (!isSeekbarTouch) {
                        controllerView.seekBar.setProgress(progress);
                    }
                }
                if (null != handler) {
                    handler.postDelayed(runnable, 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Formats milliseconds as mm:ss, or h:mm:ss from one hour up. Example: 3725000 ms is 3725 s,
     * so 1 hour, 2 minutes and 5 seconds, giving "1:02:05"; 59000 gives "00:59"; a -1 duration
     * divides to 0 and gives "00:00".
     */
    private String stringForTime(int timeMs) {
        try {
            StringBuilder mFormatBuilder;
            Formatter mFormatter;
            mFormatBuilder = new StringBuilder();
            mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
            int totalSeconds = timeMs / 1000;

            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;

            mFormatBuilder.setLength(0);
            if (hours > 0) {
                return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
            } else {
                return mFormatter.format("%02d:%02d", minutes, seconds).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }

    private void switchAd() {
        // Loads an ad only when the "hideVideoAds" preference equals "1", which is also the value
        // used when it is unset.
        if (TextUtils.equals((String) SpUtils.get(BaseApp.sContext, "hideVideoAds", "1"), "1")) {
            loadAd();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops playback entirely instead of pausing as onPause does, then stops the barrage.
        videoView.stopPlayback();

        try {
            if (controllerView != null) {
                if (controllerView.barrageView != null) {
                    controllerView.barrageView.stop();
                }
            }
        } catch (Exception e) {

        }
    }
}
