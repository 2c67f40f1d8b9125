/*
 * Holds one row of a nearby-places list, with a selection mark and two address lines, and reports
 * row taps to the adapter's listener.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.NearLocationAdpter;

public class NearLocationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final View mView;
    public final ImageView select_address;
    public final TextView address,addr;
    private NearLocationAdpter.OnItemClickListener mNearListClickListener;
    public NearLocationHolder(View itemView, NearLocationAdpter.OnItemClickListener listener) {
        super(itemView);
        mView = itemView;
        mNearListClickListener = listener;
        select_address =  itemView.findViewById(R.id.select_address);
        address =  itemView.findViewById(R.id.address);
        addr = itemView.findViewById(R.id.addr);
        mView.setOnClickListener(this);

    }
    @Override
    public void onClick(View view) {
        if (mNearListClickListener != null){
            // The position sent is the adapter position minus two, so adapter position 2 is
            // reported as index 0 and position 5 as 3; positions 0 and 1 give negative values.
            mNearListClickListener.onItemClick(view,getAdapterPosition()-2);
        }
    }
}
