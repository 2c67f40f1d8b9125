/*
 * Lists the user's issued billing orders, each row showing enterprise, status, decoded content,
 * category labels, reach, price and creation time. The status cell becomes tappable only for
 * orders awaiting payment, and those taps go to IssueBillingClickListener; the modify button on
 * every row goes to IssueBillingCancelListener. Both listeners get the bind-time position.
 * getRefresh sets the context and list together and redraws all rows.
 */
package com.yx.talk.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.baselib.entry.MyIssueBillingitemEntivity;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.LabelUtils;
import com.yx.talk.R;
import com.yx.talk.entivity.IssBillEntivity;
import com.yx.talk.helper.json.JsonUtils;
import com.yx.talk.view.adapters.holder.MyIssueBillingHolder;

import java.util.List;

public class MyIssueBillingAdapter extends RecyclerView.Adapter<MyIssueBillingHolder> {
    private Context mContext;
    private List<MyIssueBillingitemEntivity.ListBean> mList;
    private IssueBillingClickListener mListener;
    private IssueBillingCancelListener mClickListener;


    public MyIssueBillingAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyIssueBillingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the stored context with the parent's each time a row is made; it is later used
        // to look up the theme color.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myissuebilling_item_layout, parent, false);
        // mListener is read here, so setItemClickListener must come before rows are created for
        // the holder to receive it.
        return new MyIssueBillingHolder(view, mListener);
    }

    @Override
    public int getItemCount() {
        return null != mList ? mList.size() : 0;
    }

    /**
     * Keeps the given list reference; null leaves the list empty.
     */
    public void getRefresh(Context context , List<MyIssueBillingitemEntivity.ListBean> list) {
        mContext = context;
        mList = list;
        notifyDataSetChanged();
    }

    public void setItemClickListener(IssueBillingClickListener listener) {
        mListener = listener;
    }

    public void setClickListener(IssueBillingCancelListener listener) {
        mClickListener = listener;
    }


    @Override
    public void onBindViewHolder(MyIssueBillingHolder holder,  int position) {
        MyIssueBillingitemEntivity.ListBean itemEntivity = mList.get(position);

        holder.enterpriseName.setText(itemEntivity.getEnterpriceName());
        // Checked first: isdelete 0 shows 已取消 whatever the status, and getStatus is not read in
        // that case.
        if (itemEntivity.getIsdelete() == 0) {
            holder.issueBillingstatus.setText("已取消");
            holder.issueBillingstatus.setClickable(false);
        } else if (itemEntivity.getStatus().equals("待付款")) {
            holder.issueBillingstatus.setClickable(true);
            holder.issueBillingstatus.setText(itemEntivity.getStatus());
            holder.issueBillingstatus.setTextColor(mContext.getResources().getColor(R.color.theme_color));

            // The only branch that attaches a status listener, so only awaiting-payment rows
            // report status taps.
            holder.issueBillingstatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onMyIssueBillingClickListener(v, position);
                }
            });
        } else {
            holder.issueBillingstatus.setClickable(false);
            holder.issueBillingstatus.setText(itemEntivity.getStatus());
        }
        // The && short-circuits, so status is compared only when isdelete is 1; e.g. isdelete 1
        // with 待推送 shows the details block, while any other isdelete hides it for every status.
        if (itemEntivity.getIsdelete() == 1 && (itemEntivity.getStatus().equals("待审核") || itemEntivity.getStatus().equals("待付款") || itemEntivity.getStatus().equals("待推送"))) {
            holder.layoutCheckDetails.setVisibility(View.VISIBLE);
        } else {
            holder.layoutCheckDetails.setVisibility(View.GONE);
        }

        // 设置内容
        IssBillEntivity issBillEntivity = JsonUtils.fromJson(itemEntivity.getContent(), IssBillEntivity.class);
        // The content field holds JSON, decoded into IssBillEntivity on each bind for the title
        // and message text.
        holder.txtTitle.setText(issBillEntivity.getTitle());
        holder.txtMsgString.setText(issBillEntivity.getMsgString());
        holder.txtAdveType.setText(LabelUtils.getIndustryName(itemEntivity.getAdveType()));
        // E.g. a pushTotal of 50 reads 推广人数:50人.
        holder.txtPushTotal.setText("推广人数:"+itemEntivity.getPushTotal()+"人");
        holder.txtContentType.setText(LabelUtils.getBillingName(itemEntivity.getContentType()));
        holder.txtToalPrice.setText("实际付款:"+itemEntivity.getToalPrice()+"元");
        holder.txtPushType.setText(LabelUtils.getSourceName(itemEntivity.getPushType()));
        holder.txtReviewStatus.setText(itemEntivity.getReviewStatus());
        holder.txtCreateTime.setText(DateUtils.formatFullDateTime(itemEntivity.getCreateTime()));
        holder.txtModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called without a null check, so setClickListener must run before the modify
                // button is tapped.
                mClickListener.onCanlClickListener(v, position);
            }
        });

    }

    public interface IssueBillingClickListener {
        void onMyIssueBillingClickListener(View v, int pos);
    }
    public interface IssueBillingCancelListener {
        void onCanlClickListener(View v, int pos);
    }
}
