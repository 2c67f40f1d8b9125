package com.yx.talk.sms.reciever;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yx.talk.sms.activitys.ThreadDetailActivity;

/**
 * Receives the taps and dismissals of the SMS notification that SmsNotificationUtils posts (id 1).
 * A tap ("notification_clicked") opens the sender's thread, whose number comes as extra "phone";
 * a dismissal ("notification_cancelled") only clears the notification.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (intent.getIntExtra("type", -1) != 1 || action == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(1);
        }
        if (action.equals("notification_clicked")) {
            Intent open = new Intent(context, ThreadDetailActivity.class);
            open.putExtra("phone", intent.getStringExtra("phone"));
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(open);
        }
    }
}
