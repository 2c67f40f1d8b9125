/*
 * Lets the user edit a friend's remark and phone and shows the labels the friend belongs to.
 * initView fills the edit boxes from the intent extras and builds the label text from the stored
 * label lists. The label row opens LableActivity for a result, and the commit button checks the
 * input and calls the presenter. The presenter answers through onSuccess or onError. onSuccess
 * writes the new remark and phone into the stored friend records, posts refresh events on EventBus
 * and closes the screen. remarkText and phone carry the submitted values from the commit click to
 * onSuccess.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.LableEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.EventMessage;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.NumericCipher;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.SimpleResultView;
import com.yx.talk.presenter.AlterRemarkPresenter;
import com.yx.talk.view.activitys.friend.LableActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlterRemarkActivity extends BaseMvpActivity<AlterRemarkPresenter>implements SimpleResultView {
    @BindView(R.id.leftBack)
    ImageView leftBack;

    @BindView(R.id.centerTitle)
    TextView centerTitle;

    @BindView(R.id.rightCommit)
    TextView rightCommit;

    @BindView(R.id.alterEdit)
    EditText alterEdit;
    @BindView(R.id.phoneEdit)
    EditText phoneEdit;
    @BindView(R.id.rel_layout)
    RelativeLayout relLayout;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * remark and mobile come from the intent. remarkText and phone hold the values captured on
     * commit, so onSuccess saves what was sent rather than what the boxes hold later.
     */
    private String remark;
    private String destid;
    private String mobile;
    private String remarkText;
    private String phone;
    /**
     * Request code passed to LableActivity and matched again in onActivityResult.
     */
    private static final int SET_TAG = 1000;
    /**
     * Comma-joined names of every label whose friend ids include destid. It starts empty and is
     * built once in initView.
     */
    private String lableNames = "";
    @Override
    public int getContentViewId() {
        return R.layout.activity_alter_remark;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached before any click can reach updateRemark.
        mPresenter = new AlterRemarkPresenter();
        mPresenter.attachView(this);
        centerTitle.setText("修改备注和分组");
        alterEdit.setHint(R.string.find_remark);
        destid = getIntent().getStringExtra("destid");
        remark = getIntent().getStringExtra("remark");
        mobile = getIntent().getStringExtra("phone");
        // A null or empty extra leaves the box empty, so its hint shows.
        if (remark != null && !"".equals(remark)) {
            alterEdit.setText(remark);
        }
        if (mobile != null && !"".equals(mobile)) {
            phoneEdit.setText(mobile);
        }

        // A failed lookup, including a missing friend record, is printed and skipped so the screen
        // still opens.
        try {
            ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(destid);
            remark =friendEntivity.getRemark();
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<LableEntivity> lableEntivities = LableEntivity.getAll(ChatUtils.getCurrentUserId());
        for (int i=0;i<lableEntivities.size();i++){
            // Each label stores its friends as a comma-separated id string. For example, friendIds
            // "3,7" with destid "7" appends that label's name plus a trailing comma.
            String [] ids = lableEntivities.get(i).getFriendIds().split(",");
            for (String id : ids){
                if (id.equals(destid)){
                    lableNames += lableEntivities.get(i).getLableName() + ",";
                }
            }
        }
        // For example, "Family,Work," becomes "Family,Work". An empty string is left unchanged.
        if (lableNames.length() > 0) {//去掉逗号
            if (lableNames.endsWith(",")) {
                lableNames = lableNames.substring(0, lableNames.length() - 1);
            }
        }
        tvTag.setText(lableNames);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the label screen replaces the label text, using its "info"
        // extra. A cancel keeps the text built in initView.
        if (resultCode == RESULT_OK) {
            if (requestCode == SET_TAG) {
                String tagName = data.getStringExtra("info");
                tvTag.setText(tagName);
            }
        }
    }

    @Override
    @OnClick({R.id.leftBack, R.id.rightCommit, R.id.rel_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftBack:
                finishActivity();
                break;
            case R.id.rel_layout://设置标签
                Bundle bundle = new Bundle();
                bundle.putString("destId", destid);
                startActivityForResult(LableActivity.class, SET_TAG,bundle);
                break;
            case R.id.rightCommit:
                remarkText = alterEdit.getText().toString().trim();
                phone = phoneEdit.getText().toString().trim();
                // The commit is refused only when both boxes are empty. A remark alone or a phone
                // alone may be submitted.
                if ((remarkText==null||"".equals(remarkText))&&(phone==null||"".equals(phone))){
                    ToastUtils(getResources().getString(R.string.clear_not_null));
                    return;
                }
                // The phone text must then pass ChatUtils.isValidPhone before any request is made.
                if (!ChatUtils.isValidPhone(phone)){
                    ToastUtils(getResources().getString(R.string.frienddetailactivity_not));
                    return;
                }
                // This refresh event is posted before the server answers, and only when the remark
                // is non-empty.
                if(!TextUtils.isEmpty(remarkText)){
                    EventBus.getDefault().post("need_to_refresh_user_list");
                }
                // The result arrives later in onSuccess or onError.
                updateRemark(destid, remarkText, phone);
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onSuccess(ValidateEntivity response) {
        ToastUtils(response.getInfo());
        // Both local copies of the friend are updated: the one found by numeric id through
        // ChatUtils and the one from ImFriendDao, each saved separately. In both, the phone is
        // stored through NumericCipher.decode with the argument "1".
        try {
            // Long.parseLong throws on a non-numeric destid. The catch then skips everything after
            // it, including finishActivity, so the screen stays open.
            ImFriendEntivity entivity = ChatUtils.findFriendById(Long.parseLong(destid));
            if (entivity != null) {
                entivity.setRemark(remarkText);
                entivity.setPhone(NumericCipher.decode(phone,"1"));
                entivity.save();
            }
            ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(destid);
            if (friendEntivity != null){
                friendEntivity.setRemark(remarkText);
                friendEntivity.setPhone(NumericCipher.decode(phone,"1"));
                SugarRecord.save(friendEntivity);
            }
            // entivity is posted only when the lookup above found the friend.
            if (entivity != null) {
                EventBus.getDefault().post(entivity);
            }
            // Listeners are notified in turn: first a 9001 EventMessage carrying destid, then the
            // string events that follow.
            EventBus.getDefault().post(new EventMessage(9001,destid,"1"));
            EventBus.getDefault().post("1001");
            EventBus.getDefault().post("need_to_refresh_user_list");
            EventBus.getDefault().post("setRemark");
            EventBus.getDefault().post("点赞");
            finishActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // Called through SimpleResultView to show the shared loading dialog; hideLoading dismisses
        // the same instance.
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    public void updateRemark(String destId, String remark, String phone) {
        // Adds the current user's id to the request. Empty remark or phone strings are passed
        // through unchanged.
        mPresenter.updateRemark(destId, ChatUtils.getCurrentUserId(), remark,phone);
    }
}
