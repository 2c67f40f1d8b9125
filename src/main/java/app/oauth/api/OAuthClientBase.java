package app.oauth.api;

import app.emoji.loader.AppConfig;
import app.emoji.panel.EmojiSdk;
import app.emoji.pref.PrefUtil;

public abstract class OAuthClientBase {

    protected String endpoint;
    protected String scope;
    protected TokenCache tokenCache = new TokenCache();

    /**
     * Construct an OAuthClient with an empty scope
     *
     * @param endpoint
     * @param clientKey    not used
     * @param clientSecret not used
     */
    public OAuthClientBase(String endpoint, String clientKey, String clientSecret) {
        this(endpoint, clientKey, clientSecret, "");
    }

    /**
     * Construct an OAuthClient with given scope
     *
     * @param endpoint     OAuthServer address
     * @param clientKey    not used
     * @param clientSecret not used
     * @param scope        authentication and authorization scope
     * @see #endpoint
     */
    public OAuthClientBase(String endpoint, String clientKey, String clientSecret, String scope) {
        this.endpoint = endpoint;
        this.scope = scope;
    }

    /**
     * Token缓存类
     */
    public final class TokenCache {
        private String accessToken;
        private long expiresAt;

        /**
         * 获取当前缓存的Token
         *
         * @return 如果Token存在并未过期返回该Token否则返回null
         */
        public String getAccessToken() {
            accessToken = AppConfig.getInstance().getAccessToken();
            expiresAt = AppConfig.getInstance().getExpiresAt();
            if (expiresAt < System.currentTimeMillis()) {
                return null;
            } else {
                return accessToken;
            }
        }

        /**
         * 缓存Token，设置有效期
         * 有效期不少于7天时按1天计，并提前1分钟过期
         *
         * @param accessToken
         * @param expiresIn   有效期秒数
         */
        public void saveToken(String accessToken, int expiresIn) {
            this.accessToken = accessToken;
            if (expiresIn * 1000L < 7 * 24 * 60 * 60 * 1000) {
                this.expiresAt = System.currentTimeMillis() + expiresIn * 1000 - 60 * 1000;
            } else {
                this.expiresAt = System.currentTimeMillis() + (24 * 60 * 60 * 1000) - 60 * 1000;
            }
            AppConfig.getInstance().setAccessToken(accessToken);
            AppConfig.getInstance().setExpiresAt(expiresAt);
        }

        /**
         * 清除Token
         */
        public void clearToken() {
            PrefUtil.remove(EmojiSdk.getInstance().getContext(), "accessToken");
            accessToken = null;
        }
    }
}
