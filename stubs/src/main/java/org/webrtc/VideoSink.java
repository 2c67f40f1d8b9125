/*
 * Stand-in for the WebRTC video sink (media engine, not available here).
 */
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
