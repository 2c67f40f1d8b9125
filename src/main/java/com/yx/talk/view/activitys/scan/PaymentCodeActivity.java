/*
 * Fills the title, avatar, name and amount from the serialized PayTransferEntivity. When the extra
 * is absent, the three payment views keep their layout defaults.
 */
package com.yx.talk.view.activitys.scan;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.entry.PayTransferEntivity;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

/**
 * The result of a payment made with a payment code: who was paid (avatar and name) and the
 * amount, as the wallet hands it over under "paymoney".
 */
public class PaymentCodeActivity extends BaseActivity {
    private TextView preTvTitle;
    private ImageView imgHead;
    private TextView tvName;
    private TextView tvAmount;

    @Override
    public int getContentViewId() {
        return R.layout.activity_payment_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle = findViewById(R.id.pre_tv_title);
        imgHead = findViewById(R.id.img_head);
        tvName = findViewById(R.id.tv_name);
        tvAmount = findViewById(R.id.tv_amount);
        findViewById(R.id.pre_v_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back calls finish directly rather than the base class's finishActivity.
                finish();
            }
        });
        preTvTitle.setText("付款码");
        PayTransferEntivity pay = (PayTransferEntivity) getIntent().getSerializableExtra("paymoney");
        if (pay != null) {
            ImageLoader.loadAvatar(this, pay.getPaymentHeadUrl(), imgHead);
            tvName.setText(pay.getPaymentName());
            // The amount is shown with a yuan sign in front, exactly as getAmount returns it, with
            // no formatting.
            tvAmount.setText("¥" + pay.getAmount());
        }
    }
}
