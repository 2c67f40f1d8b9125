/*
 * Backs a RecyclerView list of id/name entries, one row per entry, with the row's text set to the
 * entry's name. replaceData swaps in a new list and redraws every row. A long press on a row
 * passes that row's position to the listener given through setOnViewItemClickListener, so the
 * listener needs to be set before any row can be long-pressed.
 */
package com.yx.talk.sms.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.baselib.bean.IdNameEntity;
import com.yx.talk.R;

import java.util.ArrayList;
import java.util.List;

public class WhiteListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<IdNameEntity> mList;
    private OnItemClickListener mItemClickListener;

    public WhiteListAdapter(Context context) {
        this.mContext = context;
        // Starts empty, so getItemCount returns 0 and no rows are drawn until replaceData is
        // called.
        mList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        IdNameEntity model = mList.get(position);
        ((ViewHolder) holder).bind(model);
        // The position passed on long press is the one captured when this row was bound.
        // replaceData rebinds every row, which refreshes it. Returning true consumes the long
        // press, so no ordinary click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mItemClickListener.onItemClick(position);
                return true;
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent gives the row the parent's layout params. attachToRoot is
        // false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.contact_item,parent,false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvContent;
        IdNameEntity model;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvContent = (TextView) itemView.findViewById(R.id.remote_content);
        }

        public void bind(IdNameEntity idNameEntity) {
            this.model = idNameEntity;
            // The name is the only field shown. The entity is kept on the holder alongside the
            // text.
            mTvContent.setText(model.getName());
        }
    }

    public void replaceData(List<IdNameEntity> list) {
        // The caller's list is kept by reference rather than copied, so later changes to it show
        // on the next redraw.
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnViewItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }


}
