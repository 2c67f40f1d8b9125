/*
 * Binds each profit record to a row showing its date, its title and a signed amount. Direction 1
 * shows the amount in red with a plus sign. Any other direction shows it in dark gray with a minus
 * sign; for example, profits 2.5 with direction 1 shows "+2.5 元".
 */
package com.yx.talk.view.adapters;

import android.graphics.Color;

import com.base.baselib.entry.AdUserProfits;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kwad.sdk.R;

public class IncomeNotesAdapter extends BaseQuickAdapter<AdUserProfits.DataBean, BaseViewHolder> {

    public IncomeNotesAdapter() {
        // The layout is given to BaseQuickAdapter, which inflates it and calls convert once per
        // item.
        super(R.layout.item_income_note);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdUserProfits.DataBean item) {
        helper.setText(R.id.time,item.getProfitsDate()); //金额变动时间
        helper.setText(R.id.text,item.getTitle()); //金额来源

        //收入还是支出(1为收入)
        if (item.getDirection()==1) {
            helper.setTextColor(R.id.money,Color.parseColor("#ff0000"));
            helper.setText(R.id.money,"+"+item.getProfits()+ " 元"); //收入金额
        } else {
            helper.setTextColor(R.id.money,Color.parseColor("#333333"));
            helper.setText(R.id.money,"-"+item.getProfits()+ " 元"); //支出金额
        }
    }

}
