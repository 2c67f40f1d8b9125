/*
 * Lists the members returned by getManagerMembers for a group and acts on the chosen one according
 * to the "title" extra. "群管理员" calls setGroupAdmin, "禁言" mutes a member for a chosen duration, and
 * any other title calls transferGroup. mList is the list the adapter shows, and clicks index it by
 * row. Requests go through GroupTransferPresenter, whose callbacks save the changed member locally
 * and show a toast. The groupId and title extras are read again, and the list reloaded, on every
 * onResume.
 */
package com.yx.talk.view.activitys.chat.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupAdminView2;
import com.yx.talk.presenter.GroupTransferPresenter;
import com.yx.talk.view.adapters.GroupTransterAdapter;

import java.util.List;

public class GroupTransferActivity extends BaseMvpActivity<GroupTransferPresenter> implements GroupAdminView2, GroupTransterAdapter.ItemClickListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private GroupTransterAdapter mAdapter;
    private String groupId;
    private String title;
    private List<GroupFriendEntivity> mList;
    /**
     * Mute duration in seconds, as text, stays empty until a dialog option is chosen.
     * onUpdateGroupMemberSuccess parses it, and an unparsable value makes the saved mute end 0.
     */
    private String time = "";
    /**
     * Row of the member the last mute request was sent for.
     */
    private int silencePosition;

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_transfer;

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new GroupTransferPresenter();
        mPresenter.attachView(this);
        ok.setText(getString(R.string.save));
        ok.setVisibility(View.VISIBLE);
        groupId = getIntent().getStringExtra("groupId");
        title = getIntent().getStringExtra("title");
        preTvTitle.setText(title);
        mAdapter = new GroupTransterAdapter(this);
        // "群主转让" makes the adapter show all rows. "禁言" hides the save button and turns on multiple
        // choice, so in that mode each row tap is the action itself.
        if ("群主转让".equals(title)) {
            mAdapter.setShowAll(true);
        }
        if ("禁言".equals(title)) {
            ok.setVisibility(View.GONE);
            mAdapter.setMultipleChoice(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        initDatas();
        // Taps on rows arrive in onAgreeNewFriendClick.
        mAdapter.setItemClickListener(this::onAgreeNewFriendClick);
    }

    private void initDatas() {
        mList = GroupMessageManager.getInstance().getManagerMembers(groupId);
        mAdapter.refresh(mList);
    }


    @Override
    public void onAgreeNewFriendClick(View view, int position) {
        // In single-choice modes a tap only records the checked row for the save button; only the
        // "禁言" title opens the duration dialog.
        if (!mAdapter.isMultipleChoice()) {
            mAdapter.setChecked(position);
        }

        if (title.equals("禁言")) {
            // the chosen option sets the mute duration in seconds
            DialogUtils.showRadioDialog(this, "", new String[]{getResources().getString(R.string.nospick_time_5), getResources().getString(R.string.nospick_time_1), getString(R.string.nospick_time_2), getString(R.string.nospick_time_3), getString(R.string.nospick_time_4)}, new DialogUtils.ConfirmListener() {
                @Override
                public void confirm(String s) {
                    // Each option sets a duration. For example, the nospick_time_1 option gives
                    // "600", which the success callback turns into now plus 600000 ms. A label
                    // that matches no option leaves time unchanged.
                    if (getResources().getString(R.string.nospick_time_5).equals(s)) {
                        time = "0";
                    } else if (getResources().getString(R.string.nospick_time_1).equals(s)) {
                        time = "600";
                    } else if (getResources().getString(R.string.nospick_time_2).equals(s)) {
                        time = "3600";
                    } else if (getResources().getString(R.string.nospick_time_3).equals(s)) {
                        time = "86400";
                    } else if (getResources().getString(R.string.nospick_time_4).equals(s)) {
                        time = "604800";
                    }
                    try {
                        // The row is stored before the request so that the success callback
                        // updates this member. The catch absorbs an out-of-range position.
                        silencePosition = position;
                        updateGroupMember("" + mList.get(position).getUid(), time);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).show();
        }
    }


    @Override
    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                if (title.equals("群管理员")) {
                    showLoading();
                    // Sends the uid at the adapter's position along with getChecked() and "1"; on
                    // success, that row is saved with role "2".
                    mPresenter.setGroupAdmin("" + mList.get(mAdapter.getPosition()).getUid(), groupId, mAdapter.getChecked(), "1");
                } else if (title.equals("禁言")) {
                    try {
                        silencePosition = mAdapter.getPosition();
                        updateGroupMember("" + mList.get(mAdapter.getPosition()).getUid(), time);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Any title other than the two above passes the current user's id and
                    // getChecked() to transferGroup.
                    mPresenter.transferGroup(groupId, ChatUtils.getCurrentUserId(), mAdapter.getChecked());
                }

                break;
        }
    }

    @Override
    public void onEvent(int action) {
        if (action == 53) {
            finishActivity();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The extras are reread and mList reloaded each time the screen returns, which replaces
        // the list the adapter holds.
        groupId = getIntent().getStringExtra("groupId");
        title = getIntent().getStringExtra("title");
        initDatas();
    }

    public void onGetGroupMemberSuccess(SearchGroupUserEntity searchGroupUserEntity) {
    }

    @Override
    public void onSetGroupAdminSuccess(ValidateEntivity validateEntivity) {
        mList.get(mAdapter.getPosition()).setRole("2");
        mList.get(mAdapter.getPosition()).save();
        ToastUtils(getResources().getString(R.string.set_success));
        finishActivity();
    }

    @Override
    public void onSetGroupAdminError(ApiException errorMsg) {
        ToastUtils(errorMsg.getDisplayMessage());
    }

    @Override
    public void onTransGroupSuccess(ValidateEntivity validateEntivity) {
        ToastUtils(getResources().getString(R.string.set_success));
        finishActivity();
    }

    @Override
    public void onTransGroupError(ApiException e) {
        // Only errors with code -1 show a toast; other failures pass without a message.
        if (e.getCode() == -1) {
            ToastUtils(e.getDisplayMessage());
        }
    }

    private void updateGroupMember(String id, String type) {
        if (groupId != null && !TextUtils.isEmpty(groupId)) {
            // The request passes "2" and an empty last argument, and nothing is sent without a
            // non-empty groupId.
            mPresenter.updateGroupMember(id, groupId, type, "2", ChatUtils.getCurrentUserId(), "");
        }
    }

    @Override
    public void onUpdateGroupMemberError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    /**
     * Saves the mute end as epoch milliseconds on the member the request was sent for and redraws
     * only that row.
     */
    @Override
    public void onUpdateGroupMemberSuccess(ValidateEntivity validateEntivity) {
        // newTime starts at 0 so that a time that fails to parse, such as the initial empty
        // string, still saves a value. "3600", for example, gives now plus 3600000 ms.
        long newTime = 0;
        try {
            newTime = (Long.parseLong(time) * 1000) + System.currentTimeMillis();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        mList.get(silencePosition).setSilence("" + newTime);
        mList.get(silencePosition).save();
        // Only the muted member's row is redrawn, located by the position stored when the request
        // was sent.
        mAdapter.notifyItemChanged(silencePosition);
        ToastUtils(validateEntivity.getInfo());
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
    public void onError(ApiException e) {
    }
}
