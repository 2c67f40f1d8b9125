/*
 * Receives the latitude and longitude of a single location fix.
 */
package com.yx.talk.util.location.callback;

import com.yx.talk.util.location.model.LocationInfo;

/**
 * 位置结果回调
 *
 */

public interface LocationCallback {
    void onLocationResult(LocationInfo locationInfo);
}
