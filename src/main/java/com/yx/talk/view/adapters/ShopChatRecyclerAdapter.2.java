package com.yx.talk.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.NiceImageView;
import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the received-side rows of a chat: transfers, voice, red packets, files and videos. Each
 * row's time header compares its send time with the item at position - 1, so userList must stay in
 * display order.
 */
public class ShopChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<ImMessage> userList = new ArrayList<>();
    private OnHeadClickListener mHeadUserOnClick;
    private OnLongClickMsgListener2 mRedPacketOnClick;
    private String friendHeadUrl;


    private int mMaxItemWith;
    private int mMinItemWith;
    private ImessageLongClickListener onclickDownloadListenler;// 点击消息下载的事件监听
    private OnLongClickMsgListener onlongclickMsgListenler;
    private Context context;
    private String msgID;
    private int progressint;
    private String progressstr;
    OnReadMsgListener onreadmsgListenler;
    /**
     * Positions of voice rows that still show the unread dot, stored as decimal strings and
     * matched against position + "".
     */
    public List<String> unReadPosition = new ArrayList<>();
    /**
     * -1 means no voice row is playing. Only the row whose position equals this value gets the
     * playing animation.
     */
    int voicePlayPosition = -1;

    private class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;

        private TextView chatTime;
        private TextView fromNameText;
        private BubbleImageView bubbleImage;
        private TextView durationText;



        public VideoViewHolder(View view) {
            super(view);

            avatarImage = (ImageView) view.findViewById(R.id.avatar);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            bubbleImage=view.findViewById(R.id.bubble_image);
            durationText=view.findViewById(R.id.bubble_vedio_time);
            fromNameText = view.findViewById(R.id.from_name_text);
        }
    }

    private class FileViewHolder2 extends RecyclerView.ViewHolder {
        private ImageView avatarImage;

        private TextView chatTime;
        private RelativeLayout fileLayout;
        private TextView fileName;
        private TextView fileSize;
        private TextView fileStatus;
        private ProgressBar progressBar;
        private TextView fromNameText;
        private TextView fileTypeText;


        public FileViewHolder2(View view) {
            super(view);
            avatarImage = (ImageView) view.findViewById(R.id.avatar);
            chatTime = (TextView) view.findViewById(R.id.time_text);
            ImageView fileIcon = (ImageView) view.findViewById(2131296872);
            fileName = (TextView) view.findViewById(R.id.file_name);
            fileSize = (TextView) view.findViewById(R.id.file_size);
            fileStatus = (TextView) view.findViewById(R.id.file_status);
            progressBar = (ProgressBar) view.findViewById(R.id.another_py1);
            fileTypeText=view.findViewById(R.id.to_text);
            fileLayout = (RelativeLayout) view.findViewById(R.id.file_layout);
            fromNameText = view.findViewById(R.id.from_name_text);
        }
    }

    /**
     * 支付宝红包，左
     */
    class ReceiveRedPacketViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView timeText;
        private RelativeLayout packetLayout;
        private TextView packetMessageText;
        private TextView packetLabelText;
        private ImageView packetBackground;
        private TextView msgText;
        private TextView fromNameText;

        public ReceiveRedPacketViewHolder( View view) {
            super(view);
            avatar= view.findViewById(R.id.avatar);
            packetBackground = (ImageView) view.findViewById(R.id.red_packet_background);
            packetMessageText=view.findViewById(R.id.bottom_tip_tv);
            packetLabelText=view.findViewById(R.id.red_packet_label);
            timeText = (TextView) view.findViewById(R.id.time_text);
            msgText=view.findViewById(R.id.item_title);
            packetLayout = (RelativeLayout) view.findViewById(R.id.item_red_packet);
            fromNameText = view.findViewById(R.id.from_name_text);
        }
    }

    /**
     * 转账，左
     */
    class ReceiveTransferViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatarImage;
        private TextView timeText;
        private TextView fromNameText;
        private TextView statusText;
        private RelativeLayout transferLayout;
        private  TextView titleText;
        private  TextView amountText;


        public ReceiveTransferViewHolder(View view) {
            super(view);
            ImageView transferBackgroundIV = (ImageView) view.findViewById(2131297045);
            avatarImage = view.findViewById(R.id.avatar);
            timeText = (TextView) view.findViewById(R.id.time_text);
            statusText = (TextView) view.findViewById(R.id.item_title);
            amountText=view.findViewById(2131299828);
            titleText = (TextView) view.findViewById(R.id.bottom_tip_tv);
            transferLayout = (RelativeLayout) view.findViewById(R.id.item_transfer);
            fromNameText = view.findViewById(R.id.from_name_text);
        }
    }
    class ReceiveVoiceViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private NiceImageView avatarImage;
        private LinearLayout voiceBubble;
        private TextView durationText;
        View voiceIcon;
        View unreadDot;
        // 语音长度布局
        private LinearLayout voiceLengthLayout;
        private TextView fromNameText;
        public ReceiveVoiceViewHolder(View view){
            super(view);
            avatarImage= (NiceImageView) view.findViewById(R.id.avatar);
            timeText = (TextView) view.findViewById(R.id.time_text);
            voiceBubble = (LinearLayout) view.findViewById(R.id.item_voice);
            durationText=view.findViewById(R.id.duration);
            unreadDot=view.findViewById(R.id.unreadDot);
            voiceLengthLayout = (LinearLayout) view.findViewById(R.id.voice_length);
            voiceIcon=view.findViewById(R.id.voice_icon);
            fromNameText = view.findViewById(R.id.from_name_text);
        }
    }

    /**
     * 余额转账
     */
    private void fromTransferUserLayout(ReceiveTransferViewHolder holder, final
    ImMessage message, final int position) {
        //发送者的id
        String senderid = "" + message.getDestId();
        // 发送者的头像url
        String url = friendHeadUrl;
        // friendHeadUrl must be non-null here, because an empty value falls back to the friend's
        // stored head URL.
        if (url.length() <= 0) {
            url = ChatUtils.getFriendById(senderid).getHeadUrl();
        }
        //给头像设置url
        com.base.baselib.utils.ImageLoader.loadImage( context, url, holder.avatarImage);
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        // Position 0 has no earlier item, so it always shows a time. Later rows pass the previous
        // item's send time, and a null or empty result hides the header.
        if (position != 0) {
            String timeString;
            ImMessage nextMessage;
            nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
            if (timeString != null && !timeString.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeString);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeString);
        }
        // The title is a fixed string, while the status line falls back to a resource when the
        // content message is empty.
        holder.titleText.setText("云信余额转账");
        if (message.getContent() != null) {
            if (StringUtils.isEmpty(message.getContent().getMsg())) {
                holder.statusText.setText(context.getResources().getString(R.string.yxtransfer_zfb));
            } else {
                holder.statusText.setText(message.getContent().getMsg());
            }
            holder.amountText.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }
        holder.transferLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mRedPacketOnClick != null && message != null) {
                    // Code 2 tells the shared click listener that this came from the
                    // balance-transfer row. The other transfer rows send 3 and 6.
                    mRedPacketOnClick.onRedPacketClick(message, 2);
                }
            }
        });

        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }


    /**
     * 转账
     */
    private void fromTransferUserLayout2(ReceiveTransferViewHolder holder, final
    ImMessage message, final int position) {
        //发送者的id
        String senderid = "" + message.getDestId();

        // 发送者的头像url
        String   url = friendHeadUrl;
        // The friend is looked up even when friendHeadUrl is set. A null result leaves url empty.
        ImFriendEntivity user= ChatUtils.getFriendById(senderid);
        if (url.length() <= 0) {
            if (user!=null){
                url = user.getHeadUrl();
            }
        }
        //给头像设置url
        com.base.baselib.utils.ImageLoader.loadImage( context, url, holder.avatarImage);

        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String timeString;
            ImMessage nextMessage;
            nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
            if (timeString != null && !timeString.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeString);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeString);
        }
        if (message.getContent() != null) {

            // This row always shows the fixed tip string and ignores the content message.
            holder.statusText.setText(R.string.yxtip_zfb);
            holder.amountText.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }
        holder.transferLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 3);
                }
            }
        });

        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }

    /**
     * 支付宝转账 已到账
     */
    private void fromTransferUserLayout3(ReceiveTransferViewHolder holder, final
    ImMessage message, final int position) {
        //发送者的id
        String senderid = "" + message.getDestId();

        // 发送者的头像url
        String url = friendHeadUrl;
        if (url.length() <= 0) {
            url = ChatUtils.getFriendById(senderid).getHeadUrl();
        }
        //给头像设置url
        com.base.baselib.utils.ImageLoader.loadImage( context, url, holder.avatarImage);

        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String timeString;
            ImMessage nextMessage;
            nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
            if (timeString != null && !timeString.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeString);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeString);
        }
        // The title is set before the remark is appended. Reversing the order would wipe out the
        // remark.
        holder.titleText.setText("支付宝转账");
        holder.statusText.setText("已到账");
        if (!TextUtils.isEmpty(message.getContent().getYxRemark())) {
            holder.titleText.append("（备注：" + message.getContent().getYxRemark() + "）");
        }
        if (message.getContent() != null) {
            // This row reads getAmt and prefixes "¥". The other transfer rows read getAmount and
            // show no currency sign.
            holder.amountText.setText("¥" + getdoubTwoMoney(message.getContent().getAmt()));
        }
        holder.transferLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 6);
                }
            }
        });

        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }

    /**
     * 左语音
     */
    private void fromVoiceUserLayout(final ReceiveVoiceViewHolder holder,
                                     final ImMessage message, final int position) {
        // 显示用户头像
        com.base.baselib.utils.ImageLoader.loadImage( context, friendHeadUrl, holder.avatarImage);
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        if (position != 0) {
            String timeString;
            ImMessage nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
            if (timeString != null && !timeString.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeString);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeString);
        }

        // Holders are reused, so every visible state below is set on every bind instead of only
        // changing from the default.
        holder.voiceBubble.setVisibility(View.VISIBLE);

        // The dot is hidden first so a recycled holder does not keep a previous row's dot. It is
        // shown again only if this position is listed in unReadPosition.
        if(holder.unreadDot!=null) {
            holder.unreadDot.setVisibility(View.GONE);
        }
        if(holder.unreadDot!=null) {
            if(unReadPosition!=null) {
                for (String unRead : unReadPosition) {
                    if (unRead.equals(position + "")) {
                        holder.unreadDot.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }

        // The icon's view id is replaced by the adapter position, so after binding it can no
        // longer be found by its layout id.
        holder.voiceIcon.setId(position);
        // 播放语音动画
        if (position == voicePlayPosition) {
            holder.voiceIcon.setBackgroundResource(R.drawable.voice_play);
            holder.voiceIcon
                    .setBackgroundResource(R.drawable.voice_left_playing);
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.voiceIcon
                    .getBackground();
            animationDrawable.start();
        } else {
            holder.voiceIcon.setBackgroundResource(R.drawable.voice_play);
        }

        holder.voiceBubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // onlongclickMsgListenler has no null check, so it must be set before any row is
                // long-pressed. 16 marks a voice message.
                onlongclickMsgListenler.onLongClickMsg(position,
                        16, holder.voiceBubble);
                return true;
            }
        });


        holder.voiceBubble.setOnClickListener(new ReceivedVoiceClickListener(this,holder, message, position));
        float voiceTime=message.getContent().getUserVoiceTime();
        // Rounds to one decimal, then intValue drops the fraction. 3.96 becomes 4.0 and shows 4,
        // while 3.6 stays 3.6 and shows 3.
        int intVoiceTime=new BigDecimal(voiceTime).setScale(1,BigDecimal.ROUND_HALF_UP).intValue();
        holder.durationText.setText(intVoiceTime+"\"");
        // 设置语音长度
        ViewGroup.LayoutParams lParams = holder.voiceLengthLayout.getLayoutParams();
        // Width grows linearly with duration and has no upper clamp. With min 100 and max 600, a
        // 30 s clip gets 100 + 600 / 120 * 30 = 250 px. Anything over 120 s is wider than min +
        // max.
        lParams.width = (int) (mMinItemWith + mMaxItemWith / 120.0f * message.getContent().getUserVoiceTime());
        holder.voiceLengthLayout.setLayoutParams(lParams);
        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }

    private void fromZfbRedPacketUserLayout(final ReceiveRedPacketViewHolder holder,
                                            final ImMessage message,
                                            final int position) {

        com.base.baselib.utils.ImageLoader.loadImage( context, friendHeadUrl, holder.avatar);
        // A packet type of "3" selects the password-packet background and hides the label. Every
        // other type, including null content, gets the normal packet look. The else branch resets
        // both views for reused holders.
        if (message != null) {
            //口令
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) {
                holder.packetBackground.setBackgroundResource(R.drawable.ic_packet_pwd_receiver);
                holder.packetLabelText.setVisibility(View.GONE);
                holder.packetMessageText.setText(context.getResources().getString(R.string.txt_red_packet_password));
            } else {
                holder.packetBackground.setBackgroundResource(R.drawable.ic_packet_receiver);
                holder.packetLabelText.setVisibility(View.VISIBLE);
                holder.packetMessageText.setText(context.getResources().getString(R.string.txt_put_in_box));
            }

        }

        holder.avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        // 本地时间戳，用于本地显示时间用
        if (position != 0) {
            String timeString;
            final ImMessage message1 = userList.get(position- 1);
            final String id = "" + message1.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
            if (timeString != null && !timeString.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(timeString);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String timeString;
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(timeString);
        }
        holder.packetLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mRedPacketOnClick != null && message != null) {
                    // Code 7 tells the shared listener this is the received red packet.
                    mRedPacketOnClick.onRedPacketClick(message, 7);

                }
            }
        });

        // Only an exact empty message falls back to the default red-packet text. A null message
        // reaches setText, which shows nothing.
        holder.msgText.setText("".equals(message.getContent().getMsg())?context.getString(R.string.txt_red_packet):message.getContent().getMsg());
        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }
    /**
     * 左文件
     */

    private void fromuserFileLayout(final FileViewHolder2 holder,
                                    final ImMessage message, final int position) {
        com.base.baselib.utils.ImageLoader.loadImage( context, friendHeadUrl, holder.avatarImage);// 显示用户头像
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        // 时间显示逻辑
        if (position != 0) {
            String timeString;
            ImMessage nextMessage;
            nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
            if (timeString != null && !timeString.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(timeString);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(timeString);
        }


        /*还没有标记已读读邮件回执*/
        if(!message.isRead()){
            // 置可读
            ImMessage groupMessage=SugarRecord.findById(ImMessage.class,message.getId());
            if(groupMessage!=null) {
                groupMessage.setRead(true);
                groupMessage.save();
            }
            message.setRead(true);
            // Records when the first read receipt was sent while this adapter lives. It is never
            // reset.
            if (timefirst==-1){
                timefirst=System.currentTimeMillis();
            }
            long a=System.currentTimeMillis();
            List<String> list=new ArrayList<>();
            list.add(message.getMsgId());
            // onreadmsgListenler must be set before an unread file or video is bound. The list is
            // cleared right after the call, so a listener that needs the ids later has to copy
            // them.
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }

        // Any exception while reading the file content shows the open-failure toast. The
        // long-click listener and sender name after this block are still bound.
        try {
            String fileName = message.getContent().getFileName();
            String size = message.getContent().getFileSize();
            boolean finish = message.getContent().isFilished();

            // 当进度条的id和聊天数据的Id一致的时候才需要两者同时发生变化
            if (msgID != null) {
                if (message.getMsgId().equals(msgID)) {
                    if (this.progressint == 0) {
                        holder.progressBar.setVisibility(View.GONE);
                    } else {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.progressBar.setProgress(this.progressint);
                        holder.fileStatus.setText(progressstr + "%");

                        if (progressint == 100) {
                            holder.fileStatus.setText(context.getResources().getString(R.string.sended));
                            holder.progressBar.setVisibility(View.GONE);
                        }
                    }

                }
            }

            // The finished flag decides the final status text. This runs after the progress block,
            // so its text replaces whatever that block set.
            if (finish) {
                holder.fileStatus
                        .setText(context.getResources().getString(R.string.sended));
                holder.progressBar.setVisibility(View.GONE);
            } else {
                holder.fileStatus
                        .setText(context.getResources().getString(R.string.open_file));
            }
            holder.fileName.setText(fileName);
            holder.fileSize.setText(size);
            // 给文件布局添加点击事件
            holder.fileLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Voice playback is stopped before a file opens or starts downloading.
                    stopPlayVoice();
                    // If no local path is known for a finished file, the click does nothing.
                    String filePath = ChatUtils.getLocalFilePath(message.getContent().getFileUrl());

                    if (message.getContent().isFilished()) {
                        if (filePath != null) {
                            // 判断本地文件是否存在
                            File fileurl = new File(filePath);
                            // A finished file whose local copy is missing shows a toast and is
                            // downloaded again with code 4, the same code used for unfinished
                            // files.
                            if (fileurl.exists() == false) {
                                Toast.makeText(context, context.getResources().getString(R.string.notfindfile), Toast.LENGTH_SHORT).show();
                                // 当文件不存在的时候重新下载
                                onclickDownloadListenler.onDownloadClick(position, 4);
                                return;
                            }
                            Intent intent = ChatUtils.getOpenFileIntent(filePath);
                            // A null intent means no opener could be built for this path, and the
                            // user is told the file was moved or deleted.
                            if (intent != null) {
                                context.startActivity(intent);
                            }else {
                                Toast.makeText(context, "文件已被移动或删除", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        onclickDownloadListenler.onDownloadClick(position, 4);
                    }
                }
            });
        } catch (Exception e) {
            common.ui.toast.ToastUtils2.show(context.getResources().getString(R.string.open_file_failed));
        }

        // 给文件布局添加长按点击事件
        holder.fileLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position,
                        4, holder.fileLayout);
                return true;
            }
        });

        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }
    /**
     * -1 means no read receipt has been sent yet.
     */
    long timefirst=-1;
    /**
     * 左视频
     */
    private void fromuserVedioLayout(final VideoViewHolder holder,
                                     final ImMessage message, final int position) {
        // 显示用户头像
        com.base.baselib.utils.ImageLoader.loadImage( context, friendHeadUrl, holder.avatarImage);
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        // 时间显示逻辑
        if (position != 0) {
            String timeString;
            ImMessage nextMessage;
            nextMessage = userList.get(position - 1);
            String id = "" + nextMessage.getSendTime();
            timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), id);
            if (timeString != null && !timeString.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(timeString);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String timeString = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(timeString);
        }


        /*还没有标记已读读邮件回执*/
        if(!message.isRead()){
            // 置可读
            ImMessage groupMessage=SugarRecord.findById(ImMessage.class,message.getId());
            if(groupMessage!=null) {
                groupMessage.setRead(true);
                groupMessage.save();
            }
            message.setRead(true);
            if (timefirst==-1){
                timefirst=System.currentTimeMillis();
            }
            long a=System.currentTimeMillis();
            List<String> list=new ArrayList<>();
            list.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }
        //小视频时间
        int size =message.getContent().getVedioSize();

        // Format treats the Integer as epoch milliseconds in the default time zone, so size is
        // read as milliseconds. 65000 shows "01:05", and the minutes wrap every hour.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("mm:ss");
        String formatTime = timeFormatter.format(Integer.valueOf(size));

        holder.durationText.setText(formatTime);


        int viewWidth = ScreenUtils.getScreenWidth() / 3 ;

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy( DiskCacheStrategy.ALL )
                .dontAnimate();
        // Loading through the application context ties the request to the application's lifecycle
        // rather than to the screen.
        RequestBuilder<Drawable> request =Glide.with(context.getApplicationContext()).load(ImageLoader.getFullUrl(message.getContent().getGetVedioBitmapUrl()));
        request.apply(options);
        request.into(holder.bubbleImage);

        holder.bubbleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                // Code 30 marks a video. The same code is used for the long press below, so the
                // listener tells video rows apart by it.
                onclickDownloadListenler.onDownloadClick(position, 30);
            }
        });

        holder.bubbleImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position,
                        30, holder.bubbleImage);

                return true;
            }
        });

        holder.fromNameText.setVisibility(View.VISIBLE);
        holder.fromNameText.setText(message.getContent().getFromName());
    }


}
