/*
 * Rates a phone number for lookup and reports whether it is whitelisted.
 */
package com.yx.talk.calllog.number;

import com.yx.talk.calllog.model.NumberStatus;

public interface NumberStatusProvider {
    NumberStatus getStatus(String number);
    boolean isWhitelisted(String number);
}
