/*
 * Static helpers for an Android chat client that read and write SharedPreferences, build view
 * intents for local files, format times, mask card, ID and sensitive-word text, and rebuild the
 * local ORM tables for the logged-in user, friends, groups and group members from a login
 * snapshot. Most database helpers key their rows on getMyUserId, which calls getUser, so a
 * logged-in UserEntivity row must exist before the friend, group and message helpers give
 * meaningful results. Outgoing messages go through getTbub, which fills in the sender name, masks
 * numbers, runs the keyword check in test mode and masks sensitive words. Incoming messages go
 * through safeCheck, which may save a tip message and post it on the EventBus. Several helpers use
 * the static context field, which the host must assign before calling them.
 */
package com.base.baselib.utils;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.base.baselib.R;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.LocationEntivity;
import com.base.baselib.entry.PhoneUserEntivity;
import com.base.baselib.entry.ReadyDelteFriend;
import com.base.baselib.entry.ReadyEntivity;
import com.base.baselib.entry.RedPacketEntivity;
import com.base.baselib.entry.TransferEntivity;
import com.base.baselib.entry.VoiceEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendIsDelEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.KeyWords;
import com.base.baselib.entry.sugar.LableEntivity;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.Sensitive;
import com.base.baselib.entry.sugar.TipEntity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.prefs.PreferenceStore;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ToolsUtils {
    /**
     * Column positions in the projection passed to the phone query in getContactsByPage. They must
     * follow the order of that String array (name, number, photo id, contact id), or the wrong
     * column is read.
     */
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    private static final int PHONES_NUMBER_INDEX = 1;
    private static final int PHONES_PHOTO_ID_INDEX = 2;
    private static final int PHONES_CONTACT_ID_INDEX = 3;
    private static final String SP_IS_FIRST_ENTER_APP = "SP_IS_FIRST_ENTER_APP";
    /**
     * Shared application context used by the preference, notification and vibrator helpers. It is
     * static and must be assigned before any of them runs, or they throw NullPointerException.
     */
    public static Context context;

    /**
     * Returns true until saveFirstEnterApp has stored false under the same key, because true is
     * the default passed to SpUtils. The cast assumes the stored value is a Boolean.
     */
    public static boolean isFirstEnterApp() {
        return (boolean) SpUtils.get(context, SP_IS_FIRST_ENTER_APP, true);
    }

    public static void saveFirstEnterApp() {
        SpUtils.put(context, SP_IS_FIRST_ENTER_APP, false);
    }

    private boolean showDialog = true;

    /**
     * Treats BaseApp.NET_STATE equal to 2 as having no connection: it shows a toast and returns
     * false. Any other value returns true and shows no toast.
     */
    public static boolean currentNetState(Context context ) {
        boolean netState = BaseApp.NET_STATE != 2;
        if (!netState) {
            ToastUtils2.show("当前网络连接异常");
        }
        return netState;
    }

    /**
     * Checks at most 30 running services and matches on a substring of the class name, so a short
     * ServiceName matches any class whose name contains it. An empty list returns false before
     * anything is logged.
     */
    public static boolean isServiceRunning(Context context, String ServiceName) {
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(30);
        if (runningService.size() <= 0) {
            return false;
        }
        Log.e("OnlineService：", ServiceName);
        for (int i = 0; i < runningService.size(); i++) {
            Log.e("serviceName：", runningService.get(i).service.getClassName());
            if (runningService.get(i).service.getClassName().contains(ServiceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The push argument switches between writing and reading. With 1, it stores language and
     * returns an empty string. With any other value, it ignores language and returns the stored
     * value, or "1" when nothing was saved. commit writes synchronously on the calling thread.
     */
    public static String saveLanguage(Context context, String language, int push) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "myshare", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (push == 1) {
            editor.putString("language", language);
            editor.commit();
            return "";
        } else {
            return sharedPreferences.getString("language", "1");
        }
    }

    /**
     * nextInt(8999) yields 0 to 8998, so adding 1000 gives a four-digit code from 1000 to 9998.
     */
    public static String getRandom() {
        Random r = new Random();
        return (r.nextInt(8999) + 1000) + "";

    }

    /**
     * Accepts exactly 11 digits that start with 1 and have a second digit from 3 to 9, for example
     * "13812345678". A "+86" prefix, spaces or dashes make the match fail. Null or empty input
     * returns false.
     */
    public static boolean isMobileNumber(String numbers) {
        if (!TextUtils.isEmpty(numbers)) {
            return numbers.matches("^1[3-9]\\d{9}$");
        } else {
            return false;
        }
    }

    /**
     * True if the text holds at least one character from the set: space, underscore, ASCII or
     * full-width punctuation, tab, carriage return or newline. For example, "abc" gives false and
     * "a b" gives true. A null value throws.
     */
    public static boolean isConSpeChar(String value) {
        String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(value);
        return m.find();
    }

    /**
     * The prefix is stripped only when the string starts with it, but String.replace then removes
     * every occurrence. For example, "+8613800000000" becomes "13800000000". A null argument
     * throws.
     */
    public static String fixNumber(String areaNum) {
        if (areaNum.startsWith("+86")) {
            areaNum = areaNum.replace("+86", "");
        }
        return areaNum;
    }

    /**
     * Uses the same read/write switch as saveLanguage. With push 1 it stores the flag and returns
     * false; otherwise it returns the stored flag, defaulting to false.
     */
    public static boolean saveLoginstate(Context context, boolean isLogin, int push) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "myshare", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (push == 1) {
            editor.putBoolean("login", isLogin);
            editor.commit();
            return false;
        } else {
            return sharedPreferences.getBoolean("login", false);
        }
    }

    /**
     * With push 1 it stores the socket URL and token. Otherwise it reads both back and joins them
     * with "___", so "u" and "t" give "u___t". With nothing stored the result is just "___", and
     * callers that split on the separator get two empty parts.
     */
    public static String savesocketstr(Context context, String url, String token, int push) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "myshare", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (push == 1) {
            editor.putString("imurl", url);
            editor.putString("imtoken", token);

            editor.commit();
            return "";
        } else {
            String imUrl = sharedPreferences.getString("imurl", "");
            String imToken = sharedPreferences.getString("imtoken", "");
            return imUrl + "___" + imToken;
        }
    }
    /**
     * An instance method that still reads the static context. The value goes to a separate
     * "hideOption" file, and apply writes it asynchronously. Exceptions, such as a null context,
     * are printed and the value is not stored.
     */
    public void saveHideShop(String hideShop){
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("hideOption", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("hideShop", hideShop);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns "" both when the key is absent and when reading fails, so callers cannot tell an
     * unset option from an error.
     */
    public String getHideShop() {
        String hideShop = "";
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("hideOption", Context.MODE_PRIVATE);
            hideShop = sharedPreferences.getString("hideShop", "");
        } catch (Exception e) {
        }
        return hideShop;
    }

    /**
     * Stored in the same "hideOption" file as hideShop, also with an asynchronous apply.
     */
    public void saveHideRecharge(String hideRecharge){
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("hideOption", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("hideRecharge", hideRecharge);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns "" when the key is unset or when reading throws.
     */
    public String getHideRecharge() {
        String hideRecharge = "";
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("hideOption", Context.MODE_PRIVATE);
            hideRecharge = sharedPreferences.getString("hideRecharge", "");
        } catch (Exception e) {
        }
        return hideRecharge;
    }


    /**
     * Writes every map entry as a string into "myshare" through one editor and commits once, so
     * all keys are saved together. An empty map still commits, with no change.
     */
    public static void saveSf(Context context, HashMap<String, String> keyValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "myshare", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Set<String> allkey = keyValue.keySet();

        Iterator<String> iterator = allkey.iterator();
        while (iterator.hasNext()) {
            String keyname = iterator.next();
            String value = keyValue.get(keyname);
            editor.putString(keyname, value);
        }
        editor.commit();
    }

    /**
     * Reads versionName of this app's own package. Any failure yields an empty string.
     */
    public static String getVersion() {
        try {
            PackageManager manager = BaseApp.getInstance().getPackageManager();
            PackageInfo info = manager.getPackageInfo(BaseApp.getInstance().getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns -1 when the package lookup throws NameNotFoundException.
     */
    public static int getVerCode() {
        int verCode = -1;
        try {
            verCode = BaseApp.getInstance().getPackageManager().getPackageInfo(
                BaseApp.getInstance().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verCode;
    }

    /**
     * Queries the MediaStore DATA column for the content URI. It returns the first row's value, or
     * null when the cursor has no rows.
     */
    public static String getRealPathFromURI(Uri contentUri, Context context) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, filePathColumn, null, null, null);
        String result = cursor.moveToFirst()
                ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        cursor.close();
        return result;
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into a fixed folder under external storage, named
     * by the current time in milliseconds plus ".jpg". It then registers the file with MediaStore
     * and broadcasts a media-scan intent so gallery apps list it. Write failures are only printed;
     * the insert and broadcast still run afterwards.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // mkdir creates only the last directory level and its result is ignored. If it fails,
            // the FileOutputStream below throws and is caught.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath())));
    }

    /**
     * Stores the boolean under the key "read" in "myshare" and commits synchronously.
     */
    public static void saveCirclenums(Context context, boolean num) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "myshare", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("read", num);
        editor.commit();
    }

    /**
     * Null or empty names return false without a lookup. For an unknown package getPackageInfo
     * throws, the catch leaves info null, and the method returns false.
     */
    public static boolean checkAppInstalled(Context context, String pkgName) {
        if (pkgName == null || pkgName.isEmpty()) {
            return false;
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info == null ? false : true;

    }

    public static Intent openFile(String filePath) {

        File file = new File(filePath);
        if (!file.exists())
            return null;
        // lastIndexOf returns -1 when the name has no dot, so the substring starts at 0 and the
        // whole name becomes the extension, which ends in the generic branch.
        String end = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase();
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf") || end.equals("ogg")
                || end.equals("wav")) {
            return getAudioFileIntent(filePath);
        } else if (end.equals("3gp") || end.equals("mp4")) {
            return getVideoFileIntent(filePath);
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg") || end.equals("bmp")) {
            return getImageFileIntent(filePath);
        } else if (end.equals("apk")) {
            return getApkFileIntent(filePath);
        } else if (end.equals("ppt")) {
            return getPptFileIntent(filePath);
        } else if (end.equals("xls")) {
            return getExcelFileIntent(filePath);
        } else if (end.equals("doc")) {
            return getWordFileIntent(filePath);
        } else if (end.equals("pdf")) {
            return getPdfFileIntent(filePath);
        } else if (end.equals("chm")) {
            return getChmFileIntent(filePath);
        } else if (end.equals("txt")) {
            // false means the argument is a filesystem path, not a URI string.
            return getTextFileIntent(filePath, false);
        } else {
            return generateCommonIntent(filePath, "*/*");
        }
    }

    /**
     * Builds a generic ACTION_VIEW intent. NEW_TASK lets it start from a non-Activity context.
     * getUri may add the read-grant flag, so it must be called on this same intent before
     * setDataAndType.
     */
    private static Intent generateCommonIntent(String filePath, String mimeType) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        Uri uri = getUri(intent, new File(filePath));
        intent.setDataAndType(uri, mimeType);
        return intent;
    }

    private static Uri getUri(Intent intent, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(BaseApp.sContext,
                    BaseApp.sContext.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Installer intent that uses the APK package mime type and getUri, so it works both before and
     * after Android 7.0.
     */
    public static Intent getApkFileIntent(String filePath) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        Uri uri = getUri(intent, new File(filePath));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * Sets CLEAR_TOP but not NEW_TASK, so it must be started from an Activity context. The
     * "oneshot" and "configchange" extras are passed through as 0.
     */
    public static Intent getVideoFileIntent(String filePath) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = getUri(intent, new File(filePath));
        intent.setDataAndType(uri, "video/*");
        return intent;
    }

    public static Intent getAudioFileIntent(String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Like the video intent, it has no NEW_TASK flag and needs an Activity context to start.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = Uri.fromFile(new File(filePath));
        intent.setDataAndType(uri, "audio/*");
        return intent;
    }

    public static Intent getHtmlFileIntent(String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Builds a content-scheme URI whose authority is "com.android.htmlfileprovider" and whose
        // encoded path is the given file path as it stands.
        Uri uri = Uri.parse(filePath).buildUpon().encodedAuthority("com.android.htmlfileprovider")
                .scheme("content").encodedPath(filePath).build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(uri, "text/html");
        return intent;
    }

    /**
     * The image, PowerPoint, Excel, Word, CHM and PDF builders share one shape: the StrictMode
     * reset, ACTION_VIEW with the DEFAULT category and NEW_TASK, and a plain file URI with a fixed
     * mime type.
     */
    public static Intent getImageFileIntent(String filePath) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(filePath));
        intent.setDataAndType(uri, "image/*");
        return intent;
    }

    /**
     * Same shape as getImageFileIntent, with the PowerPoint mime type.
     */
    public static Intent getPptFileIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
        return intent;
    }

    /**
     * Same shape, with the Excel mime type.
     */
    public static Intent getExcelFileIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/vnd.ms-excel");
        return intent;
    }

    /**
     * Same shape, with the Word mime type.
     */
    public static Intent getWordFileIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/msword");
        return intent;
    }

    /**
     * Same shape, with the CHM mime type.
     */
    public static Intent getChmFileIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/x-chm");
        return intent;
    }

    /**
     * When paramBoolean is true, param is parsed as a URI string as it stands. When false, param
     * is wrapped as a file path. The two SDK branches differ only in the StrictMode reset.
     */
    public static Intent getTextFileIntent(String param, boolean paramBoolean) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (paramBoolean) {
                intent.setDataAndType(Uri.parse(param), "text/plain");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(param)), "text/plain");
            }
        } else {
            if (paramBoolean) {
                intent.setDataAndType(Uri.parse(param), "text/plain");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(param)), "text/plain");
            }
        }
        return intent;
    }

    /**
     * Same shape as getImageFileIntent, with the PDF mime type.
     */
    public static Intent getPdfFileIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }

    /**
     * Takes the last path segment after '/', so "dir/sub/a.jpg" gives "a.jpg", and checks whether
     * a file of that name exists in a fixed folder under external storage. The input's own
     * directory is ignored.
     */
    public static boolean isExsite(String path) {
        String[] ins = path.split("/");

        String name = ins[ins.length - 1];
        String sdcard = Environment.getExternalStorageDirectory() + File.separator;
        String filepath = sdcard + "yunxin" + File.separator + name;

        try {
            File file = new File(filepath);
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Returns the path of the copy in that fixed folder when a file with the same last segment
     * exists there, otherwise the input unchanged. Null gives "".
     */
    public static String isExsitPath(String path) {
        if (path == null) {
            return "";
        }
        String[] ins = path.split("/");

        String name = ins[ins.length - 1];
        String sdcard = Environment.getExternalStorageDirectory() + File.separator;
        String filepath = sdcard + "yunxin" + File.separator + name;
        File file;
        try {
            file = new File(filepath);
            if (file.exists()) {
                path = file.getPath();
            }
        } catch (Exception e) {
        }
        return path;
    }

    /**
     * Rotates the view a full turn (0 to -360 degrees) around its centre over 800 ms, speeding up
     * as it goes. It attaches DisplayNextView, which calls this method again at each end, so the
     * spin continues until the animation is cleared. The centre comes from the current width and
     * height; on a view not yet laid out both are 0, so it pivots at the top-left corner.
     */
    public static void startAnimal(ImageView imageView) {
        final float centerX = imageView.getWidth() / 2.0f;
        final float centerY = imageView.getHeight() / 2.0f;
        Rotate3dAnimation rotation = new Rotate3dAnimation(0, -360, centerX, centerY, 0.0f, false);
        rotation.setDuration(800);
        // setFillAfter keeps the final rotation applied when each run ends, so there is no jump
        // back before the next run starts.
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(imageView));
        imageView.startAnimation(rotation);
    }

    // Restarts the rotation when it ends, so the image keeps spinning.
    public static final class DisplayNextView implements Animation.AnimationListener {

        /**
         * The view to restart, held for as long as the listener is attached to its animation.
         */
        private ImageView imageView;

        /**
         * Private, so only ToolsUtils creates these listeners.
         */
        private DisplayNextView(ImageView imageView) {
            this.imageView = imageView;
        }

        public void onAnimationStart(Animation animation) {
        }

        /**
         * Each end builds a fresh animation and listener through startAnimal, which is what makes
         * the rotation continuous.
         */
        public void onAnimationEnd(Animation animation) {
            ToolsUtils.startAnimal(imageView);
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

    public static String getRealFilePath(final Context context, final Uri uri) {
        if (null == uri) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if (scheme == null)
            data = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds. 3725 gives "1时2分5秒", 3660 gives
     * "1时1分", 3605 gives "1时" (with zero minutes the seconds are not shown), 65 gives "1分5秒" and 0
     * gives "0秒". The argument must be in seconds, not milliseconds.
     */
    public static String getTimeString(long duration) {
        StringBuilder sb = new StringBuilder();
        long totalSecond = duration;
        int hour = (int) (totalSecond / 3600);
        int minute = (int) ((totalSecond % 3600) / 60);
        int second = (int) (totalSecond % 3600 % 60);
        if (hour > 0) {
            if (minute > 0) {
                if (second > 0) {
                    sb.append(hour).append("时").append(minute).append("分").append(second).append("秒");
                } else {
                    sb.append(hour).append("时").append(minute).append("分");
                }
            } else {
                sb.append(hour).append("时");
            }
        } else {
            if (minute > 0) {
                if (second > 0) {
                    sb.append(minute).append("分").append(second).append("秒");
                } else {
                    sb.append(minute).append("分");
                }
            } else {
                sb.append(second).append("秒");
            }
        }
        return sb.toString();
    }


    /**
     * The string must be a decimal millisecond count; anything else throws NumberFormatException.
     */
    public static String getStrTimeFlong(String cc_time) {
        long oldTime = Long.parseLong(cc_time);
        return getStrTimeFlong(oldTime);
    }

    public static String getStrTimeFlong(long oldTime) {
        // Formats epoch milliseconds in the device's default time zone, using a new
        // SimpleDateFormat per call so no formatter instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(oldTime));
    }


    /**
     * Wraps the string in a temporary MessageContent and returns the masked text.
     */
    public static String keywordFilter(String msgString) {
        MessageContent content = new MessageContent();
        content.setMsgString(msgString);
        return keywordFilter(content);
    }

    // Masks valid bank card numbers and ID card numbers in the message text.
    public static String keywordFilter(MessageContent content) {
        // Every run of 19 consecutive digits is a bank card candidate. Restarting the search at
        // m.start()+1 also tries overlapping windows, so a 20-digit run is tested at both offsets.
        String str = "[0-9]{19}";
        Pattern p = Pattern.compile(str);
        String old = content.getMsgString();
        Matcher m = p.matcher(old);
        int start = 0;
        while (m.find(start)) {
            String number = m.group();
            start = m.start() + 1;
            // Only numbers that pass the Luhn check are masked. A 19-digit match becomes 16
            // characters: its first six digits, "******" and its last four. String.replace masks
            // every copy of that number in the text.
            if (checkBankCard(number)) {
                String newNumber = number.substring(0, 6) + "******" + number.substring(number.length() - 4);
                old = old.replace(number, newNumber);
                m.replaceAll(newNumber);
            }
        }

        // ID candidates are 18 digits, 17 digits followed by a lowercase x, or 15 digits. They are
        // searched in the content's text as it was on entry, while replacements build up in old.
        // IdCardValidator decides which candidates are masked, using the same 6 + 6 + 4 shape.
        String[] staer = new String[]{"[0-9]{18}", "[0-9]{17}x", "[0-9]{15}"};
        for (String anStaer : staer) {
            p = Pattern.compile(anStaer);
            m = p.matcher(content.getMsgString());
            start = 0;
            while (m.find(start)) {
                String number = m.group();
                start = m.start() + 1;
                if (IdCardValidator.isValidIdCard(number)) {
                    String newNumber = number.substring(0, 6) + "******" + number.substring(number.length() - 4);
                    old = old.replace(number, newNumber);
                    m.replaceAll(newNumber);
                }
            }
        }
        // The masked text is written back into content as well as returned, so callers holding the
        // MessageContent see the change.
        content.setMsgString(old);
        return old;
    }


    /**
     * Runs the keyword check on a new thread, and only for messages not sent by the local user.
     * Because isSelf is false whenever the thread starts, safeCheckCode runs in posting mode
     * rather than test mode.
     */
    public static void safeCheck(String msgStr, String country, boolean isSelf) {
        if (!isSelf) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    safeCheckCode(msgStr, country, isSelf);
                }
            }).start();
        }
    }

    /**
     * Parses msgStr as an ImMessage, normalises its text and sender name, and looks for any stored
     * keyword. With includeTest true it only reports a hit. Otherwise a hit also creates and posts
     * a tip message and records the time. Any exception, such as malformed JSON or a missing
     * content object, yields false.
     */
    private static boolean safeCheckCode(String msgStr, String country, boolean includeTest) {
        try {
            ImMessage message = new Gson().fromJson(msgStr, ImMessage.class);
            String contents = message.getContent().getMsgString();
            String contentFist = message.getContent().getMsg();
            String fromName = message.getContent().getFromName();
            // Falls back to the msg field when msgString is null, the literal "null" or empty, and
            // to "" when both are unusable.
            if ((contents == null || "null".equals(contents))||contents.length()<=0) {
                if (!(contentFist == null || "null".equals(contentFist)||contentFist.length()<=0)){
                    contents=contentFist;
                }else {
                    contents = "";
                }
            }
            if (fromName == null) {
                fromName = "";
            }
            // Punctuation, full-width symbols and underscore are removed before matching. So the
            // text "a.b.c" still matches the keyword "abc".
            String regEx = "[`~!@#$%^&*()+=|{}':;'\\[\\].<>/?~！@#￥%……&*（）——+|{}【】'；：”“’，。、？_]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(contents);
            String content = m.replaceAll("").trim();
            // The \s* part also matches empty stretches, but replacing with "" only deletes
            // whitespace. The net effect is that every space, tab and line break is removed, so "a
            // b c" becomes "abc"; the sender name is cleaned the same way.
            Pattern whitespacePattern = Pattern.compile("\t|\r|\n|\\s*");
            Matcher contentMatcher = whitespacePattern.matcher(content);
            Matcher nameMatcher = whitespacePattern.matcher(fromName);
            content = contentMatcher.replaceAll("");

            fromName = nameMatcher.replaceAll("");
            List<KeyWords> keyWordses = KeyWords.listAll(KeyWords.class);
            if (keyWordses != null && keyWordses.size() > 0) {
                for (int i = 0; i < keyWordses.size(); i++) {
                    KeyWords keyWords = keyWordses.get(i);
                    if (keyWords == null) {
                        continue;
                    }
                    String keyword = keyWords.getKeyword();
                    // Each KeyWords row holds a comma-separated list. The first key found in
                    // either the cleaned text or the cleaned sender name ends the whole scan.
                    String[] keyworsArray = keyword.split(",");
                    for (String key : keyworsArray) {
                        if (content.contains(key) || fromName.contains(key)) {
                            if (includeTest) {
                                return true;
                            }
                            // For one-to-one messages, a self-sent message keeps its ids and a
                            // received one has them swapped. This stores the tip in the same
                            // direction as a message the local user sent.
                            if (message.getFromType()==1){
                                long fromId;
                                long destId;
                                if (message.isSendBySelf()) {
                                    fromId = message.getFromId();
                                    destId = message.getDestId();
                                } else {
                                    fromId = message.getDestId();
                                    destId = message.getFromId();
                                }
                                ImMessage tipMessage=null;
                                // Country "2" appends an extra warning line to the keyword's tip
                                // text.
                                if (TextUtils.equals(country, "2")) {
                                    tipMessage = createErrTipMessage(1, fromId, destId, keyWords.getTips() + "\n*对方不在中国境内，谨防上当受骗*");
                                }else{
                                    tipMessage = createErrTipMessage(1, fromId, destId, keyWords.getTips());
                                }
                                EventBus.getDefault().post(tipMessage);
                            }
                            // For fromType 2 the ids are passed as they are in the message,
                            // without swapping.
                            if (message.getFromType()==2){
                                ImMessage tipMessage=null;
                                if (TextUtils.equals(country, "2")) {
                                    tipMessage = createErrTipMessage(2, message.getFromId(), message.getDestId(), keyWords.getTips() + "\n*对方不在中国境内，谨防上当受骗*");
                                }else{
                                    tipMessage = createErrTipMessage(2, message.getFromId(), message.getDestId(), keyWords.getTips());
                                }
                                EventBus.getDefault().post(tipMessage);
                            }
                            // Records via SpUtils when the last tip was sent. This line is reached
                            // only in posting mode, just before the hit is reported.
                            SpUtils.put(BaseApp.sContext, "SendSafeTipTime", System.currentTimeMillis());
                            return true;
                        }
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes earlier tip messages (type 444444) for this conversation, in either direction, that
     * belong to the current user and carry the same text. It then saves a fresh tip, so repeating
     * a warning moves it instead of duplicating it. With fromId 5 and desId 9, the query matches
     * rows going 5 to 9 and 9 to 5.
     */
    public static ImMessage createErrTipMessage(int fromType, long fromId, long desId, String tips) {
        List<ImMessage> lists = ImMessage.find(ImMessage.class, "FROM_TYPE = ? and MESSAGE_TYPE = ? and BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?))", fromType + "", 444444 + "", getMyUserId(), fromId + "", desId + "", desId + "", fromId + "");
        if (lists != null && lists.size() > 0) {
            for (int k = 0; k < lists.size(); k++) {
                if (TextUtils.equals(lists.get(k).getContent().getMsgString(), tips)) {
                    lists.get(k).delete();
                }
            }
        }
        MessageContent content = new MessageContent();
        content.setMsgString(tips);
        // Type 444444 makes getTbub skip its keyword check, so building a tip never triggers
        // another keyword scan. The id is a random UUID and the receive time is server time.
        ImMessage tipMessage = ToolsUtils.getTbub(1, 1, UUID.randomUUID().toString(), fromId, fromType, desId, content, 444444, ChatTimeUtils.getServerTime());
        tipMessage.save();
        return tipMessage;
    }

    /**
     * Masks every occurrence of each stored sensitive word, keeping its first character and
     * replacing each remaining character with '*': "abcd" becomes "a***", and a one-character word
     * is left as it is. Null or empty input is returned unchanged. An exception stops the masking
     * and returns what was done so far.
     */
    public static String sensitiveCheck(String contents) {
        try {

            if (!TextUtils.isEmpty(contents)) {
                List<Sensitive> sensitives = Sensitive.listAll(Sensitive.class);
                if (sensitives != null && sensitives.size() > 0) {
                    for (int i = 0; i < sensitives.size(); i++) {
                        Sensitive sensitive = sensitives.get(i);
                        if (sensitive == null) {
                            continue;
                        }
                        String keyword = sensitive.getKeyword();
                        String[] keyworsArray = keyword.split(",");
                        for (String key : keyworsArray) {
                            if (contents.contains(key)) {
                                StringBuffer buffer = new StringBuffer();
                                for (int j = 0; j < key.length(); j++) {
                                    if (j == 0) {
                                        buffer.append(key.substring(0, 1));
                                    } else {
                                        buffer.append("*");
                                    }
                                }
                                contents = contents.replace(key, buffer.toString());
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contents;
    }

    /**
     * True at the first stored sensitive word found in the text. Null, empty input or an exception
     * gives false.
     */
    public static boolean isContainSensitive(String contents) {
        try {

            if (!TextUtils.isEmpty(contents)) {
                List<Sensitive> sensitives = Sensitive.listAll(Sensitive.class);
                if (sensitives != null && sensitives.size() > 0) {
                    for (int i = 0; i < sensitives.size(); i++) {
                        Sensitive sensitive = sensitives.get(i);
                        if (sensitive == null) {
                            continue;
                        }
                        String keyword = sensitive.getKeyword();
                        String[] keyworsArray = keyword.split(",");
                        for (String key : keyworsArray) {
                            if (contents.contains(key)) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Scans the same KeyWords table as safeCheckCode, but on the raw text with no punctuation or
     * whitespace removed. So here "a b" does not match the keyword "ab".
     */
    public static boolean isContainKeywords(String contents) {
        try {

            if (!TextUtils.isEmpty(contents)) {
                List<KeyWords> keywords = KeyWords.listAll(KeyWords.class);
                if (keywords != null && keywords.size() > 0) {
                    for (int i = 0; i < keywords.size(); i++) {
                        KeyWords sensitive = keywords.get(i);
                        if (sensitive == null) {
                            continue;
                        }
                        String keyword = sensitive.getKeyword();
                        String[] keyworsArray = keyword.split(",");
                        for (String key : keyworsArray) {
                            if (contents.contains(key)) {
                                return true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True means the text should be blocked. That happens only for a user with isForeign 1 whose
     * isAuth is not 1, and only when the text holds a sensitive word or keyword. A logged-in user
     * must exist, because getUser() is dereferenced directly.
     */
    public static boolean checkAuthSendMsg(String content) {
        if (ToolsUtils.getUser().getIsForeign() == 1) {
            if (ToolsUtils.getUser().getIsAuth() != 1) {
                if (ToolsUtils.isContainSensitive(content) || ToolsUtils.isContainKeywords(content)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Computes the Luhn digit over every character except the last and compares it with the last
     * character. An empty string, non-digits or any exception gives false.
     */
    public static boolean checkBankCard(String cardId) {
        try {
            char bit = getBankCardCheckCode(cardId
                    .substring(0, cardId.length() - 1));
            if (bit == 'N') {
                return false;
            }
            return cardId.charAt(cardId.length() - 1) == bit;
        } catch (Exception e) {
            return false;
        }
    }

    // Luhn check digit of the card number without its last digit; 'N' for invalid input.
    public static char getBankCardCheckCode(String nonCheckCodeCardId) {
        if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0
                || !nonCheckCodeCardId.matches("\\d+")) {
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhnSum = 0;
        // j counts positions from the right starting at 0, so the rightmost digit and every second
        // digit to its left are doubled, and a two-digit product such as 16 is reduced to 1 + 6 =
        // 7. For "7992739871" the doubled positions give 2+7+6+4+9 = 28 and the others 7+9+7+9+7 =
        // 39. The total is 67, which leaves 7, so the check digit is 10 - 7 = 3.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhnSum += k;
        }
        // A sum ending in 0 gives '0'; otherwise the result is the digit that brings the sum up to
        // the next multiple of 10.
        return (luhnSum % 10 == 0) ? '0' : (char)((10 - luhnSum % 10) + '0');
    }

    /**
     * Sends a single ping with a 0.2 s interval and a one-second reply timeout. It returns true
     * only when the process exits with 0, and it blocks the calling thread until ping finishes.
     * The address is passed as its own argument, and one that is blank or starts with '-' is never
     * run, so it cannot be read as a ping option. Interruption or I/O errors give false, and a
     * started process is destroyed in finally.
     */
    public static boolean startPing(String ip) {
        Log.e("Ping","startPing...");
        boolean flag = false;
        Process process = null;
        try {
            if (ip != null && !ip.trim().isEmpty() && !ip.trim().startsWith("-")) {
                process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", "-i", "0.2", "-W", "1", ip.trim()});
                int status = process.waitFor();
                if (status == 0) {
                    flag = true;
                }
            }
        } catch (IOException | InterruptedException e) {
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        Log.e("Ping",flag+"");
        return flag;
    }

    /**
     * Reads every row with login_state 1. The first becomes BaseApp.userEntivity and is returned;
     * each later one is set to 0 and saved, so after a call at most one logged-in row remains.
     * Returns null when there is no such row or on any exception. It queries the database on every
     * call, and getMyUserId and many helpers call it.
     */
    public static UserEntivity getUser() {
        try {
                String[] conditions = new String[]{1 + ""};
                List<UserEntivity> lists = UserEntivity.find(UserEntivity.class, "login_state=?", conditions);
                if (lists.size() > 0) {
                    BaseApp.userEntivity = lists.get(0);
                    for (int i = 0; i < lists.size(); i++) {
                        if (i > 0) {
                            UserEntivity userEntivity = lists.get(i);
                            userEntivity.setLoginState(0);
                            userEntivity.save();
                        }
                    }
                    UserEntivity selectUser = lists.get(0);
                    return selectUser;
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the first row whose USER_ID equals the given string, or null when none matches or
     * the query throws.
     */
    public static UserEntivity getUser(String IMNO) {
        try {
                List<UserEntivity> list = UserEntivity.find(UserEntivity.class, "USER_ID = ?", IMNO);
                if (list.size() > 0) {
                    return list.get(0);
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefers userId, then the row id. Returns "0" when no user is logged in, so callers get "0"
     * rather than null.
     */
    public static String getMyUserId() {
        UserEntivity friend = getUser();
        if (friend != null) {
            if (friend.getUserId() != null) {
                return friend.getUserId() + "";
            } else if (friend.getId() != null) {
                return friend.getId() + "";
            }
        }
        return "0";
    }

    /**
     * Returns the first match that ImFriendDao.getAllList gives for this id, or null.
     */
    public static ImFriendEntivity getFriendById(String userId) {
        ImFriendDao imFriendDao = ImFriendDao.getInstance();
        List<ImFriendEntivity> list = imFriendDao.getAllList(new String[]{userId});
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Display name priority is remark, then markName, name, nickName, and finally userId as text,
     * skipping empty strings. So an empty remark with name "n1" gives "n1". Returns "" for null or
     * when every field is empty.
     */
    public static String getNick(ImFriendEntivity friend) {
        String otherName = "";
        if (friend == null) {
            return otherName;
        } else if (friend.getRemark() != null && !friend.getRemark().equals("")) {
            otherName = friend.getRemark();
        } else if (friend.getMarkName() != null && !friend.getMarkName().equals("")) {
            otherName = friend.getMarkName();
        } else if (friend.getName() != null && !friend.getName().equals("")) {
            otherName = friend.getName();
        } else if (friend.getNickName() != null && !friend.getNickName().equals("")) {
            otherName = friend.getNickName();
        } else if (friend.getUserId() != null && !friend.getUserId().equals("")) {
            otherName = friend.getUserId() + "";
        }
        return otherName;
    }

    /**
     * Uses the same priority for group members, ending with uid when it is positive.
     */
    public static String getNick(GroupFriendEntivity friend) {
        String otherName = "";
        if (friend == null) {
            return otherName;
        } else if (friend.getRemark() != null && !friend.getRemark().equals("")) {
            otherName = friend.getRemark();
        } else if (friend.getMarkName() != null && !friend.getMarkName().equals("")) {
            otherName = friend.getMarkName();
        } else if (friend.getName() != null && !friend.getName().equals("")) {
            otherName = friend.getName();
        } else if (friend.getNickName() != null && !friend.getNickName().equals("")) {
            otherName = friend.getNickName();
        } else if (friend.getUid() > 0) {
            otherName = friend.getUid() + "";
        }
        return otherName;
    }

    /**
     * Messages whose destId is the current user use the sender name carried in the message. Others
     * look up the sender among friends and apply getNick's priority. They fall back to the carried
     * name when the friend is missing or the lookup throws.
     */
    public static String getGroupNick(ImMessage message) {
        try {
            if ((message.getDestId() + "").equals(getMyUserId())) {
                return message.getContent().getFromName();
            }
            ImFriendDao imFriendDao = ImFriendDao.getInstance();
            ImFriendEntivity friend = imFriendDao.getFriendItem(message.getFromId() + "");
            String otherName = "";
            if (friend == null) {
                return message.getContent().getFromName();
            } else if (friend.getRemark() != null && !friend.getRemark().equals("")) {
                otherName = friend.getRemark();
            } else if (friend.getMarkName() != null && !friend.getMarkName().equals("")) {
                otherName = friend.getMarkName();
            } else if (friend.getName() != null && !friend.getName().equals("")) {
                otherName = friend.getName();
            } else if (friend.getNickName() != null && !friend.getNickName().equals("")) {
                otherName = friend.getNickName();
            } else if (friend.getUserId() != null && !friend.getUserId().equals("")) {
                otherName = friend.getUserId() + "";
            }
            return otherName;
        } catch (Exception e) {
            return message.getContent().getFromName();
        }
    }


    /**
     * Removes one leading and one trailing double quote before Gson parsing, so a quoted payload
     * parses as the bare object. Escaped quotes inside are left as they are, and null input
     * throws.
     */
    public static RedPacketEntivity getRedPacket(String json) {
        String newInfo = json;
        if (newInfo.startsWith("\"")) {
            newInfo = newInfo.substring(1);
        }
        if (newInfo.endsWith("\"")) {
            newInfo = newInfo.substring(0, newInfo.length() - 1);
        }
        Gson gson = new Gson();
        RedPacketEntivity entivity = gson.fromJson(newInfo, RedPacketEntivity.class);
        return entivity;
    }

    /**
     * Unwraps a transfer payload the same way as getRedPacket and logs the stripped text.
     */
    public static TransferEntivity getTransfer(String json) {
        String newInfo = json;
        if (newInfo.startsWith("\"")) {
            newInfo = newInfo.substring(1);
        }
        if (newInfo.endsWith("\"")) {
            newInfo = newInfo.substring(0, newInfo.length() - 1);
        }
        Log.i("-----", "getTransferEntivityInfo: ---newInfo=" + newInfo);
        Gson gson = new Gson();
        TransferEntivity entivity = gson.fromJson(newInfo, TransferEntivity.class);
        return entivity;
    }

    /**
     * Parses the payload and returns its red-packet id as text. A payload Gson cannot parse
     * throws.
     */
    public static String getRedPacketInfo(String json) {
        return getRedPacket(json).getRedPacketId() + "";
    }

    /**
     * Removes members whose uid already appeared at a lower index, keeping the first occurrence
     * and the original order: uids [5, 7, 5] keep the first two. Returns a new list (empty for
     * null or empty input), or the input itself if an exception occurs. The check is quadratic in
     * the list size.
     */
    public static List<GroupFriendEntivity> groupUserRemoval(List<GroupFriendEntivity> groupFriendEntivities) {
        try {
            List<GroupFriendEntivity> friends = new ArrayList<>();

            if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
                for (int i = 0; i < groupFriendEntivities.size(); i++) {
                    if (!isGroupUserRemoval(groupFriendEntivities, groupFriendEntivities.get(i), i)) {
                        friends.add(groupFriendEntivities.get(i));
                    }
                }

            }
            return friends;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupFriendEntivities;
    }

    /**
     * True when some earlier index holds the same uid. The uids are compared as text, so boxed
     * values compare by value.
     */
    private static boolean isGroupUserRemoval(List<GroupFriendEntivity> groupFriendEntivities, GroupFriendEntivity friend, int index) {
        try {
            if (groupFriendEntivities != null && groupFriendEntivities.size() > 0 && friend != null) {
                for (int i = 0; i < groupFriendEntivities.size(); i++) {
                    if ((friend.getUid() + "").equals(groupFriendEntivities.get(i).getUid() + "")) {
                        if (index > i) {
                            return true;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Loads the group's member rows, drops duplicate uids, and maps each remaining row to its
     * friend entity via getImFriend.
     */
    public static List<ImFriendEntivity> getAllGroupUeaer(String groupId) {
        List<GroupFriendEntivity> groupFriendEntivities = GroupFriendEntivity.find(GroupFriendEntivity.class,
                "belong_group_id=?", groupId + "");
        groupFriendEntivities = groupUserRemoval(groupFriendEntivities);
        List<ImFriendEntivity> list = new ArrayList<>();
        if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
            for (int i = 0; i < groupFriendEntivities.size(); i++) {
                list.add(groupFriendEntivities.get(i).getImFriend());
            }
        }
        return list;
    }

    /**
     * Like getAllGroupUeaer, but leaves out the member whose userId equals the current user's id.
     */
    public static List<ImFriendEntivity> getOutMeGroupUeaer(String groupId) {
        List<GroupFriendEntivity> groupFriendEntivities = GroupFriendEntivity.find(GroupFriendEntivity.class,
                "belong_group_id=?", groupId + "");
        groupFriendEntivities = groupUserRemoval(groupFriendEntivities);
        List<ImFriendEntivity> list = new ArrayList<>();
        if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
            for (int i = 0; i < groupFriendEntivities.size(); i++) {
                if (!(
                        groupFriendEntivities.get(i).getImFriend().getUserId() + "").equals(getMyUserId())) {
                    list.add(groupFriendEntivities.get(i).getImFriend());
                }
            }
        }
        return list;
    }

    /**
     * Deduplicates by id like groupUserRemoval, but in place: the caller's list is cleared,
     * refilled and returned as the same instance. A null list makes clear throw; the exception is
     * caught and null is returned.
     */
    public static List<CountrySortModel> gCountrySortModelRemoval(List<CountrySortModel> countrySortModels) {
        try {
            List<CountrySortModel> friends = new ArrayList<>();

            if (countrySortModels != null && countrySortModels.size() > 0) {
                for (int i = 0; i < countrySortModels.size(); i++) {
                    if (!isCountrySortModelRemoval(countrySortModels, countrySortModels.get(i), i)) {
                        friends.add(countrySortModels.get(i));
                    }
                }

            }
            countrySortModels.clear();
            countrySortModels.addAll(friends);
            return countrySortModels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countrySortModels;
    }

    private static boolean isCountrySortModelRemoval(List<CountrySortModel> countrySortModels, CountrySortModel friend, int index) {
        try {
            if (countrySortModels != null && countrySortModels.size() > 0 && friend != null) {
                for (int i = 0; i < countrySortModels.size(); i++) {
                    if ((friend.getId() + "").equals(countrySortModels.get(i).getId() + "")) {
                        if (index > i) {
                            return true;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Role of the current user in the given group.
     */
    public static int getGroupRole(String groupId) {
        return getGroupRole(groupId, getMyUserId());
    }

    /**
     * Returns 1 or 2 when the first matching member row has role "1" or "2". Any other role, or no
     * row for that user in the group, gives 3.
     */
    public static int getGroupRole(String groupId, String userId) {
        List<GroupFriendEntivity> groupFriendEntivities = GroupFriendEntivity.find(GroupFriendEntivity.class,
                "belong_group_id=? and uid=?", groupId, userId);
        if (groupFriendEntivities != null && groupFriendEntivities.size() > 0) {
            if ("1".equals(groupFriendEntivities.get(0).getRole())) {
                return 1;
            } else if ("2".equals(groupFriendEntivities.get(0).getRole())) {
                return 2;
            }
        }
        return 3;
    }

    /**
     * Builds a contact-list row. The label is remark, then nickName, then "#". mCharacterParser
     * turns the label into the sorting text, and mSort derives the section letter from it, trying
     * the raw label when that gives null, then applies getIndexLetter once more to the result. The
     * id is userId, or the row id when userId is null, and the profile fields are copied across.
     */
    public static CountrySortModel changeFriendEntvity(ImFriendEntivity friend, CharacterParser mCharacterParser, InitialLetterHelper mSort) {
        String otherName = friend.getRemark();
        if (otherName == null || "".equals(otherName)) {
            otherName = friend.getNickName();
        }
        if (otherName == null || "".equals(otherName)) {
            otherName = "#";
        }
        String PySorting = mCharacterParser.getSelling(otherName);
        String shortSort = mSort.getIndexLetter(PySorting);
        if (shortSort == null) {
            shortSort = mSort.getIndexLetter(otherName);
        }
        CountrySortModel contactor = new CountrySortModel(otherName, PySorting).setSortLetters(mSort.getIndexLetter(shortSort));
        contactor.setId(friend.getUserId() == null ? friend.getId() : friend.getUserId());
        contactor.setName(friend.getName());
        contactor.setHeadUrl(friend.getHeadUrl());
        contactor.setReceiveTip(friend.getReceiveTip());
        contactor.setBirthday(friend.getBirthday());
        contactor.setCity(friend.getCity());
        contactor.setCreateTime(friend.getCreateTime());
        contactor.setDetail(friend.getDetail());
        contactor.setDistrict(friend.getDistrict());
        contactor.setIsBlack(friend.getIsBlack());
        contactor.setIsStar(friend.getIsStar());
        contactor.setIsBeBlack(friend.getIsBeBlack());
        contactor.setMail(friend.getMail());
        contactor.setIsOnline(friend.getIsOnline());
        contactor.setMobile(friend.getMobile());
        contactor.setName(friend.getName());
        contactor.setNeedAuth(friend.getNeedAuth());
        contactor.setNewNotification(friend.getNewNotification());
        contactor.setNickName(friend.getNickName());
        contactor.setProvince(friend.getProvince());
        contactor.setPwd(friend.getPwd());
        contactor.setRemark(friend.getRemark());
        contactor.setSearchMobile(friend.getSearchMobile());
        contactor.setSex(friend.getSex());
        contactor.setSign(friend.getSign());
        contactor.setStatus(friend.getStatus());
        contactor.setMaritalStatus(friend.getMaritalStatus());
        contactor.setUserId(friend.getUserId());
        return contactor;

    }

    /**
     * Group-member version. The label falls back through remark, nickName, name, then "#", and
     * both id and userId come from uid.
     */
    public static CountrySortModel changeGroupFriendEntvity(GroupFriendEntivity friend, CharacterParser mCharacterParser, InitialLetterHelper mSort) {
        String otherName = friend.getRemark();
        if (otherName == null || "".equals(otherName)) {
            otherName = friend.getNickName();
        }
        if (otherName == null || "".equals(otherName)) {
            otherName = friend.getName();
        }
        if (otherName == null || "".equals(otherName)) {
            otherName = "#";
        }
        String PySorting = mCharacterParser.getSelling(otherName);
        String shortSort = mSort.getIndexLetter(PySorting);
        if (shortSort == null) {
            shortSort = mSort.getIndexLetter(otherName);
        }
        CountrySortModel contactor = new CountrySortModel(otherName, PySorting).setSortLetters(mSort.getIndexLetter(shortSort));
        contactor.setId(friend.getUid());
        contactor.setName(friend.getName());
        contactor.setHeadUrl(friend.getHeadUrl());
        contactor.setReceiveTip(friend.getReceiveTip());
        contactor.setBirthday(friend.getBirthday());
        contactor.setCity(friend.getCity());
        contactor.setCreateTime(friend.getCreateTime());
        contactor.setDetail(friend.getDetail());
        contactor.setDistrict(friend.getDistrict());
        contactor.setIsBlack(friend.getIsBlack());
        contactor.setIsBeBlack(friend.getIsBlack());
        contactor.setMail(friend.getMail());
        contactor.setIsOnline(friend.getIsOnline());
        contactor.setMobile(friend.getMobile());
        contactor.setName(friend.getName());
        contactor.setNeedAuth(friend.getNeedAuth());
        contactor.setNewNotification(friend.getNewNotification());
        contactor.setNickName(friend.getNickName());
        contactor.setProvince(friend.getProvince());
        contactor.setPwd(friend.getPwd());
        contactor.setRemark(friend.getRemark());
        contactor.setSearchMobile(friend.getSearchMobile());
        contactor.setSex(friend.getSex());
        contactor.setSign(friend.getSign());
        contactor.setStatus(friend.getStatus());
        contactor.setMaritalStatus(friend.getStatus());
        contactor.setUserId(friend.getUid());
        return contactor;

    }

    /**
     * Same mapping as changeFriendEntvity, applied to an entry from the deleted-friends table.
     */
    public static CountrySortModel changeFriendEntvity2(ImFriendIsDelEntivity friend, CharacterParser mCharacterParser, InitialLetterHelper mSort) {
        String otherName = friend.getRemark();
        if (otherName == null || "".equals(otherName)) {
            otherName = friend.getNickName();
        }
        if (otherName == null || "".equals(otherName)) {
            otherName = "#";
        }
        String PySorting = mCharacterParser.getSelling(otherName);
        String shortSort = mSort.getIndexLetter(PySorting);
        if (shortSort == null) {
            shortSort = mSort.getIndexLetter(otherName);
        }
        CountrySortModel contactor = new CountrySortModel(otherName, PySorting).setSortLetters(mSort.getIndexLetter(shortSort));
        contactor.setId(friend.getUserId() == null ? friend.getId() : friend.getUserId());
        contactor.setName(friend.getName());
        contactor.setHeadUrl(friend.getHeadUrl());
        contactor.setReceiveTip(friend.getReceiveTip());
        contactor.setBirthday(friend.getBirthday());
        contactor.setCity(friend.getCity());
        contactor.setCreateTime(friend.getCreateTime());
        contactor.setDetail(friend.getDetail());
        contactor.setDistrict(friend.getDistrict());
        contactor.setIsBlack(friend.getIsBlack());
        contactor.setIsStar(friend.getIsStar());
        contactor.setMail(friend.getMail());
        contactor.setIsOnline(friend.getIsOnline());
        contactor.setMobile(friend.getMobile());
        contactor.setName(friend.getName());
        contactor.setNeedAuth(friend.getNeedAuth());
        contactor.setNewNotification(friend.getNewNotification());
        contactor.setNickName(friend.getNickName());
        contactor.setProvince(friend.getProvince());
        contactor.setPwd(friend.getPwd());
        contactor.setRemark(friend.getRemark());
        contactor.setSearchMobile(friend.getSearchMobile());
        contactor.setSex(friend.getSex());
        contactor.setSign(friend.getSign());
        contactor.setStatus(friend.getStatus());
        contactor.setMaritalStatus(friend.getMaritalStatus());
        contactor.setUserId(friend.getUserId());
        return contactor;

    }

    /**
     * Puts every friend under one fixed section label, used as both the sorting text and the sort
     * letter. So all entries built here share a single header whatever their names. The label is
     * remark, then name, then "#".
     */
    public static CountrySortModel changeFriendEntvity3(ImFriendEntivity friend) {
        String otherName = friend.getRemark();
        if (otherName == null || "".equals(otherName)) {
            otherName = friend.getName();
        }
        if (otherName == null || "".equals(otherName)) {
            otherName = "#";
        }
        String shortSort = "星标朋友";
        CountrySortModel contactor = new CountrySortModel(otherName, shortSort).setSortLetters(shortSort);
        contactor.setId(friend.getUserId() == null ? friend.getId() : friend.getUserId());
        contactor.setName(friend.getName());
        contactor.setHeadUrl(friend.getHeadUrl());
        contactor.setReceiveTip(friend.getReceiveTip());
        contactor.setBirthday(friend.getBirthday());
        contactor.setCity(friend.getCity());
        contactor.setCreateTime(friend.getCreateTime());
        contactor.setDetail(friend.getDetail());
        contactor.setDistrict(friend.getDistrict());
        contactor.setIsBlack(friend.getIsBlack());
        contactor.setIsStar(friend.getIsStar());
        contactor.setIsBeBlack(friend.getIsBeBlack());
        contactor.setMail(friend.getMail());
        contactor.setIsOnline(friend.getIsOnline());
        contactor.setMobile(friend.getMobile());
        contactor.setName(friend.getName());
        contactor.setNeedAuth(friend.getNeedAuth());
        contactor.setNewNotification(friend.getNewNotification());
        contactor.setNickName(friend.getNickName());
        contactor.setProvince(friend.getProvince());
        contactor.setPwd(friend.getPwd());
        contactor.setRemark(friend.getRemark());
        contactor.setSearchMobile(friend.getSearchMobile());
        contactor.setSex(friend.getSex());
        contactor.setSign(friend.getSign());
        contactor.setStatus(friend.getStatus());
        contactor.setMaritalStatus(friend.getMaritalStatus());
        contactor.setUserId(friend.getUserId());
        return contactor;

    }

    public static List<ImFriendEntivity> gUserRemoval(List<ImFriendEntivity> friendEntivities) {
        return friendEntivities;
    }

    private static boolean isUserRemoval(List<ImFriendEntivity> friendEntivities, ImFriendEntivity friend, int index) {
        try {
            if (friendEntivities != null && friendEntivities.size() > 0 && friend != null) {
                for (int i = 0; i < friendEntivities.size(); i++) {
                    if ((friend.getId() + "").equals(friendEntivities.get(i).getId() + "")) {
                        if (index > i) {
                            return true;
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Turns an incoming message into a notification, a vibration or a sound. Nothing happens for
     * null input or when the "newnotifiction" preference holds "2". The body text depends on the
     * message type, and the BaseApp.destid check chooses between posting a notification and only
     * alerting.
     */
    public static void notification(ImMessage tbub) {
        if(tbub==null){
            return;
        }
        PreferenceStore prefsUtils = new PreferenceStore(BaseApp.getInstance(), "newnotifiction");
        String notifiction = prefsUtils.getString("newnotifiction", "");
        if (notifiction.equals("2")) {
            return;
        }
        String msgString = "";
        // Only types 34, 80, 81, 89 and 90 get a body; for other types it stays empty.
        if (tbub.getMessageType() == 34 ||
                tbub.getMessageType() == 34) {
            msgString = tbub.getContent().getMsgString();
        } else if (tbub.getMessageType() == 80) {
            msgString = "收到语音通话";
        }else     if (tbub.getMessageType() == 81) {
            msgString = "收到视频通话";
        }
        else if (tbub.getMessageType() == 90||tbub.getMessageType() == 89) {
            msgString = "已取消";
        }

        // The uid chosen below is passed to NotificationUtils together with the title and text.
        if (("" + BaseApp.destid).equals("-1")) {
            int uid = 0;
            String friendName = "";

            // For one-to-one messages uid is the other party. If getUser() is null, the exception
            // path falls back to destId.
            if (tbub.getFromType() == 1) {
                try {
                    uid = getUser().getUserId().equals(tbub.getDestId()) ? tbub.getFromId().intValue() : tbub.getDestId().intValue();
                } catch (Exception e) {
                    uid = tbub.getDestId() .intValue();
                }
            } else if (tbub.getFromType() == 2) {
                uid = tbub.getFromId().intValue();
            }

            ImFriendDao imFriendDao = ImFriendDao.getInstance();
            ImFriendEntivity friendItem = imFriendDao.getFriendItem(tbub.getDestId() + "");
            // The title starts as the sender name carried in the message, with the friend's
            // nickname as a fallback when it is empty.
            friendName = tbub.getContent().getFromName() + "";
            if (TextUtils.isEmpty(friendName)
                    && friendItem != null) {
                friendName = getNick(friendItem);
            }

            // System messages (fromType 3) notify only for types 11, 39, 1111111 and 43, each with
            // fixed text; other system types show nothing.
            if (tbub.getFromType() == 3) {
                if (tbub.getMessageType() == 11) {
                    new NotificationUtils(context).notification(BaseApp.getInstance().getApplicationContext(), null, uid, R.mipmap.ic_logo, "", friendName, "请求加您为好友");
                } else if(tbub.getMessageType()==39){

                    new NotificationUtils(context).notification(BaseApp.getInstance().getApplicationContext(), null, uid, R.mipmap.ic_logo, "", "云信支付", "您有一笔款项到账");
                }else if(tbub.getMessageType()==1111111){

                    new NotificationUtils(context).notification(BaseApp.getInstance().getApplicationContext(), null, uid, R.mipmap.ic_logo, "", "云信支付", "您有一笔款项支付成功");
                }else if(tbub.getMessageType()==43){

                    new NotificationUtils(context).notification(BaseApp.getInstance().getApplicationContext(), null, uid, R.mipmap.ic_logo, "", friendName, "推广信息");
                }
            } else {
                // Non-system messages with an empty body, meaning types outside those given text
                // above, produce no notification.
                if (msgString.equals("")) {
                    return;
                }

                new NotificationUtils(context).notification(BaseApp.getInstance().getApplicationContext(), null, uid, R.mipmap.ic_logo, "", friendName, msgString);
            }
        } else {
            // When destid is not -1, a one-to-one message addressed to the current user only
            // vibrates and a group message from someone else only plays a sound. Both return
            // before any notification is shown.
            int uid = 0;
            String groupName = "";
            if (tbub.getFromType() == 1) {
                try {
                    uid = getUser().getId().equals(tbub.getDestId()) ? tbub.getFromId().intValue() : tbub.getDestId().intValue();
                } catch (Exception e) {
                    uid = tbub.getDestId().intValue();
                }
                if (tbub.getFromType() == 1 && ("" + getUser().getUserId()).equals("" + tbub.getDestId())) {
                    // The pattern is in milliseconds: start at once, vibrate 180, pause 80,
                    // vibrate 120. The repeat index -1 plays it only once.
                    long[] patter = {0, 180, 80, 120};
                    Vibrator vibrator = ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
                    vibrator.vibrate(patter, -1);

                    return;
                }

            } else if (tbub.getFromType() == 2) {

                uid = tbub.getFromId().intValue();
                if (tbub.getFromType() == 2 && !("" + getUser().getUserId()).equals("" + tbub.getFromId())) {
                    new NotificationUtils(context).playNotificationSound(BaseApp.getInstance().getApplicationContext());

                    return;
                }
            }
            ImFriendDao imFriendDao = ImFriendDao.getInstance();
            ImFriendEntivity friendItem = imFriendDao.getFriendItem(tbub.getDestId() + "");
            // The title depends on the source: fixed labels for fromType 3 and 4, the group name
            // for 2, and otherwise the carried sender name or the friend's nickname.
            if (tbub.getFromType() == 3) {
                groupName = "系统消息";
            } else if (tbub.getFromType() == 4) {
                groupName = "推广消息";
            } else if (tbub.getFromType() == 2) {
                ImGroupDao imGroupDao = ImGroupDao.getInstance();
                ImGroupEntivity item = imGroupDao.getGroupItem(tbub.getDestId() + "");
                if (item != null) {
                    groupName = item.getName();
                }

            } else {
                groupName = tbub.getContent().getFromName();
                if (TextUtils.isEmpty(groupName)
                        && friendItem != null) {
                    groupName = getNick(friendItem);
                }
            }
            // In this branch only system messages of the four types above reach a notification.
            if (tbub.getFromType() == 3) {
                if (tbub.getMessageType() == 11) {
                    new NotificationUtils(context).notification(BaseApp.getInstance().getApplicationContext(), null, uid, R.mipmap.ic_logo, "", groupName, "请求加您为好友");
                } else if(tbub.getMessageType()==39){
                    new NotificationUtils(context).notification(BaseApp.getInstance().getApplicationContext(), null, uid, R.mipmap.ic_logo, "", "云信支付", "您有一笔款项到账");
                }else if(tbub.getMessageType()==1111111){
                    new NotificationUtils(context).notification(BaseApp.getInstance().getApplicationContext(), null, uid, R.mipmap.ic_logo, "", "云信支付", "您有一笔款项支付成功");
                }else if(tbub.getMessageType()==43){
                    new NotificationUtils(context).notification(BaseApp.getInstance().getApplicationContext(), null, uid, R.mipmap.ic_logo, "", groupName, "推广信息");
                }
            }
        }
    }

    /**
     * Parses the transfer payload and returns its transfer id as text.
     */
    public static String getTransferInfo(String json) {
        return getTransfer(json).getTransId() + "";
    }

    /**
     * With push 1 it stores userId and token in "myshare" and returns "". Otherwise it returns the
     * stored userId ("" if unset) and never the token.
     */
    public static String saveUserId(String id, String pass, int push) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "myshare", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (push == 1) {
            editor.putString("userId", id);
            editor.putString("token", pass);
            editor.commit();
            return "";
        } else {
            String userId = sharedPreferences.getString("userId", "");
            return userId;
        }
    }

    /**
     * True when a friend row with this USER_ID exists for the current user.
     */
    public static boolean isMyFriendForId(long friendId) {
        if (getMyFriendForId(friendId) == null) {
            return false;
        }
        return true;
    }

    /**
     * Serialises a voice payload (URL and duration) to JSON with Gson.
     */
    public static String voiceEntivityToStr(String url, float time) {
        VoiceEntivity voiceEntivity = new VoiceEntivity();
        voiceEntivity.setTime(time);
        voiceEntivity.setUrl(url);
        return new Gson().toJson(voiceEntivity);
    }

    /**
     * Serialises a location payload with Gson; lat and lut go into fields of the same names.
     */
    public static String locationEntivityToStr(String url, String district, String addr, double lat, double lut) {
        LocationEntivity locationEntivity = new LocationEntivity();
        locationEntivity.setUrl(url);
        locationEntivity.setAddr(addr);
        locationEntivity.setDistrict(district);
        locationEntivity.setLat(lat);
        locationEntivity.setLut(lut);
        return new Gson().toJson(locationEntivity);
    }


    /**
     * Limits the lookup by CURRENTID so that friend rows stored for another account on the device
     * are not returned.
     */
    public static ImFriendEntivity getMyFriendForId(long userId) {
        List<ImFriendEntivity> list = ImFriendEntivity.find(ImFriendEntivity.class, "USER_ID = ? and CURRENTID = ?",
                    userId + "", getMyUserId());
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Builds an outgoing message marked sendBySelf, belonging to the current user and stamped with
     * the server send time. The given MessageContent is changed in place and attached, so the
     * caller's object carries the same masking.
     */
    public static ImMessage getTbub(int version, int devType,
                                    String msgId, long fromId, int fromType, long desId,
                                    MessageContent content, int messageType, long revTime) {

        ImMessage message = new ImMessage();
        message.setVersion(version);
        message.setDevType(devType);
        message.setMsgId(msgId);
        message.setFromId(fromId);
        message.setFromType(fromType);
        message.setDestId(desId);
        try {
            // Fills in the sender name from the logged-in user's nickname only when it is empty
            // and fromId is the current user. A missing user is caught and printed.
            if (TextUtils.isEmpty(content.getFromName())) {
                if (getMyUserId().equals(fromId + "")) {
                    content.setFromName(getUser().getNickName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        message.setMessageType(messageType);
        message.setSendTime(ChatTimeUtils.getServerTime());
        message.setReceiveTime(revTime);
        message.setSendBySelf(true);
        message.setBelongTo(getMyUserId());
        // For type 34, card and ID numbers are masked first, so the keyword check below sees the
        // masked text.
        if(messageType==34) {
                keywordFilter(content);
        }
        message.setContent(content);
        // Tip messages (444444) skip the check. Others run safeCheckCode in test mode, which only
        // reports a hit and posts nothing. A hit sets the content's country only when the app's
        // country is "2".
        if (messageType != 444444) {
            boolean hasKeyword= safeCheckCode(new Gson().toJson(message),"",true);

            if (hasKeyword&&TextUtils.equals(BaseApp.getInstance().getCountry(), "2")) {

                content.setCountry(BaseApp.getInstance().getCountry());
                message.setContent(content);
            }
        }
        // Sensitive words are masked last, after the keyword check has seen the unmasked words.
        if (messageType==34||messageType==34) {
            content.setMsgString(ToolsUtils.sensitiveCheck(content.getMsgString()));
            message.setContent(content);
        }
        return message;

    }

    /**
     * Builds the same message shape as getTbub but applies only the type 34 card and ID masking.
     * There is no sender-name fill, keyword check or sensitive-word masking.
     */
    public static ImMessage getTbubServer(int version, int devType,
                                          String msgId, long fromId, int fromType, long desId,
                                          MessageContent content, int messageType, long revTime) {
        ImMessage message = new ImMessage();
        message.setVersion(version);
        message.setDevType(devType);
        message.setMsgId(msgId);
        message.setFromId(fromId);
        message.setFromType(fromType);
        message.setDestId(desId);

        message.setMessageType(messageType);
        message.setSendTime(ChatTimeUtils.getServerTime());
        message.setReceiveTime(revTime);
        message.setSendBySelf(true);
        message.setBelongTo(getMyUserId());
        if(messageType==34) {
            keywordFilter(content);
        }
        message.setContent(content);
        return message;

    }

    /**
     * Raw member rows for a group, duplicates included.
     */
    public static List<GroupFriendEntivity> getGroupUserSss(long id) {
        return GroupFriendEntivity.find(GroupFriendEntivity.class,
                "belong_group_id=?", id + "");
    }

    /**
     * Replaces the stored members of a group. It deletes the group's rows, then for each entry
     * removes any row with the same local id, moves its id into uid and clears id so that save
     * inserts a new row. uid must be set before id is cleared. A null or empty list leaves the
     * existing members untouched.
     */
    public static void saveGroupUserS(List<GroupFriendEntivity> friendEntivities, long id) {
        if (friendEntivities != null && friendEntivities.size() > 0) {
            GroupFriendEntivity.deleteAll(GroupFriendEntivity.class, "belong_group_id = ?", id + "");
            for (int i = 0; i < friendEntivities.size(); i++) {
                GroupFriendEntivity entivity = friendEntivities.get(i);
                GroupFriendEntivity.deleteAll(GroupFriendEntivity.class, " ID = ?", entivity.getId() + "");
                entivity.setBelongGroupId(id);
                entivity.setUid(entivity.getId());
                entivity.setId(null);
                entivity.save();
            }
        }
    }

    /**
     * Applies a login snapshot in order: the ads flag, top tips not yet stored, the user row, then
     * friends, groups and labels. saveUser must run first, because the later steps key on
     * getMyUserId, which reads the logged-in row that saveUser writes. An exception stops the
     * remaining steps and is only printed.
     */
    public void saveReadyEntivity(ReadyEntivity entivity, String mobilePrefix, String mobile, String password) {
        try {
            ImFriendEntivity user = entivity.getMyInfo();
            SpUtils.put(BaseApp.sContext, "hideHomeAds", user.getHideHomeAds());
            List<TipEntity> tips = entivity.getTopList();
            for (int i = 0; i < tips.size(); i++) {
                TipEntity tip = tips.get(i);
                // Skips tips already stored for the same dest, user and dest type, so replaying a
                // snapshot adds no duplicates.
                if (TipEntity.getTopTip(tip.getDestId(), tip.getUserId(), tip.getDestType()) == null) {
                    tip.save();
                }
            }
            saveUser(user, mobilePrefix, mobile, password);

            saveFriendAndGroup(entivity);
            saveLableInfo(entivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Existing rows whose userId is set and differs from their row id are marked logged out; rows
     * whose userId is null or equals their row id are deleted. Then it updates or creates the row
     * for this user with login state 1 and the given mobile, prefix and password. userId comes
     * from the server id, or else from the server userId.
     */
    public static void saveUser(ImFriendEntivity user, String mobilePrefix, String mobile, String password) {
        List<UserEntivity> userEntivities = UserEntivity.listAll(UserEntivity.class);
        for (int i = 0; i < userEntivities.size(); i++) {
            UserEntivity entivity = userEntivities.get(i);
            boolean same = TextUtils.equals(entivity.getUserId() + "", entivity.getId() + "");
            if (entivity.getUserId() != null && !same) {
                entivity.setLoginState(0);
                if (entivity.getUserId() == null
                        && entivity.getId() != null) {
                    entivity.setUserId(entivity.getId());
                }
                entivity.save();
            } else {

                UserEntivity.delete(entivity);
            }
        }
        // When user.getId() is null the lookup key is "null", which matches no row, so a new row
        // is created.
        UserEntivity me = getUser(user.getId() + "");


        if (me == null) {
            me = new UserEntivity();
        }


        me.setIMNo(user.getIMNo());
        me.setLoginState(1);
        me.setBirthday(user.getBirthday());
        me.setCity(user.getCity());
        me.setCreateTime(user.getCreateTime());
        me.setDetail(user.getDetail());
        me.setDistrict(user.getDistrict());
        me.setHeadUrl(user.getHeadUrl());
        me.setIsBlack(user.getIsBlack());
        me.setIsStar(user.getIsStar());
        me.setIsOnline(user.getIsOnline());
        me.setMail(user.getMail());
        me.setMobile(user.getMobile());
        me.setName(user.getName());
        me.setNeedAuth(user.getNeedAuth());
        me.setNewNotification(user.getNewNotification());
        me.setNickName(user.getNickName());
        me.setRealName(user.getRealName());
        me.setReceiveTip(user.getReceiveTip());
        me.setRemark(user.getRemark());
        me.setSearchMobile(user.getSearchMobile());
        me.setSex(user.getSex());
        me.setSign(user.getSign());
        me.setStatus(user.getStatus());
        // The mobile argument overrides the value copied from user a few lines above.
        me.setMobile(mobile);
        me.setIsAuth(user.getIsAuth());
        me.setIdNo(user.getIdNo());
        me.setMobilePrefix(mobilePrefix);
        me.setPassword(password);
        me.setFeedBackImage(user.getFeedBackImage());
        me.setAuthStatus(user.getAuthStatus());
        me.setCo(user.getCo());
        me.setCoAddress(user.getCoAddress());
        me.setCoWeb(user.getCoWeb());
        me.setQxNo(user.getQxNo());
        me.setIndustry(user.getIndustry());
        me.setOccupation(user.getOccupation());
        me.setPayInfo(user.getPayInfo());
        if (user.getId() != null) {
            me.setUserId(user.getId());
        } else if (user.getUserId() != null) {
            me.setUserId(user.getUserId());
        }
        me.save();
    }

    /**
     * Refreshes the profile fields of an existing user row, keyed by id, or by userId when id is
     * null. Does nothing when no row matches, and leaves login state, password and mobile prefix
     * untouched.
     */
    public static void PrepareUserInfo(ImFriendEntivity user) {
        Long id = user.getId();
        if(id==null){
            id = user.getUserId();
        }
        UserEntivity me = getUser(id + "");
       if (me!=null) {
           me.setUserId(id);
           me.setIMNo(user.getIMNo());
           me.setBirthday(user.getBirthday());
           me.setCity(user.getCity());
           me.setCreateTime(user.getCreateTime());
           me.setDetail(user.getDetail());
           me.setDistrict(user.getDistrict());
           me.setHeadUrl(user.getHeadUrl());
           me.setIsBlack(user.getIsBlack());
           me.setIsStar(user.getIsStar());
           me.setIsOnline(user.getIsOnline());
           me.setMail(user.getMail());
           me.setMobile(user.getMobile());
           me.setName(user.getName());
           me.setNeedAuth(user.getNeedAuth());
           me.setNewNotification(user.getNewNotification());
           me.setNickName(user.getNickName());
           me.setRealName(user.getRealName());
           me.setReceiveTip(user.getReceiveTip());
           me.setRemark(user.getRemark());
           me.setSearchMobile(user.getSearchMobile());
           me.setSex(user.getSex());
           me.setSign(user.getSign());
           me.setStatus(user.getStatus());
           me.setIsAuth(user.getIsAuth());
           me.setIdNo(user.getIdNo());
           me.setFeedBackImage(user.getFeedBackImage());
           me.setAuthStatus(user.getAuthStatus());
           me.setCo(user.getCo());
           me.setCoAddress(user.getCoAddress());
           me.setCoWeb(user.getCoWeb());
           me.setQxNo(user.getQxNo());
           me.setIndustry(user.getIndustry());
           me.setOccupation(user.getOccupation());
           me.setPayInfo(user.getPayInfo());
           me.save();
       }
    }

    /**
     * Deletes every label belonging to the current user, then saves the snapshot's labels tagged
     * with that user.
     */
    public static void saveLableInfo(ReadyEntivity entivity) {
        String userId = getMyUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        } else {
            LableEntivity.delAll(userId + "");
        }
        List<LableEntivity> lableEntivities = entivity.getLableInfo();
        for (int i = 0; i < lableEntivities.size(); i++) {
            LableEntivity lableEntivity = lableEntivities.get(i);
            lableEntivity.setBelongTo(userId + "");
            lableEntivity.save();
        }
    }

    /**
     * Rebuilds the friend and group tables for the current user from a snapshot. It clears and
     * reapplies the deleted-friend entries, deletes the friends from getFriendList and merges the
     * snapshot's friends back in, then deletes the groups from getAllList and inserts the
     * snapshot's groups. The user id must parse as a long.
     */
    public static void saveFriendAndGroup(ReadyEntivity entivity) {
        String userId = getMyUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        long userId_ = Long.parseLong(userId);
        List<ReadyDelteFriend> delFriends = entivity.getDeledFriendsInfo();
        // Deleted-friend rows for this user are cleared before the snapshot's list is reapplied,
        // so that table matches the snapshot.
        ImFriendIsDelEntivity.deleteAll(ImFriendIsDelEntivity.class, "currentid=?", userId);
        ImFriendDao imFriendDao = ImFriendDao.getInstance();
        if (delFriends != null && delFriends.size() > 0) {
            for (ReadyDelteFriend fd : delFriends) {
                imFriendDao.readyDeleteFriend(fd, userId_);
            }
        }
        List<ImFriendEntivity> imFriendEntities = imFriendDao.getFriendList();
        for (int i = 0; i < imFriendEntities.size(); i++) {
            imFriendEntities.get(i).delete();
        }

        List<ImFriendEntivity> friendEntivities = entivity.getAllFriendsInfo();
        for (int i = 0; i < friendEntivities.size(); i++) {
            updateReadyFriendDetail(friendEntivities.get(i), userId_);
        }

        ImGroupDao imGroupDao = ImGroupDao.getInstance();

        List<ImGroupEntivity> groups = imGroupDao.getAllList();
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                ImGroupEntivity.delete(groups.get(i));
            }
        }
        List<ImGroupEntivity> groupEntivities = entivity.getGroupsInfo();
        for (int i = 0; i < groupEntivities.size(); i++) {
            ImGroupEntivity entivity11 = groupEntivities.get(i);
            // Groups with id 0 are skipped. The server id moves into groupId and id is cleared so
            // save inserts a fresh row. A blank markName defaults to the user's own member
            // nickname.
            if (entivity11.getId() != 0) {
                entivity11.setCurrentid(userId_);
                entivity11.setGroupId(entivity11.getId());
                entivity11.setId(null);
                if (entivity11.getMarkName() == null ||
                        entivity11.getMarkName().equals("")) {
                    entivity11.setMarkName(getGroupMemberNick(entivity.getMyInfo()));
                }
                entivity11.setIsDismiss("0");
                entivity11.save();
            }
        }
    }

    /**
     * Returns markName, then name, then nickName, then id as text, or "" when all of these are
     * empty.
     */
    public static String getGroupMemberNick(ImFriendEntivity entivity) {
        if (entivity.getMarkName() != null &&
                !entivity.getMarkName().equals("")) {
            return entivity.getMarkName();
        } else if (entivity.getName() != null &&
                !entivity.getName().equals("")) {
            return entivity.getName();
        } else if (entivity.getNickName() != null &&
                !entivity.getNickName().equals("")) {
            return entivity.getNickName();
        } else if (entivity.getId() != null && !entivity.getId().equals("")) {
            return entivity.getId() + "";
        }
        return "";
    }

    public static void recordException(Exception th) {
    }

    /**
     * Picks the logo drawable when userId contains a fixed marker string, otherwise the default
     * round avatar.
     */
    public static int headNumber(String userName, String userId) {
        int head_id;
        if (userId.contains("云信")) {
            head_id = R.mipmap.ic_logo;
        } else {
            head_id = R.mipmap.circle_photo;
        }
        return head_id;
    }


    /**
     * Returns the friend's remark, or "" when the friend or the remark is missing.
     */
    public static String getFriendRemarkName(String userId) {
        ImFriendEntivity imFriendEntivity = getFriendById(userId);
        if (imFriendEntivity != null && imFriendEntivity.getRemark() != null
                && !"".equals(imFriendEntivity.getRemark())) {
            return imFriendEntivity.getRemark();
        }
        return "";
    }


    /**
     * Reads every phone row, removes spaces from the number and keeps only numbers that pass
     * isMobileNumber. So "138 1234 5678" is kept as "13812345678", while numbers with "+86" or
     * dashes are dropped. Each kept row gets the contact's photo when a photo id is set, otherwise
     * a default drawable, decoded to a Bitmap. The cursor is closed after the loop.
     */
    public static List<PhoneUserEntivity> getContactsByPage(ContentResolver contentResolver, Context context, int pageIndex, int pageSize) {
        List<PhoneUserEntivity> contacts = new ArrayList<>();
        Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.PHOTO_ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID}, null, null, null);
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX).replaceAll(" ", "");
                if (TextUtils.isEmpty(phoneNumber) || !isMobileNumber(phoneNumber))
                    continue;
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);
                Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);

                Long photoid = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);

                Bitmap contactPhoto = null;

                // The photo stream is opened by contact id, while the photo id only decides
                // whether to try.
                if (photoid > 0) {
                    Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactid);
                    InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(contentResolver, uri);
                    contactPhoto = BitmapFactory.decodeStream(input);
                } else {
                    contactPhoto = BitmapFactory.decodeResource(context.getResources(), R.mipmap.register_person);
                }
                PhoneUserEntivity entivity = new PhoneUserEntivity();
                entivity.setName(contactName);
                entivity.setNumber(phoneNumber);
                entivity.setPhone(contactPhoto);
                contacts.add(entivity);
            }
            phoneCursor.close();
        }
        return contacts;
    }

    /**
     * Wraps the friend as a member row for the given group and deletes it; null is ignored.
     */
    public static void deleteGroupUser(ImFriendEntivity usere, long belongGroupId) {
        if (usere != null) {
            GroupFriendEntivity friendEntivity = new GroupFriendEntivity(usere);
            friendEntivity.setBelongGroupId(belongGroupId);
            friendEntivity.delete();
        }
    }

    /**
     * Wraps the friend as a member row for the given group and saves it; null is ignored.
     */
    public static void saveGroupUser(ImFriendEntivity friendEntivity, long groupId) {
        if (friendEntivity != null) {
            GroupFriendEntivity imfriendEntivity = new GroupFriendEntivity(friendEntivity);
            imfriendEntivity.setBelongGroupId(groupId);
            imfriendEntivity.save();
        }
    }

    /**
     * Creates and saves a stranger entry for the other party: the sender when it is not the
     * current user, otherwise the destination. Returns null when both ids are the current user or
     * the chosen id is 0. Name, nickname and avatar come from the message content.
     */
    public static ImFriendEntivity creatFriend(ImMessage message) {
        String userId = getMyUserId();
        long senderId = 0L;
        if (!TextUtils.equals(userId, message.getFromId() + "")) {
            senderId = message.getFromId();
        } else if (!TextUtils.equals(userId, message.getDestId() + "")) {
            senderId = message.getDestId();
        } else {
            return null;
        }
        if (senderId == 0L) {
            return null;
        }
        ImFriendEntivity entivity = new ImFriendEntivity();
        entivity.setRole("");
        entivity.setName(message.getContent().getFromName());
        entivity.setNickName(message.getContent().getFromName());
        entivity.setUserId(senderId);
        entivity.setCreateTime(message.getReceiveTime() + "");
        entivity.setCurrentid(Long.valueOf(userId));
        entivity.setHeadUrl(message.getContent().getImageIconUrl());
        entivity.setIsBlack("0");
        entivity.setNickName(message.getContent().getFromName());
        entivity.setFriendType(0);
        entivity.setStranger(2);
        entivity.save();
        return entivity;
    }

    /**
     * Copies the profile fields from friendEntivity onto the target, clears its role, ties it to
     * the current user and saves it. The saved target is returned.
     */
    public static ImFriendEntivity updateFriendDetail(ImFriendEntivity groupFriendEntivity,
                                                      ImFriendEntivity friendEntivity) {
        groupFriendEntivity.setRole("");
        groupFriendEntivity.setName(friendEntivity.getName());
        String userId = getMyUserId();
        groupFriendEntivity.setCurrentid(Long.valueOf(userId));
        groupFriendEntivity.setStatus(friendEntivity.getStatus());
        groupFriendEntivity.setSign(friendEntivity.getSign());
        groupFriendEntivity.setSex(friendEntivity.getSex());
        groupFriendEntivity.setQxNo(friendEntivity.getQxNo());
        groupFriendEntivity.setReceiveTip(friendEntivity.getReceiveTip());
        groupFriendEntivity.setUserId(friendEntivity.getUserId());
        groupFriendEntivity.setBirthday(friendEntivity.getBirthday());
        groupFriendEntivity.setCity(friendEntivity.getCity());
        groupFriendEntivity.setCreateTime(friendEntivity.getCreateTime());
        groupFriendEntivity.setDetail(friendEntivity.getDetail());
        groupFriendEntivity.setDistrict(friendEntivity.getDistrict());
        groupFriendEntivity.setHeadUrl(friendEntivity.getHeadUrl());
        groupFriendEntivity.setIsBlack(friendEntivity.getIsBlack());
        groupFriendEntivity.setIsStar(friendEntivity.getIsStar());
        groupFriendEntivity.setIsOnline(friendEntivity.getIsOnline());
        groupFriendEntivity.setMail(friendEntivity.getMail());
        groupFriendEntivity.setMarkName(friendEntivity.getMarkName());
        groupFriendEntivity.setMobile(friendEntivity.getMobile());
        groupFriendEntivity.setNeedAuth(friendEntivity.getNeedAuth());
        groupFriendEntivity.setNewNotification(friendEntivity.getNewNotification());
        groupFriendEntivity.setNickName(friendEntivity.getNickName());
        groupFriendEntivity.setPayInfo(friendEntivity.getPayInfo());
        groupFriendEntivity.setProvince(friendEntivity.getProvince());
        groupFriendEntivity.setPwd(friendEntivity.getPwd());
        groupFriendEntivity.setRealName(friendEntivity.getRealName());
        groupFriendEntivity.setSearchMobile(friendEntivity.getSearchMobile());
        groupFriendEntivity.setMapId(friendEntivity.getMapId());
        groupFriendEntivity.save();

        return groupFriendEntivity;
    }

    /**
     * Merges a server friend into the table, keyed by its id or by userId when id is null. An
     * existing row is updated; otherwise ie itself is saved as a new row with its id cleared.
     * friendType is set to 1.
     */
    public static ImFriendEntivity updateReadyFriendDetail(ImFriendEntivity ie,
                                                           long currentid) {
        if (ie == null) {
            return null;
        }
        Long userId = ie.getId();
        if (userId == null) {
            userId = ie.getUserId();
        }
        ImFriendEntivity groupFriendEntivity = ImFriendDao.getInstance().getFriendItem(userId + "");
        if (groupFriendEntivity == null) {
            ie.setId(null);
            groupFriendEntivity = ie;
        }
        groupFriendEntivity.setFriendType(1);
        groupFriendEntivity.setCurrentid(currentid);
        groupFriendEntivity.setName(ie.getName());
        groupFriendEntivity.setRemark(ie.getRemark());
        groupFriendEntivity.setStatus(ie.getStatus());
        groupFriendEntivity.setSign(ie.getSign());
        groupFriendEntivity.setSex(ie.getSex());
        groupFriendEntivity.setIsBeDel(ie.getIsBeDel());
        groupFriendEntivity.setReceiveTip(ie.getReceiveTip());
        groupFriendEntivity.setUserId(userId);
        groupFriendEntivity.setBirthday(ie.getBirthday());
        groupFriendEntivity.setCity(ie.getCity());
        groupFriendEntivity.setCreateTime(ie.getCreateTime());
        groupFriendEntivity.setDetail(ie.getDetail());
        groupFriendEntivity.setDistrict(ie.getDistrict());
        groupFriendEntivity.setHeadUrl(ie.getHeadUrl());
        groupFriendEntivity.setIsBlack(ie.getIsBlack());
        groupFriendEntivity.setIsStar(ie.getIsStar());
        groupFriendEntivity.setIsOnline(ie.getIsOnline());
        groupFriendEntivity.setMail(ie.getMail());
        groupFriendEntivity.setMarkName(ie.getMarkName());
        groupFriendEntivity.setMobile(ie.getMobile());
        groupFriendEntivity.setNeedAuth(ie.getNeedAuth());
        groupFriendEntivity.setNewNotification(ie.getNewNotification());
        groupFriendEntivity.setNickName(ie.getNickName());
        groupFriendEntivity.setPayInfo(ie.getPayInfo());
        groupFriendEntivity.setProvince(ie.getProvince());
        groupFriendEntivity.setPwd(ie.getPwd());
        groupFriendEntivity.setRealName(ie.getRealName());
        groupFriendEntivity.setSearchMobile(ie.getSearchMobile());
        // mapId is copied only when it is non-empty, so an existing mapping survives a snapshot
        // that has none.
        if(ie.getMapId()!=null&&!TextUtils.equals("",ie.getMapId() )) {
            groupFriendEntivity.setMapId(ie.getMapId());
        }
        groupFriendEntivity.setOccupation(ie.getOccupation());
        // The sent-message counter is reset to 0 unless isBeDel is "1", in which case the stored
        // count is kept.
        if(!TextUtils.equals("1",ie.getIsBeDel() )) {
           groupFriendEntivity.setHasSendMsgNum(0);
       }
        groupFriendEntivity.setMaritalStatus(ie.getMaritalStatus());
        groupFriendEntivity.save();
        return groupFriendEntivity;
    }


    /**
     * Copies group settings from source into the local row, creating a new row keyed by source's
     * id and the current user when none is given. markName is set to the current user's name and
     * receiveTip is forced to 1. Failures, such as no logged-in user, are printed and nothing is
     * saved.
     */
    public static void updateGroupInfo(ImGroupEntivity groupEntivity,
                                       ImGroupEntivity source) {
        try {
            if (groupEntivity == null) {
                groupEntivity = new ImGroupEntivity();
                groupEntivity.setGroupId(source.getId());
                groupEntivity.setCurrentid(Long.parseLong(getMyUserId()));
            }
            groupEntivity.setAnswer(source.getAnswer());
            groupEntivity.setBan_status(source.getBan_status());
            groupEntivity.setCreateTime(source.getCreateTime());
            groupEntivity.setCreaterId(source.getCreaterId());
            groupEntivity.setDescriptions(source.getDescriptions());
            groupEntivity.setDetail(source.getDetail());
            groupEntivity.setExpire(source.getExpire());
            groupEntivity.setFee(source
                    .getFee());
            groupEntivity.setHeadUrl(source.getHeadUrl());
            groupEntivity.setJoinStatus(source.getJoinStatus());
            groupEntivity.setLevel(source.getLevel());
            groupEntivity.setMarkName(getUser().getName());
            groupEntivity.setName(source.getName());
            groupEntivity.setQuestion(source.getQuestion());
            groupEntivity.setReceiveTip(1);
            groupEntivity.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
