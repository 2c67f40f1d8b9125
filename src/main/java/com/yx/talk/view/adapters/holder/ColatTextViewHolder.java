/*
 * Collection row for a text message: the base class shows only the text body, and this holder adds
 * its BQMMMessageText view.
 */
package com.yx.talk.view.adapters.holder;

import android.view.View;

import com.ixdetec.bqmmsdk.widget.BQMMMessageText;
import com.yx.talk.R;

/**
 * Collected text message (type 1).
 */
public class ColatTextViewHolder extends ColactionBaseViewHolder {
    public final BQMMMessageText bqmmMessageText;

    public ColatTextViewHolder(View itemView, int type) {
        super(itemView, type, R.id.collect_body_text);
        bqmmMessageText = itemView.findViewById(R.id.collect_text);
    }
}
