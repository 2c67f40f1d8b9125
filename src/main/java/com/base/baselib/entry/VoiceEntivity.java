/*
 * Write-only pair of a float time and a url, since no getters are declared.
 */
package com.base.baselib.entry;

public class VoiceEntivity {

    private float time;
    private String url;

    public void setTime(float time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
