/*
 * Lists the results of a number check: getStatus gives IGNORE to contact numbers and ONLINE or
 * OFFLINE to others, by network connectivity.
 */
package com.yx.talk.calllog.model;

public enum NumberStatus {
    ONLINE,
    OFFLINE,
    IGNORE
}
