/*
 * Static helpers that build and show two centred Dialogs sized from the Activity's display: a
 * red-packet card and a group-notice card. Each public init method stores the context and callback
 * in static fields, then the private builder reads them and clears them once the dialog is shown.
 * Callbacks that fire later use values captured in locals. The red-packet dialog is also kept in
 * the static dlg until it is dismissed. The notice dialog marks its ImMessage as payed when closed
 * and opens the group notice list from its more link.
 */
package com.yx.talk.view.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.GlideUtils;
import com.yx.talk.R;
import com.yx.talk.view.activitys.chat.group.GroupNoticeListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyAlertDialogManages {
    private static Context mContext;
    private static OnAlertSelectId mOnAlertSelectId;
    private static OnAlertOkSelectId mOnAlertOkSelectId;
    private static OnAlertOkImage mOnAlertOkImage;
    TextView textDetails;
    /**
     * Guards the more link so repeated taps start GroupNoticeListActivity at most once per notice
     * dialog; ShowNoticed resets it to false.
     */
    static boolean isgo;

    private MyAlertDialogManages() {

    }


    /**
     * The context must be an Activity, because the builder casts it to read the display size. The
     * callback receives the open ImageView when it is tapped.
     */
    public static Dialog initShowRedPacket(Context context, String photo, String nickname, String content, String sampatype, OnAlertOkImage mOnAlertOkImage) {
        mContext = context;
        MyAlertDialogManages.mOnAlertOkImage = mOnAlertOkImage;
        return ShowRedPacket(photo, nickname, content, sampatype);
    }

    /**
     * Holds the most recently shown red-packet dialog while it is on screen, and is null after
     * that dialog is dismissed.
     */
    public static Dialog dlg;

    /**
     * 显示领取红包对话框
     *
     * @return
     */
    private static Dialog ShowRedPacket(String phone, String nickname, String content, String sampatype) {
        final Dialog redDlg = new Dialog(mContext, R.style.MMThem_DataSheet);
        dlg = redDlg;
        // The callback is copied to a local before the static field is cleared at the end of this
        // method. Without the copy, a later tap on red_open would read null.
        final OnAlertOkImage okImage = mOnAlertOkImage;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_red_packet_kai, null);
        // Minimum size is 5/6 of the display width and 9/14 of its height, multiplied before
        // dividing so integer division loses less. For example, 1080x1920 gives 5*1080/6 = 900 and
        // 9*1920/14 = 1234.
        final int cFullFillWidth = 5 * ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 6;
        final int cFullFillheight = 9 * ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight() / 14;
        layout.setMinimumWidth(cFullFillWidth);
        layout.setMinimumHeight(cFullFillheight);
        TextView clean = (TextView) layout.findViewById(R.id.clean);
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redDlg.dismiss();
            }
        });
        ImageView user_head = (ImageView) layout.findViewById(R.id.user_head);
        GlideUtils.loadCircleImage(mContext, phone, user_head);
        TextView user_name = (TextView) layout.findViewById(R.id.user_name);
        user_name.setText(nickname);
        TextView red_type = (TextView) layout.findViewById(R.id.red_type);
        // Only the values "1", "2" and "5" change the label. Null or any other value leaves the
        // text from dialog_red_packet_kai.
        if (sampatype != null) {
            if ("1".equals(sampatype)) {
                red_type.setText(R.string.send_a_red_package);
            } else if ("2".equals(sampatype)) {
                red_type.setText(R.string.send_a_red_package);
            } else if ("5".equals(sampatype)) {
                red_type.setText(R.string.send_a_red_package_zfb);
            }
        }

        TextView red_beizhu = (TextView) layout.findViewById(R.id.red_beizhu);
        red_beizhu.setText(content);

        final ImageView red_open = (ImageView) layout.findViewById(R.id.red_open);
        red_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okImage.onOkImageClick(red_open);
            }
        });

        android.view.WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        dlg.onWindowAttributesChanged(lp);
        dlg.setContentView(layout);
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clears dlg only if it still refers to this dialog, so dismissing an older dialog
                // does not drop a newer one that replaced it.
                if (dlg == redDlg) {
                    dlg = null;
                }
            }
        });
        dlg.show();
        // Clearing the statics means they no longer reference the Activity or the callback after
        // show(); the listeners above rely only on captured locals.
        mContext = null;
        mOnAlertOkImage = null;
        return redDlg;
    }

    public interface OnAlertSelectId {

        public void onClick(int id);
    }

    public interface OnAlertOkSelectId {
        public void onOkClick(int id, String str);
    }

    public interface OnAlertOkImage {
        public void onOkImageClick(ImageView dlg);
    }


    public static Dialog initShowNoticed(Context context, ImMessage imMessage, OnAlertOkImage mOnAlertOkImage) {
        mContext = context;
        MyAlertDialogManages.mOnAlertOkImage = mOnAlertOkImage;
        return ShowNoticed(imMessage);
    }

    /**
     * 显示群公告对话框
     *
     * @return
     */
    private static Dialog ShowNoticed(final ImMessage imMessage) {
        // The context is copied to a local because mContext is set to null before the more link
        // can be tapped.
        isgo = false;
        final Context context = mContext;
        final Dialog mdlg = new Dialog(mContext, R.style.MMThem_DataSheet);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_notice, null);
        final int cFullFillWidth = 5 * ((Activity) mContext).getWindowManager().getDefaultDisplay().getWidth() / 6;
        final int cFullFillheight = 9 * ((Activity) mContext).getWindowManager().getDefaultDisplay().getHeight() / 14;
        layout.setMinimumWidth(cFullFillWidth);
        layout.setMinimumHeight(cFullFillheight);

        LinearLayout linear_more = (LinearLayout) layout.findViewById(R.id.linear_more);
        TextView txt_title = (TextView) layout.findViewById(R.id.txt_title);
        TextView txt_time = (TextView) layout.findViewById(R.id.txt_time);
        TextView txt_content = (TextView) layout.findViewById(R.id.txt_content);
        Button button_cancle = (Button) layout.findViewById(R.id.button_cancle);

        linear_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isgo) {
                    isgo = true;
                    GroupNoticeListActivity.startActivity((Activity) context, imMessage.getContent().getGroupId());
                    mdlg.dismiss();
                }
            }
        });


        button_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新数据库
                try {
                    // The copy stored under the same id is reloaded and marked payed; then the
                    // object passed in is marked and saved as well. A failed lookup is only
                    // logged, so the second save still runs.
                    List<ImMessage> list = ImMessage.findById(ImMessage.class, new String[]{imMessage.getId() + ""});
                    if (list != null && list.size() > 0) {
                        ImMessage message = list.get(0);
                        message.setPayed(true);
                        message.save();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imMessage.setPayed(true);
                imMessage.save();

                mdlg.dismiss();
            }
        });
        // The time, title and body are filled only when content is present. createTime must parse
        // as epoch milliseconds, or parseLong throws before the dialog is shown.
        if (imMessage.getContent() != null) {
            txt_title.setText(imMessage.getContent().getTitle());
            txt_time.setText(getTime(Long.parseLong(imMessage.getContent().getCreateTime())));
            txt_content.setText(imMessage.getContent().getContent());
        }

        android.view.WindowManager.LayoutParams lp = mdlg.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;
        mdlg.onWindowAttributesChanged(lp);
        mdlg.setContentView(layout);
        // Outside touches and back are disabled, so the dialog closes only through the more link
        // or button_cancle.
        mdlg.setCanceledOnTouchOutside(false);
        mdlg.setCancelable(false);
        mdlg.show();
        mContext = null;
        mOnAlertOkImage = null;
        return mdlg;
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the default time zone; for example 0 shows
     * as 1970-01-01 00:00 in UTC.
     */
    public static String getTime(long data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(data);
        return format.format(date);
    }
}
