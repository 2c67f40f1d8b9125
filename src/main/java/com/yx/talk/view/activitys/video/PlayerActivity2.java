/*
 * Plays one video full screen from the URL and optional circle item in the launching intent. An
 * existing local file path is played as is, any other address goes through the VideoCacheHolder
 * proxy, and any failure while choosing falls back to the raw URL. A tap closes the screen. A long
 * press offers forward, which builds a chat message and opens SelecteLocalFriendActivity with it,
 * or save, which passes the URL to FileUtils. The lifecycle callbacks only release Jzvd players
 * and do not pause or stop the VideoView.
 */
package com.yx.talk.view.activitys.video;

import android.os.Bundle;
import com.yx.talk.R;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.FileUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.VideoCacheHolder;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.presenter.PlayerPresenter;
import com.yx.talk.view.activitys.friend.SelecteLocalFriendActivity;

import java.io.File;
import java.util.UUID;

public class PlayerActivity2 extends BaseMvpActivity<PlayerPresenter> implements BaseView {
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Starts empty; initView overwrites it with the formatted "videoUrl" extra, so initVideoPlay
     * checks for both null and empty.
     */
    protected String videoUrl = "";
    /**
     * Null when the intent carried no "data" extra; the long-press handler then catches the
     * resulting exception and sends no thumbnail.
     */
    private MyCircleItem.ListBean listBean;

    /**
     * Must run after binding and after initView has read the intent. The listeners are attached
     * even when the URL is rejected, so a tap still closes the screen.
     */
    private void initVideoPlay() {
        if (null != videoUrl && !videoUrl.equals("")) {
            String dateUrl = "视频地址: " + videoUrl;
            String proxyUrl = videoUrl;
            try {
                // local files are played directly, remote ones through the cache proxy
                File file = new File(videoUrl);
                // For example, an http address names no existing file, so it takes the proxy
                // branch, while a path to a saved video on the device is played unchanged.
                if (file.exists()) {
                    proxyUrl = videoUrl;
                } else {
                    proxyUrl = VideoCacheHolder.getProxy(this).getProxyUrl(videoUrl);
                    String proxyUrlTa = "缓存地址: " + proxyUrl;
                }
            } catch (Exception ex) {
                // Any exception from the file check or from the proxy falls back to the raw URL,
                // so playback is still attempted.
                proxyUrl = videoUrl;
            }
            videoView.setVideoPath(proxyUrl);
            videoView.requestFocus();
            videoView.start();
        } else {
            ToastUtils("视频地址错误");
        }

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        // Returning true consumes the long press, so the tap listener does not also close the
        // screen.
        videoView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                DialogUtils.showRadioDialog(PlayerActivity2.this, "", new String[]{"转发", "保存"}, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirm(String value) {

                        MessageContent content = new MessageContent();
                        content.setVedioUrl(videoUrl);
                        try {
                            // When listBean is null the exception is caught and printed, the
                            // thumbnail stays unset, and the chosen action still runs.
                            content.setGetVedioBitmapUrl(listBean.getFeedImgs());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (value.equals("转发")) {
                            UserEntivity imFriendEntivity = ChatUtils.getCurrentUser();
                            content.setImageIconUrl(imFriendEntivity.getHeadUrl());
                            // Long.parseLong throws if the current user id is not numeric. The
                            // same current-user YxId fills both id arguments, and the message is
                            // passed on under "msg" with tag 11.
                            ImMessage message = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), Long.parseLong(ChatUtils.getCurrentUserId()),
                                    1, 0L, ChatUtils.getCurrentUser().getYxId(), imFriendEntivity.getYxId(), content, 30, System.currentTimeMillis());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("msg", message);
                            bundle.putInt("tag", 11);
                            startActivity(SelecteLocalFriendActivity.class, bundle);
                        } else if (value.equals("保存")) {
                            FileUtils.saveVideo(PlayerActivity2.this, videoUrl);
                        } else {
                            // Any value other than the two listed options closes the player.
                            finishActivity();
                        }
                    }
                }).show();

                return true;
            }
        });
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_palyer;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before playback; its results arrive through onError and
        // onSuccess.
        mPresenter = new PlayerPresenter();
        mPresenter.attachView(this);
        if (null != getIntent()) {
            videoUrl = ImageLoader.formatUrl(getIntent().getStringExtra("videoUrl"));
            listBean = (MyCircleItem.ListBean) getIntent().getSerializableExtra("data");
        }
        initVideoPlay();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only releases Jzvd players; videoView itself is not paused here.
        Jzvd.releaseAllVideos();
    }

    /**
     * Adds nothing to the superclass; the VideoView is not stopped explicitly.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onSuccess(ValidateEntivity result) {
        ToastUtils(result.getInfo());
    }


    @Override
    public void onBackPressed() {
        // Finishes directly when Jzvd reports that it handled the back press; otherwise the
        // default handling runs without stopping videoView first.
        if (cn.jzvd.Jzvd.backPress()) {
            finishActivity();
            return;
        }
        super.onBackPressed();
    }
}
