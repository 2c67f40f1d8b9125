/*
 * Robolectric tests of the SMS features: the settings and rule switches, the black and white list
 * screens, and the receiver that sorts incoming SMS into the inbox or the rubbish table. Incoming
 * messages are built as raw GSM PDUs by pdu and delivered by receive as an ordered SMS_RECEIVED
 * broadcast. Results are read back through Providers, an in-memory content provider registered for
 * the sms and contacts authorities. Rules are set straight in the shared-preferences SettingStore
 * and checked there after taps. The static helpers await, login, home, open and next are shared
 * with other tests in the package, and login must run before any screen reached from the home
 * screen.
 */
package com.yx.talk.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.meRow;
import static com.yx.talk.OnScreen.swipeLeft;
import static com.yx.talk.OnScreen.row;
import static com.yx.talk.OnScreen.shown;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.provider.Telephony;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.base.baselib.api.ServerConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.NumberEntity;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.R;
import com.yx.talk.sms.activitys.BlackListActivity;
import com.yx.talk.sms.activitys.RefuseMailboxActivity;
import com.yx.talk.sms.activitys.RuleActivity;
import com.yx.talk.sms.activitys.SmsSettingActivity;
import com.yx.talk.sms.activitys.ThreadDetailActivity;
import com.yx.talk.sms.activitys.WhiteListActivity;
import com.yx.talk.sms.setting.SettingStore;
import com.yx.talk.sms.setting.SharedPrefsSettings;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephony;

/** The SMS app: its settings and rules, black and white lists, and the receiver filtering incoming SMS by them. */
@RunWith(RobolectricTestRunner.class)
public class SmsTest {
    private LocalServer server;
    private Application app;
    /**
     * The app's shared-preferences settings singleton; tests set rules in it directly and check
     * what the screens wrote to it.
     */
    private SettingStore settings;

    /** The system's SMS, call log and contacts providers, which a phone holds and Robolectric does not: SMS and call tables, no contacts. */
    public static class Providers extends ContentProvider {
        /**
         * One in-memory database per provider instance, created in onCreate. Each Robolectric
         * registration builds its own instance, so the authorities registered do not share rows.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path gives an in-memory database, which lasts as long as the provider.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person TEXT, type TEXT, read TEXT, body TEXT, date INTEGER)");
            db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, duration INTEGER, type INTEGER, name TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Routes by authority: call_log reads the calls table, and any other authority but
            // sms, such as contacts, gets an empty cursor with the requested columns.
            if ("call_log".equals(uri.getAuthority())) return db.query("calls", projection, selection, args, null, null, order);
            if (!"sms".equals(uri.getAuthority())) return new MatrixCursor(projection);
            if ("inbox".equals(uri.getLastPathSegment())) selection = "type = 1" + (selection == null ? "" : " AND (" + selection + ")");
            return db.query("sms", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String table = "call_log".equals(uri.getAuthority()) ? "calls" : "sms";
            // The returned Uri ends in the new row id; db.insert gives -1 when the insert fails,
            // and the Uri then ends in -1.
            Uri row = Uri.parse("content://" + uri.getAuthority() + "/" + db.insert(table, null, values));
            // Notifying the row's Uri lets observers of the authority, registered with
            // descendants, see each insert.
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update act on the sms table whatever the Uri is, so call-log rows are
            // never changed through them.
            return db.delete("sms", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("sms", values, selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LocalServer.start(0);
        Robolectric.setupContentProvider(Providers.class, "sms");
        Robolectric.setupContentProvider(Providers.class, "com.android.contacts");
        settings = SharedPrefsSettings.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls the condition every 20 ms for up to 15 s, idling the main looper before each sleep so
     * work the app posts there gets to run. An exception thrown by the condition ends the wait at
     * once. CallerInfoTest shares this method.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs in through LoginActivity and brings up the home screen it opens. */
    static MainActivity login(LocalServer server, String mobile, String pwd) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fresh process: the ad SDK that login starts is not started yet (its flag is a JVM-wide static)
        TTAdSdk.init(app, null);
        TTAdSdk.start(null);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Registers the user with the MD5 of pwd, while the login screen is given the plain pwd.
        server.addUser(mobile, Md5Utils.md5(pwd), "user" + mobile);
        // The server's ports and host go into the app's config before the login screen is built,
        // so its requests reach this server.
        SpUtils.put(app, "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        // Only the activity is returned; its controller is not kept, so nothing here pauses or
        // destroys the home screen.
        return home(mobile, pwd).get();
    }

    /** Logs in through LoginActivity and brings up the home screen it starts. */
    public static ActivityController<MainActivity> home(String mobile, String pwd) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText(mobile);
        ((EditText) login.findViewById(R.id.password)).setText(pwd);
        login.findViewById(R.id.login).performClick();
        Intent[] next = new Intent[1];
        // Intents started before the home screen are passed over: each poll takes the next one,
        // and the wait ends on the first one naming MainActivity.
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null
                && MainActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup();
    }

