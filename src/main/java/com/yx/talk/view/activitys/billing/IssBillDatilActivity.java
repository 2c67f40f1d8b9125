/*
 * Shows a message passed in the Intent under "data" as an ImMessage: sender name, title and text.
 * Audio, image and video sections appear only when their URLs are non-empty. A Handler counts down
 * from 15 seconds on the ok label using delayed TIME_SUB messages. When the count reaches zero,
 * the presenter's getNotify is called with the message's adver id, and onSuccess replaces the
 * label with a fixed message. onDestroy releases the audio player and drops pending ticks; onPause
 * and onBackPressed hand control to the Jzvd video player.
 */
package com.yx.talk.view.activitys.billing;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.hugomatilla.audioplayerview.AudioPlayerView;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ResultView2;
import com.yx.talk.presenter.IssBillDetailPresenter;

public class IssBillDatilActivity extends BaseMvpActivity<IssBillDetailPresenter> implements ResultView2 {

    @BindView(R.id.pre_VBack)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.layout_audio)
    LinearLayout layoutAudio;
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.layout_video)
    LinearLayout layoutVideo;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.play_custom_fonts)
    AudioPlayerView playCustomFonts;

    @BindView(R.id.progress_bar_audio)
    ProgressBar progressBarAudio;


    @BindView(R.id.nice_video_player)
    JzvdStd niceVideoPlayer;

    /**
     * Used only as the Message.what code for countdown ticks; the one-second delay is passed
     * separately in each send.
     */
    private static final int TIME_SUB = 1000;

    /**
     * Seconds left, shown as "<n>s". It is set back to 15 after the notify request is sent.
     */
    private int timeNum = 15;

    private ImMessage mImMessage;

    @Override
    public int getContentViewId() {
        return R.layout.activity_iss_bill_datil;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new IssBillDetailPresenter();
        mPresenter.attachView(this);

        ok.setVisibility(View.VISIBLE);
        ok.setText(timeNum + "s");

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes any status-bar notification this app posted with id 0.
        notificationManager.cancel(0);
        // The Intent must carry a "data" extra; without one mImMessage is null and the next line
        // throws.
        mImMessage = (ImMessage) getIntent().getSerializableExtra("data");

        preTvTitle.setText(mImMessage.getContent().getFromName());
        tvTitle.setText(mImMessage.getContent().getTitle());
        tvContent.setText("\t\t\t\t" + mImMessage.getContent().getMsgString());


        if (TextUtils.isEmpty(mImMessage.getContent().getAudiourl())) {// 音频的网址  为空
            layoutAudio.setVisibility(View.GONE);
        } else {
            layoutAudio.setVisibility(View.VISIBLE);
            Typeface typefaceCustomFont = Typeface.createFromAsset(getAssets(), "audio-player-view-font-custom.ttf");
            playCustomFonts.setTypeface(typefaceCustomFont);
            playCustomFonts.withUrl(mImMessage.getContent().getAudiourl());

            // getAudioTime must hold an integer string; parseInt throws NumberFormatException on
            // anything else, including null or empty.
            progressBarAudio.setMax(Integer.parseInt(mImMessage.getContent().getAudioTime()));
        }
        if (TextUtils.isEmpty(mImMessage.getContent().getUrl())) {// 图片的网址   为空
            imgContent.setVisibility(View.GONE);
        } else {
            imgContent.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, mImMessage.getContent().getUrl(), imgContent);

        }
        if (TextUtils.isEmpty(mImMessage.getContent().getMvediourl())) {// 视频的网址    为空
            layoutVideo.setVisibility(View.GONE);
        } else {
            layoutVideo.setVisibility(View.VISIBLE);
            init();
        }


        // Starts the countdown; the first tick arrives one second after initView.
        mHandler.sendEmptyMessageDelayed(TIME_SUB, 1000);


    }

    /**
     * Trace: the label starts at "15s", and each tick decrements and reschedules, so 14, 13 and so
     * on. On the tick where timeNum goes from 1 to 0, the else branch resets it to 15 and calls
     * getNotify. No further message is sent, so the countdown stops and the label stays at "1s"
     * until onSuccess changes it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIME_SUB) {
                timeNum--;
                if (timeNum > 0) {
                    ok.setText(timeNum + "s");
                    mHandler.sendEmptyMessageDelayed(TIME_SUB, 1000);
                } else {
                    timeNum = 15;
                    mPresenter.getNotify(ChatUtils.getCurrentUserId(), mImMessage.getContent().getAdverId());
                }
            }
        }
    };

    @Override
    public void onClick(View view) {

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
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onSuccess(ValidateEntivity entivity) {
        ok.setText("收益已到账");
    }


    @OnClick(R.id.pre_VBack)
    public void onViewClicked() {
        finishActivity();
    }

    private void init() {
        niceVideoPlayer.setUp(mImMessage.getContent().getMvediourl(), mImMessage.getContent().getTitle());

        ImageLoader.loadImage(this, mImMessage.getContent().getMvedioimgurl(), niceVideoPlayer.thumbImageView);


    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player consumed the back press, so the activity
        // is not closed in that case.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    protected void onDestroy() {
        playCustomFonts.destroy();
        // Pending ticks are removed before super.onDestroy(), so no later tick updates the label
        // or calls the presenter.
        mHandler.removeMessages(TIME_SUB);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }
}
