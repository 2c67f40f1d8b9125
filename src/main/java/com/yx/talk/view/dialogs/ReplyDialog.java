/*
 * Shows a top dialog with two text fields: an input text and its reply text. setMsg stores the
 * values to prefill, and bindView copies them into the fields when the view is built. Save is
 * refused only when both fields are empty. Otherwise it passes the lower-cased input and the
 * unchanged reply to the listener, clears both fields and dismisses.
 */
package com.yx.talk.view.dialogs;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.base.baselib.base.BaseTopDialog;
import com.yx.talk.R;

import com.base.baselib.utils.ToastUtils2;

public class ReplyDialog extends BaseTopDialog implements View.OnClickListener {

    private Button mCancelButton;
    private Button mSaveButton;
    private EditText mInputEdittext;
    private EditText mReplyEdittext;
    private String inputMsg;
    private String replyMsg;

    private OnDialogClickListener listener;

    public ReplyDialog() {
    }

    /**
     * offsetY and scaleX are fields inherited from BaseTopDialog.
     */
    @SuppressLint("ValidFragment")
    public ReplyDialog(int offsetY) {
        this.offsetY = offsetY;
    }

    @SuppressLint("ValidFragment")
    public ReplyDialog(int offsetY, int scaleX) {
        this.offsetY = offsetY;
        this.scaleX = scaleX;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_reply;
    }

    @Override
    public void bindView(View v) {
        mCancelButton = v.findViewById(R.id.cancel_btn);
        mSaveButton = v.findViewById(R.id.save_btn);
        mInputEdittext = v.findViewById(R.id.input_edittext);
        mReplyEdittext = v.findViewById(R.id.reply_edittext);
        // Copies whatever setMsg stored earlier, so setMsg must run before the view is bound to
        // take effect.
        mInputEdittext.setText(inputMsg);
        mReplyEdittext.setText(replyMsg);
        bindEvent();
    }

    private void bindEvent() {
        mCancelButton.setOnClickListener(this);
        mSaveButton.setOnClickListener(this);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.save_btn:
                // Only rejected when both fields are empty; one filled field is enough, and
                // whitespace counts as content.
                if (mInputEdittext.getText().toString().equals("") && mReplyEdittext.getText().toString().equals("")) {
                    ToastUtils2.show("内容不能为空");
                } else {
                    // A listener must be set before save is tapped, since it is called without a
                    // null check.
                    listener.onSave(mInputEdittext.getText().toString().toLowerCase(), mReplyEdittext.getText().toString());
                    mInputEdittext.setText("");
                    mReplyEdittext.setText("");
                    dismiss();
                }
                break;
        }
    }

    public EditText getInputEdittext() {
        return mInputEdittext;
    }

    public interface OnDialogClickListener {
        void onSave(String inputText, String replyText);
    }

    /**
     * Returns the value given to setMsg, not what is currently typed in the field.
     */
    public String getMsg() {
        return inputMsg;
    }

    public void setMsg(String inputMsg, String replyMsg) {
        this.inputMsg = inputMsg;
        this.replyMsg = replyMsg;
    }
}
