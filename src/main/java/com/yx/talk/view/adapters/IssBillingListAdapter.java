/*
 * Lists ImMessage notices as rows with a fixed icon, the content's title and text, and the send
 * time as relative time. Each row's clickable area stores its position as a tag, and the adapter
 * itself handles that area's clicks, passing the tag to the ItemClickListener given through
 * setItemClickListener. The list is supplied through refresh.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.DateUtils;
import com.yx.talk.R;

import java.util.List;

public class IssBillingListAdapter extends RecyclerView.Adapter<IssBillingListHolder> implements View.OnClickListener {

    private Context mContext;
    private List<ImMessage> mList;
    private ItemClickListener mListener;



    public IssBillingListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public IssBillingListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwrites the constructor's context with the parent's each time a row is created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.iss_billing_list_item, parent, false);
        return new IssBillingListHolder(view, mListener);
    }

    @Override
    public int getItemCount() {
        return null != mList ? mList.size() : 0;
    }


    @Override
    public void onBindViewHolder( IssBillingListHolder holder, int position) {
        ImMessage imMessage = mList.get(position);
        holder.img.setImageResource(R.drawable.tongzhi);
        holder.title.setText(imMessage.getContent().getTitle());
        holder.tv_message.setText(imMessage.getContent().getMsgString());
        String time = DateUtils.formatRelativeTime(imMessage.getSendTime());
        holder.time.setText(time);

        // Stores the position as the tag that onClick reads back; the listener set next replaces
        // the one the holder installed on the same view, since a view keeps one click listener.
        holder.relative_allview.setTag(position);
        holder.relative_allview.setOnClickListener(this::onClick);





    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set at bind time, so it unboxes to that row's position; mListener
        // is called without a check and must be set before a row is tapped.
        int position = (int)v.getTag();
        mListener.onItemClick(v, position);
    }

    /**
     * Keeps the given reference and redraws all rows; passing null leaves the list empty.
     */
    public void refresh(List<ImMessage> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(IssBillingListAdapter.ItemClickListener listener) {
        mListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View v, int pos);
    }
}
