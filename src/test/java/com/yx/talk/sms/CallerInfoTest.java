/*
 * Robolectric tests of the caller-info feature and the Wi-Fi manager, each run against a
 * LocalServer started in setUp and stopped in tearDown. A ringing number is simulated by ring,
 * which re-initialises CallInterceptor and broadcasts phone-state changes through state; the main
 * looper is idled so the receivers run before the test goes on. What the caller window would show
 * is read back from the service intents started for FloatWindow. Marks, intercepts and call
 * records are checked in the app's greenDAO tables. Login, polling and screen opening come from
 * SmsTest's static helpers, and the call-log test reuses SmsTest.Providers.
 */
package com.yx.talk.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.talk.OnScreen.meRow;
import static com.yx.talk.OnScreen.shown;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.SpUtils;
import com.yx.talk.call.CallInterceptor;
import com.yx.talk.helper.FloatWindowManager;
import com.base.baselib.greendao.CallInterceptInfoBeanDao;
import com.yx.talk.R;
import com.yx.talk.callerinfo.index.CallInfoActivity;
import com.yx.talk.callerinfo.index.activity.SettingActivity;
import com.yx.talk.callerinfo.service.FloatWindow;
import com.yx.talk.stubserver.LocalServer;
import com.yx.talk.view.activitys.callerinfo.CallInterceptInfoActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.home.WifiActivity;
import com.yx.talk.view.activitys.sms.IphoneMarkTagActivity;
import com.yx.talk.wifimanage.WifiInfoStore;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Caller info (a marked number's mark shown when it rings) and the Wi-Fi manager. */
@RunWith(RobolectricTestRunner.class)
public class CallerInfoTest {
    private LocalServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LocalServer.start(0);
        server.startSecure(); // the harassment lookup's fixed https address, which loopback-hosts names
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The text the caller float window was last sent, or null. */
    private String floatWindowText() {
        String text = null;
        // Drains every service start recorded since the last drain and keeps the text of the last
        // one aimed at FloatWindow. Because the queue is emptied, a later call sees only windows
        // started after this one, and gets null if there are none.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            Bundle data = i.getBundleExtra("wei.mark.standout.data");
            // The caller text travels as number_info inside the bundle under this extra; intents
            // for other services, or FloatWindow intents without the bundle, are passed over.
            if (FloatWindow.class.getName().equals(i.getComponent().getClassName()) && data != null) text = data.getString("number_info");
        }
        return text;
    }

    @Test
    public void markedNumberShowsItsMarkWhenItRingsAndIsIntercepted() throws Exception {
        // Logged in first, so the mark made next is sent by a signed-in user, unlike in
        // markRefusedByServerIsKeptLocally.
        MainActivity main = SmsTest.login(server, "13800000002", "secret2");
        markAfterCall("13912345678", "骚扰电话");

        // This is the second ring of the same number. markAfterCall's wait already drained the
        // first window's intent, so the text read below belongs to this ring.
        ring("13912345678");
        String[] shown = new String[1];
        SmsTest.await(() -> (shown[0] = floatWindowText()) != null);
        assertEquals("骚扰电话", shown[0]);
        // A marked number that rings is also written to the intercept table with its number.
        CallInterceptInfoBeanDao intercepted = BaseApp.getDaoSession().getCallInterceptInfoBeanDao();
        assertEquals("13912345678", intercepted.loadAll().get(0).getNumber());

        // Reaches the intercept record as a user would: the Me tab's call row, then the caller
        // settings' intercept row. The list holds the one intercepted ring.
        SettingActivity settings = SmsTest.open(main, meRow(main, R.id.layout_call), SettingActivity.class);
        CallInterceptInfoActivity record = SmsTest.open(settings, settings.findViewById(R.id.caller_intercept), CallInterceptInfoActivity.class);
        assertEquals(1, ((RecyclerView) record.findViewById(R.id.recyLayout)).getAdapter().getItemCount());
    }

    /** A call from the number rings, is answered and hung up; on the mark screen the app then opens, with the number, the tag is saved. */
    private void markAfterCall(String number, String tag) throws Exception {
        ring(number);
        // Waiting for the window also drains its intent, so the caller's next floatWindowText sees
        // only later windows.
        SmsTest.await(() -> floatWindowText() != null);
        // Off-hook then idle after ringing is an answered call that ends; after these two
        // broadcasts the next started activity is the mark screen read below.
        state(TelephonyManager.EXTRA_STATE_OFFHOOK, number);
        state(TelephonyManager.EXTRA_STATE_IDLE, number);
        // Takes the very next started activity without checking its class; the number prefilled in
        // ed_input confirms it is the mark screen for this call.
        IphoneMarkTagActivity mark = Robolectric.buildActivity(IphoneMarkTagActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(number, ((EditText) mark.findViewById(R.id.ed_input)).getText().toString());
        ((EditText) mark.findViewById(R.id.ed_reply)).setText(tag);
        mark.findViewById(R.id.ok).performClick();
        SmsTest.await(mark::isFinishing);
    }

    private void ring(String number) {
        CallInterceptor.init(app, new FloatWindowManager()); // as TelReceive's handler does once in a process
        state(TelephonyManager.EXTRA_STATE_RINGING, number);
    }

    private void state(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Idling runs the phone-state receivers and whatever they post before the caller looks at
        // their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Nobody marked it: the window shows the region and the call is recorded, not intercepted. */
    @Test
    public void unmarkedNumberShowsItsRegion() throws Exception {
        // Logged in with a mobile number that no other test here uses.
        SmsTest.login(server, "13800000003", "secret3");
        ring("13912340000");
        // Polls until the ring is written to the in-call table as its one row.
        SmsTest.await(() -> BaseApp.getDaoSession().getInCallBeanDao().count() == 1);
        assertEquals("0", BaseApp.getDaoSession().getInCallBeanDao().loadAll().get(0).getTitle());
        // No intercept row: an unmarked number is only recorded.
        assertEquals(0, BaseApp.getDaoSession().getCallInterceptInfoBeanDao().count());
        assertNotNull(floatWindowText());
    }

    /** The server refuses a mark from a user not logged in: the mark is kept on the phone and the screen closes. */
    @Test
    public void markRefusedByServerIsKeptLocally() throws Exception {
        // With no login, the server's ports and host are set by hand, as login would do, so the
        // mark goes to a server where nobody is signed in.
        SpUtils.put(app, "portArr", server.portArr());
        ServerConfig.getInstance().setHost("localhost");
        markAfterCall("13912345679", "诈骗");
        // The tag is kept in the local mark table's address field.
        assertEquals("诈骗", BaseApp.getDaoSession().getInCallerMarkBeanDao().loadAll().get(0).getAddress());
    }

    private void call(String number, int type) {
        // Writes one call-log row through the resolver; it reaches the calls table of
        // SmsTest.Providers once the test has registered that provider under call_log.
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.DATE, System.currentTimeMillis());
        call.put(CallLog.Calls.TYPE, type);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
    }

    /** Settings, "more", "沟通及通话": the numbers that called, once each; outgoing calls are not listed. */
    @Test
    public void callLogListsTheCallsInTheProvider() throws Exception {
        MainActivity main = SmsTest.login(server, "13800000004", "secret4");
        // Registered after login and before the inserts, so the rows land in the table the
        // call-info screen queries.
        Robolectric.setupContentProvider(SmsTest.Providers.class, "call_log");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        // The incoming call carries +86 before the same digits as the missed one, and the outgoing
        // call is from another number. A single listed row therefore shows both that +86 is
        // dropped before numbers are merged and that outgoing calls are left out.
        call("+8613912340001", CallLog.Calls.INCOMING_TYPE);
        call("13912340001", CallLog.Calls.MISSED_TYPE);
        call("13912340002", CallLog.Calls.OUTGOING_TYPE);

        com.yx.talk.view.activitys.user.setting.SettingActivity more = SmsTest.open(main, meRow(main, R.id.privacy),
                com.yx.talk.view.activitys.user.setting.SettingActivity.class);
        ListView list = SmsTest.open(more, more.findViewById(R.id.layout_security), CallInfoActivity.class).findViewById(R.id.call_info_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        // The row text begins with the number, followed by a space.
        assertEquals("13912340001", ((TextView) shown(list.getChildAt(0))).getText().toString().split(" ")[0]);
    }

    @Test
    public void wifiScreenListsNetworksAndSavesPasswordOnConnect() throws Exception {
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        ScanResult home = new ScanResult();
        home.SSID = "home";
        home.BSSID = "00:11:22:33:44:55";
        home.capabilities = "[WPA2-PSK-CCMP][ESS]";
        home.level = -50;
        // One visible WPA2 network, which the shadow WifiManager returns as the scan result.
        shadowOf(wifi).setScanResults(Collections.singletonList(home));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // Nothing in the app starts the Wi-Fi manager: opened directly
        WifiActivity screen = Robolectric.buildActivity(WifiActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.recy_layout);
        // Polls until the scan result appears as the list's one row.
        SmsTest.await(() -> list.getChildCount() == 1);
        list.performItemClick(shown(list.getChildAt(0)), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wifiDialog_pass_editText)).setText("password1");
        // The wait below ends once the screen's Wi-Fi admin has a network-change listener set. By
        // then the network is already configured.
        dialog.findViewById(R.id.wifiDialog_connectHistory_textView).performClick();
        SmsTest.await(() -> WifiActivity.m_wifiAdmin.getNetworkChangeListener() != null);
        // WifiConfiguration keeps an SSID inside double quotes, so the configured name is home
        // quoted.
        assertEquals("\"home\"", wifi.getConfiguredNetworks().get(0).SSID);

        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A CONNECTED Wi-Fi NetworkInfo, broadcast as the system does on joining a network; the
        // saved password is looked for only after this.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
        // The store is keyed by the bare SSID, without the quotes the configuration used.
        SmsTest.await(() -> WifiInfoStore.loadNetworks(app, "wifiInfo") != null && WifiInfoStore.loadNetworks(app, "wifiInfo").containsKey("home"));
        assertEquals("password1", WifiInfoStore.loadNetworks(app, "wifiInfo").get("home").getPassword());
    }
}
