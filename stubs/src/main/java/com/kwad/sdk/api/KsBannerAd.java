/*
 * Stand-in for the Kuaishou ad SDK banner ad (host SDK, not available here). The stand-in load
 * manager never hands one out; the type exists for the app's listeners.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsBannerAd {
    View getView(Context context, BannerAdInteractionListener listener, KsAdVideoPlayConfig config);

    interface BannerAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClose();

        void onAdShowError(int code, String msg);
    }
}
