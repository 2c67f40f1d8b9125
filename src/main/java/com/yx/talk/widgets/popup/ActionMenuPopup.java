/*
 * Pop-up menu of five text actions that inflates its own layout and turns taps into calls on a
 * single ActionMenuListener. onClick matches the tapped view's id, hands the listener both the
 * tapped view and one of the public button fields, and then closes the pop-up. The listener is
 * registered through setOnCommentPopupClickListener.
 */
package com.yx.talk.widgets.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class ActionMenuPopup extends BasePopupWindow implements View.OnClickListener{
    private ActionMenuListener mCommentPopListener;
    public TextView replyButton,copyButton,editButton,reportButton,cancelButton;

    /**
     * The constructor is protected, so instances come from this package or from subclasses.
     */
    protected ActionMenuPopup(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_action_menu_list);
    }

    /**
     * The pop-up closes only after a listener has been called. With no listener set, a tap on any
     * menu item leaves it open, and ids not listed here fall to default and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment_menu_reply:
                if (mCommentPopListener != null) {
                    mCommentPopListener.onReply(v, replyButton);
                    this.dismiss();
                }
                break;
            case R.id.tv_comment_menu_copy:
                if (mCommentPopListener != null) {
                    mCommentPopListener.onCopy(v, copyButton);
                    this.dismiss();
                }
                break;
            case R.id.tv_comment_menu_delete:
                if (mCommentPopListener != null) {
                    mCommentPopListener.onEdit(v, editButton);
                    this.dismiss();
                }
                break;
            case R.id.tv_comment_menu_report:
                if (mCommentPopListener != null) {
                    mCommentPopListener.onReport(v, reportButton);
                    this.dismiss();
                }
                break;
            case R.id.tv_comment_menu_cancel:
                if (mCommentPopListener != null) {
                    mCommentPopListener.onCancel(v, cancelButton);
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnCommentPopupClickListener(ActionMenuListener listener) {
        this.mCommentPopListener = listener;
    }

    /**
     * A callback for subviews of the dialog.
     */
    public interface ActionMenuListener {
        void onReply(View view, TextView btnView);
        void onReport(View view, TextView btnView);
        void onCancel(View view, TextView btnView);
        void onCopy(View view, TextView btnView);
        void onEdit(View view, TextView btnView);
    }
}
