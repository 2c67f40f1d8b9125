/*
 * Renders each service as a titled row that holds its own vertical list of price entries. Every
 * bind builds a new ReliableServicePriceContentAdapter for the row's inner RecyclerView and fills
 * it from the bean's list, so the inner rows edit the ListDTO objects of that bean.
 */
package com.yx.talk.view.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.baselib.entry.reliable.ReliableUserPriceBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ReliableServicePriceAdapter extends BaseQuickAdapter<ReliableUserPriceBean, BaseViewHolder> {

    public ReliableServicePriceAdapter() {
        super(R.layout.item_reliable_service_price);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReliableUserPriceBean bean) {
        holder.setText(R.id.tv_name, bean.getServiceName());
        RecyclerView rv  = holder.getView(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new inner adapter per bind keeps a recycled row from showing the previous service's
        // entries.
        BaseQuickAdapter contentAdapter = new ReliableServicePriceContentAdapter();
        rv.setAdapter(contentAdapter);
        contentAdapter.addData(bean.getList());
    }
}
