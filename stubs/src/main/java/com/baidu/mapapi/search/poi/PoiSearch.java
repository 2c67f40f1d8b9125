/*
 * Stand-in for the Baidu place search (host SDK, not available here). There is no search service
 * here: every search is answered on the main thread with an empty "not found" result.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return answerEmpty(option != null);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answerEmpty(option != null);
    }

    private boolean answerEmpty(boolean valid) {
        final OnGetPoiSearchResultListener l = listener;
        if (l == null || !valid) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onGetPoiResult(new PoiResult());
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
