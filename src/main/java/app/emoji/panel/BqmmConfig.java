/*
 * Keeps the emoji SDK's process-wide settings in static fields: the API base address, the app key
 * and secret, token, session key, platform name and channel. initialize builds the shared
 * OAuthClient from the fixed base address and the given app id and secret, and also stores those
 * two values as the app key and secret key. getApiClient therefore returns null until initialize
 * has run. Every other value is a plain static slot written and read through its own accessor.
 */
package app.emoji.panel;

import app.oauth.api.OAuthClient;

public class BqmmConfig {
    /**
     * The only base address in this class; initialize passes it to every OAuthClient it builds,
     * and no method here changes it.
     */
    private static String baseUrl = "https://api.emoji-sdk.example:1443/api";//线上地址
    private static String token;
    private static String sessionKey;
    private static OAuthClient apiClient;
    private static String platformName;

    private static String appKey;
    private static String secretKey;
    private static String channel;

    private static String appVersion;
    private static String packageName;
    private static String deviceModel;
    private static String osVersion;

    public static OAuthClient getApiClient() {
        return apiClient;
    }

    public static void setToken(String token) {
        BqmmConfig.token = token;
    }

    /**
     * Each call builds a new client and replaces the previous one, so callers that cached an
     * earlier client keep using the old credentials.
     */
    public static void initialize(String appId, String secret) {
        apiClient = new OAuthClient(baseUrl, appId, secret);

        setAppKey(appId);
        setSecretKey(secret);
    }

    public static String getToken() {
        return token;
    }

    public static void setSessionKey(String sessionKey) {
        BqmmConfig.sessionKey = sessionKey;
    }

    /**
     * 获取 session key
     */
    public static String getSessionKey() {
        return sessionKey;
    }

    /**
     * The given value is appended to a fixed "Android" prefix, so setPlatform("Pad") makes
     * getPlatformName return "AndroidPad"; a null argument yields "Androidnull".
     */
    public static void setPlatform(String platform) {
        platformName = "Android" + platform;
    }

    /**
     * 获取 平台名称(Android)
     */
    public static String getPlatformName() {
        return platformName;
    }


    public static String getAppVersion() {
        return appVersion;
    }


    public static String getPackageName() {
        return packageName;
    }

    public static String getDeviceModel() {
        return deviceModel;
    }

    public static String getOsVersion() {
        return osVersion;
    }

    public static void setAppKey(String appKey) {
        BqmmConfig.appKey = appKey;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setSecretKey(String secretKey) {
        BqmmConfig.secretKey = secretKey;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    public static void setChannel(String channel) {
        BqmmConfig.channel = channel;
    }

    public static String getChannel() {
        return channel;
    }
}
