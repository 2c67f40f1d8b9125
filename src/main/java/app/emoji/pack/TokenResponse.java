/*
 * Data holder for a token reply: the access token, its lifetime in seconds, and the app id and
 * secret, all stored as given.
 */
package app.emoji.pack;

/**
 * The access token the SDK server grants, with its lifetime in seconds.
 */
public class TokenResponse {
    private String accessToken;
    /**
     * An Integer, so a reply without a lifetime leaves it null. Unboxing it to int then throws
     * NullPointerException.
     */
    private Integer expiresIn;
    private String appId;
    private String appSecret;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
