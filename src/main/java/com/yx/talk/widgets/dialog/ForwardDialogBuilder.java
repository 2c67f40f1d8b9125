/*
 * Builds a full-screen dialog for sending text to a named chat: a title naming the recipient, a
 * text input, a send button and a plus button. setup inflates the layout, creates the dialog and
 * wires every listener, so it must run before setCancelable or show. The send button gives the
 * typed text to the caller's listener through the button's tag, then closes the dialog. The plus
 * button opens a ChatPopupDialog, and when that popup reports a sent message this dialog closes
 * too. A tap on the root background also closes it.
 */
package com.yx.talk.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.KeyboardUtils;
import com.yx.talk.R;
import com.yx.talk.view.dialogs.ChatPopupDialog;

//输入框Dialog
public class ForwardDialogBuilder {
    private Context context;
    /**
     * Only setup assigns this, so setCancelable throws NullPointerException if setup has not run;
     * show catches that exception and prints it instead.
     */
    private Dialog dialog;

    public ForwardDialogBuilder(Context context) {
        this.context = context;
        WindowManager winManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        winManager.getDefaultDisplay();
    }

    public ForwardDialogBuilder setup(FragmentManager fragmentManager, String name, int chatType, boolean isSend, View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_forward, null);
        ConstraintLayout parent = view.findViewById(R.id.root);
        TextView title = view.findViewById(R.id.tv_title);
        EditText tvinput = view.findViewById(R.id.tv_input);
        TextView sendToBtn = view.findViewById(R.id.tv_send_to);
        ImageView plusIm = view.findViewById(R.id.iv_chat_more);
        Guideline guideline = view.findViewById(R.id.topGuideline);
        // A one-element array lets the delayed Runnable below write the value; it starts at 200
        // and becomes the guideline's Y plus 50dp once that Runnable runs.
        final int[] bottom = {200};
        // The same isSend flag also marks the plus-button popup as a group chat, so it chooses
        // group or direct wording in both places.
        if (isSend) {
            title.setText("发送到群组：" + name);
        } else {
            title.setText("发送给" + name);
        }

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        // The window fills the screen, so the root view catches taps outside the dialog content
        // and closes the dialog through its click listener.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        // Runs 300 ms after setup on the input's message queue, so the keyboard and focus are
        // requested after the dialog has had time to appear; the guideline's Y is only read at
        // that point.
        tvinput.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(context, tvinput);
                tvinput.requestFocus();
                bottom[0] = ((int) guideline.getY() + DensityUtils2.dpToPxSystem(50.0F));
            }
        }, 300);


        sendToBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the send button does nothing and the dialog stays open.
                if (listener != null) {
                    String text = tvinput.getText().toString();
                    // Empty input returns early, so no callback fires and the dialog stays open.
                    if (text == null || text.length() == 0) {
                        return;
                    }
                    // The text reaches the listener as the clicked view's tag, so the listener
                    // must read it with getTag on the view it receives.
                    sendToBtn.setTag(text);
                    listener.onClick(sendToBtn);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }
                }
            }
        });
        plusIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) plusIm.getLayoutParams();
                // Passes chatType and two dp sizes converted to pixels for the current screen
                // density.
                ChatPopupDialog chatPopupDialog = new ChatPopupDialog(context, chatType,
                        DensityUtils2.dpToPxSystem(90.0F), DensityUtils2.dpToPxSystem(45.0F), false);
                chatPopupDialog.setIsGroup(isSend);
                // When the popup reports a sent message, this dialog is closed as well, so both go
                // away together.
                chatPopupDialog.setMsgSendCallback(new ChatPopupDialog.MsgSendCallback() {
                    @Override
                    public void onMessageSent(String msgId) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.cancel();
                        }
                    }
                });
                chatPopupDialog.show(fragmentManager);
            }
        });

        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });

        return this;
    }

    public ForwardDialogBuilder setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public void show() {
        try {
            // Any exception from showing is printed and swallowed, so callers get no error and the
            // dialog stays hidden.
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
