/*
 * Shows one group's avatar, name, member count and up to six member avatars, and drives a single
 * button that either opens the group chat or applies to join. initView reads the intent extras and
 * asks the presenter for the member list. onGroupMemberSuccess then decides membership and labels
 * the button from the group's join status. A click either sends a join request at once or opens
 * AddGroupSetQuestActivity for verification text or an answer, which comes back through
 * onActivityResult and is sent as the request. onRequestSuccess may then load the group by id, and
 * onGroupByIdSuccess saves it locally and marks the user a member.
 */
package com.yx.talk.view.activitys.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.kwad.sdk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupDetailView;
import com.yx.talk.presenter.GroupDetailsPresenter;
import com.yx.talk.view.activitys.chat.group.setting.AddGroupSetQuestActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.adapters.GroupMemberAdpter;
import com.yx.talk.widgets.view.NiceImageView;
import com.yx.talk.widgets.view.PasswordEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the member adapter's click listener, so taps on member avatars arrive in
 * onGroupMemberListClick.
 */
public class GroupDetailsActivity extends BaseMvpActivity<GroupDetailsPresenter> implements GroupDetailView, GroupMemberAdpter.OnMemberClickListener {
    @BindView(R.id.image)
    com.yx.talk.widgets.view.NiceImageView image;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.group_member)
    RecyclerView groupMember;
    @BindView(R.id.per_more)
    LinearLayout perMore;
    @BindView(R.id.apply_add)
    Button applyAdd;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.pre_v_back)
    View preVBack;

    /**
     * Group passed in the "groupSeri" extra. The join logic reads its join status, question, qid
     * and group id from here, and nearly every path checks it for null first and does nothing
     * without it.
     */
    ImGroupEntivity mImGroupEntivity;

    private long groupid;
    private GroupMemberAdpter mGroupMemberAdpter;
    /**
     * Launch type from the "type" extra; only the value 11 changes behaviour, in initView.
     */
    private int type;
    private String userId;
    /**
     * Members handed to the horizontal adapter, at most six. onGroupMemberListClick indexes this
     * list by adapter position, so it must stay the same list the adapter was last refreshed with.
     */
    private List<GroupFriendEntivity> mFriendEntivities = new ArrayList<>();
    /**
     * Request code for the verification-text screen; it matches the literal 1001 passed in onClick
     * for join status 1, and onActivityResult reads "yzinfo" for it.
     */
    private static final int RESULT_CODE = 1001;

    /**
     * 是否是群成员
     */
    private boolean isMember = false;

    /**
     * 添加群来源
     */
    private int addGroupType = 0;

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created and attached before any load call below, because getGroupMember
        // and doAddGroupToNative both go through it.
        mPresenter = new GroupDetailsPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getString(R.string.group_details));
        userId = ChatUtils.getCurrentUserId();
        // Members scroll sideways in one row, with a one-pixel divider between avatars added
        // below.
        groupMember.setLayoutManager(new LinearLayoutManager(GroupDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mGroupMemberAdpter = new GroupMemberAdpter(this);
        groupMember.setAdapter(mGroupMemberAdpter);
        groupMember.addItemDecoration(new DividerItemDecorationUtils(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.black_divider)));


        mImGroupEntivity = (ImGroupEntivity) getIntent().getSerializableExtra("groupSeri");
        groupid = getIntent().getLongExtra("groupid", 0);
        type = getIntent().getIntExtra("type", 0);
        if (mImGroupEntivity != null) {
            // Overwrites the entity's group id with the "groupid" extra (0 when the extra is
            // absent), so later join requests and the chat launch use that value.
            mImGroupEntivity.setGroupId(groupid);
            getGroupMember(groupid + "");
            ImageLoader.loadImage(getApplicationContext(), mImGroupEntivity.getHeadUrl(), image);
            name.setText(mImGroupEntivity.getName());
        }

        // With the "groupSeri" extra, type 11 stores the group locally at once, using the "id"
        // extra as the group id rather than groupid.
        if (type == 11 && mImGroupEntivity != null) {
            Long id = getIntent().getLongExtra("id", 0);
            doAddGroupToNative(id + "");
        }

        //来源
        addGroupType = getIntent().getIntExtra("addGroupType", 0);
    }

    /**
     * 查询群成员
     *
     * @param groupId
     */
    private void getGroupMember(String groupId) {
        // The reply arrives in onGroupMemberSuccess, and failures arrive in onError; the qid comes
        // from the group entity, which the only caller has already null-checked.
        mPresenter.loadGroupMembers(groupId, ChatUtils.getCurrentUserId(), mImGroupEntivity.getQid());
    }


    @OnClick({R.id.pre_v_back, R.id.apply_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.apply_add:
                // While not a member, the button's action depends on the group's join status; once
                // isMember is true it opens the chat instead.
                if (!isMember) {
                    if (mImGroupEntivity != null) {
                        String joinStatus = mImGroupEntivity.getJoinStatus();
                        // A null or non-numeric status makes parseInt throw, which is caught and
                        // leaves 0, so such groups take the direct-request path.
                        int joinStauts = 0;
                        try {
                            joinStauts = Integer.parseInt(joinStatus);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        switch (joinStauts) {
                            case 0:
                                // For status 0 the verification text only records where the user
                                // came from. For example, addGroupType 2 gives the search label, 1
                                // gives the scan label, and any other value sends an empty string.
                                String yzinfo = "";
                                if (addGroupType == 1) {
                                    yzinfo = "扫码入群";
                                } else if (addGroupType == 2) {
                                    yzinfo = "搜索入群";
                                }
                                requestFriend(yzinfo, mImGroupEntivity.getGroupId() + "");
                                break;
                            case 1:
                                // Status 1 asks for free verification text; the screen's result
                                // returns under request code 1001.
                                AddGroupSetQuestActivity.start(this, 3, 1001);
                                break;
                            case 2:
                                // Statuses 2 and 3 both show the group's question, but they use
                                // different request codes (1002, 1003) so the reply can be told
                                // apart. onActivityResult currently handles the two the same way.
                                AddGroupSetQuestActivity.start(this, 4, 1002, mImGroupEntivity.getQuestion(), "");
                                break;
                            case 3:
                                AddGroupSetQuestActivity.start(this, 4, 1003, mImGroupEntivity.getQuestion(), "");
                                break;
                            case 4:
                                ToastUtils("该群只能通过群成员邀请进群！");
                                break;
                            case 5:
                                ToastUtils("该群不允许任何人加入！");
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    // Members go straight to the group chat with the same "groupSeri" and
                    // "groupid" extras this screen was given.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("groupSeri", mImGroupEntivity);
                    bundle.putLong("groupid", mImGroupEntivity.getGroupId());
                    startActivity(ChatGroupActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    private AlertDialog payDialog;
    PasswordEditText payPSD;
    /**
     * Request codes for the answer screens opened for join statuses 2 and 3.
     */
    private static final int RESULT_CODE_ANSWER1 = 1002;
    private static final int RESULT_CODE_ANSWER2 = 1003;

    /**
     * 申请验证
     */
    private void requestFriend(String yzinfo, String groupId) {
        // The result comes back in onRequestSuccess or onRequestError, and each branch of
        // onActivityResult funnels into this call.
        mPresenter.requestJoinGroup(yzinfo, groupId, ChatUtils.getCurrentUserId());
    }

    /**
     * @param groupId
     */
    private void doAddGroupToNative(String groupId) {
        // The id passed here is not always groupid: for type 11 it is the "id" extra. The reply
        // comes back in onGroupByIdSuccess.
        mPresenter.loadGroupById(groupId, userId, mImGroupEntivity.getQid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK, so a cancelled screen sends nothing; an empty or
        // missing reply only shows a prompt toast and sends no request.
        switch (requestCode) {
            case RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The verification screen returns its text under "yzinfo", while the answer
                    // screens below use "result".
                    String yzinfo = data.getStringExtra("yzinfo");
                    if (yzinfo != null && !TextUtils.isEmpty(yzinfo)) {
                        requestFriend(yzinfo, mImGroupEntivity.getGroupId() + "");
                    } else {
                        ToastUtils("请输入验证信息！");
                    }
                }
                break;
            case RESULT_CODE_ANSWER1:
                if (resultCode == Activity.RESULT_OK) {
                    String anwser = data.getStringExtra("result");
                    if (anwser != null && !TextUtils.isEmpty(anwser)) {
                        requestFriend(anwser, mImGroupEntivity.getGroupId() + "");
                    } else {
                        ToastUtils("请输入答案！");
                    }
                }
                break;
            case RESULT_CODE_ANSWER2:
                if (resultCode == Activity.RESULT_OK) {
                    String anwser = data.getStringExtra("result");
                    if (anwser != null && !TextUtils.isEmpty(anwser)) {
                        requestFriend(anwser, mImGroupEntivity.getGroupId() + "");
                    } else {
                        ToastUtils("请输入答案！");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        // Load failures show a generic network message, unlike onRequestError, which shows the
        // server's own display message.
        ToastUtils(getString(R.string.net_visit_exception));
    }

    @Override
    public void onGroupByIdSuccess(ImGroupEntivity entity) {
        // Looks the local group up by groupid, not by the id that was loaded, then merges the
        // fetched entity into it.
        ChatUtils.saveGroupInfo(ImGroupDao.getInstance().getGroupItem(groupid + ""), entity);
        // Subscribers receive the string "1101" after the group is stored.
        EventBus.getDefault().post("1101");
        applyAdd.setText(getString(R.string.send_message));
        // Marking membership here means the next button press opens the chat rather than applying
        // again.
        isMember = true;
    }

    @Override
    public void onGroupMemberListClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The position is used directly as an index into the trimmed list, which is valid because
        // the adapter shows exactly that list.
        bundle.putLong("id", mFriendEntivities.get(position).getUid());
        bundle.putString("yxId", mFriendEntivities.get(position).getYxId());
        bundle.putInt("type", 0);
        startActivity(FriendDetailActivity.class, bundle);
    }

    @Override
    public void onGroupMemberSuccess(SearchGroupUserEntity entity) {
        // A fresh list is built on every reply, so the adapter never shows members left over from
        // an earlier response.
        mFriendEntivities = new ArrayList<>();
        List<GroupFriendEntivity> info = entity.getInfo();
        if (info != null) {
            // The count shows the full member total, even though at most six avatars are
            // displayed.
            tv_num.setText("(" + info.size() + "人)");
            //判断自己是否为群成员
            String currentUserId = ChatUtils.getCurrentUserId();
            int size = info.size();
            for (int i = 0; i < size; i++) {
                // Membership is found by comparing each member id's string form with the current
                // user id. This reply can only set isMember to true and never clears it.
                if (info.get(i).getId().toString().equals(currentUserId)) {
                    isMember = true;
                }
            }

            // Lists shorter than six are used as-is. Otherwise only indices 0 to 5 are copied, so
            // 8 members gives 6 avatars, and exactly 6 members also go through the loop and keep
            // all 6.
            if (size < 6) {
                mFriendEntivities = info;
            } else {
                for (int i = 0; i < size; i++) {
                    if (i < 6) {
                        mFriendEntivities.add(info.get(i));
                    }
                }
            }
        } else {
            tv_num.setText("(0人)");
        }
        mGroupMemberAdpter.refresh(mFriendEntivities);

        if (isMember) {
            applyAdd.setText(getString(R.string.send_message));
        } else {

            if (mImGroupEntivity != null) {
                String joinStatus = mImGroupEntivity.getJoinStatus();
                int joinStauts = 0;
                try {
                    joinStauts = Integer.parseInt(joinStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Statuses 0 to 3 reset the button to full opacity and describe the required step;
                // 4 and 5 only change the text and leave the opacity as it was.
                switch (joinStauts) {
                    case 0:
                        applyAdd.setAlpha(1f);
                        applyAdd.setText(getString(R.string.group_details_apply_add));
                        break;
                    case 1:
                        applyAdd.setAlpha(1f);
                        applyAdd.setText("加入该群需要身份验证！");
                        break;
                    case 2:
                        applyAdd.setAlpha(1f);
                        applyAdd.setText("加入该群需要回答问题并由管理员审核！");
                        break;
                    case 3:
                        applyAdd.setAlpha(1f);
                        applyAdd.setText("加入该群需要正确回答问题！");
                        break;
                    case 4:
                        applyAdd.setText("该群只能通过群成员邀请进群！");
                        break;
                    case 5:
                        applyAdd.setText("该群不允许任何人加入！");
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onRequestError(ApiException e) {
        // Join-request failures show the server's message, unlike onError.
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onRequestSuccess(ValidateEntivity data) {
        // Without the group entity nothing happens and the screen stays open.
        if (mImGroupEntivity != null) {
            String joinStatus = mImGroupEntivity.getJoinStatus();
            int joinStauts = 0;
            try {
                joinStauts = Integer.parseInt(joinStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (joinStauts) {
                case 0:
                    // With status 0, a user who came by scan or search (addGroupType 1 or 2) is
                    // told the application was sent. Any other source is treated as joined at
                    // once, so the group is loaded and stored locally.
                    if (addGroupType != 1 && addGroupType != 2) {
                        doAddGroupToNative(mImGroupEntivity.getGroupId() + "");
                        ToastUtils(getString(R.string.injoin_success));
                    } else {
                        ToastUtils("申请成功！");
                    }

                    break;
                case 1:
                case 2:
                    ToastUtils("申请成功！");
                    break;
                // Status 3, a correct answer, counts as an immediate join, so the group is loaded
                // and stored like the direct case.
                case 3:
                    doAddGroupToNative(mImGroupEntivity.getGroupId() + "");
                    ToastUtils(getString(R.string.injoin_success));
                    break;
                case 4:
                    ToastUtils("该群只能通过群成员邀请进群！");
                    break;
                case 5:
                    ToastUtils("该群不允许任何人加入！");
                    break;
                default:
                    break;
            }
            // The screen closes after any handled or unhandled status once a request succeeds.
            finishActivity();
        }
    }
}
