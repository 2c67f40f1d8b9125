/*
 * Holds one ad as Gson parses it from JSON: its delivery fields, the lists of monitor URLs and
 * several nested setting objects. It also turns raw server strings into values the display code
 * can use. Skip and close timings arrive as strings inside Parameters and are parsed on every
 * call, with fixed fallbacks. Button and banner labels fall back to built-in defaults when the
 * server value is missing or empty. The click-area, auto and non-auto strings are parsed on
 * demand, and setClickEventType uses those parsed maps to rewrite the landing page URL and the
 * float card data in place. The DSP weight array is built once and then cached in a transient
 * field.
 */
package com.miui.zeus.mimo.sdk.model.ad;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import ads.lib.core.base.common.util.AppContextHolder;
import com.base.baselib.utils.AppLogger;
import ads.lib.core.base.common.util.url.UrlParamUtils;
import ads.lib.core.base.common.util.app.PackageChecker;

import com.google.gson.annotations.SerializedName;
import com.miui.zeus.mimo.sdk.event.ClickType;
import com.miui.zeus.mimo.sdk.json.GsonHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements Serializable so the whole ad can go through Java serialization. Every nested class
 * also implements it, because all non-transient objects in the graph must be serializable.
 */
public class BaseAdInfo implements Serializable {

    public static final String HORIZONTAL = "horizontal";
    public static final int TARGET_TYPE_APP_LANDINGPAGE = 1;
    /**
     * isAppDownloadAd compares the target type against this value. That result decides whether
     * getButtonName and getBannerText check for the installed package.
     */
    public static final int TARGET_TYPE_APP_DOWNLOAD = 2;
    @SerializedName("id")
    private long mId = 0;

    @SerializedName("assets")
    private List<Asset> assets;

    @SerializedName("materialType")
    private int mMaterialType;

    @SerializedName("ex")
    private String passback;

    @SerializedName("parameters")
    private Parameters mParameters;

    @SerializedName("actionUrl")
    private String mActionUrl;

    @SerializedName("appChannel")
    private String mAppChannel;

    @SerializedName("appClientId")
    private String mAppClientId;

    @SerializedName("appRef")
    private String mAppRef;

    @SerializedName("appSignature")
    private String mAppSignature;

    @SerializedName("adStyle")
    private int mAdStyle;

    @SerializedName("adControl")
    private AdControl mAdControl;

    @SerializedName("brand")
    private String mBrand;

    @SerializedName("buttonName")
    private String mButtonName;

    @SerializedName("clickArea")
    private String mClickArea;

    @SerializedName("deeplink")
    private String mDeeplink;
    @SerializedName("clickMonitorUrls")
    private List<String> clickMonitorUrls;

    @SerializedName("viewMonitorUrls")
    private List<String> viewMonitorUrls;

    @SerializedName("startDownloadMonitorUrls")
    private List<String> startDownloadMonitorUrls;

    @SerializedName("finishDownloadMonitorUrls")
    private List<String> finishDownloadMonitorUrls;

    @SerializedName("startInstallMonitorUrls")
    private List<String> startInstallMonitorUrls;

    @SerializedName("finishInstallMonitorUrls")
    private List<String> finishInstallMonitorUrls;

    @SerializedName("finishMonitorUrls")
    private List<String> finishMonitorUrls;

    @SerializedName("skipMonitorUrls")
    private List<String> skipMonitorUrls;

    @SerializedName("customMonitorUrls")
    private List<String> customMonitorUrls;

    @SerializedName("playMonitorUrls")
    private List<String> playMonitorUrls;

    @SerializedName("stopMonitorUrls")
    private List<String> stopMonitorUrls;

    @SerializedName("adMark")
    private String mAdMark;

    @SerializedName("iconUrl")
    private String mIconUrl;

    /**
     * Has no SerializedName annotation. In this class it is written only through setIconLocalPath,
     * as the image and video local paths are through their own setters.
     */
    private String mIconLocalPath;

    private String mImgLocalPath;

    private int mCirculationMaxTime;

    @SerializedName("nonce")
    private String mNonce;

    @SerializedName("landingPageUrl")
    private String mLandingPageUrl;

    @SerializedName("nonAutoDownloadArea")
    private String mNonAutoDownloadArea;

    @SerializedName("nonAutoStr")
    private String mNonAutoStr;

    @SerializedName("autoStr")
    private String mAutoStr;

    @SerializedName("packageName")
    private String mPackageName;

