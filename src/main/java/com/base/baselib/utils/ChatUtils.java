/*
 * Keeps the app's local chat data and device helpers in one static toolbox. It reads and writes
 * SugarRecord tables for users, friends, groups, group members, messages and keyword lists, stores
 * flags in SharedPreferences, and builds view intents and display strings. The logged-in account
 * is the single UserEntivity row whose login_state is 1: saveLoginUser sets it, getCurrentUser and
 * getCurrentUserId read it, and many friend, group and message queries filter on that id, so the
 * login save must come before the sync steps in saveReadyInfo. Outgoing text passes through
 * buildMessage, which masks card and ID numbers, checks the keyword table and masks sensitive
 * words; safety tips are stored as messages of type 444444 by saveSafeTipMessage and
 * saveTipMessage. Several preference, notification and vibration helpers read the static context
 * field, which this class never assigns, so callers must set it first.
 */
package com.base.baselib.utils;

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
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.base.baselib.R;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.PhoneUserEntivity;
import com.base.baselib.entry.ReadyDelteFriend;
import com.base.baselib.entry.ReadyEntivity;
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
import com.orm.SugarRecord;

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
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.greenrobot.eventbus.EventBus;

/**
 * Apart from five instance methods, every member is static. The instance methods also go through
 * the static context field and the class keeps no instance fields, so any instance behaves the
 * same.
 */
public class ChatUtils {


    /**
     * Maps the first membership row for this user in this group to a role code: "1" gives 1, "2"
     * gives 2, and no row or any other value gives 3. For example, a row with role "0" returns 3.
     */
    public static int getGroupRole(String groupId, String disUserid) {
        int roleType = 3;
        List<GroupFriendEntivity> list = SugarRecord.find(GroupFriendEntivity.class,
                "belong_group_id=? and uid=?", groupId, disUserid);
        if (list != null && list.size() > 0) {
            String roleStr = list.get(0).getRole();
            if ("1".equals(roleStr)) {
                roleType = 1;
            } else if ("2".equals(roleStr)) {
                roleType = 2;
            }
        }
        return roleType;
    }

    /**
     * The current user's id comes from getCurrentUserId, which yields "0" when nobody is logged
     * in, so the lookup then searches uid "0" and normally returns 3.
     */
    public static int getMyGroupRole(String groupId) {
        return getGroupRole(groupId, getCurrentUserId());
    }

