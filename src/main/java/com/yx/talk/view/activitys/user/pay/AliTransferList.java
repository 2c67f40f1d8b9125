/*
 * Lists the current user's Ali transfer records and opens the detail screen for a tapped one.
 * initView sets up a vertical list with an empty-state view, then batchdetailquery fetches the
 * records and replaces the adapter data. A tap puts the tapped bean into a Bundle under "item",
 * the key AliTransferDetail reads back.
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
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.AliTransferListAdapter;

import java.util.List;

public class AliTransferList extends BaseActivity {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    private AliTransferListAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_ali_transfer_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.ali_account));
        rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new AliTransferListAdapter();

        // Inflated without a parent. The adapter shows it while it holds no data, so it stays
        // visible until a non-empty result arrives.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_ali_account, null, false);
        adapter.setEmptyView(view);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The outer adapter field is used instead of the callback's parameter because it
                // returns the typed AliTransferListBean.
                AliTransferListBean item = AliTransferList.this.adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);

                // The bean travels as a Serializable, so the detail screen receives its own
                // deserialized copy rather than this list entry.
                startActivity(AliTransferDetail.class, bundle);
            }
        });
        rcv.setAdapter(adapter);

        batchdetailquery();
    }


    /**
     * API errors are shown as a toast; the empty view or the previous data stays visible.
     */
    public void batchdetailquery() {
        YunxinService.getInstance().batchdetailquery(ChatUtils.getCurrentUserId())
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ErrorObserver<List<AliTransferListBean>>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils(getResources().getString(R.string.limin_server_error));
            }

            @Override
            protected void onSuccess(List<AliTransferListBean> t) {
                // setNewData replaces the whole list on each call, and an empty result brings the
                // empty view back.
                adapter.setNewData(t);
            }
        });
    }


    @OnClick({R.id.pre_v_back})
    public void onClick(View view) {
        finishActivity();
    }
}
