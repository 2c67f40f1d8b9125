/*
 * Shows one collected item passed in the launching Intent under "listBean": the sender's name and
 * avatar, then either a text body or a voice clip, chosen by the item's numeric category. Category
 * 1 parses the content as JSON into a MessageContent and renders it as plain text or with
 * stickers. Category 3 shows the clip's duration and keeps its URL in fileUrl. A tap on the audio
 * row starts or stops playback through ProximityAudioPlayer. isAudioShow records whether a clip is
 * playing, so the next tap, the completion callback or onDestroy knows to stop it. Any other
 * category fills in neither section here.
 */
package com.yx.talk.view.activitys.user;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.google.gson.Gson;
import com.kwad.sdk.R;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class ColactionDetailActivity extends BaseActivity {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.content)
    BQMMMessageText bqmmMessageText;
    @BindView(R.id.linear_txt)
    LinearLayout linearTxt;
    @BindView(R.id.linear_audio)
    LinearLayout linearAudio;
    @BindView(R.id.image_group)
    RelativeLayout imageGroup;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    /**
     * Read from the Intent in initView; if the extra is missing it stays null and only the title
     * is set.
     */
    private ColactionEntity.ListBean listBean;

    /**
     * True from audioStart until audioStop runs; onClick reads it to decide whether a tap starts
     * or stops the clip.
     */
    private boolean isAudioShow = false;

    /**
     * Voice clip URL, assigned only for category 3; otherwise it stays "" and a tap passes that
     * empty string to audioStart.
     */
    String fileUrl = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_colaction_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("详情");
        listBean = (ColactionEntity.ListBean) getIntent().getSerializableExtra("listBean");
        if (listBean != null) {
            txtName.setText(listBean.getFromName());
            ImageLoader.loadImage(this, listBean.getFromHeadUrl(), imageHead);
            // getItemType yields 0 for a null or non-numeric category, which matches neither case.
            switch (getItemType(listBean)) {
                case 1:
                    linearTxt.setVisibility(View.VISIBLE);
                    try {
                        // If the content is not JSON, Gson throws; if it is empty, Gson returns
                        // null and getMsgCodes throws. Either way the outer catch shows the raw
                        // content as text.
                        MessageContent messageContent = new Gson().fromJson(listBean.getContent(), MessageContent.class);
                        // No sticker codes, so the message string is shown as ordinary text.
                        if (messageContent.getMsgCodes() == null || "".equals(messageContent.getMsgCodes())) {
                            bqmmMessageText.setText(messageContent.getMsgString());
                        } else {
                            try {
                                // msgCodes holds a JSON array in string form; if it is malformed,
                                // the error is only logged and nothing is set on the text view.
                                JSONArray jsonArray = new JSONArray(messageContent.getMsgCodes());
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // Right margin of 10 dp, converted to pixels for the current
                                // screen density.
                                params.setMargins(0, 0, DensityUtils2.dp2px(10.0F), 0);
                                bqmmMessageText.setLayoutParams(params);
                                bqmmMessageText.setBackgroundResource(R.color.chat_backgroud);
                                bqmmMessageText.showMessage(messageContent.getMsgString(), messageContent.getMsgType(), jsonArray);
                                bqmmMessageText.setStickerSize(DensityUtils2.dp2px(100.0F));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // 内容不是 JSON 时直接显示原文
                        bqmmMessageText.setText(listBean.getContent());
                    }
                    break;
                case 3:
                    linearAudio.setVisibility(View.VISIBLE);
                    try {
                        MessageContent messageContent = new Gson().fromJson(listBean.getContent(), MessageContent.class);
                        // Gson returns null for empty input, so duration and URL are read only
                        // when parsing produced an object.
                        if (messageContent != null) {
                            // The duration is followed by a double-quote mark, so a time of 5
                            // shows as 5".
                            tvTime.setText(messageContent.getTime() + "\"");
                            fileUrl = messageContent.getUrl();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    @OnClick({R.id.pre_v_back, R.id.linear_audio})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finish();
                break;
            case R.id.linear_audio:

                try {
                    // Toggle: a first tap plays fileUrl, a second tap stops it.
                    if (isAudioShow) {
                        audioStop();
                    } else {
                        audioStart(fileUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }
    }

    private void audioStart(String audioPath) {
        try {
            isAudioShow = true;
            imgVoice.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
            // This replaces the static frame with the animated drawable; the cast below requires
            // an AnimationDrawable, and any failure is caught and logged by the surrounding catch.
            imgVoice.setBackgroundResource(R.drawable.voice_play_receiver);
            AnimationDrawable drawable = (AnimationDrawable) imgVoice.getBackground();
            drawable.start();

            // When the clip ends, audioStop restores the static icon and clears isAudioShow, so
            // the next tap plays again.
            ProximityAudioPlayer.play(audioPath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    audioStop();
                }
            }, AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void audioStop() {
        try {
            // Setting the static frame as background replaces the running animation, so the
            // animation stops showing.
            imgVoice.setBackgroundResource(R.mipmap.receiver_voice_node_playing003);
            ProximityAudioPlayer.getInstance().stop();
            isAudioShow = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the player only when a clip is playing, so the audio does not go on after the
        // screen closes.
        if (isAudioShow) {
            audioStop();
        }
        super.onDestroy();
    }

    /**
     * Parses the category string as an int, for example "3" gives 3. A null message or a
     * non-numeric category such as "abc" returns 0.
     */
    public int getItemType(ColactionEntity.ListBean message) {
        if (message != null) {
            try {
                return Integer.parseInt(message.getCategory());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
