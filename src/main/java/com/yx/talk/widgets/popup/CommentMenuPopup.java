/*
 * Context menu for a chat message. The constructor looks up six buttons plus divider views in the
 * inflated layout, wires the buttons to this class, and picks one of two backgrounds. updateMenu
 * then relabels, shows or hides items for a given message, and onClick routes taps to one
 * CommentMenuListener before closing the pop-up. The expected order is: construct, call
 * updateMenu, register a listener, then show.
 */
package com.yx.talk.widgets.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class CommentMenuPopup extends BasePopupWindow implements View.OnClickListener{
    private CommentMenuListener mCommentPopListener;
    public TextView replyButton,copyButton, deleteButton, reportButton,cancelButton,collectButton;
    public View extraView, dividerView;
    private ViewGroup backgroundContainer;
    private View bottomLine;

    /**
     * Views are looked up right after super(context), which builds the content from
     * onCreateContentView. Every id used here must exist in that layout, otherwise the
     * setOnClickListener calls below fail on a null view.
     */
    public  CommentMenuPopup(Context context, boolean isWhite) {
        super(context);

        replyButton = (TextView) findViewById(R.id.tv_comment_menu_reply);
        copyButton = (TextView) findViewById(R.id.tv_comment_menu_copy);
        deleteButton = (TextView) findViewById(R.id.tv_comment_menu_delete);
        reportButton = (TextView) findViewById(R.id.tv_comment_menu_report);
        collectButton = (TextView) findViewById(R.id.tv_comment_menu_collect);
        dividerView = findViewById(R.id.extra_divider);
        bottomLine = findViewById(R.id.divider_line);

        backgroundContainer = (ViewGroup) findViewById(R.id.content);

        cancelButton = (TextView) findViewById(R.id.tv_comment_menu_cancel);
        extraView = findViewById(R.id.extra_view);

        replyButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        setKeepSize(true);
        setBlurBackgroundEnable(false);

        // isWhite true selects the _1 background drawable and false selects the plain one; nothing
        // else in the menu depends on it.
        if(isWhite) {
            backgroundContainer.setBackgroundResource(R.drawable.ic_popupwindow_dialog_bg_1);
        }else{
            backgroundContainer.setBackgroundResource(R.drawable.ic_popupwindow_dialog_bg);
        }
    }

    /**
     * The delete label depends only on isMine; everything else depends on msgType. Visibility and
     * label changes are applied but never reset, so reusing one instance for several messages
     * keeps items hidden or relabelled by an earlier call.
     */
    public void updateMenu(Context context, boolean isMine, boolean isVIP, int msgType, boolean isStarred, String text) {
        if(isMine){
            deleteButton.setText(context.getResources().getString(R.string.clean_message));
        }else{
            deleteButton.setText(context.getResources().getString(R.string.msg_his_menu_hide));
        }
        //按消息类型编号调整菜单项
        switch (msgType) {
            // Type 3 relabels the report item as a save action, and types 4 and 30 hide it. Type
            // 16 shows the cancel-stored text when isStarred is true and the store text otherwise.
            // Any type not listed keeps the layout defaults apart from the delete label.
            case 3:
                reportButton.setText("保存");
                break;
            case 4:
            case 30:
                reportButton.setVisibility(View.GONE);
                break;
            case 16:
                if (isStarred) {
                    replyButton.setText(context.getResources().getString(R.string.chat_cancel_stored));
                } else {
                    replyButton.setText(context.getResources().getString(R.string.comment_store));
                }
                break;
            // Type 34 swaps the report item for the collect item and its divider, and drops the
            // bottom line. Cancel and the extra view are made visible only when isMine and isVIP
            // both hold; for example, isMine true with isVIP false leaves them as the layout has
            // them.
            case 34:
                reportButton.setVisibility(View.GONE);
                collectButton.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.GONE);
                collectButton.setText(context.getResources().getString(R.string.msg_his_menu_del));
                if(isMine && isVIP){
                    cancelButton.setVisibility(View.VISIBLE);
                    extraView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_comment_menu_list);
    }

    /**
     * Each listed id calls one listener method with the tapped view and a button field, then
     * closes the pop-up. With no listener set, the tap does nothing and the menu stays open.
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
                    mCommentPopListener.onEdit(v, copyButton);
                    this.dismiss();
                }
                break;
            case R.id.tv_comment_menu_delete:
                if (mCommentPopListener != null) {
                    mCommentPopListener.onCopy(v, deleteButton);
                    this.dismiss();
                }
                break;
            case R.id.tv_comment_menu_report:
                if (mCommentPopListener != null) {
                    mCommentPopListener.onDelete(v, reportButton);
                    this.dismiss();
                }
                break;
            case R.id.tv_comment_menu_collect:
                if (mCommentPopListener != null) {
                    mCommentPopListener.onCollect(v, collectButton);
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
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnCommentPopupClickListener(CommentMenuListener listener) {
        this.mCommentPopListener = listener;
    }

    /**
     * A callback for subviews of the dialog.
     */
    public interface CommentMenuListener {
        void onReply(View view, TextView btnView);
        void onDelete(View view, TextView btnView);
        void onCancel(View view, TextView btnView);
        void onEdit(View view, TextView btnView);
        void onCopy(View view, TextView btnView);
        void onCollect(View view, TextView btnView);
    }
}
