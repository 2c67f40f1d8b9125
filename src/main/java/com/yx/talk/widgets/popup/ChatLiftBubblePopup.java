/*
 * Shows a menu popup from R.layout.lift_popup_chat with five items. setContent relabels items from
 * the withdraw flag and a message type. Each click is sent to the matching
 * OnCommentPopupClickListener method, then the popup dismisses itself. It has no separate copy
 * item and no choice of background.
 */
package com.yx.talk.widgets.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class ChatLiftBubblePopup extends BasePopupWindow implements View.OnClickListener {
    /**
     * May be null; clicks are then ignored and the popup is not dismissed.
     */
    private OnCommentPopupClickListener mOnCommentPopupClickListener;
    /**
     * Filled in after super(context) returns, which relies on the base constructor having already
     * built the content view.
     */
    public TextView add_contacts = (TextView) findViewById(R.id.add_contacts);
    public TextView create_group = (TextView) findViewById(R.id.create_group); //收藏
    public TextView search_group = (TextView) findViewById(R.id.search_group); //删除
    public TextView scan = (TextView) findViewById(R.id.scan);
    public TextView add_common = (TextView) findViewById(R.id.add_common);



    public ChatLiftBubblePopup(Context context) {
        super(context);
        add_contacts.setOnClickListener(this);
        create_group.setOnClickListener(this);
        search_group.setOnClickListener(this);
        scan.setOnClickListener(this);
        add_common.setOnClickListener(this);
        setKeepSize(true);
        setBlurBackgroundEnable(false);
    }

    public OnCommentPopupClickListener getOnCommentPopupClickListener() {
        return mOnCommentPopupClickListener;
    }

    public void setOnCommentPopupClickListener(OnCommentPopupClickListener onCommentPopupClickListener) {
        mOnCommentPopupClickListener = onCommentPopupClickListener;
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
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.lift_popup_chat);
    }

    /**
     * Labels are only ever set, never put back, so a reused instance keeps text from earlier
     * calls, e.g. scan stays labelled "保存" after a type 3 call.
     */
    public void setContent(Context context, boolean withdraw, int msgType, boolean isInner, String content) {
        if (withdraw){
            search_group.setText(context.getResources().getString(R.string.withdraws));
        }else {
            search_group.setText(context.getResources().getString(R.string.delete));
        }

        switch (msgType){
            case 16:
                if (isInner) {
                    add_contacts.setText(context.getResources().getString(R.string.goto_mt));
                }else {
                    add_contacts.setText(context.getResources().getString(R.string.goto_tt));
                }
                break;
            case 3:
                scan.setText("保存");
                break;
            // For type 34, the scan item only gets the copy label; a tap on it still goes to
            // onMoreClick.
            case 34:
                scan.setText(context.getResources().getString(R.string.copy));
                // add_common is made visible only when withdraw is true and is never hidden here.
                if (withdraw) {
                    add_common.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * Same shape as ChatBubblePopup's listener but without onCopyClick. It is a separate type, so
     * one implementation cannot serve both popups unless it implements both interfaces.
     */
    public interface OnCommentPopupClickListener {
        void onDeleteClick(View v, TextView tv);

        void onForwardClick(View v, TextView tv);

        void onMoreClick(View v, TextView tv);

        void onCollectionClick(View v, TextView tv);

        void onCommonClick(View v, TextView tv);
    }
}
