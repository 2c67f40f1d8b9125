/*
 * Works like the service price list: each service is a titled row that reuses the
 * item_reliable_service_price layout. On every bind, a new ReliableUserPriceContentAdapter fills
 * the row's inner vertical list from the bean's list.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.baselib.entry.reliable.ReliableUserPriceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ReliableUserPriceAdapter extends BaseQuickAdapter<ReliableUserPriceBean, BaseViewHolder> {

    public ReliableUserPriceAdapter() {
        super(R.layout.item_reliable_service_price);

    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserPriceBean bean) {
        holder.setText(R.id.tv_name, bean.getServiceName());
        RecyclerView rv  = holder.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A fresh inner adapter per bind stops a recycled row from keeping the previous service's
        // entries.
        BaseQuickAdapter contentAdapter = new ReliableUserPriceContentAdapter();
        rv.setAdapter(contentAdapter);
        contentAdapter.addData(bean.getList());
    }
}
