/*
 * Bottom pop-up with two text fields. The first field gets the keyboard when the pop-up shows;
 * confirm hands both texts to a DualInputListener and clears them, and cancel just closes. It
 * slides in with the library's default bottom animation and leaves with its own slide-and-fade.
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

import com.base.baselib.utils.ToastUtils2;

import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class DualInputPopup extends BasePopupWindow implements View.OnClickListener {
    private DualInputListener listener;
    private Button cancelButton, confirmButton;
    private EditText firstInput, secondInput;

    public DualInputPopup(Context context) {
        super(context);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        firstInput = (EditText) findViewById(R.id.input_field);
        secondInput = (EditText) findViewById(R.id.second_input);
        setClipChildren(false);
        // The first field receives focus and the keyboard automatically when the pop-up shows.
        setAutoShowInputMethod(firstInput, true);
        bindClicks();
    }

    private void bindClicks() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public EditText getFirstInput(){
        return firstInput;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        // Below API 11 this returns null. Otherwise both animators run together, moving the
        // content 250 px down over 400 ms while fading alpha from 1.0 to 0.4 over 375 ms; if there
        // is no display view, the set is returned empty.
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
        return createPopupById(R.layout.dialog_dual_input);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Confirm is blocked only when both fields are empty, so one filled field is
                // enough; for example, "" and "abc" passes with an empty first value.
                if(firstInput.getText().toString().equals("") && secondInput.getText().toString().equals("")) {
                    ToastUtils2.show("内容不能为空");
                } else {
                    // The first text is lower-cased before it is passed and the second is passed
                    // as typed. Both fields are then cleared, so the next showing of this instance
                    // starts blank.
                    listener.onConfirm(firstInput.getText().toString().toLowerCase(), secondInput.getText().toString());
                    firstInput.setText("");
                    secondInput.setText("");
                    this.dismiss();
                }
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
    public interface DualInputListener {
        void onConfirm(String first, String second);
    }

    public void setOnDialogClickListener(DualInputListener listener) {
        this.listener = listener;
    }
}
