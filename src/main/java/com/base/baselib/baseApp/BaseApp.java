/*
 * Application base that holds process-wide state in public static fields shared by the whole app:
 * socket clients, the current user, location text, call streams and flags. onCreate stores the
 * instance for getInstance, and attachBaseContext installs MultiDex. Subclasses provide socket,
 * clock-check and ad setup through the abstract methods. Other helpers close the main socket,
 * create the video cache proxy on first use and resync server time.
 */
package com.base.baselib.baseApp;

import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.socket.SocketClient;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.VideoCacheHolder;
import com.danikula.videocache.HttpProxyCacheServer;
import com.orm.SugarApp;
import com.orm.SugarContext;

import org.webrtc.EglBase;
import org.webrtc.MediaStream;

public abstract class BaseApp extends SugarApp {
    public static SocketClient client;
    public static SocketClient PcScanLoginClient;
    public static SocketClient sClient;
    public static Context sContext;
    public static String CHANNEL_VALUE;
    public static UserEntivity userEntivity;
    public static String lat = "";
    /**
     * The location strings default to empty, not null.
     */
    public static String lnt = "";
    public static boolean videoEnable = true;
    public static boolean isOuting = true;
    public static String time = "";
    public static long destid = -1;
    public static long voipdestid;
    public static String userId = "";
    public static boolean serviceIsLive;
    public static boolean isChatActivityLive = false;
    public static boolean isLive = false;
    public static boolean isManualLogout = false;
    public static MediaStream _remoteStream;
    public static EglBase rootEglBase;
    public static String imIpAfterReady = "";
    public static String navigationSet = "0";
    public static int code_flag = 1;
    public static int NET_STATE = 1;//网络状态
    public static long WEB_LOCAL_TIME_DIFFERENCE = 0; // web服务器与app后台的本地时间差
    public boolean isAppForeground;
    public boolean abnormalIpAndGpsInformation = false;
    /**
     * Null until onCreate runs; getInstance returns it.
     */
    protected static BaseApp sApplication;
    protected static DaoSession sDaoSession;
    private String country;
    private HttpProxyCacheServer cacheServer;

    public BaseApp() {
    }

    public static void closeConnect() {
        try {
            // Only sClient is closed here; any exception is printed rather than thrown, so callers
            // need no handling.
            if (BaseApp.sClient != null) {
                BaseApp.sClient.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static DaoSession getDaoSession() {
        return sDaoSession;
    }


    public static BaseApp getInstance() {
        return sApplication;
    }

    public static SocketClient getClient() {
        return sClient;
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate, so classes in
        // secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate; any getInstance call before this returns null.
        BaseApp.sApplication = this;
    }

    public boolean isDebugRelease() {
        if (TextUtils.equals("debugapk", CHANNEL_VALUE)) {
            return false;
        }
        return false;
    }

    public abstract void initSocket();

    public abstract void initSocketAUto(String ip);

    public abstract void initTimeClockCheck();

    public abstract void reConnectSocket();

    public abstract void initAD();

    public abstract void setCanCollectInformation(boolean canCollectInformation);


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        // Sugar's database context is released before the framework teardown.
        SugarContext.terminate();
        super.onTerminate();
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    public void setCountry(String country) {

        this.country = country;
    }

    public String getCountry() {


        return country;
    }

    public HttpProxyCacheServer getCacheServer() {
        // Created on the first call from sApplication and reused afterwards.
        if (cacheServer == null) {
            cacheServer = VideoCacheHolder.getProxy(sApplication);
        }

        return cacheServer;
    }

    /**
     * 更新服务器系统时间
     */
    public void updateWebBeiJingTime() {
        try {
            // Failures are caught and printed, so a failed sync never reaches the caller.
            ChatTimeUtils.syncServerTime();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
