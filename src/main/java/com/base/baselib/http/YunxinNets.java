/*
 * Provides the base networking class with its server addresses, auth token, request signature and
 * app version. Every URL comes from the YunxinService singleton, and the token comes from stored
 * preferences. In development mode the API base URL can point at another stored domain. resetApi
 * clears the cached API client fields; YunxinService.setDomain calls it whenever the domain
 * changes.
 */
package com.base.baselib.http;

import android.text.TextUtils;

import com.base.baselib.base.BaseNets;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.utils.Md5Utils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.utils.ToolsUtils;

public class YunxinNets extends BaseNets<YunxinApi> {

    /**
     * Lazily creates the shared instance on first call; after that the same object is returned.
     */
    public static YunxinNets getInstance() {
        if (mInstance == null) {
            mInstance = new YunxinNets();
        }
        return mInstance;
    }

    private static YunxinNets mInstance;

    @Override
    protected Class<YunxinApi> getApiClazz() {
        return YunxinApi.class;
    }

    /**
     * 开发环境可以切换域名
     */
    @Override
    protected String getBaseUrl() {
        try {
            if ((boolean) SpUtils.get(BaseApp.getInstance(), "isDevelopment", false)) {
                String newDomain = (String) SpUtils.get(BaseApp.getInstance(), "newDomain", "");
                return YunxinService.getInstance().getApiUrl().replace(YunxinService.getInstance().getDomain(), newDomain);
            }
        } catch (Exception e) {
        }
        return YunxinService.getInstance().getApiUrl();
    }

    @Override
    protected String getADUrl() {
        return YunxinService.getInstance().getADUrl();
    }

    @Override
    protected String getBasePayUrl() {
        return YunxinService.getInstance().getApiPayUrl();
    }

    @Override
    protected String getBaseUpdataUrl() {
        return YunxinService.getInstance().getApiUpdataUrl();
    }

    @Override
    protected String getBaseIssBillUrl() {
        return YunxinService.getInstance().getIssBillUrl();
    }

    @Override
    protected String getVideoUrl() {
        return YunxinService.getInstance().getVideoUrl();
    }

    @Override
    protected String getToken() {
        String token = SpUtils.getToken(BaseApp.getInstance());
        if (TextUtils.isEmpty(token)) {
        }
        return token;
    }

    @Override
    protected String getMD5Code() {
        // Seconds since the epoch are hashed with a fixed salt and then appended after a dash. At
        // 1700000000 s this gives "<md5 of salt+1700000000>-1700000000".
        long abs = System.currentTimeMillis() / 1000L;
        return Md5Utils.md5("YOUR_API_SIGN_SALT" + abs) + "-" + abs;
    }

    @Override
    protected String getAppVersion() {
        return "" + ToolsUtils.getVerCode();
    }

    /**
     * Nulls the six cached API clients held by BaseNets so they are not reused against the old
     * domain.
     */
    public void resetApi() {
        api = null;
        apiAD = null;
        apiIB = null;
        apiPW = null;
        apiUp = null;
        apiVi = null;
    }
}
