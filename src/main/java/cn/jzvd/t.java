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
     * Shared by all players: holds the first available texture so later views can reattach it
     * instead of making a new one.
     */
    public static SurfaceTexture e;
    public Handler b;
    public Handler c;
    public HandlerThread a;
    public Jzvd d;

    public abstract void j(Surface surface);

    public abstract void g();

    public abstract void k();

    public abstract void f();

    public abstract long a();

    public abstract long e();

    public abstract void i(long time);

    public abstract void h();

}
