/*
 * Read-only profile with userId, name, profession, city, address, introduce, credential, photos
 * and score. It is Serializable for Java serialization.
 */
package com.base.baselib.entry.reliable;

public class ReliableUserStarBean implements java.io.Serializable {

    private String address;
    private String city;
    private String credential;
    private String introduce;
    private String name;
    private String photos;
    private String profession;
    private String score;
    /**
     * userId is a primitive long, unlike the String ids elsewhere, so a missing value reads as 0
     * rather than null.
     */
    private long userId;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCredential() {
        return credential;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getPhotos() {
        return photos;
    }

    public String getProfession() {
        return profession;
    }

    public String getScore() {
        return score;
    }

    public long getUserId() {
        return userId;
    }
}