    /** A GSM SMS-DELIVER PDU from a national number with a UCS-2 body. */
    static byte[] pdu(String from, String body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0); // no SMSC
        out.write(0x04); // SMS-DELIVER
        // Address length counts digits, not bytes; for example, 11 for 13900000001.
        out.write(from.length());
        // Type-of-address octet.
        out.write(0x81);
        // Digits are packed two per byte in swapped order, and an odd count is padded with F. For
        // example, 13900000001 becomes 13900000001F, written as 0x31, 0x09, 0x00, 0x00, 0x00,
        // 0xF1.
        String digits = from.length() % 2 == 0 ? from : from + "F";
        for (int i = 0; i < digits.length(); i += 2) {
            // Each swapped pair is parsed as hex, so from must hold only digits; a + would throw
            // here.
            out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        }
        out.write(0); // PID
        out.write(0x08); // UCS-2
        // Seven fixed bytes fill the field between the coding byte and the body length; every PDU
        // built here carries the same ones.
        for (int b : new int[]{0x52, 0x10, 0x71, 0x21, 0x43, 0x65, 0x00}) out.write(b);
        byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
        // UCS-2 user-data length counts octets, two per character, so hello gives 10. One byte
        // holds this count, which keeps a body within 127 characters.
        out.write(text.length);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    /** An SMS as the system hands it over: a long one comes as several parts, one PDU each. */
    private void receive(String from, String... parts) {
        Object[] pdus = new Object[parts.length];
        // Each part becomes its own PDU from the same sender, in order.
        for (int i = 0; i < parts.length; i++) pdus[i] = pdu(from, parts[i]);
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus);
        // Ordered, like the system's SMS delivery, with no permission required of receivers.
        // Idling then runs every receiver before the test reads the inbox.
        app.sendOrderedBroadcast(intent, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int inbox(String address) {
        // Counts the sender's received rows through the inbox Uri, which Providers narrows to type
        // = 1.
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms/inbox"), null, "address = ?", new String[]{address}, null)) {
            return c.getCount();
        }
    }

    /** Taps view (ButterKnife's debounce wants the main looper idle between taps) and opens the screen it starts. */
    public static <T extends Activity> T open(Activity from, View view, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        shown(view).performClick();
        return next(from, type);
    }

    /** The SMS settings, from the Me tab's SMS row of a user logged in with this app the default SMS app. */
    private SmsSettingActivity smsSettings(String mobile) throws Exception {
        MainActivity main = login(server, mobile, "secret1");
        // Made the default SMS app after login and before the tap, so the row opens the settings
        // straight away; the last test shows the dialog that appears otherwise.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        return open(main, meRow(main, R.id.layout_sms), SmsSettingActivity.class);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes only the next started intent. If the screen started another activity first, the
        // class check fails instead of skipping it, unlike home.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void settingsRowOpensSmsSettingsAndRulesAreSaved() throws Exception {
        SmsSettingActivity sms = smsSettings("13800000001");
        // One tap on the verify switch stores isVerify and leaves isRemind set as well.
        shown(sms.findViewById(R.id.is_verify)).performClick();
        assertTrue(settings.hasPreference("isVerify"));
        assertTrue(settings.hasFlag("isRemind"));
        RuleActivity rule = open(sms, sms.findViewById(R.id.re_layout_rule), RuleActivity.class);
        // The black-list switch toggles: the first tap sets the blackList option, and the second
        // clears it.
        shown(rule.findViewById(R.id.is_black_list)).performClick();
        assertTrue(settings.hasOption("blackList"));
        rule.findViewById(R.id.is_black_list).performClick();
        assertFalse(settings.hasOption("blackList"));
    }

    @Test
    public void blackListScreenAddsAndRemovesNumbers() throws Exception {
        SmsSettingActivity sms = smsSettings("13800000003");
        BlackListActivity screen = open(sms, sms.findViewById(R.id.re_layout_black), BlackListActivity.class);
        shown(screen.findViewById(R.id.plus_add)).performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        ViewGroup options = choice.findViewById(R.id.dialogLayout);
        // The first option of the add dialog asks for a number prefix.
        options.getChildAt(0).performClick();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("10690");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        // Keywords are kept in one string, each followed by an asterisk and a space, so 10690
        // alone is stored as 10690* .
        await(() -> "10690* ".equals(settings.getValue("isNumberKeyword")));
        RecyclerView list = screen.findViewById(R.id.recList);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("10690", BaseApp.getDaoSession().getNumberEntityDao().loadAll().get(0).getNumber());

        swipeLeft(screen, row(list, 0)); // the row's swipe menu
        shown(row(list, 0).findViewById(R.id.delete)).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Deleting the only number empties the keyword string and removes its table row.
        await(() -> BaseApp.getDaoSession().getNumberEntityDao().count() == 0 && "".equals(settings.getValue("isNumberKeyword")));
    }

