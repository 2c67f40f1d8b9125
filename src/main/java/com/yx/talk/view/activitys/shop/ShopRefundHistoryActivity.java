/*
 * Shows a refund's negotiation history: initView sets the title, takes the serialized list passed
 * under the "list" extra and loads it into a vertical RecyclerView through
 * ShopRefundHistoryAdapter. The back view, wired by the binding class, finishes the activity.
 */
package com.yx.talk.view.activitys.shop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.ShopRefundHistoryAdapter;

import java.util.List;

public class ShopRefundHistoryActivity extends BaseActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rv_refund_history)
    RecyclerView rv_refund_history;
    private ShopRefundHistoryAdapter shopRefundHistoryAdapter;

    @OnClick({R.id.backView})
    public void click(View view) {
        // The annotation lists only backView, so each click that reaches here finishes the screen.
        if (view.getId() == R.id.backView) {
            finishActivity();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_refund_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("协商历史");
        List mlist = (List) getIntent().getSerializableExtra("list");
        rv_refund_history.setLayoutManager(new LinearLayoutManager(this));
        shopRefundHistoryAdapter = new ShopRefundHistoryAdapter();
        rv_refund_history.setAdapter(shopRefundHistoryAdapter);
        shopRefundHistoryAdapter.addData(mlist);
    }
}
