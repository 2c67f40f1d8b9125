/*
 * Shows blacklisted phone numbers, one string per row. setData supplies the list and redraws every
 * row. The listener passed to setItemOnClickListener is handed to each CallerBlackHolder when it
 * is created, so it must be set before the list is shown.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.CallerBlackHolder;

import java.util.List;

/**
 * description:呼叫拦截黑名单电话号码的适配器类
 *
 */
public class CallerBlackAdapter extends RecyclerView.Adapter<CallerBlackHolder> {

    private List<String> mList;
    /**
     * This listener is used only when holders are created. Replacing it later does not reach rows
     * that already exist.
     */
    private CallerBlackListener mListener;
    private Context mContext;

    public interface CallerBlackListener{
        void onOpenListener(View v,int position);
        void onDeleteListener(View v,int position);
    }

    public CallerBlackAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null, and the adapter shows no rows.
        return mList != null? mList.size():0;
    }

    /**
     * The list must not be null, because its toString and size are read before the redraw.
     */
    public void setData(List<String> list){
        this.mList = list;

        String str = mList.toString() +">>>"+mList.size();


        notifyDataSetChanged();
    }

    public void setItemOnClickListener(CallerBlackListener listener){
        this.mListener = listener;
    }

    @Override
    public void onBindViewHolder(CallerBlackHolder holder, final int position) {

        // Each row shows the stored string as it is, with no formatting.
        holder.txt_phone_black.setText(mList.get(position));
    }

    @Override
    public CallerBlackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_caller_black_list,parent,false);

        return new CallerBlackHolder(view,mListener);
    }
}
