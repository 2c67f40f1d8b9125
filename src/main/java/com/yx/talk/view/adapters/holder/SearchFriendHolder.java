/*
 * Holds one search-result row with a head image, a nickname and sign text, and reports taps on the
 * whole row to the adapter's listener.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.SearchFriendAdpter;

public class SearchFriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View mView;
    public final ImageView head_image;
    public final TextView nick,sign;
    private SearchFriendAdpter.SearchItemClickListener mSearchFriendListClickListener;
    public SearchFriendHolder(View itemView, SearchFriendAdpter.SearchItemClickListener listener) {
        super(itemView);
        mView = itemView;
        mSearchFriendListClickListener = listener;
        // head_image is looked up by the id image, not head_image, so the row layout must define
        // that id.
        head_image =  itemView.findViewById(R.id.image);
        nick =  itemView.findViewById(R.id.nick);
        sign =  itemView.findViewById(R.id.sign);
        mView.setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        // A null listener drops the tap; otherwise it gets the tapped view and the current adapter
        // position.
        if (mSearchFriendListClickListener != null){
            mSearchFriendListClickListener.onSearchItemClick(view,getAdapterPosition());
        }
    }
}