    /** Two content keywords: the one deleted from its row's menu goes and the other stays; once the last goes, no row is left. */
    @Test
    public void blackListDeletesTheTappedContentKeywordAndShowsNoRowOnceEmpty() throws Exception {
        SmsSettingActivity sms = smsSettings("13800000006");
        BlackListActivity screen = open(sms, sms.findViewById(R.id.re_layout_black), BlackListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recList);
        for (String word : new String[]{"中奖", "促销"}) {
            // Idled before each tap, for the debounce noted in open.
            shadowOf(Looper.getMainLooper()).idle();
            shown(screen.findViewById(R.id.plus_add)).performClick();
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialogLayout)).getChildAt(2).performClick(); // content keyword, after the divider
            MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
            input.getInputEditText().setText(word);
            input.getActionButton(DialogAction.POSITIVE).performClick();
            // Each keyword is awaited in the string before the next one is added.
            await(() -> settings.getValue("isNumberKeyword").contains(word + "* "));
        }
        await(() -> list.getAdapter().getItemCount() == 2);

        swipeLeft(screen, row(list, 0));
        shown(row(list, 0).findViewById(R.id.delete)).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Row 0 is 中奖, the first one added: deleting it leaves only 促销* in the string.
        await(() -> "促销* ".equals(settings.getValue("isNumberKeyword")));
        await(() -> list.getAdapter().getItemCount() == 1);

        swipeLeft(screen, row(list, 0));
        shown(row(list, 0).findViewById(R.id.delete)).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The last delete leaves no NumberEntity row and an adapter with no items.
        await(() -> BaseApp.getDaoSession().getNumberEntityDao().count() == 0);
        await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void whiteListScreenAddsAndRemovesNumbers() throws Exception {
        SmsSettingActivity sms = smsSettings("13800000004");
        WhiteListActivity screen = open(sms, sms.findViewById(R.id.re_layout_white), WhiteListActivity.class);
        shown(screen.findViewById(R.id.plus_add)).performClick();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("10690001");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        // White-list numbers use their own key, isWNumberKeyword, in the same asterisk-and-space
        // form.
        await(() -> "10690001* ".equals(settings.getText("isWNumberKeyword")));
        RecyclerView list = screen.findViewById(R.id.rec_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        // On this screen a long press, not a swipe menu, offers the delete.
        row(list, 0).performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> BaseApp.getDaoSession().getWNumberEntityDao().count() == 0 && settings.getText("isWNumberKeyword").isEmpty());
    }

    /** Black list keywords match a sender's prefix or the body; the white list rescues a sender; the smart rule takes marketing texts. */
    @Test
    public void receiverRules() throws Exception {
        // Verification and the black-list rule are on; the black list holds the sender prefix
        // 10690 and the body keyword 中奖, and the white list holds 1069088.
        settings.putFlag("isVerify", true);
        settings.putSetting("blackList", true);
        settings.putText("isNumberKeyword", "10690* 中奖* ");
        settings.putValue("isWNumberKeyword", "1069088* ");
        receive("10690881", "your code is 1234"); // blacklisted prefix, whitelisted sender
        receive("13900000001", "恭喜中奖了"); // body keyword
        receive("13900000002", "hello"); // nothing matches
        // 10690881 starts with the black-listed 10690 but also with the white-listed 1069088; the
        // white list wins, so the message is delivered.
        assertEquals(1, inbox("10690881"));
        assertEquals(0, inbox("13900000001"));
        assertEquals(1, inbox("13900000002"));

        // With the smart rule and reminders on, the marketing text is blocked too. The rubbish
        // table then holds it and the 中奖 text, hence two, and notification 1 announces the
        // interception.
        settings.putSetting("intelligent", true);
        settings.putPreference("isRemind", true);
        receive("13900000003", "限时促销，回复TD退订");
        assertEquals(0, inbox("13900000003"));
        assertEquals(2, BaseApp.getDaoSession().getRubbishEntityDao().count());
        assertEquals("自动为您拦截一条垃圾信息", shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** A long SMS in two parts lands in the inbox as one message, and a keyword split across its parts still blocks it. */
    @Test
    public void longSmsInPartsIsOneMessageFilteredWhole() throws Exception {
        // Sent before any rule is switched on here, so only the joining of parts is under test.
        receive("13900000004", "the first part, ", "the second part");
        try (Cursor c = app.getContentResolver().query(Uri.parse("content://sms/inbox"), new String[]{"body"}, "address = ?", new String[]{"13900000004"}, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            // The parts are joined with nothing between them.
            assertEquals("the first part, the second part", c.getString(0));
        }
        settings.putFlag("isVerify", true);
        settings.putSetting("blackList", true);
        settings.putText("isNumberKeyword", "中奖* ");
        // 中奖 appears only across the join of 恭喜中 and 奖了, so blocking this message shows the filter
        // sees the whole joined body.
        receive("13900000005", "恭喜中", "奖了");
        assertEquals(0, inbox("13900000005"));
    }

    @Test
    public void incomingSmsGoesToInboxOrRubbishByRulesAndLists() throws Exception {
        // The number is put in the table before the screens open; opening the black list writes it
        // into the keyword string, as the wait below shows.
        BaseApp.getDaoSession().getNumberEntityDao().insert(new NumberEntity(null, "10690", ""));
        SmsSettingActivity sms = smsSettings("13800000005");
        BlackListActivity black = open(sms, sms.findViewById(R.id.re_layout_black), BlackListActivity.class);
        await(() -> "10690* ".equals(settings.getValue("isNumberKeyword")));
        settings.putFlag("isVerify", true);

        receive("10690001", "hello"); // black list rule off: delivered
        assertEquals(1, inbox("10690001"));
        RuleActivity rule = open(sms, sms.findViewById(R.id.re_layout_rule), RuleActivity.class);
        // Switches the black-list rule on.
        shown(rule.findViewById(R.id.is_black_list)).performClick();

        receive("10690001", "again"); // now blocked
        receive("13900000000", "from a friend");
        // Still one message from 10690001, because again went to the rubbish table.
        assertEquals(1, inbox("10690001"));
        assertEquals(1, inbox("13900000000"));
        // Nothing the app shows opens the rubbish box (SmsFragment and MySmsAdapter are hosted nowhere): opened directly
        RefuseMailboxActivity box = Robolectric.buildActivity(RefuseMailboxActivity.class).setup().get();
        RecyclerView rubbish = box.findViewById(R.id.rec_list);
        assertEquals(1, rubbish.getAdapter().getItemCount());
        assertEquals("again", BaseApp.getDaoSession().getRubbishEntityDao().loadAll().get(0).getBody());

        // the rule edited from its row's swipe menu takes the new prefix in place of the old one
        RecyclerView list = black.findViewById(R.id.recList);
        swipeLeft(black, row(list, 0));
        shown(row(list, 0).findViewById(R.id.edit)).performClick();
        MaterialDialog edit = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The edit replaces the prefix: the string then holds only 10691* , and the table still
        // holds one row.
        edit.getInputEditText().setText("10691");
        edit.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> "10691* ".equals(settings.getValue("isNumberKeyword")));
        assertEquals(1, BaseApp.getDaoSession().getNumberEntityDao().count());
        receive("10690001", "after the edit");
        // 10690001 no longer matches 10691, so after the edit reaches the inbox, making two.
        assertEquals(2, inbox("10690001"));
    }

    @Test
    public void notificationTapOpensTheSendersThread() throws Exception {
        receive("13900000000", "are you there");
        // Notification 1 is the one posted for the received message; sending its PendingIntent and
        // idling starts the thread screen.
        shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ThreadDetailActivity.class.getName(), open.getComponent().getClassName());
        ThreadDetailActivity thread = Robolectric.buildActivity(ThreadDetailActivity.class, open).setup().get();
        RecyclerView list = thread.findViewById(R.id.mThreadListView);
        // The thread holds the one message from this sender.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("are you there", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
    }

    /** A second sender's message takes the notification's place, and its tap opens that sender's thread. */
    @Test
    public void notificationTapOpensTheLatestSendersThread() throws Exception {
        receive("13900000000", "are you there");
        receive("13900000001", "it is me");
        // The second message reuses id 1, so this intent belongs to the latest sender.
        shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        ThreadDetailActivity thread = Robolectric.buildActivity(ThreadDetailActivity.class, open).setup().get();
        RecyclerView list = thread.findViewById(R.id.mThreadListView);
        // Only 13900000001's message is shown: the thread lists one sender, not both.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("it is me", ((TextView) row(list, 0).findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void smsRowOfTheSettingsTabOpensSmsSettingsOnceMadeTheDefault() throws Exception {
        MainActivity main = login(server, "13800000002", "secret2");
        // Without default-SMS status the row shows a dialog first; its positive button asks the
        // system to change the default app.
        meRow(main, R.id.layout_sms).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick(); // make this app the default SMS app
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT, request.intent.getAction());
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName()); // the user accepts
        // Once the default is set and RESULT_OK is delivered, the home screen starts the SMS
        // settings, which next checks by class.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        next(main, SmsSettingActivity.class);
    }
}
