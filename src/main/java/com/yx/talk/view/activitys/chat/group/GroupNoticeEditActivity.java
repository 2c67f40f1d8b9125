/*
 * Creates, edits or shows a group notice, depending on the "type" extra: 0 creates, 1 edits and 2
 * only shows. In modes 1 and 2, initView fills the title and body from a passed NoticeBean; in
 * mode 2 it also makes both fields unfocusable and hides the release button. Tapping release
 * checks that neither field is empty, then calls the presenter to create or update. Success shows
 * the server's info text and closes the screen, while failure shows a fixed message. The two
 * static startActivity helpers build the intent; the shorter one leaves type at its default of 0.
 */
package com.yx.talk.view.activitys.chat.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.NoticeBean;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupNoteView;
import com.yx.talk.presenter.GroupNoticePresenter;

public class GroupNoticeEditActivity extends BaseMvpActivity<GroupNoticePresenter> implements GroupNoteView {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.ok)
    TextView ok;

    @BindView(R.id.edit_title)
    EditText editTitle;
    @BindView(R.id.edit_content)
    EditText editContent;

    private int type=0; // 0创建1：编辑2：查看
    /**
     * Serializable extra; it is null when the screen is started through the two-argument
     * startActivity.
     */
    private NoticeBean  noticeBean;

    private String  groupId;
    @Override
    public int getContentViewId() {
        return  R.layout.activity_group_notice_edit;
    }


    /**
     * 创建群公告
     * @param title
     * @param content
     */
    private void createGroupNote(String title, String content) {
        String userId = ChatUtils.getCurrentUserId();
        mPresenter.createGroupNote(userId,groupId,title,content);
    }


    /**
     * 更新群公告
     * @param title
     * @param content
     */
    private void updateGroupNote(String title, String content,String noteId) {
        String userId = ChatUtils.getCurrentUserId();
        mPresenter.updateGroupNote(userId,groupId,noteId,title,content);
    }




    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before any click can reach createGroupNote or updateGroupNote.
        mPresenter = new GroupNoticePresenter();
        mPresenter.attachView(this);
        type =getIntent().getIntExtra("type",0);
        groupId = getIntent().getStringExtra("groupId");
        noticeBean = (NoticeBean) getIntent().getSerializableExtra("noticeBean");
        if(type==2){
            preTvTitle.setText(getResources().getString(R.string.check_notice));
        }else {
            preTvTitle.setText(getResources().getString(R.string.sent_notice));
        }
        ok.setText(getResources().getString(R.string.release));
        // Without a NoticeBean, modes 1 and 2 leave both fields empty and keep the release button
        // visible.
        if(1== type ||  2==type){
            if(null!=noticeBean){
                editTitle.setText(noticeBean.getTitle());
                editContent.setText(noticeBean.getContent());
                if(2==type) {
                    editTitle.setFocusable(false);
                    editContent.setFocusable(false);
                    ok.setVisibility(View.GONE);
                }else {
                    ok.setVisibility(View.VISIBLE);
                }
            }else {
                ok.setVisibility(View.VISIBLE);
            }
        }else {
            ok.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.pre_v_back, R.id.ok})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                String et_content = editContent.getText().toString();
                String et_title = editTitle.getText().toString();
                // Input is not trimmed, so a field holding only spaces passes this check.
                if(et_title==null || "".equals(et_title)){
                    ToastUtils(getResources().getString(R.string.notice_title_no_null));
                }else  if(et_content==null || "".equals(et_content)){
                    ToastUtils(getResources().getString(R.string.notice_content_no_null));
                }else {
                    // Mode 1 updates the notice whose id comes from noticeBean; any mode other
                    // than 0 or 1 reaches the error toast.
                    if(type==0){
                        //创建群公告
                        createGroupNote(et_content,et_title);
                    }else if(1==type){
                        //更新群公告
                        updateGroupNote(et_content,et_title,noticeBean.getId());
                    }else {
                        ToastUtils(getResources().getString(R.string.notice_nuknown_error));
                    }
                }
                break;
        }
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

    @Override
    public void onCreateGroupNoteSuccess(ValidateEntivity loginEntity) {
        ToastUtils(loginEntity.getInfo());
        finishActivity();
    }

    @Override
    public void onCreateGroupNoteError(ApiException e) {
        // Create and update failures both show the same creat_fail string; the exception's own
        // text is not shown.
        ToastUtils(getResources().getString(R.string.creat_fail));
    }

    @Override
    public void onUpdateGroupNoteSuccess(ValidateEntivity validateEntivity) {
        ToastUtils(validateEntivity.getInfo());
        finishActivity();
    }

    @Override
    public void onUpdateGroupNoteError(ApiException e) {
        ToastUtils(getResources().getString(R.string.creat_fail));
    }

    /**
     * Leaves out "type", so initView reads 0 and the screen opens in create mode.
     */
    public static void startActivity(Activity activity, String groupId) {
        Intent intent = new Intent(activity, GroupNoticeEditActivity.class);
        intent.putExtra("groupId",groupId);
        activity.startActivity(intent);
    }

    /**
     * With a notice, type 1 opens it for editing and type 2 for viewing only.
     */
    public static void startActivity(Activity activity, String groupId, int type, NoticeBean noticeBean) {
        Intent intent = new Intent(activity, GroupNoticeEditActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("type",type);
        intent.putExtra("noticeBean",noticeBean);
        activity.startActivity(intent);
    }


}
