/*
 * Feeds a RecyclerView with NumberEntity rows, each inflated from item_sms_intercept with a swipe
 * menu holding delete and edit buttons. Each row shows the entity's number, or its content when
 * the number is empty. A button press closes the swipe menu and goes to the single
 * ItemClickListener: delete passes the row position, edit passes the bound entity.
 */
package com.yx.talk.sms.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.base.baselib.bean.NumberEntity;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;

import java.util.ArrayList;
import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter {
    private List<NumberEntity> mList;
    private Context mContext;
    private ItemClickListener mItemClickListener;
    public BlackListAdapter(Context context) {
        this.mContext = context;
        mList = new ArrayList<>();
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        NumberEntity entity = mList.get(position);
        ((ViewHolder) holder).bind(entity,position);
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row. Later changes to that list
     * show only after another notify call.
     */
    public void replaceData(List<NumberEntity> list){
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnViewItemClickListener(ItemClickListener listener){
        this.mItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sms_intercept, parent, false);
        return new ViewHolder(view);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        final TextView mTvContent;
        final SwipeMenuLayout swipeMenuLayout;
        final Button btnDelete;
        final Button btnEdit;
        NumberEntity model;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_content);
            swipeMenuLayout = itemView.findViewById(R.id.swipemenulayout);
            btnDelete = itemView.findViewById(R.id.delete);
            btnEdit = itemView.findViewById(R.id.edit);
        }

        /**
         * getNumber must return a non-null value, since isEmpty is called on it directly; an empty
         * number switches the text to getContent.
         */
        public void bind(NumberEntity entity,final int position){
            model=entity;
            if (!entity.getNumber().isEmpty()) {
                mTvContent.setText(entity.getNumber());
            } else {
                mTvContent.setText(entity.getContent());

            }
            // Listeners are set anew on each bind, so a recycled holder reports the position and
            // entity of its latest bind.
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The swipe menu is closed even when no listener is set.
                    swipeMenuLayout.quickClose();
                    if(mItemClickListener!=null){
                        mItemClickListener.onDeleteClick(position);
                    }
                }
            });
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    swipeMenuLayout.quickClose();
                    if(mItemClickListener!=null){
                        mItemClickListener.onEditClick(model);
                    }
                }
            });
        }
    }

    /**
     * Delete receives only the position, which the caller must map back to the list it passed in;
     * edit receives the bound entity.
     */
    public interface ItemClickListener{
        void onDeleteClick(int position);
        void onEditClick(NumberEntity entity);
    }
}
