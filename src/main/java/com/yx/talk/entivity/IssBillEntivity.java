/*
 * Holds eight nullable strings (title, msgString, mvedioimgurl, mvediourl, audiourl, audioTime,
 * url and adverId) with a getter and setter for each and a toString that prints them all. No field
 * is checked or converted; every field starts as null and stays so until its setter is called.
 */
package com.yx.talk.entivity;

public class IssBillEntivity {
    private String title;
    private String msgString;
    private String mvedioimgurl;
    private String mvediourl;
    private String audiourl;
    /**
     * Kept as a String like the other fields; nothing here parses or checks it as a number.
     */
    private String audioTime;
    private String url;
    private String adverId;

    public String getAdverId() {
        return adverId;
    }

    public void setAdverId(String adverId) {
        this.adverId = adverId;
    }

    public String getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }



    public String getTitle() {
        return title;
    }

    public String getMsgString() {
        return msgString;
    }

    public void setMsgString(String msgString) {
        this.msgString = msgString;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMvedioimgurl() {
        return mvedioimgurl;
    }

    public void setMvedioimgurl(String mvedioimgurl) {
        this.mvedioimgurl = mvedioimgurl;
    }

    public String getMvediourl() {
        return mvediourl;
    }

    public void setMvediourl(String mvediourl) {
        this.mvediourl = mvediourl;
    }

    public String getAudiourl() {
        return audiourl;
    }

    public void setAudiourl(String audiourl) {
        this.audiourl = audiourl;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    @Override
    public String toString() {
        // Prints each field between single quotes in declaration order, so an unset field shows as
        // 'null', for example title='null'.
        return "IssBillEntivity{" +
                "title='" + title + '\'' +
                ", msgString='" + msgString + '\'' +
                ", mvedioimgurl='" + mvedioimgurl + '\'' +
                ", mvediourl='" + mvediourl + '\'' +
                ", audiourl='" + audiourl + '\'' +
                ", audioTime='" + audioTime + '\'' +
                ", url='" + url + '\'' +
                ", adverId='" + adverId + '\'' +
                '}';
    }
}
