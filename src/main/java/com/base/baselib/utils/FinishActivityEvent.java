package com.base.baselib.utils;

/**
 * Posted on EventBus to close the screens that subscribe to it.
 */
public class FinishActivityEvent {
}
