/*
 * Shows a payment result from a message passed in the launching intent: the amount, a name, an
 * avatar and the formatted send time. A back view closes the screen. The annotated fields are
 * filled in by the matching ViewBinding class.
 */
package com.yx.talk.view.activitys.user.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.widgets.view.NiceImageView;

public class PayResultActivity extends BaseActivity {
    private ImMessage mMessage;
    @BindView(R.id.pre_v_back)
    View mPreVBack;
    @BindView(R.id.pre_tv_title)
    TextView mPreTvTitle;
    @BindView(R.id.txt_amout)
    TextView mTxtAmout;
    @BindView(R.id.img_head)
    NiceImageView mImgHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_money)
    TextView mTvMoney;

    @Override
    public int getContentViewId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The intent must carry a serializable ImMessage under "message"; otherwise mMessage is
        // null and the calls below throw.
        mMessage = (ImMessage) getIntent().getSerializableExtra("message");
        mMessage.toString();
        mTxtAmout.setText(mMessage.getContent().getAmt());
        mTvName.setText(mMessage.getContent().getName());
        ImageLoader.loadImage(this, mMessage.getContent().getHead(), mImgHead);
        // mTvMoney receives the send time formatted by DateUtils, not an amount.
        mTvMoney.setText(DateUtils.formatFullDateTime(mMessage.getSendTime()));
    }

    @OnClick(R.id.pre_v_back)
    public void onClick(View view) {
        // Only the back view is wired to this handler, so the switch has a single case.
        switch (view.getId()) {

            case R.id.pre_v_back:
                finishActivity();
                break;


        }
    }
}
