/*
 * Bottom-anchored, full-width dialog with a text field and a send button. Tapping send trims the
 * text, passes it to the InputCallback, clears the field and dismisses the dialog.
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

/**
 * 键盘输入工具dialog
 */

public class InputDialog extends Dialog {
    private EditText inputView;
    private Button confirmButton;
    private InputCallback callback;

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    /**
     * 显示键盘
     */
    public void showKeyboard() {
        // inputView exists only after onCreate, so this must be called after the dialog is shown
        // to have any effect.
        if (inputView != null) {
            inputView.setFocusable(true);
            inputView.setFocusableInTouchMode(true);
            inputView.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) inputView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(inputView, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = this.getWindow();
        // Bottom gravity with match-parent width pins the dialog to the bottom edge at full screen
        // width, with its height following its content.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        inputView = findViewById(R.id.et_input_text);
        confirmButton = findViewById(R.id.btn_send);
        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String inputText = inputView.getText().toString().trim();
                // The trimmed text may be empty. The callback is invoked without a null check, so
                // setCallback must run before the button can be tapped.
                callback.onInput(inputText);
                // Cleared before dismissing, so a reused dialog opens with an empty field.
                inputView.setText("");
                dismiss();
            }
        });
    }

    public interface InputCallback {
        void onInput(String inputText);
    }
}
