/*
 * Holds the txtAddIphone text of a header row; the holder attaches no listener to it.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yx.talk.R;

public class IphoneMarkTopHolder extends RecyclerView.ViewHolder {
    public TextView txtAddIphone;
    public IphoneMarkTopHolder(View itemView) {
        super(itemView);
        txtAddIphone = itemView.findViewById(R.id.txtAddIphone);
    }
}
