/*
 * Bottom pop-up for editing one text value tied to an item id. setEditData prefills the field and
 * records the id, confirm hands the id and the field's current text to a SaveListener, and cancel
 * just closes. Its show and dismiss animations match the other input pop-ups in this package.
 */
package com.yx.talk.widgets.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class EditPopup extends BasePopupWindow implements View.OnClickListener{
    private SaveListener listener;
    private Button cancelButton,confirmButton;
    private EditText inputField;
    private String currentText;
    private int itemId;

    public  EditPopup(Context context) {
        super(context);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        inputField = (EditText) findViewById(R.id.input_field);
        setClipChildren(false);
        setAutoShowInputMethod(inputField, true);
        bindClicks();
    }

    private void bindClicks() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Call this before showing so that confirm reports the right id; itemId stays 0 if it is never
     * set.
     */
    public void setEditData(int itemId, String text) {
        currentText = text;
        this.itemId = itemId;
        inputField.setText(text);
    }

    @Override
    public Animator onCreateDismissAnimator() {
        // Returns null below API 11. Otherwise it returns a set that slides the content 250 px
        // down over 400 ms and fades it to 0.4 alpha over 375 ms, or an empty set when there is no
        // display view.
        AnimatorSet set = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            set = new AnimatorSet();
            if (getDisplayAnimateView() != null) {
                set.playTogether(ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0f, 250f)
                                .setDuration(400),
                        ObjectAnimator.ofFloat(getDisplayAnimateView(), "alpha", 1.0f, 0.4f)
                                .setDuration(375));
            }
        }
        return set;
    }

    @Override
    public Animator onCreateShowAnimator() {
        return getDefaultSlideFromBottomAnimationSet();
    }



    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.input_dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The text is sent as it stands, including empty or unchanged text. The field is
                // not cleared, so it keeps its value until the next setEditData call overwrites
                // it.
                listener.onSave(itemId, inputField.getText().toString());
                this.dismiss();
                break;
            case R.id.btn_cancel:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * A callback for subviews of the dialog.
     */
    public interface SaveListener {
        void onSave(int itemId, String text);
    }

    public void setOnDialogClickListener(SaveListener listener) {
        this.listener = listener;
    }
}
