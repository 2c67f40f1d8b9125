/*
 * Shows an incoming call prompt built from a chat message passed in as JSON, plays a ringtone and
 * lets the user refuse or answer. Refusing sends a status message of type 83 plus a flagged text
 * notice, then closes the prompt. Answering sends 84 for a voice request or 85 for a video one and
 * starts the call through CallHelper. EventBus status events 83 and 82 stop the ringtone and close
 * the prompt. The player is created at the end of initView and released in onDestroy, and the
 * click and event handlers assume it exists.
 */
package com.yx.talk.view.activitys.chat.voip;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.socket.message.ImMessageConverter;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.util.call.CallHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class CallFriendAgreeActivity extends BaseActivity {

    private Button btn_no_vido;
    private Button btn_agree_vido;
    private ChatMessageSender conversationUtils;
    private TextView tv_ca_name;
    /**
     * The ringtone player. Refuse, answer and status events stop it; only onDestroy releases it.
     */
    private MediaPlayer mPlayer;
    private LinearLayout ll_call_callResponse;
    private ImageView icon_from_url;
    /**
     * The parsed incoming call message. Its type chooses voice or video, and its dest id is the
     * peer that every reply here goes to.
     */
    private  ImMessage mImMessage;
    private String data;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The raw JSON of the call message is read from the data extra and parsed into mImMessage
        // below.
        data = getIntent().getStringExtra("data");
        icon_from_url = (ImageView) findViewById(R.id.icon_from_url);
        conversationUtils = new ChatMessageSender(this);
        ll_call_callResponse = (LinearLayout) findViewById(R.id.ll_call_callResponse);
        btn_no_vido = (Button) findViewById(R.id.btn_no_vido);
        btn_agree_vido = (Button) findViewById(R.id.btn_agree_vido);
        tv_ca_name = (TextView) findViewById(R.id.tv_ca_name);
        ll_call_callResponse.setVisibility(View.VISIBLE);
        mImMessage=ImMessageConverter.fromJson(data);

        ImageLoader.loadImage(CallFriendAgreeActivity.this, mImMessage.getContent().getImageIconUrl(), icon_from_url);
        // 看Message 类型 ，80是语音，81是视频
        if (mImMessage.getMessageType() == 80) {
            tv_ca_name.setText(mImMessage.getContent().getFromName() + "请求发起语音通话");
        } else {
            // Any type other than 80 is labelled as a video request, though only 81 starts a video
            // call on answer.
            tv_ca_name.setText(mImMessage.getContent().getFromName() + "请求发起视频通话");
        }
        // 点击拒绝视频
        btn_no_vido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPlayer.stop();

                String senid = mImMessage.getFromId() + "::::::" + mImMessage.getDestId();

                // 这里代表着 已拒绝，用字段83来表示
                acceptCall(83, Integer.parseInt("" + mImMessage.getDestId()));
                String str_hander = getResources().getString(R.string.friend_video_call_refuse);
                MessageContent content = new MessageContent();
                content.setMsgString(str_hander);
                // Besides the 83 status, a readable refusal text is sent to the same peer with
                // flag 34. Integer.parseInt on the dest id throws if the id is not numeric.
                conversationUtils.sendFriendMessageWithFlag(content,34,Integer.parseInt(""+mImMessage.getDestId()));

                //弹出窗退出
                finishActivity();
            }
        });

        // 确定接听按钮
        btn_agree_vido.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A type that is neither 80 nor 81 sends nothing and starts no call, but the
                // prompt still closes below.
                if (mImMessage.getMessageType() == 80) {
                    // 这里代表着已接听语音 用字段 84 表示
                    acceptCall(84, Integer.parseInt("" + mImMessage.getDestId()));
                    // The last argument picks the media: false here starts an audio-only call, and
                    // true below starts a video call.
                    CallHelper.startChat(CallFriendAgreeActivity.this, ServerConfig.getInstance().getWebrtcWsUrl(), "" + mImMessage.getDestId(), false);
                } else if (mImMessage.getMessageType() == 81) {
                    // 这里代表着已接听视频 用字段 85 表示
                    acceptCall(85, Integer.parseInt("" + mImMessage.getDestId()));

                    CallHelper.startChat(CallFriendAgreeActivity.this, ServerConfig.getInstance().getWebrtcWsUrl(), "" + mImMessage.getDestId(), true);
                }
                finishActivity();
            }
        });

        // The player is created last in initView, and every stop call in the handlers relies on it
        // being non-null by then.
        mPlayer = MediaPlayer.create(this, R.raw.voip_call_come);
        mPlayer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Swallowing the back key keeps the prompt up until the user refuses or answers, or a
            // status event closes it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_call_friend_incoming_agree;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null guard covers an onDestroy that runs before initView reached player creation.
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer status) {
        // Both 83 and 82 stop the ringtone and close the prompt. 84 and every other value are
        // ignored.
        if (status == 83) {
            String content = "" + status;
            mPlayer.stop();
            finishActivity();
        } else if (status == 82) {
            mPlayer.stop();
            finishActivity();
        } else if (status == 84) {
            // 其他状态不处理
        }
    }


    // 接听 / 挂断方法
    public void acceptCall(int status, int destId) {
        // The body is the dest id and the current user id joined by an underscore, so dest 12 and
        // user 34 give 12_34. The status code itself is sent as the message type.
        mPlayer.stop();
        MessageContent content = new MessageContent();
        content.setMsgString(destId + "_" + ChatUtils.getCurrentUserId());
        conversationUtils.sendFriendMessage(content, status, destId);
        mPlayer.stop();
    }

    public void hangUp(int videoType, int destId) {
        // Sends the hang-up notice text with flag 34 to the dest id of the parsed call message.
        MessageContent content = new MessageContent();
        String str_hander = getResources().getString(R.string.friend_video_call_handRelease);
        content.setMsgString(str_hander);
        conversationUtils.sendFriendMessageWithFlag(content,34,Integer.parseInt(""+mImMessage.getDestId()));
    }

}
