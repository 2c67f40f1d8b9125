package com.yx.talk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.base.baselib.utils.RxBus;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Keeps a test's EventBus and RxBus deliveries within that test. The default bus is a static of the sandbox: when a
 * test ends with one of its main-thread deliveries still queued, Robolectric clears the looper and the bus's main
 * poster stays marked busy, so no later test of the sandbox would get a post from a background thread. Every
 * subscriber (activities, fragments, services) registers when it is created, within the test.
 */
public final class FreshEventBus {
    private FreshEventBus() {
    }

    /**
     * Gives the test its own EventBus.getDefault() and RxBus.getInstance(): the screens of earlier tests are never
     * destroyed, and on a shared RxBus each of their video pages would answer this test's posts with requests of its own.
     */
    public static void install() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field rxBus = RxBus.class.getDeclaredField("instance");
        rxBus.setAccessible(true);
        rxBus.set(null, null);
    }

    /**
     * Lets posts still on their way land in the test that caused them, not in the next one: late answers (the
     * session list's worker sleeps 100 ms a message) and requests cut off by the server's stop, whose error event
     * (ErrorObserver's SwitchNetworkEvent) would move the next test's login screen to another host.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
