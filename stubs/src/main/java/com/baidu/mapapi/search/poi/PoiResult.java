/*
 * Stand-in for the Baidu search SDK place search result (host SDK, not available here). The
 * stand-in search only makes empty ones: getAllPoi gives null, as for "not found".
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    private List<PoiInfo> allPoi;

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
