/*
 * Read-only profile with userId, jid, name, categoryName, introduce, credential, photos, score,
 * orderNum and distance. It implements Serializable for Java serialization.
 */
package com.base.baselib.entry.reliable;

public class ReliableUserBean implements java.io.Serializable {

    private String categoryName;
    private String credential;
    /**
     * distance is the only numeric field and defaults to 0.0 when absent. score and orderNum are
     * strings and need parsing before arithmetic.
     */
    private double distance;
    private String introduce;
    private String jid;
    private String name;
    private String orderNum;
    private String photos;
    private String score;
    private String userId;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCredential() {
        return credential;
    }

    public double getDistance() {
        return distance;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getJid() {
        return jid;
    }

    public String getName() {
        return name;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPhotos() {
        return photos;
    }

    public String getScore() {
        return score;
    }

    public String getUserId() {
        return userId;
    }
}
