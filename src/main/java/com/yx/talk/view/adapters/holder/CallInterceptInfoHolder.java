/*
 * Caches the four text views of one intercepted-call row so the adapter can fill them on each bind
 * without searching the layout again.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yx.talk.R;

/**
 * Row of the intercepted-calls list (CallInterceptInfoAdapter): number, ring time, city and
 * province.
 */
public class CallInterceptInfoHolder extends RecyclerView.ViewHolder {
    public TextView txt_iphone, tex_iphone_tag, txt_iphone_city, txt_iphone_pro;

    public CallInterceptInfoHolder(View itemView) {
        super(itemView);
        // A lookup gives null when the inflated layout lacks that id.
        txt_iphone = itemView.findViewById(R.id.txt_iphone);
        tex_iphone_tag = itemView.findViewById(R.id.tex_iphone_tag);
        txt_iphone_city = itemView.findViewById(R.id.txt_iphone_city);
        txt_iphone_pro = itemView.findViewById(R.id.txt_iphone_pro);
    }
}
