/*
 * Lists either the user's feedback entries or their complaint reports, chosen by the type extra,
 * with paging and per-item actions. initView builds the FeedBackPresenter and requests page 1. The
 * presenter answers through onGetSuggestSuccess or queryReportSuccess, which fill the adapter, or
 * through onError. Scrolling to the end calls onLoadMoreRequested, which bumps the shared page
 * counter and asks for the next page of the same kind. Row taps open a detail screen, and the
 * delete control asks the presenter to delete; the row is removed once delSuggestSuccess reports
 * back.
 */
package com.yx.talk.view.activitys.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.FeedBackListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.FeedbackView;
import com.yx.talk.presenter.FeedBackPresenter;
import com.yx.talk.view.adapters.FeedBackListAdapter;

/**
 * 反馈列表展示页面
 */
public class FeedBackListActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedbackView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rcv_feedBack)
    RecyclerView rcvFeedBack;
    private FeedBackListAdapter adapter;
    private String type = "0"; //0：普通反馈列表；其他：投诉列表

    @Override
    public int getContentViewId() {
        return R.layout.activity_feedback_list;
    }

    /**
     * Next page to request. It starts at 1, goes up on each load-more, and goes back down when a
     * later page fails.
     */
    private int page = 1;

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new FeedBackPresenter();
        mPresenter.attachView(this);

        // Replaces the default with the intent extra, so the caller is expected to supply it.
        type = getIntent().getStringExtra("type");
        adapter = new FeedBackListAdapter();
        adapter.setType(type);
        if (type.equals("0")) {
            preTvTitle.setText(getResources().getString(R.string.suggestion));
            ok.setText("反馈");
            ok.setVisibility(View.VISIBLE);
            // Only feedback mode shows the ok button, which opens a blank feedback form.
            mPresenter.loadSuggestList(page);
        } else {
            preTvTitle.setText("投诉");
            mPresenter.queryReport(page);
            // Swiping is turned off for complaint rows.
            adapter.setSwipeEnable(false);
        }
        rcvFeedBack.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rcvFeedBack.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setEnableLoadMore(true);
        // Load-more is tied to this RecyclerView, so reaching its end triggers
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rcvFeedBack);
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // Opens a new feedback form with no FeedBackItem extra, unlike a row tap.
                startActivity(new Intent(this, FeedFackActivity.class).putExtra("type", "0"));
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);

                break;
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void onGetSuggestSuccess(FeedBackListEntivity feedBackListEntivity, int pageNum) {
        // Only the first page decides whether the empty view shows; an empty later page just ends
        // loading.
        if (pageNum == 1) {
            if (feedBackListEntivity.list.size() > 0) {
                tvEmpty.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }
        // A non-empty page first ends the loading state; then page 1 replaces the rows and later
        // pages append to them. An empty page calls loadMoreEnd(true), so load-more stops.
        if (feedBackListEntivity.list.size() > 0) {
            adapter.loadMoreComplete();
            if (pageNum == 1)
                adapter.setNewData(feedBackListEntivity.list);
            else adapter.addData(feedBackListEntivity.list);
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void delSuggestSuccess(ValidateEntivity no, int position) {
        // position is the row index captured when delete was tapped and passed through
        // deleteSuggest.
        adapter.remove(position);
    }

    @Override
    public void queryReportSuccess(FeedBackListEntivity feedBackListEntivity, int pageNum) {
        // Same page handling as onGetSuggestSuccess, applied to the complaint list.
        if (pageNum == 1) {
            if (feedBackListEntivity.list.size() > 0) {
                tvEmpty.setVisibility(View.GONE);
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        }

        if (feedBackListEntivity.list.size() > 0) {
            adapter.loadMoreComplete();
            if (pageNum == 1)
                adapter.setNewData(feedBackListEntivity.list);
            else adapter.addData(feedBackListEntivity.list);
        } else {
            adapter.loadMoreEnd(true);
        }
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
    public void onError(ApiException ex) {
        ToastUtils(ex.getDisplayMessage());
        // Rolls the counter back only for a failed load-more, so the retry asks for the same page.
        // For example, a failure on page 3 leaves page at 2, and the next request bumps it to 3
        // again. Errors outside a running load-more leave the counter unchanged.
        if (page > 1 && adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_item: {
                try {
                    // The cast and the screen launch run inside try, so a failure is only logged
                    // and no screen opens.
                    FeedBackListEntivity.List itemFeedBack = (FeedBackListEntivity.List) adapter.getItem(position);
                    if (type.equals("0")) {
                        startActivity(new Intent(this, FeedFackActivity.class).putExtra("type", "0").putExtra("FeedBackItem", itemFeedBack));
                    } else {
                        // Complaint rows pass the reported id, type and group id as separate
                        // strings, as well as the whole item.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", itemFeedBack.reportPerId);
                        bundle.putString("type", itemFeedBack.reportType);
                        bundle.putString("groupId", itemFeedBack.reportGroupId);
                        bundle.putSerializable("FeedBackItem", itemFeedBack);
                        startActivity(ComplaintsActivity.class, bundle);
                    }

                    // The slide animation applies to whichever target screen was started.
                    overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.txt_delete: {
                try {
                    FeedBackListEntivity.List itemFeedBack = (FeedBackListEntivity.List) adapter.getItem(position);
                    // The row stays in the list until the presenter confirms through
                    // delSuggestSuccess.
                    mPresenter.deleteSuggest(itemFeedBack.id, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            }
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The counter is bumped before the request, and onError undoes the bump if the request
        // fails.
        page++;
        if (type.equals("0")) {
            mPresenter.loadSuggestList(page);
        } else {
            mPresenter.queryReport(page);
        }
    }
}
