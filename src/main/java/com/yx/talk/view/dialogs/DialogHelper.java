/*
 * Builds two centered dialogs on an Activity's window, each at least five sixths of the display
 * width and nine fourteenths of its height. The message dialog shows a notice's title, creation
 * time and body. It can only be closed through its own controls, which either open the group
 * notice list or mark the message as paid in the Sugar ORM store. The common dialog shows a cover
 * image, title, status label and description. Click handlers capture what they need in locals,
 * because the statics are cleared once building ends.
 */
package com.yx.talk.view.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ImageLoader;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.view.activitys.chat.group.GroupNoticeListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Static builders for two dialogs. The show methods hold context and listener in static fields while building.
 * The context must be an Activity, because the builders cast it.
 */
public class DialogHelper {
    /**
     * Holds the most recently built common dialog. Each new call replaces it, and its close
     * handler dismisses the dialog it was built with.
     */
    public static Dialog commonDialog;
    /**
     * Non-null only while a show method runs; the build methods read it, so they depend on being
     * called from those methods.
     */
    private static Context context;
    private static ImageClickListener imageListener;

    /**
     * Guards the notice tap so a second tap before dismissal cannot start the notice list twice;
     * it is reset on every build.
     */
    static boolean noticeOpened;

    private static Dialog buildMessageDialog(ImMessage message) {
        noticeOpened = false;
        final Dialog dialog = new Dialog(context, R.style.dialog_former);
        // Copied into a local because the static field is cleared as soon as showMessageDialog
        // returns, while the click handler runs later.
        final Context ctx = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_normal, null);
        final WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Multiplying before dividing keeps integer precision. For example, a 1080 by 2340 display
        // gives 1080*5/6 = 900 wide and 2340*9/14 = 21060/14, truncated to 1504, high.
        int width = display.getWidth() * 5 / 6;
        int height = display.getHeight() * 9 / 14;
        layout.setMinimumWidth(width);
        layout.setMinimumHeight(height);
        LinearLayout noticeLayout = (LinearLayout) layout.findViewById(R.id.dialog_notice);
        TextView titleV = (TextView) layout.findViewById(R.id.dialog_tips_title);
        TextView dtView = (TextView) layout.findViewById(R.id.dialog_tips_datetime);
        TextView cView = (TextView) layout.findViewById(R.id.dialog_tips_content);
        Button yesBtn = (Button) layout.findViewById(R.id.dialog_btn_yes);
        noticeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!noticeOpened) {
                    noticeOpened = true;
                    GroupNoticeListActivity.startActivity((Activity) ctx, message.getContent().getGroupId());
                    dialog.dismiss();
                }

            }
        });

        yesBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Reloads the stored row by id and marks it paid. If the lookup fails, the
                    // error is printed and ignored, and the passed-in message is still marked and
                    // saved below.
                    List<ImMessage> list = SugarRecord.findById(ImMessage.class, new String[]{message.getId() + ""});
                    if (list != null && list.size() > 0) {
                        ImMessage l = list.get(0);
                        l.setPayed(true);
                        l.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                message.setPayed(true);
                message.save();
                dialog.dismiss();

            }
        });

        // With no content, the three text views keep whatever text the layout gives them.
        if (message.getContent() != null) {
            titleV.setText(message.getContent().getTitle());
            // createTime must be a decimal string of epoch milliseconds; any other text makes
            // parseLong throw while the dialog is being built.
            dtView.setText(formatTime(Long.parseLong(message.getContent().getCreateTime())));
            cView.setText(message.getContent().getContent());
        }
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        // Applies centered gravity with zero offsets to the dialog window before the content is
        // set.
        dialog.onWindowAttributesChanged(lp);
        dialog.setContentView(layout);
        // Neither the back key nor an outside tap closes it, so only the yes button or the notice
        // tap can dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    private static Dialog buildCommonDialog(String commonCover, String title, String content, String status) {
        commonDialog = new Dialog(context, R.style.dialog_former);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_common_tips, null);
        final WindowManager windowManager = ((Activity) context).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int width = display.getWidth() * 5 / 6;
        int height = display.getHeight() * 9 / 14;
        layout.setMinimumWidth(width);
        layout.setMinimumHeight(height);
        final Dialog dialog = commonDialog;
        // Captured locally because showCommonDialog nulls the static listener right after
        // building, and the close icon's handler runs later.
        final ImageClickListener listener = imageListener;
        ((TextView) layout.findViewById(2131296578)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ImageView img = (ImageView) layout.findViewById(R.id.iv_head);
        ImageLoader.loadHeaderImage(context, commonCover, img);
        TextView tvTitle = (TextView) layout.findViewById(R.id.tv_common_title);
        tvTitle.setText(title);
        TextView tvStatus = (TextView) layout.findViewById(R.id.tv_status);
        // Status "1" and "2" both show the online label, and "5" shows the red-packet text. Null
        // or any other value leaves the layout's own text in place.
        if (status != null) {
            if ("1".equals(status)) {
                tvStatus.setText(R.string.str_online);
            } else if ("2".equals(status)) {
                tvStatus.setText(R.string.str_online);
            } else if ("5".equals(status)) {
                tvStatus.setText(R.string.send_a_red_package_zfb);
            }
        }
        TextView tvDesc = (TextView) layout.findViewById(R.id.tv_desc);
        tvDesc.setText(content);
        ImageView closeView = (ImageView) layout.findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onImageClick(closeView);
            }
        });
        Window dialogWindow = commonDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        commonDialog.onWindowAttributesChanged(lp);
        commonDialog.setContentView(layout);
        // The returned dialog is already visible; unlike the message dialog, it keeps the default
        // cancel behaviour.
        commonDialog.show();
        return commonDialog;
    }

    /**
     * Formats epoch milliseconds as year-month-day hour:minute in the default time zone and
     * locale. A new formatter is made on each call, so calls share no formatter state.
     */
    public static String formatTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(time));
    }

    public static Dialog showMessageDialog(Context context, ImMessage imMessage, ImageClickListener listener) {
        // Sets the static context and listener only while the dialog is built.
        DialogHelper.context = context;
        DialogHelper.imageListener = listener;
        Dialog dialog = DialogHelper.buildMessageDialog(imMessage);
        // Cleared even though the dialog stays open, so the static field does not keep the
        // Activity after the call.
        DialogHelper.context = null;
        DialogHelper.imageListener = null;
        return dialog;
    }

    public static Dialog showCommonDialog(Context context, String commonCover, String title, String content, String status, ImageClickListener listener) {
        // Uses the same set, build and clear sequence as showMessageDialog.
        DialogHelper.context = context;
        DialogHelper.imageListener = listener;
        Dialog dialog = DialogHelper.buildCommonDialog(commonCover, title, content, status);
        DialogHelper.context = null;
        DialogHelper.imageListener = null;
        return dialog;
    }

    /**
     * Receives the close ImageView when it is tapped in the common dialog.
     */
    public interface ImageClickListener {
        void onImageClick(ImageView view);
    }


}
