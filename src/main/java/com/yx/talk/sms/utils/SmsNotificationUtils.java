/*
 * Builds and posts status-bar notifications about messages, acting as a ContextWrapper around the
 * context it is given. sendNotification and sendSMSNotification choose between channel-based
 * builders on API 26 and up and NotificationCompat builders below it. Each creates the channel
 * first where needed and posts under the same id, 1, so a new notification replaces the one shown
 * before. Message notifications carry click and dismiss intents that broadcast to
 * NotificationBroadcastReceiver, while the plain reminder notification carries none.
 */
package com.yx.talk.sms.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.widget.RemoteViews;

import com.yx.talk.R;
import com.yx.talk.sms.reciever.NotificationBroadcastReceiver;

public class SmsNotificationUtils extends ContextWrapper {

    /**
     * The channel id that the API 26+ builders post to. It must match the id used in
     * createNotificationChannel.
     */
    public static final String id = "channel_1";
    public static final String name = "channel_name_1";
    private NotificationManager manager;
    private String [] contentProjection = new String[] {Phone._ID, Phone.DISPLAY_NAME};

    public SmsNotificationUtils(Context base) {
        super(base);
    }

    /**
     * Returns the first matching contact's display name (column 1 of contentProjection), or the
     * address itself when the query gives no cursor or no row. The finally block closes the cursor
     * on both return paths.
     */
    private String getName(String address) {
        Uri uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(address));
        Cursor c = getContentResolver().query(uri, contentProjection, null, null, null);
        if (c == null)
            return address;
        try {
            if (c.moveToFirst())
                return c.getString(1);
            else {
                return address;
            }
        } finally {
            c.close();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(notificationChannel);
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(Context context, String title, String content, String address) {
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.setAction("notification_clicked");
        intent.putExtra("type", 1);
        intent.putExtra("phone", address);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent deleteIntent = new Intent(this, NotificationBroadcastReceiver.class);
        deleteIntent. setAction("notification_cancelled");
        deleteIntent.putExtra("type", 1);
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(this, 0, deleteIntent, PendingIntent.FLAG_ONE_SHOT);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_remote);

        remoteViews.setTextViewText(R.id.remote_contact_name, getName(address));
        remoteViews.setTextViewText(R.id.remote_content, content);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Builds against the "channel_1" channel at high importance and adds a badge icon and
        // category, which the pre-26 builder does not set.
        return new Notification.Builder(getApplicationContext(), id)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon))
                .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setSound(notificationSound)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deletePendingIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                .setCategory(Notification.CATEGORY_REMINDER)
                .setPriority(Notification.PRIORITY_DEFAULT);
    }


    /**
     * Fetches the system NotificationManager on first use and reuses it afterwards.
     */
    public NotificationManager getManager() {
        if(manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }


    /**
     * The pre-26 counterpart of getChannelNotification, with the same click and dismiss intents.
     * Its defaults cover only vibration and sound.
     */
    public NotificationCompat.Builder getNotification_25(Context context, String title, String content, String address) {
        Intent intent = new Intent(this, NotificationBroadcastReceiver.class);
        intent.setAction("notification_clicked");
        intent.putExtra("type", 1);
        intent.putExtra("phone", address);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Intent deleteIntent = new Intent(this, NotificationBroadcastReceiver.class);
        deleteIntent. setAction("notification_cancelled");
        deleteIntent.putExtra("type", 1);
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(this, 0, deleteIntent, PendingIntent.FLAG_ONE_SHOT);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_remote);

        remoteViews.setTextViewText(R.id.remote_contact_name, getName(address));
        remoteViews.setTextViewText(R.id.remote_content, content);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon))
                .setAutoCancel(true)
                .setShowWhen(true)
                .setSound(notificationSound)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(deletePendingIntent)
                .setDefaults(Notification.DEFAULT_VIBRATE| Notification.DEFAULT_SOUND);
    }

    /**
     * A notification with text only: no title and no click or dismiss intent.
     */
    public NotificationCompat.Builder getSMS_25(String content) {
        return new NotificationCompat.Builder(getApplicationContext())
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon))
                .setAutoCancel(true)
                .setShowWhen(true)
                .setDefaults(Notification.DEFAULT_VIBRATE| Notification.DEFAULT_SOUND);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getSMS_O(String content) {
        return new Notification.Builder(getApplicationContext(), id)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon))
                .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setDefaults(0)
                .setCategory(Notification.CATEGORY_REMINDER)
                .setPriority(Notification.PRIORITY_DEFAULT);
    }


    public void sendNotification(Context context,  String title, String content, String address) {
        // API 26 is Android 8.0, the first version that requires notification channels.
        if(Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel();
            Notification notification = getChannelNotification(context, title, content, address).build();
            // Every notification here is posted with id 1, so only the latest one stays visible.
            getManager().notify(1, notification);

        } else {
            Notification notification = getNotification_25(context, title, content, address).build();
            getManager().notify(1, notification);
        }
    }

    /**
     * Posts a text-only notice through the same version check and the same id 1, so it replaces
     * any message notification on screen.
     */
    public void sendSMSNotification(String content) {
        if(Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel();
            Notification notification = getSMS_O(content).build();
            getManager().notify(1, notification);

        } else {
            Notification notification = getSMS_25(content).build();
            getManager().notify(1, notification);
        }
    }

}
