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
        cancelButton = (TextView) C(R.id.tv_cancel);
        confirmButton = (TextView) C(R.id.tv_confirm);
        nameInput = (EditText) C(R.id.input_name);
        l0(false);
        f0(nameInput, true);
        A0(Gravity.CENTER);
        bindClicks();
    }

    @Override
    protected Animation P() {
        return null;
    }

    @Override
    protected Animation R() {
        return null;
    }

    private void bindClicks() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public View a() {
        return w(R.layout.input_name_dialog);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                String name = nameInput.getText().toString().trim();
                if(name == null || "".equals(name)) {
                    if (mCommentPopListener != null) {
                        mCommentPopListener.onResult(1,name);
                    }
                } else {
                    if(name.length() > 10){
                        ToastUtils2.show("名称长度不能大于10");
                    }else {
                        this.y();
                        if (mCommentPopListener != null) {
                            mCommentPopListener.onResult(0,name);
                        }
                    }
                }
                break;
            case R.id.tv_cancel:
                this.y();
                break;
            default:
                break;
        }
    }
    public interface NameListener {
        void onResult(int resultCode, String result);
    }

    public void setOnCommentPopupClickListener(NameListener listener) {
        this.mCommentPopListener = listener;
    }
}
