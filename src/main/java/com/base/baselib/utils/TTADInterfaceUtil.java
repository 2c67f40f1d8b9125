/*
 * Gates third-party ad loading on locally stored ADShowRecord rows and reports ad events to the
 * server. The save methods take server maps whose keys are either a bare id or "name:id". They
 * update or create one row per firm id or ad id and delete duplicates. isCanInitSDK and canShow
 * later read those rows and treat a status of "2" as blocked. The statistics methods each send a
 * YunxinService request, and overloads given a LifecycleOwner bind the subscription to it through
 * AutoDispose (adReward only when the owner is non-null). Responses that carry an amount are
 * parsed, rounded to two decimals and passed to CallBack.
 */
package com.base.baselib.utils;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.sugar.ADShowRecord;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.YunxinService;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * description:媒体端调用统计接口之前的判断工具
 **/
public class TTADInterfaceUtil {
    /**
     * Log tag shared by every Log.e call in the request callbacks below.
     */
    private static final String TAG = "TTADInterfaceUtil";

    /**
     * 是否能够加载广告：
     * 其他国家的直接能够加载广告
     *
     * @param context
     * @param country
     * @return
     */
    public static boolean isCanShowAllAD(Context context, String country) {
        // Only the exact string "中国" is stored under "local_country". Any other non-null country
        // stores an empty string, and null leaves the stored value as it was. Every path returns
        // true.
        if (TextUtils.equals(country, "中国")) {
            SpUtils.put(context, "local_country", country);
            return true;
        } else {
            if (country != null) {
                SpUtils.put(context, "local_country", "");
            }
        }
        return true;
    }

    /**
     * 通过广告商的id判断是否允许加载
     *
     * @param firmId
     * @return
     */
    public static boolean isCanInitSDK(String firmId) {
        // Looks up rows by firm id. The save methods keep at most one row per firm id, so the
        // first row is the one that counts.
        List<ADShowRecord> adShowRecords = ADShowRecord.find(ADShowRecord.class, "FIRM_ID = ? ", firmId);
        if (adShowRecords != null && adShowRecords.size() > 0) {
            // A firm is blocked only when its stored status is exactly "2". A missing or null
            // status, or a firm with no row at all, allows initialisation.
            return !TextUtils.equals("2", adShowRecords.get(0).getFirmStatus());
        } else {
            return true;
        }
    }


