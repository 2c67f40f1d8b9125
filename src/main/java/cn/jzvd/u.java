package cn.jzvd;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Player calls run on the worker thread through b; MediaPlayer callbacks are posted back through c
 * before they reach d.
 */
public class u extends t implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    public MediaPlayer f;

    @Override
    public void j(Surface surface) {
        f.setSurface(surface);
    }

    @Override
    public void g() {
        // Releases any earlier player first; h() does nothing unless b, a and f are all set.
        h();
        a = new HandlerThread("JZVD");
        a.start();
        b = new Handler(a.getLooper());
        // Binds to the calling thread's looper, so g() must run on a thread that has one, such as
        // the main thread.
        c = new Handler();
        b.post(() -> K());
    }

    private void K() {
        try {
            f = new MediaPlayer();
            f.setAudioStreamType(AudioManager.STREAM_MUSIC);
            f.setLooping(d.jzDataSource.looping);
            f.setOnPreparedListener(this);
            f.setOnCompletionListener(this);
            f.setOnBufferingUpdateListener(this);
            f.setScreenOnWhilePlaying(true);
            f.setOnSeekCompleteListener(this);
            f.setOnErrorListener(this);
            f.setOnInfoListener(this);
            f.setOnVideoSizeChangedListener(this);
            Class<MediaPlayer> clazz = MediaPlayer.class;
            // Any failure in this block, including the reflective lookup, is printed and reported
            // to d as an error.
            Method method = clazz.getDeclaredMethod("setDataSource", String.class, Map.class);
            method.invoke(f, d.jzDataSource.getCurrentUrl().toString(), d.jzDataSource.headerMap);
            f.prepareAsync();
            f.setSurface(new Surface(t.e));
        } catch (Exception e) {
            e.printStackTrace();
            c.post(() -> r(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
        }
    }

    @Override
    public void k() {
        b.post(() -> P());
    }

    private void P() {
        f.start();
    }

    @Override
    public void f() {
        b.post(() -> H());
    }

    private void H() {
        f.pause();
    }

    @Override
    public long a() {
        if (f != null) {
            return f.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public long e() {
        if (f != null) {
            return f.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public void i(long time) {
        b.post(() -> N(time));
    }

    private void N(long time) {
        try {
            // The cast keeps the low 32 bits, so positions above Integer.MAX_VALUE milliseconds
            // wrap.
            f.seekTo((int) time);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void h() {
        if (b == null || a == null || f == null) {
            return;
        }
        t.e = null;
        // f is cleared at once so a() and e() return 0. The release runs on the worker after calls
        // already queued, and the thread quits last.
        HandlerThread handlerThreadTemp = a;
        MediaPlayer mediaPlayerTemp = f;
        f = null;
        b.post(() -> {
            mediaPlayerTemp.setSurface(null);
            mediaPlayerTemp.release();
            handlerThreadTemp.quit();
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        c.post(() -> m(percent));
    }

    private void m(int percent) {
        d.setBufferProgress(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        c.post(() -> p());
    }

    private void p() {
        d.onAutoCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        c.post(() -> r(what, extra));
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    private void r(int what, int extra) {
        d.onError(what, extra);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        c.post(() -> v(what, extra));
        return false;
    }

    private void v(int what, int extra) {
        d.onInfo(what, extra);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        c.post(() -> y());
    }

    private void y() {
        d.onPrepared();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        c.post(() -> C());
    }

    private void C() {
        d.onSeekComplete();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture creates the player. Later ones are swapped for the stored texture so
        // the player keeps drawing to the same surface.
        SurfaceTexture surfaceTexture = t.e;
        if (surfaceTexture == null) {
            t.e = surface;
            //创建播放器
            g();
        } else {
            d.textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps the TextureView from releasing the texture, so the stored one
        // stays usable.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        /*需要重写此方法*/
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        /*需要重写此方法*/
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        c.post(() -> E(width, height));
    }

    private void E(int width, int height) {
        d.onVideoSizeChanged(width, height);
    }
}
