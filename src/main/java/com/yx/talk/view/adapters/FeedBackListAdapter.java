/*
 * Fills feedback rows using BaseQuickAdapter's single-layout form, starting with no data. The type
 * field picks which fields of each item are shown, and swipeEnable turns each row's swipe menu on
 * or off. Both are read at bind time, so a change reaches existing rows only after they are
 * rebound.
 */
package com.yx.talk.view.adapters;

import android.support.annotation.NonNull;

import com.base.baselib.entry.FeedBackListEntivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yx.talk.R;

public class FeedBackListAdapter extends BaseQuickAdapter<FeedBackListEntivity.List, BaseViewHolder> {
    private boolean swipeEnable = true;
    private String type="0";
    public FeedBackListAdapter() {
        super(R.layout.view_item_feed_fack_list,null);

    }

    public void setSwipeEnable(boolean swipeEnable){
        this.swipeEnable = swipeEnable;
    }

    public void setType(String type) {
        this.type=type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FeedBackListEntivity.List item) {
        try {
            SwipeMenuLayout swipeMenuLayout= (SwipeMenuLayout) holder.getView(R.id.slide_layout);
            swipeMenuLayout.setSwipeEnable(swipeEnable);
            // Registers the delete and row views with the library's item-child click mechanism, so
            // those taps are reported through the adapter's child-click listener rather than
            // handled here.
            holder.addOnClickListener(R.id.txt_delete);
            holder.addOnClickListener(R.id.ll_item);
            // type "0" is a suggestion, anything else a complaint
            if("0".equals(type)){
                holder.setText(R.id.tv_feed_fack_content,item.proposals);
                holder.setText(R.id.tv_feed_fack_title,"建议内容");
                holder.setText(R.id.tv_feed_fack_time,"提交时间: "+item.add_time);
            }else{
                holder.setText(R.id.tv_feed_fack_title,"投诉内容");
                // Complaints show "reportType: description" and use add_date, while suggestions
                // show proposals and use add_time.
                holder.setText(R.id.tv_feed_fack_content,item.reportType+": "+item.description);
                holder.setText(R.id.tv_feed_fack_time,"提交时间: "+item.add_date);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
