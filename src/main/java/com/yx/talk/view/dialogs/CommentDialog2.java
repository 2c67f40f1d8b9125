/*
 * Bottom-anchored, full-width input dialog for writing a comment or a reply. onCreate lays out the
 * window, applies the hint and loads the current user's avatar. When the keyboard's send action
 * fires, the dialog dismisses itself and passes the text and target ids to the CommonCallback.
 * Which ids go out depends on replyMode and, in reply mode, on the level of the comment given
 * through setComment, so the setters must run before the dialog is shown or sent.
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
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.widgets.view.NiceImageView;

/**
 * 评论评论dialog
 */

public class CommentDialog2 extends Dialog implements TextView.OnEditorActionListener {
        /**
         * Read only in onCreate, so setHint2 takes effect only if it is called before the dialog
         * is first shown.
         */
        private String hint = "发布评论";
    private EditText inputView;
    private NiceImageView avatarView;
    private CommonCallback listener;
    private int replyMode = 0;
    private String userId = "";
    private String userName = "";
    private String parentId = "";
    private String commonId = "";
    /**
     * Comment being replied to; it must be set before a send when replyMode is not 0, because its
     * getters are called without a null check.
     */
    private VideoCommentEntivity.ListBean comment;

    public CommentDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setComment(VideoCommentEntivity.ListBean comment) {
        this.comment = comment;
    }

    public void setHint2(String hint) {
        this.hint = hint;
    }

    public void setReplyMode(int replyMode) {
        this.replyMode = replyMode;
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // inputView is assigned in onCreate, so calling this before the dialog has been shown does
        // nothing.
        if (inputView != null) {
            inputView.setFocusable(true);
            inputView.setFocusableInTouchMode(true);
            inputView.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested first because the input method attaches to the focused view; flag
            // 0 passes no extra show options.
            inputManager.showSoftInput(inputView, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input2);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        avatarView = (NiceImageView) findViewById(R.id.iv_head);
        inputView = (EditText) findViewById(R.id.input_view);
        inputView.setHint(hint);
        ImageLoader.loadAvatar(getContext(), ChatUtils.getCurrentUser().getHeadUrl(), avatarView);

        // 发送评论
        inputView.setOnEditorActionListener(this::onEditorAction);
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            dismiss();
            // replyMode 0 posts a new top-level comment using this dialog's own id fields; any
            // other value replies to the stored comment.
            if (replyMode != 0) {
                // Under a nested comment (level not 1), the target is that comment's reply author
                // and its commonFlag is passed along. For a level-1 comment, its author is the
                // target and its commonId becomes the parent id.
                if (comment.getLevel() != 1) {
                    if (listener != null) {
                        listener.onCommonListener(inputView.getText().toString(), comment.getReplyId() + "", comment.getReplyName(), parentId, comment.getCommonId() + "", comment.getCommonFlag() + "");
                    }
                } else {
                    if (listener != null) {
                        listener.onCommonListener(inputView.getText().toString(), comment.getUserId() + "", comment.getUserName(), comment.getCommonId() + "", commonId, "");
                    }
                }
            } else {
                if (listener != null) {
                    listener.onCommonListener(inputView.getText().toString(), userId, userName, parentId, commonId, "");
                }
            }

            // Cleared only after the callback has read the text, so the next opening starts empty.
            inputView.setText("");
        }
        // Returns true for every action id, so the editor's default handling never runs, even for
        // actions other than send.
        return true;
    }

    public interface CommonCallback {
        void onCommonListener(String commentTxt, String userId, String userName, String parentId, String commonId, String commonFlag);
    }

    public void setOnCommonListener(CommonCallback listener) {
        this.listener = listener;
    }
}
