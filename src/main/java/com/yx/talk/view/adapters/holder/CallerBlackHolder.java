package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.yx.talk.R;
import com.yx.talk.view.adapters.CallerBlackAdapter;

/**
 * Row of the call black list (CallerBlackAdapter): the number, with an edit and a delete button
 * that report the row's position to the listener given at creation.
 */
public class CallerBlackHolder extends RecyclerView.ViewHolder {
    public TextView txt_phone_black, txtOpen, txtDelete;

    public CallerBlackHolder(View itemView, final CallerBlackAdapter.CallerBlackListener listener) {
        super(itemView);
        txt_phone_black = itemView.findViewById(R.id.txt_phone_black);
        txtOpen = itemView.findViewById(R.id.txtOpen);
        txtDelete = itemView.findViewById(R.id.txt_delete);
        txtOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onOpenListener(v, getAdapterPosition());
            }
        });
        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onDeleteListener(v, getAdapterPosition());
            }
        });
    }
}
