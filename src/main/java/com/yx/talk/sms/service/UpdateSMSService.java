package com.yx.talk.sms.service;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Marks one message of the SMS provider as read, off the main thread. ThreadDetailActivity starts
 * it with the message's _id as the String extra "id".
 */
public class UpdateSMSService extends IntentService {

    public UpdateSMSService() {
        super("UpdateSMSService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String id = intent == null ? null : intent.getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("read", 1);
        getContentResolver().update(Uri.parse("content://sms"), values, "_id = ?", new String[]{id});
    }
}
