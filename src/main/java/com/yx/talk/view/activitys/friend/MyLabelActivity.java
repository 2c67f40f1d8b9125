/*
 * Shows the locally stored labels in a vertical list and lets the user delete them. initView
 * attaches the presenter, loads every LableEntivity row through Sugar and hands that list to the
 * adapter. A label click asks the presenter to delete the label by name and passes along the row
 * position. When the presenter reports success, onSuccess uses that position to remove the row
 * from the local table and from mList. An integer EventBus event reloads the whole list from the
 * table.
 */
package com.yx.talk.view.activitys.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.LableEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ValidateIndexView;
import com.yx.talk.presenter.LabelPresenter;
import com.yx.talk.view.adapters.MyLabelAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class MyLabelActivity extends BaseMvpActivity<LabelPresenter> implements ValidateIndexView {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.recy_layout)
    RecyclerView recyLayout;

    private MyLabelAdapter mAdapter;
    /**
     * Positions reported by the adapter's click listener are used as indexes into this list. It
     * must therefore hold the rows in the order last passed to refresh.
     */
    private List<LableEntivity> mList;

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer code) {
        // 9024: label list changed
        if (code == 9024) {
            // Replaces mList with a fresh query before refreshing, so that later deletions by
            // position match the rows the adapter now shows.
            mList = SugarRecord.listAll(LableEntivity.class);
            mAdapter.refresh(mList);
        }
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new LabelPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("分组");
        mList = SugarRecord.listAll(LableEntivity.class);
        recyLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyLabelAdapter(this);
        recyLayout.setAdapter(mAdapter);
        mAdapter.refresh(mList);
        // The position travels through the presenter and comes back in onSuccess, where it picks
        // the row to remove.
        mAdapter.setListener(new MyLabelAdapter.LabelClickListener() {
            @Override
            public void onLabelClick(View view, int postion, String lableName) {
                mPresenter.deleteLabel(lableName,postion);

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_label;
    }

    @Override
    @OnClick({R.id.pre_v_back})
    public void onClick(View view) {
        finishActivity();
    }

    @Override
    public void onSuccess(ValidateEntivity baseResponse, int position) {
        ToastUtils(baseResponse.getInfo());
        // The label id is read from mList before the element is removed. Removing first would
        // shift the index and delete a different label's row.
        SugarRecord.deleteAll(LableEntivity.class,"lable_id = ?",mList.get(position).getLableId());
        mList.remove(position);
        mAdapter.refresh(mList);
    }
}
