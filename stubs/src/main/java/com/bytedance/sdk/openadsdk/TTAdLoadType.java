/*
 * Stand-in for the Pangle ad SDK load type (host SDK, not available here).
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
