package com.yx.talk.view.adapters.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;

/**
 * Swipeable row of the logged-in devices list, with the device text and a delete button.
 */
public class EquipmentHolder extends RecyclerView.ViewHolder {
    public final SwipeMenuLayout slideLayout;
    public final TextView txtDevice;
    public final View btnDelete;

    public EquipmentHolder(View itemView) {
        super(itemView);
        slideLayout = itemView.findViewById(R.id.slideLayout);
        txtDevice = itemView.findViewById(R.id.txt_name);
        btnDelete = itemView.findViewById(R.id.txt_delete);
    }
}
