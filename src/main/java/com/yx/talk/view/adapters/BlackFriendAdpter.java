/*
 * Shows blacklisted friends, each with an avatar, a display name, a signature and a visible delete
 * button. The list can be supplied in the constructor or later through refresh, which redraws
 * every row. Delete taps go to the BlackListClickListener with the row position, and item taps are
 * handled by BlackFriendHolder with the ItemClickListener. Both listeners must be set before rows
 * are created or tapped.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.BlackFriendHolder;

import java.util.List;

public class BlackFriendAdpter extends RecyclerView.Adapter<BlackFriendHolder> {

    private Context context;
    private List<ImFriendEntivity> mFrientEntivities;
    private ItemClickListener mItemClickListener;
    private BlackListClickListener mBlackListClickListener;

    /**
     * Extends the app's general item click interface with an extra callback for agreeing to a
     * friend request.
     */
    public interface ItemClickListener extends com.yx.talk.util.ItemClickListener {
        void onAgreeNewFriendClick(View view,int position);
    }

    public interface BlackListClickListener{
        void onBlackListClickListener(View view,int postion);
    }

    /**
     * This constructor leaves the list null, so the adapter shows no rows until refresh supplies
     * one.
     */
    public BlackFriendAdpter(Context context) {
        this.context = context;
    }

    public BlackFriendAdpter(Context context, List<ImFriendEntivity> mFrientEntivities) {
        this.context = context;
        this.mFrientEntivities = mFrientEntivities;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mFrientEntivities != null ? mFrientEntivities.size():0;
    }

    /**
     * Replaces the list and redraws all rows, so the positions captured by the click listeners are
     * bound again.
     */
    public void refresh(List<ImFriendEntivity> mFrientEntivities){
        this.mFrientEntivities = mFrientEntivities;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setItemRmClickListener(BlackListClickListener mBlackListClickListener) {
        this.mBlackListClickListener = mBlackListClickListener;
    }

    @Override
    public void onBindViewHolder(BlackFriendHolder holder, final int position) {

        // The shared row layout has a status image and a pinyin header, and both are hidden for
        // every blacklist row.
        holder.state_image.setVisibility(View.GONE);
        holder.text_pinyin.setVisibility(View.GONE);
        String remark = mFrientEntivities.get(position).getRemark();
        String name;
        // A null or empty remark falls back to the friend's name. For example, a remark "Ann" is
        // shown instead of a name "Ann Lee".
        if ( remark == null || "".equals(remark)){
            name = mFrientEntivities.get(position).getName();
        }else {
            name = remark;
        }

        ImageLoader.loadImage(context,mFrientEntivities.get(position).getHeadUrl(),holder.head_image);
        holder.name.setText(name);
        holder.item_detail.setText(mFrientEntivities.get(position).getSign());
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound. setItemRmClickListener
                // must have been called first, because the listener is not checked for null.
                mBlackListClickListener.onBlackListClickListener(v,position);
            }
        });
    }

    @Override
    public BlackFriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor's context is replaced by the parent's, so image loading in later binds
        // uses the context of the view hierarchy.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_person_list,parent,false);
        // The holder receives the item listener when it is created. Setting the listener later
        // affects only holders created after that point.
        return new BlackFriendHolder(view,mItemClickListener);

    }
}
