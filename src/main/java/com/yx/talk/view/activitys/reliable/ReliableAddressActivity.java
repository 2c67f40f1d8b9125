/*
 * Shows the user's service addresses in a list. When the activity is opened with the boolean extra
 * isSelect, tapping an address hands it back to the caller as the activity result. initView sets
 * up the title bar, the RecyclerView and its adapter, and onResume then calls getData. getData
 * fetches the list from YunxinService on a background scheduler and replaces the adapter's
 * contents on success. Because the fetch runs on every resume, coming back from
 * ReliableAddressAddActivity (opened by the right-hand button) shows the new entry, and the
 * request is disposed at ON_DESTROY so a late response cannot reach a destroyed screen.
 */
package com.yx.talk.view.activitys.reliable;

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
import com.base.baselib.entry.reliable.ReliableAddressBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableAddressAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.io.Serializable;
import java.util.List;

public class ReliableAddressActivity extends BaseActivity {
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ReliableAddressAdapter reliableAddressAdapter;
    /**
     * Read from the launching intent in initView; when false, tapping an item does nothing.
     */
    private boolean isSelect = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_address;
    }

    private void getData() {
        // An API error is shown as a toast with the exception's display message, and the list
        // keeps whatever it already showed.
        YunxinService.getInstance().getReliableAddressList()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableAddressBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableAddressBean> reliableAddressBeans) {
                        // Replacing rather than appending matters because this runs on every resume;
                        // without it each return to the screen would append the list again.
                        reliableAddressAdapter.setNewData(reliableAddressBeans);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("服务地址");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("添加");
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reliableAddressAdapter = new ReliableAddressAdapter();
        recyclerView.setAdapter(reliableAddressAdapter);
        reliableAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(isSelect){
                    Intent intent = new Intent();
                    // The chosen item travels under the key result, where the caller reads it in
                    // onActivityResult. The cast needs the adapter's item type to be Serializable,
                    // otherwise it throws a ClassCastException.
                    intent.putExtra("result", (Serializable) reliableAddressAdapter.getItem(position));
                    setResult(Activity.RESULT_OK,intent);
                    finishActivity();
                }
            }
        });
    }

    @OnClick({R.id.preIback, R.id.rightTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preIback:
                finishActivity();
                break;
            case R.id.rightTv:
                startActivity(ReliableAddressAddActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getData uses reliableAddressAdapter, so initView must have built the adapter before the
        // first resume.
        getData();
    }
}
