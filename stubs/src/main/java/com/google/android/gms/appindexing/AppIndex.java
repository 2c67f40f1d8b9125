/*
 * Stand-in for the Play services app indexing entry point (host SDK, not available here). With no
 * Play services here, nothing is indexed: start and end only report whether the client is connected.
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    public static final Api API = new Api("AppIndex.API");
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {
    }

    public static final class AppIndexApi {
        private AppIndexApi() {
        }

        public boolean start(GoogleApiClient client, Action action) {
            return client != null && client.isConnected() && action != null;
        }

        public boolean end(GoogleApiClient client, Action action) {
            return client != null && client.isConnected() && action != null;
        }
    }
}
