package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.utils.ChatTimeUtils;
import com.bumptech.glide.Glide;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.MessageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation list of the chats tab (MessageFragment): one row per MessageEntivity with name,
 * last message, time, unread count and draft, and a swipe menu to pin, mark read or delete.
 */
public class MessageAdpter extends RecyclerView.Adapter<MessageHolder> {

    /** Row gestures, reported by MessageHolder with the row's position. */
    public interface OnMessageItemClickListener {
        void onMessageListClick(View view, int position);

        void onMessageHeadClick(View view, int position);

        void onMessageListDoubleClick(int position);

        void onFinishedRecord(String audioPath, int position);
    }

    /** MessageFragment's listener. The message text takes no tap of its own: a tap on it is the row's (MessageHolder). */
    public interface OnContentClickListener {
        void onClick(View view);
    }

    /** The swipe menu: mark read, pin (type is the row's current istop) and delete. */
    public interface OnMenuClickListener {
        void onUnreadClick(int position);

        void onToppingClick(MessageEntivity messageEntivity, int type);

        void onclickDelete(int position);
    }

    private final Context context;
    private final List<MessageEntivity> messageEntivities = new ArrayList<>();
    private OnMessageItemClickListener itemClickListener;
    private OnContentClickListener contentClickListener;
    private OnMenuClickListener menuClickListener;
    private int clickItem = -1;
    private boolean aiting;

    public MessageAdpter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(OnMessageItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOncontentClicklistener(OnContentClickListener listener) {
        this.contentClickListener = listener;
    }

    public void setMeunClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public List<MessageEntivity> getMessageEntivities() {
        return messageEntivities;
    }

    public void refresh(List<MessageEntivity> list) {
        messageEntivities.clear();
        if (list != null) {
            messageEntivities.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Marks the row that was opened last (-1 for none); it keeps the pressed background. */
    public void setClickItem(int position) {
        this.clickItem = position;
        notifyDataSetChanged();
    }

    /** On when someone @-mentioned the user: group rows with unread messages show the mark. */
    public void setAiting(boolean aiting) {
        this.aiting = aiting;
        notifyDataSetChanged();
    }

    /**
     * The next row with unread messages below the first visible one, from the top again when
     * there is none below; 0 when no row has unread messages.
     */
    public int findReadPosition(RecyclerView list) {
        int first = 0;
        if (list != null && list.getLayoutManager() instanceof LinearLayoutManager) {
            first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        }
        int size = messageEntivities.size();
        for (int i = 1; i <= size; i++) {
            int position = (Math.max(first, 0) + i) % size;
            if (messageEntivities.get(position).getMessageNum() > 0) {
                return position;
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_list, parent, false);
        return new MessageHolder(context, view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final MessageHolder holder, int position) {
        final MessageEntivity item = messageEntivities.get(position);
        holder.nick.setText(item.getNick());
        holder.content.setText(item.getContent());
        holder.time.setText(item.getTime() > 0 ? ChatTimeUtils.formatChatTime(item.getTime(), null) : "");
        long unread = item.getMessageNum();
        holder.ll_unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        holder.unread_number.setText(unread > 99 ? "99+" : String.valueOf(unread));
        holder.tvaite.setVisibility(aiting && item.getFromType() == 2 && unread > 0 ? View.VISIBLE : View.GONE);
        holder.tvDraft.setVisibility(TextUtils.isEmpty(item.getDraft()) ? View.GONE : View.VISIBLE);
        holder.tvDraft.setText(item.getDraft());
        holder.txt_topping.setText(item.getIstop() == 1 ? "取消置顶" : "置顶");
        holder.ctl_layout.setBackgroundColor(item.getIstop() == 1 || position == clickItem
                ? ContextCompat.getColor(context, R.color.F7F7F7) : 0xFFFFFFFF);
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            Glide.with(context.getApplicationContext()).load(item.getImgUrl()).into(holder.img);
        }
        holder.txt_topping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.slideLayout.smoothClose();
                if (menuClickListener != null) {
                    menuClickListener.onToppingClick(item, item.getIstop());
                }
            }
        });
        holder.txt_unread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.slideLayout.smoothClose();
                item.setMessageNum(0);
                item.save();
                if (menuClickListener != null) {
                    menuClickListener.onUnreadClick(holder.getAdapterPosition());
                }
            }
        });
        holder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.slideLayout.smoothClose();
                if (menuClickListener != null) {
                    menuClickListener.onclickDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageEntivities.size();
    }
}
