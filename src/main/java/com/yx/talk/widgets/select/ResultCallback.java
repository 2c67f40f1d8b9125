/*
 * Receives a loaded media result as an untyped Object through onResult.
 */
package com.yx.talk.widgets.select;

public class ResultCallback {

    public void onResult(Object images) {
        throw null;
    }
}
