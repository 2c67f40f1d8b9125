/*
 * Loads the provider's service price items, shows them in an editable list, and saves them back as
 * JSON. initView reads the "jid" extra before the load starts, and each loaded item is stamped
 * with that jid. The save action first checks every nested price and refuses to save if any is
 * zero or less, then serialises the whole adapter list with Gson. A successful save closes the
 * screen; an error only shows its message and keeps the edits on screen.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableUserPriceBean;
import com.base.baselib.http.exceptions.ApiException;
import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableServicePriceAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * 服务价格设置（无面价项目）
 */
public class ReliableServicePriceActivity extends BaseActivity {
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    private ReliableServicePriceAdapter adapter;
    /**
     * Set from the intent in initView, before getServicePrice runs, so the stamping in onSuccess
     * sees the caller's value.
     */
    private String jid = "";

    /**
     * 获取服务费用设置（无面价项目）
     */
    private void getServicePrice() {
        // Only called once from initView, which is why adding the result without clearing cannot
        // duplicate rows.
        YunxinService.getInstance()
                .getReliableServicePrice("")
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReliableServicePriceActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableUserPriceBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableUserPriceBean> bean) {
                        // A null result leaves the list empty without any message.
                        if (bean != null) {
                            for (ReliableUserPriceBean reliableUserPriceBean : bean) {
                                // Stamping every item means the JSON later built from
                                // adapter.getData() carries the jid on each entry.
                                reliableUserPriceBean.setJid(jid);
                            }
                            adapter.addData(bean);
                        }
                    }
                });
    }

    /**
     * 修改服务费用设置（无面价项目）
     * @param json
     */
    private void modifyServicePrice(String json) {
        YunxinService.getInstance()
                .modifyReliableServicePrice(json)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReliableServicePriceActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity bean) {
                        // The server's info text is shown before the screen closes.
                        ToastUtils(bean.getInfo());
                        finishActivity();
                    }
                });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_service_price;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("服务收费项设置");

        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("保存");

        // Read before the request is made so onSuccess can stamp items with it.
        jid = getIntent().getStringExtra("jid");

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReliableServicePriceAdapter();
        rv_list.setAdapter(adapter);

        getServicePrice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.title_back, R.id.rightTv})
    public void click(View view) {
        int i = view.getId();
        if (i == R.id.title_back) {
            finishActivity();
        } else if (i == R.id.rightTv) {
            // Walks every group and every price inside it. One non-positive price anywhere blocks
            // the save: groups [10, 20] and [0] stop at the 0 with a toast, and nothing is sent.
            for (int j = 0; j < adapter.getData().size(); j++) {
                for (int k = 0; k < adapter.getItem(j).getList().size(); k++) {
                    if (adapter.getItem(j).getList().get(k).getPrice() <= 0) {
                        ToastUtils2.show("请设置全部价格");
                        return;
                    }
                }
            }
            Gson gson = new Gson();
            // The whole adapter list, including the edits made in the rows, becomes the request
            // body.
            String json = gson.toJson(adapter.getData());

            modifyServicePrice(json);
        }
    }
}