    /**
     * Writes when type is 1, returning "", and otherwise reads the stored language, defaulting to
     * "1" when nothing has been saved. The language argument is only read on the write path.
     */
    public static String languageSetting(Context context, String language, int type) {
        SharedPreferences share = context.getSharedPreferences("myshare", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        if (type == 1) {
            editor.putString("language", language);
            // commit writes synchronously, so a read made right after this call already sees the
            // new language.
            editor.commit();
            return "";
        } else {
            return share.getString("language", "1");
        }
    }

    /**
     * Returns the raw rows for the group, duplicates included. The numeric id is turned into text
     * because SugarRecord.find takes its arguments as strings; for example, group 42 queries
     * belong_group_id="42".
     */
    public static List<GroupFriendEntivity> getGroupMembers(long groupId) {
        List<GroupFriendEntivity> list = SugarRecord.find(GroupFriendEntivity.class,
                "belong_group_id=?",
                groupId + "");
        return list;
    }

    /**
     * With type 1 it stores state and always returns false, so the return value carries no meaning
     * on a write. Any other type returns the stored flag, which is false when it was never set.
     */
    public static boolean loginState(Context context, boolean state, int type) {
        SharedPreferences share = context.getSharedPreferences("myshare", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        if (type == 1) {
            editor.putBoolean("login", state);
            editor.commit();
            return false;
        } else {
            return share.getBoolean("login", false);
        }
    }

    /**
     * Shared context for the preference, notification and vibration helpers below. Nothing in this
     * class assigns it, so those helpers depend on a caller setting it before they run.
     */
    public static Context context;

    /**
     * Writes every map entry as a string under its own key in the "myshare" file, then commits
     * once so all entries land together. Keys that are not in the map keep their stored values.
     */
    public static void saveMyShareMap(Context context, HashMap<String, String> hm) {
        SharedPreferences share = context.getSharedPreferences("myshare", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        Iterator iter = hm.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            editor.putString(key, hm.get(key));
        }
        editor.commit();
    }

    /**
     * Builds a view intent for a local image path using a plain file Uri. It does not check that
     * the file exists; getOpenFileIntent makes that check before calling here.
     */
    public static Intent getImageIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets this intent be started from a non-Activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(param);
        intent.setDataAndType(Uri.fromFile(file), "image/*");
        return intent;
    }


    /**
     * Records this account as the only logged-in user. It first removes or logs out every stored
     * user row, then writes the server profile plus the given mobile, prefix and password into
     * this user's row and marks it logged in. That row is the one getCurrentUser later finds.
     */
    public static void saveLoginUser(ImFriendEntivity entivity, String mobilePrefix, String mobile, String password) {
        List<UserEntivity> list = SugarRecord.listAll(UserEntivity.class);
        for (int i = 0; i < list.size(); i++) {
            UserEntivity userEntivity = list.get(i);
            // isOne is true when the stored userId equals the row's own id as text, for example
            // userId 7 on row id 7.
            boolean isOne = TextUtils.equals("" + userEntivity.getUserId(), "" + userEntivity.getId());
            // Rows with no userId, or whose userId equals their row id, are deleted outright.
            // Every other row is kept but marked logged out.
            if (userEntivity.getUserId() == null || isOne) {
                SugarRecord.delete(userEntivity);
            } else {
                userEntivity.setLoginState(0);
                if (userEntivity.getUserId() == null && userEntivity.getId() != null) {
                    userEntivity.setUserId(userEntivity.getId());
                }
                userEntivity.save();
            }
        }
        // The lookup runs after the cleanup, so if this user's row was just deleted it is not
        // found and a fresh row is created instead.
        UserEntivity user = findUserById("" + entivity.getUserId());
        if (user == null) {
            user = new UserEntivity();
        }

        user.setIMNo(entivity.getIMNo());
        user.setLoginState(1);
        user.setBirthday(entivity.getBirthday());
        user.setCity(entivity.getCity());
        user.setCreateTime(entivity.getCreateTime());
        user.setDetail(entivity.getDetail());
        user.setDistrict(entivity.getDistrict());
        user.setHeadUrl(entivity.getHeadUrl());
        user.setIsBlack(entivity.getIsBlack());
        user.setIsStar(entivity.getIsStar());
        user.setIsOnline(entivity.getIsOnline());
        user.setMail(entivity.getMail());
        user.setName(entivity.getName());
        user.setNeedAuth(entivity.getNeedAuth());
        user.setNewNotification(entivity.getNewNotification());
        user.setNickName(entivity.getNickName());
        user.setRealName(entivity.getRealName());
        user.setReceiveTip(entivity.getReceiveTip());
        user.setRemark(entivity.getRemark());
        user.setSearchMobile(entivity.getSearchMobile());
        user.setSex(entivity.getSex());
        user.setSign(entivity.getSign());
        user.setStatus(entivity.getStatus());
        user.setMobile(mobile);
        // A blank yxId from the server does not overwrite one already stored on an existing row.
        if (!TextUtils.isEmpty(entivity.getYxId())) {
            user.setYxId(entivity.getYxId());
        }
        user.setIsAuth(entivity.getIsAuth());
        user.setIdNo(entivity.getIdNo());
        user.setMobilePrefix(mobilePrefix);
        // The password given by the caller is written into the user row as passed.
        user.setPassword(password);
        user.setFeedBackImage(entivity.getFeedBackImage());
        user.setAuthStatus(entivity.getAuthStatus());
        user.setCo(entivity.getCo());
        user.setCoAddress(entivity.getCoAddress());
        user.setCoWeb(entivity.getCoWeb());
        user.setQxNo(entivity.getQxNo());
        user.setIndustry(entivity.getIndustry());
        user.setOccupation(entivity.getOccupation());
        user.setPayInfo(entivity.getPayInfo());

        user.setUserId(entivity.getUserId()); // the user's id: a stored record's own, else the server profile's id

        // save inserts a new row or updates the existing one. Every other row was set to 0 above,
        // so this is now the only row with login state 1.
        user.save();
    }

    /**
     * 根据用户的ID查询朋友表，并返回朋友对象
     */
    public static ImFriendEntivity findFriendById(long Id) {
        // The CURRENTID filter keeps the lookup inside the logged-in account's list, so the same
        // userId saved under another account is not returned. With no user logged in, it filters
        // on "0".
        List<ImFriendEntivity> list = SugarRecord.find(ImFriendEntivity.class, "USER_ID = ? and CURRENTID = ?",
                Id + "", getCurrentUserId());
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Replaces each sensitive keyword found in the text with its first character followed by one
     * '*' per remaining character, so "abcd" becomes "a***". Matching runs on the raw text with
     * punctuation included, and an entry containing '|' is matched only as that literal string.
     */
    public static String maskSensitiveWords(String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                List<Sensitive> list = SugarRecord.listAll(Sensitive.class);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Sensitive sensitive = list.get(i);
                        if (sensitive != null) {
                            // A Sensitive row can hold several keywords separated by commas, and
                            // each one is handled separately.
                            String[] keywords = sensitive.getKeyword().split(",");
                            for (String key : keywords) {
                                if (text.contains(key)) {
                                    StringBuffer stars = new StringBuffer();
                                    for (int j = 0; j < key.length(); j++) {
                                        if (j == 0) {
                                            stars.append(key.substring(0, 1));
                                        } else {
                                            stars.append("*");
                                        }
                                    }
                                    // String.replace masks every occurrence of the keyword, not
                                    // just the first.
                                    text = text.replace(key, stars.toString());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // On an error, for example a row with a null keyword, the text masked so far is
            // returned as it stands.
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 获取当前登录的用户ID
     */
    public static String getCurrentUserId() {
        // Prefers the server userId and falls back to the local row id. The result is text, which
        // is how callers compare it with stringified ids and bind it in queries.
        UserEntivity userEntivity = getCurrentUser();
        if (userEntivity != null) {
            if (userEntivity.getUserId() != null) {
                return "" + userEntivity.getUserId();
            } else if (userEntivity.getId() != null) {
                return "" + userEntivity.getId();
            }
        }

        // "0" stands for no logged-in user and still parses as a long, so callers that run
        // Long.parseLong on the result do not throw.
        return "0";
    }

    /**
     * Restarts the rotation every time it ends, so a spin begun by startRotateAnimation keeps
     * looping on the same view.
     */
    public static final class RotateAnimationListener implements Animation.AnimationListener {
        private ImageView imageView;

        /**
         * The constructor is private, so only startRotateAnimation in this class creates the
         * listener, always for the view being spun.
         */
        private RotateAnimationListener(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Each end builds and starts a brand-new animation on the same view, which is what
            // makes the spin repeat.
            startRotateAnimation(imageView);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Builds one 800 ms accelerating Rotate3dAnimation with angles 0 and -360 and the view's
     * centre coordinates. It attaches a listener that starts the next run when this one ends.
     */
    public static void startRotateAnimation(ImageView imageView) {
        // Uses the view's current size, so before layout both sizes are 0 and the centre passed is
        // (0, 0).
        float centerX = imageView.getWidth() / 2.0f;
        float centerY = imageView.getHeight() / 2.0f;
        Animation anim = new Rotate3dAnimation(0, -360, centerX, centerY, 0.0f,
                false);
        anim.setDuration(800);
        // fillAfter keeps the final frame applied between one run ending and the next one
        // starting.
        anim.setFillAfter(true);

        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(new RotateAnimationListener(imageView));
        imageView.startAnimation(anim);

    }

    /**
     * 获取要显示的群聊成员的名称
     */
    public static String getDisplayName(GroupFriendEntivity u) {
        // Picks the first non-empty value among remark, markName, name and nickName, then the uid
        // when it is above 0, and otherwise "". For example, an empty remark and a markName of
        // "Sam" gives "Sam". A null member gives "".
        if (u == null) {
            return "";
        } else if (u.getRemark() != null && !u.getRemark().equals("")) {
            return u.getRemark();
        } else if (u.getMarkName() != null && !u.getMarkName().equals("")) {
            return u.getMarkName();
        } else if (u.getName() != null && !u.getName().equals("")) {
            return u.getName();
        } else if (u.getNickName() != null && !u.getNickName().equals("")) {
            return u.getNickName();
        } else if (u.getUid() > 0) {
            return u.getUid() + "";
        } else {
            return "";
        }
    }

    /**
     * 复制好友的信息
     */
    public static ImFriendEntivity copyFriendInfo(ImFriendEntivity target,
                                                  ImFriendEntivity source) {
        // Overwrites target with the source's profile, ties it to the logged-in account, clears
        // its role and saves it. Mobile and yxId keep the target's values when the source has
        // none.
        target.setRole("");
        target.setName(source.getName());
        // Parses the current id; with no user logged in, this stores 0.
        target.setCurrentid(Long.parseLong(getCurrentUserId()));
        target.setStatus(source.getStatus());
        target.setSign(source.getSign());
        target.setSex(source.getSex());
        target.setQxNo(source.getQxNo());
        target.setReceiveTip(source.getReceiveTip());
        target.setUserId(source.getUserId());
        target.setBirthday(source.getBirthday());
        target.setCity(source.getCity());
        target.setCreateTime(source.getCreateTime());
        target.setDetail(source.getDetail());
        target.setDistrict(source.getDistrict());
        target.setHeadUrl(source.getHeadUrl());
        target.setIsBlack(source.getIsBlack());
        target.setIsStar(source.getIsStar());
        target.setIsOnline(source.getIsOnline());
        target.setMail(source.getMail());
        target.setMarkName(source.getMarkName());
        if (!TextUtils.isEmpty(source.getMobile())) {
            target.setMobile(source.getMobile());
        }
        if (!TextUtils.isEmpty(source.getYxId())) {
            target.setYxId(source.getYxId());
        }
        target.setNeedAuth(source.getNeedAuth());
        target.setNewNotification(source.getNewNotification());
        target.setNickName(source.getNickName());
        target.setPayInfo(source.getPayInfo());
        target.setProvince(source.getProvince());
        target.setPwd(source.getPwd());
        target.setRealName(source.getRealName());
        target.setSearchMobile(source.getSearchMobile());
        target.setMapId(source.getMapId());
        // The copy is persisted here, and the returned object is the same target instance.
        target.save();
        return target;
    }

    /**
     * 获取要显示好友的名称
     */
    public static String getFriendDisplayName(ImFriendEntivity u) {
        // Uses the same fallback order as getDisplayName but ends with the userId as text instead
        // of a uid check. A null friend gives "".
        if (u == null) {
            return "";
        } else if (u.getRemark() != null && !u.getRemark().equals("")) {
            return u.getRemark();
        } else if (u.getMarkName() != null && !u.getMarkName().equals("")) {
            return u.getMarkName();
        } else if (u.getName() != null && !u.getName().equals("")) {
            return u.getName();
        } else if (u.getNickName() != null && !u.getNickName().equals("")) {
            return u.getNickName();
        } else if (u.getUserId() != null && !u.getUserId().equals("")) {
            return u.getUserId() + "";
        } else {
            return "";
        }
    }

    /**
     * Updates the stored group row from server data and saves it. When gChat is null, a new row
     * keyed by the server group id is created first.
     */
    public static void saveGroupInfo(ImGroupEntivity gChat,
                                     ImGroupEntivity group) {
        try {
            if (gChat == null) {
                // A new row takes the server id as its groupId and leaves its own id empty, so
                // save inserts it, and it is bound to the current account.
                gChat = new ImGroupEntivity();
                gChat.setGroupId(group.getId());
                gChat.setQid(group.getQid());
                gChat.setCurrentid(Long.parseLong(getCurrentUserId()));
            }
            gChat.setAnswer(group.getAnswer());
            gChat.setBan_status(group.getBan_status());
            gChat.setCreateTime(group.getCreateTime());
            gChat.setCreaterId(group.getCreaterId());
            gChat.setDescriptions(group.getDescriptions());
            gChat.setDetail(group.getDetail());
            gChat.setExpire(group.getExpire());
            gChat.setFee(group.getFee());
            gChat.setHeadUrl(group.getHeadUrl());
            gChat.setJoinStatus(group.getJoinStatus());
            gChat.setLevel(group.getLevel());
            // The group's markName is set from the logged-in user's name. If no user is logged in
            // this throws, the catch below swallows the exception, and nothing is saved.
            gChat.setMarkName(ChatUtils.getCurrentUser().getName());
            gChat.setName(group.getName());
            gChat.setQuestion(group.getQuestion());
            //默认为提醒开启
            gChat.setReceiveTip(1);
            // receiveTip is reset to 1 on every call, including for an existing row where it had
            // been turned off.
            gChat.save();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the logged-in user, meaning the row with login_state 1, and makes sure only one such
     * row remains. When several exist, the first is kept and the rest are saved as logged out.
     * Returns null when there is none or the query fails.
     */
    public static UserEntivity getCurrentUser() {
        try {
            List<UserEntivity> list = SugarRecord.find(UserEntivity.class,
                    "login_state=?", "1");
            if (list.size() > 0) {
                // Every successful call refreshes the copy cached in BaseApp.userEntivity.
                BaseApp.userEntivity = list.get(0);

                // Index 0 is skipped, so only the extra rows are logged out, and each of them
                // costs a database write.
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) {
                        UserEntivity userEntivity = list.get(i);
                        userEntivity.setLoginState(0);
                        userEntivity.save();
                    }

                }

                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 根据用户的ID查询用户表，并返回用户对象
     */
    public static UserEntivity findUserById(String id) {
        // Looks up by the server USER_ID column, not the local row id, and returns the first match
        // or null. Query errors also give null.
        try {
            List<UserEntivity> list = SugarRecord.find(UserEntivity.class, "USER_ID = ?",
                    id);
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        // -1 is returned when the package lookup fails.
        int versionCode = -1;
        try {
            // versionCode is the integer build number from the app's own package info.
            PackageInfo pi = BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    public static String getVersionName() {
        try {
            PackageInfo pi = BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // An empty string means the version name could not be read.
            return "";
        }
    }

    /**
     * Works like getImageIntent but with a video MIME type, CLEAR_TOP instead of NEW_TASK, and
     * "oneshot" and "configchange" extras set to 0.
     */
    public static Intent getVideoIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Without FLAG_ACTIVITY_NEW_TASK, this intent needs an Activity context to be started.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        File file = new File(param);
        intent.setDataAndType(Uri.fromFile(file), "video/*");
        return intent;
    }

    /**
     * 根据朋友更新自己的表
     */
    public static void updateUserFromFriend(ImFriendEntivity f) {

        // Prefers the row id and falls back to userId only when the row id is null. The lookup
        // below matches USER_ID against whichever id is chosen.
        Long fid = f.getId();
        if (fid == null) {
            fid = f.getUserId();
        }

        UserEntivity user = findUserById("" + fid);
        // Only an existing user row is updated; a friend with no matching user row is ignored.
        if (user != null) {
            user.setUserId(fid);
            user.setIMNo(f.getIMNo());
            user.setBirthday(f.getBirthday());
            user.setCity(f.getCity());
            user.setCreateTime(f.getCreateTime());
            user.setDetail(f.getDetail());
            user.setDistrict(f.getDistrict());
            user.setHeadUrl(f.getHeadUrl());
            user.setIsBlack(f.getIsBlack());
            user.setIsStar(f.getIsStar());
            user.setIsOnline(f.getIsOnline());
            user.setMail(f.getMail());
            // Blank mobile or yxId values leave the stored ones in place.
            if (!TextUtils.isEmpty(f.getMobile())) {
                user.setMobile(f.getMobile());
            }
            if (!TextUtils.isEmpty(f.getYxId())) {
                user.setYxId(f.getYxId());
            }
            user.setName(f.getName());
            user.setNeedAuth(f.getNeedAuth());
            user.setNewNotification(f.getNewNotification());
            user.setNickName(f.getNickName());
            user.setRealName(f.getRealName());
            user.setReceiveTip(f.getReceiveTip());
            user.setRemark(f.getRemark());
            user.setSearchMobile(f.getSearchMobile());
            user.setSex(f.getSex());
            user.setSign(f.getSign());
            user.setStatus(f.getStatus());
            user.setIsAuth(f.getIsAuth());
            user.setmAuth(f.getmAuth());
            user.setIsForeign(f.getIsForeign());
            user.setTsForeign(f.getTsForeign());
            user.setIdNo(f.getIdNo());
            user.setFeedBackImage(f.getFeedBackImage());
            user.setAuthStatus(f.getAuthStatus());
            user.setCo(f.getCo());
            user.setCoAddress(f.getCoAddress());
            user.setCoWeb(f.getCoWeb());
            user.setQxNo(f.getQxNo());
            user.setIndustry(f.getIndustry());
            user.setOccupation(f.getOccupation());
            user.setPayInfo(f.getPayInfo());

            // Saved in place. Login state, password and mobile prefix are left as they were.
            user.save();
        }
    }

    /**
     * Opens a local .doc file with the Word MIME type, after the same StrictMode reset as
     * getImageIntent.
     */
    public static Intent getWordIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(param);
        intent.setDataAndType(Uri.fromFile(file), "application/msword");
        return intent;
    }

    /**
     * 计算 Luhn 校验位，输入不是数字时返回 'N'
     */
    public static char calculateLuhnCheckDigit(String number) {
        // Returns the Luhn check digit to append to number, or 'N' when the input is null, blank
        // or not all digits. The digit test runs on the untrimmed string, so " 123" gives 'N'.
        if (number == null || number.trim().length() == 0
                || !number.matches("\\d+")) {
            return 'N';
        }
        char[] digits = number.trim().toCharArray();
        int sum = 0;
        // j counts positions from the rightmost digit. Because the check digit will sit to its
        // right, positions with even j, starting with the rightmost digit, are the ones doubled.
        for (int i = digits.length - 1, j = 0; i >= 0; i--, j++) {
            int digit = digits[i] - '0';
            if (j % 2 == 0) {
                digit *= 2;
                // A doubled value above 9 is folded to its digit sum; for example, 8 doubled is
                // 16, which becomes 1 + 6 = 7.
                digit = digit / 10 + digit % 10;
            }
            sum += digit;
        }
        // The check digit brings the total to a multiple of 10. For "7992739871" the sum is 67, 67
        // % 10 is 7, so the result is 10 - 7 = '3'. A sum ending in 0 gives '0'.
        int val = sum % 10;
        if (val != 0) {
            val = 10 - val;
        }
        return (char) ('0' + val);
    }

    /**
     * Turns a friend into a contact-list row. The shown name is the remark, else the nickname,
     * else "#". Its pinyin from characterParser decides the index letter, and the id is the server
     * userId or, without one, the row id.
     */
    public static CountrySortModel toSortModel(ImFriendEntivity friend,
                                               CharacterParser characterParser, InitialLetterHelper letterHelper) {
        String name = friend.getRemark();
        if (name == null || "".equals(name)) {
            name = friend.getNickName();
        }
        if (name == null || "".equals(name)) {
            name = "#";
        }
        // Takes the pinyin of the shown name. The index letter comes from the pinyin and, when
        // that yields null, from the raw name.
        String pinyin = characterParser.getSelling(name);
        String sortString = letterHelper.getIndexLetter(pinyin);
        if (sortString == null) {
            sortString = letterHelper.getIndexLetter(name);
        }
        CountrySortModel country = new CountrySortModel(name, pinyin)
                .setSortLetters(letterHelper.getIndexLetter(sortString));
        Long userId = friend.getUserId();
        if (userId == null) {
            userId = friend.getId();
        }
        country.setId(userId);
        country.setName(friend.getName());
        country.setHeadUrl(friend.getHeadUrl());
        country.setReceiveTip(friend.getReceiveTip());
        country.setBirthday(friend.getBirthday());
        country.setCity(friend.getCity());
        country.setCreateTime(friend.getCreateTime());
        country.setDetail(friend.getDetail());
        country.setDistrict(friend.getDistrict());
        country.setIsBlack(friend.getIsBlack());
        country.setIsStar(friend.getIsStar());
        country.setIsBeBlack(friend.getIsBeBlack());
        country.setMail(friend.getMail());
        country.setIsOnline(friend.getIsOnline());
        // mobile and yxId are only set when non-empty, so blank values leave the model's defaults.
        if (!TextUtils.isEmpty(friend.getMobile())) {
            country.setMobile(friend.getMobile());
        }
        if (!TextUtils.isEmpty(friend.getYxId())) {
            country.setYxId(friend.getYxId());
        }
        country.setName(friend.getName());
        country.setNeedAuth(friend.getNeedAuth());
        country.setNewNotification(friend.getNewNotification());
        country.setNickName(friend.getNickName());
        country.setProvince(friend.getProvince());
        country.setPwd(friend.getPwd());
        country.setRemark(friend.getRemark());
        country.setSearchMobile(friend.getSearchMobile());
        country.setSex(friend.getSex());
        country.setSign(friend.getSign());
        country.setStatus(friend.getStatus());
        country.setMaritalStatus(friend.getMaritalStatus());
        country.setUserId(friend.getUserId());
        return country;
    }

    /**
     * Same mapping as toSortModel, for a row from the deleted-friends table; it sets no isBeBlack
     * value.
     */
    public static CountrySortModel toDeletedSortModel(ImFriendIsDelEntivity friend,
                                                      CharacterParser characterParser, InitialLetterHelper letterHelper) {
        String name = friend.getRemark();
        if (name == null || "".equals(name)) {
            name = friend.getNickName();
        }
        if (name == null || "".equals(name)) {
            name = "#";
        }
        String pinyin = characterParser.getSelling(name);
        String sortString = letterHelper.getIndexLetter(pinyin);
        if (sortString == null) {
            sortString = letterHelper.getIndexLetter(name);
        }
        CountrySortModel country = new CountrySortModel(name, pinyin)
                .setSortLetters(letterHelper.getIndexLetter(sortString));
        Long userId = friend.getUserId();
        if (userId == null) {
            userId = friend.getId();
        }
        country.setId(userId);
        country.setName(friend.getName());
        country.setHeadUrl(friend.getHeadUrl());
        country.setReceiveTip(friend.getReceiveTip());
        country.setBirthday(friend.getBirthday());
        country.setCity(friend.getCity());
        country.setCreateTime(friend.getCreateTime());
        country.setDetail(friend.getDetail());
        country.setDistrict(friend.getDistrict());
        country.setIsBlack(friend.getIsBlack());
        country.setIsStar(friend.getIsStar());
        country.setMail(friend.getMail());
        country.setIsOnline(friend.getIsOnline());
        if (!TextUtils.isEmpty(friend.getMobile())) {
            country.setMobile(friend.getMobile());
        }
        if (!TextUtils.isEmpty(friend.getYxId())) {
            country.setYxId(friend.getYxId());
        }
        country.setName(friend.getName());
        country.setNeedAuth(friend.getNeedAuth());
        country.setNewNotification(friend.getNewNotification());
        country.setNickName(friend.getNickName());
        country.setProvince(friend.getProvince());
        country.setPwd(friend.getPwd());
        country.setRemark(friend.getRemark());
        country.setSearchMobile(friend.getSearchMobile());
        country.setSex(friend.getSex());
        country.setSign(friend.getSign());
        country.setStatus(friend.getStatus());
        country.setMaritalStatus(friend.getMaritalStatus());
        country.setUserId(friend.getUserId());
        return country;
    }

    /**
     * Returns the logo resource when the name contains a fixed label and the round default photo
     * otherwise. name must not be null.
     */
    public static int getDefaultHeadRes(String id, String name) {
        int circlePhoto = R.mipmap.circle_photo;
        return name.contains("云信") ? R.mipmap.ic_logo : circlePhoto;
    }

    /**
     * Builds a row for the starred-friends section. The name is the remark, else the name (not the
     * nickname), else "#". Both the pinyin and the section letter are one fixed label, so every
     * starred friend falls under the same header.
     */
    public static CountrySortModel toStarFriendModel(ImFriendEntivity friend) {
        String name = friend.getRemark();
        if (name == null || "".equals(name)) {
            name = friend.getName();
        }
        if (name == null || "".equals(name)) {
            name = "#";
        }
        CountrySortModel country = new CountrySortModel(name, "星标朋友")
                .setSortLetters("星标朋友");
        Long userId = friend.getUserId();
        if (userId == null) {
            userId = friend.getId();
        }
        country.setId(userId);
        country.setName(friend.getName());
        country.setHeadUrl(friend.getHeadUrl());
        country.setReceiveTip(friend.getReceiveTip());
        country.setBirthday(friend.getBirthday());
        country.setCity(friend.getCity());
        country.setCreateTime(friend.getCreateTime());
        country.setDetail(friend.getDetail());
        country.setDistrict(friend.getDistrict());
        country.setIsBlack(friend.getIsBlack());
        country.setIsStar(friend.getIsStar());
        country.setIsBeBlack(friend.getIsBeBlack());
        country.setMail(friend.getMail());
        country.setIsOnline(friend.getIsOnline());
        if (!TextUtils.isEmpty(friend.getMobile())) {
            country.setMobile(friend.getMobile());
        }
        if (!TextUtils.isEmpty(friend.getYxId())) {
            country.setYxId(friend.getYxId());
        }
        country.setName(friend.getName());
        country.setNeedAuth(friend.getNeedAuth());
        country.setNewNotification(friend.getNewNotification());
        country.setNickName(friend.getNickName());
        country.setProvince(friend.getProvince());
        country.setPwd(friend.getPwd());
        country.setRemark(friend.getRemark());
        country.setSearchMobile(friend.getSearchMobile());
        country.setSex(friend.getSex());
        country.setSign(friend.getSign());
        country.setStatus(friend.getStatus());
        country.setMaritalStatus(friend.getMaritalStatus());
        country.setUserId(friend.getUserId());
        return country;
    }

    /**
     * Returns true when at least one listed ASCII or full-width punctuation mark, space,
     * underscore, newline, carriage return or tab appears anywhere. For example, "ab c" is true
     * and "abc" is false. str must not be null.
     */
    public static boolean containsSpecialChar(String str) {
        String regEx = "[ _`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]|\n|\r|\t";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // find() succeeds on a single matching character, whereas matches() would require the
        // whole string to consist of special characters.
        return m.find();
    }

    // 转换成表模型
    public static CountrySortModel toGroupSortModel(GroupFriendEntivity friend,
                                                    CharacterParser characterParser, InitialLetterHelper letterHelper) {
        // Group members fall back further than friends do: remark, then nickname, then name, then
        // "#".
        String name = friend.getRemark();
        if (name == null || "".equals(name)) {
            name = friend.getNickName();
        }
        if (name == null || "".equals(name)) {
            name = friend.getName();
        }
        if (name == null || "".equals(name)) {
            name = "#";
        }
        String pinyin = characterParser.getSelling(name);
        String sortString = letterHelper.getIndexLetter(pinyin);
        if (sortString == null) {
            sortString = letterHelper.getIndexLetter(name);
        }
        CountrySortModel country = new CountrySortModel(name, pinyin)
                .setSortLetters(letterHelper.getIndexLetter(sortString));
        // The uid, which saveGroupFriends fills from the member's server id, takes the place of a
        // friend's userId. The row id is used only when uid is null.
        Long userId = friend.getUid();
        if (userId == null) {
            userId = friend.getId();
        }
        country.setId(userId);
        country.setName(friend.getName());
        country.setHeadUrl(friend.getHeadUrl());
        country.setReceiveTip(friend.getReceiveTip());
        country.setBirthday(friend.getBirthday());
        country.setCity(friend.getCity());
        country.setCreateTime(friend.getCreateTime());
        country.setDetail(friend.getDetail());
        country.setDistrict(friend.getDistrict());
        country.setIsBlack(friend.getIsBlack());
        country.setIsBeBlack(friend.getIsBlack());
        country.setMail(friend.getMail());
        country.setIsOnline(friend.getIsOnline());
        if (!TextUtils.isEmpty(friend.getMobile())) {
            country.setMobile(friend.getMobile());
        }
        if (!TextUtils.isEmpty(friend.getYxId())) {
            country.setYxId(friend.getYxId());
        }
        country.setName(friend.getName());
        country.setNeedAuth(friend.getNeedAuth());
        country.setNewNotification(friend.getNewNotification());
        country.setNickName(friend.getNickName());
        country.setProvince(friend.getProvince());
        country.setPwd(friend.getPwd());
        country.setRemark(friend.getRemark());
        country.setSearchMobile(friend.getSearchMobile());
        country.setSex(friend.getSex());
        country.setSign(friend.getSign());
        country.setStatus(friend.getStatus());
        country.setMaritalStatus(friend.getStatus());
        country.setUserId(friend.getUid());
        return country;
    }

    /**
     * 根据关键字直接匹配
     */
    public static boolean containsKeyword(String content) {
        // Returns true when the text, with punctuation removed, hits any entry of the KeyWords
        // table. An entry holding '|' hits only when every part appears somewhere in the text, in
        // any order, so "ab|cd" hits "cd then ab".
        try {
            if (!TextUtils.isEmpty(content)) {
                content = StringUtils.removePunctuation(content);//去掉所有标点符号

                List<KeyWords> list = SugarRecord
                        .listAll(KeyWords.class);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        KeyWords sensitive = list.get(i);
                        if (sensitive != null) {
                            String[] keywords = sensitive.getKeyword().split(",");
                            for (String key : keywords) {
                                if (key.contains("|")) {
                                    // The '|' is escaped because split takes a regular expression.
                                    String[] keyframe = key.split("\\|");
                                    boolean allPartsFound = true;
                                    for (String b : keyframe) {
                                        // allPartsFound is overwritten for each part and the loop
                                        // stops at the first missing part, so it ends true only
                                        // when all parts were found.
                                        if (content.contains(b)) {
                                            allPartsFound = true;
                                        } else {
                                            allPartsFound = false;
                                            break;
                                        }
                                    }
                                    if (allPartsFound) {
                                        return true;
                                    }

                                } else if (content.contains(key)) {
                                    // A plain entry hits as a substring anywhere in the text.
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any error, such as a row with a null keyword, makes the method report no hit.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断内容是否敏感
     *
     * @return 0表示不敏感，1表示敏感，2表示敏感且当前用户 isForeign 为 1
     */
    public static int checkSensitiveLevel(String msgString) {
        // Returns 0 for clean text, 1 for a hit, or 2 for a hit when the current user's isForeign
        // flag is 1. The user is read only after a hit, and a hit with nobody logged in throws.
        if (containsSensitiveWord(msgString) || containsKeyword(msgString)) {
            if (getCurrentUser().getIsForeign() == 1) {
                return 2;
            } else {
                return 1;
            }
        }
        return 0;
    }

    /**
     * 检查输入的内容包不包含敏感词汇
     */
    public static boolean containsSensitiveWord(String content) {
        // Uses the same matching rules as containsKeyword but checks the Sensitive table, which
        // maskSensitiveWords also uses. This check understands '|' entries, while that masking
        // treats them as literal text.
        try {
            if (!TextUtils.isEmpty(content)) {
                content = StringUtils.removePunctuation(content);//去掉所有标点符号

                List<Sensitive> list = SugarRecord
                        .listAll(Sensitive.class);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Sensitive sensitive = list.get(i);
                        if (sensitive != null) {
                            String[] keywords = sensitive.getKeyword().split(",");
                            for (String key : keywords) {
                                if (key.contains("|")) {
                                    String[] keyframe = key.split("\\|");
                                    boolean allPartsFound = true;
                                    for (String b : keyframe) {
                                        if (content.contains(b)) {
                                            allPartsFound = true;
                                        } else {
                                            allPartsFound = false;
                                            break;
                                        }
                                    }
                                    if (allPartsFound) {
                                        return true;
                                    }

                                } else if (content.contains(key)) {
                                    return true;
                                }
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
     * 检验银行卡号的合法性
     */
    public static boolean isValidBankCard(String account) {
        // Treats the last character as the check digit and the rest as the payload. "79927398713"
        // is valid because the payload's check digit is '3'. Null or empty input throws inside and
        // gives false.
        boolean result=false;
        try {

            // Drops the final character. A one-character account leaves an empty payload, which
            // yields 'N' and so false.
            String newStr = account.substring(0, account.length() - 1);
            char check = calculateLuhnCheckDigit(newStr);

            // 'N' means the payload was not all digits, so such input is rejected before the
            // comparison.
            if (check != 'N' && (account.charAt(account.length() - 1) == check)) {
                result=true;
            } else {
                result=false;
            }
        } catch (Exception e) {
            // Any exception, such as from substring on empty input, counts as invalid.
            result=false;
        }

        return result;
    }

    /**
     * Maps a remote URL to a local copy in a fixed folder on external storage when one exists. The
     * last '/'-separated segment is the file name, so ".../files/b.jpg" is looked for as
     * "<external>/<folder>/b.jpg". Without a local copy the URL comes back unchanged, and null
     * gives "".
     */
    public static String getLocalFilePath(String url) {
        if (url == null) {
            return "";
        }
        String tempStr[] = url.split("/");
        String fileName = tempStr[tempStr.length - 1];
        String documentDirPath = String.valueOf(Environment.getExternalStorageDirectory())+ File.separator +"yunxin" ;
        String filePath = documentDirPath + File.separator + fileName;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                url = file.getPath();
            }
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * 根据消息创建陌生人对象
     */
    public static ImFriendEntivity createFriendFromMessage(ImMessage imMessage) {

        // Saves and returns a stranger entry for the other party of a message, or null when no
        // other party can be found.
        long userId = 0;
        String currentId = ChatUtils.getCurrentUserId();
        String yxId = "";
        // The other party is the sender unless the sender is the current user, in which case it is
        // the destination. With sender 5, destination 9 and current user 9, it is 5.
        if (!TextUtils.equals(currentId, "" + imMessage.getFromId())) {
            userId = imMessage.getFromId();
            yxId = imMessage.getFromYxId();
        } else if (!TextUtils.equals(currentId, "" + imMessage.getDestId())) {
            userId = imMessage.getDestId();
            yxId = imMessage.getDestYxId();
        }
        // userId stays 0 when both ids equal the current user, and also when the chosen id is
        // itself 0.
        if (userId == 0) {
            return null;
        }
        ImFriendEntivity friendEntivity
                = new ImFriendEntivity();
        friendEntivity.setRole("");
        // The name and nickname come from the message's fromName field, whichever side was chosen.
        friendEntivity.setName(imMessage.getContent().getFromName());
        friendEntivity.setNickName(imMessage.getContent().getFromName());
        friendEntivity.setUserId(userId);
        friendEntivity.setYxId(yxId);
        friendEntivity.setCreateTime("" + imMessage.getReceiveTime());
        friendEntivity.setCurrentid(Long.parseLong(currentId));
        friendEntivity.setHeadUrl(imMessage.getContent().getImageIconUrl());
        friendEntivity.setIsBlack(0 + "");
        friendEntivity.setNickName(imMessage.getContent().getFromName());
        // friendType 0 and stranger 2 set this record apart from the entries saveFriend writes,
        // which get friendType 1.
        friendEntivity.setFriendType(0);
        friendEntivity.setStranger(2);
        // The entry is stored with both userId and currentid set, so findFriendById and isFriend
        // find it afterwards.
        friendEntivity.save();
        return friendEntivity;
    }

    /**
     * Reports whether the last path segment of filepath exists in the same local folder that
     * getLocalFilePath checks. filepath must not be null.
     */
    public static boolean isLocalFileExists(String filepath) {
        String tempStr[] = filepath.split("/");
        String fileName = tempStr[tempStr.length - 1];
        String documentDirPath = String.valueOf(Environment.getExternalStorageDirectory())+ File.separator +"yunxin" ;
        String filePath = documentDirPath + File.separator + fileName;
        boolean ret;
        try {
            ret = new File(filePath).exists();
        } catch (Exception e) {
            return false;
        }
        if (!ret) {
            return false;
        }
        return true;
    }

    /**
     * Looks for KeyWords entries in a JSON-encoded message. The message text, falling back to msg,
     * is stripped of punctuation and whitespace, then checked together with the sender name by
     * plain substring, with '|' taken literally. On a hit it returns true; when isFromMe is false
     * it also saves a safety tip in the conversation, posts it on EventBus and records the time.
     */
    private static boolean checkSafeTip(String messageString, String safeState,
                                        boolean isFromMe, String fromYx, String dstYx) {
        try {
            Gson gson = new Gson();
            ImMessage imMessage = gson.fromJson(messageString, ImMessage.class);
            String msgString = imMessage.getContent().getMsgString();
            String msg = imMessage.getContent().getMsg();
            String fromName = imMessage.getContent().getFromName();
            // msgString counts as missing when it is null, the text "null" or empty; msg is used
            // instead, and "" when that is missing too.
            if ((msgString == null || "null".equals(msgString)) || msgString.length() <= 0) {
                if (msg != null && !"null".equals(msg) && msg.length() > 0) {
                    msgString = msg;
                } else {
                    msgString = "";
                }
            }
            if (fromName == null) {
                fromName = "";
            }
            msgString = Pattern.compile("[`~!@#$%^&*()+=|{}':;'\\[\\].<>/?~！@#￥%……&*（）——+|{}【】'；：”“’，。、？_]").matcher(msgString).replaceAll("").trim();//去掉所有符号
            // "\\s*" also matches empty runs, which replaceAll replaces with nothing, so the net
            // effect is that every whitespace character is removed. The sender name is cleaned the
            // same way.
            Pattern p = Pattern.compile("\t|\r|\n|\\s*");
            Matcher m = p.matcher(msgString);
            Matcher mFromName = p.matcher(fromName);
            msgString = m.replaceAll("");//去除空白
            fromName = mFromName.replaceAll("");
            List<KeyWords> list = SugarRecord
                    .listAll(KeyWords.class);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    KeyWords keyWords = list.get(i);
                    if (keyWords != null) {
                        String[] keywords = keyWords.getKeyword().split(",");
                        for (String key : keywords) {
                            if (msgString.contains(key) || fromName.contains(key)) {
                                // With isFromMe true the hit is reported at once, and no tip is
                                // saved or posted. buildMessage, the only caller in this class,
                                // always passes true.
                                if (isFromMe) {
                                    return true;
                                }
                                // For fromType 1, the tip's fromId is the message's fromId when
                                // the message was sent by self; for a received message, the two
                                // ids are swapped.
                                if (imMessage.getFromType().intValue() == 1) {
                                    long sendDstId;
                                    long sendFromId;
                                    if (imMessage.isSendBySelf()) {
                                        sendFromId = imMessage.getFromId();
                                        sendDstId = imMessage.getDestId();
                                    } else {
                                        sendDstId = imMessage.getFromId();
                                        sendFromId = imMessage.getDestId();
                                    }
                                    ImMessage safeTip;
                                    // safeState "2" appends a fixed warning line to the keyword's
                                    // tip text.
                                    if (TextUtils.equals(safeState, "2")) {
                                        safeTip = saveSafeTipMessage(1, sendFromId, sendDstId,
                                                keyWords.getTips() + "\n*对方不在中国境内，谨防上当受骗*", fromYx, dstYx);
                                    } else {
                                        safeTip = saveSafeTipMessage(1, sendFromId, sendDstId,
                                                keyWords.getTips(), fromYx, dstYx);
                                    }
                                    // Subscribers on the default EventBus receive the saved tip
                                    // message.
                                    EventBus.getDefault().post(safeTip);
                                }
                                // fromType 2 keeps the message's own from and destination ids for
                                // the tip.
                                if (imMessage.getFromType().intValue() == 2) {
                                    ImMessage safeTip;
                                    if (TextUtils.equals(safeState, "2")) {
                                        safeTip = saveSafeTipMessage(2, imMessage.getFromId(),
                                                imMessage.getDestId(), keyWords.getTips() + "\n*对方不在中国境内，谨防上当受骗*", fromYx, dstYx);
                                    } else {
                                        safeTip = saveSafeTipMessage(2, imMessage.getFromId(),
                                                imMessage.getDestId(), keyWords.getTips(), fromYx, dstYx);
                                    }
                                    EventBus.getDefault().post(safeTip);
                                }
                                // The send time is stored under "SendSafeTipTime" only on this
                                // non-self path.
                                SpUtils.put(BaseApp.sContext,"SendSafeTipTime",System.currentTimeMillis());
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
     * Stores the "read" flag in the same "myshare" file the other preference helpers use,
     * committed synchronously.
     */
    public static void saveReadState(Context context, boolean state) {
        SharedPreferences share = context.getSharedPreferences("myshare", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean("read", state);
        editor.commit();
    }

    /**
     * Uses the static context field, so that field must be set before this runs.
     */
    public static void markNotFirstEnter() {
        SpUtils.put(context, "SP_IS_FIRST_ENTER_APP", Boolean.FALSE);

    }

    /**
     * Reads every phone entry from the contacts provider and keeps those whose number, with spaces
     * removed, passes isValidPhone. A contact with several valid numbers yields one entry per
     * number.
     */
    public static List<PhoneUserEntivity> getPhoneContacts(ContentResolver resolver, Context context,
                                                           int offset, int limit) {
        List<PhoneUserEntivity> list = new ArrayList<>();
        // Columns are read by position in this projection: 0 is the name, 1 the number, 2 the
        // photo id and 3 the contact id.
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{"display_name", "data1", "photo_id", "contact_id"}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Only spaces are stripped, so "138 1234 5678" passes, while "+86 13812345678"
                // becomes "+8613812345678" and is skipped.
                String number = cursor.getString(1).replaceAll(" ", "");
                if (TextUtils.isEmpty(number) || !isValidPhone(number)) {
                    continue;
                }
                String name = cursor.getString(0);
                Long contactId = cursor.getLong(3);
                // A photo id above 0 means the contact has a photo, which is decoded from the
                // provider and may still be null. Otherwise a bundled default image is used.
                Bitmap photo = Long.valueOf(cursor.getLong(2)).longValue() > 0L
                        ? decodeContactPhoto(resolver, contactId.longValue())
                        : BitmapFactory.decodeResource(context.getResources(), R.mipmap.register_person);
                PhoneUserEntivity phoneUser = new PhoneUserEntivity();
                phoneUser.setName(name);
                phoneUser.setNumber(number);
                phoneUser.setPhone(photo);
                list.add(phoneUser);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Returns null when the contact has no photo stream or the stream cannot be decoded, and
     * always closes the stream.
     */
    private static Bitmap decodeContactPhoto(ContentResolver resolver, long contactId) {
        InputStream in = ContactsContract.Contacts.openContactPhotoInputStream(resolver,
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Assembles an outgoing message owned and sent by the current user, then runs the content
     * checks in order: card and ID masking for type 34, a keyword check for every type except
     * 444444, and sensitive-word masking for type 34. msg is changed in place, so the caller's
     * object also carries the masking.
     */
    public static ImMessage buildMessage(int version, int dev_type, String uuid, long fromId,
                                         int fromType, long destId, String fromYxId, String dstYxId,
                                         MessageContent msg, int messageType, long time) {
        ImMessage imMessage = new ImMessage();
        imMessage.setVersion(version);
        imMessage.setDevType(dev_type);
        imMessage.setMsgId(uuid);
        imMessage.setFromId(fromId);
        imMessage.setFromType(fromType);
        imMessage.setDestId(destId);
        try {
            // A missing sender name is filled with the current user's nickname, but only when
            // fromId is the current user. Errors here, such as no logged-in user, are printed and
            // skipped.
            if (TextUtils.isEmpty(msg.getFromName()) && TextUtils.equals("" + fromId, ChatUtils.getCurrentUserId())) {
                msg.setFromName(ChatUtils.getCurrentUser().getNickName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        imMessage.setMessageType(messageType);
        // sendTime always comes from the server clock, while receiveTime is the time passed in.
        imMessage.setSendTime(ChatTimeUtils.getServerTime());
        imMessage.setReceiveTime(time);
        imMessage.setSendBySelf(true);
        imMessage.setBelongTo(ChatUtils.getCurrentUserId());
        imMessage.setFromYxId(fromYxId);
        imMessage.setDestYxId(dstYxId);
        // Number masking happens before the keyword check, so the check sees masked numbers but
        // the original words.
        if (messageType == 34) {
            maskIdNumbers(msg);//银行卡、身份证脱敏
        }
        imMessage.setContent(msg);
        // 444444 is the type used for stored safety tips, so tips built by saveSafeTipMessage skip
        // the keyword check.
        if (messageType != 444444) {
            // isFromMe is true here, so checkSafeTip only reports a hit and saves nothing.
            if (ChatUtils.checkSafeTip(new Gson().toJson(imMessage), "", true, fromYxId, dstYxId)) {
                // On a hit, when the app's country is "2", that value is copied onto the content.
                if (TextUtils.equals(BaseApp.getInstance().getCountry(), "2")) {
                    msg.setCountry(BaseApp.getInstance().getCountry());
                    imMessage.setContent(msg);
                }
            }
        }
        // Sensitive words are masked last, after the keyword check has already seen the unmasked
        // text.
        if (messageType == 34 || messageType == 34) {
            msg.setMsgString(maskSensitiveWords(msg.getMsgString()));//敏感词汇脱敏
            imMessage.setContent(msg);
        }

        return imMessage;
    }

    /**
     * Same as buildMessage but without the yx ids, sender-name filling, keyword check or word
     * masking. Only type 34 text has its card and ID numbers masked.
     */
    public static ImMessage buildSimpleMessage(int version, int dev_type, String uuid, long fromId,
                                               int fromType, long destId, MessageContent msg, int messageType, long time) {
        ImMessage imMessage = new ImMessage();
        imMessage.setVersion(version);
        imMessage.setDevType(dev_type);
        imMessage.setMsgId(uuid);
        imMessage.setFromId(fromId);
        imMessage.setFromType(fromType);
        imMessage.setDestId(destId);
        imMessage.setMessageType(messageType);
        imMessage.setSendTime(ChatTimeUtils.getServerTime());
        imMessage.setReceiveTime(time);
        imMessage.setSendBySelf(true);
        imMessage.setBelongTo(ChatUtils.getCurrentUserId());
        if (messageType == 34) {
            maskIdNumbers(msg);//银行卡、身份证脱敏
        }
        imMessage.setContent(msg);

        return imMessage;
    }

    /**
     * 保存安全提示消息，并删除会话中内容相同的旧提示
     */
    public static ImMessage saveSafeTipMessage(int messageType, long sendFromId, long sendDstId,
                                               String content, String sendFromYxId, String sendDstYxId) {

        // Finds existing safety tips (type 444444) of the same fromType, owned by the current
        // user, between the two ids in either direction. Swapping sendFromId and sendDstId
        // therefore finds the same tips.
        List<ImMessage> list = SugarRecord.find(ImMessage.class,
                "FROM_TYPE = ? and MESSAGE_TYPE = ? and "
                        + "BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) "
                        + "or (FROM_ID = ? and DEST_ID = ?))", messageType + "",
                444444 + "", ChatUtils.getCurrentUserId(), sendFromId + "",
                sendDstId + "", sendDstId + "", sendFromId + "");
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Only tips with exactly the same text are removed, so each conversation keeps one
                // copy of each tip, the newest.
                if (TextUtils.equals(list.get(i).getContent().getMsgString(), content)) {
                    list.get(i).delete();
                }
            }
        }
        MessageContent mc = new MessageContent();
        mc.setMsgString(content);
        // The tip is built through buildMessage with protocol version 2, device type 1, a random
        // UUID and the current server time. Its 444444 type skips the keyword check there.
        ImMessage imMessage = ChatUtils.buildMessage(2, 1,
                UUID.randomUUID().toString(), sendFromId, messageType, sendDstId,
                sendFromYxId, sendDstYxId, mc, 444444,
                ChatTimeUtils.getServerTime());
        // The tip is saved before it is returned, so callers receive a stored message.
        imMessage.save();
        return imMessage;
    }

    /**
     * 把所有群成员去除重复
     */
    public static List<GroupFriendEntivity> removeDuplicateMembers(List<GroupFriendEntivity> list) {
        // Keeps the first member for each uid and drops later ones, preserving order: uids [5, 7,
        // 5] give [5, 7]. Null or empty input gives a new empty list, and on an error the original
        // list is returned unchanged. The pairwise check costs O(n²).
        try {
            List<GroupFriendEntivity> listDealRepeat = new ArrayList<GroupFriendEntivity>();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (!isDuplicateMember(list, list.get(i), i)) {
                        listDealRepeat.add(list.get(i));
                    }
                }
            }
            return listDealRepeat;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // 判断成员重复使用
    private static boolean isDuplicateMember(List<GroupFriendEntivity> myGroupFrientList,
                                             GroupFriendEntivity groupFriendEntivity, int index) {
        // Returns true when an earlier index in the list holds a member with the same uid. Uids
        // are compared as text, so two null uids count as equal. A null member is reported as not
        // duplicated.
        try {
            if (myGroupFrientList != null && myGroupFrientList.size() > 0) {
                if (groupFriendEntivity == null) {
                    return false;
                }
                for (int i = 0; i < myGroupFrientList.size(); i++) {
                    if (("" + groupFriendEntivity.getUid())
                            .equals("" + myGroupFrientList.get(i).getUid())) {
                        // Only matches before index count, so the first occurrence is never
                        // flagged as a duplicate.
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
     * 处理网络问题
     */
    public static boolean checkNetwork(Context context) {
        // Treats BaseApp.NET_STATE 2 as no network: it shows a toast and returns false. Any other
        // value returns true.
        if (BaseApp.NET_STATE == 2) {
            ToastUtils2.i("当前网络连接异常");
            return false;
        }
        return true;

    }

    // 当前用户发出的安全提示
    public static ImMessage saveTipMessage(int messageType, String destId, String content) {
        // Works like saveSafeTipMessage, but the sender is always the current user. It throws when
        // nobody is logged in, and destId must be a decimal number because it is parsed below.
        long userId = ChatUtils.getCurrentUser().getUserId();

        List<ImMessage> list = SugarRecord.find(ImMessage.class,
                "FROM_TYPE = ? and MESSAGE_TYPE = ? and "
                        + "BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) "
                        + "or (FROM_ID = ? and DEST_ID = ?))", messageType + "",
                444444 + "", ChatUtils.getCurrentUserId(), userId + "",
                destId + "", destId + "", userId + "");
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(list.get(i).getContent().getMsgString(), content)) {
                    list.get(i).delete();
                }
            }
        }
        MessageContent messageContent = new MessageContent();
        messageContent.setMsgString(content);
        // The yx ids are passed as empty strings because this path has none.
        ImMessage imMessage = ChatUtils.buildMessage(2, 1,
                UUID.randomUUID().toString(), userId, messageType, Long.parseLong(destId),
                "", "", messageContent, 444444, ChatTimeUtils.getServerTime());
        imMessage.save();
        return imMessage;
    }


    /**
     * Accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9. "13812345678"
     * passes, while "12812345678" and "+8613812345678" fail; empty or null gives false.
     */
    public static boolean isValidPhone(String mobiles) {
        boolean flag = false;
        if (!TextUtils.isEmpty(mobiles)) {
            String regStr = "^1[3-9]\\d{9}$";
            flag = mobiles.matches(regStr);
        }
        return flag;
    }

    /**
     * Returns true when any entry for this userId is stored under the current account, including
     * strangers saved by createFriendFromMessage.
     */
    public static boolean isFriend(long userId) {
        return findFriendById(userId) != null;
    }

    /**
     * Reads "hideRecharge" from the "hideOption" file through the static context. A missing key or
     * any error, such as context still being null, gives "".
     */
    public String getHideRecharge() {
        String hideRecharge = "";
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("hideOption", Context.MODE_PRIVATE);
            hideRecharge = sharedPreferences.getString("hideRecharge", "");
        } catch (Exception ignored) {
        }
        return hideRecharge;
    }

    /**
     * Applies the login sync result in a fixed order: the hideHomeAds flag, new top tips, the
     * login user, then friends, groups and labels. saveLoginUser must come before the later steps
     * because they scope their rows by getCurrentUserId. Any exception stops the remaining steps
     * and is only printed.
     */
    public void saveReadyInfo(ReadyEntivity ready, String mobilePrefix, String mobile, String password) {
        try {
            ImFriendEntivity myInfo = ready.getMyInfo();
            SpUtils.put(BaseApp.sContext, "hideHomeAds", myInfo.getHideHomeAds());
            List<TipEntity> topList = ready.getTopList();
            for (int i = 0; i < topList.size(); i++) {
                TipEntity tip = topList.get(i);
                // A top tip is saved only when none exists yet for its destId, userId and
                // destType, so repeated syncs do not duplicate it.
                if (TipEntity.getTopTip(tip.getDestId(), tip.getUserId(), tip.getDestType()) == null) {
                    tip.save();
                }
            }
            saveLoginUser(myInfo, mobilePrefix, mobile, password);
            saveReadyFriendsAndGroups(ready);
            saveLableList(ready);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as getHideRecharge, for the "hideShop" key.
     */
    public String getHideShop() {
        String hideShop = "";
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences("hideOption", Context.MODE_PRIVATE);
            hideShop = sharedPreferences.getString("hideShop", "");
        } catch (Exception ignored) {
        }
        return hideShop;
    }

    /**
     * apply writes in the background, unlike the commit calls used for "myshare".
     */
    public void setHideShop(String hideShop) {
        try {
            SharedPreferences share = context.getSharedPreferences("hideOption", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = share.edit();
            edit.putString("hideShop", hideShop);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same as setHideShop, for the "hideRecharge" key.
     */
    public void setHideRecharge(String hideRecharge) {
        try {
            SharedPreferences share = context.getSharedPreferences("hideOption", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = share.edit();
            edit.putString("hideRecharge", hideRecharge);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Strips "+86" when the number starts with it. replace removes every occurrence, so
     * "+86123+86" becomes "123". mobile must not be null.
     */
    public static String removeCountryCode(String mobile) {
        String countryCode = "+86";
        if (mobile.startsWith(countryCode)) {
            return mobile.replace(countryCode, "");
        } else {
            return mobile;
        }
    }

    /**
     * 对数字进行脱敏处理：19位银行卡号，18位、17位加x、15位身份证号
     */
    public static String maskIdNumbers(MessageContent messageContent) {
        // Scans first for 19-digit runs that pass the bank-card check, then for 18-digit, 17-digit
        // plus lower-case x, and 15-digit runs that IdCardValidator accepts. Each hit keeps its
        // first 6 and last 4 characters with six '*' between, so a valid 19-digit card becomes 6 +
        // 6 + 4 = 16 characters. The result is written back to messageContent and returned; the
        // text must not be null.
        Pattern pat = Pattern.compile("[0-9]{19}");
        String resultText = messageContent.getMsgString();
        String masked = "";
        String number = "";
        Matcher matcher = pat.matcher(resultText);
        int index = 0;
        // 19位
        while (matcher.find(index)) {
            number = matcher.group();
            // Restarting one character after each match start tests every 19-digit window, so a
            // longer digit run is checked at each offset.
            index = matcher.start() + 1;
            if (ChatUtils.isValidBankCard(number)) {
                masked = number.substring(0, 6) + "******"
                        + number.substring(number
                        .length() - 4);
                // String.replace masks every occurrence of the number in the result text.
                resultText = resultText.replace(number, masked);
                matcher.replaceAll(masked);
            }
        }
        // 18位、17位加x、15位
        String[] idRegExs = {"[0-9]{18}", "[0-9]{17}x", "[0-9]{15}"};
        for (int i = 0; i < 3; i++) {
            // The ID patterns run over the original text rather than the result, so digits already
            // masked as a card are still scanned. Any valid ID found is replaced in the result.
            matcher = Pattern.compile(idRegExs[i]).matcher(messageContent.getMsgString());
            index = 0;
            while (matcher.find(index)) {
                number = matcher.group();
                index = matcher.start() + 1;
                // IdCardValidator decides validity, and only numbers it accepts are masked.
                if (IdCardValidator.isValidIdCard(number)) {
                    masked = number.substring(0, 6) + "******"
                            + number.substring(number
                            .length() - 4);
                    resultText = resultText.replace(number, masked);
                    matcher.replaceAll(masked);
                }
            }
        }

        messageContent.setMsgString(resultText);
        return resultText;
    }

    /**
     * Masks a plain string by running it through a throwaway MessageContent.
     */
    public static String maskIdNumbersInString(String text) {
        MessageContent content = new MessageContent();
        content.setMsgString(text);
        return ChatUtils.maskIdNumbers(content);
    }

    /**
     * Generic view intent whose Uri comes from getFileUri, so on Android N and later it uses a
     * content Uri instead of the StrictMode reset the typed helpers rely on.
     */
    private static Intent getFileIntent(String param, String type) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = getFileUri(intent, new File(param));
        intent.setDataAndType(uri, type);
        return intent;
    }

    /**
     * On Android N and later, returns a FileProvider content Uri under the authority
     * "<package>.provider" and adds a read grant to the intent; that provider must be declared for
     * this to work. Earlier versions get a plain file Uri.
     */
    private static Uri getFileUri(Intent intent, File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(BaseApp.sContext, BaseApp.sContext.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * 收到消息时通知
     */
    public static void showMessageNotification(final ImMessage imMessage) {
        // Chooses how to alert about an incoming message. Nothing happens when the
        // "newnotifiction" preference is "2"; otherwise it posts a status-bar notification,
        // vibrates or plays a sound, depending on BaseApp.destid, the message's fromType and its
        // type. It uses the static context field for NotificationUtils and the vibrator.
        if (imMessage == null) {
            return;
        }
        String newNofit = new PreferenceStore(BaseApp.getInstance(), "newnotifiction").getString("newnotifiction", "");
        if (newNofit.equals("2")) {
            return;
        }

        String notificationText = "";
        // Only types 34, 80, 81, 89 and 90 get a body text here. Any other type leaves it empty,
        // which suppresses the general notification further down.
        if (imMessage.getMessageType() == 34 || imMessage.getMessageType() == 34) {
            notificationText = imMessage.getContent().getMsgString();
        } else if (imMessage.getMessageType() == 80) {
            notificationText = "收到语音通话";
        } else if (imMessage.getMessageType() == 90 || imMessage.getMessageType() == 89) {
            notificationText = "已取消";
        } else if (imMessage.getMessageType() == 81) {
            notificationText = "收到视频通话";
        }

        // destid is compared through its text form against "-1".
        if (("" + BaseApp.destid).equals("-1")) {
            int toId = 0;
            // For fromType 1, the notification id is the other party: the sender when the message
            // is addressed to the current user, otherwise the destination. Any error falls back to
            // the destination id.
            if (imMessage.getFromType() == 1) {
                try {
                    if (ChatUtils.getCurrentUser().getUserId()
                            .equals(imMessage.getDestId())) {
                        toId = imMessage.getFromId().intValue();
                    } else {
                        toId = imMessage.getDestId().intValue();
                    }
                } catch (Exception e) {
                    toId = imMessage.getDestId().intValue();
                }
            } else if (imMessage.getFromType() == 2) {
                toId = imMessage.getFromId().intValue();
            }
            // The friend is looked up by destId and is used only when the message carries no
            // sender name.
            ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem("" + imMessage.getDestId());
            String from = imMessage.getContent().getFromName();
            if (TextUtils.isEmpty(from)) {
                if (friend != null) {
                    from = ChatUtils.getFriendDisplayName(friend);
                }
            }
            // fromType 3 messages get a fixed title and text for message types 11, 39, 1111111 and
            // 43; other fromType 3 types show nothing.
            if (imMessage.getFromType() == 3) {
                if (imMessage.getMessageType() == 11) {
                    NotificationUtils notificationUtils = new NotificationUtils(context);
                    notificationUtils.notification(BaseApp.getInstance().getApplicationContext(), null, toId, R.mipmap.ic_logo,
                            "", from, "请求加您为好友");
                } else if (imMessage.getMessageType() == 39) {
                    NotificationUtils notificationUtils = new NotificationUtils(context);
                    notificationUtils.notification(BaseApp.getInstance().getApplicationContext(), null, toId, R.mipmap.ic_logo,
                            "", "云信支付", "您有一笔款项到账");
                } else if (imMessage.getMessageType() == 1111111) {
                    NotificationUtils notificationUtils = new NotificationUtils(context);
                    notificationUtils.notification(BaseApp.getInstance().getApplicationContext(), null, toId, R.mipmap.ic_logo,
                            "", "云信支付", "您有一笔款项支付成功");
                } else if (imMessage.getMessageType() == 43) {
                    NotificationUtils notificationUtils = new NotificationUtils(context);
                    notificationUtils.notification(BaseApp.getInstance().getApplicationContext(), null, toId, R.mipmap.ic_logo,
                            "", from, "推广信息");
                }
            } else {
                // Any other fromType is notified only when a body text was chosen above.
                if (notificationText.equals("")) {
                    return;
                }
                NotificationUtils notificationUtils = new NotificationUtils(context);
                notificationUtils.notification(BaseApp.getInstance().getApplicationContext(), null, toId, R.mipmap.ic_logo, "", from, notificationText);
            }
        } else {
            // When destid is not -1, this branch only posts a notification for fromType 3.
            // fromType 1 addressed to the current user vibrates, fromType 2 from someone else
            // plays a sound, and every other case ends silently.
            int toId = 0;
            if (imMessage.getFromType() == 1) {
                try {
                    // This compares the local row id, while the vibrate check below compares the
                    // server userId.
                    if (ChatUtils.getCurrentUser().getId()
                            .equals(imMessage.getDestId())) {
                        toId = imMessage.getFromId().intValue();
                    } else {
                        toId = imMessage.getDestId().intValue();
                    }
                } catch (Exception e) {
                    toId = imMessage.getDestId().intValue();
                }
                if (imMessage.getFromType() == 1) {
                    // 发给当前用户的单聊消息只震动
                    if (("" + ChatUtils.getCurrentUser().getUserId()).equals("" + imMessage.getDestId())) {
                        Vibrator vibrator
                                = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                        // The pattern starts at once, vibrates for 180 ms, pauses for 80 ms and
                        // vibrates for 120 ms; -1 means it does not repeat.
                        vibrator.vibrate(new long[]{0, 180, 80, 120}, -1);
                        return;
                    }
                }
            } else if (imMessage.getFromType() == 2) {
                toId = imMessage.getFromId().intValue();
                if (imMessage.getFromType() == 2) {
                    if (!("" + ChatUtils.getCurrentUser().getUserId()).equals("" + imMessage.getFromId())) {
                        new NotificationUtils(context).playNotificationSound(BaseApp.getInstance().getApplicationContext());
                        return;
                    }
                }
            }
            // from is computed for every remaining case but is used only by the fromType 3
            // notifications below.
            ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem("" + imMessage.getDestId());
            String from = "";
            if (imMessage.getFromType() == 3) {
                from = "系统消息";
            } else if (imMessage.getFromType() == 4) {
                from = "推广消息";
            } else {
                if (2 == imMessage.getFromType()) {
                    ImGroupEntivity group = ImGroupDao.getInstance()
                            .getGroupItem("" + imMessage.getDestId());
                    if (group != null) {
                        from = group.getName();
                    }
                } else {
                    from = imMessage.getContent().getFromName();
                    if (TextUtils.isEmpty(from)) {
                        if (friend != null) {
                            from = ChatUtils.getFriendDisplayName(friend);
                        }
                    }
                }
            }
            if (imMessage.getFromType() == 3) {
                if (imMessage.getMessageType() == 11) {
                    NotificationUtils notificationUtils = new NotificationUtils(context);
                    notificationUtils.notification(BaseApp.getInstance().getApplicationContext(), null, toId, R.mipmap.ic_logo,
                            "", from, "请求加您为好友");
                } else if (imMessage.getMessageType() == 39) {
                    NotificationUtils notificationUtils = new NotificationUtils(context);
                    notificationUtils.notification(BaseApp.getInstance().getApplicationContext(), null, toId, R.mipmap.ic_logo,
                            "", "云信支付", "您有一笔款项到账");
                } else if (imMessage.getMessageType() == 1111111) {
                    NotificationUtils notificationUtils = new NotificationUtils(context);
                    notificationUtils.notification(BaseApp.getInstance().getApplicationContext(), null, toId, R.mipmap.ic_logo,
                            "", "云信支付", "您有一笔款项支付成功");
                } else if (imMessage.getMessageType() == 43) {
                    NotificationUtils notificationUtils = new NotificationUtils(context);
                    notificationUtils.notification(BaseApp.getInstance().getApplicationContext(), null, toId, R.mipmap.ic_logo,
                            "", from, "推广信息");
                }
            }
        }

    }

    /**
     * Returns the same list instance, not a copy.
     */
    public static List<ImFriendEntivity> asFriendList(List<ImFriendEntivity> userList) {
        return userList;
    }

    /**
     * Discards the exception without logging anything.
     */
    public static void ignoreException(Exception e) {
    }

    // 获取群成员对应的好友列表
    public static List<ImFriendEntivity> getGroupFriendList(String groupId) {
        // Maps each distinct member of the group, keeping the first row per uid, to its friend
        // object through getImFriend, with the current user included. An unknown group gives an
        // empty list.
        List<ImFriendEntivity> userList = new ArrayList<>();
        List<GroupFriendEntivity> groupFriendList = SugarRecord.find(GroupFriendEntivity.class,
                "belong_group_id=?", "" + groupId);
        List<GroupFriendEntivity> myGroupFrientList = ChatUtils.removeDuplicateMembers(groupFriendList);
        if (myGroupFrientList != null && myGroupFrientList.size() > 0) {
            for (int i = 0; i < myGroupFrientList.size(); i++) {
                userList.add(myGroupFrientList.get(i).getImFriend());
            }
        }

        return userList;
    }

    /**
     * 获取群成员（不含当前用户）
     *
     * @param groupId 群ID
     */
    public static List<ImFriendEntivity> getGroupFriends(String groupId) {
        // Same as getGroupFriendList, but skips the member whose friend userId equals the current
        // user's id.
        List<ImFriendEntivity> userList = new ArrayList<>();
        List<GroupFriendEntivity> groupFriendList = SugarRecord.find(GroupFriendEntivity.class,
                "belong_group_id=?", ""+groupId
                );
        List<GroupFriendEntivity> myGroupFrientList = ChatUtils.removeDuplicateMembers(groupFriendList);
        if (myGroupFrientList != null && myGroupFrientList.size() > 0) {
            for (int i = 0; i < myGroupFrientList.size(); i++) {
                if (!("" + myGroupFrientList.get(i).getImFriend().getUserId()).equals(ChatUtils.getCurrentUserId())) {
                    userList.add(myGroupFrientList.get(i).getImFriend());
                }
            }
        }
        return userList;
    }

    /**
     * 保存一个朋友信息到自己的通讯录
     */
    public static ImFriendEntivity saveFriend(ImFriendEntivity friend, long currentid) {
        // Upserts a friend under account currentid. The id used is the friend's id, falling back
        // to its userId, and an existing entry found through ImFriendDao is updated. Otherwise the
        // passed object itself is stored as a new row, so the caller's instance is changed and
        // returned.
        if (friend == null) {
            return null;
        }

        Long friendId = friend.getId();
        if (friendId == null) {
            friendId = friend.getUserId();
        }
        ImFriendEntivity f = ImFriendDao.getInstance().getFriendItem("" + friendId);

        if (f == null) {// 原来通讯录里没有
            f = friend;
            // Clearing the id makes save insert a row with a fresh local id instead of using the
            // server id as the row id.
            f.setId(null);// 重新设置好友表的ID
        }
        // friendType 1 sets this entry apart from the stranger records that
        // createFriendFromMessage saves with friendType 0.
        f.setFriendType(1);
        f.setCurrentid(currentid);
        f.setName(friend.getName());
        f.setRemark(friend.getRemark());
        f.setStatus(friend.getStatus());
        f.setSign(friend.getSign());
        f.setSex(friend.getSex());

        // 是否删除
        f.setIsBeDel(friend.getIsBeDel());

        f.setReceiveTip(friend.getReceiveTip());
        // userId is set to the id chosen above, which may come from the server object's id field.
        f.setUserId(friendId);
        f.setBirthday(friend.getBirthday());
        f.setCity(friend.getCity());
        f.setCreateTime(friend.getCreateTime());
        f.setDetail(friend.getDetail());
        f.setDistrict(friend.getDistrict());
        f.setHeadUrl(friend.getHeadUrl());
        f.setIsBlack(friend.getIsBlack());
        f.setIsStar(friend.getIsStar());
        f.setIsOnline(friend.getIsOnline());
        f.setMail(friend.getMail());
        f.setMarkName(friend.getMarkName());
        if (!TextUtils.isEmpty(friend.getMobile())) {
            f.setMobile(friend.getMobile());
        }
        if (!TextUtils.isEmpty(friend.getYxId())) {
            f.setYxId(friend.getYxId());
        }
        f.setNeedAuth(friend.getNeedAuth());
        f.setNewNotification(friend.getNewNotification());
        f.setNickName(friend.getNickName());
        f.setPayInfo(friend.getPayInfo());
        f.setProvince(friend.getProvince());
        f.setPwd(friend.getPwd());
        f.setRealName(friend.getRealName());
        f.setSearchMobile(friend.getSearchMobile());
        if ((friend.getMapId() != null)&&(!TextUtils.equals("", friend.getMapId()))) {
            // mapId 为空时保留原值
            f.setMapId(friend.getMapId());
        }
        f.setOccupation(friend.getOccupation());
        // The sent-message counter is reset to 0 unless isBeDel is "1", in which case it keeps its
        // stored value.
        if (!TextUtils.equals("1", friend.getIsBeDel())) {
            f.setHasSendMsgNum(0);
        }
        f.setMaritalStatus(friend.getMaritalStatus());
        f.save();
        return f;
    }

    /**
     * PDF view intent built the same way as getImageIntent.
     */
    public static Intent getPdfIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(param);
        intent.setDataAndType(Uri.fromFile(file), "application/pdf");
        return intent;
    }

    /**
     * PowerPoint view intent built the same way as getImageIntent.
     */
    public static Intent getPptIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(param);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-powerpoint");
        return intent;
    }

    /**
     * Excel view intent built the same way as getImageIntent.
     */
    public static Intent getExcelIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(param);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.ms-excel");
        return intent;
    }

    /**
     * CHM view intent built the same way as getImageIntent.
     */
    public static Intent getChmIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(param);
        intent.setDataAndType(Uri.fromFile(file), "application/x-chm");
        return intent;
    }

    /**
     * Audio version of getVideoIntent: CLEAR_TOP and the two 0 extras, without NEW_TASK.
     */
    public static Intent getAudioIntent(String param) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        File file = new File(param);
        intent.setDataAndType(Uri.fromFile(file), "audio/*");
        return intent;
    }

    /**
     * 根据文件扩展名获取打开文件的Intent，文件不存在时返回null
     */
    public static Intent getOpenFileIntent(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        // lastIndexOf gives -1 when there is no dot, so +1 starts the substring at 0 and the whole
        // name is treated as the extension.
        String end = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase();
        if (end.equals("m4a") || end.equals("mp3") || end.equals("mid") || end.equals("xmf") || end.equals("ogg")
                || end.equals("wav")) {
            return getAudioIntent(filePath);
        } else if (end.equals("3gp") || end.equals("mp4")) {
            return getVideoIntent(filePath);
        } else if (end.equals("jpg") || end.equals("gif") || end.equals("png") || end.equals("jpeg")
                || end.equals("bmp")) {
            return getImageIntent(filePath);
        } else if (end.equals("apk")) {
            return getApkIntent(filePath);
        } else if (end.equals("ppt")) {
            return getPptIntent(filePath);
        } else if (end.equals("xls")) {
            return getExcelIntent(filePath);
        } else if (end.equals("doc")) {
            return getWordIntent(filePath);
        } else if (end.equals("pdf")) {
            return getPdfIntent(filePath);
        } else if (end.equals("chm")) {
            return getChmIntent(filePath);
        } else if (end.equals("txt")) {
            // txt goes to getTextIntent as a local path, not as a URL.
            return getTextIntent(filePath, false);
        } else {
            return getFileIntent(filePath, "*/*");
        }
    }

    /**
     * 4位随机数
     */
    public static String generateRandomCode() {
        // nextInt(8999) returns 0 to 8998, so the code ranges from 1000 to 9998. It always has
        // four digits, and 9999 never occurs.
        int randNumber = new Random().nextInt(8999) + 1000;
        return randNumber + "";
    }

    /**
     * Resolves a Uri to a file-system path. No scheme or the "file" scheme gives the Uri's path,
     * and "content" reads the DATA column of the first row. Any other scheme, a missing column or
     * an empty cursor gives null.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        if (null == uri) {
            return null;
        }
        String scheme = uri.getScheme();
        if (null == scheme) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] filePathColumn = {MediaStore.MediaColumns.DATA};
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, filePathColumn, null, null,
                    null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(filePathColumn[0]);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return filePath;
    }


    public static String formatDateTime(long time) {
        // A new SimpleDateFormat on each call means threads never share one formatter instance.
        // The device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    public static String formatTimestamp(String timestamp) {
        // timestamp must be a decimal count of milliseconds; anything else throws
        // NumberFormatException.
        long time = Long.parseLong(timestamp);
        return formatDateTime(time);
    }

    /**
     * 把秒数，转换为格式几小时，几分钟，几秒
     */
    public static String formatDuration(long duration) {
        // Splits seconds into hours, minutes and seconds and prints them with the markers 时, 分 and
        // 秒, dropping everything after the first zero unit. For example, 3725 gives "1时2分5秒", 3605
        // gives "1时", and 0 gives "0秒".
        int hour, minute, second;
        String format;

        long resid = duration;
        hour = (int) (resid / 3600);
        resid = resid % 3600;
        minute = (int) (resid / 60);
        second = (int) (resid % 60);

        if (hour > 0) { //时
            if (minute > 0) {
                if (second > 0) {
                    format = hour + "时" + minute + "分" + second + "秒";
                } else {
                    format = hour + "时" + minute + "分";
                }
            } else {
                format = hour + "时";
            }
        } else if (minute > 0) {
            if (second > 0) {
                format = minute + "分" + second + "秒";
            } else {
                format = minute + "分";
            }
        } else if (second > 0) {
            format = second + "秒";
        } else {
            format = second + "秒";
        }

        return format;
    }

    /**
     * 同步删除好友、好友列表和群列表
     */
    public static void saveReadyFriendsAndGroups(ReadyEntivity ready) {
        // Replaces the current account's deleted-friend, friend and group tables with the sync
        // data, in that order. saveLoginUser must have run first so that getCurrentUserId returns
        // the new account.
        String currentId = getCurrentUserId();
        if (TextUtils.isEmpty(currentId)) {
            return;
        }
        long currentid = Long.parseLong(currentId);
        List<ReadyDelteFriend> deledFriendsInfo = ready.getDeledFriendsInfo();
        // All deleted-friend rows for this account are cleared first, so the list is rebuilt
        // exactly from the sync.
        SugarRecord.deleteAll(ImFriendIsDelEntivity.class, "currentid=?", currentId);
        if (deledFriendsInfo != null && deledFriendsInfo.size() > 0) {
            for (ReadyDelteFriend friend : deledFriendsInfo) {
                ImFriendDao.getInstance().readyDeleteFriend(friend, currentid);
            }
        }
        // The friend rows returned by ImFriendDao are deleted one by one before the fresh list is
        // saved through saveFriend.
        List<ImFriendEntivity> friendList = ImFriendDao.getInstance().getFriendList();
        for (int i = 0; i < friendList.size(); i++) {
            friendList.get(i).delete();
        }
        List<ImFriendEntivity> allFriendsInfo = ready.getAllFriendsInfo();
        for (int i = 0; i < allFriendsInfo.size(); i++) {
            saveFriend(allFriendsInfo.get(i), currentid);
        }
        List<ImGroupEntivity> allList = ImGroupDao.getInstance().getAllList();
        if (allList != null) {
            for (int i = 0; i < allList.size(); i++) {
                SugarRecord.delete(allList.get(i));
            }
        }
        List<ImGroupEntivity> groupsInfo = ready.getGroupsInfo();
        for (int i = 0; i < groupsInfo.size(); i++) {
            ImGroupEntivity group = groupsInfo.get(i);
            // Groups with id 0 are skipped. For the rest, the server id moves to groupId and the
            // row id is cleared, so save inserts a new row.
            if (group.getId().longValue() != 0L) {
                group.setCurrentid(currentid);
                group.setGroupId(group.getId());
                group.setId(null);
                if (group.getMarkName() == null || group.getMarkName().equals("")) {
                    // A group without a markName gets the user's own mark name from getMarkName,
                    // which falls back to name, nickname and id.
                    group.setMarkName(getMarkName(ready.getMyInfo()));
                }
                // isDismiss is set to "0" for every group in the sync.
                group.setIsDismiss("0");
                group.save();
            }
        }
    }

    /**
     * Adds one membership row built from the friend. A null friend is ignored, and nothing checks
     * for an existing row.
     */
    public static void saveGroupFriend(ImFriendEntivity friend, long groupId) {
        if (friend != null) {
            GroupFriendEntivity member = new GroupFriendEntivity(friend);
            member.setBelongGroupId(groupId);
            member.save();
        }
    }

    /**
     * Looks the id up through ImFriendDao.getAllList and returns the first hit, or null.
     */
    public static ImFriendEntivity findFriendInAll(String id) {
        List<ImFriendEntivity> allList = ImFriendDao.getInstance().getAllList(new String[]{id});
        if (allList != null && allList.size() > 0) {
            return allList.get(0);
        }
        return null;
    }

    /**
     * 替换群成员列表
     */
    public static void saveGroupFriends(List<GroupFriendEntivity> list, long groupId) {
        // Replaces the group's member rows with the list. A null or empty list leaves the stored
        // members untouched.
        if (list != null && list.size() > 0) {
            SugarRecord.deleteAll(GroupFriendEntivity.class, "belong_group_id = ?", "" + groupId);
            for (int i = 0; i < list.size(); i++) {
                GroupFriendEntivity member = list.get(i);
                String memberId = String.valueOf(member.getId());
                // Deleting rows with this uid before each save removes an earlier row for the same
                // member from this same list, so the last duplicate wins: ids [5, 5] end up as one
                // row.
                SugarRecord.deleteAll(GroupFriendEntivity.class, "uid = ? and belong_group_id = ?", "" + memberId, "" + groupId);
                member.setBelongGroupId(groupId);
                // The server id moves to uid and the row id is cleared, so each member is inserted
                // as a new row.
                member.setUid(member.getId());
                member.setId(null);
                member.save();
            }
        }
    }

    /**
     * Returns the remark of the friend found by findFriendInAll, or "" when there is no such
     * friend or no remark.
     */
    public static String getFriendRemark(String id) {
        ImFriendEntivity friend = findFriendInAll(id);
        if (friend != null && friend.getRemark() != null && !"".equals(friend.getRemark())) {
            return friend.getRemark();
        }
        return "";
    }

    /**
     * Picks markName, then name, then nickname, then the row id as text, and otherwise "". u must
     * not be null.
     */
    public static String getMarkName(ImFriendEntivity u) {
        if (u.getMarkName() != null && !u.getMarkName().equals("")) {
            return u.getMarkName();
        } else if (u.getName() != null && !u.getName().equals("")) {
            return u.getName();
        } else if (u.getNickName() != null && !u.getNickName().equals("")) {
            return u.getNickName();
        } else if (u.getId() != null && !u.getId().equals("")) {
            return "" + u.getId();
        } else {
            return "";
        }
    }

    /**
     * 获取消息发送者要显示的名称
     */
    public static String getSenderName(ImMessage imMessage) {
        // A message addressed to the current user shows the sender name carried in the message.
        // Other messages use the local friend entry for fromId, with the same chain as
        // getFriendDisplayName. The carried name is the fallback when no friend is stored or an
        // error occurs.
        try {
            if (("" + imMessage.getDestId()).equals(getCurrentUserId())) {
                return imMessage.getContent().getFromName();
            }
            ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem("" + imMessage.getFromId());
            if (friend == null) {
                return imMessage.getContent().getFromName();
            } else if (friend.getRemark() != null && !friend.getRemark().equals("")) {
                return friend.getRemark();
            } else if (friend.getMarkName() != null && !friend.getMarkName().equals("")) {
                return friend.getMarkName();
            } else if (friend.getName() != null && !friend.getName().equals("")) {
                return friend.getName();
            } else if (friend.getNickName() != null && !friend.getNickName().equals("")) {
                return friend.getNickName();
            } else if (friend.getUserId() != null && !friend.getUserId().equals("")) {
                return "" + friend.getUserId();
            } else {
                return "";
            }
        } catch (Exception e) {
            return imMessage.getContent().getFromName();
        }
    }

    /**
     * 保存图片到外部存储并通知图库
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // Writes the bitmap as a full-quality JPEG, named by the current millisecond, into a fixed
        // folder on external storage. It then inserts the file into MediaStore and asks the media
        // scanner to index it; failures are only printed.
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            // mkdir creates just this one folder level under external storage.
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
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                Uri.parse("file://" + file.getAbsolutePath())));
    }

    /**
     * Replaces the current account's labels with the sync list, tagging each label with the
     * account id before saving it.
     */
    public static void saveLableList(ReadyEntivity ready) {
        String currentId = getCurrentUserId();
        if (TextUtils.isEmpty(currentId)) {
            return;
        }
        LableEntivity.delAll("" + currentId);
        List<LableEntivity> lableInfo = ready.getLableInfo();
        for (int i = 0; i < lableInfo.size(); i++) {
            LableEntivity lable = lableInfo.get(i);
            lable.setBelongTo("" + currentId);
            lable.save();
        }
    }

    /**
     * 获取Apk的Intent对象
     */
    public static Intent getApkIntent(String param) {
        // Install intent for a local APK, with the package-archive MIME type and a plain file Uri,
        // after the same StrictMode reset as the other typed helpers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(new File(param));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }

    /**
     * 获取文本的Intent对象
     */
    public static Intent getTextIntent(String param, boolean isHttp) {
        // When isHttp is true, param is parsed as a URI; otherwise it is treated as a local path.
        // Both Android version branches set the same data, and only N and later also reset
        // StrictMode.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (isHttp) {
                Uri uri = Uri.parse(param);
                intent.setDataAndType(uri, "text/plain");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(param)), "text/plain");
            }
        } else {
            if (isHttp) {
                Uri uri = Uri.parse(param);
                intent.setDataAndType(uri, "text/plain");
            } else {
                intent.setDataAndType(Uri.fromFile(new File(param)), "text/plain");
            }
        }


        return intent;
    }
}
