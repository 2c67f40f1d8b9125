package com.yx.talk.view.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.DensityUtils2;
import com.kwad.sdk.R;
import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.orm.SugarRecord;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.view.activitys.billing.IssueBillingActivity;
import com.yx.talk.view.activitys.chat.AAActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.widgets.view.BubbleImageView;
import com.yx.talk.widgets.view.GifTextView;
import com.yx.talk.widgets.view.NiceImageView;


import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Binds incoming chat messages. userList is in display order: each row's time label is computed
 * against the row just before it, so the list must stay sorted by send time.
 */
public class ShopChatRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private String friendNickName;
    private String friendHeadUrl;
    private HeadUserClickListener mHeadUserOnClick;
    private OnRedPacketClickListener mRedPacketOnClick;

    private LongClickMsgListener onlongclickMsgListenler;
    private OnTouchUpListener onTouchUplistener;
    ReadMsgListener onreadmsgListenler;
    private List<ImMessage> userList = new ArrayList<>();
    /**
     * Pattern keeps at least one integer digit and always two decimals: "3.5" becomes "3.50" and 0
     * becomes "0.00".
     */
    DecimalFormat df = new DecimalFormat("######0.00");

    static class FrompayforViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299781)
        TextView beizhu;
        @BindView(2131296526)
        TextView buttom;
        @BindView(2131296564)
        TextView chat_time;
        @BindView(2131299094)
        ImageView headicon;
        @BindView(2131297045)
        ImageView imageHb;
        @BindView(2131298546)
        TextView name;
        @BindView(2131298783)
        RelativeLayout relative_transfer;
        @BindView(2131299828)
        TextView txt_money;

        /**
         * Unlike the other holders, this one has no view and binds no fields in its constructor.
         */
        protected FrompayforViewHolder() {
            super(null);
        }
    }

    /**
     * Binds an incoming payment row: avatar, time label, fixed button caption, amount and a click
     * that reports the message with code 5.
     */
    private void fromuserpayforLayout(final FrompayforViewHolder viewHolder, final ImMessage userMessage, final int position) {

        ImageLoader.loadImage(context, friendHeadUrl, viewHolder.headicon);
        viewHolder.headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    // Incoming rows all report the avatar tap with 0 as the second argument.
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        // Only the first row passes no previous time and always shows its label. Later rows show a
        // label only when formatChatTime returns non-empty text for the gap to the previous
        // message.
        if (position != 0) {
            // The previous send time is turned into a String with + "", so a null becomes the text
            // "null".
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                viewHolder.chat_time.setVisibility(View.VISIBLE);
                viewHolder.chat_time.setText(time);
            } else {
                viewHolder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), null);
            viewHolder.chat_time.setVisibility(View.VISIBLE);
            viewHolder.chat_time.setText(time);
        }
        viewHolder.buttom.setText(context.getResources().getString(2131756010));

        // A failure reading the amount is only logged, and the money view keeps whatever text the
        // recycled holder last showed.
        String amt;
        try {
            amt = userMessage.getContent().getAmt();
            viewHolder.txt_money.setText(amt);
        } catch (Exception e) {
            e.printStackTrace();
        }


        viewHolder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRedPacketOnClick != null) {
                    if (userMessage != null) {
                        mRedPacketOnClick.onRedPacketClick(userMessage, 5);
                    }
                }
            }
        });
    }

    /**
     * Binds an incoming read-then-delete image row. Tapping the bubble is routed through raw touch
     * events, not click listeners.
     */
    private void fromuserreaddeleteLayout(final DeleteViewHolder viewHolder, final ImMessage userMessage, final int position) {

        ImageLoader.loadImage(context, friendHeadUrl, viewHolder.avatar);
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                viewHolder.chatTime.setVisibility(View.VISIBLE);
                viewHolder.chatTime.setText(time);
            } else {
                viewHolder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), null);
            viewHolder.chatTime.setVisibility(View.VISIBLE);
            viewHolder.chatTime.setText(time);
        }
        // Marking as read happens during binding, so scrolling an unread message into view is what
        // counts as reading it. The stored record is updated first, then the in-memory copy, so a
        // later rebind of the same object skips this block.
        if (!userMessage.isRead()) {
            ImMessage imMessage = SugarRecord.findById(ImMessage.class, userMessage.getId());
            if (imMessage != null) {
                imMessage.setRead(true);
                imMessage.save();
            }
            userMessage.setRead(true);
            // timefirst records only the first read since the adapter was created. It starts at -1
            // and is never reset here.
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(userMessage.getMsgId());
            // onreadmsgListenler has no null check, so it must be set before any unread message is
            // bound. The list is cleared right after the call, so a listener that keeps it must
            // copy it first.
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }
        // Returning true consumes every event, so the bubble gets no normal click or long-click.
        // ACTION_DOWN alone reports code 31 at once, and both UP and CANCEL end the press so the
        // release is always reported.
        viewHolder.bubble.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.onTouchUp(position);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (onTouchUplistener != null) {
                            onTouchUplistener.onTouchUp(position);
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Unlike the touch-up listener, the long-click listener is called without
                        // a null check.
                        onlongclickMsgListenler.onLongClickMsg(position, 31, viewHolder.bubble);
                        break;
                }
                return true;
            }
        });
        viewHolder.name.setVisibility(View.VISIBLE);
        viewHolder.name.setText(userMessage.getContent().getFromName());
    }

    /**
     * Binds an incoming split-bill request. The caption depends only on isPayed, and tapping opens
     * AAActivity with the message under "data" and tag 2.
     */
    private void fromuseraaLayout(final FromAaViewHolder viewHolder, final ImMessage userMessage, final int position) {

        ImageLoader.loadImage(context, friendHeadUrl, viewHolder.headicon);
        viewHolder.headicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                viewHolder.chat_time.setVisibility(View.VISIBLE);
                viewHolder.chat_time.setText(time);
            } else {
                viewHolder.chat_time.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), null);
            viewHolder.chat_time.setVisibility(View.VISIBLE);
            viewHolder.chat_time.setText(time);
        }
        if (userMessage.isPayed()) {
            viewHolder.txt_money.setText(context.getResources().getString(2131755848));
        } else {
            viewHolder.txt_money.setText(context.getResources().getString(2131755849));
        }
        // An empty or null note falls back to a default string. Any error reading the content is
        // ignored, and the recycled note text stays.
        try {
            String msg = userMessage.getContent().getMsg();
            if (msg == null || StringUtils.isEmpty(msg)) {
                viewHolder.beizhu.setText(context.getResources().getString(2131755009));
            } else {
                viewHolder.beizhu.setText(msg);
            }
        } catch (Exception e) {

        }
        viewHolder.relative_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AAActivity.class);
                intent.putExtra("data", userMessage);
                intent.putExtra("tag", 2);
                context.startActivity(intent);
            }
        });
        viewHolder.name.setVisibility(View.VISIBLE);
        viewHolder.name.setText(userMessage.getContent().getFromName());
    }

    static class FromAaViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131299094)
        ImageView headicon;
        @BindView(2131299781)
        TextView beizhu;
        @BindView(2131296564)
        TextView chat_time;
        @BindView(2131298783)
        RelativeLayout relative_transfer;
        @BindView(2131299828)
        TextView txt_money;
        @BindView(2131296526)
        TextView buttom;
        @BindView(2131298546)
        TextView name;
        @BindView(2131297045)
        ImageView imageHb;

        public FromAaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner, not static, so each holder keeps a reference to the adapter.
     */
    class BillingViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private NiceImageView avatar;
        private TextView chatTime;
        private TextView enterpriseName;

        public BillingViewHolder(View view) {
            super(view);
            this.root = view;
            this.avatar = (NiceImageView) itemView.findViewById(2131299094);
            this.chatTime = (TextView) itemView.findViewById(2131296564);
            this.enterpriseName = (TextView) view.findViewById(2131299832);
        }
    }

    /**
     * Binds an incoming billing card. Tapping it offers three choices, each opening
     * IssueBillingActivity with a different contentType.
     */
    private void setFromUserBilling(final BillingViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(time);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }
        if (!message.isRead()) {
            ImMessage imMessage = SugarRecord.findById(ImMessage.class, message.getId());
            if (imMessage != null) {
                imMessage.setRead(true);
                imMessage.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }

        holder.enterpriseName.setText(message.getContent().getEnterpriceName());

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog returns the label that was picked, and the label is compared with the
                // same three resource strings. The array and the comparisons must use the same
                // ids, or a choice matches nothing and the tap does nothing.
                DialogUtils.showRadioDialog(context, "", new String[]{context.getResources().getString(2131755155), context.getResources().getString(2131755152), context.getResources().getString(2131755156)}, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirm(String date) {
                        if (context.getResources().getString(2131755155).equals(date)) {
                            Intent intent = new Intent();
                            intent.setClass(context, IssueBillingActivity.class);
                            intent.putExtra("contentType", "text");
                            context.startActivity(intent);
                        } else if (context.getResources().getString(2131755152).equals(date)) {
                            Intent intent = new Intent();
                            intent.setClass(context, IssueBillingActivity.class);
                            intent.putExtra("contentType", "iv");
                            context.startActivity(intent);
                        } else if (context.getResources().getString(2131755156).equals(date)) {
                            Intent intent = new Intent();
                            intent.setClass(context, IssueBillingActivity.class);
                            intent.putExtra("contentType", "video");
                            context.startActivity(intent);
                        }
                    }
                }).show();

            }
        });
    }

    class FriendViewHolder extends RecyclerView.ViewHolder {
        private View root;
        private NiceImageView avatar;
        private ImageView icon;
        private TextView chatTime;
        private TextView nickname;
        private TextView imText;

        public FriendViewHolder(View view) {
            super(view);
            this.root = view;
            this.avatar = (NiceImageView) itemView.findViewById(2131299094);
            this.chatTime = (TextView) itemView.findViewById(2131296564);
            this.icon = (ImageView) view.findViewById(2131297046);
            this.nickname = (TextView) view.findViewById(2131299832);
            this.imText = (TextView) view.findViewById(2131299866);
        }
    }

    /**
     * Binds an incoming contact card: the shared contact's avatar, nickname and IM field, and a
     * tap that opens that contact's details.
     */
    private void setFromUserFriendMp(final FriendViewHolder holder, final ImMessage message, final int position) {

        ImageLoader.loadImage(context, friendHeadUrl, holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mHeadUserOnClick != null) {
                    mHeadUserOnClick.onHeadUserClick(position, 0);
                }
            }
        });
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                holder.chatTime.setVisibility(View.VISIBLE);
                holder.chatTime.setText(time);
            } else {
                holder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(message.getSendTime(), null);
            holder.chatTime.setVisibility(View.VISIBLE);
            holder.chatTime.setText(time);
        }
        if (!message.isRead()) {
            ImMessage imMessage = SugarRecord.findById(ImMessage.class, message.getId());
            if (imMessage != null) {
                imMessage.setRead(true);
                imMessage.save();
            }
            message.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(message.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }

        try {
            if (message.getContent() != null) {
                ImageLoader.loadImage(context, message.getContent().getHeadUrl(), holder.icon);
                holder.nickname.setText(message.getContent().getNickName());

                // The IM field counts as absent when it is null, empty or the literal text "null".
                // INVISIBLE keeps its space in the layout.
                if (message.getContent().getIM() == null || message.getContent().getIM().equals("") || message.getContent().getIM().equals("null")) {
                    holder.imText.setVisibility(View.INVISIBLE);
                } else {
                    holder.imText.setText("IM ：" + message.getContent().getIM());
                }
            }

            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty contact id makes the tap do nothing. Otherwise the id must
                    // parse as a long.
                    if (message.getContent().getContactId() != null && !"".equals(message.getContent().getContactId())) {
                        Intent intent = new Intent(context, FriendDetailActivity.class);
                        intent.putExtra("id", Long.parseLong(message.getContent().getContactId()));
                        context.startActivity(intent);
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    class WithdrawViewHolder extends RecyclerView.ViewHolder {
        private TextView editButton;
        private TextView text;
        private LinearLayout container;

        public WithdrawViewHolder(View view) {
            super(view);
            this.text = (TextView) view.findViewById(2131299765);
            this.editButton = (TextView) view.findViewById(2131299281);
            this.container = (LinearLayout) view.findViewById(2131298567);
        }
    }

    /**
     * Shows a fixed notice in the system-message container with no message data.
     */
    private void nocaseLayout(WithdrawViewHolder nocaseViewHolder) {
        nocaseViewHolder.container.setVisibility(View.VISIBLE);
        nocaseViewHolder.text.setText(context.getResources().getString(2131755786));

    }

    private void fromwithdrawLayout(WithdrawViewHolder fromwithdrawViewHolder, final ImMessage userMessage, final int position) {

        fromwithdrawViewHolder.container.setVisibility(View.VISIBLE);
        // The friend's nickname is wrapped in double quotes before the resource text, so a
        // nickname of Sam gives "Sam" followed by that text.
        fromwithdrawViewHolder.text.setText("\"" + friendNickName + "\"" + context.getResources().getString(2131756414));
    }


    class DeleteViewHolder extends RecyclerView.ViewHolder {
        private NiceImageView avatar;
        private TextView chatTime;
        private BubbleImageView bubble;
        private TextView name;

        public DeleteViewHolder(View view) {
            super(view);
            this.avatar = (NiceImageView) view.findViewById(2131299094);
            this.chatTime = (TextView) view.findViewById(2131296564);
            this.bubble = (BubbleImageView) view.findViewById(2131297052);
            this.name = (TextView) view.findViewById(2131298546);
        }
    }


    /**
     * Empty or unparsable input formats as "0.00". A null also ends as "0.00", because parseDouble
     * throws and the catch keeps num at 0.
     */
    private String getdoubTwoMoney(String money) {
        double num = 0;
        try {
            if (!"".equals(money)) {
                num = Double.parseDouble(money);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return df.format(num);
    }


    /**
     * Holds -1 until the first message is marked read, then that moment in epoch milliseconds.
     */
    long timefirst = -1;

    private class EmojiTextViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private ImageView headIcon;
        private TextView chatTime;
        private TextView buttom;
        private BQMMMessageText content;

        public EmojiTextViewHolder(View view) {
            super(view);
            this.headIcon = (ImageView) view.findViewById(2131299094);
            this.chatTime = (TextView) view.findViewById(2131296564);
            this.buttom = (TextView) view.findViewById(2131296529);
            this.content = (BQMMMessageText) view.findViewById(R.id.content);
            this.name = (TextView) view.findViewById(2131298546);
            // These three lookups are local and are dropped when the constructor returns.
            GifTextView textView = (GifTextView) view.findViewById(2131296615);
            LinearLayout llTextContent = (LinearLayout) view.findViewById(2131298146);
            LinearLayout llTextContent2 = (LinearLayout) view.findViewById(2131298138);

        }
    }

    /**
     * Binds an incoming emoji text row. A non-empty msgCodes string switches the bubble to sticker
     * mode; otherwise the plain message is shown with inline emoji.
     */
    private void fromuseremojitextLayout(EmojiTextViewHolder emojiTextViewHolder, final ImMessage userMessage, final int position) {
        System.out.println(userMessage.toString());

        ImageLoader.loadImage(context, friendHeadUrl, emojiTextViewHolder.headIcon);
        emojiTextViewHolder.headIcon.setOnClickListener(new View.OnClickListener() {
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
        if (position != 0) {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), userList.get(position - 1).getSendTime() + "");
            if (time != null && !time.equals("")) {
                emojiTextViewHolder.chatTime.setVisibility(View.VISIBLE);
                emojiTextViewHolder.chatTime.setText(time);
            } else {
                emojiTextViewHolder.chatTime.setVisibility(View.GONE);
            }
        } else {
            String time = ChatTimeUtils.formatChatTime(userMessage.getSendTime(), null);
            emojiTextViewHolder.chatTime.setVisibility(View.VISIBLE);
            emojiTextViewHolder.chatTime.setText(time);
        }
        if (!userMessage.isRead()) {
            ImMessage imMessage = SugarRecord.findById(ImMessage.class, userMessage.getId());
            if (imMessage != null) {
                imMessage.setRead(true);
                imMessage.save();
            }
            userMessage.setRead(true);
            if (timefirst == -1) {
                timefirst = System.currentTimeMillis();
            }
            System.currentTimeMillis();
            List<String> list = new ArrayList<>();
            list.add(userMessage.getMsgId());
            onreadmsgListenler.onReadMsg(list);
            list.clear();
        }
        emojiTextViewHolder.content.setVisibility(View.VISIBLE);
        // msgCodes must be a JSON array. If parsing fails, the error is only logged and the rest
        // of this branch is skipped.
        if (userMessage.getContent().getMsgCodes() != null && userMessage.getContent().getMsgCodes().length() > 0) {
            try {
                JSONArray ja = new JSONArray(userMessage.getContent().getMsgCodes());
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Sticker mode adds a 10 dp right margin and its own background. The text branch
                // replaces the layout params, which clears that margin when the holder is reused.
                linearParams.rightMargin = DensityUtils2.dpToPxSystem(10.0F);
                emojiTextViewHolder.content.setLayoutParams(linearParams);


                emojiTextViewHolder.content.setBackgroundResource(2131100144);
                emojiTextViewHolder.content.showSticker(ja);
                emojiTextViewHolder.content.setStickerSize(DensityUtils2.dpToPxSystem(100.0F));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            if (userMessage.getContent() != null) {


                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                emojiTextViewHolder.content.setLayoutParams(linearParams);
                emojiTextViewHolder.content.setBackgroundResource(2131230954);
                // Unicode emoji are drawn 1.5 times the text size, and image emoji at 20 dp.
                emojiTextViewHolder.content.showMessage(userMessage.getContent().getMsgString(), "emojitype", null);
                emojiTextViewHolder.content.setStickerSize(DensityUtils2.dp2px(100.0F));
                emojiTextViewHolder.content.setEmojiSize(DensityUtils2.dp2px(20.0F));
                emojiTextViewHolder.content.setUnicodeEmojiSpanSizeRatio(1.5f);
            }
        }
        // The position tag lets code holding only the view find its row. The long-click reports
        // code 34 and consumes the event.
        emojiTextViewHolder.content.setTag(position);
        emojiTextViewHolder.content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onlongclickMsgListenler.onLongClickMsg(position, 34, emojiTextViewHolder.content);
                return true;
            }
        });
        emojiTextViewHolder.name.setVisibility(View.VISIBLE);
        emojiTextViewHolder.name.setText(userMessage.getContent().getFromName());
    }

    /**
     * Reads the whole file into memory and then decodes a reduced bitmap. A missing or unreadable
     * file returns null, and so does any data BitmapFactory cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            BufferedInputStream bis = new BufferedInputStream(fis);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int len;
            while ((len = bis.read(buffer)) > 0) {
                baos.write(buffer, 0, len);
                baos.flush();
            }
            baos.close();
            fis.close();
            bis.close();
            byte[] b = baos.toByteArray();

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // BitmapFactory rounds a sample size down to a power of two, so 3 acts as 2: a
            // 1200x900 image decodes as 600x450.
            opts.inSampleSize = 3;
            return BitmapFactory.decodeByteArray(b, 0, b.length, opts);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Current local time to the minute, in the device's default time zone. A new formatter is made
     * on every call because SimpleDateFormat is not thread-safe.
     */
    @SuppressLint("SimpleDateFormat")
    public static String returnTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        return sdf.format(date);
    }

}
