/*
 * Caches the avatar, name, detail text and label image of one search-result row. It hides the
 * row's pinyin header, and it sends taps anywhere on the row to HomeSearchAdapter's
 * ListClickListener with the row's position.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.HomeSearchAdapter;

public class HomeSearchHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final View mView;
    public final TextView name,txt_pinyin;
    public final ImageView head_image;
    private HomeSearchAdapter.ListClickListener mListener;
    public final TextView item_detail;
    public final ImageView labIv;

    public HomeSearchHolder(View view, HomeSearchAdapter.ListClickListener clickListener)
    {
        super(view);

        mView=view;
        mListener=clickListener;
        txt_pinyin=view.findViewById(R.id.text_pinyin);
        head_image=view.findViewById(R.id.head_image);
        name=view.findViewById(R.id.name);
        item_detail=view.findViewById(R.id.item_detail);
        labIv=view.findViewById(R.id.ivMaritalStatus);


        // The pinyin header is hidden once here, and nothing in this holder shows it again.
        txt_pinyin.setVisibility(View.GONE);

        // The method reference targets this holder's own onClick, so it behaves the same as
        // registering this as the listener.
        view.setOnClickListener(this::onClick);
    }


    @Override
    public void onClick(View view) {
        // Taps are ignored without a listener; the position is read when the tap happens.
        if (mListener!=null){
            mListener.onAgreeNewFriendClick(view,getAdapterPosition());
        }
    }
}
