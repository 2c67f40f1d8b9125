/*
 * Drives an android.media.MediaPlayer to implement t's abstract player methods. Playback starts
 * from onSurfaceTextureAvailable: the first texture is saved and triggers prepare(), which starts
 * a worker thread and queues openPlayer. openPlayer points the player at jzvd's current URL and
 * headers, prepares it asynchronously and draws onto the saved texture. When the player reports it
 * is prepared, jzvd is told and can then call start(). release() hands the old player and worker
 * thread to a final queued task so that a new prepare() can replace the fields at once.
 */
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
 * Player calls run on the worker thread through mMediaHandler; MediaPlayer callbacks are posted back
 * through handler before they reach jzvd.
 */
public class u extends t implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    /**
     * Created on the worker in openPlayer and set to null by release(); the two getters read it
     * from the caller's thread.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void setSurface(Surface surface) {
        // Runs directly on the caller's thread rather than through the worker queue, so
        // mediaPlayer must already exist.
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void prepare() {
        // Releases any earlier player first; release() does nothing unless mMediaHandler,
        // mMediaHandlerThread and mediaPlayer are all set.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // Binds to the calling thread's looper, so prepare() must run on a thread that has one,
        // such as the main thread.
        handler = new Handler();
        // openPlayer runs later on the worker, so mediaPlayer is still null when prepare()
        // returns.
        mMediaHandler.post(() -> openPlayer());
    }

    private void openPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(jzvd.jzDataSource.looping);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            Class<MediaPlayer> clazz = MediaPlayer.class;
            // Any failure in this block, including the reflective lookup, is printed and reported
            // to jzvd as an error.
            Method method = clazz.getDeclaredMethod("setDataSource", String.class, Map.class);
            // The two-argument setDataSource sends the header map along with the URL string.
            method.invoke(mediaPlayer, jzvd.jzDataSource.getCurrentUrl().toString(), jzvd.jzDataSource.headerMap);
            // Returns at once; onPrepared fires later and is forwarded to jzvd, which is the
            // signal that start() may be called.
            mediaPlayer.prepareAsync();
            // Wraps the texture saved by onSurfaceTextureAvailable; this is the texture the video
            // is drawn into.
            mediaPlayer.setSurface(new Surface(t.SAVED_SURFACE));
        } catch (Exception e) {
            e.printStackTrace();
            // Reported on the handler thread as an unknown error with an IO extra code, the same
            // path as errors from the player itself.
            handler.post(() -> notifyError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO));
        }
    }

    @Override
    public void start() {
        // Queued on the worker, so it runs in call order after any pending openPlayer, pause or
        // seek.
        mMediaHandler.post(() -> startPlayer());
    }

    private void startPlayer() {
        mediaPlayer.start();
    }

    @Override
    public void pause() {
        mMediaHandler.post(() -> pausePlayer());
    }

    private void pausePlayer() {
        mediaPlayer.pause();
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 both before openPlayer has run and right after release().
        if (mediaPlayer != null) {
            return mediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if (mediaPlayer != null) {
            return mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public void seekTo(long time) {
        mMediaHandler.post(() -> seekPlayerTo(time));
    }

    private void seekPlayerTo(long time) {
        try {
            // The player takes int milliseconds; an IllegalStateException from a seek in the wrong
            // player state is only printed.
            mediaPlayer.seekTo((int) time);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        if (mMediaHandler == null || mMediaHandlerThread == null || mediaPlayer == null) {
            return;
        }
        // Cleared so that the next onSurfaceTextureAvailable stores the new texture and calls
        // prepare() again.
        t.SAVED_SURFACE = null;
        // mediaPlayer is cleared at once so getCurrentPosition() and getDuration() return 0. The
        // release runs on the worker after calls already queued, and the thread quits last.
        HandlerThread handlerThreadTemp = mMediaHandlerThread;
        MediaPlayer mediaPlayerTemp = mediaPlayer;
        mediaPlayer = null;
        // Uses the local copies because prepare() overwrites mMediaHandlerThread right after
        // calling release(), before this task runs.
        mMediaHandler.post(() -> {
            mediaPlayerTemp.setSurface(null);
            mediaPlayerTemp.release();
            handlerThreadTemp.quit();
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        handler.post(() -> notifyBufferProgress(percent));
    }

    private void notifyBufferProgress(int percent) {
        jzvd.setBufferProgress(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.post(() -> notifyAutoCompletion());
    }

    private void notifyAutoCompletion() {
        jzvd.onAutoCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        handler.post(() -> notifyError(what, extra));
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion for it.
        return true;
    }

    private void notifyError(int what, int extra) {
        jzvd.onError(what, extra);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        handler.post(() -> notifyInfo(what, extra));
        // Returning false reports the info as not handled; jzvd still receives it through the
        // handler.
        return false;
    }

    private void notifyInfo(int what, int extra) {
        jzvd.onInfo(what, extra);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        handler.post(() -> notifyPrepared());
    }

    private void notifyPrepared() {
        jzvd.onPrepared();
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        handler.post(() -> notifySeekComplete());
    }

    private void notifySeekComplete() {
        jzvd.onSeekComplete();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // A saved texture means a player was already prepared for it, so it is put back on the
        // texture view instead of creating a new player.
        SurfaceTexture surfaceTexture = t.SAVED_SURFACE;
        if (surfaceTexture == null) {
            t.SAVED_SURFACE = surface;
            //创建播放器
            prepare();
        } else {
            // Reattaching keeps the existing player drawing into its original texture when the
            // view gets a fresh one.
            jzvd.textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false keeps TextureView from releasing the texture, which is what lets
        // SAVED_SURFACE be reattached later.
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
        // Forwarded on the handler thread so jzvd can resize its view from there.
        handler.post(() -> notifyVideoSizeChanged(width, height));
    }

    private void notifyVideoSizeChanged(int width, int height) {
        jzvd.onVideoSizeChanged(width, height);
    }
}
