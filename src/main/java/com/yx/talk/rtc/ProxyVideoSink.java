/*
 * Forwards each frame to a replaceable target, dropping it with a debug log while none is set.
 */
package com.yx.talk.rtc;

import org.webrtc.Logging;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class ProxyVideoSink implements VideoSink {
    private VideoSink target;

    @Override
    synchronized public void onFrame(VideoFrame frame) {
        if (target == null) {
            Logging.d("dds_ProxyVideoSink", "Dropping frame in proxy because target is null.");
            return;
        }

        target.onFrame(frame);
    }

    /**
     * Shares onFrame's lock, so a swap waits until any frame being delivered finishes; passing
     * null detaches the target.
     */
    synchronized public void setTarget(VideoSink target) {
        this.target = target;
    }
}
