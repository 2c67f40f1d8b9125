/*
 * Forwards a load request and its callback to the MediaLoader given to setLoader, which must be
 * called first.
 */
package com.yx.talk.widgets.select;

import android.content.Context;

public class MediaSelector {

    private MediaLoader loader;

    public void load(Context context, ResultCallback resultCallback) {
        loader.load(context, resultCallback);
    }

    public void setLoader(MediaLoader loader) {
        this.loader = loader;
    }
}
