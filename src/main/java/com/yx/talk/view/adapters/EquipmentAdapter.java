/*
 * Lists devices as swipeable rows labelled by name and model. When a row's delete button is
 * pressed, the adapter hands that row's entity to DeleteListener. The adapter never removes
 * anything itself, so a deletion shows only after a new list is pushed through refresh.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.EquipmentEntivity;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.EquipmentHolder;

import java.util.List;

public class EquipmentAdapter extends RecyclerView.Adapter<EquipmentHolder> {
    private Context mContext;
    private List<EquipmentEntivity> mEntivities;

    public EquipmentAdapter(Context mContext, List<EquipmentEntivity> mEntivities) {
        this.mContext = mContext;
        this.mEntivities = mEntivities;
    }

    @Override
    public int getItemCount() {
        // No null check, so the list given to the constructor or to refresh must be non-null.
        return mEntivities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EquipmentHolder holder, int position) {
        // A device named Phone of model X1 reads as "Phone - X1".
        holder.txtDevice.setText(mEntivities.get(position).getDevice_name()+" - "+mEntivities.get(position).getDevice_model());
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the menu first returns the row to its resting state before the listener
                // reacts.
                holder.slideLayout.quickClose();
                if(mItemClickListener!=null){
                    // Looks up the entity by the position captured at bind time, so the list must
                    // not change between binding and the tap without a rebind.
                    mItemClickListener.onDeleteItem(mEntivities.get(position));
                }
            }
        });

    }

    @NonNull
    @Override
    public EquipmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext=parent.getContext();
        View itemLayout= LayoutInflater.from(parent.getContext()).inflate(R.layout.view_equipment_manage_items,parent,false);
        EquipmentHolder mHolder=new EquipmentHolder(itemLayout);
        return mHolder;
    }

    public void refresh(List<EquipmentEntivity> entivities){
        this.mEntivities=entivities;
        notifyDataSetChanged();
    }
    private DeleteListener mItemClickListener;
    public interface DeleteListener {
        void onDeleteItem(EquipmentEntivity entivities);
    }

    public void setOnViewItemClickListener(DeleteListener listener) {
        this.mItemClickListener=listener;
    }
}