    @SerializedName("videoUrl")
    private String mVideoUrl;

    private String mVideoLocalPath;

    @SerializedName("upId")
    private String mUpId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("rewardType")
    private String mRewardType;

    @SerializedName("totalDownloadNum")
    private String mTotalDownloadNum;

    /**
     * Has no SerializedName annotation, like the circulation limit above. Within this class it
     * changes only through setRefreshInterval.
     */
    private long mRefreshInterval;

    @SerializedName("cpdPrice")
    private int mCpdPrice;

    @SerializedName("summary")
    private String mSummary;

    @SerializedName("targetType")
    private int mTargetType;

    @SerializedName("jumpTargetType")
    private String mJumpTargetType;

    @SerializedName("floatCardData")
    private String mFloatCardData;

    /**
     * Filled by setLaunchActivity or setDownloadStartActivityClassName, not by any annotated JSON
     * key.
     */
    private String mDownloadStartActivityClassName;

    private long mDownloadStartTime;

    @SerializedName("sdkAdDetail")
    private SdkAdDetail mSdkAdDetail;

    /**
     * Built lazily by getDspWeight. Because it is transient, Java serialization skips it, so a
     * deserialized copy starts with null and rebuilds the array on its next call.
     */
    private transient JSONArray dspWeightCache;

    /**
     * Returns 1 for a null ad or when the skip time is negative but not -1. Any other skip time
     * (-1, 0 or positive) defers to getSkipButtonMode. For example, a skip time of -5 gives 1,
     * while -1 returns the parsed mode, such as 2.
     */
    public static int getSkipMode(BaseAdInfo adInfo, int defaultSkipButtonTime) {
        if (adInfo == null) {
            return 1;
        }
        // The default is passed through so that an absent or unparsable server value still yields
        // a time to test.
        int skipButtonTime = adInfo.getSkipButtonTime(defaultSkipButtonTime);
        if (skipButtonTime < 0 && skipButtonTime != -1) {
            return 1;
        } else {
            return adInfo.getSkipButtonMode();
        }
    }

    /**
     * Deep-copies the ad by a Gson round trip through a JSON string. Any exception is only logged
     * and the method returns null, so callers must check the result before using it.
     */
    public BaseAdInfo cloneByJson() {
        BaseAdInfo adInfo = null;
        try {
            String eventStr = GsonHolder.getGson().toJson(this);
            adInfo = GsonHolder.getGson().fromJson(eventStr, BaseAdInfo.class);
        } catch (Exception e) {
            AppLogger.logMessage("BaseAdInfo", e.getMessage());
        }
        return adInfo;
    }

    public String getActionUrl() {
        return mActionUrl;
    }

    public AdControl getAdControl() {
        return mAdControl;
    }

    public String getAdMark() {
        return mAdMark;
    }

    public String getAdPassBack() {
        return passback;
    }

    public int getAdStyle() {
        return mAdStyle;
    }

    public String getAppChannel() {
        return mAppChannel;
    }

    public String getAppClientId() {
        return mAppClientId;
    }

    public String getAppRef() {
        return mAppRef;
    }

    public String getAppSignature() {
        return mAppSignature;
    }

    /**
     * Returns the URL of the first asset whose material type is 1 and skips the others. It returns
     * null when the list is null, empty or has no such asset.
     */
    public String getAssetImageUrl() {
        if (assets != null && assets.size() > 0) {
            for (Asset asset : assets) {
                if (asset.mMaterialType == 1) {
                    return asset.mUrl;
                }
            }
        }
        return null;
    }

    public List<Asset> getAssets() {
        return assets;
    }

    public String getAutoStr() {
        return mAutoStr;
    }

    /**
     * Parses the auto string as key=value pairs joined by '&' after stripping spaces. For example,
     * " k1 = v1 &k2=v2&bad" gives {k1=v1, k2=v2}. It returns null for a null or blank string, but
     * an empty map when no pair is valid.
     */
    public Map<String, String> getAutoStr2Map() {
        if (TextUtils.isEmpty(mAutoStr)) {
            return null;
        }
        String tmp = mAutoStr.replaceAll(" ", "");
        if (TextUtils.isEmpty(tmp)) {
            return null;
        }
        String[] kvs = tmp.split("&");
        if (kvs == null || kvs.length <= 0) {
            return null;
        }

        HashMap<String, String> map = new HashMap<>();
        for (String var : kvs) {
            if (TextUtils.isEmpty(var)) {
                continue;
            }
            // Only parts that split into exactly two pieces are kept. "a=" gives one piece and
            // "a=b=c" gives three, so both are dropped.
            String[] temp = var.split("=");
            if (temp == null || temp.length != 2) {
                continue;
            }
            try {
                // A repeated key overwrites the earlier one, so the last occurrence wins.
                map.put(temp[0], temp[1]);
            } catch (Exception e) {
            }
        }
        return map;
    }

