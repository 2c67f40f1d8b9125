/*
 * Lets the user edit a group's description. initView creates and attaches the presenter and
 * prefills the edit box from the "brife" extra. A non-empty entry on ok is sent to the presenter
 * with the current user id and the group id. The presenter answers through the SimpleValidateView
 * callbacks: success shows a toast and closes the screen, an error shows its message, and the
 * loading callbacks show or dismiss a shared loading dialog.
 */
package com.yx.talk.view.activitys.chat.group.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.SimpleValidateView;
import com.yx.talk.presenter.GroupBriefEditPresenter;

public class GroupBrifeEditActivity extends BaseMvpActivity<GroupBriefEditPresenter> implements SimpleValidateView {
    @BindView(R.id.pre_vBack)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.editBrife)
    EditText editBrife;
    private String groupId;
    private String brife;

    @Override
    public int getContentViewId() {
        return R.layout.yx_activity_group_brief_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be attached here, before any ok click reaches setGroupBrife.
        mPresenter = new GroupBriefEditPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.yx_group_brief_infor));
        ok.setVisibility(View.VISIBLE);
        groupId = getIntent().getStringExtra("groupId");
        brife = getIntent().getStringExtra("brife");
        editBrife.setText(brife);
    }

    @Override
    @OnClick({R.id.pre_vBack, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_vBack:
                finishActivity();
                break;
            case R.id.ok:
                String string = editBrife.getText().toString();
                // Empty text shows a hint toast and sends nothing; text is not trimmed, so an
                // entry of only spaces is still sent.
                if (string != null && !string.equals("")) {
                    setGroupBrife(string);
                } else
                    ToastUtils(getResources().getString(R.string.yx_edit_bref_hint));

                break;
        }
    }

    private void setGroupBrife(String string) {
        mPresenter.updateGroupDescription(ChatUtils.getCurrentUserId(), groupId, string);
    }

    @Override
    public void onSuccess(ValidateEntivity entivity) {
        ToastUtils(getResources().getString(R.string.yx_group_brief_upload_success));
        // The screen closes only after the update is confirmed; on error it stays open with the
        // text intact for another try.
        finishActivity();
    }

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
}
