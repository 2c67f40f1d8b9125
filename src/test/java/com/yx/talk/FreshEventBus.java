package com.yx.talk;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * Gives a test its own EventBus.getDefault(). The default bus is a static of the sandbox: when a test ends with
 * one of its main-thread deliveries still queued, Robolectric clears the looper and the bus's main poster stays
 * marked busy, so no later test of the sandbox would get a post from a background thread. Every subscriber
 * (activities, fragments, services) registers when it is created, within the test.
 */
public final class FreshEventBus {
    private FreshEventBus() {
    }

    public static void install() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
