package com.yx.talk.rtc.callback;

import com.yx.talk.webrtc.ws2.IConnectEvent;

/**
 * Outcome of CallManager.connect: the signalling socket opened (onSuccess) or failed (onFailed).
 */
public interface CallCallback extends IConnectEvent {
}