    /**
     * A download ad shows the install text when its package is installed and the uninstall text
     * otherwise. Any other ad shows the detail text.
     */
    public String getBannerText() {
        if (isAppDownloadAd()) {
            if (PackageChecker.isPackageInstalled(AppContextHolder.getContext(), getPackageName())) {
                return getInstallText();
            }
        } else {
            return getDetailText();
        }
        return getUninstallText();
    }

    public String getBrand() {
        return mBrand;
    }

    /**
     * Unlike getBannerText, a non-download ad returns the raw server button name, which may be
     * null.
     */
    public String getButtonName() {
        if (isAppDownloadAd()) {
            if (PackageChecker.isPackageInstalled(AppContextHolder.getContext(), getPackageName())) {
                return getInstallText();
            }
            return getUninstallText();
        }
        return mButtonName;
    }

    public int getCirculationMaxTime() {
        return mCirculationMaxTime;
    }

    public String getClickArea() {
        return mClickArea;
    }

    public List<String> getClickMonitorUrls() {
        return clickMonitorUrls;
    }

    public int getCpdPrice() {
        return mCpdPrice;
    }

    public List<String> getCustomMonitorUrls() {
        return customMonitorUrls;
    }

    public String getDeeplink() {
        return mDeeplink;
    }

    /**
     * Falls back to the built-in label both when Parameters is null and when the server sent an
     * empty string. An empty value would otherwise replace the field's initializer default.
     */
    public String getDetailText() {
        String detail = null;
        if (mParameters != null) {
            detail = mParameters.detail;
        }
        if (TextUtils.isEmpty(detail)) {
            detail = "查看详情";
        }
        return detail;
    }

    public String getDownloadStartActivityClassName() {
        return mDownloadStartActivityClassName;
    }

    public long getDownloadStartTime() {
        return mDownloadStartTime;
    }

