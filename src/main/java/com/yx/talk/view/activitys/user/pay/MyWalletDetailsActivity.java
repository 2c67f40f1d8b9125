/*
 * Shows the current user's balance history and a list of Alipay transfer records in a single
 * RecyclerView, switching which adapter is attached when the top-right button is tapped. The
 * balance history is requested through WalletHistoryPresenter as soon as the view is set up. The
 * Alipay list is fetched directly from YunxinService, and only when it is shown with no rows. Both
 * adapters live as long as the screen, so switching back and forth keeps the data each has loaded.
 * The showAliPayList flag decides which list and which titles are on screen.
 */
package com.yx.talk.view.activitys.user.pay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.AliTransferListBean;
import com.base.baselib.entry.WalletDetailsEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.WalletHistoryView;
import com.yx.talk.presenter.WalletHistoryPresenter;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.AliTransferListAdapter;
import com.yx.talk.view.adapters.WalletDetailsAdatper;

import java.util.ArrayList;
import java.util.List;

public class MyWalletDetailsActivity extends BaseMvpActivity<WalletHistoryPresenter> implements WalletHistoryView {

    @BindView(R.id.pre_vBack)
    View preVBack;

    @BindView(R.id.pre_tvTitle)
    TextView preTvTitle;

    @BindView(R.id.ok)
    TextView ok;

    @BindView(R.id.walletDetailsListView)
    RecyclerView walletDetailsListView;

    private WalletDetailsAdatper adapter;
    private AliTransferListAdapter aliAdapter;
    /**
     * Collects every batch of balance history delivered to onWalletHistorySuccess and is handed to
     * the balance adapter as its list.
     */
    private List<WalletDetailsEntity> data;
    /**
     * True while the Alipay list is attached. It starts false, so the balance list is shown first.
     */
    private boolean showAliPayList=false;

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_wallet_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached here, before initData issues the history request,
        // so the result has a view to report to.
        mPresenter = new WalletHistoryPresenter();
        mPresenter.attachView(this);
        ok.setVisibility(View.VISIBLE);
        preTvTitle.setText("余额明细");
        ok.setText("支付宝明细");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // No adapter is attached yet. The balance adapter is attached only when history arrives in
        // onWalletHistorySuccess.
        walletDetailsListView.setLayoutManager(manager);
        initData();
    }

    private void initData() {
        data = new ArrayList<>();
        ChatUtils.getCurrentUser();
        mPresenter.getWalletHistory(ChatUtils.getCurrentUserId());
        adapter = new WalletDetailsAdatper();

        aliAdapter=new AliTransferListAdapter();
        // The Alipay adapter shows this view whenever it has no rows, both before the fetch and
        // after an empty reply.
        View emptyview= LayoutInflater.from(this).inflate(R.layout.alitransferemptyview,null,false);
        aliAdapter.setEmptyView(emptyview);
        aliAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen and passes the tapped record as the serializable extra
                // "item".
                AliTransferListBean item= aliAdapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("item",item);
                startActivity(AliTransferDetail.class,bundle);
            }
        });
    }

    public void batchdetailquery()
    {
        // Fetches the current user's Alipay transfer records on the schedulers chosen by
        // RxSchedulers and replaces the adapter's rows on success. Any API error only shows a
        // generic server-error toast.
        YunxinService.getInstance().batchdetailquery(ChatUtils.getCurrentUserId()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<List<AliTransferListBean>>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils(getResources().getString(R.string.limin_server_error));
                    }

                    @Override
                    protected void onSuccess(List<AliTransferListBean> aliTransferListBeans) {
                        aliAdapter.setNewData(aliTransferListBeans);
                    }
                });

    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    @OnClick({R.id.pre_vBack, R.id.ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_vBack:
                finishActivity();
                break;
            case R.id.ok:
                showAliPayList=!showAliPayList;
                if(showAliPayList) {
                    preTvTitle.setText("支付宝明细");
                    ok.setText("余额明细");
                    walletDetailsListView.setAdapter(aliAdapter);
                    // The fetch happens only while the list is empty, so a list that has loaded
                    // once is reused. After an empty reply, every later switch to this list
                    // fetches again.
                    if(aliAdapter.getData().size()==0){
                        batchdetailquery();
                    }
                }
                else
                {
                    preTvTitle.setText("余额明细");
                    ok.setText("支付宝明细");
                    walletDetailsListView.setAdapter(adapter);
                }
                break;
        }
    }


    @Override
    public void onWalletHistorySuccess(List<WalletDetailsEntity> entity) {
        // Appends rather than replaces, so a second call adds its rows after the earlier ones.
        data.addAll(entity);
        adapter.setNewData(data);
        // Skips attaching when the user has already switched to the Alipay list, so a late reply
        // does not swap out the visible list.
        if (!showAliPayList) {
            walletDetailsListView.setAdapter(adapter);
        }
    }

    @Override
    public void onWalletHistoryError(ApiException e) {
        ToastUtils(getResources().getString(R.string.limin_server_error));
    }

}
