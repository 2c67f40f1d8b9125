package com.yx.ad_base;

import android.view.View;

import java.util.List;

/**
 * Listener of the AdAdapter generation. It extends the older CallBack, so the ad spaces written
 * against CallBack report here as well: their error, list, result, dislike and reward-info hooks
 * are handed on to the listener's own names below. Every hook is an empty default.
 */
public abstract class AdListener extends CallBack {

    /**
     * ADManager reports a missing space as onError(0, ...), which arrives here as code 0.
     */
    public void onAdError(int code, String msg) {
    }

    public void onAdPresent() {
    }

    public void onAdReady() {
    }

    public void onAdExposed() {
    }

    public void onAdDismissed() {
    }

    public void onAdClosed() {
    }

    public void onAdClick() {
    }

    public void onAdSkipped() {
    }

    public void onAdPaused() {
    }

    public void onAdResumed() {
    }

    public void onAdRefresh() {
    }

    public void onAdStarted() {
    }

    public void onAdFinished() {
    }

    public void onAdShowEnd() {
    }

    public void onDislike() {
    }

    public void onRewardAdShow() {
    }

    public void onAdResult(Object adResult) {
    }

    public void onAdListLoaded(List<Object> list) {
    }

    /**
     * The ad object that should leave the host's list, e.g. after a dislike.
     */
    public void onAdDataChanged(Object adData) {
    }

    /**
     * The server's answer to a click or show report: success and the amount or message.
     */
    public void onAdStatus(boolean isSuccess, String msg) {
    }

    public void onReportResult(boolean isSuccess, String msg) {
    }

    public void onRewardResult(boolean isSuccess, String msg) {
    }

    public void onAdViewShown(View adView, int type) {
    }

    public void onAdViewError(View adView, String msg, int code) {
    }

    public void onAdTouch(View adView, float x, float y) {
    }

    @Override
    public void onError(int code, String message) {
        onAdError(code, message);
    }

    @Override
    public void onAdLoaded(List<Object> arrayList) {
        onAdListLoaded(arrayList);
    }

    @Override
    public void onAdLoaded(Object o) {
        onAdResult(o);
    }

    @Override
    public void removeAd(Object adData) {
        onAdDataChanged(adData);
    }

    @Override
    public void onRewardUpInfo(boolean rewardStatus, String rewardNum) {
        onAdStatus(rewardStatus, rewardNum);
    }
}
