/*
 * Defines a bottom-anchored, full-width dialog holding one text field and a send button. After
 * show() has run onCreate, showKeyboard can focus the field and raise the soft keyboard. Pressing
 * send gives the trimmed text to the DialogListenler set through setOnDialogClickListenler, then
 * clears the field and dismisses.
 */
package com.yx.talk.view.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.yx.talk.R;

public class CustomDialog extends Dialog {

    private EditText circleEt;
    private Button sendIv;
    private DialogListenler mDialogListenler;

    public CustomDialog(Context context, int defStyleAttr) {
        super(context, defStyleAttr);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_editview);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);

        circleEt = (EditText) findViewById(R.id.circleEt);
        sendIv = (Button) findViewById(R.id.sendIv);

        // Whitespace-only input is trimmed to "" and still delivered. The listener is read at
        // click time, so it must be set before the user can press send, or the call throws.
        sendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentStr = circleEt.getText().toString().trim();
                mDialogListenler.DialogClick(contentStr);
                // Clearing the field means the next time this same instance is shown it starts
                // empty.
                circleEt.setText("");
                dismiss();

            }
        });

    }


    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // circleEt is assigned only in onCreate, so before the first show() this method does
        // nothing. Calling it right after show() is the working order.
        if (circleEt != null) {
            //设置可获得焦点
            circleEt.setFocusable(true);
            circleEt.setFocusableInTouchMode(true);
            //请求获得焦点
            circleEt.requestFocus();
            //调用系统输入法
            InputMethodManager inputManager = (InputMethodManager) circleEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(circleEt, 0);
        }
    }


    /**
     * Replaces any earlier listener; only the most recent one receives the text.
     */
    public void setOnDialogClickListenler(DialogListenler mDialogListenler) {
        this.mDialogListenler = mDialogListenler;
    }

    public interface DialogListenler {

        void DialogClick(String contentStr);

    }
}
