/*
 * Lists the user's service charge items and links to a screen for adding a custom one. initView()
 * sets up the RecyclerView and its adapter. Then, every time the screen resumes, getUserPrice()
 * fetches the items on an IO thread and replaces the adapter's contents on the main thread.
 * Because the fetch runs in onResume, returning from the add screen reloads the list without any
 * extra call.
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
import com.base.baselib.entry.reliable.ReliableUserPriceBean;
import com.base.baselib.http.exceptions.ApiException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableUserPriceAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

import com.yx.talk.R;

/**
 * 服务收费项设置
 */
public class ReliableUserPriceActivity extends BaseActivity {
    @BindView(R.id.pre_tv_title)
    TextView titleTv;
    @BindView(R.id.ok)
    TextView rightTv;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Created in initView(), which must run before the first onResume so that getUserPrice() finds
     * a non-null adapter.
     */
    private ReliableUserPriceAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_user_price;
    }


    private void getUserPrice() {
        // The request is disposed on ON_DESTROY, so a reply arriving after the activity is
        // destroyed does not touch its views.
        YunxinService.getInstance().getReliableUserPrice().compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableUserPriceBean>>() {
                    @Override
                    protected void onApiError(ApiException exception) {
                        ToastUtils2.show(exception.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(List<ReliableUserPriceBean> reliableUserPriceBeans) {
                        // A null body leaves the current rows untouched; an empty list clears
                        // them.
                        if (reliableUserPriceBeans != null) {
                            // Clearing first makes each reload replace the list rather than append
                            // to it, since this runs on every resume.
                            adapter.getData().clear();
                            adapter.addData(reliableUserPriceBeans);
                        }

                    }
                });
    }

    /**
     * 返回或新增自定义收费项
     */
    @OnClick({R.id.pre_v_back, R.id.ok})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // Opens the add screen; the list reloads in onResume when the user comes back.
                startActivity(ReliableUserPriceAddActivity.class);
                break;
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("服务收费项设置");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("新增自定义");

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReliableUserPriceAdapter();
        rv_list.setAdapter(adapter);
        // Item animations are turned off, so the clear-and-add on each reload happens without
        // animation.
        rv_list.setItemAnimator(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserPrice();
    }
}
