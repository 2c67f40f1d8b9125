/*
 * Confirm-or-cancel pop-up whose two buttons are wired in the constructor and report to one
 * TwoButtonListener. The listener is held in a public field that can also be set through
 * setOnCommentPopupClickListener.
 */
package com.yx.talk.widgets.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class TwoButtonPopup extends BasePopupWindow implements View.OnClickListener{
    public TwoButtonListener listener;
    public TextView cancelButton,confirmButton;

    public TwoButtonPopup(Context context) {
        super(context);
        confirmButton = (TextView) findViewById(R.id.btn_confirm_button);
        cancelButton = (TextView) findViewById(R.id.btn_cancel_button);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        setKeepSize(true);
        setBlurBackgroundEnable(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_comment);
    }

    @Override
    public void onClick(View v) {
        // The pop-up closes only after the listener runs. With no listener set, neither button
        // does anything, and the pop-up stays open until it is dismissed another way.
        switch (v.getId()) {
            case R.id.btn_confirm_button:
                if (listener != null) {
                    listener.onConfirm(v);
                    this.dismiss();
                }
                break;
            case R.id.btn_cancel_button:
                if (listener != null) {
                    listener.onCancel(v);
                    this.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the public listener field; assigning the field directly has the same effect.
     */
    public void setOnCommentPopupClickListener(TwoButtonListener listener) {
        this.listener = listener;
    }

    /**
     * A callback for subviews of the dialog.
     */
    public interface TwoButtonListener {
        void onConfirm(View view);
        void onCancel(View view);
    }

}
