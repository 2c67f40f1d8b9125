/*
 * Stand-in for the Kuaishou ad SDK full-screen video ad (host SDK, not available here). The
 * stand-in load manager never hands one out; the type exists for the app's listeners.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
