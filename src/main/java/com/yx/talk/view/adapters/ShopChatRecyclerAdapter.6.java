package com.yx.talk.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yx.talk.R;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.view.activitys.chat.AAActivity;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.NiceImageView;
import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

//处理消息列表数据的Adapeter
public class ShopChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Rows are read by adapter position, and each row also reads the one before it to decide its
     * time header.
     */
    private List<ImMessage> userList=new ArrayList<>();
    /**
     * Holds adapter positions as decimal strings; the voice row compares them with "" + position.
     */
    public List<String> unReadPosition = new ArrayList<>();
    private Context context;
    /**
     * Holds only the spinner animation loaded most recently. Each row in the sending state loads
     * its own instance when bound.
     */
    private Animation an;
    private String selfHeadImg;


    private HeadUserClickListener mHeadUserOnClick;
    /**
     * Used only for voice bubbles: mMinItemWith is the base width and mMaxItemWith/90 is added per
     * second of audio.
     */
    private int mMinItemWith;// 设置对话框的最大宽度和最小宽度
    private int mMaxItemWith;
    private DownloadClickListener onclickDownloadListenler;
    private LongClickMsgListener onlongclickMsgListenler;
    /**
     * -1 means no row is playing.
     */
    int voicePlayPosition = -1;
    private OnSendErrorListener sendErrorListener;
    /**
     * msgID, progressint and progressstr keep the upload progress of one file message between
     * binds.
     */
    private String msgID;
    private int progressint;
    private String progressstr;

    private OnRedPacketClickListener mRedPacketOnClick;


    /**
     * Own sent video row. mysendFailImg serves as both the sending spinner and the failure icon.
     */
    private class SendVideoViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout contentLayout;
        private BubbleImageView bubbleImage;
        private TextView durationText;
        private ImageView headIcon;
        private ImageView mysendFailImg;
        private TextView statusText;
        private TextView chatTime;


        public SendVideoViewHolder(View itemView) {
            super(itemView);
            headIcon = (ImageView) itemView.findViewById(R.id.my_head_icon);
            chatTime = (TextView) itemView
                    .findViewById(R.id.tv_sendtime);
            mysendFailImg = (ImageView) itemView.findViewById(R.id.send_state);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.ry_content);
            bubbleImage = (BubbleImageView) itemView.findViewById(R.id.bubble_image);
            statusText = (TextView) itemView.findViewById(R.id.tv_send_statue);
            durationText = (TextView) itemView
                    .findViewById(R.id.left_duration_tv);

        }
    }
    //    红包view
    class RedPacketViewHolder extends RecyclerView.ViewHolder{
        private ImageView packetBackground;
        private NiceImageView headIcon;
        private TextView messageText;
        private TextView chatTime;
        private TextView redPacketTitle;
        private ImageView sendStateIcon;
        private RelativeLayout clickLayout;
        private TextView redPacketHint;

        public RedPacketViewHolder(View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(R.id.my_head_icon);
            sendStateIcon = itemView.findViewById(R.id.send_state);
            chatTime = itemView.findViewById(R.id.tv_sendtime);
            messageText = itemView.findViewById(R.id.tv_red_packet_message);
            clickLayout = itemView.findViewById(R.id.rl_red_packet_backgroung);
            packetBackground = itemView.findViewById(R.id.iv_red_packet_background);
            redPacketTitle = itemView.findViewById(R.id.tv_red_packet_title);
            redPacketHint = itemView.findViewById(R.id.tv_red_packet_hint);

        }
    }
