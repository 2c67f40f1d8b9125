/*
 * Centred name-entry pop-up with no show or dismiss animation. Confirm trims the input and reports
 * it to a NameListener with a result code, and cancel just closes.
 */
package com.yx.talk.widgets.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.base.baselib.utils.ToastUtils2;

import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class NamePopup extends BasePopupWindow implements View.OnClickListener {
    private NameListener mCommentPopListener;
    private TextView cancelButton, confirmButton;
    private EditText nameInput;

    public NamePopup(Context context) {
        super(context);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        nameInput = (EditText) findViewById(R.id.input_name);
        setClipChildren(false);
        setAutoShowInputMethod(nameInput, true);
        setPopupGravity(Gravity.CENTER);
        bindClicks();
    }

    /**
     * Both animation hooks return null, so the pop-up appears and disappears without animation.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return null;
    }

    private void bindClicks() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.input_name_dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String name = nameInput.getText().toString().trim();
                // A name that is empty after trimming is reported with code 1, and the pop-up
                // stays open so the caller can react.
                if(name == null || "".equals(name)) {
                    if (mCommentPopListener != null) {
                        mCommentPopListener.onResult(1,name);
                    }
                } else {
                    // Trimmed names of 1 to 10 characters close the pop-up and are then reported
                    // with code 0; longer names only show a toast. For example, "  Alice  " trims
                    // to "Alice" (5 characters) and passes, while an 11-character name keeps the
                    // pop-up open.
                    if(name.length() > 10){
                        ToastUtils2.show("名称长度不能大于10");
                    }else {
                        this.dismiss();
                        if (mCommentPopListener != null) {
                            mCommentPopListener.onResult(0,name);
                        }
                    }
                }
                break;
            case R.id.tv_cancel:
                this.dismiss();
                break;
            default:
                break;
        }
    }
    public interface NameListener {
        void onResult(int resultCode, String result);
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    public void setOnCommentPopupClickListener(NameListener listener) {
        this.mCommentPopListener = listener;
    }
}
