/*
 * Declares the block, unblock and spam-mark operations, each keyed by a number string.
 */
package com.yx.talk.calllog.contract;

public interface CallLogActions {
    boolean isBlocked(String number);
    void block(String number);
    void unblock(String number);
    void markSpam(String number);
    void unmarkSpam(String number);
}
