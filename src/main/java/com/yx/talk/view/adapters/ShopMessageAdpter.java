/*
 * Binding copies each MessageEntivity into its row and attaches listeners that look up the row's
 * position when clicked, so clicks stay correct after inserts and removals without a rebind.
 * refresh copies the given list into the adapter's own list, which getMessageEntivities exposes to
 * the caller. setAiting redraws at once, while setClickItem takes effect only on the next bind.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's conversation list (ShopMsgFragment): one row per session with its head, name, last
 * message, time and unread count. Swiping a row shows mark-read and delete; the fragment does the
 * work through OnMenuClickListener, and a tap goes to OnItemClickListener.
 */
public class ShopMessageAdpter extends RecyclerView.Adapter<ShopMessageHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnMenuClickListener {
        void onclickRead(int position);

        void onclickDelete(int position);
    }

    private final Context context;
    /**
     * The adapter owns this list; refresh clears and refills it instead of keeping the caller's
     * list.
     */
    private final List<MessageEntivity> messageEntivities = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnMenuClickListener menuClickListener;
    /** Whether someone @-mentioned the user; group rows with unread messages show the mark. */
    private boolean aiting;
    /**
     * Position drawn with the highlight background; -1 means none.
     */
    private int clickItem = -1;

    public ShopMessageAdpter(Context context) {
        this.context = context;
    }

    public void refresh(List<MessageEntivity> list) {
        messageEntivities.clear();
        if (list != null) {
            messageEntivities.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<MessageEntivity> getMessageEntivities() {
        return messageEntivities;
    }

    public void setAiting(boolean aiting) {
        this.aiting = aiting;
        notifyDataSetChanged();
    }

    public void setClickItem(int position) {
        this.clickItem = position;
    }

    public void setMeunClickListener(OnMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public ShopMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_message, parent, false);
        // The holder gets the listener as it is at creation, while the ctl_layout click set during
        // binding reads the field when clicked.
        return new ShopMessageHolder(context, view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(final ShopMessageHolder holder, int position) {
        final MessageEntivity entivity = messageEntivities.get(position);
        ImageLoader.loadHead(context, entivity.getImgUrl(), holder.img);
        holder.nick.setText(entivity.getNick());
        holder.content.showMessage(entivity.getContent(), null, null);
        // A time of 0 or less shows an empty label.
        holder.time.setText(entivity.getTime() > 0 ? ChatTimeUtils.formatChatTime(entivity.getTime(), null) : "");
        boolean hasDraft = !TextUtils.isEmpty(entivity.getDraft());
        holder.tvDraft.setVisibility(hasDraft ? View.VISIBLE : View.GONE);
        if (hasDraft) {
            holder.tvDraft.setText(entivity.getDraft());
        }
        long unread = entivity.getMessageNum();
        holder.ll_unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // Counts over 99 are capped: 120 shows "99+" and 5 shows "5". At 0 the badge row is
        // hidden.
        holder.unread_number.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // The @ mark needs all three: the flag set, unread messages, and fromType 2.
        holder.tvaite.setVisibility(aiting && unread > 0 && entivity.getFromType() == 2 ? View.VISIBLE : View.GONE);
        // Pinned rows (istop 1) and the clicked row get the gray background and all others are set
        // to white, which resets recycled holders that still carry the previous row's color.
        holder.ctl_layout.setBackgroundColor(ContextCompat.getColor(context,
                entivity.getIstop() == 1 || position == clickItem ? R.color.gray_light_color : android.R.color.white));

        holder.ctl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.txt_unread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns -1 while a row is being removed or is not laid out,
                // and the click is then ignored.
                int pos = holder.getAdapterPosition();
                if (pos < 0) {
                    return;
                }
                MessageEntivity item = messageEntivities.get(pos);
                // The count is cleared and saved before the listener is told, so the stored row
                // already reads zero when onclickRead runs.
                item.setMessageNum(0L);
                item.save();
                holder.slideLayout.smoothClose();
                if (menuClickListener != null) {
                    menuClickListener.onclickRead(pos);
                }
            }
        });
        holder.txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // The menu closes even if the position is gone, but delete is reported only for a
                // valid position.
                holder.slideLayout.smoothClose();
                if (pos >= 0 && menuClickListener != null) {
                    menuClickListener.onclickDelete(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageEntivities.size();
    }
}
