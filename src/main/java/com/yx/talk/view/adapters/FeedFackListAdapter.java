/*
 * Binds feedback entries from the base adapter's datas list into swipeable rows that show the
 * suggestion text and its processing state. Delete and row taps go through private helpers to
 * ItemActionListener, passing the row's position and bean. The delete path closes the swipe menu
 * first and does nothing further without a listener. The item path calls the listener
 * unconditionally, so setListener must be called before rows can be tapped.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.base.BaseRecycleViewAdapter;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;
import com.yx.talk.entivity.FeedFackListEntivity;

public class FeedFackListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    public FeedFackListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder= (HeaderViewHolder) holder;
        // datas must hold FeedFackListEntivity.ListBean items, or this cast fails.
        FeedFackListEntivity.ListBean bean= (FeedFackListEntivity.ListBean) datas.get(position);
        headerViewHolder.tv_feed_fack_con.setText(bean.getProposals());
        headerViewHolder.tv_feed_fack_status.setText(bean.getState());
        // getState must be non-null; only the processed state gets the highlight color.
        if((bean.getState()).equals("已处理")){
            headerViewHolder.tv_feed_fack_status.setTextColor(context.getResources().getColor(R.color.co_ff5722));
        }else{
            // Holders are recycled, so the default colors must be restored here; otherwise a row
            // reused from a highlighted one would keep the highlight.
            headerViewHolder.tv_feed_fack_status.setTextColor(headerViewHolder.defaultStatusColors);
        }
        // Both listeners capture the position and bean from this bind, and a rebind replaces them.
        headerViewHolder.txt_delete.setOnClickListener(v -> onDeleteClick(headerViewHolder,position,bean,v));
        headerViewHolder.layout_item.setOnClickListener(v -> onItemClick(position,bean,v));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_back_con,parent,false);
        return new HeaderViewHolder(itemLayout);
    }
    public class HeaderViewHolder extends RecyclerView.ViewHolder{

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            swipeMenuLayout=itemView.findViewById(R.id.swipe_menu_layout);
            tv_feed_fack_con=itemView.findViewById(R.id.tv_feed_fack_con);
            tv_feed_fack_status=itemView.findViewById(R.id.tv_feed_fack_status);
            // Captured once at creation, before any bind can change the color, so it holds the
            // layout's original colors.
            defaultStatusColors=tv_feed_fack_status.getTextColors();
            txt_delete=itemView.findViewById(R.id.txt_delete);
            layout_item=itemView.findViewById(R.id.layout_item);
        }
        SwipeMenuLayout swipeMenuLayout;
        TextView tv_feed_fack_con;
        TextView tv_feed_fack_status;
        ColorStateList defaultStatusColors;
        TextView txt_delete;
        LinearLayout layout_item;
    }
    private ItemActionListener mListener;

    public void setListener(ItemActionListener listener) {
        this.mListener = listener;
    }

    public interface ItemActionListener {
        void onDeleteClick(int position, FeedFackListEntivity.ListBean bean);

        void onItemClick(int position, FeedFackListEntivity.ListBean bean);
    }
    private void onDeleteClick(HeaderViewHolder holder, int position, FeedFackListEntivity.ListBean bean, View v) {
        holder.swipeMenuLayout.quickClose();
        if(mListener!=null){
            mListener.onDeleteClick(position,bean);
        }
    }
    private void onItemClick( int position, FeedFackListEntivity.ListBean bean, View v) {

        // No null check here, unlike the delete path: a tap with no listener set throws.
        mListener.onItemClick(position, bean);
    }
}
