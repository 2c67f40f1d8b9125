/*
 * Shows group members as head icons with names in a RecyclerView, backed by a list that refresh
 * can swap out. Each CommonGroupHolder receives the item click listener that was set before
 * holders are created.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.CommonGroupEntivity;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.CommonGroupHolder;

import java.util.List;

/**
 * 群组成员头像
 *
 */
public class CommonGroupAdapter  extends RecyclerView.Adapter<CommonGroupHolder> {
    private Context mContext;
    private List<CommonGroupEntivity.InfoBean> mList;
    private OnItemClickListener mItemClickListener;
    public CommonGroupAdapter(Context context, List<CommonGroupEntivity.InfoBean> list) {
        mContext=context;
        mList=list;

    }
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Replaces the list reference and redraws every row. A null list shows no rows.
     */
    public void refresh(List<CommonGroupEntivity.InfoBean> list){
        mList = list;
        notifyDataSetChanged();
    }
    public void setItemClickListener(OnItemClickListener listener){
        mItemClickListener=listener;
    }


    @Override
    public void onBindViewHolder(CommonGroupHolder holder, int position) {
        CommonGroupEntivity.InfoBean bean = mList.get(position);

        // The selection radio image is always hidden here.
        holder.radio_img.setVisibility(View.GONE);
        ImageLoader.loadMemberHead(mContext, bean.getHeadUrl(), holder.img);
        holder.item_name.setText(bean.getName());
    }

    @Override
    public CommonGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is replaced by the parent's context each time a holder is created.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_group_member_layout, parent, false);
        // The current listener is given to the holder, so holders made before setItemClickListener
        // keep the older value.
        return new CommonGroupHolder(view,mItemClickListener);
    }

    /**
     * 列表条目点击监听
     */
    public interface OnItemClickListener extends CommonGroupHolder.OnListClickListener {
        /**
         * Gets the clicked view and its position.
         */
        void onListClickListener(View view, int position);
    }

}
