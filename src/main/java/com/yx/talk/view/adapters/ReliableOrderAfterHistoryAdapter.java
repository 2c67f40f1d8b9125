package com.yx.talk.view.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.base.baselib.entry.reliable.ReliableOrderAfterListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

public class ReliableOrderAfterHistoryAdapter extends BaseQuickAdapter<ReliableOrderAfterListBean.HistoryDTO, BaseViewHolder> {
    public ReliableOrderAfterHistoryAdapter() {
        super(2131493769);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableOrderAfterListBean.HistoryDTO contact) {
        // Role 1 shows the user's name and role 2 the technician's name; role 3 shows a fixed
        // platform label. Any other role clears the text.
        holder.setText(2131299582, contact.getRole() == 1 ? "用户：" + contact.getName() : contact.getRole() == 2 ? "师傅技师：" + contact.getName() : contact.getRole() == 3 ? "平台：官方客服" : "");
        holder.setText(2131299742, contact.getCreateTime());
        // Statuses 4 to 7 always show fixed text in the reason view; status 4 also names who asked
        // for platform intervention. Other statuses show the reason only when it is non-empty.
        // setGone's flag means visible.
        if (contact.getStatus() == 4) {
            holder.setGone(2131299376, true);
            holder.setText(2131299376, contact.getName() + "申请平台介入");
        } else if (contact.getStatus() == 5) {
            holder.setGone(2131299376, true);
            holder.setText(2131299376, "同意退款");
        } else if (contact.getStatus() == 6) {
            holder.setGone(2131299376, true);
            holder.setText(2131299376, "不同意退款");
        } else if (contact.getStatus() == 7) {
            holder.setGone(2131299376, true);
            holder.setText(2131299376, "已完结");
        } else {
            if (TextUtils.isEmpty(contact.getReason())) {
                holder.setGone(2131299376, false);
            } else {
                holder.setGone(2131299376, true);
                holder.setText(2131299376, contact.getReason());
            }
        }
        // 图片列表
        if (!TextUtils.isEmpty(contact.getImages())) {
            holder.setGone(2131298862, true);
            // Images are comma separated, four per row, with a new inner adapter built on every
            // bind.
            RecyclerView recyclerView = holder.getView(2131298862);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            BaseQuickAdapter adapter = new ReliablePicAdapter();
            recyclerView.setAdapter(adapter);

            adapter.addData(Arrays.asList(contact.getImages().split(",")));
        } else {
            holder.setGone(2131298862, false);
        }
    }
}
