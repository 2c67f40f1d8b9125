/*
 * Builds and caches every server address the app uses: HTTP API, ad, video, pay, update, image,
 * WebSocket and WebRTC. Each address is built from one domain and up to three ports. setDomain and
 * setPort clear all cached URL fields, so each getter rebuilds its URL lazily on its next call.
 * setDomain also persists the domain and resets YunxinNets' API clients. The request methods
 * forward to YunxinNets. Each ad call is signed with an MD5 of a salt plus the current
 * milliseconds, followed by a comma and the same milliseconds.
 */
package com.base.baselib.http;

import android.text.TextUtils;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;

import io.reactivex.Observable;

public class YunxinService {

    /**
     * When null or empty, getDomain falls back to the stored "sipType" choice.
     */
    private String domain;
    /**
     * Port overrides; an empty value makes the matching getter read the stored "portArr" or use
     * its default.
     */
    private String apiPort;
    private String wsPort;
    private String webRTCPort;
    /**
     * Sent as the final argument of every ad call.
     */
    private String version = "2";

    /**
     * Clears every cached URL and persists the domain under "sip". Ports are reset to empty, so
     * after a domain switch they come from "portArr" or the defaults until setPort is called
     * again.
     */
    public void setDomain(String domain) {
        this.domain = domain;
        ApiUrl = null;
        FWUrl = null;
        socketUrl = null;
        ImageUrl = null;
        VideoUrl = null;
        ADUrl = null;
        ApiPayUrl = null;
        IssBillUrl = null;
        ApiUpdataUrl = null;
        WSURL = null;
        socketOrigin = null;

        SpUtils.put(BaseApp.getInstance(), "sip", domain);
        YunxinNets.getInstance().resetApi();
        apiPort = "";
        wsPort = "";
        webRTCPort = "";
    }

    /**
     * Index 0 is the API port, 1 the WebSocket port and 2 the WebRTC port. Missing entries keep
     * their previous values, so {"8080"} changes only the API port. Unlike setDomain, it does not
     * call resetApi.
     */
    public void setPort(String[] port) {
        if (port.length > 0) {
            apiPort = port[0];
        }
        if (port.length > 1) {
            wsPort = port[1];
        }
        if (port.length > 2) {
            webRTCPort = port[2];
        }
        ApiUrl = null;
        FWUrl = null;
        socketUrl = null;
        ImageUrl = null;
        VideoUrl = null;
        ADUrl = null;
        ApiPayUrl = null;
        IssBillUrl = null;
        ApiUpdataUrl = null;
        WSURL = null;
        socketOrigin = null;
    }

    /**
     * Captured once, when this singleton is constructed.
     */
    private YunxinNets mNets = YunxinNets.getInstance();

    /**
     * Precedence is local mode, then an explicit domain, then the stored "sipType". Types 0 and 2
     * map to the first host, types 1 and 3 to the second, and any other value to the first.
     */
    public String getDomain() {
        if (isLocal) {
            return "192.168.124.237";
        }
        if (domain != null && domain.length() != 0) {
            return domain;
        }
        int type = (int) SpUtils.get(BaseApp.getInstance(), "sipType", 0);
        if (type == 0) {
            return "main.example";
        } else if (type == 1) {
            return "backup.example";
        } else if (type == 2) {
            return "main.example";
        } else if (type == 3) {
            return "backup.example";
        }
        return "main.example";
    }


