/*
 * Argument-free notification, fired when UDP receiving ends because of a read error.
 */
package com.base.baselib.utils.udp;

public interface ReceiverFailedListener {
    public void onFailed();
}