    /**
     * 保存广告商优先级
     *
     * @param context
     * @param firmMap {firmName:firmId,2}:广告商名称:广告商id，优先级
     */
    public static void saveFirmPriority(Context context, Map<String, Integer> firmMap) throws Exception {
        // Collects the ids of "name:id" keys as a comma-separated list, in ascending priority
        // order.
        StringBuffer firmIds = new StringBuffer();
        if (firmMap != null) {
            //这里将map.entrySet()转换成list
            List<Map.Entry<String, Integer>> list = new ArrayList<Map.Entry<String, Integer>>(firmMap.entrySet());
            //然后通过比较器来实现排序
            Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
                //升序排序
                public int compare(Map.Entry<String, Integer> o1,
                                   Map.Entry<String, Integer> o2) {
                    // Sorts ascending by priority value. A null value throws NullPointerException
                    // here, so every entry needs a priority. Example: {"A:11"=2, "B:22"=1, "33"=0}
                    // sorts to 33, B:22, A:11.
                    return o1.getValue().compareTo(o2.getValue());
                }
            });
            for (Map.Entry<String, Integer> mapping : list) {
                System.out.println(mapping.getKey() + ":" + mapping.getValue());
                String firmName = mapping.getKey();
                int firmStatus = mapping.getValue();

                // A key such as "B:22" is split into name "B" and id "22". The key needs text
                // after the colon, or firms[1] throws. Extra parts, as in "a:b:c", are ignored.
                if (firmName.contains(":")) {
                    String[] firms = firmName.split(":");
                    saveFirmPriority(firms[0], firms[1], firmStatus);
                    if (firmIds.length() > 0) {
                        firmIds.append(",");
                    }
                    // In the example above firmIds ends as "22,11". The bare key "33" is saved
                    // below but never added to the list.
                    firmIds.append(firms[1]);
                } else {
                    // Keys without a colon are treated as the firm id, and the stored name is
                    // cleared to "".
                    saveFirmPriority("", firmName, firmStatus);
                }
            }
        }
        // Written even when firmMap is null or empty, so the stored list is then replaced by an
        // empty string.
        SpUtils2.putString(context, "adInit", "firmIds", firmIds.toString());
    }

    /**
     * Upserts the priority for one firm id. The stored status is left untouched, so priority and
     * status can arrive in separate calls and build up the same row.
     */
    private static void saveFirmPriority(String firmName, String firmId, int firmStatus) throws Exception {
        List<ADShowRecord> dataBases = ADShowRecord.find(ADShowRecord.class, "FIRM_ID = ? ", firmId);
        if (dataBases != null && dataBases.size() > 0) {
            //只保留第一条记录，其余重复的删除
            for (int i = 0; i < dataBases.size(); i++) {
                if (i == 0) {
                    ADShowRecord firmExamine = dataBases.get(i);
                    firmExamine.setFirmName(firmName);
                    firmExamine.setFirmPriority(firmStatus);
                    firmExamine.save();
                } else {
                    ADShowRecord.delete(dataBases.get(i));
                }
            }
        } else {
            // A new row gets name, id and priority only. Its status stays unset until
            // saveFirmStatus runs, and isCanInitSDK treats an unset status as allowed.
            ADShowRecord firmExamine = new ADShowRecord();
            firmExamine.setFirmPriority(firmStatus);
            firmExamine.setFirmId(firmId);
            firmExamine.setFirmName(firmName);
            firmExamine.save();
        }
    }

    /**
     * 保存广告商状态
     */
    public static void saveFirmStatus(Map<String, String> map) throws Exception {
        if (map != null) {
            for (Map.Entry<String, String> mapping : map.entrySet()) {
                String firmName = mapping.getKey();
                String firmStatus = mapping.getValue();

                // Same key format as saveFirmPriority, but no id list is collected and entries are
                // processed in map order.
                if (firmName.contains(":")) {
                    String[] firms = firmName.split(":");
                    saveFirmStatus(firms[0], firms[1], firmStatus);
                } else {
                    saveFirmStatus("", firmName, firmStatus);
                }
            }
        }
    }

    /**
     * 保存的样式：广告商名称:firmId,1
     *
     * @param firmName   广告商名称
     * @param firmId     广告商id
     * @param firmStatus 广告商状态
     */
    private static void saveFirmStatus(String firmName, String firmId, String firmStatus) throws Exception {
        // Mirror of the priority upsert that sets the status instead. It keeps the first row for
        // the firm id, deletes any others, and leaves the priority as it was.
        List<ADShowRecord> dataBases = ADShowRecord.find(ADShowRecord.class, "FIRM_ID = ? ", firmId);
        if (dataBases != null && dataBases.size() > 0) {
            //只保留第一条记录，其余重复的删除
            for (int i = 0; i < dataBases.size(); i++) {
                if (i == 0) {
                    ADShowRecord firmExamine = dataBases.get(i);
                    firmExamine.setFirmName(firmName);
                    firmExamine.setFirmStatus(firmStatus);
                    firmExamine.save();
                } else {
                    ADShowRecord.delete(dataBases.get(i));
                }
            }
        } else {
            ADShowRecord firmExamine = new ADShowRecord();
            firmExamine.setFirmStatus(firmStatus);
            firmExamine.setFirmId(firmId);
            firmExamine.setFirmName(firmName);
            firmExamine.save();
        }
    }

    /**
     * 广告端广告位自己的广告状态
     * 是否允许投放广告
     *
     * @param map
     */
    public static void saveAdvertisingSpaceStatus(Map<String, String> map) throws Exception {
        // Per-slot statuses keyed by ad id. The rows are matched on AD_ID, not on firm id, so they
        // are separate from the firm rows above.
        if (map != null) {
            for (Map.Entry<String, String> mapping : map.entrySet()) {
                String adId = mapping.getKey();
                String adStatus = mapping.getValue();//是否允许显示:2是不允许

                // For "x:123" only the part after the colon, "123", is used as the ad id. The
                // prefix is dropped and not stored.
                if (adId.contains(":")) {
                    setAdvertisingSpaceStatus(adId.split(":")[1], adStatus);
                } else {
                    setAdvertisingSpaceStatus(adId, adStatus);
                }
            }
        }
    }

    private static void setAdvertisingSpaceStatus(String adId, String adStatus) throws Exception {
        // Same keep-first, delete-duplicates upsert as the firm methods, applied to the AD_ID
        // column.
        List<ADShowRecord> dataBases = ADShowRecord.find(ADShowRecord.class, "AD_ID = ?", adId);
        if (dataBases != null && dataBases.size() > 0) {
            //只保留第一条记录，其余重复的删除
            for (int i = 0; i < dataBases.size(); i++) {
                if (i == 0) {
                    ADShowRecord examineRecord = dataBases.get(i);
                    examineRecord.setStatus(adStatus);
                    examineRecord.save();
                } else {
                    ADShowRecord.delete(dataBases.get(i));
                }
            }
        } else {
            ADShowRecord examineRecord = new ADShowRecord();
            examineRecord.setAdId(adId);
            examineRecord.setStatus(adStatus);
            examineRecord.save();
        }
    }

    /**
     * 广告是否能够加载
     *
     * @param adId
     * @param isSplash
     * @return
     */
    public static boolean canShow(String adId, boolean isSplash) {
        // The isSplash argument does not affect the result; the decision rests only on the row
        // stored for adId.
        List<ADShowRecord> adShowRecords = ADShowRecord.find(ADShowRecord.class, "AD_ID = ?", adId);
        if (adShowRecords != null && adShowRecords.size() > 0) {//如果数据库中有，则判断数据库中的状态是否是被允许的
            //判断是否能够加载这个广告
            return !TextUtils.equals("2", adShowRecords.get(0).getStatus());
        } else {//如果没有，则记录这个广告，并允许加载
            // The first query for an unknown ad inserts a row with the current time and no status.
            // Later calls then find that row, and a null status still counts as allowed until a
            // status of "2" is saved for the ad.
            ADShowRecord showRecord = new ADShowRecord();
            showRecord.setAdId(adId);
            showRecord.setShowTime(System.currentTimeMillis());
            showRecord.save();
            return true;
        }
    }

    //点击统计
    public static void click(LifecycleOwner owner, String adId, String firmId, String firmAdId, String type,
                             String logId, String cdn, String size, String button, final CallBack callBack) {
        // The subscription is tied to the owner and disposed at ON_DESTROY, so neither callback
        // method runs after the owner is destroyed.
        YunxinService.getInstance()
                .adClick(adId, firmId, firmAdId, type, logId, cdn, size, button)
                .compose(RxScheduler.Obs_io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new AbsAPICallback<InfoStringModel>() {

                    // On an API error the callback gets false and the display message.
                    @Override
                    protected void onResultError(ApiException e) {
                        Log.e(TAG, ": " + e.getDisplayMessage());
                        if (callBack != null) {
                            callBack.call(false, e.getDisplayMessage());
                        }

                    }

                    @Override
                    protected void onSuccess(InfoStringModel info) {
                        // The server info string is treated as an amount and reported rounded to
                        // two places.
                        Log.e(TAG, ": " + info.getInfo());
                        if (callBack != null) {
                            try {
                                // Example: "0.125" rounds half-up to 0.13 and is passed as "0.13";
                                // "5" becomes 5.00, whose double prints as "5.0". A null or
                                // non-numeric info throws, which is caught and reported as false
                                // with "".
                                BigDecimal data = new BigDecimal(info.getInfo());
                                double v = data.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                callBack.call(true, "" + v);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callBack.call(false, "");
                            }
                        }
                    }
                });
    }

    //点击统计
    public static void click(String adId, String firmId, String firmAdId, String type,
                             String logId, String cdn, String size, String button, final CallBack callBack) {
        // Same request and result handling as the overload above, but nothing ties the
        // subscription to a lifecycle, so the callback can still fire after the caller is gone.
        YunxinService.getInstance()
                .adClick(adId, firmId, firmAdId, type, logId, cdn, size, button)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new AbsAPICallback<InfoStringModel>() {

                    @Override
                    protected void onResultError(ApiException e) {
                        Log.e(TAG, ": " + e.getDisplayMessage());
                        if (callBack != null) {
                            callBack.call(false, e.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(InfoStringModel info) {
                        Log.e(TAG, ": " + info.getInfo());
                        if (callBack != null) {
                            try {
                                BigDecimal data = new BigDecimal(info.getInfo());
                                double v = data.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                callBack.call(true, "" + v);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callBack.call(false, "");
                            }
                        }
                    }
                });
    }

    //展示统计
    public static void adShow(LifecycleOwner owner, String adId, String firmId, String firmAdId, String type,
                              String logId, String cdn, String size, String button) {
        // Fire-and-forget report: both outcomes are only logged and nothing is returned to the
        // caller.
        YunxinService.getInstance()
                .adShow(adId, firmId, firmAdId, type, logId, cdn, size, button)
                .compose(RxScheduler.Obs_io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new AbsAPICallback<InfoStringModel>() {

                    @Override
                    protected void onResultError(ApiException e) {
                        Log.e(TAG, ": " + e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel info) {
                        Log.e(TAG, ": " + info.getInfo());
                    }
                });
    }

    //展示统计
    public static void adShow(String adId, String firmId, String firmAdId, String type,
                              String logId, String cdn, String size, String button) {
        // Lifecycle-free variant of the show report. Its results are only logged.
        YunxinService.getInstance()
                .adShow(adId, firmId, firmAdId, type, logId, cdn, size, button)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new AbsAPICallback<InfoStringModel>() {

                    @Override
                    protected void onResultError(ApiException e) {
                        Log.e(TAG, ": " + e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel info) {
                        Log.e(TAG, ": " + info.getInfo());
                    }
                });
    }

    //获取奖励统计
    public static void adReward(String appKey, String advertisingSpaceType, String firmId,
                                String firmAdId, String longitude, String latitude, String version, String type,
                                String size, String images, final CallBack callBack) {
        // Forwards with a null owner, so the subscription is not bound to any lifecycle. appKey
        // fills the advertisingSpaceId slot and advertisingSpaceType fills advertisingSprId.
        adReward(null, appKey, advertisingSpaceType, firmId, firmAdId, longitude, latitude, version, type, size, images, callBack);
    }

    //获取奖励统计
    public static void adReward(LifecycleOwner owner, String advertisingSpaceId, String advertisingSprId,
                                String firmId, String firmAdId, String longitude, String latitude, String version, String type,
                                String size, String images, final CallBack callBack) {
        // The request and threading are built the same way in both branches. Only the subscribe
        // step below depends on whether an owner was given.
        Observable<InfoStringModel> observable = null;
        if (owner != null) {
            observable = YunxinService.getInstance()
                    .adReward(advertisingSpaceId, advertisingSprId, firmId, firmAdId, longitude, latitude, version, type, size, images)
                    .compose(RxScheduler.Obs_io_main());
        } else {
            observable = YunxinService.getInstance()
                    .adReward(advertisingSpaceId, advertisingSprId, firmId, firmAdId, longitude, latitude, version, type, size, images)
                    .compose(RxScheduler.Obs_io_main());
        }
        AbsAPICallback<InfoStringModel> apiCallback = new AbsAPICallback<InfoStringModel>() {

            // Unlike click and adVideo, an API error here is only logged. callBack is not invoked,
            // so callers get no reply on failure.
            @Override
            protected void onResultError(ApiException e) {
                Log.e(TAG, ": " + e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(InfoStringModel info) {
                Log.e(TAG, ": " + info.getInfo());
                if (callBack != null) {
                    try {
                        // Same two-decimal, half-up rounding as click. For example, "1.005" is
                        // passed as "1.01", and unparsable info gives false with "".
                        BigDecimal data = new BigDecimal(info.getInfo());
                        double v = data.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        callBack.call(true, "" + v);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callBack.call(false, "");
                    }
                }
            }
        };
        // With an owner, the reward subscription is disposed at ON_DESTROY. Without one, it runs
        // until the request finishes.
        if (owner != null) {
            observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(apiCallback);
        } else {
            observable.subscribe(apiCallback);
        }
    }

    //视频广告反馈接口
    public static void adVideo(LifecycleOwner owner, String adId, String firmId, String firmAdId, String seekTime,
                               String explainInfo, String logId, String cdn, String size, final CallBack callBack) {
        // The current time in milliseconds is sent as a decimal string in the fourth request
        // argument, ahead of the caller's seekTime.
        YunxinService.getInstance()
                .adVideo(adId, firmId, firmAdId, System.currentTimeMillis() + "", seekTime, explainInfo, logId, cdn, size)
                .compose(RxScheduler.Obs_io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new AbsAPICallback<InfoStringModel>() {

                    @Override
                    protected void onResultError(ApiException e) {
                        Log.e(TAG, ": " + e.getDisplayMessage());
                        if (callBack != null) {
                            callBack.call(false, e.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(InfoStringModel info) {
                        Log.e(TAG, ": " + info.getInfo());
                        if (callBack != null) {
                            try {
                                BigDecimal data = new BigDecimal(info.getInfo());
                                double v = data.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                callBack.call(true, "" + v);
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Unlike click and adReward, a parse failure passes the raw info
                                // string back instead of "", so the caller can see what the server
                                // returned.
                                callBack.call(false, info.getInfo());
                            }
                        }
                    }
                });
    }

    //视频广告反馈接口
    public static void adVideo(String adId, String firmId, String firmAdId, String seekTime,
                               String explainInfo, String logId, String cdn, String size, final CallBack callBack) {
        // Lifecycle-free variant of the video feedback call. It handles errors and parse failures
        // the same way.
        YunxinService.getInstance()
                .adVideo(adId, firmId, firmAdId, System.currentTimeMillis() + "", seekTime, explainInfo, logId, cdn, size)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new AbsAPICallback<InfoStringModel>() {

                    @Override
                    protected void onResultError(ApiException e) {
                        Log.e(TAG, ": " + e.getDisplayMessage());
                        if (callBack != null) {
                            callBack.call(false, e.getDisplayMessage());
                        }

                    }

                    @Override
                    protected void onSuccess(InfoStringModel info) {
                        Log.e(TAG, ": " + info.getInfo());
                        if (callBack != null) {
                            try {
                                BigDecimal data = new BigDecimal(info.getInfo());
                                double v = data.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                callBack.call(true, "" + v);
                            } catch (Exception e) {
                                e.printStackTrace();
                                callBack.call(false, info.getInfo());
                            }
                        }
                    }
                });
    }


    //屏蔽统计
    public static void adUnlike(LifecycleOwner owner, String type, String version, String advertisingSpaceId,
                                String firmId, String firmAdId, String longitude, String latitude, String logId) {
        // Report for a blocked ("unlike") ad. Its results are only logged, and the subscription
        // ends at the owner's ON_DESTROY.
        YunxinService.getInstance()
                .adUnlike(type, version, advertisingSpaceId, firmId, firmAdId, longitude, latitude, logId)
                .compose(RxScheduler.Obs_io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new AbsAPICallback<InfoStringModel>() {

                    @Override
                    protected void onResultError(ApiException e) {
                        Log.e(TAG, ": " + e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel info) {
                        Log.e(TAG, ": " + info.getInfo());
                    }
                });
    }

    //屏蔽统计
    public static void adUnlike(String type, String version, String advertisingSpaceId,
                                String firmId, String firmAdId, String longitude, String latitude, String logId) {
        // Lifecycle-free variant of the unlike report, with no callback.
        YunxinService.getInstance()
                .adUnlike(type, version, advertisingSpaceId, firmId, firmAdId, longitude, latitude, logId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new AbsAPICallback<InfoStringModel>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        Log.e(TAG, ": " + e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel info) {
                        Log.e(TAG, ": " + info.getInfo());
                    }
                });
    }

    /**
     * Result callback for the statistics calls. With succ true, money holds the amount rounded to
     * two places. With succ false, it holds the API error message, an empty string, or the raw
     * info from adVideo.
     */
    public interface CallBack {
        void call(boolean succ, String money);
    }
}
