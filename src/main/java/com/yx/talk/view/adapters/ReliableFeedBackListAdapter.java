/*
 * Binds feedback entries into swipe-menu rows that show title, content and submission time. It
 * also registers the delete button and one other child view for the adapter's child-click
 * listener. The whole bind sits inside a catch that prints any exception, so a row that fails is
 * left partly filled instead of crashing the list.
 */
package com.yx.talk.view.adapters;

import android.support.annotation.NonNull;

import com.base.baselib.entry.reliable.ReliableFeedbackBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import com.yx.talk.R;

public class ReliableFeedBackListAdapter extends BaseQuickAdapter<ReliableFeedbackBean, BaseViewHolder> {
    /**
     * Starts as "0" and chooses which branch of convert fills the text fields.
     */
    private  String  type="0";


    public ReliableFeedBackListAdapter() {
        super(R.layout.feedback_list_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ReliableFeedbackBean feedback) {
        try{
            SwipeMenuLayout contactListItem = holder.getView(R.id.slideLayout);
            holder.addOnClickListener(R.id.txt_delete);
            holder.addOnClickListener(2131298201);
            if("0".equals(type)) {
                holder.setText(2131299280, feedback.getContent());
                holder.setText(2131299292,feedback.getTitle());
                holder.setText(2131299261, "提交时间: " + feedback.getCreateTime());
            }else{
                holder.setText(2131299292,feedback.getTitle());
                holder.setText(2131299280, feedback.getContent());
                holder.setText(2131299261, "提交时间: " + feedback.getCreateTime());
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
