package com.yx.talk.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.activitys.reliable.ReliableChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Conversation rows of the reliable message tab: the peer's head, name, last message, time and
 * unread count. Tapping a row opens the reliable chat with the peer; the swipe menu marks the row
 * read or asks the fragment to delete it.
 */
public class ReliableMessageAdpter extends RecyclerView.Adapter<ReliableMessageHolder> {

    /** A tap on a row (the holder takes one; rows here handle their own taps). */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /** The swipe menu's actions, handled by the list's host. */
    public interface MenuClickListener {
        void markRead(int position);

        void onclickDelete(int position);
    }

    private final Context context;
    private final List<MessageEntivity> data = new ArrayList<>();
    private MenuClickListener menuClickListener;

    public ReliableMessageAdpter(Context context) {
        this.context = context;
    }

    public void setMeunClickListener(MenuClickListener listener) {
        this.menuClickListener = listener;
    }

    /** Shows the given conversations in place of the current ones. */
    public void refresh(List<MessageEntivity> list) {
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public ReliableMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reliable_message_list, parent, false);
        return new ReliableMessageHolder(context, view, null);
    }

    @Override
    public void onBindViewHolder(final ReliableMessageHolder holder, int position) {
        final MessageEntivity msg = data.get(position);
        ImageLoader.loadImage(context, msg.getImgUrl(), holder.img);
        holder.nick.setText(msg.getNick());
        holder.content.setText(TextUtils.isEmpty(msg.getContent()) ? "" : msg.getContent());
        holder.time.setText(msg.getTime() > 0 ? ChatUtils.formatDateTime(msg.getTime()) : "");
        holder.unread_number.setText(msg.getMessageNum() > 0 ? String.valueOf(msg.getMessageNum()) : "");
        holder.ll_message_item_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChat(msg);
            }
        });
        holder.txt_unread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg.setMessageNum(0);
                msg.save();
                if (menuClickListener != null) {
                    menuClickListener.markRead(holder.getAdapterPosition());
                }
            }
        });
        holder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuClickListener != null) {
                    menuClickListener.onclickDelete(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Opens the chat with the row's peer (whichever of the two ids is not the current user). */
    private void openChat(MessageEntivity msg) {
        long me = Long.parseLong(ChatUtils.getCurrentUserId());
        long peer = msg.getDestId() == me ? msg.getFromId() : msg.getDestId();
        context.startActivity(new Intent(context, ReliableChatActivity.class)
                .putExtra("destid", peer)
                .putExtra("fromid", me)
                .putExtra("name", msg.getNick())
                .putExtra("head", msg.getImgUrl()));
    }
}
