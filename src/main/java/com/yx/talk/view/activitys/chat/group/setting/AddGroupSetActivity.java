/*
 * Lets the user pick one of seven join rules (indexes 0 to 6) for a group and save it to the
 * server. initView loads the group's local record by the intent's group id, marks the stored rule
 * and shows its detail panel. Tapping a row records the choice in myType; rows for indexes 2, 3
 * and 6 also open AddGroupSetQuestActivity, and onActivityResult copies its quest, result and fee
 * back and refreshes the panel. Save checks the input the chosen rule needs, then passes
 * everything to the presenter. onSuccess writes the new status and question into the local record
 * and closes the screen.
 */
package com.yx.talk.view.activitys.chat.group.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ValidateView;
import com.yx.talk.presenter.AddGroupSetPresenter;

/**
 * Implements ValidateView so the attached presenter can report back through onSuccess, onError and
 * the two loading hooks.
 */
public class AddGroupSetActivity extends BaseMvpActivity<AddGroupSetPresenter> implements ValidateView {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;

    /**
     * Seven tappable option rows; relative_n selects index n-1 in setCheckFun and myType.
     */
    @BindView(R.id.relative_1)
    RelativeLayout relative_1;
    @BindView(R.id.relative_2)
    RelativeLayout relative_2;
    @BindView(R.id.relative_3)
    RelativeLayout relative_3;
    @BindView(R.id.relative_4)
    RelativeLayout relative_4;
    @BindView(R.id.relative_5)
    RelativeLayout relative_5;
    @BindView(R.id.relative_6)
    RelativeLayout relative_6;
    @BindView(R.id.relative_7)
    RelativeLayout relative_7;

    /**
     * Check marks for the seven rows; setCheckFun gives the selected image to at most one of them.
     */
    @BindView(R.id.image_select_1)
    ImageView image_select_1;
    @BindView(R.id.image_select_2)
    ImageView image_select_2;
    @BindView(R.id.image_select_3)
    ImageView image_select_3;
    @BindView(R.id.image_select_4)
    ImageView image_select_4;
    @BindView(R.id.image_select_5)
    ImageView image_select_5;
    @BindView(R.id.image_select_6)
    ImageView image_select_6;
    @BindView(R.id.image_select_7)
    ImageView image_select_7;

    /**
     * Text views inside the detail panels, filled from quest, result and fee.
     */
    @BindView(R.id.txt_qustion_3)
    TextView txt_qustion_3;
    @BindView(R.id.txt_qustion_4)
    TextView txt_qustion_4;
    @BindView(R.id.txt_resul_4)
    TextView txt_resul_4;
    @BindView(R.id.txt_fee_7)
    TextView txt_fee_7;

    /**
     * Detail panels: linear_3 shows the question for index 2, linear_4 the question and answer for
     * index 3, and linear_7 the fee for index 6.
     */
    @BindView(R.id.linear_3)
    LinearLayout linear_3;
    @BindView(R.id.linear_4)
    LinearLayout linear_4;
    @BindView(R.id.linear_7)
    LinearLayout linear_7;

    /**
     * Pending question, answer and fee. They start empty, but an absent intent extra in
     * onActivityResult sets them to null, which is why the save checks test for null as well.
     */
    private String quest = "";
    private String result = "";
    private String fee = "";
    private String groupId;
    /**
     * Local group record for groupId, or null when the store has none; with null the screen still
     * works, but nothing is saved locally on success.
     */
    private ImGroupEntivity mImGroupEntivity;
    /**
     * myType is the row currently selected and is the value sent on save; type only holds the join
     * status read at open and is used once to seed myType.
     */
    private int myType = 0;
    private int type = 0;

