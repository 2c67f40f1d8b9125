package com.yx.talk.view.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yx.talk.R;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.view.activitys.images.ImagePagerActivity2;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;
import com.yx.talk.widgets.view.NiceImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the current user's own messages as text, image, location, red packet and transfer rows.
 * Every row loads selfHeadImg as the avatar and reports head taps with type 1.
 */
public class ShopChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String selfHeadImg;
    private List<ImMessage> userList = new ArrayList<ImMessage>();
    private Animation an;
    private HeadUserClickListener mHeadUserOnClick;
    private OnRedPacketClickListener mRedPacketOnClick;
    public Handler handler;
    private LongClickMsgListener onlongclickMsgListenler;
    private OnSendErrorListener sendErrorListener;


    //用户类型消息
    class SendMsgViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headImage;
        private TextView timeText;
        private GifTextView contentText;
        private ImageView sendingIcon;
        private TextView readText;

        public SendMsgViewHolder(View itemView) {
            super(itemView);
            headImage = (NiceImageView) itemView.findViewById(R.id.item_chat_my_head_image);
            timeText = (TextView) itemView.findViewById(R.id.chat_time_text);
            contentText = (GifTextView) itemView.findViewById(R.id.my_msg_content_text);
            sendingIcon = (ImageView) itemView.findViewById(R.id.my_msg_sending_image);
            readText = (TextView) itemView.findViewById(R.id.read_text);
        }
    }

    //用户类型消息
    class ImageViewHolder2 extends RecyclerView.ViewHolder {
        private NiceImageView headImage;
        private TextView timeText;
        private ImageView sendingIcon;
        private LinearLayout statusLayout;
        private BubbleImageView imageView;
        private TextView readText;

        public ImageViewHolder2(View itemView) {
            super(itemView);

            headImage = (NiceImageView) itemView.findViewById(R.id.item_chat_my_head_image);
            timeText = (TextView) itemView.findViewById(R.id.chat_time_text);
            sendingIcon = (ImageView) itemView.findViewById(R.id.my_msg_sending_image);
            // map_text_layout is cast to LinearLayout here but to RelativeLayout in
            // LocationViewHolder. Each item layout must declare that id with the matching view
            // type, or the cast throws ClassCastException when the holder is created.
            statusLayout = (LinearLayout) itemView.findViewById(R.id.map_text_layout);
            imageView = (BubbleImageView) itemView.findViewById(R.id.map_item_image);
            readText = (TextView) itemView.findViewById(R.id.read_text);
        }
    }

    //地图类型消息
    class LocationViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headImage;
        private TextView timeText;
        private BubbleImageView mapImage;
        private TextView addrText;
        private TextView districtText;
        private ImageView sendingIcon;
        private RelativeLayout statusLayout;
        private TextView readText;

        public LocationViewHolder(View itemView) {
            super(itemView);
            headImage = (NiceImageView) itemView.findViewById(R.id.item_chat_my_head_image);
            timeText = (TextView) itemView.findViewById(R.id.chat_time_text);
            mapImage = (BubbleImageView) itemView.findViewById(R.id.map_item_image);
            addrText = (TextView) itemView.findViewById(R.id.map_addr_text);
            districtText = (TextView) itemView.findViewById(R.id.map_district_text);
            sendingIcon = (ImageView) itemView.findViewById(R.id.my_msg_sending_image);
            statusLayout = (RelativeLayout) itemView.findViewById(R.id.map_text_layout);
            readText = (TextView) itemView.findViewById(R.id.read_text);
        }

    }

    //红包类型消息
    class RedPacketViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private ImageView sendStateIcon;
        private TextView messageText, chatTime;
        private RelativeLayout clickLayout;
        private ImageView packetBackground;
        private TextView redPacketTitle, redPacketHint;

        public RedPacketViewHolder(View itemView) {
            super(itemView);
            headIcon = (NiceImageView) itemView.findViewById(R.id.item_chat_my_head_image);
            sendStateIcon = (ImageView) itemView.findViewById(R.id.my_msg_sending_image);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time_text);
            messageText = (TextView) itemView.findViewById(R.id.rp_msg_text);
            clickLayout = (RelativeLayout) itemView.findViewById(R.id.rp_click_layout);
            packetBackground = (ImageView) itemView.findViewById(R.id.rp_packet_background);
            redPacketTitle = itemView.findViewById(R.id.rp_title_text);
            redPacketHint = itemView.findViewById(R.id.rp_hint_text);
        }
    }

    //转账类型消息
    class TransferViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView headIcon;
        private ImageView sendStateIcon;
        private TextView arrivedText, chatTime;
        private TextView amountText, titleText;
        private RelativeLayout clickLayout;
        /**
         * One holder type serves both sent and received transfers. Which one a row shows depends
         * only on which bind method is called.
         */
        public TransferViewHolder(View itemView) {
            super(itemView);
            headIcon = (NiceImageView) itemView.findViewById(R.id.item_chat_my_head_image);
            ImageView backgroundImage = (ImageView) itemView.findViewById(R.id.rp_packet_background);
            sendStateIcon = (ImageView) itemView.findViewById(R.id.my_msg_sending_image);
            chatTime = (TextView) itemView.findViewById(R.id.chat_time_text);
            arrivedText = (TextView) itemView.findViewById(R.id.rp_msg_text);
            amountText = (TextView) itemView.findViewById(R.id.tf_amount_text);
            clickLayout = (RelativeLayout) itemView.findViewById(R.id.tf_click_layout);
            titleText = itemView.findViewById(R.id.rp_title_text);
        }

    }

    //用户类型消息
    private void toMsgUserLayout(SendMsgViewHolder holder, final ImMessage msg, final int position) {
        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headImage);
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    // Listeners capture the position at bind time. Any insertion or removal must
                    // be followed by a notify call that rebinds the affected rows, or taps report
                    // the old index.
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }

            }
        });
        // Send state 0 shows a spinning indicator and 2 shows an error icon that reports the
        // position on tap. 1 hides the icon and shows the read label. Any other value leaves the
        // icon and label as the recycled view had them.
        if (msg.getSendState() == 0) {
            // A fresh Animation is loaded on each bind, so every sending icon runs its own
            // instance. The shared field only keeps the last one loaded.
            an = AnimationUtils.loadAnimation(context, R.anim.smssdk_progress_round);
            LinearInterpolator lin = new LinearInterpolator();
            an.setInterpolator(lin);
            an.setRepeatCount(Animation.INFINITE);
            holder.sendingIcon.setBackgroundResource(R.mipmap.connection_indicator);
            holder.sendingIcon.startAnimation(an);
            an.startNow();
            holder.sendingIcon.setVisibility(View.VISIBLE);
            try {
                holder.readText.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //发送超过10秒仍未完成，标记为发送失败
            long sendTime = System.currentTimeMillis() - msg.getSendTime();
            // Only the stored state changes here. This bind still shows the spinner, and the error
            // icon appears the next time the row is bound. save() writes the change while the row
            // is being bound.
            if (sendTime > 10000) {
                msg.setSendState(2);
                msg.setRead(false);
                msg.save();
            }

        } else if (msg.getSendState() == 2) {
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setBackgroundResource(R.mipmap.msg_error);
            holder.sendingIcon.setVisibility(View.VISIBLE);
            holder.readText.setVisibility(View.GONE);
            holder.sendingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sendErrorListener != null) {
                        sendErrorListener.onSendError(position);
                    }
                }
            });
        } else if (msg.getSendState() == 1) {
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setVisibility(View.GONE);
            holder.readText.setVisibility(View.VISIBLE);
        }
        // Row 0 always shows a time formatted without a predecessor. Other rows pass the previous
        // message's send time as text, and a null or empty result hides the label. userList must
        // therefore stay in the same order and indexing as the adapter positions.
        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(showTime);
            }

        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.contentText.setVisibility(View.VISIBLE);
        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The second argument tells the listener the kind of row. It is 2 for text, 3 for
                // images and 29 for locations.
                onlongclickMsgListenler.onLongClickMsg(position, 2, holder.contentText);
                return true;
            }
        });
        holder.contentText.setSpanText(handler, msg.getContent().getMsgString(), false);
        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    //图片
    private void toImgUserLayout(ImageViewHolder2 holder, final ImMessage msg, final int position) {

        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headImage);

        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }

            }
        });


        if (msg.getSendState() == 0) {
            an = AnimationUtils.loadAnimation(context, R.anim.smssdk_progress_round);
            LinearInterpolator lin = new LinearInterpolator();
            an.setInterpolator(lin);
            an.setRepeatCount(Animation.INFINITE);
            holder.sendingIcon.setBackgroundResource(R.mipmap.connection_indicator);
            holder.sendingIcon.startAnimation(an);
            an.startNow();
            holder.sendingIcon.setVisibility(View.VISIBLE);
            try {
                holder.readText.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //发送超过10秒仍未完成，标记为发送失败
            long sendTime = System.currentTimeMillis() - msg.getSendTime();
            if (sendTime > 10000) {
                msg.setSendState(2);
                msg.setRead(false);
                msg.save();
            }
        } else if (msg.getSendState() == 2) {
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setBackgroundResource(R.mipmap.msg_error);
            holder.sendingIcon.setVisibility(View.VISIBLE);
            holder.readText.setVisibility(View.GONE);
            holder.sendingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sendErrorListener != null) {
                        sendErrorListener.onSendError(position);
                    }
                }
            });
        } else if (msg.getSendState() == 1) {
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setVisibility(View.GONE);
            holder.readText.setVisibility(View.VISIBLE);
        }
        // 显示已读未读状态
        if (msg.isRead()) {
            holder.readText.setText(context.getResources().getString(R.string.chat_read));
        } else {
            holder.readText.setText(context.getResources().getString(R.string.chat_unread));
        }
        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(showTime);
            }

        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.statusLayout.setVisibility(View.VISIBLE);
        String imgOrignalPath;
        // Source order is a local file that still exists, then a non-empty remote URL, then the
        // message string itself. A local path whose file is gone falls through to the URL.
        if (!TextUtils.isEmpty(msg.getContent().getFilePath()) && new File(msg.getContent().getFilePath()).exists()) {
            imgOrignalPath = msg.getContent().getFilePath();
        } else if (!TextUtils.isEmpty(msg.getContent().getFileUrl())) {
            imgOrignalPath = msg.getContent().getFileUrl();
        } else {
            imgOrignalPath = msg.getContent().getMsgString();
        }
        // Any source containing ".gif" anywhere, including a folder name or query string, gets
        // disk cache strategy b. Every other source gets a.
        if (imgOrignalPath.contains(".gif")) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
            // Loading through the application context ties the request to the application rather
            // than to the hosting activity.
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context.getApplicationContext())
                    .load(ImageLoader.getImageSource(imgOrignalPath));
            thumbnailRequest.apply(requestOptions);
            thumbnailRequest.into(holder.imageView);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(context.getApplicationContext())
                    .load(ImageLoader.getImageSource(imgOrignalPath));
            thumbnailRequest.apply(requestOptions);
            thumbnailRequest.into(holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                String clickId = ChatUtils.getCurrentUserId();
                // 获取usn用户id
                if (TextUtils.equals(msg.getFromId() + "", clickId)) {
                    ImagePagerActivity2.startImageFromIM(context, msg.getMsgId(), msg.getDestId() + "");
                } else {
                    ImagePagerActivity2.startImageFromIM(context, msg.getMsgId(), msg.getFromId() + "");
                }
            }
        });
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Type 3 marks an image row for the long-press listener.
                onlongclickMsgListenler.onLongClickMsg(position, 3, holder.imageView);
                return true;
            }
        });
    }

    //地图 点击跳转地图
    private void toLocationActivity(double lat, double lut, String addr) {
        LocationHelper.getInstance().openToLocation(context, lat, lut, addr);


    }

    /**
     * 地图
     */
    private void toLocationUserLayout(LocationViewHolder holder, final ImMessage msg, final int position) {

        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headImage);

        holder.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }

            }
        });


        if (msg.getSendState() == 0) {
            an = AnimationUtils.loadAnimation(context, R.anim.smssdk_progress_round);
            LinearInterpolator lin = new LinearInterpolator();


            an.setInterpolator(lin);
            an.setRepeatCount(Animation.INFINITE);
            holder.sendingIcon.setBackgroundResource(R.mipmap.connection_indicator);
            holder.sendingIcon.startAnimation(an);
            an.startNow();
            holder.sendingIcon.setVisibility(View.VISIBLE);
            try {
                holder.readText.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //发送超过10秒仍未完成，标记为发送失败
            long sendTime = System.currentTimeMillis() - msg.getSendTime();
            if (sendTime > 10000) {
                msg.setSendState(2);
                msg.setRead(false);
                msg.save();
            }
        } else if (msg.getSendState() == 2) {
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setBackgroundResource(R.mipmap.msg_error);
            holder.sendingIcon.setVisibility(View.VISIBLE);
            holder.readText.setVisibility(View.GONE);
            holder.sendingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sendErrorListener != null) {
                        sendErrorListener.onSendError(position);
                    }
                }
            });

        } else if (msg.getSendState() == 1) {
            holder.sendingIcon.clearAnimation();
            holder.sendingIcon.setVisibility(View.GONE);
            holder.readText.setVisibility(View.VISIBLE);
        }
        // 显示已读未读状态
        if (msg.isRead()) {
            holder.readText.setText(context.getResources().getString(R.string.chat_read));
        } else {
            holder.readText.setText(context.getResources().getString(R.string.chat_unread));
        }

        String imgOrignalPath = "";

        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.timeText.setVisibility(View.GONE);
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(showTime);
            }

        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(time);
        }
        holder.statusLayout.setVisibility(View.VISIBLE);
        if (msg.getContent().getFilePath() != null && !msg.getContent().getFilePath().equals("")) {
            imgOrignalPath = msg.getContent().getFilePath();
        } else if (msg.getContent().getFileUrl() != null) {
            imgOrignalPath = msg.getContent().getFileUrl();
        }

        try {

            imgOrignalPath = msg.getContent().getUrl();
            // With no district, the address goes into the district line and addrText is left
            // untouched.
            if (TextUtils.isEmpty(msg.getContent().getDistrict())) {
                holder.districtText.setText(msg.getContent().getAddr());
            } else {
                holder.addrText.setText(msg.getContent().getAddr());
                holder.districtText.setText(msg.getContent().getDistrict());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = ImageLoader.getImageSource(imgOrignalPath);
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();

        RequestBuilder<Drawable> thumbnailRequest = Glide.with(context.getApplicationContext())
                .load(url);
        thumbnailRequest.apply(requestOptions);

        thumbnailRequest.into(holder.mapImage);


        holder.mapImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Type 29 marks a location row for the long-press listener.
                onlongclickMsgListenler.onLongClickMsg(position, 29, holder.mapImage);
                return true;
            }
        });

        holder.mapImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPlayVoice();
                //跳转地址

                if (msg.getContent() != null) {
                    // The label is the district and the address joined by a comma. For example,
                    // district "A" with address "B" gives "A,B".
                    toLocationActivity(msg.getContent().getLat(), msg.getContent().getLut(), msg.getContent().getDistrict() + "," + msg.getContent().getAddr());
                }
            }
        });
    }

    private void toRedPacketUserLayout(final RedPacketViewHolder holder, final ImMessage msg, final int position) {
        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        if (msg != null) {
            // Red packet type "3" uses its own background, hides the hint and uses the rp_title
            // text. Every other type, and a message without content, gets the standard background,
            // a visible hint and hb_title.
            if (msg.getContent() != null && "3".equals(msg.getContent().getRedPacketType())) {
                holder.packetBackground.setBackgroundResource(R.mipmap.icon_chat_packet_man_hm_28);
                holder.redPacketHint.setVisibility(View.GONE);
                holder.redPacketTitle.setText(context.getResources().getString(R.string.rp_title));
            } else {
                holder.packetBackground.setBackgroundResource(R.mipmap.icon_chat_packet_man_28);
                holder.redPacketHint.setVisibility(View.VISIBLE);
                holder.redPacketTitle.setText(context.getResources().getString(R.string.hb_title));
            }
        }
        // Red packet and transfer rows never show send progress, so the state icon is always
        // cleared and hidden.
        holder.sendStateIcon.clearAnimation();
        holder.sendStateIcon.setVisibility(View.GONE);

        //聊天时间显示
        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.chatTime.setVisibility(View.GONE);
            } else {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && msg != null) {
                    // The second argument tells the shared listener where the tap came from: 1 for
                    // red packets, 3 for sent transfers and 2 for received transfers.
                    mRedPacketOnClick.onRedPacketClick(msg, 1);
                }
            }
        });

        //留言
        holder.messageText.setText("".equals(msg.getContent().getMsg()) ? context.getString(R.string.msg_can_ser_in_two_hours) : msg.getContent().getMsg());
    }

    //转账(发出)
    private void toTransferUserLayout(final TransferViewHolder holder, final ImMessage msg, final int position) {
        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        holder.sendStateIcon.clearAnimation();
        holder.sendStateIcon.setVisibility(View.GONE);

        //聊天时间显示
        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.chatTime.setVisibility(View.GONE);
            } else {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }
        // The title is fixed text and does not depend on the message.
        holder.titleText.setText("示例余额转账");
        if (msg.getContent() != null) {
            String remark = context.getResources().getString(R.string.transfer);
            // When StringUtils.isEmptyString reports the message empty, the remark stays as the
            // transfer string.
            if (!StringUtils.isEmptyString(msg.getContent().getMsg())) {
                remark = msg.getContent().getMsg();
            }
            holder.arrivedText.setText(remark);
            holder.amountText.setText(getdoubTwoMoney(msg.getContent().getAmount()));
        }
        //点击
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && msg != null) {
                    mRedPacketOnClick.onRedPacketClick(msg, 3);
                }
            }
        });
    }

    //转账（收款）
    private void toTransferUserLayout2(final TransferViewHolder holder, final ImMessage msg, final int position) {
        ImageLoader.loadHeadImage(context, selfHeadImg, holder.headIcon);
        holder.headIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        holder.sendStateIcon.clearAnimation();
        holder.sendStateIcon.setVisibility(View.GONE);

        //聊天时间显示
        if (position != 0) {
            String showTime = ChatTimeUtils.formatChatTime(msg.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (showTime == null || showTime.equals("")) {
                holder.chatTime.setVisibility(View.GONE);
            } else {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(showTime);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(msg.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }
        if (msg.getContent() != null) {
            // Received transfers always show the collected label, whatever message text the
            // content holds.
            holder.arrivedText.setText(context.getResources().getString(R.string.been_collect));
            holder.amountText.setText(getdoubTwoMoney(msg.getContent().getAmount()));
        }
        //点击
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && msg != null) {
                    mRedPacketOnClick.onRedPacketClick(msg, 2);
                }
            }
        });
    }

}
