/*
 * Popup for editing an input text and a reply text, which can be prefilled through setMsg and are
 * handed to a registered listener on save. The constructor finds its views right after the base
 * constructor, relying on the layout from onCreateContentView, and wires both buttons to onClick.
 * Save is refused only when both fields are empty. Otherwise the listener gets the texts, the
 * fields are cleared and the popup dismisses. The listener must be set through
 * setOnDialogClickListener before save can be tapped.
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

import com.hjq.toast.ToastUtils;
import com.yx.talk.R;

import razerdp.basepopup.BasePopupWindow;

public class ReplyPopup extends BasePopupWindow implements View.OnClickListener {
   private Button mCancelButton;
   private Button mSaveButton;
   private EditText mInputEdittext,mReplyEdittext;
   private String inputMsg;

    public ReplyPopup(Context context) {
        super(context);
        mCancelButton = findViewById(R.id.btn_cancel);
        mSaveButton = findViewById(R.id.btn_Compelete);
        mInputEdittext = findViewById(R.id.ed_input);
        mReplyEdittext = findViewById(R.id.ed_reply);
        setClipChildren(false);
        setAutoShowInputMethod(mInputEdittext,true);
        bindEvent();
    }

    /**
     * 设置内容
     * */
    public void setMsg(String msg,String reply){
        // The original message is kept separately, so getMsg still returns it after the user edits
        // the field or a save clears it.
        inputMsg=msg;
        mInputEdittext.setText(msg);
        mReplyEdittext.setText(reply);
    }

    public String getMsg() {
        return inputMsg;
    }

    public EditText getInputEdittext() {
        return mInputEdittext;
    }

    private void bindEvent(){
        mCancelButton.setOnClickListener(this::onClick);
        mSaveButton.setOnClickListener(this::onClick);
 }

    @Override
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_Compelete:
                // One non-empty field is enough; an empty input with the reply "ok" still saves as
                // ("", "ok").
                if (mInputEdittext.getText().toString().equals("")&&mReplyEdittext.getText().toString().equals("")){
                    ToastUtils.show("内容不能为空");
                }else {
                    // Only the input text is lowercased, so "Hello" arrives as "hello" while the
                    // reply keeps its case.
                    listener.onSave(mInputEdittext.getText().toString().toLowerCase(),mReplyEdittext.getText().toString());
                    mInputEdittext.setText("");
                    mReplyEdittext.setText("");
                    dismiss();
                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.popup_reply);
    }

    @Override
    public Animator onCreateShowAnimator() {
        return getDefaultSlideFromBottomAnimationSet();
    }

    @Override
    public Animator onCreateDismissAnimator() {
        AnimatorSet set = null;
        // Returns null below Honeycomb, and an empty set when there is no display view; otherwise
        // the view slides down 250 pixels in 400 ms while fading to 0.4 alpha in 375 ms.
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

    public interface OnDialogClickListener {
        void onSave(String inputText, String replyText);
    }

    private OnDialogClickListener listener;
    //直接使用该监听方法即可
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
