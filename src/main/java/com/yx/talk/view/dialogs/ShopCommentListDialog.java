/*
 * Shows a bottom sheet of paged replies to one shop evaluation, keyed by commentId, and lets the
 * user post a new reply. initView wires the views and loads page 1. Pull-to-refresh resets pageNum
 * to 1, and load-more increments it, before each calls getEvaluateReplyList, which asks for 10
 * items per page. The shared pageNum field decides whether a response replaces the list (page 1)
 * or appends to it. It is stepped back when a later page fails or comes back without a list. Both
 * requests are bound to the host's ON_DESTROY event.
 */
package com.yx.talk.view.dialogs;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.shop.ShopEvaluateReplyBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ShopCommentAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

public class ShopCommentListDialog extends BottomPopupView {
    /**
     * The page being requested, starting at 1. It is changed before each request and read again in
     * the response callbacks to choose between replace and append.
     */
    private int pageNum = 1;
    private ShopCommentAdapter shopCommentAdapter;
    private TextView sendTv;
    private EditText commentEt;
    private SmartRefreshLayout mSmartLayout;
    /**
     * Key sent with both the list request and the reply request.
     */
    private String commentId;
    public ShopCommentListDialog(@NonNull Context context , String commentId) {
        super(context);
        this.commentId = commentId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_comment_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        ((ImageView) findViewById(R.id.close_iv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView commentRv = findViewById(R.id.comment_rv);
        commentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        shopCommentAdapter = new ShopCommentAdapter();
        commentRv.setAdapter(shopCommentAdapter);
        // Only the like child view is handled, and it only shows a toast; no request is made.
        shopCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.like) {
                    ToastUtils2.show("点赞");
                }
            }
        });
        sendTv = findViewById(R.id.tv_send);
        sendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commentEt is assigned later in initView, but this runs only on a click, after
                // initView has finished.
                String content = commentEt.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show("请输入内容");
                    return;
                }
                //发送回复
                sendEvaluateReply(content);

            }
        });
        commentEt = findViewById(R.id.comment_et);
        // Every branch returns false, which reports the editor action as not consumed.
        commentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               // Only the IME send action posts; other editor actions pass through untouched.
               if (actionId == EditorInfo.IME_ACTION_SEND) {
                   String content = commentEt.getText().toString().trim();
                   if (TextUtils.isEmpty(content)) {
                       ToastUtils2.show("请输入内容");
                       return false;
                   }
                   //发送回复
                   sendEvaluateReply(content);
               }
                return false;
            }
        });
        //刷新
        mSmartLayout = findViewById(R.id.smart_layout);
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request and rolled back in the callbacks if that page
                // fails or has no list. Example: with page 2 loaded, load-more sets 3; if that
                // fails, it drops back to 2, so the next load-more asks for 3 again.
                pageNum++;
                getEvaluateReplyList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getEvaluateReplyList();
            }
        });
        //请求分页接口
        getEvaluateReplyList();
    }

    /**
     * Fetches page pageNum with a page size of 10; page 1 clears the adapter first and later pages
     * append. The host context must be a LifecycleOwner, since it is cast for AutoDispose, which
     * stops the callbacks once the host reaches ON_DESTROY.
     */
    private void getEvaluateReplyList() {
        YunxinService.getInstance()
                .getShopEvaluateReplyList(commentId ,pageNum,10)
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<CommonListBean<List<ShopEvaluateReplyBean>>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                        // Both indicators are stopped, since the failed request may have come from
                        // either a refresh or a load-more.
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                        // Undoes the load-more increment so the same page is asked for again; page
                        // 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    protected void onSuccess(CommonListBean<List<ShopEvaluateReplyBean>> shopEvaluateReplyBeanCommonListBean) {
                        // A page-1 response replaces the list. The old rows are cleared, the
                        // refresh spinner stops, and any earlier no-more-data state is reset so
                        // load-more works again.
                        if (pageNum == 1) {
                            shopCommentAdapter.getData().clear();
                            shopCommentAdapter.notifyDataSetChanged();
                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if (shopEvaluateReplyBeanCommonListBean != null) {
                            // Example: pageNo 2 with total 3 keeps load-more open, while pageNo 3
                            // with total 3 marks no more data.
                            if (shopEvaluateReplyBeanCommonListBean.getPageNo() < shopEvaluateReplyBeanCommonListBean.getTotal()) {
                                mSmartLayout.finishLoadmore();
                            } else {
                                mSmartLayout.finishLoadmoreWithNoMoreData();
                            }

                            if (shopEvaluateReplyBeanCommonListBean.getList() != null) {
                                shopCommentAdapter.addData(shopEvaluateReplyBeanCommonListBean.getList());
                            }else {
                                // A missing list on a later page is treated like a failed page, so
                                // pageNum steps back as it does on error.
                                if (pageNum > 1) {
                                    pageNum = pageNum -1;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Posts content as a reply to commentId, with the two trailing arguments sent as empty
     * strings. On error it only shows a toast, and the typed text stays in the box.
     */
    private void sendEvaluateReply(String content) {
        YunxinService.getInstance()
                .sendEvaluateReply(commentId,content, "","")
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) getContext(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        // On success the box is cleared and the list reloads from page 1.
                        ToastUtils2.show(validateEntivity.getInfo());
                        commentEt.setText("");
                        // Reset before reloading so the response takes the page-1 replace path
                        // instead of appending.
                        pageNum = 1;
                        getEvaluateReplyList();
                        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(commentEt);
                    }
                });
    }
}
