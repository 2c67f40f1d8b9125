/*
 * Binds search results into rows that show a name and a bracketed kind label, and opens the
 * matching screen when a row is tapped. The bean's type decides both: type 1 shows "(服务)" and
 * opens ReliableUserListActivity, and any other value shows "(师傅技师)" and opens
 * ReliableUserDetailActivity, each receiving the bean's id as the "id" extra.
 */
package com.yx.talk.view.adapters;

import android.content.Intent;
import android.view.View;

import com.base.baselib.entry.reliable.ReliableSearchBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;
import com.yx.talk.view.activitys.reliable.ReliableUserDetailActivity;
import com.yx.talk.view.activitys.reliable.ReliableUserListActivity;

/**
 * 可靠中心的搜索
 */

public class ReliableSearchAdapter extends BaseQuickAdapter<ReliableSearchBean, BaseViewHolder> {

    public ReliableSearchAdapter() {
        super(R.layout.item_reliable_search);

    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableSearchBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
        holder.setText(R.id.tv_tip, bean.getType() == 1 ? "(服务)" : "(师傅技师)");

        // A fresh listener is set on every bind and replaces the one left by the row's previous
        // item, so a recycled row opens only its current result.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same type test as the label above, so the screen opened always agrees
                // with the label shown; for example, type 2 goes to the detail screen.
                if (bean.getType() == 1) {
                    Intent intent = new Intent(mContext, ReliableUserListActivity.class);
                    intent.putExtra("id", bean.getId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ReliableUserDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
