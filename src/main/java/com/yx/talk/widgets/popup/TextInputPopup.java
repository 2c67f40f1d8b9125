/*
 * Centred single-field input pop-up that returns the typed value, together with a caller-set key,
 * to one TextInputListener. Because the key comes back with the value, one listener can serve
 * several prompts by checking it. It slides in from the bottom and leaves with a slide-and-fade.
 */
package com.yx.talk.widgets.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class TextInputPopup extends BasePopupWindow implements View.OnClickListener {
    private TextInputListener listener;
    private Button cancelButton, confirmButton;
    private EditText inputField;
    private String defaultValue;
    private String key;

    public TextInputPopup(Context context) {
        super(context);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        inputField = (EditText) findViewById(R.id.input_field);
        setClipChildren(false);
        // The field gets focus and the keyboard automatically when the pop-up shows.
        setAutoShowInputMethod(inputField, true);
        setPopupGravity(Gravity.CENTER);
        bindClicks();
    }

    private void bindClicks() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public EditText getInputField(){
        return inputField;
    }

    /**
     * Prefills the field with the given text; confirm later reports whatever the field holds at
     * that moment.
     */
    public void setDefaultText(String text) {
        defaultValue = text;
        inputField.setText(text);
    }

    /**
     * The key is passed back unchanged on confirm and stays null until it is set.
     */
    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        // Returns null below API 11. Otherwise it returns a set that moves the content 250 px down
        // over 400 ms while fading it to 0.4 alpha over 375 ms, or an empty set when there is no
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
        return createPopupById(R.layout.dialog_input_text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Confirm sends whatever is typed, including an empty string, then clears the
                // field so the next showing starts blank. A listener must be set before the pop-up
                // is shown.
                listener.onConfirm(key, inputField.getText().toString());
                inputField.setText("");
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
    public interface TextInputListener {
        void onConfirm(String key, String value);
    }

    public void setOnDialogClickListener(TextInputListener listener) {
        this.listener = listener;
    }
}
