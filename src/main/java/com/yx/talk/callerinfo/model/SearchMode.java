package com.yx.talk.callerinfo.model;

/**
 * How a caller's number is looked up (CallerDataSource.getSearchMode): on the server, only in the
 * local records, or not at all.
 */
public enum SearchMode {
    ONLINE,
    OFFLINE,
    IGNORE
}
