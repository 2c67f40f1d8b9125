/*
 * Builds and shows a full-screen quick-message dialog addressed to a user or a group.
 * quickMsgBuilder inflates the layout, creates the Dialog and wires three handlers: send, more and
 * background tap. It must run before setCancelable, setOnDismissListener, show or dismiss, since
 * they all use the dialog field it assigns. Send hands the typed text to the caller's listener
 * through the send view's tag and then cancels the dialog. The more button opens a ChatPopupDialog
 * whose sent callback also cancels this dialog.
 */
package com.yx.talk.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.app.FragmentManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.utils.KeyboardUtils;
import com.base.baselib.utils.DensityUtils2;
import com.yx.talk.R;
import com.yx.talk.view.dialogs.ChatPopupDialog;

public class QuickMsgDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_neg;
    private Button btn_pos;
    private ImageView img_line;
    private TextView tv_serviceMoney;
    private LinearLayout llRules;
    private EditText et_pwd;
    private TextView registration_protocol;
    private TextView registration_protocol2;
    private Display display;

    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    /**
     * Only caches the default Display; the Dialog itself does not exist until quickMsgBuilder
     * runs.
     */
    public QuickMsgDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Calling this before quickMsgBuilder throws a NullPointerException because dialog is still
     * null.
     */
    public QuickMsgDialog setCancelable(boolean cancel){
        dialog.setCancelable(cancel);
        return this;
    }

    public QuickMsgDialog setOnDismissListener(DialogInterface.OnDismissListener listener){
        dialog.setOnDismissListener(listener);
        return this;
    }

    /**
     * Returns this for chaining. clickListener receives the send TextView with the message text
     * set as its tag, and empty input is ignored. destId and isGroup are also passed on to the
     * popup opened by the more button.
     */
    public QuickMsgDialog quickMsgBuilder(FragmentManager fragmentManager,String destName, final int destId, final boolean isGroup, final View.OnClickListener clickListener){
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_quick_msg, null);
        ConstraintLayout container = view.findViewById(R.id.ctl_container);
        TextView tvSendTo = view.findViewById(R.id.tv_sendTO);
        final EditText et_text = view.findViewById(R.id.et_text);
        TextView tv_send = view.findViewById(R.id.tv_send);
        ImageView iv_more = view.findViewById(R.id.iv_more);
        Guideline gline = view.findViewById(R.id.gline);
        // A one-element array lets the delayed Runnable assign the value despite capture rules for
        // effectively final locals.
        final int[] offsetY = {200};

        // The label prefix differs for groups ("send to group:") and single users ("send to").
        if(isGroup){
            tvSendTo.setText("发送到群组："+destName);
        }else{
            tvSendTo.setText("发送给"+destName);
        }

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // Full-screen size lets the container cover the whole window, so its tap handler below can
        // close the dialog.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // The 300 ms delay lets the window attach and lay out first; before layout, gline.getY()
        // would still return 0.
        et_text.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showKeyboard(context,et_text);
                et_text.requestFocus();
                // For example, a guideline at y=600 px plus 50 dp at density 3 (150 px) gives 750.
                offsetY[0] = ((int) gline.getY() + DensityUtils2.dpToPx(50));
            }
        },300);

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    String msg = et_text.getText().toString();
                    // toString never returns null here, so the check that matters is length: an
                    // empty field sends nothing and leaves the dialog open.
                    if(msg!=null&&msg.length()!=0){
                        // An OnClickListener only receives a View, so the text travels to the
                        // caller as the view's tag.
                        tv_send.setTag(msg);
                        clickListener.onClick(tv_send);
                        if(dialog!=null&&dialog.isShowing()){
                            dialog.cancel();
                        }

                    }
                }
            }
        });

        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_more.getLayoutParams();
                // This local named dialog shadows the field, which is why the callback below needs
                // QuickMsgDialog.this.dialog.
                ChatPopupDialog dialog = new ChatPopupDialog(context,destId, DensityUtils2.dp2px(90), DensityUtils2.dp2px(45),false);
                dialog.setIsGroup(isGroup);
                dialog.setMsgSendCallback(new ChatPopupDialog.MsgSendCallback() {
                    @Override
                    public void onMessageSent(String message) {
                        if(QuickMsgDialog.this.dialog!=null&&QuickMsgDialog.this.dialog.isShowing()){
                            QuickMsgDialog.this.dialog.cancel();
                        }
                    }
                });
                // The popup is shown through the FragmentManager given to the builder, over this
                // still-open dialog.
                dialog.show(fragmentManager);
            }
        });

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel notifies any cancel listener and then dismisses, so the dismiss listener
                // still fires.
                if(dialog!=null&&dialog.isShowing()){
                    dialog.cancel();
                }
            }
        });


        return this;
    }

    public void show() {
        // Any exception, including a NullPointerException when quickMsgBuilder was never called,
        // is only printed, so the dialog just does not appear.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        // Unlike cancel, dismiss fires only the dismiss listener, not a cancel listener.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
