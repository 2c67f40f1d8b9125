package com.yx.talk.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.kwad.sdk.R;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.orm.SugarRecord;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.view.activitys.chat.AAActivity;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;
import com.yx.talk.widgets.view.NiceImageView;

import com.base.baselib.utils.ToastUtils2;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every row in this adapter shows the friend's avatar from friendHeadUrl, and an avatar click
 * reports (position, 0) to mHeadUserOnClick when one is set.
 */
public class ChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * progressint, progressstr and msgID describe one download at a time; only the file row whose
     * msgId equals msgID shows them.
     */
    private int progressint;//进度
    private String progressstr;
    private String msgID;
    private String friendHeadUrl;//个人头像
    private Context context;
    private String friendNickName;//昵称
    private OnDownloadClickListener onclickDownloadListenler;
    private OnAvatarClickListener onTouchUplistener;

    private HeadClickListener mHeadUserOnClick;

    private OnRedPacketClickListener mRedPacketOnClick;

    private List<ImMessage> userList = new ArrayList<>();
    /**
     * -1 means no message has been marked read yet; after that it keeps the time of the first
     * marking and is never reset here.
     */
    long timefirst = -1L;
    private LongClickListener onlongclickMsgListenler;
    OnMessagesReadListener onreadmsgListenler;


    static class FrompayforViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299094)
        ImageView headicon;
        @BindView(2131298546)
        TextView name;

        @BindView(2131296564)
        TextView chat_time;
        @BindView(2131298783)
        RelativeLayout relative_transfer;
        @BindView(2131299828)
        TextView txt_money;
        @BindView(2131296526)
        TextView buttom;
        @BindView(2131299781)
        TextView beizhu;
        @BindView(2131297045)
        ImageView imageHb;
        protected FrompayforViewHolder() {
            super(null);
        }
    }



    /**
     * The views are looked up once per holder, so each bind only sets values and listeners.
     */
    class ImageBubbleTimeViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView chatTime;
        private BubbleImageView bubble;

        public ImageBubbleTimeViewHolder(View itemView) {
            super(itemView);
            avatar = (NiceImageView) itemView
                    .findViewById(2131299094);//头像
            chatTime = (TextView) itemView.findViewById(2131296564);//时间
            bubble = (BubbleImageView) itemView.findViewById(2131297052);//内容
        }
    }

    /**
     * Binds an image bubble whose touches go straight to the long-click and touch-up listeners,
     * reporting type 31.
     */
    private void fromuserreaddeleteLayout(final ImageBubbleTimeViewHolder holder, final ImMessage message, final int position) {


        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        /**
         *时间显示
         */
        if (position != 0) {

            // The time header compares this message with the previous one; an empty or null result
            // hides the header, so nearby messages share one header.
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(distanceTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            // The first row has no predecessor, so null is passed and the header is always shown.
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(distanceTime);
        }
        // The flag is set both in the stored record and on the list item, so later binds of this
        // item skip the read report.
        if (!message.isRead()) {
            // If the record is not found, only the in-memory copy is marked read.
            ImMessage oneByID = SugarRecord.findById(ImMessage.class, message.getId());
            if (oneByID != null) {
                oneByID.setRead(true);
                oneByID.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> msgid = new ArrayList<>();
            msgid.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(msgid);
            // The list is emptied as soon as the listener returns, so a listener has to copy the
            // id during the call.
            msgid.clear();
        }

        // Every event returns true, so the bubble's own click and long-click handling never runs.
        // A press reports type 31 immediately on ACTION_DOWN, and both release and cancel end it
        // through onAvatarClick.
        holder.bubble.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onlongclickMsgListenler.longClick(position, 31, holder.bubble);
                        break;
                    case MotionEvent.ACTION_UP:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.onAvatarClick(position);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.onAvatarClick(position);
                        }
                        break;
                }

                return true;
            }
        });
    }

    private class EmojiTextViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private LinearLayout contentLayout;
        private TextView timeText;
        private TextView nameText;
        private BQMMMessageText contentText;
        public EmojiTextViewHolder(View itemView) {
            super(itemView);

            avatar = (ImageView) itemView
                    .findViewById(2131299094);//头像
            timeText = (TextView) itemView.findViewById(2131296564);//时间
            nameText = (TextView) itemView.findViewById(2131296529);//用户名
            contentText=(BQMMMessageText)itemView.findViewById(R.id.content);
            GifTextView contentText1 = (GifTextView) itemView.findViewById(2131296615);//内容
            LinearLayout content2=(LinearLayout)itemView.findViewById(2131298146);
            contentLayout=(LinearLayout)itemView.findViewById(2131298138);//内容布局
        }
    }


    /**
     * Binds an incoming payment row; a tap on the transfer area reports the message with type 5.
     */
    private void fromuserpayforLayout(final FrompayforViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.headicon);
        holder.headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        /**
         *时间显示
         */
        if (position != 0) {

            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(distanceTime);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(distanceTime);
        }

        // The button label is always the same resource string; only the amount depends on the
        // message.
        holder.buttom.setText(context.getResources().getString(2131756010));
        // If reading the amount throws, txt_money keeps the text from the holder's previous bind.
        try {
            String amt = message.getContent().getAmt();
            holder.txt_money.setText(amt);

        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketOnClick != null) {
                    if (message != null) {
                        mRedPacketOnClick.onRedPacketClick(message, 5);
                    }
                }

            }
        });
    }
    /**
     * Binds an incoming text or sticker message; a long press reports type 34.
     */
    private void fromuseremojitextLayout(final EmojiTextViewHolder holder, final ImMessage message, final int position) {
        // The top margin is reset to 6dp on every bind because the same holder can be reused for
        // other items.
        ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) holder.contentLayout.getLayoutParams();
        contentLayoutParams.topMargin = DensityUtils2.dp2px(6.0F);
        holder.contentLayout.setLayoutParams(contentLayoutParams);
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (mHeadUserOnClick != null) {
                        mHeadUserOnClick.onHeadUserClick(position, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        /**
         *时间显示
         */
        if (position != 0) {

            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.timeText.setText(distanceTime);
            } else {
                holder.timeText.setVisibility(View.GONE);
            }
        } else {
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(distanceTime);
        }
        if (!message.isRead()) {
            ImMessage oneByID = SugarRecord.findById(ImMessage.class, message.getId());
            if (oneByID != null) {
                oneByID.setRead(true);
                oneByID.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> msgid = new ArrayList<>();
            msgid.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(msgid);
            msgid.clear();
        }


        holder.contentText.setVisibility(View.VISIBLE);
        // A non-empty msgCodes string is parsed as a JSON array and shown as a sticker; otherwise
        // the plain message string is shown with emoji.
        if(message.getContent().getMsgCodes()!=null&&message.getContent().getMsgCodes().length()>0){
            try {
                // If the array does not parse, the view keeps the layout, background and content
                // from its previous bind.
                JSONArray jarray = new JSONArray(message.getContent().getMsgCodes());
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The sticker gets a 10dp right margin and a 100dp sticker size; the text branch
                // uses new wrap-content params with no margin.
                int padding = DensityUtils2.dp2px(10.0F);
                mParams.rightMargin = padding;
                holder.contentText.setLayoutParams(mParams);
                holder.contentText.setBackgroundResource(2131100144);
                holder.contentText.showSticker(jarray);
                holder.contentText.setStickerSize(DensityUtils2.dp2px(100.0F));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        else if(message.getContent()!=null) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.contentText.setLayoutParams(mParams);
            holder.contentText.setBackgroundResource(2131230954);
            holder.contentText.showMessage(message.getContent().getMsgString(), "emojitype", null);

            holder.contentText.setStickerSize(DensityUtils2.dp2px(100.0F));
            holder.contentText.setEmojiSize(DensityUtils2.dp2px(20.0F));
            // Unicode emoji are drawn at 1.5 times the text size, alongside 20dp emoji and 100dp
            // stickers.
            holder.contentText.setUnicodeEmojiSpanSizeRatio(1.5f);
        }
        holder.contentText.setTag(Integer.valueOf(position));
        // true once a long press happened, so the following ACTION_UP is consumed
        final boolean[] longClicked = {false};
        holder.contentText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    return longClicked[0];
                }
                // Each new gesture starts unconsumed, so a plain tap after an earlier long press
                // still gets through.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    longClicked[0] = false;
                }
                // Returning false leaves the view's own handling in place; that is what detects
                // the long press.
                return false;
            }
        });

        holder.contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Set before the listener call so the ACTION_UP that ends this press returns true.
                longClicked[0] = true;
                onlongclickMsgListenler.longClick(position, 34, holder.contentText);
                return true;
            }
        });
    }

    private class ImageBubbleViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatar;
        private TextView chatTime;
        private BubbleImageView bubble;
        private TextView duration;

        public ImageBubbleViewHolder(View itemView) {
            super(itemView);

            avatar = (ImageView) itemView
                    .findViewById(2131299094);//头像
            chatTime = (TextView) itemView.findViewById(2131296564);//时间
            bubble = (BubbleImageView) itemView.findViewById(2131297052);//内容
            duration = (TextView) itemView.findViewById(2131299759);//视频时常
        }
    }
    /**
     * Binds an incoming video row: the cover image, the duration, a tap that reports type 30, and
     * a long press that reports type 30.
     */
    private void fromuserVedioLayout(final ImageBubbleViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        /**
         *时间显示
         */
        if (position != 0) {

            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(distanceTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(distanceTime);
        }
        if (!message.isRead()) {
            ImMessage oneByID = SugarRecord.findById(ImMessage.class, message.getId());
            if (oneByID != null) {
                oneByID.setRead(true);
                oneByID.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> msgid = new ArrayList<>();
            msgid.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(msgid);
            msgid.clear();
        }

        // The size is formatted as milliseconds from the epoch with only minutes and seconds, so
        // 75000 shows "01:15". Anything of an hour or more wraps: 3725000 shows "02:05".
        int vedioSize = message.getContent().getVedioSize();
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        String format = formatter.format(vedioSize);
        holder.duration.setText(format);

        int width = ScreenUtils.getScreenWidth() / 3;
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate();
        RequestBuilder<Drawable> load = Glide.with(context.getApplicationContext())
                .load(ImageLoader.getImageUrl(message.getContent().getGetVedioBitmapUrl()));
        load.apply(options);
        load.into(holder.bubble);

        holder.bubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Voice playback is stopped before the download or open request, so both never run
                // at the same time.
                stopPlayVoice();
                onclickDownloadListenler.onDownloadclick(position, 30);
            }
        });

        /**
         * 给气泡添加长按监听
         */
        holder.bubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onlongclickMsgListenler.longClick(position, 30, holder.bubble);
                return true;
            }
        });

    }


    static class FromAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299094)
        ImageView headicon;
        @BindView(2131298546)
        TextView name;

        @BindView(2131296564)
        TextView chat_time;
        @BindView(2131298783)
        RelativeLayout relative_transfer;
        @BindView(2131299828)
        TextView txt_money;
        @BindView(2131296526)
        TextView buttom;
        @BindView(2131299781)
        TextView beizhu;
        @BindView(2131297045)
        ImageView imageHb;

        public FromAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Binds an incoming AA collection row; its text depends on whether the message is already
     * paid.
     */
    private void fromuseraaLayout(final FromAaViewHolder holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.headicon);
        holder.headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });

        /**
         *时间显示
         */
        if (position != 0) {

            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.chat_time.setVisibility(View.VISIBLE);
                holder.chat_time.setText(distanceTime);
            } else {
                holder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chat_time.setVisibility(View.VISIBLE);
            holder.chat_time.setText(distanceTime);
        }



        if (message.isPayed()) {
            holder.txt_money.setText(context.getResources().getString(2131755848));
        } else {
            holder.txt_money.setText(context.getResources().getString(2131755849));
        }

        // Any exception here is ignored, so beizhu keeps the text from the holder's previous bind.
        try {
            String beizhu = message.getContent().getMsg();
            // A null or empty remark falls back to a default resource string.
            if (beizhu != null && !StringUtils.isEmpty(beizhu)) {
                holder.beizhu.setText(beizhu);
            } else {
                holder.beizhu.setText(context.getResources().getString(2131755009));
            }
        } catch (Exception e) {

        }

        holder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AAActivity.class);
                // The whole message goes into the intent as an extra, so ImMessage has to stay
                // storable in an Intent. Tag 2 is passed along with it.
                intent.putExtra("data", message);
                intent.putExtra("tag", 2);
                context.startActivity(intent);
            }
        });
    }








    /**
     * Binds an incoming file row: name, size, download state and progress, plus tap and long-press
     * handling that report type 4.
     */
    private void fromuserFileLayout(final FileViewHolder2 holder, final ImMessage message, final int position) {
        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        /**
         *时间显示
         */
        if (position != 0) {

            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (distanceTime != null && !distanceTime.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(distanceTime);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String distanceTime = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(distanceTime);
        }
        if (!message.isRead()) {
            ImMessage oneByID = SugarRecord.findById(ImMessage.class, message.getId());
            if (oneByID != null) {
                oneByID.setRead(true);
                oneByID.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> msgid = new ArrayList<>();
            msgid.add(message.getMsgId());
            onreadmsgListenler.onMessagesRead(msgid);
            msgid.clear();
        }


        try {
            final String fileName = message.getContent().getFileName();
            final String fileSize = message.getContent().getFileSize();
            boolean filished = message.getContent().isFilished();//true下载完成，false下载中
            // Progress is applied only to the row of the message currently tracked in msgID. A
            // value of 0 hides the bar, 100 shows the finished text and hides it, and anything
            // else shows the bar and a percentage.
            if (msgID != null && message.getMsgId().equals(msgID)) {
                if (progressint == 0) {
                    holder.progress.setVisibility(View.GONE);
                } else {
                    holder.progress.setVisibility(View.VISIBLE);
                    holder.progress.setProgress(progressint);
                    holder.statusText.setText(progressstr + "%");
                    if (progressint == 100) {
                        holder.statusText.setText(context.getResources().getString(2131755332));
                        holder.progress.setVisibility(View.GONE);
                    }
                }
            }
            // This runs after the progress block, so statusText always ends as either the finished
            // or the not-finished string.
            if (filished) {
                holder.statusText.setText(context.getResources().getString(2131755332));
                holder.progress.setVisibility(View.GONE);
            }else {
                holder.statusText.setText(context.getResources().getString(2131755330));
            }
            holder.amountText.setText(fileName);
            holder.fileSize.setText(fileSize);
            // Tap behavior depends on the file state:
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopPlayVoice();
                    String localPath = ChatUtils.getLocalFilePath(message.getContent().getFileUrl());
                    if (message.getContent().isFilished()) {
                        // A null local path makes the tap do nothing.
                        if (localPath == null) {

                        } else {
                            if (new File(localPath).exists() == false) {
                                Toast.makeText(context,
                                        context.getResources().getString(2131755398),
                                        Toast.LENGTH_SHORT).show();
                                onclickDownloadListenler.onDownloadclick(position, 4);
                            } else {
                                Intent openFileIntent = ChatUtils.getOpenFileIntent(localPath);
                                // With no matching open intent, only a toast is shown.
                                if (openFileIntent == null) {
                                    Toast.makeText(context, "文件已被移动或删除", Toast.LENGTH_SHORT).show();
                                } else {
                                    context.startActivity(openFileIntent);
                                }

                            }
                        }
                    } else {
                        onclickDownloadListenler.onDownloadclick(position, 4);
                    }
                }
            });
        } catch (Exception e) {
            ToastUtils2.show(context.getResources().getString(2131755397));

        }
        // Registered outside the try block so a long press still works when the file details fail
        // to bind.
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onlongclickMsgListenler.longClick(position, 4, holder.container);
                return true;
            }
        });

    }


    private void fromwithdrawLayout(WithdrawViewHolder holder, ImMessage message, int position) {
        holder.container.setVisibility(View.VISIBLE);
        // The nickname is wrapped in quotes before the resource text is appended, so a nickname
        // Ann gives "Ann" followed by that text.
        holder.contentText.setText("\"" + friendNickName + "\"" + context.getResources().getString(2131756414));
    }



    class WithdrawViewHolder extends RecyclerView.ViewHolder {

        private TextView contentText;
        private TextView hintText;
        private LinearLayout container;


        public WithdrawViewHolder(View itemView) {
            super(itemView);

            contentText = (TextView) itemView.findViewById(2131299765);//内容
            hintText = (TextView) itemView.findViewById(2131299281);//提示
            container = (LinearLayout) itemView.findViewById(2131298567);//气泡


        }
    }
    /**
     * Only the avatar, time, name, size, status, progress bar and container are used when binding;
     * extraText is looked up but never set here.
     */
    private class FileViewHolder2 extends RecyclerView.ViewHolder {

        private TextView amountText;
        private TextView fileSize;
        private TextView statusText;
        private ProgressBar progress;
        private TextView extraText;
        private ImageView avatar;
        private TextView chatTime;
        private RelativeLayout container;


        public FileViewHolder2(View itemView) {
            super(itemView);

            avatar = (ImageView) itemView
                    .findViewById(2131299094);//头像

            chatTime = (TextView) itemView.findViewById(2131296564);//时间

            ImageView fileImage = (ImageView) itemView.findViewById(2131296872);//图标
            amountText = (TextView) itemView.findViewById(2131296873);//文件名
            fileSize = (TextView) itemView.findViewById(2131296874);//文件大小
            statusText = (TextView) itemView.findViewById(2131296875);//状态
            progress = (ProgressBar) itemView.findViewById(2131298656);//进度条

            extraText = (TextView) itemView.findViewById(2131299643);//额外提示
            container = (RelativeLayout) itemView.findViewById(2131298776);//气泡
        }
    }


}