    /**
     * Converts the control's DSP weight list into a JSON array of dsp, weight and placementId
     * objects, keeping list order. Once built, the same array is returned even if setAdControl
     * later replaces the control.
     */
    public JSONArray getDspWeight() {
        if (dspWeightCache != null) {
            return dspWeightCache;
        }
        List<DspWeight> dspWeights;
        JSONArray jsonArrays;
        if (mAdControl != null) {
            dspWeights = mAdControl.mDspWeights;
            // Only a non-empty list is cached. A null or empty list returns null and is checked
            // again on every call.
            if (dspWeights != null && dspWeights.size() > 0) {
                jsonArrays = new JSONArray();
                for (int i = 0; i < mAdControl.mDspWeights.size(); i++) {
                    DspWeight dspWeight = mAdControl.mDspWeights.get(i);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("dsp", dspWeight.dsp);
                        object.put("weight", dspWeight.weight);
                        object.put("placementId", dspWeight.placementId);
                        // Uses an explicit index, so a skipped entry after a JSONException does
                        // not shift later entries to lower positions.
                        jsonArrays.put(i, object);
                    } catch (JSONException e) {
                        AppLogger.logException("BaseAdInfo", "getDspWeight:", e);
                    }
                }
                dspWeightCache = jsonArrays;
                return dspWeightCache;
            }
        }
        return null;
    }

    public List<String> getFinishDownloadMonitorUrls() {
        return finishDownloadMonitorUrls;
    }

    public List<String> getFinishInstallMonitorUrls() {
        return finishInstallMonitorUrls;
    }

    public List<String> getFinishMonitorUrls() {
        return finishMonitorUrls;
    }

    /**
     * Takes index 0 whatever its material type, unlike getAssetImageUrl, which filters by type.
     */
    public String getFirstAssetUrl() {
        if (assets != null && assets.size() > 0) {
            return assets.get(0).mUrl;
        } else {
            return null;
        }
    }

    public String getFloatCardData() {
        return mFloatCardData;
    }

    public String getH5Template() {
        if (mSdkAdDetail != null) {
            return mSdkAdDetail.h5Template;
        }
        return null;
    }

    public String getIconLocalPath() {
        return mIconLocalPath;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public long getId() {
        return mId;
    }

    /**
     * Never returns null. With no assets, or none of material type 1, the list is empty.
     */
    public List<String> getImageList() {
        List<String> imageUrls = new ArrayList<>();
        if (assets != null && assets.size() > 0) {
            for (Asset asset : assets) {
                if (asset.mMaterialType == 1) {
                    imageUrls.add(asset.mUrl);
                }
            }
        }
        return imageUrls;
    }

    public String getImgLocalPath() {
        return mImgLocalPath;
    }

    /**
     * Same fallback rule as getDetailText: a null Parameters object or an empty install value
     * gives the built-in label.
     */
    public String getInstallText() {
        String install = null;
        if (mParameters != null) {
            install = mParameters.install;
        }
        if (TextUtils.isEmpty(install)) {
            install = "立刻查看";
        }
        return install;
    }

    /**
     * Starts at 2. A parse failure also gives 2, and a negative parsed value leaves the 2 in
     * place. So "5" gives 5, "0" gives 0, "-3" gives 2 and "abc" gives 2.
     */
    public int getInterstitialAdCloseButtonDelay() {
        int delay = 2;
        if (mParameters != null) {
            if (mParameters.closeButtonTime != null) {
                int objCloseBtnTime;
                try {
                    objCloseBtnTime = Integer.parseInt(mParameters.closeButtonTime);
                } catch (Exception e) {
                    objCloseBtnTime = 2;
                }
                if (objCloseBtnTime >= 0) {
                    delay = objCloseBtnTime;
                }
            }
        }
        return delay;
    }

    public String getJumpTargetType() {
        return mJumpTargetType;
    }

    public String getLandingPageUrl() {
        return mLandingPageUrl;
    }

    public String getNonAutoDownloadArea() {
        return mNonAutoDownloadArea;
    }

    public String getNonAutoStr() {
        return mNonAutoStr;
    }

    /**
     * Same parsing rules as getAutoStr2Map, applied to the non-auto string: spaces stripped, '&'
     * separates pairs, only exact key=value pairs kept, and the last duplicate wins.
     */
    public Map<String, String> getNonAutoStr2Map() {
        if (TextUtils.isEmpty(mNonAutoStr)) {
            return null;
        }
        String tmp = mNonAutoStr.replaceAll(" ", "");
        if (TextUtils.isEmpty(tmp)) {
            return null;
        }
        String[] kvs = tmp.split("&");
        if (kvs == null || kvs.length <= 0) {
            return null;
        }

        HashMap<String, String> map = new HashMap<>();
        for (String var : kvs) {
            if (TextUtils.isEmpty(var)) {
                continue;
            }
            String[] temp = var.split("=");
            if (temp == null || temp.length != 2) {
                continue;
            }
            try {
                map.put(temp[0], temp[1]);
            } catch (Exception e) {
            }
        }
        return map;
    }

    public String getNonce() {
        return mNonce;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public Parameters getParameters() {
        return mParameters;
    }

    public List<String> getPlayMonitorUrls() {
        return playMonitorUrls;
    }

    /**
     * Collects the map's non-empty keys in the HashMap's iteration order. A null or empty map
     * returns null rather than an empty list.
     */
    public List<String> getQueryParameterNames(Map<String, String> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }

        List<String> parameterNames = new ArrayList<>();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            parameterNames.add(key);
        }
        return parameterNames;
    }

    public long getRefreshInterval() {
        return mRefreshInterval;
    }

    public String getRewardType() {
        return mRewardType;
    }

    /**
     * Defaults to 1 when Parameters or its mode is null, and also when the mode string does not
     * parse as an integer.
     */
    public int getSkipButtonMode() {
        int mode = 1;
        if (mParameters != null) {
            if (mParameters.skipButtonMode != null) {
                try {
                    mode = Integer.parseInt(mParameters.skipButtonMode);
                } catch (Exception e) {
                    mode = 1;
                }
            }
        }

        return mode;
    }

    /**
     * Keeps the caller's default when the value is absent or unparsable. Any parsed value,
     * negative ones included, replaces the default.
     */
    public int getSkipButtonTime(int defaultSkipButtonTime) {
        int objSkipBtnTime = defaultSkipButtonTime;
        if (mParameters != null) {
            if (mParameters.skipButtonTime != null) {
                try {
                    objSkipBtnTime = Integer.parseInt(mParameters.skipButtonTime);
                } catch (Exception e) {
                }
            }
        }
        return objSkipBtnTime;

    }

    public List<String> getSkipMonitorUrls() {
        return skipMonitorUrls;
    }

    public List<String> getStartDownloadMonitorUrls() {
        return startDownloadMonitorUrls;
    }

    public List<String> getStartInstallMonitorUrls() {
        return startInstallMonitorUrls;
    }

    public List<String> getStopMonitorUrls() {
        return stopMonitorUrls;
    }

    public String getSummary() {
        return mSummary;
    }

    public int getTargetType() {
        return mTargetType;
    }

    public String getTemplateType() {
        if (mParameters != null) {
            return mParameters.mTemplateType;
        }
        return null;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTotalDownloadNum() {
        return mTotalDownloadNum;
    }

    /**
     * A null Parameters object or an empty uninstall value gives the built-in download label.
     */
    public String getUninstallText() {
        String uninstall = null;
        if (mParameters != null) {
            uninstall = mParameters.uninstall;
        }
        if (TextUtils.isEmpty(uninstall)) {
            uninstall = "立即下载";
        }
        return uninstall;
    }

    public String getUpId() {
        return mUpId;
    }

    public String getValidationInfo() {
        if (mSdkAdDetail != null && mSdkAdDetail.validationInfo != null) {
            return mSdkAdDetail.validationInfo;
        }
        return null;
    }

    public String getVideoLocalPath() {
        return mVideoLocalPath;
    }

    public VideoTemplate getVideoTemplate() {
        if (mSdkAdDetail != null) {
            return mSdkAdDetail.videoTemplate;
        }
        return null;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public List<String> getViewMonitorUrls() {
        return viewMonitorUrls;
    }

    /**
     * Checks the asset list for material type 3. isVideoAd instead tests the ad's own material
     * type, so the two can disagree.
     */
    public boolean hasVideoResource() {
        if (assets != null && assets.size() > 0) {
            for (Asset asset : assets) {
                if (asset.mMaterialType == 3) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True only when the detail object exists and its flag is exactly 1.
     */
    public boolean isAA() {
        if (mSdkAdDetail != null) {
            return mSdkAdDetail.isAA == 1;
        }
        return false;
    }

    public boolean isAppDownloadAd() {
        return mTargetType == TARGET_TYPE_APP_DOWNLOAD;
    }

    /**
     * Strips spaces from the comma-separated click area and looks for an exact, case-sensitive
     * match. For example, "btn, icon" matches "icon" but not "Icon".
     */
    public boolean isClickArea(@NonNull String area) {
        if (TextUtils.isEmpty(mClickArea)) {
            return false;
        }
        String tmp = mClickArea.replaceAll(" ", "");
        if (TextUtils.isEmpty(tmp)) {
            return false;
        }
        String[] keys = tmp.split(",");
        // A string made only of commas splits into zero parts, because Java drops trailing empty
        // strings, so this path returns false.
        if (keys.length <= 0) {
            return false;
        }

        for (String k : keys) {
            if (TextUtils.equals(area, k)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same matching rules as isClickArea, applied to the non-auto download area list.
     */
    public boolean isNonAutoDownloadArea(@NonNull String area) {
        if (TextUtils.isEmpty(mNonAutoDownloadArea)) {
            return false;
        }
        String tmp = mNonAutoDownloadArea.replaceAll(" ", "");
        if (TextUtils.isEmpty(tmp)) {
            return false;
        }
        String[] keys = tmp.split(",");
        if (keys.length <= 0) {
            return false;
        }

        for (String k : keys) {
            if (TextUtils.equals(area, k)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Needs a non-empty pop style and returns false for any ad that isAA reports as true.
     */
    public boolean isPopupActivate() {
        return mParameters != null && !TextUtils.isEmpty(mParameters.popStyle) && !isAA();
    }

    /**
     * Checks run in order. Reaching maxShowBtnTime seconds always shows the button. A skip time of
     * -1 hides it and 0 shows it at once. A positive time longer than the duration hides it, and
     * otherwise shows it once the position reaches that many seconds. Any other negative time
     * defers to isInteractionAd.
     */
    public boolean isShowSkipButton(
            long currentPosition, long duration, int defaultBtnTime, int maxShowBtnTime, boolean isInteractionAd) {
        // maxShowBtnTime is multiplied as a long, so the overload's Integer.MAX_VALUE does not
        // wrap and that limit is never reached in practice.
        if (currentPosition >= maxShowBtnTime * 1000L) {
            return true;
        }
        int objectBtnTime = getSkipButtonTime(defaultBtnTime);
        if (objectBtnTime == -1) {
            return false;
        }
        if (objectBtnTime == 0) {
            return true;
        }
        // For example, a skip time of 3 with a 2000 ms duration returns false, because 3000 >
        // 2000.
        if (objectBtnTime > 0 && (objectBtnTime * 1000) > duration) {
            return false;
        }
        if (objectBtnTime > 0) {
            // With a skip time of 3 and a 15000 ms duration, position 2000 returns false and
            // position 3000 returns true.
            return currentPosition >= (objectBtnTime * 1000);
        }
        return isInteractionAd;
    }

    /**
     * Passes Integer.MAX_VALUE as the limit, which in effect turns off the forced show.
     */
    public boolean isShowSkipButton(long currentPosition, long duration, int defaultBtnTime, boolean isInteractionAd) {
        return isShowSkipButton(currentPosition, duration, defaultBtnTime, Integer.MAX_VALUE, isInteractionAd);
    }

    /**
     * Anything other than an exact "horizontal" orientation counts as vertical, including null
     * Parameters and a null orientation.
     */
    public boolean isVerticalAd() {
        return mParameters == null || !TextUtils.equals(mParameters.mOrientation, HORIZONTAL);
    }

    public boolean isVideoAd() {
        return mMaterialType == 3;
    }

    public boolean rewardAutoSkip() {
        if (mSdkAdDetail != null) {
            return mSdkAdDetail.rewardVideoH5AutoSkip;
        }
        return false;
    }

    public void setActionUrl(final String actionUrl) {
        mActionUrl = actionUrl;
    }

    public void setAdControl(final AdControl adControl) {
        mAdControl = adControl;
    }

    public void setAdMark(final String adMark) {
        mAdMark = adMark;
    }

    public void setAdStyle(final int adStyle) {
        mAdStyle = adStyle;
    }

    public void setAppChannel(final String appChannel) {
        mAppChannel = appChannel;
    }

    public void setAppClientId(final String appClientId) {
        mAppClientId = appClientId;
    }

    public void setAppRef(final String appRef) {
        mAppRef = appRef;
    }

    public void setAppSignature(final String appSignature) {
        mAppSignature = appSignature;
    }

    public void setAssets(List<Asset> assets) {
        this.assets = assets;
    }

    public void setBrand(final String brand) {
        mBrand = brand;
    }

    public void setButtonName(final String buttonName) {
        mButtonName = buttonName;
    }

    public void setCirculationMaxTime(int circulationMaxTime) {
        mCirculationMaxTime = circulationMaxTime;
    }

    /**
     * Chooses the auto or non-auto map by click type. It then rewrites the landing page URL and
     * the float card data only where UrlParamUtils reports that they contain those keys. Other
     * click types leave both unchanged.
     */
    public void setClickEventType(ClickType clickEventtype) {
        if (clickEventtype == null) {
            return;
        }
        if (ClickType.CLICK_AUTO_DOWNLOAD == clickEventtype) {
            Map<String, String> map = getAutoStr2Map();
            // With no valid map there is nothing to substitute, so the method returns before
            // touching either string.
            if (map == null) {
                return;
            }
            List<String> keys = getQueryParameterNames(map);
            String var = getLandingPageUrl();
            // The landing page URL and the float card data are checked separately, so either one
            // can be rewritten without the other.
            if (UrlParamUtils.containsQueryParameters(var, keys)) {
                var = UrlParamUtils.replaceQueryParameters(var, map);
                setLandingPageUrl(var);
            }
            var = getFloatCardData();
            if (UrlParamUtils.containsQueryParameters(var, keys)) {
                var = UrlParamUtils.replaceQueryParameters(var, map);
                setFloatCardData(var);
            }
        }
        // Only one branch can match a given click type, so the early return in the auto branch
        // never skips this one.
        if (ClickType.CLICK_NO_AUTO_DOWNLOAD == clickEventtype) {
            Map<String, String> map = getNonAutoStr2Map();
            if (map == null) {
                return;
            }
            List<String> keys = getQueryParameterNames(map);
            String var = getLandingPageUrl();
            if (UrlParamUtils.containsQueryParameters(var, keys)) {
                var = UrlParamUtils.replaceQueryParameters(var, map);
                setLandingPageUrl(var);
            }
            var = getFloatCardData();
            if (UrlParamUtils.containsQueryParameters(var, keys)) {
                var = UrlParamUtils.replaceQueryParameters(var, map);
                setFloatCardData(var);
            }
        }
    }

    public void setClickMonitorUrls(List<String> clickMonitorUrls) {
        this.clickMonitorUrls = clickMonitorUrls;
    }

    public void setCpdPrice(int price) {
        mCpdPrice = price;
    }

    public void setCustomMonitorUrls(List<String> customMonitorUrls) {
        this.customMonitorUrls = customMonitorUrls;
    }

    public void setDeeplink(final String deeplink) {
        mDeeplink = deeplink;
    }

    public void setDownloadStartActivityClassName(String downloadStartActivityClassName) {
        this.mDownloadStartActivityClassName = downloadStartActivityClassName;
    }

    public void setDownloadStartTime(long downloadStartTime) {
        this.mDownloadStartTime = downloadStartTime;
    }

    public void setFinishDownloadMonitorUrls(List<String> finishDownloadMonitorUrls) {
        this.finishDownloadMonitorUrls = finishDownloadMonitorUrls;
    }

    public void setFinishInstallMonitorUrls(List<String> finishInstallMonitorUrls) {
        this.finishInstallMonitorUrls = finishInstallMonitorUrls;
    }

    public void setFloatCardData(String floatCardData) {
        this.mFloatCardData = floatCardData;
    }

    public void setIconLocalPath(final String iconLocalPath) {
        mIconLocalPath = iconLocalPath;
    }

    public void setIconUrl(final String iconUrl) {
        mIconUrl = iconUrl;
    }

    public void setId(long id) {
        this.mId = id;
    }

    public void setImgLocalPath(final String imgLocalPath) {
        mImgLocalPath = imgLocalPath;
    }

    public void setJumpTargetType(String jumpTargetType) {
        this.mJumpTargetType = jumpTargetType;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        mLandingPageUrl = landingPageUrl;
    }

    /**
     * Stores only the activity's class name, or null for a null activity.
     */
    public void setLaunchActivity(Activity activity) {
        setDownloadStartActivityClassName(activity == null ? null : activity.getClass().getName());
    }

    public void setNonce(final String nonce) {
        mNonce = nonce;
    }

    public void setPackageName(final String packageName) {
        mPackageName = packageName;
    }

    public void setParameters(final Parameters parameters) {
        mParameters = parameters;
    }

    public void setRefreshInterval(long refreshInterval) {
        mRefreshInterval = refreshInterval;
    }

    public void setRewardType(final String rewardType) {
        mRewardType = rewardType;
    }

    public void setSkipMonitorUrls(List<String> skipMonitorUrls) {
        this.skipMonitorUrls = skipMonitorUrls;
    }

    public void setStartDownloadMonitorUrls(List<String> startDownloadMonitorUrls) {
        this.startDownloadMonitorUrls = startDownloadMonitorUrls;
    }

    public void setStartInstallMonitorUrls(List<String> startInstallMonitorUrls) {
        this.startInstallMonitorUrls = startInstallMonitorUrls;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public void setTargetType(int mTargetType) {
        this.mTargetType = mTargetType;
    }

    public void setTitle(final String title) {
        mTitle = title;
    }

    public void setTotalDownloadNum(String num) {
        mTotalDownloadNum = num;
    }

    public void setUpId(final String upId) {
        mUpId = upId;
    }

    public void setVideoLocalPath(final String videoLocalPath) {
        mVideoLocalPath = videoLocalPath;
    }

    public void setVideoUrl(final String videoUrl) {
        mVideoUrl = videoUrl;
    }

    public void setViewMonitorUrls(List<String> viewMonitorUrls) {
        this.viewMonitorUrls = viewMonitorUrls;
    }

    /**
     * Holds the ad's time window and the DSP weight list that getDspWeight converts to JSON.
     */
    @SuppressWarnings("WeakerAccess")
    public static class AdControl implements Serializable {

        @SerializedName("startTimeInMills")
        public long mStartTimeInMills;

        @SerializedName("endTimeInMills")
        public long mEndTimeInMills;

        @SerializedName("duration")
        public long mDuration;

        @SuppressWarnings("unused")
        @SerializedName("dspWeight")
        public List<DspWeight> mDspWeights;
    }

    /**
     * Material type 1 assets feed getImageList and getAssetImageUrl, and type 3 assets make
     * hasVideoResource true.
     */
    @SuppressWarnings("WeakerAccess")
    public static class Asset implements Serializable {

        @SuppressWarnings("unused")
        @SerializedName("materialType")
        public int mMaterialType;

        @SerializedName("url")
        public String mUrl;

        @SuppressWarnings("unused")
        @SerializedName(value = "digest")
        public String mDigest;
    }

    /**
     * Each entry becomes one object with dsp, weight and placementId keys in getDspWeight.
     */
    @SuppressWarnings("WeakerAccess")
    public static class DspWeight implements Serializable {
        @SerializedName("dsp")
        public String dsp;
        @SerializedName("weight")
        public int weight;
        @SerializedName("placementId")
        public String placementId;
    }

    /**
     * The three label fields have initializers that apply when the server omits them. Skip, mode
     * and close settings arrive as strings and are parsed by the outer getters with fallbacks.
     */
    @SuppressWarnings("WeakerAccess")
    public static class Parameters implements Serializable {

        @SerializedName("uninstall")
        public String uninstall = "立即下载";

        @SerializedName("install")
        public String install = "立刻查看";

        @SerializedName("detail")
        public String detail = "查看详情";

        @SerializedName("installCacheTime")
        public String installCacheTime;

        /**
         * getSkipButtonTime parses this string and keeps the caller's default if parsing fails.
         */
        @SuppressWarnings("unused")
        @SerializedName("skipButtonTime")
        public String skipButtonTime;

        @SuppressWarnings("unused")
        @SerializedName("skipButtonMode")
        public String skipButtonMode;

        @SuppressWarnings("unused")
        @SerializedName("closeButtonTime")
        public String closeButtonTime;

        @SuppressWarnings("unused")
        @SerializedName("dspname")
        public String mDspname;

        @SerializedName("orientation")
        public String mOrientation;

        @SerializedName("isGDT")
        public String mIsGDT;

        @SuppressWarnings("unused")
        @SerializedName("popStyle")
        public String popStyle;

        @SuppressWarnings("unused")
        @SerializedName("popScene")
        public String popScene;

        @SuppressWarnings("unused")
        @SerializedName("popExposedTime")
        public String popExposedTime;

        @SuppressWarnings("unused")
        @SerializedName("popExposedIntervalTime")
        public String popExposedIntervalTime;

        @SerializedName("templateType")
        public String mTemplateType;
    }

    /**
     * isPopupActivate and isAA read isAA, rewardAutoSkip reads the auto-skip flag, and the
     * remaining fields are exposed through their own getters.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public static class SdkAdDetail implements Serializable {

        @SerializedName("h5Template")
        public String h5Template;

        @SerializedName("videoTemplate")
        public VideoTemplate videoTemplate;

        // Only the value 1 counts as true in isAA. Any other number is false.
        @SerializedName("isAA")
        public int isAA;

        @SerializedName("validationInfo")
        public String validationInfo;

        @SerializedName("rewardVideoH5AutoSkip")
        public boolean rewardVideoH5AutoSkip;

    }

    /**
     * Uses boxed Double and Integer fields, so a key missing from the JSON stays null and can be
     * told apart from an explicit 0.
     */
    @SuppressWarnings("WeakerAccess")
    public static class VideoTemplate implements Serializable {

        @SerializedName("titleFontsize")
        public Double titleFontSize;

        @SerializedName("titleFontcolor")
        public String titleFontColor;

        @SerializedName("btnMarginLeft")
        public Double btnMarginLeft;

        @SerializedName("btnMarginRight")
        public Double btnMarginRight;

        @SerializedName("imgMarginLeft")
        public Double imgMarginLeft;

        @SerializedName("imgMarginRight")
        public Double imgMarginRight;

        @SerializedName("bgColor")
        public String bgColor;

        @SerializedName("hasButton")
        public Integer hasButton;

        @SerializedName("hasCloseButton")
        public Integer hasCloseButton;

        @SerializedName("btnTextcolor")
        public String btnTextColor;

        @SerializedName("btnColor")
        public String btnColor;

        @SerializedName("btnMarginBottom")
        public Double btnMarginBottom;

        @SerializedName("btnMarginTop")
        public Double btnMarginTop;

        @SerializedName("imgMarginBottom")
        public Double imgMarginBottom;

        @SerializedName("imgMarginTop")
        public Double imgMarginTop;

        @SerializedName("titleMarginTop")
        public Double titleMarginTop;

        @SerializedName("titleMarginBottom")
        public Double titleMarginBottom;

        @SerializedName("titleMarginLeft")
        public Double titleMarginLeft;

        @SerializedName("titleMarginRight")
        public Double titleMarginRight;

    }


}
