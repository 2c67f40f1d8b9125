/*
 * Stand-in for a Baidu map camera change (host SDK, not available here): the target and/or zoom
 * it sets; what it leaves unset stays as it was.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        LatLng t = target != null ? target : current.target;
        float z = !Float.isNaN(zoom) ? zoom : current.zoom;
        return new MapStatus(t, z);
    }
}
