/*
 * Lists group members with a radio image so that a single one can be picked. The adapter only
 * draws the selection. A row tap reports its position to ItemClickListener, and the choice shows
 * only after setChecked is called with that position, which rebinds all rows. getChecked and
 * getPosition then read the choice back.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.DelectGroupAdminHolder;

import java.util.List;

public class DelectGroupAdminAdapter extends RecyclerView.Adapter<DelectGroupAdminHolder> {
    private Context mContext;
    private List<GroupFriendEntivity> mList;
    /**
     * Index of the selected row; -1 means nothing is selected.
     */
    private int checked=-1;

    public DelectGroupAdminAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return mList==null?0:mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DelectGroupAdminHolder holder, int position) {
        GroupFriendEntivity entivity=mList.get(position);
        ImageLoader.loadHeadImage(mContext,entivity.getHeadUrl(),holder.img);
        holder.name.setText(entivity.getName());
        // Only the row whose position equals checked shows the checked icon; all others show the
        // unchecked one.
        if(checked==position){
            holder.radio_img.setImageResource(R.mipmap.choose_check);
        }else{
            holder.radio_img.setImageResource(R.mipmap.choose_no_check);
        }
        holder.linLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener!=null)
                    mItemClickListener.onAgreeNewFriendClick(v,position);
            }
        });
    }

    @NonNull
    @Override
    public DelectGroupAdminHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, so image loading and inflation use
        // the context of the list that hosts the rows.
        mContext=parent.getContext();
        View itemLayout= LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_transfer_super_admin,parent,false);
        DelectGroupAdminHolder mHolder=new DelectGroupAdminHolder(itemLayout,mItemClickListener);
        return mHolder;
    }

    public void refresh(List<GroupFriendEntivity> list){
        this.mList=list;
        notifyDataSetChanged();
    }

    public void setChecked(int position) {
        this.checked=position;
        notifyDataSetChanged();
    }

    public String getChecked() {
        // Requires a selection: with checked still at -1 the list lookup throws. The uid is
        // returned as text, e.g. 7 becomes "7".
        return ""+mList.get(checked).getUid();
    }

    public int getPosition() {
        return checked;
    }

    public interface ItemClickListener {
        void onAgreeNewFriendClick(View view, int position);
    }
    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener=listener;
    }
}
