/*
 * Holds the views of one billing notice row, looked up once from the inflated layout, and handles
 * a tap on the row's outer layout.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.sdk.R;
import com.yx.talk.widgets.view.NiceImageView;

public class IssBillingListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View mView;
    public final NiceImageView img;
    public final TextView title;
    public final TextView time;
    public final TextView tv_message;
    public final RelativeLayout relative_allview;
    IssBillingListAdapter.ItemClickListener mListener;

    public IssBillingListHolder(View v, IssBillingListAdapter.ItemClickListener listener) {
        super(v);
        mView = v;
        img = v.findViewById(R.id.img);
        title = (TextView) v.findViewById(R.id.title);
        time = (TextView) v.findViewById(R.id.time);
        tv_message = (TextView) v.findViewById(R.id.tv_message);
        relative_allview = v.findViewById(R.id.relative_allview);
        // Makes the holder the click handler for the whole row; any later setOnClickListener on
        // the same view replaces it.
        relative_allview.setOnClickListener(this::onClick);



    }

    @Override
    public void onClick(View v) {
        IssBillingListAdapter.ItemClickListener listener = mListener;
        // Reads the field once into a local, does nothing when it is null, and reports
        // getAdapterPosition, the row's current place in the adapter rather than its place at bind
        // time.
        if (listener != null) listener.onItemClick(v, getAdapterPosition());
    }
}