    /**
     * Resets all seven marks, then marks only the one for position and stores position in myType;
     * a value outside 0 to 6 leaves every row unmarked but is still stored.
     */
    private void setCheckFun(int position) {
        myType = position;
        image_select_1.setImageResource(R.mipmap.choice);
        image_select_2.setImageResource(R.mipmap.choice);
        image_select_3.setImageResource(R.mipmap.choice);
        image_select_4.setImageResource(R.mipmap.choice);
        image_select_5.setImageResource(R.mipmap.choice);
        image_select_6.setImageResource(R.mipmap.choice);
        image_select_7.setImageResource(R.mipmap.choice);
        switch (position) {
            case 0:
                image_select_1.setImageResource(R.mipmap.selected);
                break;
            case 1:
                image_select_2.setImageResource(R.mipmap.selected);
                break;
            case 2:
                image_select_3.setImageResource(R.mipmap.selected);
                break;
            case 3:
                image_select_4.setImageResource(R.mipmap.selected);
                break;
            case 4:
                image_select_5.setImageResource(R.mipmap.selected);
                break;
            case 5:
                image_select_6.setImageResource(R.mipmap.selected);
                break;
            case 6:
                image_select_7.setImageResource(R.mipmap.selected);
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_group_set;
    }

    @Override
    public void initView(Bundle mBundle) {
        // The presenter is created and attached here, before any click can reach updateJoinstatus.
        mPresenter = new AddGroupSetPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("加群设置");
        ok.setText(getString(R.string.save));
        ok.setVisibility(View.VISIBLE);

        groupId = getIntent().getStringExtra("groupId");
        mImGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupId);
        if (mImGroupEntivity != null) {
            quest = mImGroupEntivity.getQuestion();
            result = mImGroupEntivity.getAnswer();
            // getJoinStatus must hold a decimal integer such as "3". type stays 0 when the record
            // is missing, so the 6 == type branch below calls getFee only when the record exists.
            type = Integer.parseInt(mImGroupEntivity.getJoinStatus());
        }
        // Seeds the marks from the stored status, then shows the panel for that status; statuses
        // 0, 1, 4 and 5 leave the panels as the layout defines them.
        setCheckFun(type);
        if (2 == type) {
            txt_qustion_3.setText(quest);
            linear_3.setVisibility(View.VISIBLE);
            linear_4.setVisibility(View.GONE);
            linear_7.setVisibility(View.GONE);
        } else if (3 == type) {
            txt_qustion_4.setText(quest);
            txt_resul_4.setText(result);
            linear_3.setVisibility(View.GONE);
            linear_4.setVisibility(View.VISIBLE);
            linear_7.setVisibility(View.GONE);
        } else if (6 == type) {
            fee = mImGroupEntivity.getFee();
            txt_fee_7.setText(fee);
            linear_3.setVisibility(View.GONE);
            linear_4.setVisibility(View.GONE);
            linear_7.setVisibility(View.VISIBLE);
        }
        // The fee row is offered only when the record's level is non-empty and not "0". Otherwise
        // the row and its fee panel are both hidden, even if status 6 just showed the panel.
        if (mImGroupEntivity != null && mImGroupEntivity.getLevel() != null && !TextUtils.isEmpty(mImGroupEntivity.getLevel()) && !"0".equals(mImGroupEntivity.getLevel())) {
            relative_7.setVisibility(View.VISIBLE);
        } else {
            relative_7.setVisibility(View.GONE);
            linear_7.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three detail rows launch with REQUESTION_CODE, so myType, set by setCheckFun before
        // each launch, decides which panel to refresh. A cancelled result leaves the fields
        // untouched.
        if (requestCode == REQUESTION_CODE && resultCode == RESULT_OK) {
            // Each extra overwrites its field even when the launched mode did not edit it; an
            // absent extra becomes null.
            quest = data.getStringExtra("quest");
            result = data.getStringExtra("result");
            fee = data.getStringExtra("fee");
            if (2 == myType) {
                txt_qustion_3.setText(quest);
                linear_3.setVisibility(View.VISIBLE);
                linear_4.setVisibility(View.GONE);
                linear_7.setVisibility(View.GONE);
            } else if (3 == myType) {
                txt_qustion_4.setText(quest);
                txt_resul_4.setText(result);
                linear_3.setVisibility(View.GONE);
                linear_4.setVisibility(View.VISIBLE);
                linear_7.setVisibility(View.GONE);
            } else if (6 == myType) {
                txt_fee_7.setText(fee);
                linear_3.setVisibility(View.GONE);
                linear_4.setVisibility(View.GONE);
                linear_7.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.ok, R.id.relative_1, R.id.relative_2, R.id.relative_3, R.id.relative_4, R.id.relative_5, R.id.relative_6, R.id.relative_7})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                // Only indexes 2, 3 and 6 need input; any other selection goes straight to
                // updateJoinstatus.
                if (2 == myType) {
                    if (quest == null || TextUtils.isEmpty(quest)) {
                        ToastUtils("请输入问题！");
                        return;
                    }
                } else if (3 == myType) {
                    if (quest == null || TextUtils.isEmpty(quest)) {
                        ToastUtils("请输入问题！");
                        return;
                    }
                    if (result == null || TextUtils.isEmpty(result)) {
                        ToastUtils("请输入问题的答案！");
                        return;
                    }
                } else if (6 == myType) {
                    // A fee that fails to parse, null included, leaves value at 0 and is rejected
                    // below. For example, "abc" and "-1" are refused and "0.5" passes.
                    double value = 0;
                    try {
                        value = Double.parseDouble(fee);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (fee == null || TextUtils.isEmpty(fee) || value <= 0) {
                        ToastUtils("请输入加群需要支付的费用！");
                        return;
                    }
                }

                updateJoinstatus();
                break;
            case R.id.relative_1:
                linear_3.setVisibility(View.GONE);
                linear_4.setVisibility(View.GONE);
                linear_7.setVisibility(View.GONE);
                setCheckFun(0);
                break;
            case R.id.relative_2:
                linear_3.setVisibility(View.GONE);
                linear_4.setVisibility(View.GONE);
                linear_7.setVisibility(View.GONE);
                setCheckFun(1);
                break;
            case R.id.relative_3:
                // setCheckFun runs before the launch so that myType is 2 when the result comes
                // back; linear_3 keeps its current visibility until then.
                setCheckFun(2);
                linear_4.setVisibility(View.GONE);
                linear_7.setVisibility(View.GONE);
                AddGroupSetQuestActivity.start(this, 0, REQUESTION_CODE, quest, result);
                break;
            case R.id.relative_4:
                setCheckFun(3);
                linear_3.setVisibility(View.GONE);
                linear_7.setVisibility(View.GONE);
                AddGroupSetQuestActivity.start(this, 1, REQUESTION_CODE, quest, result);
                break;
            case R.id.relative_5:
                linear_3.setVisibility(View.GONE);
                linear_4.setVisibility(View.GONE);
                linear_7.setVisibility(View.GONE);
                setCheckFun(4);
                break;
            case R.id.relative_6:
                linear_3.setVisibility(View.GONE);
                linear_4.setVisibility(View.GONE);
                linear_7.setVisibility(View.GONE);
                setCheckFun(5);
                break;
            case R.id.relative_7:
                setCheckFun(6);
                linear_3.setVisibility(View.GONE);
                linear_4.setVisibility(View.GONE);
                // Mode 2 receives only the current fee.
                AddGroupSetQuestActivity.start(this, 2, REQUESTION_CODE, fee);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the answer, group id, question, the selected index as a string (index 3 becomes "3"),
     * the current user id and the fee, with null replaced by empty strings. Every field is sent,
     * whichever rule is selected.
     */
    private void updateJoinstatus() {
        mPresenter.updateJoinStatus(result == null ? "" : result, groupId, quest == null ? "" : quest, myType + "", ChatUtils.getCurrentUserId(), fee == null ? "" : fee);
    }

    /**
     * Only the join status, taken from extra, and the question are written back to the local
     * record; the answer and fee are not stored locally. The screen closes even when there is no
     * local record.
     */
    @Override
    public void onSuccess(ValidateEntivity response, String extra) {
        ToastUtils("设置成功！");
        if (mImGroupEntivity != null) {
            mImGroupEntivity.setJoinStatus(extra);
            mImGroupEntivity.setQuestion(quest);
            mImGroupEntivity.save();
        }
        finishActivity();
    }

    /**
     * Failure only shows a toast; the selection and pending fields stay set, so the user can press
     * save again.
     */
    @Override
    public void onError(ApiException e) {
        ToastUtils("设置失败！");
    }

    /**
     * Request code shared by all three AddGroupSetQuestActivity launches.
     */
    private static final int REQUESTION_CODE = 10001;

    /**
     * Loading hooks of ValidateView, backed by the shared LoadingDialogManager instance.
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }
}
