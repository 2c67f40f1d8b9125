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
import com.base.baselib.utils.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.yx.talk.R;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.util.location.LocationHelper;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;
import com.yx.talk.widgets.view.NiceImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a chat list adapter over userList. Each bind method fills one row layout, using the
 * row's position to look up the previous message for the time header.
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private String selfHeadImg;
    private OnLongClickMsgListener2 onlongclickMsgListenler;
    private OnSendErrorListener sendErrorListener;
    private OnHeadUserClickListener mHeadUserOnClick;
    private OnRedPacketClickListener mRedPacketOnClick;
    /**
     * This handler is passed to GifTextView.setSpanText when gif text rows are bound.
     */
    public Handler handler;
    private Animation an;

    /**
     * The bind methods read the element before the current position, so positions must match this
     * list.
     */
    private List<ImMessage> userList = new ArrayList<ImMessage>();
    /**
     * This holder caches the views of a location row: the map image bubble, the caption and the
     * address title.
     */
    class ImageBubbleCaptionStatusViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView nickname;
        private TextView timeText;
        private ImageView sendStatusIcon;
        private RelativeLayout container;
        private BubbleImageView bubble;
        private TextView caption;
        private TextView addrText;

        public ImageBubbleCaptionStatusViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.chatting_avatar_iv);
            timeText = (TextView) view.findViewById(R.id.chatting_time_tv);
            bubble = view.findViewById(R.id.chatting_content_iv);
            addrText = view.findViewById(R.id.tv_addr_title);
            caption = view.findViewById(R.id.tv_video_caption);
            sendStatusIcon = view.findViewById(R.id.chatting_status_iv);
            container = view.findViewById(R.id.chatting_content_container);
            nickname = view.findViewById(R.id.chatting_nicd_tv);
        }
    }

    /**
     * This holder caches the views of an image message row.
     */
    class ImageBubbleStatusRowViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView nickname;
        private TextView timeText;
        private ImageView sendStatusIcon;
        private LinearLayout container;
        private BubbleImageView bubble;

        public ImageBubbleStatusRowViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.chatting_avatar_iv);
            timeText = (TextView) view.findViewById(R.id.chatting_time_tv);
            sendStatusIcon = view.findViewById(R.id.chatting_status_iv);
            container = view.findViewById(R.id.chatting_content_container);
            bubble = view.findViewById(R.id.chatting_content_iv);
            nickname = view.findViewById(R.id.chatting_nicd_tv);
        }
    }


    /**
     * This holder caches the views of a text row drawn by GifTextView.
     */
    class GifStatusViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;//头像
        private TextView timeText;//时间
        private ImageView sendStatusIcon;//发送状态图标
        private TextView nickname;//送达未读

        private GifTextView gifContent;

        public GifStatusViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.chatting_avatar_iv);
            timeText = (TextView) view.findViewById(R.id.chatting_time_tv);
            gifContent = view.findViewById(R.id.gif_textview);
            sendStatusIcon = view.findViewById(R.id.chatting_status_iv);
            nickname = view.findViewById(R.id.chatting_nicd_tv);
        }
    }


    /**
     * This holder caches the views of a red packet row. icon and hint change with the packet type.
     */
    class RedPacketViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView timeText;
        private TextView messageText;
        private ImageView packetIcon;
        private RelativeLayout clickLayout;
        private ImageView icon;
        private TextView hint;
        private TextView bottomText;

        public RedPacketViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.chatting_avatar_iv);
            packetIcon = view.findViewById(R.id.chatting_status_iv);
            timeText = (TextView) view.findViewById(R.id.chatting_time_tv);
            messageText = (TextView) view.findViewById(R.id.chatting_red_packet_message_tv);
            clickLayout = (RelativeLayout) view.findViewById(R.id.ll_red_packet_content);
            icon = (ImageView) view.findViewById(R.id.iv_red_icon);
            bottomText = (TextView) view.findViewById(R.id.chatting_red_packet_tip_tv);
            hint = (TextView) view.findViewById(R.id.hint);
        }
    }


    /**
     * This holder is shared by the three transfer layouts. The icon looked up in the constructor
     * is not kept.
     */
    class AmountRemarkStatusViewHolder extends RecyclerView.ViewHolder {

        private NiceImageView avatar;
        private TextView timeText;
        private ImageView packetIcon;
        private RelativeLayout clickLayout;
        private TextView bottomText;
        private TextView amount;
        private TextView remark;

        public AmountRemarkStatusViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.chatting_avatar_iv);
            ImageView icon = view.findViewById(R.id.iv_red_icon);
            packetIcon = view.findViewById(R.id.chatting_status_iv);
            timeText = (TextView) view.findViewById(R.id.chatting_time_tv);
            remark = view.findViewById(R.id.chatting_red_packet_message_tv);
            amount = (TextView) view.findViewById(R.id.chatting_red_packet_amount_tv);
            clickLayout = (RelativeLayout) view.findViewById(2131298783);
            bottomText = (TextView) view.findViewById(R.id.chatting_red_packet_tip_tv);
        }
    }


    // 聊天 图片
    private void toImgUserLayout(final ImageBubbleStatusRowViewHolder holder, final ImMessage message, final int position) {

        // Every row bound in this adapter shows selfHeadImg as its avatar. Avatar taps always
        // report 1 as the second argument.
        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        int sentStatus = message.getSendState();
        switch (sentStatus) {
            case 0:
                // The shared field an is replaced on every pending bind. Each pending row gets its
                // own animation object, but the field only keeps the last one loaded.
                an = AnimationUtils.loadAnimation(context, R.anim.spinner_load_anim);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_loading);
                holder.sendStatusIcon.startAnimation(an);
                an.startNow();
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A message still pending more than 10 seconds after its send time is marked
                // failed (2) and unread, and the change is saved. For example, a send time of 1000
                // and a current time of 11500 gives 10500, which is over 10000, so it flips. This
                // bind has already drawn the spinner, so the resend icon only appears when the row
                // is bound again.
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
            case 1: //已发送，未读
                // Holders are recycled, and one that last showed a pending row may still be
                // spinning. Clearing the animation here stops that before the icon is hidden or
                // reused.
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.VISIBLE);
                break;
            case 2: //重发，发送失败
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_resend);
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                holder.nickname.setVisibility(View.GONE);
                // The resend tap listener is only attached in the failed state. It reports the
                // adapter position captured at bind time.
                holder.sendStatusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
            default:
                break;
        }
        // The read or sent label is set in every state. Only its visibility depends on the switch
        // above.
        if (message.isRead()) {
            holder.nickname.setText(context.getResources().getString(R.string.already_read));
        } else {
            holder.nickname.setText(context.getResources().getString(R.string.already_send));
        }


        //时间显示
        if (position != 0) {
            // The time header compares this message with the previous one in userList, passing the
            // previous send time as a string. A null or empty result hides the header, so
            // consecutive messages can share one header.
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            // The first row has no predecessor, so its header is always shown.
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }

        holder.container.setVisibility(View.VISIBLE);

        String imgUrl = "";
        // The image source is chosen in this order: a local file path that is non-empty and exists
        // on disk, then the remote file URL, then the message string itself.
        if (!TextUtils.isEmpty(message.getContent().getFilePath()) && new File(message.getContent().getFilePath()).exists())
            imgUrl = message.getContent().getFilePath();
        else if (!TextUtils.isEmpty(message.getContent().getFileUrl()))
            imgUrl = message.getContent().getFileUrl();
        else imgUrl = message.getContent().getMsgString();


        // Any source containing ".gif" anywhere, including in a query string, gets the first cache
        // setup. Every other source gets the second.
        if (imgUrl.contains(".gif")) {

            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
            // The load is bound to the application context rather than the activity.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(ImageLoader.getImageUrl(imgUrl));
            requestBuilder.apply(options);
            requestBuilder.into(holder.bubble);


        } else {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
            RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(ImageLoader.getImageUrl(imgUrl));
            requestBuilder.apply(options);
            requestBuilder.into(holder.bubble);
        }

        holder.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any voice playback is stopped before the full image preview opens.
                stopPlayVoice();
                startImgPreview(message, 1);
            }
        });

        holder.bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Each layout passes its own code as the second argument: 3 for image rows, 29 for
                // location rows and 2 for gif text rows. It also passes the view that was pressed.
                onlongclickMsgListenler.onLongClick2(position, 3, holder.bubble);
                return true;
            }
        });
    }


    /**
     * 打开地图位置
     */
    private void toLocationActivity(double lat, double lut, String address2) {
        // This forwards the coordinates and the label to LocationHelper, which opens the location.
        LocationHelper.getInstance().openToLocation(context, lat, lut, address2);
    }

    // 聊天 位置
    private void toLocationUserLayout(final ImageBubbleCaptionStatusViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        int sentStatus = message.getSendState();
        switch (sentStatus) {
            case 0:
                an = AnimationUtils.loadAnimation(context, R.anim.spinner_load_anim);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_loading);
                holder.sendStatusIcon.startAnimation(an);
                an.startNow();
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
            case 1: //已发送，未读
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.VISIBLE);
                break;
            case 2: //重发，发送失败
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_resend);
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                holder.nickname.setVisibility(View.GONE);
                holder.sendStatusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
            default:
                break;
        }
        if (message.isRead()) {
            holder.nickname.setText(context.getResources().getString(R.string.already_read));
        } else {
            holder.nickname.setText(context.getResources().getString(R.string.already_send));
        }

        String imgurl = "";
        //时间显示
        if (position != 0) {
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }
        holder.container.setVisibility(View.VISIBLE);

        try {
            imgurl = message.getContent().getUrl();
            // When the district is empty, the address goes into the caption and addrText is not
            // touched. Otherwise addrText takes the address and the caption takes the district.
            if (TextUtils.isEmpty(message.getContent().getDistrict())) {
                holder.caption.setText(message.getContent().getAddr());
            } else {
                holder.addrText.setText(message.getContent().getAddr());
                holder.caption.setText(message.getContent().getDistrict());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String mImgUrl = ImageLoader.getImageUrl(imgurl);

        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        RequestBuilder<Drawable> requestBuilder = Glide.with(context.getApplicationContext()).load(mImgUrl);
        requestBuilder.apply(options);
        requestBuilder.into(holder.bubble);
        holder.bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClick2(position, 29, holder.bubble);
                return true;
            }
        });

        holder.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Voice playback is stopped before the location opens. Nothing opens when the
                // message has no content.
                stopPlayVoice();
                if (message.getContent() != null) {
                    // The label is the district and the address joined with a comma. For example,
                    // district "A" and address "B" give "A,B".
                    toLocationActivity(message.getContent().getLat(), message.getContent().getLut(), message.getContent().getDistrict() + "," + message.getContent().getAddr());
                }
            }
        });

    }


    private void toMsgUserLayout(final GifStatusViewHolder holder, final ImMessage message, final int position) {


        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });
        int sentStatus = message.getSendState();
        switch (sentStatus) {
            case 0:
                an = AnimationUtils.loadAnimation(context, R.anim.spinner_load_anim);
                LinearInterpolator lin = new LinearInterpolator();
                an.setInterpolator(lin);
                an.setRepeatCount(Animation.INFINITE);
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_loading);
                holder.sendStatusIcon.startAnimation(an);
                an.startNow();
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                try {
                    holder.nickname.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (System.currentTimeMillis() - message.getSendTime() > 10 * 1000) {
                    message.setSendState(2);
                    message.setRead(false);
                    message.save();
                }
                break;
            case 1: //已发送，未读
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setVisibility(View.GONE);
                holder.nickname.setVisibility(View.VISIBLE);
                break;
            case 2: //重发，发送失败
                holder.sendStatusIcon.clearAnimation();
                holder.sendStatusIcon.setBackgroundResource(R.drawable.chat_to_resend);
                holder.sendStatusIcon.setVisibility(View.VISIBLE);
                holder.nickname.setVisibility(View.GONE);
                holder.sendStatusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (sendErrorListener != null) {
                            sendErrorListener.onSendError(position);
                        }
                    }
                });
                break;
            default:
                break;
        }
        //时间显示
        if (position != 0) {
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }
        // The gif text view is made visible before its text and long-click listener are set.
        holder.gifContent.setVisibility(View.VISIBLE);

        holder.gifContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClick2(position, 2, holder.gifContent);
                return true;
            }
        });

        holder.gifContent.setSpanText(handler, message.getContent().getMsgString(), false);


        // This replaces the avatar listener set at the top of this method, so tapping the avatar
        // in a gif text row does nothing.
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }


    private void toRedPacketUserLayout(final RedPacketViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        if (message != null) {

            // Only red packet type "3", compared as a string, gets the alternate icon and bottom
            // text, and its hint is hidden. A null content or any other type falls to the default
            // branch.
            if (message.getContent() != null && "3".equals(message.getContent().getRedPacketType())) { //口令红包
                holder.icon.setBackgroundResource(R.drawable.icon_pass_hongbao);
                holder.hint.setVisibility(View.GONE);
                holder.bottomText.setText(context.getResources().getString(R.string.pass_red_packet));
            } else {
                holder.icon.setBackgroundResource(R.drawable.gift_chat_icon);
                holder.hint.setVisibility(View.VISIBLE);
                holder.bottomText.setText(context.getResources().getString(R.string.green_packet));
            }
        }

        // Red packet and transfer rows never show a sending state. The icon is cleared and hidden
        // on every bind because the holder may have been recycled from a pending row.
        holder.packetIcon.clearAnimation();
        holder.packetIcon.setVisibility(View.GONE);


        //时间显示
        if (position != 0) {
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    // The click codes passed to the red packet listener are 1 here, 3 for
                    // toTransferUserLayout, 2 for toTransferUserLayout2 and 6 for
                    // toTransferUserLayout3.
                    mRedPacketOnClick.onRedPacketClick(message, 1); //1 普通或口令红包
                }
            }
        });
        // Only an exactly empty message falls back to the best wishes string.
        holder.messageText.setText("".equals(message.getContent().getMsg()) ? context.getString(R.string.best_wishes) : message.getContent().getMsg());
    }


    private void toTransferUserLayout(final AmountRemarkStatusViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        holder.packetIcon.clearAnimation();
        holder.packetIcon.setVisibility(View.GONE);

        //时间显示
        if (position != 0) {
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }

        holder.bottomText.setText("\u4e91\u4fe1\u4f59\u989d\u8f6c\u8d26");
        // The remark and amount are only written when content is present. Otherwise the holder
        // keeps whatever text it last showed.
        if (message.getContent() != null) {
            // When the message text is empty, the remark falls back to a string resource.
            String remarkText = !StringUtils.isEmpty(message.getContent().getMsg()) ? message.getContent().getMsg()
                    : context.getResources().getString(2131755671);
            holder.remark.setText(remarkText);
            holder.amount.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 3);
                }
            }
        });
    }


    private void toTransferUserLayout2(final AmountRemarkStatusViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        holder.packetIcon.clearAnimation();
        holder.packetIcon.setVisibility(View.GONE);

        //时间显示
        if (position != 0) {
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }

        if (message.getContent() != null) {
            // This layout always shows the fixed transfer string as the remark and ignores the
            // message text.
            holder.remark.setText(context.getResources().getString(R.string.transfer_manage_accounts));
            holder.amount.setText(getdoubTwoMoney(message.getContent().getAmount()));
        }

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 2);
                }
            }
        });
    }


    private void toTransferUserLayout3(final AmountRemarkStatusViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadHeadImg(context, selfHeadImg, holder.avatar);

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 1);
                }
            }
        });

        holder.packetIcon.clearAnimation();
        holder.packetIcon.setVisibility(View.GONE);

        //时间显示
        if (position != 0) {
            String msg = ChatTimeUtils.formatChatTime(message.getSendTime(), "" + userList.get(position - 1).getSendTime());
            if (msg != null && !msg.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(msg);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String msg;
            msg = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(msg);
        }

        // The text is set again before the optional append. Without this, a recycled holder would
        // keep adding remark brackets on every bind.
        holder.bottomText.setText("\u652f\u4ed8\u5b9d\u8f6c\u8d26");
        holder.remark.setText("\u5df2\u5230\u8d26");
        // A non-empty remark is appended in brackets after the fixed bottom text.
        if (!TextUtils.isEmpty(message.getContent().getYxRemark())) {
            holder.bottomText.append("\uff08\u5907\u6ce8\uff1a" + message.getContent().getYxRemark() + "\uff09");
        }
        if (message.getContent() != null) {
            // This layout formats getAmt, not getAmount as the other transfer layouts do, and puts
            // a prefix before it.
            holder.amount.setText("\u00a5" + getdoubTwoMoney(message.getContent().getAmt()));
        }

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null && message != null) {
                    mRedPacketOnClick.onRedPacketClick(message, 6);
                }
            }
        });
    }


}
