/*
 * Stand-in for a WebRTC video track (media engine, not available here): it keeps its sinks and its
 * enabled flag; no frames come from it.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack {
    private final String id;
    private final List<VideoSink> sinks = new ArrayList<>();
    private volatile boolean enabled = true;

    public VideoTrack(String id) {
        this.id = id;
    }

    public synchronized void addSink(VideoSink sink) {
        if (sink != null && !sinks.contains(sink)) {
            sinks.add(sink);
        }
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
