/*
 * Shows intercepted calls in a RecyclerView. Each row shows the number, the ring time formatted as
 * a full date and time, the city and the province. The list is held by reference and is never
 * replaced after construction.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.bean.CallInterceptInfoBean;
import com.base.baselib.utils.DateUtils;
import com.yx.talk.R;
import com.yx.talk.view.adapters.holder.CallInterceptInfoHolder;

import java.util.List;

/**
 * description: 呼叫拦截 呼叫拦截详情 适配器

 */
public class CallInterceptInfoAdapter extends RecyclerView.Adapter<CallInterceptInfoHolder> {

    private List<CallInterceptInfoBean> mList;
    private Context mContext;

    public CallInterceptInfoAdapter(Context context,List<CallInterceptInfoBean> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so this always equals mList.size(). The list must
        // not be null.
        return mList.size() == 0 ? 0:mList.size();
    }

    @Override
    public void onBindViewHolder(CallInterceptInfoHolder holder, final int position) {


        CallInterceptInfoBean info = mList.get(position);
        holder.txt_iphone.setText(info.getNumber());
        long time = info.getRingTime();
        // getRingTime is passed unchanged to DateUtils.formatFullDateTime, which turns it into the
        // row's tag text.
        String str_time = DateUtils.formatFullDateTime(time);
        holder.tex_iphone_tag.setText(str_time);
        holder.txt_iphone_city.setText(info.getCity());
        holder.txt_iphone_pro.setText(info.getProvince());
    }

    @Override
    public CallInterceptInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses the context given to the constructor, not the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_call_intercept_list,parent,false);

        return new CallInterceptInfoHolder(view);
    }
}
