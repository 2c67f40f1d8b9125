/*
 * Stand-in for the WebRTC EGL holder (media engine, not available here): there is no GL here, so
 * it only hands out a context token that renderers are initialised with.
 */
package org.webrtc;

public class EglBase {
    /** The shared rendering context renderers are initialised with. */
    public interface Context {
    }

    private final Context context = new Context() {
    };
    private volatile boolean released;

    protected EglBase() {
    }

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        return context;
    }

    public void release() {
        released = true;
    }
}
