/*
 * Exposes the views of one row inside a SwipeMenuLayout, namely txtIphone, texIphoneTag, the
 * delete, open and txtInt texts, and reLayout, so that the adapter can fill and wire them. The
 * holder sets no listeners itself.
 */
package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;

public class IphoneMarkConHolder extends RecyclerView.ViewHolder{
    public LinearLayout reLayout;
    public SwipeMenuLayout slideLayout;
    public TextView txtIphone,txtDelete,txtOpen,txtInt,texIphoneTag;
    public View mView;
    public IphoneMarkConHolder(View itemView) {
        super(itemView);
        mView = itemView;
        // slideLayout is looked up from itemView and the rest from mView, which are the same view.
        slideLayout = itemView.findViewById(R.id.slideLayout);
        txtIphone = mView.findViewById(R.id.txtIphone);
        txtDelete = mView.findViewById(R.id.txt_delete);
        txtOpen = mView.findViewById(R.id.txtOpen);
        txtInt = mView.findViewById(R.id.txtInt);
        texIphoneTag = mView.findViewById(R.id.texIphoneTag);
        reLayout = mView.findViewById(R.id.reLayout);
    }
}
