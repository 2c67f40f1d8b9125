package com.yx.talk.util.location;

import android.content.Context;

import com.yx.talk.util.location.callback.LocationCallback;

/**
 * Interface for different ways to get location.
 *
 */

interface LocationProvider {

    void init(Context context);

    void setDebug(Context context, boolean debug);

    /**
     * Delivers a position to callback. Implementations may ignore calls while a request is
     * pending.
     */
    void startUpdates(Context context, LocationCallback callback);
}
