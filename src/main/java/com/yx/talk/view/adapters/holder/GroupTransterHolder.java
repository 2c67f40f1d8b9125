/*
 * Caches the avatar, name and radio image of one row and reports taps on its linLayout container
 * to GroupTransterAdapter's ItemClickListener with the row's adapter position.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.GroupTransterAdapter;
import com.yx.talk.widgets.view.NiceImageView;

public class GroupTransterHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public final NiceImageView img;
    public final TextView name;
    public final ImageView radio_img;
    public final LinearLayout linLayout;
    public View mView;
    /**
     * mListener is public and not final, so it can be replaced after construction; onClick reads
     * it on each tap.
     */
    public GroupTransterAdapter.ItemClickListener mListener;
    public GroupTransterHolder(View view, GroupTransterAdapter.ItemClickListener listener)
    {
        super(view);
        mView=view;
        mListener=listener;


        // img is looked up from view and the others from mView, which refer to the same object.
        img=view.findViewById(R.id.head_image);
        name=mView.findViewById(R.id.name);
        radio_img=mView.findViewById(R.id.radio_img);
        linLayout=mView.findViewById(R.id.linLayout);
        // linLayout is dereferenced immediately, so a layout without this id fails at
        // construction.
        linLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The tapped view passed on is linLayout; a null listener makes the tap a no-op.
        if (mListener!=null){
            mListener.onAgreeNewFriendClick(view,getAdapterPosition());
        }
    }
}
