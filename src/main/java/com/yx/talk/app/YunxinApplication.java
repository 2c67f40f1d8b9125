package com.yx.talk.app;

import android.text.TextUtils;

import com.base.baselib.api.ServerConfig;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.greendao.DaoMaster;
import com.base.baselib.greendao.GreenDaoHelper;
import com.base.baselib.socket.SocketClient;
import com.base.baselib.socket.SocketMsgManager;
import com.base.baselib.socket.message.SocketMessageDispatcher;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.SpUtils;
import com.hjq.toast.ToastUtils;
import com.yx.admanager.ADManager;
import com.yx.talk.BuildConfig;
import com.yx.talk.sms.setting.SharedPrefsSettings;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The app's Application: process-wide setup, the IM sockets and the consent-gated SDK start.
 */
public class YunxinApplication extends BaseApp {
    /** Preference that records the privacy consent given through setCanCollectInformation. */
    private static final String CAN_COLLECT_INFORMATION = "canCollectInformation";
    /** Minimum gap between two server-time syncs started by initTimeClockCheck. */
    private static final long TIME_CHECK_INTERVAL = 60 * 1000;

    private SocketMsgManager socketMsgManager;
    /** The ad SDKs start once per process. */
    private static boolean adInitStarted;
    private long lastTimeCheck;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        ChatUtils.context = sContext;
        CHANNEL_VALUE = BuildConfig.FLAVOR;
        sDaoSession = new DaoMaster(new GreenDaoHelper(this, "yunxin_green.db").getWritableDb()).newSession();
        Thread.setDefaultUncaughtExceptionHandler(new MyUncaughtExceptionHandler());
        registerActivityLifecycleCallbacks(new ForegroundCallbacks(new ForegroundCallbacks.OnAppStatusListener() {
            @Override
            public void onBecameForeground() {
                isAppForeground = true;
            }

            @Override
            public void onBecameBackground() {
                isAppForeground = false;
            }
        }));
        ToastUtils.init(this);
        SharedPrefsSettings.init(this);
        // Consent given on an earlier run starts the SDKs at once.
        if ((boolean) SpUtils.get(this, CAN_COLLECT_INFORMATION, false)) {
            initAD();
        }
    }

    /** Frames of the IM socket go to the dispatcher, which hands them to the per-category threads. */
    @Override
    public void initSocket() {
        if (socketMsgManager == null) {
            socketMsgManager = new SocketMsgManager();
        }
        sClient = new SocketClient(URI.create(ServerConfig.getInstance().getImUrl() + SpUtils.getToken(this))) {
            @Override
            public void onOpen(ServerHandshake handshake) {
                EventBus.getDefault().post("1115"); // the home screen's "connecting" title is taken down
            }

            @Override
            public void onMessage(String s) {
                super.onMessage(s);
                SocketMessageDispatcher.getInstance().dispatchMessage(socketMsgManager, s);
            }
        };
        sClient.connect();
    }

    /** The new-device socket: its frames are shown through the dispatcher (102 = login approved). */
    @Override
    public void initSocketAUto(String uniqueId) {
        closeConnectAuto();
        client = new SocketClient(URI.create(ServerConfig.getInstance().getImAuthWsUrl() + uniqueId)) {
            @Override
            public void onMessage(String s) {
                super.onMessage(s);
                SocketMessageDispatcher.getInstance().showMessage(s);
            }
        };
        client.connect();
    }

    public static void closeConnectAuto() {
        try {
            if (client != null) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client = null;
    }

    @Override
    public void reConnectSocket() {
        closeConnect();
        initSocket();
    }

    /** The home screen calls this on every resume: a logged-in user's IM socket is opened again when it is not open. */
    @Override
    public void initTimeClockCheck() {
        if ((sClient == null || sClient.isClosed()) && !TextUtils.isEmpty(SpUtils.getToken(this))) {
            reConnectSocket();
        }
        long now = System.currentTimeMillis();
        if (now - lastTimeCheck >= TIME_CHECK_INTERVAL) {
            lastTimeCheck = now;
            updateWebBeiJingTime();
        }
    }

    /** ADManager.init posts AD_SDK_INIT_SUCCESS, which the splash waits for. */
    @Override
    public void initAD() {
        if (adInitStarted) {
            return;
        }
        adInitStarted = true;
        ADManager.init(this);
    }

    @Override
    public void setCanCollectInformation(boolean canCollectInformation) {
        SpUtils.put(this, CAN_COLLECT_INFORMATION, canCollectInformation);
        if (canCollectInformation) {
            initAD();
        }
    }

    /** The speech engine SDK is a host SDK that this build does not hold; nothing to start. */
    public static void initSpeechUtility() {
    }

    public static void destroySpeechUtility() {
    }
}
