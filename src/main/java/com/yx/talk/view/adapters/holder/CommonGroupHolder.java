package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;

/**
 * Common-group row (common_group_member_layout): group head, name and a radio mark; a tap goes to
 * the adapter's listener with this holder's position.
 */
public class CommonGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Row taps; CommonGroupAdapter.OnItemClickListener is one. */
    public interface OnListClickListener {
        void onListClickListener(View view, int position);
    }

    public final ImageView img, radio_img;
    public final TextView item_name;
    private final OnListClickListener mListener;

    public CommonGroupHolder(View view, OnListClickListener listener) {
        super(view);
        mListener = listener;
        img = view.findViewById(R.id.img);
        radio_img = view.findViewById(R.id.radio_img);
        item_name = view.findViewById(R.id.item_name);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.onListClickListener(view, getAdapterPosition());
        }
    }
}
