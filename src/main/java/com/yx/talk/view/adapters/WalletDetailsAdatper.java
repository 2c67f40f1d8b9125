package com.yx.talk.view.adapters;

import android.widget.TextView;

import com.base.baselib.entry.WalletDetailsEntity;
import com.base.baselib.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kwad.sdk.R;

/**
 * Lists wallet transactions: the time, a signed and coloured amount, and a label chosen by the
 * money type.
 */
public class WalletDetailsAdatper extends BaseQuickAdapter<WalletDetailsEntity, BaseViewHolder> {
    public WalletDetailsAdatper() {
        super(2131493469, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, WalletDetailsEntity item) {
        holder.setText(R.id.time, DateUtils.formatFullDateTime(Long.valueOf(item.getOccurTime())));

        // Only the exact string "1" counts as income and gets a "+". Every other direction shows
        // "-" in black.
        if (item.getMoneyDirect().equals("1")) {//收入
            ((TextView) holder.getView(2131298528)).setText("+" + item.getAmount());
            ((TextView) holder.getView(2131298528)).setTextColor(mContext.getResources().getColor(2131099883));
        } else {
            ((TextView) holder.getView(2131298528)).setText("-" + item.getAmount());
            ((TextView) holder.getView(2131298528)).setTextColor(mContext.getResources().getColor(R.color.black));
        }
        String tag = item.getContent();
        // Type 9, and values outside 1–18, match no case, so the label view is cleared.
        switch (Integer.valueOf(item.getMoneyType())) {
            case 1:
                holder.setText(2131298531, 2131755965);
                break;
            case 2:
                holder.setText(2131298531, 2131756411);
                break;
            case 3:
                holder.setText(2131298531, 2131756065);
                break;
            case 4:
                // Types 4, 5 and 6 build the label by joining string resources and the entry's
                // content with single spaces.
                holder.setText(2131298531, mContext.getString(2131755418) + " " + tag + " " + mContext.getString(2131755296));
                break;
            case 5:
                holder.setText(2131298531, mContext.getString(2131756265) + " " + tag);
                break;
            case 6:
                holder.setText(2131298531, tag + " " + mContext.getString(2131756266));
                break;
            case 7:
                holder.setText(2131298531, 2131755971);
                break;

            case 8:
                holder.setText(2131298531, 2131756259);
                break;
            case 10:
                holder.setText(2131298531, 2131755010);
                break;
            case 11:
                holder.setText(2131298531, 2131755015);
                break;
            case 12:
                holder.setText(2131298531, mContext.getString(2131755846));
                break;
            case 13:
                holder.setText(2131298531, mContext.getString(2131755856));
                break;
            case 14:
                holder.setText(2131298531, mContext.getString(2131755468));
                break;
            case 15:
                holder.setText(2131298531, mContext.getString(2131755091));
                break;
            case 16:
                holder.setText(2131298531, mContext.getString(2131755093));
                break;
            case 17:
                holder.setText(2131298531, mContext.getString(2131755092));
                break;
            case 18:
                holder.setText(2131298531, "收益提现");
                break;
            default:
                holder.setText(2131298531, "");
                break;
        }

    }
}
