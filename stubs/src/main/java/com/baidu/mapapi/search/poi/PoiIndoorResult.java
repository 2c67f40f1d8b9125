/*
 * Stand-in for the Baidu search SDK PoiIndoorResult (host SDK, not available here); the stand-in search never
 * makes one.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