    /**
     * Returns the port with a leading colon, or "" so the URL uses the scheme's default port. The
     * in-memory value wins; otherwise the first comma-separated entry of "portArr" is used. For
     * example, "8080,9000" gives ":8080".
     */
    public String getApiPort() {
        if (TextUtils.isEmpty(apiPort)) {
            String portArr = (String) SpUtils.get(BaseApp.getInstance(), "portArr", "");
            if (!TextUtils.isEmpty(portArr)) {
                String[] split = portArr.split(",");
                if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
                    return ":" + split[0];
                }
            }
            return "";
        } else {
            return ":" + apiPort;
        }
    }

    /**
     * Same lookup as getApiPort but uses the second "portArr" entry, with its own fixed default
     * when none is found.
     */
    public String getWsPort() {
        if (TextUtils.isEmpty(wsPort)) {
            String portArr = (String) SpUtils.get(BaseApp.getInstance(), "portArr", "");
            if (!TextUtils.isEmpty(portArr)) {
                String[] split = portArr.split(",");
                if (split.length > 1 && !TextUtils.isEmpty(split[1])) {
                    return ":" + split[1];
                }
            }
            return ":22345";
        } else {
            return ":" + wsPort;
        }

    }

    /**
     * Same lookup using the third "portArr" entry.
     */
    public String getWebRTCPort() {
        if (TextUtils.isEmpty(webRTCPort)) {
            String portArr = (String) SpUtils.get(BaseApp.getInstance(), "portArr", "");
            if (!TextUtils.isEmpty(portArr)) {
                String[] split = portArr.split(",");
                if (split.length > 2 && !TextUtils.isEmpty(split[2])) {
                    return ":" + split[2];
                }
            }
            return ":9443";
        } else {
            return ":" + webRTCPort;
        }
    }

    private String ApiUrl;

    public String getApiUrl() {
        if (isLocal) {
            return "http://" + getDomain() + ":19090/yunxin/";
        }
        if (ApiUrl == null || ApiUrl.length() == 0) {
            ApiUrl = "http://api." + getDomain() + getApiPort() + "/yunxin/";
        }
        return ApiUrl;
    }

    private String ADUrl;

    /**
     * Uses the API port, not a separate ad port.
     */
    public String getADUrl() {
        if (isLocal) {
            return "http://" + getDomain() + ":8181/yunxin/";
        }
        if (ADUrl == null || ADUrl.length() == 0) {
            ADUrl = "http://ad." + getDomain() + getApiPort() + "/yunxin/";
        }
        return ADUrl;
    }

    private String FWUrl;

    /**
     * Ends with "token=", so callers append the token directly.
     */
    public String getFWUrl() {
        if (isLocal) {
            return "ws://" + getDomain() + ":22345/im?token=";
        }
        if (FWUrl == null || FWUrl.length() == 0) {
            FWUrl = "ws://ws." + getDomain() + getWsPort() + "/im?token=";
        }
        return FWUrl;
    }

    private String ImageUrl;
    private String ApiUpdataUrl;
    private String WSURL;

    /**
     * Has no local-mode branch; the URL is always built from the domain and the WebRTC port.
     */
    public String getWSURL() {
        if (WSURL == null || WSURL.length() == 0) {
            WSURL = "ws://webrtc." + getDomain() + getWebRTCPort() + "/ws";
        }
        return WSURL;
    }

    /**
     * Has no local-mode branch and shares the API host and port, adding the update-check path.
     */
    public String getApiUpdataUrl() {
        if (ApiUpdataUrl == null || ApiUpdataUrl.length() == 0) {
            ApiUpdataUrl = "http://api." + getDomain() + getApiPort() + "/yunxin/up/check";
        }
        return ApiUpdataUrl;
    }

    /**
     * Same form as ApiUrl but cached in its own field.
     */
    public String getImageUrl() {
        if (isLocal) {
            return "http://" + getDomain() +":19090/yunxin/";
        }
        if (ImageUrl == null || ImageUrl.length() == 0) {
            ImageUrl = "http://api." + getDomain() + getApiPort() + "/yunxin/";
        }
        return ImageUrl;
    }


    private String IssBillUrl;

    public String getIssBillUrl() {
        if (IssBillUrl == null || IssBillUrl.length() == 0) {
            IssBillUrl = "http://ad." + getDomain() + getApiPort();
        }
        return IssBillUrl;
    }

    private String socketOrigin;

    /**
     * The HTTP counterpart of WSURL, using the same host and port but no path.
     */
    public String getSocketOrigin() {
        if (socketOrigin == null || socketOrigin.length() == 0) {
            socketOrigin = "http://webrtc." + getDomain() + getWebRTCPort();
        }
        return socketOrigin;
    }

    private String socketUrl;

    /**
     * Ends with "uniqueId=", so callers append the identifier.
     */
    public String getSocketUrl() {
        if (isLocal) {
            return "ws://" + getDomain() + ":22345/im/authWs?uniqueId=";
        }
        if (socketUrl == null || socketUrl.length() == 0) {
            socketUrl = "ws://ws." + getDomain() + getWsPort() + "/im/authWs?uniqueId=";
        }
        return socketUrl;
    }

    private String VideoUrl;
    private String ApiPayUrl;

    /**
     * The video host also uses the API port.
     */
    public String getVideoUrl() {
        if (isLocal) {
            return "http://" + getDomain() + ":8083/vi/";
        }
        if (VideoUrl == null || VideoUrl.length() == 0) {
            VideoUrl = "http://video." + getDomain() + getApiPort() + "/vi/";
        }
        return VideoUrl;
    }

    /**
     * The only HTTPS address built here.
     */
    public String getApiPayUrl() {
        if (isLocal) {
            return "https://" + getDomain() + ":9092/";
        }
        if (ApiPayUrl == null || ApiPayUrl.length() == 0) {
            ApiPayUrl = "https://pay." + getDomain() + getApiPort() + "/";
        }
        return ApiPayUrl;
    }

    /**
     * When true, the getters that check it return fixed local-network URLs without caching.
     */
    private boolean isLocal = false;

    private static YunxinService sInstance;

    /**
     * Lazily created on first call; the same instance is returned afterwards.
     */
    public static YunxinService getInstance() {
        if (null == sInstance) {
            sInstance = new YunxinService();
        }
        return sInstance;
    }

    //-----------------------------广告-------------------------------------
    public Observable<InfoStringModel> adClick(String tag_id, String type_id
            , String channelId, String userId, String user_source
            , String taskId, String round, String aid) {
        // The same millisecond value is sent both as a plain argument and inside the "md5,time"
        // signature. Unlike the YunxinNets header, it uses milliseconds and a comma rather than
        // seconds and a dash.
        long time = System.currentTimeMillis();
        return mNets.getADApi().adClick(tag_id, type_id, time + "", Md5Utils.md5("YOUR_AD_SIGN_SALT" + time) + "," + time, userId,
                channelId, "1", user_source, taskId, round, aid, version);
    }

    public Observable<InfoStringModel> adShow(String tag_id, String channelId, String type_id
            , String user_source, String time, String taskId, String round, String aid) {
        // The caller's time argument is forwarded separately from this signing timestamp.
        long now = System.currentTimeMillis();
        return mNets.getADApi().adShow(tag_id, channelId, type_id, now + "", "1",
                Md5Utils.md5("YOUR_AD_SIGN_SALT" + now) + "," + now, user_source, time, taskId, round, aid, version);
    }

    public Observable<InfoStringModel> adReward(String tag_id, String channelId, String aid
            , String user_source, String userId, String taskId, String round, String time
            , String extra1, String extra2) {
        long now = System.currentTimeMillis();
        return mNets.getADApi().adReward(tag_id, channelId, aid, user_source, userId,
                "1", Md5Utils.md5("YOUR_AD_SIGN_SALT" + now) + "," + now, taskId
                , round, time, extra1, extra2, version);
    }

    public Observable<InfoStringModel> adVideo(String tag_id, String channelId, String type_id
            , String user_source, String taskId, String round, String isCompletion
            , String extra1, String extra2) {
        // Two empty strings fill the positions after user_source.
        long now = System.currentTimeMillis();
        return mNets.getADApi().adVideo(tag_id, channelId, type_id, user_source, "", "",
                "1", Md5Utils.md5("YOUR_AD_SIGN_SALT" + now) + "," + now, taskId
                , round, isCompletion, extra1, extra2, version);
    }

    public Observable<InfoStringModel> adUnlike(String tag_id, String aid, String type, String time
            , String userId, String des, String action, String user_source) {
        // now is used both for the signature and as a separate plain argument, alongside the
        // caller's time.
        long now = System.currentTimeMillis();
        return mNets.getADApi().adUnlike(tag_id, aid, Md5Utils.md5("YOUR_AD_SIGN_SALT" + now) + "," + now, time
                , type, now + "", "1", userId, des, action, user_source, version);
    }

    //添加删除 关注好友
    public Observable<InfoStringModel> addFriend(String id) {
        // Friend operations forward the id to the main API client with no signing.
        return mNets.getApi().addFriend(id);
    }

    public Observable<InfoStringModel> recoveryFriend(String id) {
        return mNets.getApi().recoveryFriend(id);
    }

    public Observable<InfoStringModel> setStar(String id) {
        return mNets.getApi().setStar(id);
    }

    public Observable<InfoStringModel> cancelStar(String id) {
        return mNets.getApi().cancelStar(id);
    }

    //判断手机时间是否正确
    public Observable<InfoStringModel> getTimeError(long timestamp) {
        // Sends the device's timestamp so the server can judge whether the phone's clock is right.
        return mNets.getApi().getTimeError(timestamp);
    }

    //获取服务器时间
    public Observable<InfoStringModel> getServerTime() {
        return mNets.getApi().getServerTime();
    }

}
