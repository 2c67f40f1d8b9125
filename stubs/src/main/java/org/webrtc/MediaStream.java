/*
 * Stand-in for a WebRTC media stream (media engine, not available here): an id and its video
 * tracks.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    private final String id;

    public MediaStream(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "[" + id + ":V" + videoTracks.size() + "]";
    }
}
