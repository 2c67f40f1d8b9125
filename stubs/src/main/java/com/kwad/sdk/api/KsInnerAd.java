/*
 * Stand-in for the Kuaishou ad SDK inner ad (host SDK, not available here); only its listener type
 * is used.
 */
package com.kwad.sdk.api;

public interface KsInnerAd {
    interface KsInnerAdInteractionListener {
        void onAdClicked(KsInnerAd ad);

        void onAdShow(KsInnerAd ad);
    }
}
