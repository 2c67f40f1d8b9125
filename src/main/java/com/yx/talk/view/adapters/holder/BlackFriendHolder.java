package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.util.ItemClickListener;

/**
 * Blocked-friend row (adapter_person_list): head, name, signature and the delete button; a tap on
 * the row goes to the adapter's item listener with this holder's position.
 */
public class BlackFriendHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView head_image, state_image;
    public final TextView name, text_pinyin, item_detail;
    public final View delete;
    private final ItemClickListener mListener;

    public BlackFriendHolder(View view, ItemClickListener listener) {
        super(view);
        mListener = listener;
        head_image = view.findViewById(R.id.head_image);
        state_image = view.findViewById(R.id.state_image);
        name = view.findViewById(R.id.name);
        text_pinyin = view.findViewById(R.id.text_pinyin);
        item_detail = view.findViewById(R.id.item_detail);
        delete = view.findViewById(R.id.delete);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mListener != null) {
            mListener.onAgreeNewFriendClick(view, getAdapterPosition());
        }
    }
}
