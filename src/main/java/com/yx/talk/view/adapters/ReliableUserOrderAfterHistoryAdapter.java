/*
 * Renders one step of a refund's history: who acted, when, an optional text line and an optional
 * picture grid. The actor title comes from role. The text line comes from status or, failing that,
 * from the reason. The pictures come from a comma-separated images string shown through
 * ReliablePicAdapter.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.base.baselib.entry.reliable.ReliableUserOrderAfterListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

import java.util.Arrays;
import java.util.List;

public class ReliableUserOrderAfterHistoryAdapter extends BaseQuickAdapter<ReliableUserOrderAfterListBean.HistoryDTO, BaseViewHolder> {

    public ReliableUserOrderAfterHistoryAdapter() {
        super(R.layout.item_reliable_user_order_after_history);

    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserOrderAfterListBean.HistoryDTO dto) {
        String title = "";
        // Role 1 is the user, 2 the technician and 3 the platform; any other role leaves the title
        // empty.
        if (dto.getRole() == 1) {
            title = "用户：" + dto.getName();
        } else if (dto.getRole() == 2) {
            title = "师傅技师：" + dto.getName();
        } else if (dto.getRole() == 3) {
            title = "平台：官方客服";
        }
        holder.setText(R.id.tv_name, title);
        holder.setText(R.id.tv_time, dto.getCreateTime());
        // setGone with true shows the line; statuses 4 to 7 get fixed text and take precedence
        // over any reason.
        if (dto.getStatus() == 4) {
            holder.setGone(R.id.tv_content1, true);
            holder.setText(R.id.tv_content1, dto.getName() + "申请平台介入");
        } else if (dto.getStatus() == 5) {
            holder.setGone(R.id.tv_content1, true);
            holder.setText(R.id.tv_content1,  "同意退款");
        } else if (dto.getStatus() == 6) {
            holder.setGone(R.id.tv_content1, true);
            holder.setText(R.id.tv_content1, "不同意退款");
        } else if (dto.getStatus() == 7) {
            holder.setGone(R.id.tv_content1, true);
            holder.setText(R.id.tv_content1, "已完结");
        } else if (!TextUtils.isEmpty(dto.getReason())) {
            holder.setGone(R.id.tv_content1, true);
            holder.setText(R.id.tv_content1, dto.getReason());
        } else {
            holder.setGone(R.id.tv_content1,false);
        }

        if (!TextUtils.isEmpty(dto.getImages())) {
            RecyclerView rv = holder.getView(R.id.rv);
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            rv.setLayoutManager(manager);
            BaseQuickAdapter picAdapter = new ReliablePicAdapter();
            rv.setAdapter(picAdapter);
            // Split on commas, so "a.jpg,b.jpg" gives two pictures laid out four per grid row.
            List<String> list = Arrays.asList(dto.getImages().split(","));
            picAdapter.addData(list);
        } else {
            RecyclerView rv = holder.getView(R.id.rv);
            // Clearing the adapter keeps a recycled row from showing the pictures of an earlier
            // step.
            rv.setAdapter(null);
        }

    }
}
