/*
 * Holds the two LinearLayout sections of one list row, which are looked up once when the holder is
 * created; the holder sets no click handling itself.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.yx.talk.R;

public class Findholder extends RecyclerView.ViewHolder {
    public LinearLayout layout_find;
    public LinearLayout layout_video;
    public Findholder(View view)
    {
        super(view);
        layout_find=view.findViewById(R.id.layout_find_1);
        layout_video=view.findViewById(R.id.layout_video);
    }
}
