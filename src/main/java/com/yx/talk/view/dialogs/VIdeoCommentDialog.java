/*
 * Defines a bottom-anchored comment-entry dialog that shows the current user's avatar beside a
 * text field. Pressing the keyboard's send action dismisses it and gives the text to
 * OnCommonListener. Which ids and names go with it depends on mType and the ListBean passed to
 * setDatas. setHint, setType and setDatas must be called before the matching step: hint before the
 * first show, type and data before send.
 */
package com.yx.talk.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.entry.VideoCommentEntivity;
import com.base.baselib.utils.GlideUtils;
import com.base.baselib.utils.ToolsUtils;
import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

public class VIdeoCommentDialog extends Dialog implements TextView.OnEditorActionListener {

    public void setOnCommonListener(OnCommonListener commonListener) {
        this.commonListener = commonListener;
    }

    private OnCommonListener commonListener;

    private NiceImageView userHead;

    private EditText editComment;
    // 显示文字
    private String mHint = "发布评论";
    /**
     * 0 sends a new top-level comment; any other value replies to listBean, which must then be
     * set.
     */
    private int mType = 0;
    private VideoCommentEntivity.ListBean listBean;

    /**
     * The hint is applied only in onCreate, so a change after the first show() does not appear
     * until a new instance is created.
     */
    public void setHint(String mHint) {
        this.mHint = mHint;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setDatas(VideoCommentEntivity.ListBean datas) {
        this.listBean = datas;
    }

    public VIdeoCommentDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Start as empty strings, so any branch that passes these on passes "".
     */
    private String replyUserId = "";
    private String replyUserName = "";
    private String replyCommonId = "";
    private String rRplayCommonId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ppw_comment_edit);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);

        userHead = (NiceImageView) findViewById(R.id.user_head);
        editComment = (EditText) findViewById(R.id.edit_comment);
        editComment.setHint(mHint);

        GlideUtils.loadHeadCircularImage(getContext(), ToolsUtils.getUser().getHeadUrl(), userHead);
        // Routes the field's editor actions to this class's own onEditorAction.
        editComment.setOnEditorActionListener(this::onEditorAction);
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // editComment exists only after onCreate, so call this after show().
        if (editComment != null) {
            //设置可获得焦点
            editComment.setFocusable(true);
            editComment.setFocusableInTouchMode(true);
            //请求获得焦点
            editComment.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) editComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editComment, 0);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true for every action, so non-send actions are consumed without effect.
        // Dismissing first does not clear the text, so the reads below still see what was typed.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            dismiss();

            if (mType != 0) {
                // Any level other than 1 treats listBean as a reply. It targets the replied-to
                // user (getReplyId/getReplyName), passes getCommonId as the parent id, and
                // forwards getCommonFlag. Numbers become strings through "" concatenation, for
                // example 42 becomes "42".
                if (listBean.getLevel() != 1) {
                    if (commonListener != null) {
                        // 回复被评论人
                        commonListener.onCommonListener(editComment.getText().toString(), "" + listBean.getReplyId(),
                                listBean.getReplyName(), replyCommonId, "" + listBean.getCommonId(),
                                "" + listBean.getCommonFlag());
                    }
                } else {

                    // Level 1 targets the entry's own author. getCommonId goes in the replyId
                    // slot, the parent slot is rRplayCommonId ("") and the flag is empty.
                    if (commonListener != null) {
                        commonListener.onCommonListener(editComment.getText().toString(), "" + listBean.getUserId(),
                                listBean.getUserName(), "" + listBean.getCommonId(), rRplayCommonId, "");
                    }
                }
            } else {
                // The top-level case passes only the typed text; every id, name and flag argument
                // is "".
                if (commonListener != null) {

                    commonListener.onCommonListener(editComment.getText().toString(), replyUserId,
                            replyUserName, replyCommonId, rRplayCommonId, "");
                }
            }
            // Clearing after the callback means the listener has already received the text, and a
            // later show of this instance starts empty.
            editComment.setText("");
        }
        return true;
    }

    public interface OnCommonListener {
        void onCommonListener(String commonContent, String targetId, String targetName, String replyId, String resplyFherId, String commonFlag);
    }
}
