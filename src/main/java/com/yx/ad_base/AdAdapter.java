package com.yx.ad_base;

import android.view.ViewGroup;

/**
 * One ad of one provider in the AdListener generation. It is an ADSpace, so ADManager hands it out
 * and drives it like the older spaces: loadAD shows, release destroys.
 */
public abstract class AdAdapter extends ADSpace {

    protected AdListener listener;

    /**
     * The adapters' log tag, the same as ADSpace's TAG.
     */
    protected String tag = TAG;

    /**
     * Requests the ad; what it loads is reported to the listener.
     */
    public abstract void show();

    public abstract void destroy();

    /**
     * Binds an ad object that this adapter handed out through onAdListLoaded into a container.
     * Adapters without list ads ignore it.
     */
    public void loadAd(ViewGroup container, Object adData, AdListener listener) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
        this.callBack = listener;
    }

    @Override
    public void loadAD() {
        show();
    }

    @Override
    public void release() {
        destroy();
    }

    /**
     * The space itself when it is an AdAdapter, else an adapter that drives the older space: its
     * CallBack is the listener, and loadAd binds through its setADListener.
     */
    public static AdAdapter of(final ADSpace space) {
        if (space == null || space instanceof AdAdapter) {
            return (AdAdapter) space;
        }
        return new AdAdapter() {
            @Override
            public void show() {
                space.callBack = listener;
                space.loadAD();
            }

            @Override
            public void destroy() {
                space.release();
            }

            @Override
            public void loadAd(ViewGroup container, Object adData, AdListener listener) {
                space.callBack = this.listener;
                space.setADListener(container, adData, listener);
            }
        };
    }
}
