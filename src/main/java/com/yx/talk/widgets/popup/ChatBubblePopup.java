/*
 * Shows a menu popup built from R.layout.popup_chat, with a background picked by the isRightBubble
 * flag at construction. setContent relabels, hides or shows menu items from the withdraw flag and
 * a message type. Each item click is routed to one method of the OnCommentPopupClickListener,
 * after which the popup dismisses itself. The item views are looked up in field initializers, so
 * they are ready before the constructor body runs.
 */
package com.yx.talk.widgets.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class ChatBubblePopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * Can stay null; with no listener, a click on any item does nothing and the popup stays open.
     */
    private OnCommentPopupClickListener mOnCommentPopupClickListener;
    /**
     * Java runs these field initializers after super(context) returns and before the constructor
     * body. The lookups therefore depend on the base constructor having already built the content
     * view from onCreateContentView.
     */
    public TextView add_contacts = (TextView) findViewById(R.id.add_contacts);
    public TextView create_group = (TextView) findViewById(R.id.create_group); //收藏
    public TextView search_group = (TextView) findViewById(R.id.search_group); //删除
    public TextView scan = (TextView) findViewById(R.id.scan);
    /**
     * Private, so only setContent can change it; it is hidden for message type 34.
     */
    private View moreV = findViewById(R.id.view_more);
    private ViewGroup itemV = findViewById(R.id.chat_popup_item);
    public TextView copyTv = findViewById(R.id.tv_copy);
    public View copyV = findViewById(R.id.view_copy);
    public TextView add_common = findViewById(R.id.add_common);
    public View addV = findViewById(R.id.view_add);

    /**
     * Registers this popup as the click handler of the six clickable items. moreV and addV get no
     * handler.
     */
    public ChatBubblePopup(Context context, boolean isRightBubble) {
        super(context);
        add_contacts.setOnClickListener(this);
        create_group.setOnClickListener(this);
        search_group.setOnClickListener(this);
        scan.setOnClickListener(this);
        copyTv.setOnClickListener(this);
        add_common.setOnClickListener(this);
        setKeepSize(true);
        setBlurBackgroundEnable(false);
        // Sets the background on the inner item container, not on the popup, so only the menu area
        // changes between the two drawables.
        if (isRightBubble) {
            itemV.setBackgroundResource(R.drawable.chatright);
        } else {
            itemV.setBackgroundResource(R.drawable.chatlift);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_chat);
    }

    public OnCommentPopupClickListener getOnCommentPopupClickListener() {
        return mOnCommentPopupClickListener;
    }

    public void setOnCommentPopupClickListener(OnCommentPopupClickListener onCommentPopupClickListener) {
        mOnCommentPopupClickListener = onCommentPopupClickListener;
    }

    /**
     * Nothing is reset between calls, so changes build up on the same instance. Once type 34 has
     * hidden scan, a later call with type 3 relabels it but does not show it again.
     */
    public void setContent(Context context, boolean withdraw, int msgType, boolean isInner, String content) {
        // The same item is labelled with the withdraws string or the delete string, but clicks on
        // it always go to onDeleteClick.
        if (withdraw){
            search_group.setText(context.getResources().getString(R.string.withdraws));
        }else {
            search_group.setText(context.getResources().getString(R.string.delete));
        }

        switch (msgType){
            case 16:
                // For type 16, isInner picks which of the two goto strings add_contacts shows.
                if (isInner) {
                    add_contacts.setText(context.getResources().getString(R.string.goto_mt));
                }else {
                    add_contacts.setText(context.getResources().getString(R.string.goto_tt));
                }
                break;
            case 3:
                scan.setText("保存");
                break;
            // For type 34, the scan item is swapped for the copy item, and the view_more view is
            // hidden along with it.
            case 34:
                scan.setVisibility(View.GONE);
                copyTv.setVisibility(View.VISIBLE);
                copyV.setVisibility(View.VISIBLE);
                moreV.setVisibility(View.GONE);
                copyTv.setText(context.getResources().getString(R.string.copy));
                // The add_common item and its view_add view are shown only when withdraw is also
                // true; otherwise they keep the visibility they already had.
                if (withdraw) {
                    add_common.setVisibility(View.VISIBLE);
                    addV.setVisibility(View.VISIBLE);
                }
                break;
        }

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.add_common:
                if (null != mOnCommentPopupClickListener) {
                    mOnCommentPopupClickListener.onCommonClick(v, add_common);
                    dismiss();
                }
                break;
            case R.id.add_contacts:
                if (null != mOnCommentPopupClickListener) {
                    mOnCommentPopupClickListener.onForwardClick(v, add_contacts);
                    dismiss();
                }
                break;
            case R.id.create_group:
                if (null != mOnCommentPopupClickListener) {
                    mOnCommentPopupClickListener.onCollectionClick(v, create_group);
                    dismiss();
                }
                break;
            case R.id.scan:
                if (null != mOnCommentPopupClickListener) {
                    mOnCommentPopupClickListener.onMoreClick(v, scan);
                    dismiss();
                }
                break;
            case R.id.search_group:
                if (null != mOnCommentPopupClickListener) {
                    mOnCommentPopupClickListener.onDeleteClick(v, search_group);
                    dismiss();
                }
                break;
            case R.id.tv_copy:
                if (null != mOnCommentPopupClickListener) {
                    mOnCommentPopupClickListener.onCopyClick(v, copyTv);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Callback names do not match the view ids they serve: add_contacts goes to onForwardClick,
     * create_group to onCollectionClick, scan to onMoreClick, search_group to onDeleteClick.
     */
    public interface OnCommentPopupClickListener {
        void onDeleteClick(View v, TextView tv);

        void onForwardClick(View v, TextView tv);

        void onMoreClick(View v, TextView tv);

        void onCollectionClick(View v, TextView tv);

        void onCommonClick(View v, TextView tv);

        void onCopyClick(View v, TextView tv);
    }
}
