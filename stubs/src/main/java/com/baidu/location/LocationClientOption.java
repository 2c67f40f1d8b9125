/*
 * Stand-in for the Baidu location SDK options (host SDK, not available here).
 */
package com.baidu.location;

public class LocationClientOption {
    private boolean openGps;
    private int scanSpan;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
