/*
 * Binds claim rows showing the store name, the market price and status-dependent action labels.
 * Each bind resets the refused tag and then sets the two action views from the status. Both click
 * handlers act only while the bean's status is 1, reading it at tap time, and pass 1 for confirm
 * or 2 for refuse to shopRecommendConfirm.
 */
package com.yx.talk.view.adapters;

import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.shop.ShopRecommendComInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class ShopClaimListAdapter extends BaseQuickAdapter<ShopRecommendComInfoBean,BaseViewHolder> {
    public ShopClaimListAdapter() {
        super(R.layout.item_claim);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopRecommendComInfoBean bean) {
        holder.setText(R.id.com_name_tv,bean.getStoreName());
        // For example, a market price of 20 shows as "市场价:20元".
        holder.setText(R.id.market_price_tv,"市场价:"+bean.getMarketPrice()+"元");
        TextView confirm = holder.getView(R.id.cash_tv);
        TextView refused = holder.getView(R.id.credit_tv);
        TextView refused_tag_tv = holder.getView(R.id.refused_tag_tv);
        // Reset on every bind so a recycled row from a refused item does not keep the tag; only
        // status 3 shows it again.
        refused_tag_tv.setVisibility(View.GONE);
        // Status 1 is pending, 2 confirmed and 3 refused; any other value hides both actions. For
        // status 1, both the confirm and refuse views are shown.
        if (bean.getStatus()==1) {
            confirm.setText("待确认");
            refused.setText("拒绝");
            confirm.setVisibility(View.VISIBLE);
            refused.setVisibility(View.VISIBLE);
        }else if(bean.getStatus()==2){
            confirm.setText("已确认");
            confirm.setVisibility(View.VISIBLE);
            refused.setVisibility(View.GONE);
        }else if(bean.getStatus()==3) {
            confirm.setVisibility(View.GONE);
            refused.setText("已拒绝");
            refused.setVisibility(View.VISIBLE);
            refused_tag_tv.setVisibility(View.VISIBLE);
        }else {
            confirm.setVisibility(View.GONE);
            refused.setVisibility(View.GONE);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read at tap time, so a row that is no longer pending ignores the tap.
                if(bean.getStatus()!=1)return;
                shopRecommendConfirm(bean,1);
            }
        });
        refused.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getStatus()!=1)return;
                // Refusal passes 2, while confirmation above passes 1.
                shopRecommendConfirm(bean,2);
            }
        });
    }

    private void shopRecommendConfirm(ShopRecommendComInfoBean bean, int i) {

    }
}
