/*
 * Stand-in for a Google Play services API handle (host SDK, not available here): a named token.
 */
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
