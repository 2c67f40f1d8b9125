/*
 * Lists the current user's authorizations in a RecyclerView and lets the user revoke one. initView
 * attaches an AuthorizationPresenter, starts the first fetch and builds the adapter over an empty
 * list. The presenter reports back through the AuthorizationView callbacks. Clicking an item opens
 * a confirmation dialog, and confirming sends a revoke request with that item's id. After a
 * successful revoke the activity shows the server's message and fetches the whole list again, so
 * the adapter is refreshed from the server rather than edited in place.
 */
package com.yx.talk.view.activitys.billing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.LeglizeListEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.AuthorizationView;
import com.yx.talk.presenter.AuthorizationPresenter;
import com.yx.talk.view.adapters.CancelAuthAdapter;

import java.util.ArrayList;
import java.util.List;

public class CancelAuthActivity extends BaseMvpActivity<AuthorizationPresenter> implements AuthorizationView, CancelAuthAdapter.AuthItemClickListener {


    @BindView(R.id.refresh)
    RecyclerView refresh;
    @BindView(R.id.pre_VBack)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    /**
     * Replaced rather than mutated on each successful fetch. Item clicks index into it, so its
     * positions must match the adapter's rows.
     */
    private List<LeglizeListEntivity.InfoBean> mList;
    private CancelAuthAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_cancel_auth;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new AuthorizationPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("取消授权");
        mList = new ArrayList<>();
        // The fetch is issued before mAdapter is assigned below, but onGetAuthorizationsSuccess
        // needs mAdapter to be set when it runs.
        mPresenter.getAuthorizations(ChatUtils.getCurrentUserId());
        refresh.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new CancelAuthAdapter(this, mList);
        refresh.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
    }

    @OnClick({R.id.pre_VBack})
    @Override
    public void onClick(View view) {
        finishActivity();
    }

    @Override
    public void onGetAuthorizationsSuccess(LeglizeListEntivity leglizeListEntivity) {
        // mList now points at the server's list and the same list goes to the adapter, keeping row
        // positions aligned with the pos used in onAgreeNewFriendClick.
        mList = leglizeListEntivity.getInfo();
        mAdapter.getRefresh(this, mList);
    }

    @Override
    public void onGetAuthorizationsError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onGetUnAuthorizationSuccess(ValidateEntivity validateEntivity) {
        ToastUtils(validateEntivity.getInfo());
        // Refetches the full list instead of removing the revoked row locally.
        mPresenter.getAuthorizations(ChatUtils.getCurrentUserId());
    }


    @Override
    public void onAgreeNewFriendClick(View view, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否删除该用户推广授权");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Concatenating with an empty string turns the item's id into the String the
                // presenter takes.
                mPresenter.getUnAuthorization(ChatUtils.getCurrentUserId(), "" + mList.get(pos).getId());
            }
        });
        builder.show();


    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }


    @Override
    public void showLoading() {
        // The loading indicator goes through the shared LoadingDialogManager instance, and
        // hideLoading dismisses it the same way.
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }
}
