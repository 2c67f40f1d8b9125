/*
 * Receives ad events from an ADSpace. Every method has an empty body, so a subclass overrides only
 * the events it handles and the others are ignored. ADManager calls onError(0, "adSpace is null")
 * when it is built without a space.
 */
package com.yx.ad_base;

import android.view.View;

import java.util.List;

public abstract class CallBack {

    /**
     * 广告数据加载完成，可做加载完成的操作
     */
    public void onAdLoaded() {
    }

    /**
     * Java picks an onAdLoaded overload at compile time from the argument type, so a space passing
     * a List<Object> reaches this one and not onAdLoaded(Object).
     */
    public void onAdLoaded(List<Object> arrayList) {
    }

    public void onAdLoaded(Object o) {

    }

    public void onAdClicked() {
    }

    public void onAdClicked(View view, int type) {
    }

    public void onAdDismiss() {

    }

    public void onAdShow(View view, int type) {
    }

    public void onError(int code, String message) {
    }

    public void onAdSkip() {

    }

    public void onAdShow() {

    }

    /**
     * onRewardArrived, onRewardVerify() and onRewardVerify(boolean) are separate methods, so
     * overriding one does not receive calls made to another.
     */
    public void onRewardArrived(boolean isRewardValid) {

    }

    //奖励发放消息
    public void onRewardUpInfo(boolean rewardStatus, String rewardNum) {

    }

    public void onAdClose() {

    }

    public void onRewardVerify() {

    }

    public void onSkippedVideo() {

    }

    public void onVideoError() {

    }

    public void onRewardVerify(boolean rewardVerify) {

    }

    public void onRewardVideoCached() {

    }

    public void onVideoComplete() {

    }


    public void onAdVideoBarClick() {
    }

    public void onRenderSuccess(View view, float width, float height) {
    }

    public void onRenderSuccess() {
    }

    public void onRenderFail(View view, String msg, int code) {

    }

    public void onRenderFail() {

    }

    public void onClickDisLike() {

    }

    public void onFullScreenVideoAdLoad() {

    }

    public void removeAd(Object adData) {

    }
}
