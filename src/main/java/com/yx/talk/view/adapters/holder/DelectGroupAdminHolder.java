package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.DelectGroupAdminAdapter;

/**
 * Row of the single-choice member list: head, name and the check icon. The adapter sets the row's
 * click listener itself.
 */
public class DelectGroupAdminHolder extends RecyclerView.ViewHolder {
    public final View linLayout;
    public final ImageView img;
    public final ImageView radio_img;
    public final TextView name;
    public final DelectGroupAdminAdapter.ItemClickListener listener;

    public DelectGroupAdminHolder(View itemView, DelectGroupAdminAdapter.ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        linLayout = itemView.findViewById(R.id.linLayout);
        img = itemView.findViewById(R.id.img);
        radio_img = itemView.findViewById(R.id.radio_img);
        name = itemView.findViewById(R.id.txt_name);
    }
}
