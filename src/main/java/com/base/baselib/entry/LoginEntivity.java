/*
 * Login result: token, userId, mapId and imServerUrl as text, plus the two int flags
 * isReqCelebrity and isReqEngineer.
 */
package com.base.baselib.entry;

public class LoginEntivity {

    private String imServerUrl;
    /**
     * The int flags default to 0 when the source does not set them.
     */
    private int isReqCelebrity;
    private int isReqEngineer;
    private String mapId;
    private String token;
    private String userId;

    public String getImServerUrl() {
        return imServerUrl;
    }

    public int getIsReqCelebrity() {
        return isReqCelebrity;
    }

    public int getIsReqEngineer() {
        return isReqEngineer;
    }

    public String getMapId() {
        return mapId;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
