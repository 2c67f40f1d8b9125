/*
 * Stand-in for a Baidu map point of interest tapped on the map (host SDK, not available here); the
 * plain map view never reports one.
 */
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
