/*
 * Builds and shows app dialogs from several inflated layouts through a chained builder. A build
 * method (buildAlertView, the two edit builders, the two agreement builders or setCustomView) must
 * run first. It inflates a layout, points the shared view fields at its views and creates a new
 * Dialog. The setters then fill those views and record in the has flags which parts were supplied.
 * show reads the flags to decide final visibility, adding a default title and OK button when none
 * were given. Each build replaces the dialog and the fields it assigns, but leaves the flags and
 * any unassigned fields as they were.
 */
package com.base.baselib.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.R;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.ToastUtils2;
import org.greenrobot.eventbus.EventBus;

public class AlertDialogBuilder {
    private Context context;
    /**
     * Replaced by every build method; the setters, dismiss and show act on whichever dialog was
     * built last.
     */
    private Dialog dialog;
    private LinearLayout container;
    private TextView titleView;
    private TextView messageView;
    /**
     * Assigned only by the two edit builders; in other layouts it stays null or keeps a view from
     * an earlier build.
     */
    private TextView serviceMoneyView;

    private Button positiveButton;
    private Button negativeButton;
    private Button cancelButton;
    private ImageView lineImage;
    /**
     * Non-null after an edit build. While it is set, the positive button requires non-empty text
     * in this field before it closes the dialog.
     */
    private EditText passwordEdit;
    private Display display;
    /**
     * Set by the matching setters and read only in applyViewState. Nothing resets them, so they
     * carry over when one builder builds twice.
     */
    private boolean hasTitle = false;
    private boolean hasMessage = false;
    private boolean hasPositive = false;
    private boolean hasNegative = false;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }


    /**
     * Turns the recorded flags into final visibility, since the build methods hid these views
     * first. With neither a title nor a message, the default title string is shown. With no
     * buttons, a default OK button that only dismisses is shown. Any exception here, such as from
     * a view field the layout never assigned, is swallowed by show and skips the remaining rules.
     */
    private void applyViewState() {
        if (!hasTitle && !hasMessage) {
            titleView.setText(context.getResources().getString(R.string.title));
            titleView.setVisibility(View.VISIBLE);
        }

        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }

        // The message rule is isolated so that a failure here does not skip the button rules
        // below.
        try {
            if (hasMessage) {
                messageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        if (!hasPositive && !hasNegative) {
            positiveButton.setText(context.getResources().getString(R.string.ok));
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }

        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            lineImage.setVisibility(View.VISIBLE);
        }

        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
        }

        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a full-screen dialog from dlg_full_video around the caller's view. Index 0 makes the
     * custom view the first child, so later children such as the cancel view draw over it. The
     * shared view fields are not assigned, so the text setters do not reach this layout.
     */
    public AlertDialogBuilder setCustomView(View customView) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dlg_full_video, null);
        ConstraintLayout cl_container = contentView.findViewById(R.id.cl_container);
        View tvCancel = contentView.findViewById(R.id.tvCancel);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(contentView);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        cl_container.addView(customView, 0);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        return this;
    }

    /**
     * Inflates the standard alert layout and hides every optional part, leaving show to reveal
     * them. The content width is 80 percent of the display width: 1080 px gives (int) 864.0 = 864.
     * The height wraps the content.
     */
    public AlertDialogBuilder buildAlertView() {
        final View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog, null);
        container = (LinearLayout) view
                .findViewById(R.id.lLayout_bg);
        titleView = (TextView) view.findViewById(R.id.txt_title);
        titleView.setVisibility(View.GONE);

        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);

        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);

        positiveButton = (Button) view.findViewById((R.id.btn_pos));
        positiveButton.setVisibility(View.GONE);

        lineImage = (ImageView) view.findViewById(R.id.img_line);
        lineImage.setVisibility(View.GONE);



        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lParams);
        return this;
    }

    public AlertDialogBuilder setMessageGravity(int grad) {
        // Rebuilds the alert view first, discarding any dialog or text set earlier, so call this
        // before the other setters.
        buildAlertView();
        messageView.setGravity(grad);
        return this;
    }

    public void dismiss() {
        // Any exception, such as when no build method has run, is only printed.
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the two agreement builders assign cancelButton. An empty string selects the default
     * cancel text, and the listener runs before the dialog closes. No flag is recorded for this
     * button.
     */
    public AlertDialogBuilder setCancelButton(String text,
                                              final View.OnClickListener listener) {
        if ("".equals(text)) {
            cancelButton.setText(context.getResources()
                    .getString(R.string.cancel));
        } else {
            cancelButton.setText(text);
        }

        cancelButton.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        }));
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean state) {
        dialog.setCancelable(state);
        return this;
    }

    /**
     * The flag is set even when setting the text fails, so show still tries to reveal the message
     * view. An empty string selects the default message text.
     */
    public AlertDialogBuilder setMessage(String msg) {
        hasMessage = true;
        try {
            if ("".equals(msg)) {
                messageView.setText(context.getString(R.string.context_msg));
            } else {
                messageView.setText(msg);
            }
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Records the button for applyViewState. A click runs the caller's listener, which may be
     * null, then dismisses the dialog.
     */
    public AlertDialogBuilder setNegativeButton(String text,
                                                final View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText(context.getResources().getString(
                    R.string.cancel));
        } else {
            negativeButton.setText(text);
        }

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        return this;
    }

    public AlertDialogBuilder setDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
        return this;
    }

    /**
     * Works like the negative button, except that a password field, if one was built, is checked
     * when the button is clicked.
     */
    public AlertDialogBuilder setPositiveButton(String text,
                                                final View.OnClickListener listener) {
        hasPositive = true;

        if ("".equals(text)) {
            positiveButton.setText(context.getResources().getString(
                    R.string.ok));
        } else {
            positiveButton.setText(text);
        }

        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Empty input shows a toast and returns, which keeps the dialog open and skips the
                // listener. Otherwise the default EventBus receives "withDrawPwd:" plus the input
                // before the listener runs.
                if (passwordEdit != null) {
                    String password;
                    try {
                        password = passwordEdit.getText().toString();
                        if (password == null || password.length() <= 0) {
                            ToastUtils2.i( "请输入支付密码");
                            return;
                        }
                    } catch (Exception e) {
                        ToastUtils2.i( "请输入支付密码");
                        return;
                    }
                    EventBus.getDefault().post("withDrawPwd:" + password);
                }

                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });

        return this;
    }

    /**
     * An empty string keeps the current text; a null view is swallowed by the catch.
     */
    public AlertDialogBuilder setServiceMoneyText(String text) {
        try {
            if (!"".equals(text)) {
                serviceMoneyView.setText(text);
            }
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * An empty string selects the default title. The flag is set before the text, so it stays set
     * even if setText fails.
     */
    public AlertDialogBuilder setTitle(String title) {
        hasTitle = true;

        try {
            if ("".equals(title)) {
                titleView.setText(context.getResources().getString(
                        R.string.title));
            } else {
                titleView.setText(title);
            }
        } catch (Exception e) {
        }

        return this;
    }

    /**
     * Indents the first line of the layout's own message text by 28 dp.
     * LeadingMarginSpan.Standard(first, rest) is given rest 0 and spans only the first character,
     * so that text must be non-empty. Title, negative button and divider are not assigned here.
     */
    public AlertDialogBuilder buildSexAgreeSendDialog() {
        final View view = LayoutInflater.from(context).inflate(
                R.layout.view_sex_agree_send_alertdialog, null);
        container = (LinearLayout) view
                .findViewById(R.id.lLayout_bg);

        positiveButton = (Button) view.findViewById((R.id.btn_pos));

        cancelButton = (Button) view.findViewById((R.id.btn_cancel));
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        String html = messageView.getText().toString();
        SpannableString ss = new SpannableString(html);
        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(DensityUtils2.dpToPx(context, 28f), 0);
        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        messageView.setText(ss);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lParams);
        return this;
    }

    /**
     * Same agreement pattern without the message indent; only the positive and cancel buttons are
     * assigned.
     */
    public AlertDialogBuilder buildSexAgreeDialog() {
        final View view = LayoutInflater.from(context).inflate(
                R.layout.view_sex_agree_alertdialog, null);
        container = (LinearLayout) view
                .findViewById(R.id.lLayout_bg);

        positiveButton = (Button) view.findViewById((R.id.btn_pos));

        cancelButton = (Button) view.findViewById((R.id.btn_cancel));

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lParams);
        return this;
    }

    /**
     * The visibility rules run first, and the dialog still shows if they fail, because each step
     * is caught separately.
     */
    public void show() {
        try {
            applyViewState();
        } catch (Exception e) {
        }

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Amount-entry dialog: et_money becomes the field the positive button checks, and tv_money
     * serves as messageView. Service, rate, password, withdraw and money rows are hidden. The rate
     * label is fixed, since 0.9 + "%" yields "0.9%".
     */
    public AlertDialogBuilder buildEditDialog() {
        final View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog_edit, null);
        container = view
                .findViewById(R.id.lLayout_bg);

        titleView = (TextView) view.findViewById(R.id.txt_title);
        TextView tvCashWithdrawalRate = view.findViewById(R.id.tvCashWithdrawalRate);

        titleView.setVisibility(View.GONE);

        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);

        positiveButton = (Button) view.findViewById((R.id.btn_pos));
        positiveButton.setVisibility(View.GONE);

        lineImage = (ImageView) view.findViewById(R.id.img_line);
        lineImage.setVisibility(View.GONE);

        messageView = view.findViewById(R.id.tv_money);
        messageView.setVisibility(View.GONE);

        serviceMoneyView = view.findViewById(R.id.tv_serviceMoney);
        passwordEdit = (EditText) view.findViewById(R.id.et_money);
        passwordEdit.setVisibility(View.VISIBLE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);


        view.findViewById(R.id.ll_service).setVisibility(View.GONE);
        view.findViewById(R.id.ll_rate).setVisibility(View.GONE);
        view.findViewById(R.id.et_pwd).setVisibility(View.GONE);
        view.findViewById(R.id.tv_withdraw).setVisibility(View.GONE);
        view.findViewById(R.id.ll_money).setVisibility(View.GONE);
        tvCashWithdrawalRate.setText(0.9 + "%");


        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lParams);
        return this;
    }

    /**
     * Same edit layout, but et_pwd becomes the checked field. Its visibility and the rows are left
     * as the layout sets them.
     */
    public AlertDialogBuilder buildRateEditDialog() {
        final View view = LayoutInflater.from(context).inflate(
                R.layout.view_alertdialog_edit, null);
        container = view
                .findViewById(R.id.lLayout_bg);

        titleView = (TextView) view.findViewById(R.id.txt_title);
        TextView tvCashWithdrawalRate = view.findViewById(R.id.tvCashWithdrawalRate);
        titleView.setVisibility(View.GONE);

        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);

        positiveButton = (Button) view.findViewById((R.id.btn_pos));
        positiveButton.setVisibility(View.GONE);

        lineImage = (ImageView) view.findViewById(R.id.img_line);
        lineImage.setVisibility(View.GONE);

        messageView = view.findViewById(R.id.tv_money);
        messageView.setVisibility(View.GONE);

        serviceMoneyView = view.findViewById(R.id.tv_serviceMoney);
        passwordEdit = (EditText) view.findViewById(R.id.et_pwd);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        tvCashWithdrawalRate.setText(0.9 + "%");

        FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lParams);
        return this;
    }
}
