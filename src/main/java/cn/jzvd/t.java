/*
 * Declares the abstract player contract, plus shared fields for a saved surface texture, a worker
 * thread with its handler, a second handler and the owning jzvd view.
 */
package cn.jzvd;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;

/**
 * 播放器接口
 */
public abstract class t implements TextureView.SurfaceTextureListener {
    /**
     * Static, so every instance shares one texture; u stores it when the first texture becomes
     * available and clears it in release().
     */
    public static SurfaceTexture SAVED_SURFACE;
    public Handler mMediaHandler;
    public Handler handler;
    public HandlerThread mMediaHandlerThread;
    public Jzvd jzvd;

    public abstract void setSurface(Surface surface);

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void seekTo(long time);

    public abstract void release();

}
