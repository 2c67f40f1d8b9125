package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.CommonGroupAdapter;

/**
 * Common-group row (common_group_member_layout): group head, name and a radio mark; a tap goes to
 * the adapter's listener with this holder's position.
 */
public class CommonGroupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView img, radio_img;
    public final TextView item_name;
    private final CommonGroupAdapter.OnItemClickListener mListener;

    public CommonGroupHolder(View view, CommonGroupAdapter.OnItemClickListener listener) {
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
