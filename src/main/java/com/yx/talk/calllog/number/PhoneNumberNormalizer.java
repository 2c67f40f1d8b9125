/*
 * Keeps the application context in a static field, so init must run before getStatus or
 * isWhitelisted, which both use it. Contact matching goes through the contacts provider's phone
 * lookup. normalize works separately, stripping country and dialing prefixes from a number string.
 */
package com.yx.talk.calllog.number;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.ContactsContract;

import com.yx.talk.calllog.model.NumberStatus;

/**
 * Rates numbers for the caller lookup: a number in the phone's contacts is whitelisted and
 * ignored; any other is looked up ONLINE when a network is connected, else OFFLINE.
 */
public class PhoneNumberNormalizer implements NumberStatusProvider {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public NumberStatus getStatus(String number) {
        if (isWhitelisted(number)) {
            return NumberStatus.IGNORE;
        }
        // getSystemService may return null; the next line treats that the same as having no
        // network.
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? NumberStatus.ONLINE : NumberStatus.OFFLINE;
    }

    /**
     * True when the number is one of the contacts; without the contacts permission none is.
     */
    @Override
    public boolean isWhitelisted(String number) {
        // A null or empty number, or missing contacts permission, returns false before any query
        // runs.
        if (number == null || number.isEmpty() || appContext.checkCallingOrSelfPermission(
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // Uri.encode keeps characters such as '+' and '#' from breaking the lookup path segment.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        // Try-with-resources closes the cursor, and a null cursor from query is allowed there and
        // yields false.
        try (Cursor cursor = appContext.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup._ID}, null, null, null)) {
            return cursor != null && cursor.getCount() > 0;
        }
    }

    /**
     * The first three checks test the original tel, so a later match overwrites an earlier result.
     * The last three test result and so chain. Example: "8613800000000" is longer than 9, so it
     * becomes "13800000000", while "8612345" stays unchanged. "^12583." also drops the one
     * character after the prefix, so "12583113800000000" becomes "13800000000".
     */
    public static String normalize(String tel){
        String result = tel;
        if (tel.startsWith("+86")) {
            result = tel.replace("+86", "");
        }
        if (tel.startsWith("86") && tel.length() > 9) {
            result = tel.replaceFirst("^86", "");
        }
        if (tel.startsWith("+400")) {
            result = tel.replace("+", "");
        }
        if (result.startsWith("12583")) {
            result = result.replaceFirst("^12583.", "");
        }
        if (result.startsWith("1259023")) {
            result = result.replaceFirst("^1259023", "");
        }
        if (result.startsWith("1183348")) {
            result = result.replaceFirst("^1183348", "");
        }
        return result;
    }

}
