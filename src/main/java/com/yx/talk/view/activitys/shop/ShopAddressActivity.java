/*
 * Shows the user's saved shipping addresses in a list and, when opened with the "isSelect" extra
 * set, returns the tapped address to the caller. initView reads that flag, sets up the title and
 * the visible "add" button, attaches a ShopAddressAdapter to the RecyclerView and installs the
 * item-click handler. onResume calls getData, which asks YunxinService for the address list on
 * RxSchedulers' threads and swaps the adapter's contents on success. The "add" button opens
 * ShopAddressAddActivity, and the list reloads when this screen resumes afterwards.
 */
package com.yx.talk.view.activitys.shop;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.shop.ShopAddressBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopAddressAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 我的收货地址
 */
public class ShopAddressActivity extends BaseMvpActivity {

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds the rows shown in recyclerView; getData refills it and the item-click handler reads
     * from it by position.
     */
    private ShopAddressAdapter shopAddressAdapter;

    /**
     * True only when the caller asked for a pick; without it, tapping a row does nothing.
     */
    private boolean isSelect = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("收货地址");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("添加");

        // A missing extra falls back to false, so a plain launch shows the list for browsing only.
        isSelect = getIntent().getBooleanExtra("isSelect", false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        shopAddressAdapter = new ShopAddressAdapter();
        recyclerView.setAdapter(shopAddressAdapter);

        shopAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In pick mode the tapped ShopAddressBean goes back to the caller under the key
                // "result" with RESULT_OK, and the screen closes.
                if (isSelect) {
                    Intent intent = new Intent();
                    // The cast is needed because putExtra takes a Serializable for objects, so the
                    // bean type has to implement it or this line throws.
                    intent.putExtra("result", (Serializable) shopAddressAdapter.getItem(position));
                    setResult(Activity.RESULT_OK, intent);
                    finishActivity();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not only on creation, so a newly added address shows up
        // after returning from ShopAddressAddActivity.
        getData();
    }

    private void getData() {
        // AutoDispose ties the subscription to ON_DESTROY, so a reply that arrives after the
        // activity is destroyed does not touch the adapter.
        YunxinService.getInstance().getReceiveAddressList()
                .compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopAddressBean>>() {


                    @Override
                    protected void onApiError(ApiException e) {
                        // On an API error the old list stays on screen and only a toast with the
                        // error's display message appears.
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ShopAddressBean> addressBeans) {
                        // Clearing first keeps repeated resumes from adding duplicate rows.
                        // addData then appends the new list and notifies the adapter.
                        shopAddressAdapter.getData().clear();
                        shopAddressAdapter.addData(addressBeans);
                    }
                });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {

    }

    @OnClick({R.id.pre_img_back, R.id.right_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_img_back:
                finishActivity();
                break;
            case R.id.right_tv:
                // The add screen does not return a result; the new entry appears through the
                // onResume reload.
                startActivity(ShopAddressAddActivity.class);
                break;
        }
    }
}
