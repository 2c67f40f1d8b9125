/*
 * Stand-in for the Xiaomi MiMo ad SDK click kind (host SDK, not available here): whether a click
 * starts the app download by itself.
 */
package com.miui.zeus.mimo.sdk.event;

public enum ClickType {
    CLICK_AUTO_DOWNLOAD,
    CLICK_NO_AUTO_DOWNLOAD
}
