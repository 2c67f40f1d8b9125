/*
 * Single-method callback that hands back a result typed only as Object.
 */
package com.base.baselib.utils.callbacks;

public interface ResultCallback {
    void onResult(Object result);
}
