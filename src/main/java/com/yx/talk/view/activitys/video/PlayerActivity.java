/*
 * Plays one video full screen. initView reads a URL and an optional circle item from the launching
 * intent, then initVideoPlay hands the URL to the VideoCacheHolder proxy and starts the VideoView.
 * A tap closes the screen. A long press opens a forward/save dialog: forward builds a chat message
 * carrying the video and opens SelecteLocalFriendActivity with it, and save passes the URL to
 * FileUtils. The lifecycle callbacks pause, resume and stop the VideoView, and they release Jzvd
 * players.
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

import java.util.UUID;

public class PlayerActivity extends BaseMvpActivity<PlayerPresenter> implements BaseView {
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.parent)
    RelativeLayout parent;
    /**
     * Starts empty; initView replaces it with whatever ImageLoader.formatUrl returns for the
     * "videoUrl" extra, so initVideoPlay checks for both null and empty before playing.
     */
    protected String videoUrl = "";
    /**
     * Filled from the "data" extra; null when the launcher sent none, in which case a forwarded
     * message gets no thumbnail URL.
     */
    private MyCircleItem.ListBean listBean;

    /**
     * Must run after the views are bound and the intent is read, as initView does. The tap and
     * long-press listeners are attached even when the URL is rejected, so a tap still closes the
     * screen.
     */
    private void initVideoPlay() {
        String dateUrl = "视频地址: " + videoUrl;
        if (null != videoUrl && !videoUrl.equals("")) {
            // The VideoView gets the proxy's address for the remote URL rather than the URL
            // itself, so playback goes through VideoCacheHolder.
            String proxyUrl = VideoCacheHolder.getProxy(this).getProxyUrl(videoUrl);
            String proxyUrlTa = "缓存地址: " + proxyUrl;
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

        // Returning true at the end consumes the long press, so the tap listener does not also
        // fire and close the screen under the dialog.
        videoView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                DialogUtils.showRadioDialog(PlayerActivity.this, "", new String[]{"转发", "保存"}, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirm(String value) {

                        // Built before the choice is checked, so either option sees the same video
                        // URL and, when listBean is present, its feed image as the thumbnail.
                        MessageContent content = new MessageContent();
                        content.setVedioUrl(videoUrl);
                        if (listBean != null) {
                            content.setGetVedioBitmapUrl(listBean.getFeedImgs());
                        }

                        if (value.equals("转发")) {
                            UserEntivity imFriendEntivity = ChatUtils.getCurrentUser();
                            content.setImageIconUrl(imFriendEntivity.getHeadUrl());
                            // Long.parseLong throws if the current user id is not numeric. The
                            // current user's YxId is passed for both id arguments, and the message
                            // reaches SelecteLocalFriendActivity under "msg" with tag 11.
                            ImMessage message = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), Long.parseLong(ChatUtils.getCurrentUserId()),
                                    1, 0L, ChatUtils.getCurrentUser().getYxId(), imFriendEntivity.getYxId(), content, 30, System.currentTimeMillis());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("msg", message);
                            bundle.putInt("tag", 11);
                            startActivity(SelecteLocalFriendActivity.class, bundle);
                        } else if (value.equals("保存")) {
                            FileUtils.saveVideo(PlayerActivity.this, videoUrl);
                        } else {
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
        // The presenter is attached before playback starts; its results come back through onError
        // and onSuccess.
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
        // Jzvd players are released first, then the VideoView is paused if it is not null.
        Jzvd.releaseAllVideos();
        if (null != videoView)
            videoView.pause();
    }

    @Override
    protected void onResume() {
        if (videoView != null) {
            // Resumes the VideoView that onPause paused, before the superclass callback runs.
            videoView.resume();
        }
        super.onResume();
    }

    /**
     * Stops the VideoView before the superclass tears the activity down.
     */
    @Override
    protected void onDestroy() {
        //停止播放
        if (videoView != null) {
            videoView.stopPlayback();//停止播放
        }
        super.onDestroy();
    }

    public void onSuccess(ValidateEntivity result) {
        ToastUtils(result.getInfo());
    }


    @Override
    public void onBackPressed() {
        // When Jzvd reports that it handled the back press, the activity is finished at once;
        // otherwise playback is stopped before the default back handling runs.
        if (cn.jzvd.Jzvd.backPress()) {
            finishActivity();
            return;
        }
        if (videoView != null) {
            videoView.stopPlayback();//停止播放
        }
        super.onBackPressed();
    }
}
