/*
 * Shows the refund and after-sales record for one booking and lets the user ask the platform for
 * help. The booking number comes from the "id" extra. onResume reloads the record every time the
 * screen comes to the front, storing it in item and redrawing through updateView. The help button
 * posts a request for item's booking, then shows a notice dialog and reloads, so the bottom bar
 * and the history follow the new status.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.reliable.ReliableOrderAfterListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableOrderAfterHistoryAdapter;

import com.base.baselib.utils.ToastUtils2;

/**
 * 售后详情
 */
public class ReliableAfterOrderDetailActivity extends BaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_help)
    TextView tv_help;
    /**
     * Adapter for the history list, whose contents are replaced on each reload.
     */
    private ReliableOrderAfterHistoryAdapter adapter;
    /**
     * The last record received from the server; it is null until the first load succeeds.
     */
    private ReliableOrderAfterListBean item;
    private String bookNo;

    /**
     * Runs on io, delivers on main and is disposed at ON_DESTROY. An error only shows a toast and
     * leaves the previous item on screen.
     */
    private void getOrderDetail() {
        YunxinService.getInstance().getReliableAfterOrderDetail(bookNo)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReliableAfterOrderDetailActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ReliableOrderAfterListBean>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ReliableOrderAfterListBean entivity) {
                        item = entivity;
                        updateView();
                    }
                });
    }

    /**
     * Uses item's booking number rather than bookNo, so it needs a record from getOrderDetail to
     * have arrived first.
     */
    private void serviceHelp() {
        YunxinService.getInstance().reliableServiceHelp(item.getBookNo())
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReliableAfterOrderDetailActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        showHelpDialog();
                        getOrderDetail();
                    }
                });
    }

    /**
     * A notice the user cannot cancel; its confirm button has an empty listener.
     */
    private void showHelpDialog() {
        AlertDialogBuilder alertDialog = new AlertDialogBuilder(this);
        alertDialog.buildAlertView();
        alertDialog.setMessage("平台已收到您的反馈，工作人员会在24小时内联系您处理。");
        alertDialog.setPositiveButton(getString(R.string.owner_sure), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * The bar is hidden first and only refund status 3 shows it; every other value, including
     * values not listed, leaves it hidden.
     */
    private void updateView() {
        if (item != null) {

            ll_bottom.setVisibility(View.GONE);
            if (item.getRefundStatus() == 1) {
                ll_bottom.setVisibility(View.GONE);
            } else if (item.getRefundStatus() == 2) {
                ll_bottom.setVisibility(View.GONE);
            } else if (item.getRefundStatus() == 3) {
                ll_bottom.setVisibility(View.VISIBLE);
            } else if (item.getRefundStatus() == 4) {
                ll_bottom.setVisibility(View.GONE);
            } else if (item.getRefundStatus() == 5) {
                ll_bottom.setVisibility(View.GONE);
            } else if (item.getRefundStatus() == 6) {
                ll_bottom.setVisibility(View.GONE);
            } else if (item.getRefundStatus() == 7) {
                ll_bottom.setVisibility(View.GONE);
            }

            // Clears the adapter's list before adding the new history, so repeated reloads do not
            // stack entries.
            adapter.getData().clear();
            adapter.addData(item.getHistory());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("退款/售后");

        bookNo = getIntent().getStringExtra("id");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here, before any load, because updateView writes into it.
        adapter = new ReliableOrderAfterHistoryAdapter();
        rv_list.setAdapter(adapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_after_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The record is fetched again on every resume, not only on the first one.
        getOrderDetail();
    }

    /**
     * Bound to both ids through the binding class, and it switches on the clicked view's id.
     */
    @OnClick({R.id.backIv, R.id.tv_help})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.backIv:
                finishActivity();
                break;
            case R.id.tv_help:
                serviceHelp();
                break;
            default:
        }
    }
}
