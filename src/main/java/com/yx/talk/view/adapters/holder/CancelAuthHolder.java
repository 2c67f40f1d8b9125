/*
 * Caches the avatar, name and state icon of one authorised-user row, and keeps the click listener
 * the adapter passes in.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.CancelAuthAdapter;

/**
 * One authorised user in the cancel-authorisation list: avatar, name and the state button that
 * withdraws the authorisation.
 */
public class CancelAuthHolder extends RecyclerView.ViewHolder {
    public ImageView img;
    public TextView item_name;
    public ImageView item_state_image;
    public CancelAuthAdapter.AuthItemClickListener clickListener;

    public CancelAuthHolder(View view, CancelAuthAdapter.AuthItemClickListener clickListener) {
        super(view);
        // The listener is only stored: the constructor attaches it to no view, so the code that
        // binds the row has to wire it to a click.
        this.clickListener = clickListener;
        img = view.findViewById(R.id.img);
        item_name = view.findViewById(R.id.item_name);
        item_state_image = view.findViewById(R.id.item_state_image);
    }
}
