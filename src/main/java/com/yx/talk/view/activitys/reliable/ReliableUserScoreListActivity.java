/*
 * Shows a paged list of reviews for one user, fetched from one of two server endpoints chosen by
 * the "type" extra. initView reads the extras, sets up the list and the refresh layout, then makes
 * the first request. Pull-to-refresh and load-more both go through getData, which picks
 * getStarData or getUserData. The pageNum field is shared by the listener and the response
 * callbacks: it is set before each request, and the callbacks read it to decide whether to clear
 * the list and whether to step it back.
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
import com.base.baselib.entry.reliable.ReliableUserScoreBean;
import com.base.baselib.entry.sugar.CommonListBean;
import com.base.baselib.http.exceptions.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableUserScoreListAdapter;

import java.util.List;

/**
 * 评价 列表
 */
public class ReliableUserScoreListActivity extends BaseActivity
{
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartLayout)
    SmartRefreshLayout mSmartLayout;

    /**
     * Holds every row loaded so far. Page 1 responses clear it, and later pages append to it.
     */
    private ReliableUserScoreListAdapter adapter;
    /**
     * The 1-based page sent with the next request. Every decrement is guarded by pageNum > 1, so
     * it never drops below 1.
     */
    private int pageNum = 1;
    private String userId = "";
    private int type = 0;   //0-用户评价  1-达人评价

    @Override
    public int getContentViewId()
    {
        return R.layout.reliable_user_score_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        titleTv.setText("评价列表");

        // Passed unchanged as the first argument to both list endpoints.
        userId = getIntent().getStringExtra("userId");
        // Only the value 1 selects the star review endpoint in getData; 0, a missing extra or any
        // other value loads user reviews.
        type = getIntent().getIntExtra("type", 0);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReliableUserScoreListAdapter();
        mRecyclerView.setAdapter(adapter);
        mSmartLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                // Going back to page 1 makes onSuccess take its first-page branch, which empties
                // the adapter and clears the no-more-data state left by an earlier last page.
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout)
            {
                // The page is bumped before the request. It is stepped back when the server
                // returns no list or the request fails.
                pageNum++;
                getData();
            }
        });

        // The first load runs with pageNum still at 1, so it also goes through the first-page
        // branch.
        getData();

    }

    @OnClick({R.id.backV})
    public void onClick(View view)
    {
        switch ( view.getId() )
        {
            case R.id.backV:
                finishActivity();
                break;
        }
    }

    private void getData()
    {
        // Both branches send the same userId, pageNum and page size, and handle the response the
        // same way; they differ only in the service method called.
        if( type == 1 )
            getStarData();
        else
            getUserData();
    }

    private void getUserData()
    {
        // Asks for 10 rows per page. AutoDispose ends the subscription at ON_DESTROY, so a reply
        // that arrives after the screen is destroyed never reaches the views or the adapter.
        YunxinService.getInstance().getReliableUserScoreList( userId, pageNum, 10 )
                .compose( RxSchedulers.applySchedulers() )
                .as( AutoDispose.autoDisposable( AndroidLifecycleScopeProvider.from( this, Lifecycle.Event.ON_DESTROY ) ) )
                .subscribe( new ErrorObserver<CommonListBean<List<ReliableUserScoreBean>>>()
                {
                    @Override
                    protected void onApiError( ApiException e )
                    {
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again. Both finish calls are made because the failed request may
                        // have come from either gesture.
                        if( pageNum > 1 )
                            pageNum--;
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                    }

                    @Override
                    protected void onSuccess( CommonListBean<List<ReliableUserScoreBean>> bean )
                    {
                        // On page 1 the old rows are dropped before the new ones are added, so a
                        // refresh replaces the list rather than appending to it.
                        if( pageNum == 1 )
                        {
                            adapter.getData().clear();

                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if( bean != null )
                        {
                            // More pages stay available while the reported page number is below
                            // the reported total. For example, pageNo 2 with total 5 keeps
                            // load-more open, and pageNo 5 with total 5 marks the list as
                            // complete.
                            if( bean.getPageNo() < bean.getTotal() )
                                mSmartLayout.finishLoadmore();
                            else
                                mSmartLayout.finishLoadmoreWithNoMoreData();

                            if( bean.getList() != null )
                                adapter.addData( bean.getList() );
                            else
                            {
                                // On a later page, stepping back lets the next load-more retry
                                // that page. On page 1 the adapter was already cleared but nothing
                                // was added, so it is refreshed here to show the empty list.
                                if( pageNum > 1 )
                                    pageNum--;
                                else
                                    adapter.notifyDataSetChanged();
                            }

                        }
                    }
                } );
    }

    private void getStarData()
    {
        // Same flow as getUserData, including page size 10 and the page rollback rules, but
        // fetched through the star score endpoint.
        YunxinService.getInstance().getReliableStarScoreList( userId, pageNum, 10 )
                .compose( RxSchedulers.applySchedulers() )
                .as( AutoDispose.autoDisposable( AndroidLifecycleScopeProvider.from( this, Lifecycle.Event.ON_DESTROY ) ) )
                .subscribe( new ErrorObserver<CommonListBean<List<ReliableUserScoreBean>>>()
                {
                    @Override
                    protected void onApiError( ApiException e )
                    {
                        if( pageNum > 1 )
                            pageNum--;
                        mSmartLayout.finishRefresh();
                        mSmartLayout.finishLoadmore();
                    }

                    @Override
                    protected void onSuccess( CommonListBean<List<ReliableUserScoreBean>> bean )
                    {
                        if( pageNum == 1 )
                        {
                            adapter.getData().clear();

                            mSmartLayout.finishRefresh();
                            mSmartLayout.resetNoMoreData();
                        }
                        if( bean != null )
                        {
                            if( bean.getPageNo() < bean.getTotal() )
                                mSmartLayout.finishLoadmore();
                            else
                                mSmartLayout.finishLoadmoreWithNoMoreData();

                            if( bean.getList() != null )
                                adapter.addData( bean.getList() );
                            else
                            {
                                if( pageNum > 1 )
                                    pageNum--;
                                else
                                    adapter.notifyDataSetChanged();
                            }

                        }
                    }
                } );
    }

}
