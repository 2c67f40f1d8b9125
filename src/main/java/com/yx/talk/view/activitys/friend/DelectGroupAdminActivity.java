/*
 * Lists a group's members whose role is "2" as a single-choice list and, on confirm, passes the
 * chosen member to the presenter's setAdmin call. initView creates and attaches the presenter,
 * reads the groupId and title extras, sets up the adapter and starts a member load. onResume
 * rereads groupId, qid and title and loads again. Presenter callbacks feed results back:
 * onGetGroupMemberSuccess fills mList and the adapter, and onSetGroupAdminSuccess sets the cached
 * record's role to "3" and closes. The adapter's selected position is used as an index into mList,
 * so the two must stay in step.
 */
package com.yx.talk.view.activitys.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupAdminView;
import com.yx.talk.presenter.GroupAdminPresenter;
import com.yx.talk.view.adapters.DelectGroupAdminAdapter;

import java.util.ArrayList;
import java.util.List;

public class DelectGroupAdminActivity extends BaseMvpActivity<GroupAdminPresenter> implements GroupAdminView, DelectGroupAdminAdapter.ItemClickListener {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.recy_layout)
    RecyclerView recyLayout;
    private DelectGroupAdminAdapter mAdapter;
    private String title;
    private String groupId;
    /**
     * Read only in onResume, from the "qid" intent extra.
     */
    private String qid;
    /**
     * Filtered member list shown by the adapter; the adapter's selected position indexes into it.
     */
    private List<GroupFriendEntivity> mList=new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_del_admin;
    }

    private void initDatas(){
        // Results come back through onGetGroupMemberSuccess or onError on this view.
        mPresenter.loadGroupMembers(groupId, ChatUtils.getCurrentUserId(),qid);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached before the member load below, because the load
        // reports back through this view.
        mPresenter = new GroupAdminPresenter();
        mPresenter.attachView(this);
        groupId=getIntent().getStringExtra("groupId");
        title=getIntent().getStringExtra("title");
        preTvTitle.setText(title);
        ok.setText(getString(R.string.ok));
        ok.setVisibility(View.VISIBLE);
        mAdapter = new DelectGroupAdminAdapter(this);
        recyLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyLayout.setAdapter(mAdapter);
        initDatas();
        mAdapter.setItemClickListener(this ::onAgreeNewFriendClick);
    }

    @Override
    public void onAgreeNewFriendClick(View view, int position) {
        // Only marks the row; the ok handler later reads the choice back through getPosition and
        // getChecked.
        mAdapter.setChecked(position);
    }

    @OnClick({R.id.pre_v_back, R.id.ok})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                int position = mAdapter.getPosition();
                // Ignores the tap when nothing valid is selected, e.g. a position of -1, or a
                // position of 3 with only 3 members in mList.
                if (position < 0 || position >= mList.size()) {
                    break;
                }
                // The member id is turned into text with +"", and the adapter's checked state and
                // the literal "2" are passed along unchanged.
                mPresenter.setAdmin(mList.get(position).getId()+"",groupId,mAdapter.getChecked(),"2");
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        // Only a toast is shown; mList and the adapter keep whatever they held before.
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onGetGroupMemberSuccess(SearchGroupUserEntity result) {
        // Each load starts from an empty list, so the loads from initView and every onResume don't
        // stack duplicate rows.
        if (this.mList != null)
            this.mList.clear();
        // keep only the members with role "2"
        for (int i = 0; i < result.getInfo().size(); i++) {
            // Example: roles "1","2","3","2" leave two entries in mList, at positions 0 and 1.
            if (result.getInfo().get(i).getRole().equals("2")){
                mList.add(result.getInfo().get(i));
            }
        }
        mAdapter.refresh(mList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Extras are read again here, so every return to the screen reloads the members.
        groupId=getIntent().getStringExtra("groupId");
        qid=getIntent().getStringExtra("qid");
        title=getIntent().getStringExtra("title");

        initDatas();
    }



    /**
     * Left empty, so no progress indicator is shown during requests.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onSetGroupAdminSuccess(ValidateEntivity result) {
        // Uses the same adapter position that the ok handler sent to setAdmin.
        String memberId=mList.get(mAdapter.getPosition()).getId()+"";
        // update the cached member record to role "3"
        List<GroupFriendEntivity> param = SugarRecord.find(GroupFriendEntivity.class, "belong_group_id=? and uid=?", groupId+"",memberId);
        // With no cached row, only the toast and the close happen.
        if (param != null && param.size() > 0) {
            GroupFriendEntivity entity=param.get(0);
            // Only the first matching row is updated and saved.
            entity.setRole("3");
            entity.save();
        }
        ToastUtils(getResources().getString(R.string.admin_del));
        finishActivity();
    }
}
