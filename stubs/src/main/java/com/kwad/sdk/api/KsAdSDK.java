/*
 * Stand-in for the Kuaishou ad SDK entry point (host SDK, not available here). It hands out a
 * load manager that answers every ad request with "no ad", so the app's own fallback paths run.
 */
package com.kwad.sdk.api;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
