/*
 * Top dialog with one text field and two buttons. Both buttons pass the current text to the
 * listener, then clear the field and dismiss. The field text and button captions come from
 * setText, setCancelButton and setCompeleteButton. They are applied in bindView, so they must be
 * set before the dialog is shown. A listener must be set before any button is pressed, because
 * onClick calls it without a null check.
 */
package com.yx.talk.view.dialogs;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.base.baselib.base.BaseTopDialog;
import com.yx.talk.R;

public class CommonDialog extends BaseTopDialog implements View.OnClickListener {

    private Button mCancelButton;
    private Button mCompeleteButton;

    private OnDialogClickListener listener;

    private EditText mInputEdittext;

    private String txtCancel;
    private String txtCompelete;
    private String txtHint;

    public interface OnDialogClickListener {
        void onCancel(String txt);

        void onComplete(String txt);
    }

    @SuppressLint("ValidFragment")
    public CommonDialog(int offsetY, int scaleX) {
        this.offsetY = offsetY;
        this.scaleX = scaleX;
    }

    public CommonDialog() {

    }

    @SuppressLint("ValidFragment")
    public CommonDialog(int offsetY) {
        this.offsetY = offsetY;
    }


    private void bindEvent() {
        mCancelButton.setOnClickListener(this);
        mCompeleteButton.setOnClickListener(this);
    }

    @Override
    public void bindView(View v) {
        mCancelButton = (Button) v.findViewById(R.id.btnCancel);
        mCompeleteButton = (Button) v.findViewById(R.id.btnComplete);
        mInputEdittext = (EditText) v.findViewById(R.id.input_edittext);
        bindEvent();
        // The field starts with the preset text, or is empty if setText was never called.
        mInputEdittext.setText(txtHint);
        mCompeleteButton.setText(txtCompelete);
        mCancelButton.setText(txtCancel);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_demo_popup;
    }

    public EditText getInputEdittext() {
        return mInputEdittext;
    }


    @Override
    public void onClick(View view) {
        // Each button reads the text before clearing it, so the listener gets what was typed. The
        // dialog then dismisses itself.
        switch (view.getId()) {
            case R.id.btnCancel:

                listener.onCancel(mInputEdittext.getText().toString());
                mInputEdittext.setText("");
                this.dismiss();
                break;
            case R.id.btnComplete:
                listener.onComplete(mInputEdittext.getText().toString());
                mInputEdittext.setText("");
                this.dismiss();
                break;
        }
    }

    public void setText(String txtHint) {
        this.txtHint = txtHint;
    }

    /**
     * Returns the preset text given to setText, not what is typed in the field; getInputEdittext
     * gives the field itself.
     */
    public String getText() {
        return txtHint;
    }

    public void setCancelButton(String txtCancel) {
        this.txtCancel = txtCancel;

    }

    public void setCompeleteButton(String txtCompelete) {
        this.txtCompelete = txtCompelete;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