//    转账view
    class TransferViewHolder extends RecyclerView.ViewHolder{
        private NiceImageView headIcon;
        private TextView am_text;
        private TextView chatTime;
        private TextView rm_text;
        private ImageView sendStateIcon;
        private RelativeLayout clickLayout;
        private TextView titleText;

        public TransferViewHolder(View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(R.id.my_head_icon);
            ImageView packetBackground = itemView.findViewById(R.id.iv_red_packet_background);
            sendStateIcon = itemView.findViewById(R.id.send_state);
            chatTime = itemView.findViewById(R.id.tv_sendtime);
            am_text = itemView.findViewById(R.id.tv_red_packet_message);
            rm_text = itemView.findViewById(R.id.tv_red_packet_name);
            clickLayout = itemView.findViewById(2131298783);
            titleText = itemView.findViewById(R.id.tv_red_packet_title);


        }
    }
    //语音试图
    class SendVoiceViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout contentLayout;
        private LinearLayout voiceBody;
        private TextView durationText;
        private View voiceBackground;
        private NiceImageView headIcon;
        private ImageView sendStateIcon;
        private TextView readStatusText;
        private TextView chatTime;
        View unreadDot;

        public SendVoiceViewHolder(View itemView) {
            super(itemView);
            headIcon = (NiceImageView) itemView.findViewById(R.id.my_head_icon);
            chatTime = itemView.findViewById(R.id.tv_sendtime);
            contentLayout = (LinearLayout) itemView
                    .findViewById(R.id.ll_right_bubble);

            durationText = (TextView) itemView
                    .findViewById(R.id.right_duration_tv);

            voiceBody = (LinearLayout) itemView
                    .findViewById(R.id.ll_right_voice_body);

            voiceBackground = itemView.findViewById(R.id.right_voice_iv);

            sendStateIcon = (ImageView) itemView
                    .findViewById(R.id.send_state);

            readStatusText = (TextView) itemView
                    .findViewById(R.id.tv_send_statue);
        }
    }

    //支付宝转账
    private void toTransferUserLayout3(TransferViewHolder holder, final ImMessage content, final int position) {
        // Binds an Alipay transfer sent by this user. The state icon is always hidden, and the
        // amount text always reads as received.
        ImageLoader.loadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    // Every row in this adapter is the user's own, so head clicks always pass 1 as
                    // the second argument.
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        holder.sendStateIcon.clearAnimation();
        holder.sendStateIcon.setVisibility(View.GONE);

        // The time header shows only when formatChatTime returns non-empty text against the
        // previous row's send time. The first row has no predecessor, so it always shows the
        // header, formatted against null.
        if (position != 0) {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    ""+userList.get(position - 1).getSendTime());
            if (null != chatTimes && !chatTimes.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(chatTimes);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(chatTimes);
        }
        // The title is reset before the remark is appended, so a recycled row does not keep the
        // remark of an earlier message.
        holder.titleText.setText("支付宝转账");
        holder.am_text.setText("已到账");
        if (!TextUtils.isEmpty(content.getContent().getYxRemark())) {
            holder.titleText.append("（备注：" + content.getContent().getYxRemark() + "）");
        }
        if (content.getContent() != null) {
            holder.rm_text.setText("¥" + getdoubTwoMoney(content.getContent().getAmt()));
        }
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && content != null) {
                    // Code 6 marks this transfer row; the red-packet row passes 8 to the same
                    // listener.
                    mRedPacketOnClick.onRedPacketClick(content, 6);
                }
            }
        });
    }

    private void toVoiceUserLayout(final SendVoiceViewHolder holder, final ImMessage content, final int position)
    {
        // Any exception while binding is only logged, which can leave the row partly updated from
        // its previous message.
        try {
            ImageLoader.loadImage(context,selfHeadImg,holder.headIcon);
            holder.headIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHeadUserOnClick!=null)
                    {
                        mHeadUserOnClick.onHeadUserClick(position,1);
                    }
                }
            });


            // 0 is sending, 1 is sent and 2 is failed. Any other value leaves the icon as the
            // recycled view had it.
            switch (content.getSendState()) {
                case 0:
                    //sending
                    an = AnimationUtils.loadAnimation(context,
                            R.anim.round_progressbar_anim);
                    LinearInterpolator lin = new LinearInterpolator();
                    an.setInterpolator(lin);
                    // Repeats without end so the spinner turns until a later bind clears it.
                    an.setRepeatCount(Animation.INFINITE);
                    holder.sendStateIcon.setBackgroundResource(R.drawable.loading);
                    holder.sendStateIcon.startAnimation(an);
                    an.startNow();
                    holder.sendStateIcon.setVisibility(View.VISIBLE);

                    break;

                case 1:
                    // send successfully
                    holder.sendStateIcon.clearAnimation();
                    holder.sendStateIcon.setVisibility(View.GONE);

                 // The read or unread label is visible only once the message is sent.
                 holder.readStatusText.setVisibility(View.VISIBLE);

                    break;
                case 2:
                    // send fail
                    holder.sendStateIcon.clearAnimation();
                    holder.sendStateIcon.setBackgroundResource(R.drawable.send_error);
                    holder.sendStateIcon.setVisibility(View.VISIBLE);
                    holder.readStatusText.setVisibility(View.GONE);
                    holder.sendStateIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(sendErrorListener != null){
                                // The retry listener is attached only in the failed state and
                                // reports the row position.
                                sendErrorListener.onSendError(position);
                            }
                        }
                    });
                    break;
            }
            // The read text is set in every state, even when the label is hidden.
            if(content.isRead()){
                holder.readStatusText.setText(context.getResources().getString(R.string.has_read));
            }else{
                holder.readStatusText.setText(context.getResources().getString(R.string.has_no_read));
            }


            if (position != 0) {
                String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                        ""+userList.get(position - 1).getSendTime());
                if (null != chatTimes && !chatTimes.equals("")) {
                    holder.chatTime.setVisibility(View.VISIBLE);
                    holder.chatTime.setText(chatTimes);
                } else {
                    holder.chatTime.setVisibility(View.GONE);
                }
            } else {
                String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                        null);
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(chatTimes);
            }
            holder.contentLayout.setVisibility(View.VISIBLE);
            // The dot is optional. When it is absent, the unread lookup is skipped.
            if(holder.unreadDot != null){
                holder.unreadDot.setVisibility(View.GONE);
                if(unReadPosition != null){
                    for(String id:unReadPosition){
                        if(id.equals(""+position)){
                            holder.unreadDot.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }

            // Replaces the view's layout id with the adapter position. After the first bind, this
            // view no longer carries R.id.right_voice_iv.
            holder.voiceBackground.setId(position);

            // Only the row at voicePlayPosition gets the animated drawable and starts it. Every
            // other row gets the static list, which also stops a recycled row that was playing.
            if (position == voicePlayPosition) {
                holder.voiceBackground.setBackgroundResource(R.drawable.rc_ic_play_animation_list_right);
                holder.voiceBackground
                        .setBackgroundResource(R.drawable.rc_voice_play_anim_right);
                // The cast holds only while rc_voice_play_anim_right is an animation-list
                // drawable.
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.voiceBackground
                        .getBackground();
                animationDrawable.start();
            } else {
                holder.voiceBackground.setBackgroundResource(R.drawable.rc_ic_play_animation_list_right);
            }


            holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long-click code 16 identifies a voice message.
                    onlongclickMsgListenler.onLongClickMsg(position, 16,holder.contentLayout);
                    return true;
                }
            });

            holder.contentLayout.setOnClickListener(new SentVoiceClickListener(this, position, holder, content));

            float voiceTime = (float) (content.getContent().getUserVoiceTime());
            String KK="onCompletion:=001"+"voiceTime="+voiceTime+"--"+"position="+position;
            // Rounds to one decimal with HALF_UP, then intValue truncates. 3.96 becomes 4.0 and
            // shows 4", but 3.5 stays 3.5 and shows 3".
            BigDecimal voiceTime2 = new BigDecimal(voiceTime).setScale(1, BigDecimal.ROUND_HALF_UP);
            int voiceTime3 = voiceTime2.intValue();
            holder.durationText.setText(voiceTime3 + "\"");

            ViewGroup.LayoutParams params = holder.voiceBody.getLayoutParams();
            // The bubble grows by mMaxItemWith/90 per second on top of the minimum. With min 100
            // and max 900, a 10 s clip is 100 + 10 * 10 = 200 px wide, and a 90 s clip is min +
            // max.
            float itemWidth =mMaxItemWith/90.0F;
            int itemWidth_Real = (int) (mMinItemWith+ itemWidth*content.getContent().getUserVoiceTime());
            params.width = itemWidth_Real;
            holder.voiceBody.setLayoutParams(params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /////////	默认收发红包
    private void toZfbRedPacketUserLayout(RedPacketViewHolder holder, ImMessage content, final int position) {
        // Binds a red packet sent by this user. The state icon is always hidden.
        ImageLoader.loadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        if(content != null) {
            // Type "3" selects the Alipay background and title and hides the hint. Any other type,
            // including null content, uses the default red packet look.
            if (content.getContent() != null && "3".equals(content.getContent().getRedPacketType())) {
                holder.packetBackground.setBackgroundResource(R.drawable.a_right_zfb_packet);
                holder.redPacketHint.setVisibility(View.GONE);
                holder.redPacketTitle.setText(context.getResources().getString(R.string.zfb_redpacket_tran_money));
            } else {
                holder.packetBackground.setBackgroundResource(R.drawable.mx_right_red_packet);
                holder.redPacketHint.setVisibility(View.VISIBLE);
                holder.redPacketTitle.setText(context.getResources().getString(R.string.red_packet));
            }
        }

        holder.sendStateIcon.clearAnimation();
        holder.sendStateIcon.setVisibility(View.GONE);

        if (position != 0) {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    ""+userList.get(position - 1).getSendTime());
            if (null != chatTimes && !chatTimes.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(chatTimes);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(chatTimes);
        }
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && content != null) {
                    // Code 8 marks the red packet row to the shared listener.
                    mRedPacketOnClick.onRedPacketClick(content, 8);
                }
            }
        });
        // Only an exactly empty message falls back to the default hint.
        holder.messageText.setText("".equals(content.getContent().getMsg())?context.getString(R.string.red_packet_hint):content.getContent().getMsg());
    }

    private class FileViewHolder extends RecyclerView.ViewHolder{
        private ImageView headIcon;
        private TextView chatTime;
        private TextView fileName;
        private TextView fileSize;
        private TextView progressText;
        private ProgressBar progressBar;
        private TextView statusText;
        private ImageView sendStateIcon;
        private RelativeLayout fileLayout;


        public FileViewHolder(View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(R.id.my_head_icon);
            chatTime = itemView.findViewById(R.id.tv_sendtime);
            ImageView img_fileThumb = itemView.findViewById(R.id.img_fileThumb);
            fileName = itemView.findViewById(R.id.item_filechat_fname);
            fileSize = itemView.findViewById(R.id.item_filechat_fsize);
            progressText = itemView.findViewById(R.id.item_filechat_stateValue);
            progressBar = itemView.findViewById(R.id.my_file_progressbar);
            statusText = itemView.findViewById(R.id.tv_send_statue);
            sendStateIcon = itemView.findViewById(R.id.send_state);
            fileLayout = itemView.findViewById(R.id.ry_content);

        }
    }
    private void touserFileLayout(final FileViewHolder holder, final ImMessage content, final int position) {
        // Binds a file sent by this user. The order matters: send state, then time header, then
        // name and size, then progress.
        ImageLoader.loadImage(context,selfHeadImg,holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick!=null)
                {
                    mHeadUserOnClick.onHeadUserClick(position,1);
                }
            }
        });

        // Same state codes as voice rows; the spinner here uses loading_g.
        switch (content.getSendState()) {
            case 0:
                //sending
                an = AnimationUtils.loadAnimation(context, R.anim.round_progressbar_anim);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendStateIcon.setBackgroundResource(R.drawable.loading_g);
                holder.sendStateIcon.startAnimation(an);
                an.startNow();
                holder.sendStateIcon.setVisibility(View.VISIBLE);
                try {
                    // Guarded because a layout may lack the status text.
                    holder.statusText.setVisibility(View.GONE);
                }catch (Exception e){
                    e.printStackTrace();
                }
                //添加超时
                if (System.currentTimeMillis() - content.getSendTime() <= 10 * 1000) {
                } else {
                    // A message still marked sending more than 10 s (10 * 1000 ms) after its send
                    // time is saved as failed. This pass has already drawn the spinner, so the
                    // failed icon appears only on the next bind.
                    content.setSendState(2);
                    content.setRead(false);
                    content.save();
                }
                break;
            case 1:
                // send successfully
                holder.sendStateIcon.clearAnimation();
                holder.sendStateIcon.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                break;
            case 2:
                // send fail
                holder.sendStateIcon.clearAnimation();
                holder.sendStateIcon.setBackgroundResource(R.drawable.send_error);
                holder.sendStateIcon.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.sendStateIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(sendErrorListener != null){
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        if(content.isRead()){
            holder.statusText.setText(context.getResources().getString(R.string.has_read));
        }else{
            holder.statusText.setText(context.getResources().getString(R.string.has_no_read));
        }

        if (position != 0) {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    ""+userList.get(position - 1).getSendTime());
            if (null != chatTimes && !chatTimes.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(chatTimes);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(chatTimes);
        }
        // Name and size are shown as stored, with no formatting.
        String name = content.getContent().getFileName();
        String size = content.getContent().getFileSize();
        boolean filishedText = content.getContent().isFilished();
        holder.fileName.setText(name);
        holder.fileSize.setText(size);

        //暂存的进度显示
        if(msgID!=null)
        {
            // Stored progress applies only to the row whose message id equals msgID. A progress of
            // 0 hides the bar but leaves the old percentage text.
            if (content.getMsgId().equals(msgID))
            {
                //显示或隐藏进度
                if (progressint==0)
                {
                    holder.progressBar.setVisibility(View.GONE);
                }
                else
                {
                    holder.progressText.setText(progressstr+"%");
                    holder.progressBar.setProgress(progressint);
                    holder.progressBar.setVisibility(View.VISIBLE);
                }
            }
        }
        // A finished transfer overrides any stored progress with the sent label and hides the bar.
        if (filishedText) {
            holder.progressText.setText(context.getResources().getString(R.string.has_send) );
            holder.progressBar.setVisibility(View.GONE);
        }
        holder.fileLayout.setVisibility(View.VISIBLE);
        holder.fileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any playing voice is stopped before the file is opened. Code 4 marks a file
                // message.
                stopPlayVoice();
                onclickDownloadListenler.onDownloadClick(position,
                        4);
            }
        });
        holder.fileLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-click on a file also uses code 4.
                onlongclickMsgListenler.onLongClickMsg(position, 4,holder.fileLayout);
                return true;
            }
        });
    }

    //发送的视频
    private void touserVedioLayout(final SendVideoViewHolder holder, final ImMessage content, final int position) {
        // Binds a video sent by this user: send state, time header, duration, then thumbnail.
        ImageLoader.loadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        switch (content.getSendState()) {
            case 0:
                //sending
                an = AnimationUtils.loadAnimation(context, R.anim.round_progressbar_anim);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.mysendFailImg.setBackgroundResource(R.drawable.loading_g);
                holder.mysendFailImg.startAnimation(an);
                an.startNow();
                holder.mysendFailImg.setVisibility(View.VISIBLE);
                try {
                    holder.statusText.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //添加超时
                if (System.currentTimeMillis() - content.getSendTime() > 10 * 1000) {
                    // Same 10-second timeout as the file row. The saved failure shows on the next
                    // bind, not this one.
                    content.setSendState(2);
                    content.setRead(false);
                    content.save();
                }
                break;
            case 1:
                // send successfully
                holder.mysendFailImg.clearAnimation();
                holder.mysendFailImg.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.VISIBLE);
                break;
            case 2:
                // send fail
                holder.mysendFailImg.clearAnimation();
                holder.mysendFailImg.setBackgroundResource(R.drawable.send_error);
                holder.mysendFailImg.setVisibility(View.VISIBLE);
                holder.statusText.setVisibility(View.GONE);
                holder.mysendFailImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
        }
        if (content.isRead()) {
            holder.statusText.setText(context.getResources().getString(R.string.has_read));
        } else {
            holder.statusText.setText(context.getResources().getString(R.string.has_no_read));
        }

        // Stays empty when a local file path is set but the thumbnail file does not exist.
        String imagePath = "";
        if (position != 0) {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    "" + userList.get(position - 1).getSendTime());
            if (null != chatTimes && !chatTimes.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(chatTimes);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(chatTimes);
        }
        holder.contentLayout.setVisibility(View.VISIBLE);
        int vedioSize = content.getContent().getVedioSize();
        // vedioSize is formatted as a millisecond count, so 65000 gives "01:05".
        String duration = new SimpleDateFormat("mm:ss").format(Integer.valueOf(vedioSize));
        holder.durationText.setText(duration);

        //本地文件存在时显示本地缩略图，否则显示网络缩略图
        if (content.getContent().getFilePath() != null && !content.getContent().getFilePath().equals("")) {
            try {
                // A null image path makes new File throw, which falls through to the network
                // thumbnail URL.
                if (new File(content.getContent().getImgPath()).exists()) {
                    imagePath = content.getContent().getImgPath();
                }
            } catch (Exception e) {
                imagePath = content.getContent().getGetVedioBitmapUrl();
            }
        } else {
            imagePath = content.getContent().getGetVedioBitmapUrl();
        }
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        // The application context ties the load to the app lifecycle rather than to an Activity.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(ImageLoader.getImageUrl(imagePath));
        requestBuilder.apply(options);
        requestBuilder.into(holder.bubbleImage);
        holder.bubbleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                // Code 30 marks a video; any playing voice is stopped first.
                onclickDownloadListenler.onDownloadClick(position, 30);
            }
        });
        holder.bubbleImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position, 30, holder.bubbleImage);
                return true;
            }
        });
    }

    //发起的AA收款
    private void touseraaLayout(ToAaViewHolder holder, final ImMessage content, final int position) {
        // Binds an AA collection started by this user.
        ImageLoader.loadImage(context, selfHeadImg, holder.headicon);
        holder.headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        if (position != 0) {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(),
                    "" + userList.get(position - 1).getSendTime());
            if (null != chatTimes && !chatTimes.equals("")) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(chatTimes);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String chatTimes = ChatTimeUtils.formatChatTime(content.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(chatTimes);
        }
        try {
            String msg = content.getContent().getMsg();
            // A null or empty note falls back to a fixed string resource.
            if (msg != null && !StringUtils.isEmpty(msg)) {
                holder.beizhu.setText(msg);
            } else {
                holder.beizhu.setText(context.getResources().getString(2131755009));
            }
        } catch (Exception e) {
            // A failure here is only logged and leaves the previous note text in place.
            e.printStackTrace();
        }
        holder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole message goes to AAActivity as the "data" extra with tag 1. No new-task
                // flag is added, so context must be an Activity.
                Intent intent = new Intent(context, AAActivity.class);
                intent.putExtra("data", content);
                intent.putExtra("tag", 1);
                context.startActivity(intent);
            }
        });
    }
}
