/*
 * Listener for stream arrival and removal, each with its stream id, plus ready, failure and
 * disposal events.
 */
package com.yx.talk.rtc;

import org.webrtc.MediaStream;

public interface VideoCallback {

    void onAddStream(MediaStream stream, String streamId);

    void onRemoveStream(MediaStream stream, String streamId);

    void onReady();

    void onFailure(String error);

    void onDisposed();
}
