/*
 * Displays search results, each with the avatar, name and signature taken from the SearchUser's
 * nested user. The list starts null and is filled by refresh. Item clicks are handled by
 * SearchFriendHolder, which receives the current listener when each row is created.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.SearchUser;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.SearchFriendHolder;

import java.util.List;

public class SearchFriendAdpter extends RecyclerView.Adapter<SearchFriendHolder> {

    private List<SearchUser> mGroupEntivities;
    private Context context;
    private SearchItemClickListener mItemClickListener;

    public SearchFriendAdpter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty, so the adapter can be attached to a RecyclerView before
        // refresh is called.
        return mGroupEntivities != null ? mGroupEntivities.size() : 0;
    }

    public void refresh(List<SearchUser> data) {
        mGroupEntivities = data;
        notifyDataSetChanged();
    }

    /**
     * Set this before rows are created, because holders built earlier keep the listener they were
     * given.
     */
    public void setItemClickListener(SearchItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public void onBindViewHolder(SearchFriendHolder holder, int position) {
        ImageLoader.display(context, mGroupEntivities.get(position).getUser().getHeadUrl(), holder.head_image);
        holder.nick.setText(mGroupEntivities.get(position).getUser().getName());
        holder.sign.setText(mGroupEntivities.get(position).getUser().getSign());
    }

    @Override
    public SearchFriendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The stored context is replaced with the parent's context, and onBindViewHolder then
        // passes it to the image loader.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_friend, parent, false);
        return new SearchFriendHolder(v, mItemClickListener);
    }


    public interface SearchItemClickListener {
        void onSearchItemClick(View v, int position);
    }
}
