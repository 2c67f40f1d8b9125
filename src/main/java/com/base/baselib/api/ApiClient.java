/*
 * Supplies the Retrofit provider with what it needs to build ApiService clients. It is a
 * process-wide singleton whose overrides return base URLs taken from ServerConfig, the saved login
 * token, a time-stamped signed mcode and the app version code. The default base URL can be
 * redirected to a saved domain when a development flag is stored. ServerConfig.setHost calls reset
 * here, so changing the host also drops the service objects the provider holds.
 */
package com.base.baselib.api;

import android.text.TextUtils;

import com.base.baselib.base.RetrofitProvider;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;

/**
 * 网络请求客户端，为各个服务提供地址、token、mcode 和版本号。
 */
public class ApiClient extends RetrofitProvider<ApiService> {
    /**
     * ApiService的类对象
     */
    @Override
    protected Class<ApiService> getServiceClass() {
        return ApiService.class;
    }

    /**
     * 单例对象
     */
    private static ApiClient instance;

    /**
     * 获取单例对象
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * 获取地址，开发模式下用保存的域名替换主机
     */
    @Override
    protected String getDefaultBaseUrl() {
        // Any failure here is swallowed, such as a stored value that does not fit the casts, and
        // the method falls through to the normal API URL.
        try {
            boolean isDevelop = (boolean) SpUtils.get(BaseApp.getInstance(), "isDevelopment", false);
            if (isDevelop) {
                String domain = (String) SpUtils.get(BaseApp.getInstance(), "newDomain", "");
                return ServerConfig.getInstance().getApiUrl().replace(ServerConfig.getInstance().getHost(), domain);
            }
        } catch (Exception ignored) {
        }
        return ServerConfig.getInstance().getApiUrl();
    }


    /**
     * 获取token
     */
    @Override
    protected String getToken() {
        String token = SpUtils.getToken(BaseApp.getInstance());
        if (TextUtils.isEmpty(token)) {
        }
        return token;
    }

    /**
     * 获取mCode：加盐MD5 + "-" + 秒级时间戳
     */
    @Override
    protected String getMcode() {
        // The time is in seconds, not milliseconds, and the same value is both hashed and sent in
        // clear. For example, t = 1234 gives md5(salt + "1234") + "-1234".
        long mcodeTimes = System.currentTimeMillis() / 1000L;
        String mCode = Md5Utils.md5("MCODE_SALT_PLACEHOLDER" + mcodeTimes) + "-" + mcodeTimes;
        return mCode;
    }

    /**
     * 获取appCode
     */
    @Override
    protected String getAppVersionCode() {
        // Concatenating with an empty string turns the numeric version code into its decimal text.
        return "" + ChatUtils.getVersionCode();
    }

    /**
     * The six URL overrides below map provider slots to ServerConfig getters: fifth to the API
     * URL, fourth to the secure API URL, third to video, secondary to the ad host, region to pay,
     * and the API slot to the ad API URL.
     */
    @Override
    protected String getFifthBaseUrl() {
        return ServerConfig.getInstance().getApiUrl();
    }

    @Override
    protected String getFourthBaseUrl() {
        return ServerConfig.getInstance().getSecureApiUrl();
    }

    @Override
    protected String getThirdBaseUrl() {
        return ServerConfig.getInstance().getVideoUrl();
    }

    @Override
    protected String getSecondaryBaseUrl() {
        return ServerConfig.getInstance().getAdHost();
    }

    @Override
    protected String getRegionBaseUrl() {
        return ServerConfig.getInstance().getPayUrl();
    }

    @Override
    protected String getApiBaseUrl() {
        return ServerConfig.getInstance().getAdApiUrl();
    }

    /**
     * 重置方法
     */
    public void reset() {
        // Drops the six service objects held in the inherited fields, so none built against an old
        // base URL stays referenced here.
        defaultService = null;
        apiService = null;
        secondaryService = null;
        regionService = null;
        uploadService = null;
        thirdService = null;
    }
}
