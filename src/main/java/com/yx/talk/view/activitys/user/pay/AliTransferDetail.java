/*
 * Shows one transfer record received as a serialized AliTransferListBean under the "item" extra.
 * initView fills the text views from the bean's fields and picks the title and account text by
 * whether the record's user_id is the current user. getStatus turns the batch status code into a
 * display label. Any exception while filling is swallowed, so a missing extra leaves only the
 * header title set.
 */
package com.yx.talk.view.activitys.user.pay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.AliTransferListBean;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

public class AliTransferDetail extends BaseActivity {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ali_transfer_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.trans_detail));

        try {
            AliTransferListBean item = (AliTransferListBean) getIntent().getSerializableExtra("item");

            tvRemark.setText(item.yxRemark);
            tvTime.setText(item.created_at);
            tvName.setText(item.name);
            tvMoney.setText(item.total_trans_amount);
            tvOrderNum.setText(item.out_batch_no);

            // For the current user's own records, the remark and fromAliAccount are shown. For any
            // other user_id, order_title and toAliAccount are shown.
            if (TextUtils.equals(item.user_id, ChatUtils.getCurrentUserId())) {
                tvTitle.setText(item.remark);
                tvFrom.setText(item.fromAliAccount);
            }
            else {
                tvTitle.setText(item.order_title);
                tvFrom.setText(item.toAliAccount);
            }

            tvStatus.setText(getStatus(item.batch_status));

        }catch (Exception e) {}
    }


    /**
     * INIT and WAIT_PAY map to the same label, and an unrecognised code gives an empty string. A
     * null status makes the string switch throw NullPointerException, which initView's catch
     * absorbs, leaving tvStatus unchanged.
     */
    private String getStatus(String status) {
        String result = "";
        switch (status) {

        case "INIT":
            result = "等待付款";
            break;
        case "WAIT_PAY":
           result = "等待付款";
            break;
        case "SUCCESS":
            result = "转账成功";
            break;
        case "PART_SUCCESS":
            result = "部分转账成功";
            break;
        case "INVALID":
            result = "失效";
            break;
        case "FAIL":
            result = "转账失败";
            break;
        case "CLOSED":
            result = "关闭";
            break;
        case "DISUSE":
            result = "超时作废";
            break;
        }

        return result;
    }


    @OnClick({R.id.pre_v_back})
    public void onClick(View view) {
        finishActivity();
    }
}
