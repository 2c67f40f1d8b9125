package com.yx.talk.entivity;

/**
 * The newest app version from the update check: its version code, name, change notes, APK url
 * and yxforce ("1" = the update is forced).
 */
public class UpBean {
    private int code;
    private String versions;
    private String content;
    private String url;
    private String yxforce;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getYxforce() {
        return yxforce;
    }

    public void setYxforce(String yxforce) {
        this.yxforce = yxforce;
    }
}
