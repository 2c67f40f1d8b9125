/*
 * Shows transfer batches from AliTransferListBean items, using BaseQuickAdapter with the
 * item_ali_transfer_list row layout. Each row shows the name, the amount with a yuan sign, the
 * creation time, and a readable status.
 */
package com.yx.talk.view.adapters;

import com.base.baselib.entry.AliTransferListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yx.talk.R;

public class AliTransferListAdapter extends BaseQuickAdapter<AliTransferListBean, BaseViewHolder> {
    public AliTransferListAdapter() {
        super(R.layout.item_ali_transfer_list);
    }

    /**
     * Maps a status code to its display text. Both INIT and WAIT_PAY show the same waiting text,
     * and an unknown code shows an empty string. A null status throws, because switching on a null
     * String does.
     */
    private String getStatus(String status){
       // statusType	状态枚举 含义描述
        // INIT	初始状态
        //WAIT_PAY	待付款
        //PART_SUCCESS	部分转账成功
        //SUCCESS	转账成功
        //FAIL	转账失败
        //CLOSED	关闭
        //INVALID	失效
        //DISUSE	超时作废
        switch (status){
            case "INIT":
                return "等待付款";
            case "WAIT_PAY":
                return "等待付款";
            case "PART_SUCCESS":
                return "部分转账成功";
            case "SUCCESS":
                return "转账成功";
            case "FAIL":
                return "转账失败";
            case "CLOSED":
                return "关闭";
            case "INVALID":
                return "失效";
            case "DISUSE":
                return "超时作废";
            default:return "";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AliTransferListBean item) {
        helper.setText(R.id.tv_name, item.name);
        // The amount string is shown exactly as received, with no number formatting.
        helper.setText(R.id.tv_amount, "¥"+item.total_trans_amount);
        helper.setText(R.id.time, item.created_at);
        helper.setText(R.id.tv_status, getStatus(item.batch_status));
    }
}
