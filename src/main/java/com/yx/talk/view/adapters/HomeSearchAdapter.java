/*
 * Lists search results, showing each entry's name and avatar with the label icon hidden. refresh
 * replaces the list and redraws every row. Click handling lives in HomeSearchHolder, which
 * receives the listener as it stands when the holder is created. setListClickListener must
 * therefore be called before rows are first created.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.entivity.SearchEntivity;
import com.yx.talk.view.adapters.holder.HomeSearchHolder;

import java.util.List;

public class HomeSearchAdapter  extends RecyclerView.Adapter<HomeSearchHolder> {
    private ListClickListener mListener;
    private Context context;
    private List<SearchEntivity> mList;

    public HomeSearchAdapter(Context context){
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public void refresh(List<SearchEntivity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setListClickListener(ListClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onBindViewHolder(HomeSearchHolder holder, final int position) {
        SearchEntivity searchEntivity = mList.get(position);

            holder.name.setText(searchEntivity.getName());
            // Hidden on every row, so a label never shows in this list.
            holder.labIv.setVisibility(View.GONE);
        ImageLoader.loadImage(context, searchEntivity.getHeadUrl(), holder.head_image);
    }

    @Override
    public HomeSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The RecyclerView's context replaces the constructor's context and is used for later
        // avatar loads.
        context=parent.getContext();

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_search, parent, false);
        HomeSearchHolder mHolder = new HomeSearchHolder(v, mListener);

        return mHolder;
    }

    //条目点击事件
    public interface ListClickListener{
        public void onAgreeNewFriendClick(View view, int position);
    }
}
