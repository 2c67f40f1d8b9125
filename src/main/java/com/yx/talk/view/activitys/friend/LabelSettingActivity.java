/*
 * Keeps the label being edited in mLable and its members in mEntivities, and LabelSettingAdapter
 * shows both; the adapter also holds any new name returned by the name screen. A reply from the
 * member picker appends friends looked up locally by id, while a reply from the name screen only
 * updates the adapter. OK builds the id string and asks the presenter to update the label. Only
 * OnSuccess writes the name and ids into mLable and saves it, so a failed request leaves the
 * stored label unchanged.
 */
package com.yx.talk.view.activitys.friend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.LableEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.LabelSettingContract;
import com.yx.talk.presenter.LabelSettingPresenter;
import com.yx.talk.view.adapters.LabelSettingAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits one label: its name (LabelSetNameActivity, request 102) and its members (added through
 * SelecteGroupFriendActivity, request 101; removed by swiping a row). OK sends the label id, name
 * and the members' ids joined by commas, then stores them locally and posts 9024 so that the label
 * list reloads. Opened from MyLabelAdapter with the members under "info" and the label under
 * "label".
 */
public class LabelSettingActivity extends BaseMvpActivity<LabelSettingPresenter> implements LabelSettingContract.View, View.OnClickListener {
    /**
     * Request codes used to start the picker and name screens; onActivityResult tells their
     * replies apart by these values.
     */
    private static final int YAOQING_JOIN_RESULT = 101;
    private static final int LABEL_NAME_RESULT = 102;

    private LabelSettingAdapter mAdapter;
    private LableEntivity mLable;
    private List<ImFriendEntivity> mEntivities = new ArrayList<>();
    /**
     * Set on OK just before the request and read back in OnSuccess, so the ids saved locally are
     * the same ones that were sent.
     */
    private String friendIds = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_label_setting;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView(Bundle savedInstanceState) {
        mPresenter = new LabelSettingPresenter();
        // The presenter is created and attached here, before any click can reach updateLable.
        mPresenter.attachView(this);
        ((TextView) findViewById(R.id.pre_tv_title)).setText("编辑分组");
        TextView ok = findViewById(R.id.ok);
        ok.setText(getString(R.string.text_string_ok));
        ok.setVisibility(View.VISIBLE);
        ok.setOnClickListener(this);
        findViewById(R.id.pre_v_back).setOnClickListener(this);

        mLable = (LableEntivity) getIntent().getSerializableExtra("label");
        List<ImFriendEntivity> info = (List<ImFriendEntivity>) getIntent().getSerializableExtra("info");
        if (info != null) {
            // The extra's members are copied into mEntivities, which this screen then grows; a
            // missing extra leaves the list empty.
            mEntivities.addAll(info);
        }
        RecyclerView recyLayout = findViewById(R.id.recy_layout);
        recyLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LabelSettingAdapter(this);
        recyLayout.setAdapter(mAdapter);
        mAdapter.refresh(mEntivities, mLable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled reply, or one without data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == YAOQING_JOIN_RESULT) {
            String uids = data.getStringExtra("uids");
            if (uids != null) {
                // The picker returns ids as one comma-separated string; an id with no local friend
                // row is skipped.
                for (String uid : uids.split(",")) {
                    ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem(uid);
                    if (friend != null) {
                        mEntivities.add(friend);
                    }
                }
            }
            // The refresh runs even when uids is missing, and then simply redraws the same list.
            mAdapter.refresh(mEntivities, mLable);
        } else if (requestCode == LABEL_NAME_RESULT) {
            mAdapter.setLableName(data.getStringExtra("labelName"));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                // An empty adapter name means no new name came back from the name screen, so the
                // label's current name is sent instead.
                String name = TextUtils.isEmpty(mAdapter.getLableName()) ? mLable.getLableName() : mAdapter.getLableName();
                StringBuilder ids = new StringBuilder();
                for (ImFriendEntivity friend : mEntivities) {
                    // A comma goes only between ids: members with ids 7, 9 and 12 give "7,9,12",
                    // and no members give an empty string.
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(friend.getUserId());
                }
                friendIds = ids.toString();
                mPresenter.updateLable(mLable.getLableId(), name, friendIds);
                break;
        }
    }

    @Override
    public void OnSuccess(ValidateEntivity result) {
        // Only a non-empty new name replaces the stored one, which matches the choice made in
        // onClick.
        String name = mAdapter.getLableName();
        if (!TextUtils.isEmpty(name)) {
            mLable.setLableName(name);
        }
        mLable.setFriendIds(friendIds);
        mLable.save();
        // Posted as an Integer, so the subscriber that reloads the label list has to take that
        // type and compare the value.
        EventBus.getDefault().post(9024);
        finishActivity();
    }

    /**
     * No progress indicator is shown while the update request runs.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(ApiException apiException) {
        ToastUtils(apiException.getDisplayMessage());
    }
}
