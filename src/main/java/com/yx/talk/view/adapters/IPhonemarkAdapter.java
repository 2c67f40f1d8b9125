/*
 * Shows a header row followed by one row per RecordEntity, with swipe-revealed actions on each
 * content row. Position 0 is the header, and position n shows mList entry n-1. The item count is
 * therefore the list size plus one, and at least 1 even with no list. The header button opens
 * IphoneMarkTagActivity. On a content row, the open and delete buttons close the slide layout and
 * then report to IphoneMarkListener.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.bean.RecordEntity;
import com.yx.talk.R;
import com.yx.talk.view.activitys.sms.IphoneMarkActivity;
import com.yx.talk.view.activitys.sms.IphoneMarkTagActivity;
import com.yx.talk.view.adapters.holder.IphoneMarkConHolder;
import com.yx.talk.view.adapters.holder.IphoneMarkTopHolder;

import java.util.List;

/***
 * 短信标记的主界面(收藏宝)
 */
public class IPhonemarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private IphoneMarkActivity mContext;
    private List<RecordEntity> mList;
    private SharedPreferences mPrefs;
    private IphoneMarkListener mListener;

    /**
     * @param context Activity
     */
    public IPhonemarkAdapter(IphoneMarkActivity context) {
        this.mContext = context;
    }

    /**
     * item 的标签 (用于区分 收藏宝的Top和普通的布局的区分)
     */
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. Holders are pooled by type, so a content holder is
        // only reused at the same position.
        return position; //返回 0 到 需要展示的长度
    }

    /**
     * 收藏宝主页的条目
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        // onCreateViewHolder only checks for type 0. Every other position gets a content holder,
        // which onBindViewHolder's casts rely on.
        if (viewType == 0) {
            //收藏宝的 top图

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.activity_iphone_sms_top, parent, false);
            holder = new IphoneMarkTopHolder(view);
        } else {
            //收藏宝的 内容

            view = ((LayoutInflater) mContext.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.iphone_mark_item, parent, false);
            holder = new IphoneMarkConHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        //收藏宝 + 1 (即头部的布局长度—+主体布局展示的 条目长度)
        return mList != null ? mList.size() + 1 : 1;
    }


    /**
     * Mlist must not be null, because toString is called on it before the redraw.
     */
    public void getRefresh(List<RecordEntity> Mlist) {
        this.mList = Mlist;
        mList.toString();
        notifyDataSetChanged();
    }

    /**
     * view绑定
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            setIphoneTagTop((IphoneMarkTopHolder) holder, position);
        } else {
            setIphoneTag((IphoneMarkConHolder) holder, position);
        }
    }

    /**
     * 主体条目的绑定与接口回调
     */
    private void setIphoneTag(IphoneMarkConHolder holder, int position) {
        // Subtracts one to skip the header, so position 1 shows the first record.
        RecordEntity recordEntity = mList.get(position - 1);
        // A title of "0" shows content, address and extra. Any other title is treated as a count.
        // For example, title "3" with tag "X" ends in "已被3人标记为X".
        if (recordEntity.getTitle().equals("0")) {
            holder.texIphoneTag.setText(recordEntity.getContent() + " " + recordEntity.getAddress() + " " + recordEntity.getExtra());
        } else {
            holder.texIphoneTag.setText(recordEntity.getContent() + " " + recordEntity.getAddress() + " 已被" + recordEntity.getTitle() + "人标记为" + recordEntity.getTag());
        }
        holder.txtIphone.setText(recordEntity.getRemark());

        /**
         * 打电话
         */
        holder.txtOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slide layout is closed before the callback runs, so the row is back in its
                // closed state when the listener acts.
                holder.slideLayout.quickClose();
                if (mListener != null) {
                    // Passes the record's remark, which this row shows as its number text.
                    mListener.onAddListener(mList.get(position - 1).getRemark());
                }
            }
        });
        /**
         * 删除
         */
        holder.txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.slideLayout.quickClose();
                if (mListener != null) {
                    // Passes the adapter position, which includes the header. For example, tapping
                    // the first record passes position 1 together with the id of mList entry 0.
                    mListener.onDeleteListener(position,mList.get(position - 1).getId());
                }
            }
        });
        // This button only closes the slide layout and reports nothing.
        holder.txtInt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.slideLayout.quickClose();
            }
        });
    }
    /***
     * 添加标记的入口布局TopView
     * 上部分
     */
    private void setIphoneTagTop(IphoneMarkTopHolder holder,final int position) {
       holder.txtAddIphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the tag screen through the hosting activity, then applies bottom-in and
                // top-out animations to the switch.
                mContext.startActivity(IphoneMarkTagActivity.class);
                mContext.overridePendingTransition(R.anim.bottom_in, R.anim.top_out);
            }
        });
    }

    /**
     * 删除收藏宝的事件
     */
    public  void setOpenClickListener(IphoneMarkListener mListener) {
        this.mListener = mListener;
    }


    public interface IphoneMarkListener {
        /**
         * 删除
         */
        public void onDeleteListener(int position,long id);

        /**
         * 追加一个备注
         */
        public void onAddListener(String mOverflowMenuId);}

}
