package com.base.baselib.utils;

/**
 * Work posted on EventBus to be run by a subscriber on the main thread.
 */
public abstract class MainThreadTask {
    public abstract void execute();
}
