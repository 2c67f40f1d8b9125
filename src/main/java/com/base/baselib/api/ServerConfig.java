/*
 * Builds every server address the app uses from one host name and up to three ports: REST API,
 * secure API, video, IM and auth websockets, ad, pay, update check and WebRTC. It also forwards a
 * handful of requests to ApiClient services. The host comes from setHost, or else from the saved
 * sipType. Ports come from setPorts, or else from the saved comma-separated portArr. Outside debug
 * mode each URL is built once and kept in its own cache field; setHost and setPorts clear every
 * cache, and setHost also resets ApiClient.
 */
package com.base.baselib.api;

import android.text.TextUtils;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;

import io.reactivex.Observable;

/**
 * 服务器配置类
 */
public class ServerConfig {
    /**
     * 唯一实例
     */
    private static ServerConfig instance;
    /**
     * ApiClient客户端
     */
    private ApiClient client = ApiClient.getInstance();
    /**
     * 配置是否开启调试模式
     */
    private boolean debug = false;

    /**
     * Created on first call and then shared; ApiClient reads its base URLs from this instance.
     */
    public static ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }
    /**
     * Uses the fixed domain from getApiDomain instead of getHost and is rebuilt on each call, so
     * host and port changes do not affect it outside debug.
     */
    public String getSecureApiUrl() {
        if (debug) {
            return "http://" + getHost() + ":19090/app/";
        }
        return "https://" + getApiDomain() + "/app/";
    }
    private String videoUrlCache;
    public String getVideoUrl() {
        if (debug) {
            return "http://" + getHost() + ":8083/vi/";
        } else {
            // The cache test treats an empty string like null, the same rule every URL getter here
            // follows.
            if (videoUrlCache == null || videoUrlCache.length() == 0) {
                videoUrlCache = "http://video." + getHost() + getPort() + "/vi/";
            }
            return videoUrlCache;
        }
    }
    private String imUrlCache;

    public String getImUrl() {
        if (debug) {
            return "ws://" + getHost() + ":22345/im?token=";
        }
        // sipType 4 returns a fixed address before the cache is consulted, so in that case the
        // cache is neither read nor filled.
        int type = (int) SpUtils.get(BaseApp.getInstance(), "sipType", 0);
        if (type == 4) {
            return "ws://" + "203.0.113.10" + ":22345/im?token=";
        }

        if (imUrlCache == null || imUrlCache.length() == 0) {
            imUrlCache = "ws://ws." + getHost() + getImPort() + "/im?token=";
        }
        return imUrlCache;
    }
    private String apiUrlCache;

    /**
     * 获取appApi的地址
     */
    public String getApiUrl() {
        if (debug) {
            return "http://" + getHost() + ":19090/app/";
        } else {
            // The same sipType 4 shortcut as getImUrl, taken ahead of the cache.
            int type = (int) SpUtils.get(BaseApp.getInstance(), "sipType", 0);
            if (type == 4) {
                return "http://" + "203.0.113.10" + ":19090/app/";
            }

            if (apiUrlCache == null || apiUrlCache.length() == 0) {
                apiUrlCache = "http://api." + getHost() + getPort() + "/app/";
            }
            return apiUrlCache;
        }
    }
    private String coreUrlCache;

    /**
     * Builds the same address as getApiUrl, but with no sipType 4 branch and with its own cache
     * field.
     */
    public String getCoreUrl() {
        if (debug) {
            return "http://" + getHost() + ":19090/app/";
        } else {
            if (coreUrlCache == null || coreUrlCache.length() == 0) {
                coreUrlCache = "http://api." + getHost() + getPort() + "/app/";
            }
            return coreUrlCache;
        }
    }
    private String adHostCache;
    public String getAdHost() {
        if (debug) {
            return "http://" + getHost() + ":8181";
        } else {
            if (adHostCache == null || adHostCache.length() == 0) {
                // No path is appended here, unlike getAdApiUrl, which adds /app/.
                adHostCache = "http://ad." + getHost() + getPort();
            }
            return adHostCache;
        }
    }
    /**
     * Returns the default service's getServerTimestamp Observable unchanged.
     */
    public Observable<InfoStringModel> fetchConfig() {
        return client.getDefaultService().getServerTimestamp();
    }

    public Observable<InfoStringModel> recoveryFriend(String orderId) {
        return client.getDefaultService().recoveryFriend(orderId);
    }

    public Observable<InfoStringModel> setChatStar(String orderId) {
        return client.getDefaultService().setChatStar(orderId);
    }

    /**
     * The same millisecond time goes into both the separate timestamp argument and the signature.
     * The signature is md5(salt + millis) + "," + millis, e.g. 1234 gives "<hash>,1234". The fixed
     * "1" and apiVersion "2" are passed through as they are.
     */
    public Observable<InfoStringModel> reportEvent(String adType, String version, String simId, String chk, String action, String title, String adName, String adUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        return client.getAdService().adClick(adType, version, "" + currentTimeMillis,
                Md5Utils.md5("AD_SIGN_SALT_PLACEHOLDER" + currentTimeMillis) + "," + currentTimeMillis,
                chk, simId, "1", action, title, adName, adUrl, apiVersion);
    }

    /**
     * Calls adReward. It is signed like reportEvent but sends no separate timestamp argument.
     */
    public Observable<InfoStringModel> reportAction(String adType, String simId, String value, String code, String adId, String chk, String action, String title, String adName, String adUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        return client.getAdService().adReward(adType, simId, value, code, adId, "1",
                Md5Utils.md5("AD_SIGN_SALT_PLACEHOLDER" + currentTimeMillis) + "," + currentTimeMillis,
                chk, action, title, adName, adUrl, apiVersion);
    }

    /**
     * Calls adShow, with the timestamp placed before the fixed "1" and the signature.
     */
    public Observable<InfoStringModel> reportCall(String adType, String version, String simId, String chk, String action, String title, String adName, String adUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        return client.getAdService().adShow(adType, version, simId, "" + currentTimeMillis, "1",
                Md5Utils.md5("AD_SIGN_SALT_PLACEHOLDER" + currentTimeMillis) + "," + currentTimeMillis,
                chk, action, title, adName, adUrl, apiVersion);
    }

    /**
     * Calls adUnlike. The argument order differs from this method's parameters: the signature and
     * chk come before simId and the timestamp.
     */
    public Observable<InfoStringModel> reportAdClick(String adType, String version, String simId, String chk, String action, String title, String adName, String adUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        return client.getAdService().adUnlike(adType, version,
                Md5Utils.md5("AD_SIGN_SALT_PLACEHOLDER" + currentTimeMillis) + "," + currentTimeMillis,
                chk, simId, "" + currentTimeMillis, "1", action, title, adName, adUrl, apiVersion);
    }

    /**
     * Calls adVideo with two empty strings after chk and no separate timestamp. Nearly every
     * argument is a String, so positions must match ApiService exactly.
     */
    public Observable<InfoStringModel> reportAdShow(String adid, String version, String simId, String chk, String action, String adType, String title, String adName, String adUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        return client.getAdService().adVideo(adid, version, simId, chk, "", "", "1",
                Md5Utils.md5("AD_SIGN_SALT_PLACEHOLDER" + currentTimeMillis) + "," + currentTimeMillis,
                action, adType, title, adName, adUrl, apiVersion);
    }

    /**
     * Forwards orderId to cancelStar on the default service.
     */
    public Observable<InfoStringModel> fetchCheck(String orderId) {
        return client.getDefaultService().cancelStar(orderId);
    }

    /**
     * Host set through setHost; when it is null or empty, getHost falls back to sipType.
     */
    private String host;

    public String getHost() {
        if (debug) {
            return "192.168.0.237";
        }

        // An explicitly set host wins over sipType, so setHost with null or "" brings back the
        // sipType choice.
        if (host != null && host.length() != 0) {
            return host;
        }
        // sipType 1 and 3 select the secondary host; 0, 2, 4 and any other value select the
        // primary one.
        int type = (int) SpUtils.get(BaseApp.getInstance(), "sipType", 0);
        switch (type) {
            case 0:
                return "primary.example";
            case 1:
                return "secondary.example";
            case 2:
                return "primary.example";
            case 3:
                return "secondary.example";
            default:
                return "primary.example";
        }
    }

    /**
     * Clears every URL cache and the in-memory ports, stores the host under "sip", and resets
     * ApiClient's services. Clearing the ports makes the port getters fall back to portArr again.
     * The argument is not checked, so null or empty leaves getHost on sipType.
     */
    public void setHost(String host) {
        this.host = host;
        apiUrlCache = null;
        imUrlCache = null;
        imAuthUrlCache = null;
        coreUrlCache = null;
        videoUrlCache = null;
        adUrlCache = null;
        payUrlCache = null;
        adHostCache = null;
        upCheckUrlCache = null;
        webrtcWsCache = null;
        webrtcUrlCache = null;
        SpUtils.put(BaseApp.getInstance(), "sip", host);
        ApiClient.getInstance().reset();
        port = "";
        imPort = "";
        webrtcPort = "";
    }

    private String port;

    /**
     * An empty port falls back to the first portArr entry; if that is missing too, it returns ""
     * so URLs use the scheme's default port. For example, portArr "8080,9000,7443" gives ":8080".
     * The fallback is not stored in port, so it is reread on every call.
     */
    public String getPort() {
        if (TextUtils.isEmpty(port)) {
            String data = (String) SpUtils.get(BaseApp.getInstance(), "portArr", "");
            if (!TextUtils.isEmpty(data)) {
                String[] array = data.split(",");
                if (array.length > 0 && !TextUtils.isEmpty(array[0])) {
                    return ":" + array[0];
                }
            }
            return "";
        }
        return ":" + port;
    }

    private String imPort;

    /**
     * Same lookup on the second portArr entry, defaulting to :22345. portArr "8080" has only one
     * entry, so this returns :22345.
     */
    public String getImPort() {
        if (TextUtils.isEmpty(imPort)) {
            String data = (String) SpUtils.get(BaseApp.getInstance(), "portArr", "");
            if (!TextUtils.isEmpty(data)) {
                String[] array = data.split(",");
                if (array.length > 1 && !TextUtils.isEmpty(array[1])) {
                    return ":" + array[1];
                }
            }
            return ":22345";
        }
        return ":" + imPort;
    }

    /**
     * Same lookup on the third portArr entry, defaulting to :9443.
     */
    public String getWebrtcPort() {
        if (TextUtils.isEmpty(webrtcPort)) {
            String data = (String) SpUtils.get(BaseApp.getInstance(), "portArr", "");
            if (!TextUtils.isEmpty(data)) {
                String[] array = data.split(",");
                if (array.length > 2 && !TextUtils.isEmpty(array[2])) {
                    return ":" + array[2];
                }
            }
            return ":9443";
        }
        return ":" + webrtcPort;
    }

    private String webrtcPort;

    /**
     * 设置端口信息
     *
     * @param data 字符串数组，包含端口信息
     */
    public void setPorts(String[] data) {
        // Only the positions present are replaced, so a one-element array changes port and keeps
        // the previous IM and WebRTC ports. A null array throws. Values are held in memory only
        // and not written to portArr, and the host and ApiClient are left as they are.
        if (data.length > 0) {
            port = data[0];
        }
        if (data.length > 1) {
            imPort = data[1];
        }
        if (data.length > 2) {
            webrtcPort = data[2];
        }
        apiUrlCache = null;
        imUrlCache = null;
        imAuthUrlCache = null;
        coreUrlCache = null;
        videoUrlCache = null;
        adUrlCache = null;
        payUrlCache = null;
        adHostCache = null;
        upCheckUrlCache = null;
        webrtcWsCache = null;
        webrtcUrlCache = null;
    }

    private String imAuthUrlCache;

    /**
     * Same host and IM port as getImUrl, but without the sipType 4 branch.
     */
    public String getImAuthWsUrl() {
        if (debug) {
            return "ws://" + getHost() + ":22345/im/authWs?uniqueId=";
        }
        if (imAuthUrlCache == null || imAuthUrlCache.length() == 0) {
            imAuthUrlCache = "ws://ws." + getHost() + getImPort() + "/im/authWs?uniqueId=";
        }
        return imAuthUrlCache;
    }

    /**
     * Sent as the last argument of every ad report.
     */
    private String apiVersion = "2";
    private String adUrlCache;

    public String getAdApiUrl() {
        if (debug) {
            return "http://" + getHost() + ":8181/app/";
        }
        if (adUrlCache == null || adUrlCache.length() == 0) {
            adUrlCache = "http://ad." + getHost() + getPort() + "/app/";
        }
        return adUrlCache;
    }

    private String payUrlCache;

    /**
     * Debug uses https on port 9092, while the non-debug address is plain http on the shared port.
     */
    public String getPayUrl() {
        if (debug) {
            return "https://" + getHost() + ":9092/";
        }
        if (payUrlCache == null || payUrlCache.length() == 0) {
            payUrlCache = "http://pay." + getHost() + getPort() + "/";
        }
        return payUrlCache;
    }

    private String upCheckUrlCache;

    public String getUpCheckUrl() {
        if (debug) {
            return "http://" + getHost() + ":19090/app/up/check";
        }
        if (upCheckUrlCache == null || upCheckUrlCache.length() == 0) {
            upCheckUrlCache = "http://api." + getHost() + getPort() + "/app/up/check";
        }
        return upCheckUrlCache;
    }

    public String getDebugFlag() {
        return debug ? "1" : "0";
    }

    private String webrtcWsCache;

    public String getWebrtcWsUrl() {
        if (debug) {
            return "ws://" + getHost() + ":9443/ws";
        }
        if (webrtcWsCache == null || webrtcWsCache.length() == 0) {
            webrtcWsCache = "ws://webrtc." + getHost() + getWebrtcPort() + "/ws";
        }
        return webrtcWsCache;
    }

    private String webrtcUrlCache;

    /**
     * getCallSign and getCallConfig both return the WebRTC websocket URL unchanged.
     */
    public String getCallSign() {
        return getWebrtcWsUrl();
    }

    public String getCallConfig() {
        return getWebrtcWsUrl();
    }

    public String getWebrtcUrl() {
        if (debug) {
            return "http://" + getHost() + ":9443";
        }
        if (webrtcUrlCache == null || webrtcUrlCache.length() == 0) {
            webrtcUrlCache = "http://webrtc." + getHost() + getWebrtcPort();
        }
        return webrtcUrlCache;
    }


    /**
     * Fixed value; getSecureApiUrl is its only caller in this class.
     */
    public String getApiDomain() {
        return "api.service.example";
    }

}
