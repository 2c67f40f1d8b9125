/*
 * Obtains one position from the system's network location provider and then stops listening. A
 * requesting flag allows only one request at a time. startUpdates registers a listener and sets
 * the flag. The first fix goes to the callback, and then stopUpdates removes the listener and
 * clears the flag.
 */
package com.yx.talk.util.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.annotation.NonNull;

import com.yx.talk.util.location.callback.LocationCallback;
import com.yx.talk.util.location.model.LocationInfo;

/**
 * 网络定位
 *
 */

public class NetworkLocationProvider implements LocationProvider {

    private LocationListener listener;

    /**
     * True from listener registration until removal after the first fix; calls to startUpdates
     * during that time are dropped without calling their callback.
     */
    private boolean requesting = false;

    @Override
    public void init(Context context) {

    }

    @Override
    public void setDebug(Context context, boolean debug) {

    }

    @Override
    public void startUpdates(final Context context, final LocationCallback callback) {
        if (!requesting) {
            final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            listener = new LocationListener() {
                @Override
                public void onLocationChanged(@NonNull Location location) {
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setLatitude(location.getLatitude());
                    locationInfo.setLongitude(location.getLongitude());

                    callback.onLocationResult(locationInfo);

                    // Removing the listener after the first fix makes each request one-shot and
                    // clears the flag, so the next startUpdates can register again.
                    stopUpdates(manager, listener);
                }
            };
            requestNetworkUpdates(manager, listener);
            requesting = !requesting;
        }
    }

    @SuppressLint("MissingPermission")
    public void requestNetworkUpdates(LocationManager manager, LocationListener listener) {
        // A minimum time and distance of zero ask for updates as soon as they are available;
        // without location permission the system throws SecurityException here.
        manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, listener);
    }

    public void stopUpdates(LocationManager manager, LocationListener listener) {
        if (requesting) {
            manager.removeUpdates(listener);
            requesting = !requesting;
        }
    }
}
