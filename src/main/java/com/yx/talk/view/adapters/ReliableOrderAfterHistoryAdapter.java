/*
 * Binds one entry of a refund's history timeline: who acted, when, a content line, and an optional
 * picture grid. Role 1 prefixes the user's name, role 2 the technician's name, and role 3 shows
 * the platform's customer service; any other role leaves the name blank. Statuses 4 to 7 show
 * fixed text. Other statuses show the reason, and the line is hidden when the reason is empty.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.base.baselib.entry.reliable.ReliableOrderAfterListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

import com.yx.talk.R;

public class ReliableOrderAfterHistoryAdapter extends BaseQuickAdapter<ReliableOrderAfterListBean.HistoryDTO, BaseViewHolder> {
    public ReliableOrderAfterHistoryAdapter() {
        super(R.layout.list_item_reliable_order_after_history);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableOrderAfterListBean.HistoryDTO history) {
        holder.setText(R.id.tvName, history.getRole() == 1 ? "用户：" + history.getName() : history.getRole() == 2 ? "师傅技师：" + history.getName() : history.getRole() == 3 ? "平台：官方客服" : "");
        holder.setText(R.id.tvTime, history.getCreateTime());
        if (history.getStatus() == 4) {
            // setGone takes a visible flag here, so true shows the content line. For status 4 the
            // line reads as the actor's name followed by 申请平台介入.
            holder.setGone(R.id.tv_content, true);
            holder.setText(R.id.tv_content, history.getName() + "申请平台介入");
        } else if (history.getStatus() == 5) {
            holder.setGone(R.id.tv_content, true);
            holder.setText(R.id.tv_content, "同意退款");
        } else if (history.getStatus() == 6) {
            holder.setGone(R.id.tv_content, true);
            holder.setText(R.id.tv_content, "不同意退款");
        } else if (history.getStatus() == 7) {
            holder.setGone(R.id.tv_content, true);
            holder.setText(R.id.tv_content, "已完结");
        } else {
            if (TextUtils.isEmpty(history.getReason())) {
                holder.setGone(R.id.tv_content, false);
            } else {
                holder.setGone(R.id.tv_content, true);
                holder.setText(R.id.tv_content, history.getReason());
            }
        }
        // 图片列表
        if (!TextUtils.isEmpty(history.getImages())) {
            // A comma-separated images string fills a four-column grid through a new
            // ReliablePicAdapter on each bind, so "a,b,c" gives three cells. Without images the
            // grid is hidden.
            holder.setGone(R.id.rv_content, true);
            RecyclerView recyclerView = holder.getView(R.id.rv_content);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            BaseQuickAdapter adapter = new ReliablePicAdapter();
            recyclerView.setAdapter(adapter);

            adapter.addData(Arrays.asList(history.getImages().split(",")));
        } else {
            holder.setGone(R.id.rv_content, false);
        }
    }
}
