/*
 * Shows recommended shop items in a two-column grid with a back button that closes the screen.
 * initView wires the views that ShopRecommendListActivity_ViewBinding has injected, installs the
 * adapter and then calls getData. getData fetches the list from YunxinService, stops listening
 * when the activity is destroyed, and on success replaces the adapter's contents with the result.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.shop.ShopRecommendBean;
import com.base.baselib.http.exceptions.ApiException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopRecommendListAdapter;

import java.util.List;

public class ShopRecommendListActivity extends BaseActivity {
    @BindView(R.id.back_v) View  backV;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.recommend_list_rv) RecyclerView recommendListRv;

    /**
     * Created in initView; getData's success callback writes into it, so it must exist before any
     * fetch is started.
     */
    private ShopRecommendListAdapter shopRecommendListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_recommend_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleTv.setText("认领列表");
        shopRecommendListAdapter = new ShopRecommendListAdapter();
        // The span count of 2 lays the recommended items out in two columns.
        recommendListRv.setLayoutManager(new GridLayoutManager(this,2));
        recommendListRv.setAdapter(shopRecommendListAdapter);
        // Called after the adapter is attached, because onSuccess clears and fills that same
        // adapter.
        getData();
    }
    /**
     * AutoDispose ends the subscription at ON_DESTROY, so a response that arrives after the
     * activity is destroyed never reaches the adapter.
     */
    private void getData(){
        YunxinService.getInstance().getRecommendList()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ShopRecommendBean>>() {
                    @Override
                    protected void onSuccess(List<ShopRecommendBean> datas) {
                        // Clearing before adding replaces the list instead of appending to it, so
                        // running the fetch again does not duplicate items.
                        shopRecommendListAdapter.getData().clear();
                        shopRecommendListAdapter.addData(datas);
                    }

                    // API errors do nothing here, so the grid keeps whatever it showed before
                    // (empty on the first load).
                    @Override
                    protected void onApiError(ApiException e) {

                    }
                });
    }

}
