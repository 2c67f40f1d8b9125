package com.yx.talk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.fragments.SettingFragment;

import java.time.Duration;

/** Brings a view onto the phone's screen (320x470 dp) as a person scrolls to it, in the window that lays it out. */
public final class OnScreen {
    private OnScreen() {
    }

    /** Taps a tab's button and lets the screen draw its frames for a second, as a display does: a pager turns to the page as it is drawn. */
    public static void turnTo(View button) {
        button.performClick();
        View root = button.getRootView();
        Canvas screen = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(screen);
        }
    }

    /** The list's row at position, the list scrolled to it. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("row " + position + " is not on screen", row);
        return row;
    }

    /** A chat's row of its message at index i, the list scrolled to it: the list's pull-to-refresh head stands first. */
    public static View message(RecyclerView chat, int i) {
        return row(chat, i + 1);
    }

    /** The row id of the home screen's Me tab, the tab turned to and the row scrolled into the screen. */
    public static View meRow(MainActivity main, int id) {
        turnTo(main.findViewById(R.id.set_layout));
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof SettingFragment && f.getView() != null) tab = f.getView();
        return shown(tab.findViewById(id));
    }

    /** The view, its scrolling parents (a list, a scroll view) scrolled until it stands on screen with a size. */
    public static <V extends View> V shown(V view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " is not on screen", view.getGlobalVisibleRect(new Rect()));
        return view;
    }

    /** The next screen the given one started, not yet opened, or null: a system request (the home screen's battery setting) is answered outside the app and passed over. */
    public static Intent started(Activity from) {
        Intent next;
        while ((next = shadowOf(from).peekNextStartedActivity()) != null && next.getComponent() == null) shadowOf(from).getNextStartedActivity();
        return next;
    }

    /** A finger drags the view from its middle to the left, in small steps, as a swipe menu opens. */
    public static void swipeLeft(Activity screen, View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int t = 1; t <= 30; t++) screen.dispatchTouchEvent(MotionEvent.obtain(down, down + t * 16, MotionEvent.ACTION_MOVE, x - t * 5, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 31 * 16, MotionEvent.ACTION_UP, x - 150, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** A finger pulls the pull-to-refresh layout up from near its foot to near its top, as a person asks for the next page. */
    public static void pullUp(View pull) {
        int[] at = new int[2];
        pull.getLocationInWindow(at);
        float x = at[0] + pull.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = pull.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, at[1] + pull.getHeight() * 0.9f, 0));
        for (int step = 1; step <= 10; step++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 16, MotionEvent.ACTION_MOVE, x, at[1] + pull.getHeight() * (0.9f - 0.08f * step), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, at[1] + pull.getHeight() * 0.1f, 0));
    }
}
