/*
 * Popup with one text field that edits a message tied to a caller-given index and returns both to
 * a listener on save. setText should run before the popup is shown, to store the index and prefill
 * the field. Save reports whatever index was last stored, which is 0 if setText never ran. Cancel
 * only dismisses. Save passes the index and the current text with no emptiness check, then
 * dismisses.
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

public class UpCallBlackPopup extends BasePopupWindow implements View.OnClickListener {

    private Button mCancelButton;
    private Button mCompeleteButton;
    private EditText mInputEdittext;
    private int index;
    private String txtHint;
    public UpCallBlackPopup(Context context) {
        super(context);

        mCancelButton = findViewById(R.id.btn_cancel);
        mCompeleteButton = findViewById(R.id.btn_Compelete);
        mInputEdittext = findViewById(R.id.ed_input);
        setClipChildren(false);
        setAutoShowInputMethod(mInputEdittext,true);
        bindEvent();
    }

    /**
     * 设置确认弹出标题框的内容
     * */
    public void setText(int index,String msg){
        this.txtHint =msg;
        // The index is echoed back unchanged in onSave, so the caller can match the result to this
        // call.
        this.index =index;
        mInputEdittext.setText(msg);
    }

    private void bindEvent(){
        mCancelButton.setOnClickListener(this::onClick);
        mCompeleteButton.setOnClickListener(this::onClick);
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.popup_up_call_black);
    }

    @Override
    public Animator onCreateShowAnimator() {
        return getDefaultSlideFromBottomAnimationSet();
    }

    @Override
    public Animator onCreateDismissAnimator() {
        AnimatorSet set = null;
        // Returns null below Honeycomb, and an empty set when there is no display view; otherwise
        // the view slides down 250 pixels over 400 ms while fading to 0.4 alpha over 375 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            set = new AnimatorSet();
            if(getDisplayAnimateView()!= null){
                set.playTogether(
                        ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0,250).setDuration(400),
                        ObjectAnimator.ofFloat(getDisplayAnimateView(), "alpha", 1.0f, .4f).setDuration(375));
            }

        }
        return set;
    }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_Compelete:
                // An empty field is still reported as an empty string. The field is not cleared,
                // so a popup shown again keeps its last text unless setText runs first.
                listener.onSave(index,mInputEdittext.getText().toString());
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnDialogClickListener {
        void onSave(int index,String msg);
    }

    private OnDialogClickListener listener;
    //直接使用该监听方法即可
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
