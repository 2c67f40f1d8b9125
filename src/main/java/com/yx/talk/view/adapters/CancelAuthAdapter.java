/*
 * Shows authorized accounts, each with an avatar and a display name. A tap on a row's state image
 * is reported to AuthItemClickListener with that row's position. getRefresh swaps both the context
 * and the list, then redraws every row. onCreateViewHolder also replaces the context with the
 * parent's, so later binds use the context of the view hierarchy.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.LeglizeListEntivity;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.CancelAuthHolder;

import java.util.List;

/**
 * 取消授权界面
 */
public class CancelAuthAdapter extends RecyclerView.Adapter<CancelAuthHolder> {

    private List<LeglizeListEntivity.InfoBean> mAuthEntivityList;
    private Context mContext;
    /**
     * This listener is handed to each holder when the holder is created, and the bound click
     * handler also reads it. Set it before rows are shown or tapped.
     */
    AuthItemClickListener mClickListener;

    public interface AuthItemClickListener{
        void onAgreeNewFriendClick(View view, int pos);
    }

    public CancelAuthAdapter(Context mContext, List<LeglizeListEntivity.InfoBean> mAuthEntivityList) {
        this.mContext = mContext;
        this.mAuthEntivityList = mAuthEntivityList;
    }

    @Override
    public int getItemCount() {
        return mAuthEntivityList == null ? 0:mAuthEntivityList.size();
    }

    /**
     * Replaces the context and the list together, then redraws every row. A null list gives zero
     * rows.
     */
    public void getRefresh(Context context,List<LeglizeListEntivity.InfoBean> list){
        mContext = context;
        mAuthEntivityList = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(AuthItemClickListener mClickListener){
        this.mClickListener = mClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull CancelAuthHolder holder, final int position) {
        ImageLoader.loadImage(mContext,mAuthEntivityList.get(position).getHeadUrl(),holder.img);

        // The remark must not be null, because isEmpty is called on it directly. An empty remark
        // falls back to the nickname.
        if(mAuthEntivityList.get(position).getRemark().isEmpty()){
            holder.item_name.setText(mAuthEntivityList.get(position).getNickName());
        }else {
            holder.item_name.setText(mAuthEntivityList.get(position).getRemark());
        }

        holder.item_state_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound. getRefresh rebinds all
                // rows, which keeps it current.
                mClickListener.onAgreeNewFriendClick(v,position);
            }
        });

    }

    @NonNull
    @Override
    public CancelAuthHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context replaces any earlier one, including the one passed to getRefresh.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cancel_auth_list,parent,false);
        return new CancelAuthHolder(view,mClickListener);
    }
}
