/*
 * Exposes the endpoint, scope and token cache that ApiClient reads as base URL, API path and
 * shared TokenCache.
 */
package app.oauth.api;

/**
 * OAuth 客户端
 */
public class OAuthClient extends OAuthClientBase {

    public OAuthClient(String endpoint, String clientKey, String clientSecret) {
        super(endpoint, clientKey, clientSecret);
    }

    public TokenCache getTokenCache() {
        return tokenCache;
    }

    public String getScope() {
        return scope;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
