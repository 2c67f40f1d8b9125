/*
 * Generic one-argument callback; the permission helpers pass it PERMISSION_GRANTED or
 * PERMISSION_DENIED.
 */
package com.base.baselib.utils.permissions;

public interface ValueConsumer<T> {
    void accept(T t);
}
