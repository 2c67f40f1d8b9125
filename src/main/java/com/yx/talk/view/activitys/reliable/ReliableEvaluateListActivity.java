/*
 * Shows the user's own reviews as a paged list, ten rows per request, loaded from YunxinService
 * into a ReliableEvaluateAdapter inside a SmartRefreshLayout. Pull-to-refresh sets pageNum to 1
 * and load-more increments it, and both call getData. getData's callbacks roll pageNum back when a
 * later page fails or comes back without a list, so the next load-more asks for the same page
 * again. Row child taps either delete a review through delReliableEvaluate or open a
 * ReliableAddCommentDialog. The dialog's text is posted by addComment against the row saved in
 * currentP. initView wires all of this and then loads the first page.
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
import com.base.baselib.entry.reliable.ReliableEvaluateBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableEvaluateAdapter;
import com.yx.talk.view.dialogs.ReliableAddCommentDialog;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * 我的评论
 */
public class ReliableEvaluateListActivity extends BaseActivity {
    /**
     * One-based page index sent to getReliableEvaluateList; when a response arrives while it is 1,
     * the list is rebuilt from scratch instead of appended to.
     */
    private int pageNum = 1;

    @BindView(R.id.preTvTitle)
    TextView titleTv;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.mSmartLayout)
    SmartRefreshLayout mSmartLayout;

    private ReliableEvaluateAdapter adapter;
    /**
     * Row position saved when the append button is tapped and read later by addComment once the
     * dialog returns text; -1 until the first such tap.
     */
    private int currentP = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_evaluate_list;
    }

    @OnClick({R.id.preVBack})
    public void click(View v) {
        int id = v.getId();
        if (id == R.id.preVBack) {
            finishActivity();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("我的评价");
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReliableEvaluateAdapter();
        rv_list.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.txt_delete:
                        delItem(position);
                        break;
                    case R.id.tv_add:
                        // Saved before the dialog opens because the dialog callback receives only
                        // the text, not the row.
                        currentP = position;
                        XPopup.Builder builder = new XPopup.Builder(ReliableEvaluateListActivity.this);
                        // Makes the popup bring up the soft keyboard as soon as it shows.
                        builder.autoOpenSoftInput((Boolean) true);
                        BasePopupView popView = new ReliableAddCommentDialog(ReliableEvaluateListActivity.this, new ReliableAddCommentDialog.OnCommentAddListener() {
                            @Override
                            public void onCommentAdded(String content) {
                                addComment(content);
                            }
                        });
                        // Applies the builder's settings, including the keyboard option, to the
                        // popup before it is shown.
                        builder.asCustom(popView);
                        popView.show();
                        break;
                }
            }
        });
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            // 加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: with page 1 shown, load-more requests page 2; if that request fails,
                // onApiError sets pageNum back to 1.
                pageNum++;
                getData();
            }

            // 下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        getData();
    }

    private void addComment(String content) {
        // The row id is turned into a string by concatenation. On success the append text is
        // written into the existing row in place and the list is redrawn, with no reload from the
        // server.
        YunxinService.getInstance().addReliableEvaluate(adapter.getItem(currentP).getId() + "", content)
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity response) {
                        ToastUtils2.show(response.getInfo());
                        adapter.getItem(currentP).setAppend(content);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void delItem(int p) {
        // Keeps a reference to the tapped object so the success callback can find it again.
        final ReliableEvaluateBean item = adapter.getItem(p);
        YunxinService.getInstance().delReliableEvaluate(adapter.getItem(p).getId() + "")
                .compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity response) {
                        ToastUtils2.show(response.getInfo());
                        // Removes the item captured at tap time, at its position looked up
                        // again after the request.
                        int index = adapter.getData().indexOf(item);
                        // indexOf gives -1 when the object is no longer in the adapter, for
                        // example after a refresh replaced the data; nothing is removed then.
                        if (index >= 0) {
                            adapter.remove(index);
                        }
                    }
                });
    }

    private void getData() {
        // Requests page pageNum with a page size of 10.
        YunxinService.getInstance().getReliableEvaluateList(pageNum, 10)
                .compose(RxSchedulers.applySchedulers())
                .as(com.uber.autodispose.AutoDispose.autoDisposable(com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ReliableEvaluateBean>>>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        ToastUtils2.show(ex.getDisplayMessage());
                        // Both indicators are finished because the same method serves refresh and
                        // load-more, and either one may be running.
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                        // Undoes the load-more increment so the failed page is requested again
                        // next time; page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ReliableEvaluateBean>> response) {
                        // A first-page response clears the old rows before the new ones are added.
                        // It also resets the no-more-data state so load-more works again after a
                        // refresh.
                        if (pageNum == 1) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        // A null response on page 1 leaves the list already cleared; the load-more
                        // indicator is left as it is.
                        if (response == null) return;
                        // Example: pageNo 2 with total 3 finishes load-more normally, while pageNo
                        // 3 with total 3 marks that there is no more data.
                        if (response.getPageNo() < response.getTotal()) {
                            mSmartLayout.finishLoadmore();
                        } else {
                            mSmartLayout.finishLoadmoreWithNoMoreData();
                        }
                        if (response.getList() != null) {
                            adapter.addData(response.getList());
                        } else {
                            // A missing list on a later page undoes the increment; on page 1 the
                            // list cleared above is redrawn empty.
                            if (pageNum > 1) {
                                pageNum--;
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
}
