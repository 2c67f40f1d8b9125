/*
 * Callback pair reporting whether a connection attempt succeeded or failed.
 */
package com.yx.talk.webrtc.ws2;

public interface IConnectEvent {
    void onSuccess();
    void onFailed(String error);
}
