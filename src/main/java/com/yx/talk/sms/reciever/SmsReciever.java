/*
 * Handles an incoming SMS broadcast by joining the message parts and then choosing, from stored
 * settings, between two outcomes. A message let through gets a notification and is written to the
 * system SMS inbox; a blocked one is saved to a local database and the broadcast is aborted.
 * Without the "isVerify" preference every message is let through. Otherwise handleIntelligent,
 * filterByKeywords and handleWhiteList run in that order, each handing on to the next or ending in
 * saveAndNotify or blockAndStore. The helpers read fields that onReceive sets, so they only work
 * after it has run.
 */
package com.yx.talk.sms.reciever;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsMessage;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.InterceptEntity;
import com.base.baselib.greendao.DaoSession;
import com.yx.talk.sms.setting.SettingStore;
import com.yx.talk.sms.setting.SharedPrefsSettings;
import com.yx.talk.sms.utils.KeywordMatcher;
import com.yx.talk.sms.utils.SmsNotificationUtils;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReciever extends BroadcastReceiver {

    private Context appContext;
    SmsNotificationUtils notificationUtils;

    ContentValues values;
    /**
     * The order matters: saveAndNotify reads column index 1 as the contact's display name.
     */
    private String [] projection = new String[] {Phone._ID, Phone.DISPLAY_NAME};
    private SettingStore settings;
    private DaoSession daoSession;
    // The whole text of the message being handled, joined from all its PDUs.
    private String body;

    /**
     * Looks up the sender in the contacts and titles the notification with the contact's name, or
     * with the raw address if no contact matches. It then writes the message into the SMS inbox
     * provider.
     */
    private void saveAndNotify(SmsMessage msg, Context context, int smsType) {
        Uri uri;
        String from = "" + smsType;
        uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(msg.getDisplayOriginatingAddress()));
        Cursor c = context.getContentResolver().query(uri, projection, null, null, null);
        String result = null;
        if (c != null && c.moveToFirst())
            result = c.getString(1);
        if (c != null)
            c.close();


        if (result != null) {
            notificationUtils.sendNotification(context, result, body,msg.getDisplayOriginatingAddress());
        } else {
            notificationUtils.sendNotification(context, msg.getDisplayOriginatingAddress(), body,msg.getDisplayOriginatingAddress());
        }
        values = new ContentValues();
        // The stored address is normalized, while the notification above shows it as received. A
        // type of "1" marks an inbox message and a read value of "0" marks it unread; the date is
        // the receive time, not the time it was sent.
        values.put("address", normalizeAddress(msg.getDisplayOriginatingAddress()));
        values.put("type", "1");
        values.put("read", "0");
        values.put("body", body);
        values.put("date", new Date().getTime());

        // Since Android 4.4, the SMS provider accepts this write only from the default SMS app.
        context.getApplicationContext().getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
    }

    /**
     * Removes a "+86" prefix and every non-digit. For example, "+86 138-0000-0000" becomes
     * "13800000000", and "+1 (555) 010" becomes "1555010".
     */
    private String normalizeAddress(String address) {
        Pattern p = Pattern.compile("(\\+86)|[^0-9]");
        Matcher m = p.matcher(address);
        address = m.replaceAll("");
        return address;
    }

    /**
     * With "blackList" set, a message matches when its sender starts with one of the
     * "isNumberKeyword" keywords or its body contains one of them. A match goes on to the
     * whitelist check; anything else is let through.
     */
    private void filterByKeywords(SmsMessage msg) {
        if(settings.hasOption("blackList")) {
            if(KeywordMatcher.startsWithKeyword(msg.getDisplayOriginatingAddress(), settings.getValue("isNumberKeyword"))) { //拦截的号码
                handleWhiteList(msg);
            } else if(KeywordMatcher.containsAnyKeyword(body, settings.getValue("isNumberKeyword"))) { //拦截的关键字
                handleWhiteList(msg);
            } else {
                saveAndNotify(msg, appContext, 2);
            }
        } else {
            saveAndNotify(msg, appContext, 4);
        }
    }

    /**
     * Messages flagged as marketing are blocked at once, skipping the keyword and whitelist
     * checks. With "intelligent" unset, no message is checked for marketing.
     */
    private void handleIntelligent(SmsMessage msg) {
        if (settings.hasSetting("intelligent")) {
            if (KeywordMatcher.isMarketingSms(appContext, body)) {
                //拦截的信息
                blockAndStore(msg);
            } else {
                filterByKeywords(msg);
            }
        } else {
            filterByKeywords(msg);
        }
    }

    /**
     * Saves the blocked message, inserting it or replacing a row with the same key in one
     * transaction, before the broadcast is aborted.
     */
    private void blockAndStore(SmsMessage msg) {
        InterceptEntity rubbish = new InterceptEntity();
        rubbish.setAddress(normalizeAddress(msg.getDisplayOriginatingAddress()));
        rubbish.setBody(body);
        rubbish.setDate(new Date().getTime());
        rubbish.setRead("1");
        rubbish.setType("1");
        daoSession.getRubbishEntityDao().insertOrReplaceInTx(rubbish);

        if (settings.hasFlag("isRemind")) {
            notificationUtils.sendSMSNotification("自动为您拦截一条垃圾信息");
            // abortBroadcast stops an ordered broadcast from reaching lower-priority receivers.
            // This is done whether or not the reminder notification is shown.
            abortBroadcast();
        } else {
            abortBroadcast();
        }
    }

    private void handleWhiteList(SmsMessage msg) {
        boolean numberWhitelisted = false;
        settings.getText("isWNumberKeyword");
        // Here the raw originating address is matched, rather than the display address used
        // elsewhere.
        if (KeywordMatcher.startsWithKeyword(msg.getOriginatingAddress(), settings.getText("isWNumberKeyword"))) {
            numberWhitelisted = true;
        }

        if (numberWhitelisted) {
            //白名单信息
            saveAndNotify(msg, appContext, 3);
        } else {
            blockAndStore(msg);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // appContext, notificationUtils and the Application's settings and database are set again
        // on every broadcast, before any helper method uses them.
        appContext = context.getApplicationContext();
        notificationUtils = new SmsNotificationUtils(context);
        settings = SharedPrefsSettings.getInstance();
        daoSession = BaseApp.getDaoSession();
        Bundle bundle = intent.getExtras();
        // The "pdus" extra holds one byte array per part of the message.
        Object[] pdus = (Object[]) bundle.get("pdus");

        // The PDUs are the parts of one message from one sender: their texts are joined, and the
        // message is filtered, stored and notified once.
        SmsMessage msg = null;
        StringBuilder text = new StringBuilder();
        for (Object pdu : pdus) {
            msg = SmsMessage.createFromPdu((byte[]) pdu);
            text.append(msg.getDisplayMessageBody());
        }
        body = text.toString();

        // saveAndNotify is given the broadcast context here, while the filtering paths pass the
        // application context.
        if (settings.hasPreference("isVerify")) {
            handleIntelligent(msg);
        } else {
            saveAndNotify(msg, context, 1);
        }
    }
}
