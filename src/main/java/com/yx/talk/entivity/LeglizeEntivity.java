package com.yx.talk.entivity;

/**
 * The enterprise certification the server holds for a user: its state ("待认证", "认证失败",
 * "已认证"), the company and legal person, the three photos and the reviewer's note.
 */
public class LeglizeEntivity {
    private String status;
    private String enterpriceName;
    private String jurPer;
    private String businessLicense;
    private String idCardFront;
    private String idCardReverse;
    private String description;

    public String getStatus() {
        return status;
    }

    public String getEnterpriceName() {
        return enterpriceName;
    }

    public String getJurPer() {
        return jurPer;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardReverse() {
        return idCardReverse;
    }

    public String getDescription() {
        return description;
    }
}
