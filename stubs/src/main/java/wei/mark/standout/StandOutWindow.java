// Stand-in for StandOut (wei.mark.standout) StandOutWindow: a service whose subclass puts floating
// windows on the screen. show/hide/closeAll/sendData go to the subclass service by intent; each
// window id gets a frame that the subclass fills in createAndAttachView and that receives data in
// onReceiveData. The subclass service must be declared in the manifest.
package wei.mark.standout;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class StandOutWindow extends Service {

    private static final String ACTION_SHOW = "SHOW";
    private static final String ACTION_HIDE = "HIDE";
    private static final String ACTION_CLOSE_ALL = "CLOSE_ALL";
    private static final String ACTION_SEND_DATA = "SEND_DATA";

    private final SparseArray<FrameLayout> windows = new SparseArray<>();
    private WindowManager windowManager;

    public static void show(Context context, Class<? extends StandOutWindow> cls, int id) {
        context.startService(new Intent(context, cls).setAction(ACTION_SHOW).putExtra("id", id));
    }

    public static void hide(Context context, Class<? extends StandOutWindow> cls, int id) {
        context.startService(new Intent(context, cls).setAction(ACTION_HIDE).putExtra("id", id));
    }

    public static void closeAll(Context context, Class<? extends StandOutWindow> cls) {
        context.startService(new Intent(context, cls).setAction(ACTION_CLOSE_ALL));
    }

    public static void sendData(Context context, Class<? extends StandOutWindow> toCls, int toId, int requestCode,
                                Bundle data, Class<? extends StandOutWindow> fromCls, int fromId) {
        context.startService(new Intent(context, toCls).setAction(ACTION_SEND_DATA).putExtra("id", toId)
                .putExtra("requestCode", requestCode).putExtra("wei.mark.standout.data", data)
                .putExtra("fromCls", fromCls).putExtra("fromId", fromId));
    }

    /** Fills the frame of window id with its content. */
    public abstract void createAndAttachView(int id, FrameLayout frame);

    /** Data sent to window id with sendData. */
    public void onReceiveData(int id, int requestCode, Bundle data, Class<? extends StandOutWindow> fromCls, int fromId) {
    }

    /** Where and how large window id is; by default wrapped to its content at the top centre. */
    public WindowManager.LayoutParams getParams(int id) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        return params;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null || intent.getAction() == null) {
            return START_NOT_STICKY;
        }
        if (windowManager == null) {
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        }
        int id = intent.getIntExtra("id", 0);
        switch (intent.getAction()) {
            // Showing a window here never calls startForeground or posts a notification, unlike
            // StandOut, which puts the service in the foreground with a persistent notification
            // when a window is shown.
            case ACTION_SHOW:
                FrameLayout frame = windows.get(id);
                if (frame == null) {
                    frame = new FrameLayout(this);
                    createAndAttachView(id, frame);
                    try {
                        windowManager.addView(frame, getParams(id));
                    } catch (RuntimeException e) {
                        // no overlay permission: nothing to show
                        return START_NOT_STICKY;
                    }
                    windows.put(id, frame);
                }
                frame.setVisibility(View.VISIBLE);
                break;
            case ACTION_HIDE:
                if (windows.get(id) != null) {
                    windows.get(id).setVisibility(View.GONE);
                }
                break;
            case ACTION_CLOSE_ALL:
                for (int i = 0; i < windows.size(); i++) {
                    windowManager.removeView(windows.valueAt(i));
                }
                windows.clear();
                stopSelf();
                break;
            case ACTION_SEND_DATA:
                onReceiveData(id, intent.getIntExtra("requestCode", 0), intent.getBundleExtra("wei.mark.standout.data"),
                        (Class<? extends StandOutWindow>) intent.getSerializableExtra("fromCls"), intent.getIntExtra("fromId", 0));
                break;
            default:
                break;
        }
        return START_NOT_STICKY;
    }
}
