/*
 * Lets the user enter a price and a rate for a recommended product and submit them, either as a
 * new claim or as an update to an existing one. initView picks the mode from the "isEdit" extra
 * and reads the ids that mode needs. sendContent then makes the create or update request and
 * closes the screen on success. Both requests are disposed when the activity is destroyed.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

/**
 * 推荐商品设置返点
 */
public class ShopRecommendComClaimActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    View back;
    @BindView(R.id.preTv_title)
    TextView preTvTitle;

    @BindView(R.id.price_et)
    EditText priceEt;
    @BindView(R.id.rate_et)
    EditText rateEt;

    @BindView(R.id.send_btn)
    Button sendBtn;

    private String recommendId;
    private String recommendNo;

    /**
     * Decides which extras initView reads and which request sendContent makes. It stays false
     * unless the intent carries "isEdit".
     */
    private boolean isEdit = false;
    /**
     * Set only in edit mode. recommendId and recommendNo are set only in create mode, so the pair
     * the current mode does not use stays null.
     */
    private String adoptId;

    private double price;
    private double rate;


    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_recommend_com_claim;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // ShopRecommendClaimActivity passes isEdit as true when editing a row and leaves it out
        // for a new claim.
        if (getIntent().hasExtra("isEdit")) {
            isEdit = getIntent().getBooleanExtra("isEdit", false);
        }

        if (isEdit) {
            adoptId = getIntent().getStringExtra("id");
            price = getIntent().getDoubleExtra("price", 0.0d);
            rate = getIntent().getDoubleExtra("rate", 0.0d);

            // The inputs are prefilled by string concatenation of a double, so a price of 5
            // appears as "5.0".
            priceEt.setText(price + "");
            rateEt.setText(rate + "");
        } else {
            // In create mode the "id" extra is the recommendation id, while in edit mode the same
            // key holds the claim id.
            recommendId = getIntent().getStringExtra("id");
            recommendNo = getIntent().getStringExtra("recommendNo");
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        preTvTitle.setText("设置认领比例");
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendContent();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void sendContent() {
        // The trimmed texts are sent to the server as strings without local checks, so empty
        // inputs go out as empty strings.
        String price = priceEt.getText().toString().trim();
        String rate = rateEt.getText().toString().trim();
        if (isEdit) {
            // The update uses only the claim id, while the create below uses the recommendation id
            // and number.
            YunxinService.getInstance().updateRecommendComClaim(adoptId, price, rate)
                    .compose(RxSchedulers.applySchedulers())
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ErrorObserver<ValidateEntivity>() {
                        @Override
                        protected void onApiError(ApiException e) {
                            ToastUtils2.show(e.getDisplayMessage());
                        }

                        @Override
                        protected void onSuccess(ValidateEntivity v) {
                            // Both paths show the server's info message and finish on success. The
                            // list screen refetches when it resumes, so it shows the change.
                            ToastUtils2.show(v.getInfo());
                            finishActivity();
                        }
                    });
        } else {
            YunxinService.getInstance().sendRecommendComClaim(recommendId, recommendNo, price, rate)
                    .compose(RxSchedulers.applySchedulers())
                    .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ErrorObserver<ValidateEntivity>() {
                        @Override
                        protected void onApiError(ApiException e) {
                            ToastUtils2.show(e.getDisplayMessage());
                        }

                        @Override
                        protected void onSuccess(ValidateEntivity v) {
                            ToastUtils2.show(v.getInfo());
                            finishActivity();
                        }
                    });

        }
    }
}
