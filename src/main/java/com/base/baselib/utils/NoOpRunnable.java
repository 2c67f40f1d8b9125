/*
 * Package-private Runnable whose run method does nothing.
 */
package com.base.baselib.utils;

class NoOpRunnable implements Runnable {
    @Override
    public void run() {
    }
}
