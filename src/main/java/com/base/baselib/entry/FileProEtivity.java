package com.base.baselib.entry;

public class FileProEtivity {

    private String commitsize;
    private String lenth;
    private String msgID;

    public String getCommitsize() {
        return commitsize;
    }

    public String getLenth() {
        return lenth;
    }

    public String getMsgID() {
        return msgID;
    }
}
