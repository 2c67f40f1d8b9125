/*
 * Static helpers for a device identifier, number masking, and the tag-marking screen
 * IphoneMarkTagActivity, reached either through a notification or by starting it directly.
 * showNotification writes the number into the shared ConfigManager item before reading that item's
 * names for the notification text.
 */
package com.yx.talk.helper;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.yx.talk.R;
import com.yx.talk.calllog.model.item.CallLogItem;
import com.yx.talk.calllog.model.item.ConfigManager;
import com.yx.talk.view.activitys.sms.IphoneMarkTagActivity;

import java.util.Random;
import java.util.UUID;

/**
 * 常用工具集合
 */
public class CallerUtils {

    /**
     * 获取设备唯一设备号
     *
     * @param context 上下文环境
     * @return 设备号
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceUuid(Context context) {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Concatenating with "" turns a null id into the text "null", so hashCode never runs on
        // null.
        final String tmDevice = "" + tm.getDeviceId();
        final String tmSerial = "" + tm.getSimSerialNumber();
        final String androidId = "" + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The high 64 bits come from the ANDROID_ID hash; the low 64 bits hold the device-id hash
        // in the upper half OR'd with the serial hash, which is sign-extended, so a negative
        // serial hash sets all upper bits.
        UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
        return deviceUuid.toString();
    }


    /**
     * 敏感号码用*号替换
     *
     * @param phoneNumber 电话号码
     * @return 隐藏后的电话号码
     */
    public static String maskDigits(String phoneNumber) {
        // Each digit and each lowercase a to f becomes an asterisk; "138-ab9Z" gives "***-***Z".
        return phoneNumber.replaceAll("([0-9]|[a-f])", "*");
    }

    public static void showNotification(Context context, String number) {
        Intent actIntent = new Intent(context, IphoneMarkTagActivity.class);
        actIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CallLogItem item = ConfigManager.getInstance();
        item.setNumber(number);
        // Names joined with ", " form the body, e.g. two names "A" and "B" give "A, B".
        String join = TextUtils.join(", ", item.getNames());
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A random request code makes each PendingIntent distinct, while the fixed notification id
        // 1 means each new notification replaces the previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, new Random().nextInt(), actIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(R.drawable.ic_mark);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(context.getString(R.string.mark_notification_title));
        builder.setContentText(join);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        notificationManager.notify(1, builder.build());
    }


    /**
     * 跳转到详情界面
     *
     * @param context 上下文环境
     * @param number  电话号码
     */
    public static void openMarkActivity(Context context, String number) {
        Intent actIntent = new Intent(context, IphoneMarkTagActivity.class);
        // The number travels in the "phone" extra. NEW_TASK lets a non-Activity context start the
        // activity.
        actIntent.putExtra("phone", number);
        actIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(actIntent);
    }


}
