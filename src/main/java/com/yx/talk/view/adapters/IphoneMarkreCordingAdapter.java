/*
 * Shows a list of DetailEntity records in a RecyclerView, one row per entry, with the name in
 * txtIphone and the address in texIphoneTag. The list starts unset and is supplied through
 * getRefresh, which swaps the reference and redraws every row.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.bean.DetailEntity;
import com.yx.talk.R;
import com.yx.talk.view.activitys.sms.IphoneMarkreCordingActivity;
import com.yx.talk.view.adapters.holder.IphoneMarkConHolder;

import java.util.List;

public class IphoneMarkreCordingAdapter extends RecyclerView.Adapter<IphoneMarkConHolder> {

    private IphoneMarkreCordingActivity mContext;
    private List<DetailEntity> mList;

    public IphoneMarkreCordingAdapter(IphoneMarkreCordingActivity mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public IphoneMarkConHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the hosting activity's system service, and rows are inflated
        // without attaching so the RecyclerView can add them itself.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.iphone_aasdsa_set_item, parent, false);
        return new IphoneMarkConHolder(view);
    }

    @Override
    public int getItemCount() {
        // With no list supplied yet the view has zero rows, so onBindViewHolder is never reached
        // while mList is null.
        return null == mList ? 0:mList.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list appear
     * only after another refresh.
     */
    public void getRefresh(List<DetailEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull IphoneMarkConHolder holder, int position) {
        DetailEntity detailEntity = mList.get(position);
        holder.txtIphone.setText(detailEntity.getName());
        holder.texIphoneTag.setText(detailEntity.getAddress());
    }
}
