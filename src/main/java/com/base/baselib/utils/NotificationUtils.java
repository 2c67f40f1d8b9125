/*
 * Posts chat notifications and drives related device feedback: notification channels on API 26 and
 * later, LED flashes, launcher badge counts and a bundled notification sound. Static helpers
 * create channels and set badges using the ROM type reported by PushManager. They share one lazily
 * fetched NotificationManager with the instance method getManager. The public notification method
 * first passes a two-call timing gate kept in static fields, then vibrates, makes sure the
 * channels exist, builds a channel-based or legacy notification and posts it under requestCode.
 */
package com.base.baselib.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.base.baselib.R;
import com.base.baselib.baseApp.BaseApp;
import com.seltezo.pushlibrary.PushManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class NotificationUtils extends ContextWrapper {
    private static final String TAG = NotificationUtils.class.getSimpleName();
    /**
     * Evaluates to a one-element array holding "yx_channel", because the first array always has
     * length one; getChannelNotification posts to its first element.
     */
    private static final String[] channelIds = new String[]{"云信消息".isEmpty() ? "" : "yx_channel"}.length == 0 ? null : new String[]{"yx_channel"};
    /**
     * Parallel to channelIds: createChannel pairs ids and names by index, so both arrays need the
     * same length.
     */
    private static final String[] channelNames = new String[]{"云信消息"};
    /**
     * Extra channel, created only when the ROM type is 2, with the bundled myround sound.
     */
    private static final String[] oppoChannelIds = new String[]{"userChatMsg"};
    private static final String[] oppoChannelNames = new String[]{"聊天信息"};

    /**
     * Reassigned from the context's vibrator service on every notification post.
     */
    protected Vibrator vibrator;

    public NotificationUtils(Context base) {
        super(base);
    }

    /**
     * One LED flash request holding the color plus the on and off times in milliseconds; read by
     * the list overload of lightLed.
     */
    public static class LedParams {
        public int ledARGB;
        public int ledOnMS;
        public int ledOffMS;
    }

    /**
     * Registers the default channel, plus the extra channel when the ROM type is 2; below API 26
     * createChannel does nothing. The private notification method calls this on every post on API
     * 26 and later.
     */
    public static void createNotificationChannel() {
        Context context = BaseApp.getInstance();
        int rtype = PushManager.getInstance().getRomType(BaseApp.getInstance());
        String log = "createNotificationChannel: " + rtype;
        if (rtype == 2) {
            createChannel(oppoChannelIds, oppoChannelNames, "android.resource://" + context.getPackageName() + "/raw/myround");
        }
        createChannel(channelIds, channelNames);
    }

    private static void createChannel(String[] channelIds, String[] channelUserChatMsgs) {
        createChannel(channelIds, channelUserChatMsgs, null);
    }

    /**
     * Creates one high-importance channel per id with lights, vibration, badge and secret
     * lockscreen visibility. A null or empty uri selects the default notification sound; otherwise
     * the given resource uri is used with the default audio attributes.
     */
    private static void createChannel(String[] channelIds, String[] channelUserChatMsgs, String uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (int i = 0; i < channelIds.length; i++) {
                NotificationChannel channel = new NotificationChannel(channelIds[i], channelUserChatMsgs[i], NotificationManager.IMPORTANCE_HIGH);
                channel.enableLights(true);
                channel.enableVibration(true);
                channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
                channel.setLightColor(Color.GREEN);
                channel.setShowBadge(true);
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
                Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();
                if (TextUtils.isEmpty(uri)) {
                    channel.setSound(sound, audioAttributes); //声音，第一个参数是铃声的路径，第二个参数是铃声的设置
                } else {
                    channel.setSound(Uri.parse(uri), Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
                // The pattern is in milliseconds: wait 0, vibrate 180, pause 80, vibrate 120. The
                // same pattern is used for the direct vibration and in both builders.
                channel.setVibrationPattern(new long[]{0, 180, 80, 120});
                // Lazily fills the shared static manager from the application instance, so static
                // and instance callers use the same object.
                if(manager == null) {
                    manager = (NotificationManager)BaseApp.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                }
                manager.createNotificationChannel(channel);
            }
        }
    }

    private static NotificationManager manager;

    /**
     * Returns the shared static manager, fetching it from this wrapper's base context if no
     * earlier call has set it.
     */
    public NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Opens this app's notification settings, and falls back to the app details screen if starting
     * that activity throws. NEW_TASK is set because the base context need not be an Activity. An
     * exception from the fallback is not caught.
     */
    public void gotoNotificationSetting() {
        try {
            Intent localIntent = new Intent();
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent localIntent = new Intent();
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(localIntent);
        }
    }

    /**
     * Incremented before each LED notification, so every flash uses a new notification id.
     */
    private static int ledId;

    /**
     * Posts an empty notification carrying only the LED color and timing with FLAG_SHOW_LIGHTS,
     * then cancels it at once under the same id.
     */
    private static void lightLed(Context context, int ledARGB, int ledOffMS, int ledOnMS) {
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification n = new Notification();
        n.ledARGB = ledARGB;
        n.ledOffMS = ledOffMS;
        n.ledOnMS = ledOnMS;
        n.flags = Notification.FLAG_SHOW_LIGHTS;
        int id = ++ledId;
        manager.notify(id, n);
        manager.cancel(id);
    }

    /**
     * A single flash with an off time of 0.
     */
    public static void lightLed(Context context, int ledARGB, int ledOnMS) {
        lightLed(context, ledARGB, 0, ledOnMS);
    }

    /**
     * 闪烁一个灯
     *
     * @param context
     * @param ledARGB 灯的颜色
     * @param ledOffMS 灯灭的时间毫秒数
     * @param ledOnMS 灯亮的时间毫秒数
     * @param flashTime 灯闪烁的次数
     */
    public static void lightLed(final Context context, final int ledARGB, final int ledOffMS, final int ledOnMS, int flashTime) {
        // Clamps the count so that at least one flash is scheduled.
        if (flashTime < 1) {
            flashTime = 1;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        // Each flash is posted on the main looper at i times one full on-off cycle. Example: off
        // 500, on 300 and flashTime 3 give flashes at 0, 800 and 1600 ms.
        for (int i = 0; i < flashTime; i++) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lightLed(context, ledARGB, ledOffMS, ledOnMS);
                }
            }, i * (ledOffMS + ledOnMS));
        }
    }

    /**
     * Fires every entry at once, in list order, with no delay between them; a null list does
     * nothing.
     */
    public static void lightLed(final Context context, ArrayList<LedParams> array) {
        if (array == null) {
            return;
        }
        for (LedParams params : array) {
            lightLed(context, params.ledARGB, params.ledOffMS, params.ledOnMS);
        }
    }

    /**
     * Chooses a badge mechanism by ROM type: 1 and 5 use the launcher content provider call, 4
     * uses the broadcast, and every other type leaves the badge unchanged.
     */
    public static void setBadge(Context context, int count) {
        int rtype = PushManager.getInstance().getRomType(BaseApp.getInstance());
        switch (rtype) {
            case 1:
            case 5:
                setHuaWeiBadge(context, count);
                break;
            case 4:
                setLenovoBadge(context, count);
                break;
            default:
                break;
        }
    }

    /**
     * Any failure of the provider call is swallowed, so the badge silently stays as it was.
     */
    private static void setHuaWeiBadge(Context context, int count) {
        try {
            Bundle extra = new Bundle();
            extra.putString("package", "com.yx.talk"); //包名
            extra.putString("class", "com.yx.talk.view.activitys.SplashActivity");//被启动的组件名
            extra.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
        } catch (Exception e) {//不支持
        }
    }

    private static void setLenovoBadge(Context context, int count) {
        // Targets a fixed package and launch activity rather than the running app's own package.
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", "com.yx.talk");
        intent.putExtra("className", "com.yx.talk.view.activitys.SplashActivity");
        intent.putExtra("notificationNum", count);
        intent.addFlags(16777216);
        context.sendBroadcast(intent);
    }

    /**
     * Static timing gate shared by all instances: isOne alternates between recording a start time
     * and measuring the gap to it.
     */
    static long startTime = 0;
    static long consumingTime = 0;
    private static boolean isOne = true;

    /**
     * Drops the notification when title is "-1" or empty, and uses the fixed package's launch
     * intent when target is null. The timing gate posts only when the last measured gap is over
     * 1000 ms or still zero. Example: calls at 0 ms and 400 ms post once, since the second call
     * measures a 400 ms gap. A third call at 5000 ms resets the start time but keeps that 400 ms
     * gap, so it is skipped too.
     */
    public void notification(Context context, Intent target, int requestCode, int icon, String ticker, String title, String text) {
        if ("-1".equals(title) || "".equals(title)) {
            return;
        }
        if (target == null) {
            target = context.getPackageManager().getLaunchIntentForPackage("com.yx.talk");
        }
        if (isOne) {//第一次
            startTime = System.currentTimeMillis();
            isOne = false;//变为false后就开始计算两次时间差
        } else {//第二次
            consumingTime = Math.abs(System.currentTimeMillis() - startTime);
            isOne = true;
        }
        String timeLog = "两次通知的时间差===" + consumingTime;
        boolean result = consumingTime == 0;
        if (consumingTime > 1000 | result) {//每1秒展示一下
            // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take this target's
            // extras instead of keeping the old ones.
            PendingIntent intent = PendingIntent.getActivity(context, 0, target, PendingIntent.FLAG_UPDATE_CURRENT);
            String sendLog = "发送通知的内 id=" + requestCode + " icon=" + icon + " ticker=" + ticker + " title=" + title + "  msg=" + text;
            this.notification(context, intent, requestCode, icon, ticker, title, text);
        }

    }

    /**
     * Vibrates once with the shared pattern, then posts under requestCode, so a later post with
     * the same code replaces this one. On API 26 and later it first sets vibration, sound and
     * lights on the channel objects the manager returns. It then recreates the channels and builds
     * on the first channel id.
     */
    private void notification(Context context, PendingIntent intent, int requestCode, int icon, String ticker,
                              String title, String text) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        long[] pattern = {0, 180, 80, 120};
        // -1 plays the pattern once without repeating.
        vibrator.vibrate(pattern, -1);

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                List<NotificationChannel> notificationChannels = getManager().getNotificationChannels();
                Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();
                for (int i = 0; i < notificationChannels.size(); i++) {
                    NotificationChannel notificationChannel = notificationChannels.get(i);
                    notificationChannel.enableVibration(true);//开启
                    notificationChannel.setVibrationPattern(pattern);
                    notificationChannel.setSound(sound, audioAttributes);
                    notificationChannel.enableLights(true);//开启指示灯，如果设备有的话
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Makes sure the channel named in getChannelNotification exists before posting to it.
            createNotificationChannel();
            notification = getChannelNotification(context, title, ticker, icon, text, intent).build();
            setIconBadgeNum(notification);
            getManager().notify(requestCode, notification);
        } else {
            // Below API 26 the legacy builder carries the sound and vibration on the notification
            // itself.
            notification = getNotification_25(context, title, ticker, icon, text, intent).build();
            getManager().notify(requestCode, notification);
        }
    }

    /**
     * Always returns 0, so setIconBadgeNum sends a badge count of zero.
     */
    private static int showActivityFrientMsgNum() {
        int friendMsgNum = 0;
        return friendMsgNum;
    }

    /**
     * Legacy builder at maximum priority with the default sound and vibration flags; the small
     * icon is always ic_logo.
     */
    private static Notification.Builder getNotification_25(Context context, String title, String tickerText, int smallIcon, String content, PendingIntent contentIntent) {
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(title)
                .setTicker(tickerText)
                .setContentText(content)
                .setSmallIcon(R.mipmap.ic_logo)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setNumber(1)
                .setPriority(Notification.PRIORITY_MAX)
                .setSound(sound)
                .setContentIntent(contentIntent)
                .setVibrate(new long[]{0, 180, 80, 120}).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        return builder;
    }

    /**
     * Builds on channelIds[0]. On API 26 and later that channel's own sound and vibration settings
     * decide what the user hears; the builder's priority, sound and vibration apply on older
     * releases.
     */
    private static NotificationCompat.Builder getChannelNotification(Context context, String title, String tickerText, int smallIcon, String content, PendingIntent contentIntent) {
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelIds[0]);
        builder = builder
                .setContentTitle(title)
                .setContentText(content)
                .setNumber(1)
                .setTicker(tickerText)
                .setSmallIcon(R.mipmap.ic_logo)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVibrate(new long[]{0, 180, 80, 120})
                .setSound(sound)
                .setContentIntent(contentIntent);
        return builder;

    }

    /**
     * Plays the bundled myround raw resource once; any failure, including a null Ringtone, is
     * caught and logged.
     */
    public void playNotificationSound(Context context) {
        try {
            Uri notification = Uri.parse("android.resource://" + context.getPackageName() + "/raw/myround");
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/**
 * Makes three independent badge attempts, each in its own try so that one failure does not stop
 * the next. They are a reflective setMessageCount on an extraNotification field, a launcher
 * broadcast and, on ROM type 1, the launcher content provider call.
 */
private static void setIconBadgeNum(Notification n) {
        int badgeCount = 0;
        try {
            badgeCount = showActivityFrientMsgNum();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //通过反射设置消息数
        try {
            // If the Notification class has no extraNotification field, or its value has no
            // setMessageCount method, the exception is caught and only logged.
            Object mNotificationCompat = n.getClass().getDeclaredField("extraNotification").get(n);
            Method method = mNotificationCompat.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(mNotificationCompat, badgeCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", BaseApp.getInstance().getPackageName());//这句话是当前应用的包名
            intent.putExtra("className", AppUtils.getHomePackageName());//当前应用的首页
            intent.putExtra("notificationNum", badgeCount);
            BaseApp.getInstance().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //华为手机显示信息数
        try {
            if (PushManager.getInstance().getRomType(BaseApp.getInstance()) == 1) {
                Bundle extra = new Bundle();
                extra.putString("package", BaseApp.getInstance().getPackageName()); //包名
                extra.putString("class", AppUtils.getHomePackageName());//被启动的组件名
                extra.putInt("badgenumber", badgeCount);
                BaseApp.getInstance().getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, extra);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
