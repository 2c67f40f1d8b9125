/*
 * Fills wallet transaction rows through BaseQuickAdapter. convert formats the occurrence time,
 * prints the amount with a sign and colour chosen by the money direction, and picks a label from
 * the money type. Items are held by the base adapter, since the constructor passes no initial
 * list.
 */
package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.WalletDetailsEntity;
import com.base.baselib.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kwad.sdk.R;

public class WalletDetailsAdatper extends BaseQuickAdapter<WalletDetailsEntity, BaseViewHolder> {
    public WalletDetailsAdatper() {
        super(R.layout.item_wallet_details, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletDetailsEntity item) {
        // Long.valueOf turns the occurrence time into a Long for DateUtils.formatFullDateTime.
        holder.setText(R.id.time, DateUtils.formatFullDateTime(Long.valueOf(item.getOccurTime())));

        // Direction "1" is income, shown as "+" plus the amount in the headgreen colour; any other
        // value is shown as "-" plus the amount in black. For example, amount 12.50 with direction
        // "1" shows "+12.50". Calling equals on getMoneyDirect() means a null direction throws.
        if (item.getMoneyDirect().equals("1")) {//收入
            ((TextView) holder.getView(R.id.money)).setText("+" + item.getAmount());
            ((TextView) holder.getView(R.id.money)).setTextColor(mContext.getResources().getColor(R.color.headgreen));
        } else {
            ((TextView) holder.getView(R.id.money)).setText("-" + item.getAmount());
            ((TextView) holder.getView(R.id.money)).setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // The content text is used only by types 4, 5 and 6, where it is placed into the label;
        // type 5 with content "X" gives the transfer_to string, a space, then "X".
        String tag = item.getContent();
        // Type 9, and values outside 1–18, match no case, so the label view is cleared.
        switch (Integer.valueOf(item.getMoneyType())) {
            case 1:
                holder.setText(2131298531, R.string.recharge);
                break;
            case 2:
                holder.setText(2131298531, R.string.withdraw);
                break;
            case 3:
                holder.setText(2131298531, R.string.send_red_package);
                break;
            case 4:
                holder.setText(2131298531, mContext.getString(R.string.from) + " " + tag + " " + mContext.getString(R.string.de_red_package));
                break;
            case 5:
                holder.setText(2131298531, mContext.getString(R.string.transfer_to) + " " + tag);
                break;
            case 6:
                holder.setText(2131298531, tag + " " + mContext.getString(R.string.transfer_to_you));
                break;
            case 7:
                holder.setText(2131298531, R.string.red_package_back);
                break;

            case 8:
                holder.setText(2131298531, R.string.transfer_back);
                break;
            case 10:
                holder.setText(2131298531, R.string.aa_get_money);
                break;
            case 11:
                holder.setText(2131298531, R.string.aa_pay_money);
                break;
            case 12:
                holder.setText(2131298531, mContext.getString(R.string.pay_grade));
                break;
            case 13:
                holder.setText(2131298531, mContext.getString(R.string.pay_plus_group));
                break;
            case 14:
                holder.setText(2131298531, mContext.getString(R.string.group_renewal));
                break;
            case 15:
                holder.setText(2131298531, mContext.getString(R.string.advertising_payments));
                break;
            case 16:
                holder.setText(2131298531, mContext.getString(R.string.advertising_revenue));
                break;
            case 17:
                holder.setText(2131298531, mContext.getString(R.string.advertising_refund));
                break;
            case 18:
                holder.setText(2131298531, "收益提现");
                break;
            default:
                // The label is cleared rather than left alone because a recycled holder would
                // otherwise keep the previous row's label.
                holder.setText(2131298531, "");
                break;
        }

    }
}
