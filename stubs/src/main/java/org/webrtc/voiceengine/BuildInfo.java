/*
 * Stand-in for the WebRTC voice engine device info (media engine, not available here): reads the
 * device's build values.
 */
package org.webrtc.voiceengine;

import android.os.Build;

public final class BuildInfo {
    private BuildInfo() {
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }
}
