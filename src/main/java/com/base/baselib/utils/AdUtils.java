/*
 * Reports ad events and ad-related values to a server, and keeps per-ad and per-firm records in a
 * local SugarRecord table of ADShowRecord rows. Each network method takes an Observable from a
 * ServerConfig report method, composes it with RxSchedulers.applySchedulers and subscribes an
 * ErrorObserver. Methods that take a ResultCallback turn a numeric reply into a two-decimal
 * string. The save methods write ad statuses, firm statuses and firm priorities, collapsing
 * duplicate rows for each id they write. shouldShowAd and isFirmAvailable read those rows back,
 * and a stored status of "2" blocks the ad or firm.
 */
package com.base.baselib.utils;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.text.TextUtils;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.sugar.ADShowRecord;
import com.base.baselib.http.exceptions.ApiException;
import com.orm.SugarRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdUtils {
    /**
     * Sends a report through reportCall and drops the outcome: neither the reply nor an error
     * reaches the caller, and there is no callback to wait on.
     */
    public static void sendInfo(String sn, String androidId, String mac,
                                String version, String adType, String adAttr, String firmId, String firmCode) {
        ServerConfig.getInstance().reportCall(sn, androidId, mac, version, adType, adAttr, firmId, firmCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        String message = ": " + ex.getDisplayMessage();
                    }

                    @Override
                    protected void onSuccess(InfoStringModel model) {
                        String message = ": " + model.getInfo();
                    }
                });
    }

    /**
     * Receives one outcome per request: isSuccess true with the rounded value as text, or false
     * with an error message, the raw reply or an empty string, depending on the method.
     */
    public interface ResultCallback {
        void onResult(boolean isSuccess, String resp);
    }

    /**
     * 向服务器请求数据，成功时将返回值保留两位小数后回调
     *
     * @param lifecycleOwner 生命周期Owner，可为null
     * @param callback       结果回调，可为null
     */
    @SuppressLint("CheckResult")
    public static void requestAdInfo(LifecycleOwner lifecycleOwner,
                                     String sn,
                                     String androidId,
                                     String mac,
                                     String version,
                                     String adType,
                                     String adAttr,
                                     String honorDeviceId,
                                     String extra,
                                     String ecpm,
                                     String firmCode,
                                     ResultCallback callback) {
        Observable<InfoStringModel> observable;
        // Stays null unless a lifecycleOwner is given, and the null check at the end uses this to
        // choose the subscription path.
        ObservableSubscribeProxy<InfoStringModel> proxy = null;
        if (lifecycleOwner != null) {
            observable = ServerConfig.getInstance().reportAction(sn, androidId,
                    mac,
                    version,
                    adType,
                    adAttr,
                    honorDeviceId,
                    extra,
                    ecpm,
                    firmCode)
                    .compose(RxSchedulers.applySchedulers());
            // Binds the subscription to the owner so it is disposed at ON_DESTROY. After that,
            // neither onApiError nor onSuccess runs, so the callback is not called for a destroyed
            // owner.
            proxy = observable.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)));

        } else {
            // Builds the same request without a lifecycle binding, so it runs until the stream
            // ends whatever state the caller is in.
            observable = ServerConfig.getInstance().reportAction(sn, androidId,
                    mac,
                    version,
                    adType,
                    adAttr,
                    honorDeviceId,
                    extra,
                    ecpm,
                    firmCode)
                    .compose(RxSchedulers.applySchedulers());
        }
        // An API error reaches the callback as (false, message).
        ErrorObserver<InfoStringModel> observer = new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException ex) {
                String message = ": " + ex.getDisplayMessage();
                if (callback != null) {
                    callback.onResult(false, ex.getDisplayMessage());
                }
            }

            @Override
            protected void onSuccess(InfoStringModel model) {
                String message = ": " + model.getInfo();
                if (callback != null) {
                    try {
                        // Example: a reply of "1.235" becomes 1.24 with HALF_UP and is reported as
                        // "1.24". A reply of "3" becomes 3.00, but doubleValue drops the trailing
                        // zeros, so the caller gets "3.0". A non-numeric or null reply makes the
                        // BigDecimal constructor throw, and the catch handles it.
                        BigDecimal price = new BigDecimal(model.getInfo());
                        price = price.setScale(2, BigDecimal.ROUND_HALF_UP);
                        callback.onResult(true, "" + price.doubleValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onResult(false, "");
                    }
                }
            }
        };
        // proxy is non-null exactly when a lifecycleOwner was passed, so the bound path is taken
        // only then.
        if (proxy != null) {
            proxy.subscribe(observer);
        } else {
            observable.subscribe(observer);
        }
    }

    /**
     * 不绑定生命周期的 requestAdInfo
     */
    public static void requestAdInfoWithoutLifecycle(String sn,
                                                     String androidId,
                                                     String mac,
                                                     String version,
                                                     String adType,
                                                     String adAttr,
                                                     String honorDeviceId,
                                                     String extra,
                                                     String ecpm,
                                                     String firmCode,
                                                     ResultCallback callback) {
        // Passing null for the owner selects the unbound branch in requestAdInfo.
        requestAdInfo(null, sn, androidId, mac, version, adType, adAttr, honorDeviceId, extra, ecpm, firmCode, callback);
    }

    /**
     * Uses the same reportCall endpoint as sendInfo, passing adStatus in the slot where sendInfo
     * passes firmId. The result is likewise dropped.
     */
    public static void sendStatus(String sn, String androidId, String mac,
                                  String version, String adType, String adAttr, String adStatus, String firmCode) {
        ServerConfig.getInstance().reportCall(sn, androidId, mac, version, adType, adAttr, adStatus, firmCode)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        String message = ": " + ex.getDisplayMessage();
                    }

                    @Override
                    protected void onSuccess(InfoStringModel model) {
                        String message = ": " + model.getInfo();
                    }
                });
    }

    public static void sendInfoWithTime(String sn,
                                        String androidId,
                                        String mac,
                                        String version,
                                        String adType,
                                        String adAttr,
                                        String honorDeviceId,
                                        String extra,
                                        ResultCallback callback) {
        // The fourth argument is the current time in milliseconds as a decimal string, taken when
        // the request is built rather than when it is sent.
        ServerConfig.getInstance().reportAdShow(sn,
                androidId,
                mac,
                "" + System.currentTimeMillis(),
                version,
                adType,
                adAttr,
                honorDeviceId,
                extra)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        String message = ": " + ex.getDisplayMessage();
                        if (callback != null) {
                            callback.onResult(false, ex.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(InfoStringModel model) {
                        String message = ": " + model.getInfo();
                        if (callback != null) {
                            try {
                                BigDecimal price = new BigDecimal(model.getInfo());
                                price = price.setScale(2, BigDecimal.ROUND_HALF_UP);
                                callback.onResult(true, "" + price.doubleValue());
                            } catch (Exception e) {
                                e.printStackTrace();

                                // A reply that can't be parsed as a number is handed back
                                // unchanged with isSuccess false, unlike requestAdInfo and
                                // requestInfo, which pass an empty string. Callers can therefore
                                // see the raw text.
                                callback.onResult(false, model.getInfo());
                            }
                        }
                    }
                });
    }

    /**
     * Looks up the ad's record by AD_ID, and only a stored status of "2" returns false. A key with
     * no record gets a new row stamped with the current show time and returns true. So the first
     * call for a new key allows the ad, and later calls follow whatever status saveAdStatuses has
     * written. When several rows match, only the first is checked.
     */
    public static boolean shouldShowAd(String key, boolean isInPage) {
        List<ADShowRecord> records = SugarRecord.find(ADShowRecord.class, "AD_ID = ?", key);
        if (records != null && records.size() > 0) {
            ADShowRecord record = records.get(0);
            return !TextUtils.equals("2", record.getStatus());
        } else {
            ADShowRecord record = new ADShowRecord();
            record.setAdId(key);
            record.setShowTime(System.currentTimeMillis());
            record.save();
        }
        return true;

    }

    public static void requestInfo(String sn, String androidId, String mac,
                                   String version, String adType, String adAttr, String honorDeviceId, String extra, ResultCallback callback) {
        // Follows the same flow as requestAdInfo without a lifecycle binding, against reportEvent.
        // A parse failure yields (false, "").
        ServerConfig.getInstance().reportEvent(sn,
                androidId,
                mac,
                version,
                adType,
                adAttr,
                honorDeviceId,
                extra)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        String message = ": " + ex.getDisplayMessage();
                        if (callback != null) {
                            callback.onResult(false, ex.getDisplayMessage());
                        }
                    }

                    @Override
                    protected void onSuccess(InfoStringModel model) {
                        String message = ": " + model.getInfo();
                        if (callback != null) {
                            try {
                                BigDecimal price = new BigDecimal(model.getInfo());
                                price = price.setScale(2, BigDecimal.ROUND_HALF_UP);
                                callback.onResult(true, "" + price.doubleValue());
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback.onResult(false, "");
                            }
                        }
                    }
                });
    }

    /**
     * Checks firmStatus on the first row matching FIRM_ID, and only "2" returns false. Unlike
     * shouldShowAd, an unknown firm id creates no row and counts as available.
     */
    public static boolean isFirmAvailable(String firmId) {
        List<ADShowRecord> records = SugarRecord.find(ADShowRecord.class,
                "FIRM_ID = ? ",
                firmId);
        if (records != null && records.size() > 0) {
            ADShowRecord record = records.get(0);
            return !TextUtils.equals("2", record.getFirmStatus());
        }


        return true;
    }

    /**
     * Stores the country under "local_country" only when it equals the single accepted value. Any
     * other non-null country overwrites the key with an empty string, and null leaves it
     * untouched. Every path returns true.
     */
    public static boolean saveCountry(Context context, String country) {

        if (TextUtils.equals(country, "中国")) {
            SpUtils.put(context, "local_country", country);
            return true;
        }
        if (country != null) {
            SpUtils.put(context, "local_country", "");
        }
        return true;
    }

    /**
     * Writes each entry through saveAdStatus in the map's iteration order. An exception propagates
     * to the caller and leaves the entries already written in place.
     */
    public static void saveAdStatuses(Map<String, String> statusMaps) throws Exception {
        if (statusMaps != null) {
            Set<Map.Entry<String, String>> set = statusMaps.entrySet();
            Iterator<Map.Entry<String, String>> itor = set.iterator();
            while (itor.hasNext()) {
                Map.Entry<String, String> entry = itor.next();
                String key = entry.getKey();
                String status = entry.getValue();

                // A key "x:y" stores the status under ad id "y", and "a:b:c" uses "b". A key such
                // as "a:" splits into a single element, so index 1 throws
                // ArrayIndexOutOfBoundsException and stops the loop.
                if (key.contains(":")) {
                    saveAdStatus(key.split(":")[1], status);
                } else {
                    saveAdStatus(key, status);
                }

            }

        }
    }

    /**
     * Saves each firm's priority and stores, in ascending priority order, a comma-separated list
     * of the ids of keys that carry a name. Example: {"A:1"=2, "B:2"=1, "3"=0} sorts to "3",
     * "B:2", "A:1". "3" is saved with an empty name and left out of the list, so "firmIds" becomes
     * "2,1".
     */
    public static void saveFirmPriorities(Context context, Map<String, Integer> prioritiesMap) throws Exception {

        StringBuffer firmIds = new StringBuffer();
        if (prioritiesMap != null) {
            List<Map.Entry<String, Integer>> list = new ArrayList<Map.Entry<String, Integer>>(
                    prioritiesMap.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
                //按优先级升序排序
                public int compare(Map.Entry<String, Integer> o1,
                                   Map.Entry<String, Integer> o2) {
                    // A null priority value throws NullPointerException here, before anything is
                    // saved.
                    return o1.getValue().compareTo(o2.getValue());
                }

            });
            for (Map.Entry<String, Integer> mapping : list) {
                System.out.println(mapping.getKey() + ":" + mapping.getValue());
                String key = mapping.getKey();
                int priority = mapping.getValue();

                if (key.contains(":")) {
                    String[] temp = key.split(":");
                    saveFirmPriority(temp[0], temp[1], priority);
                    // The comma goes only before the second and later ids, so the list never
                    // starts with a separator.
                    if (firmIds.length() > 0){
                        firmIds.append(",");
                    }
                    firmIds.append(temp[1]);
                } else {
                    saveFirmPriority("", key, priority);
                }

            }
        }
        // Runs even when the map is null, in which case it writes an empty string and replaces any
        // earlier list.
        SpUtils2.putString(context, "adInit", "firmIds",firmIds.toString());
    }

    /**
     * Upserts the firm row. The first row matching FIRM_ID gets the new name and priority, and
     * every further match is deleted, so duplicates collapse to one row. With no match, a new row
     * is created holding only the firm fields.
     */
    private static void saveFirmPriority(String firmName, String firmId, int priority) throws Exception {
        List<ADShowRecord> records = SugarRecord.find(ADShowRecord.class, "FIRM_ID = ? ", firmId);
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                if (i == 0) {
                    ADShowRecord record = records.get(i);
                    record.setFirmName(firmName);
                    record.setFirmPriority(priority);
                    record.save();
                } else {
                    SugarRecord.delete(records.get(i));
                }
            }

        } else {
            ADShowRecord record = new ADShowRecord();
            record.setFirmPriority(priority);
            record.setFirmId(firmId);
            record.setFirmName(firmName);
            record.save();
        }
    }

    /**
     * Performs the same upsert as saveFirmPriority but sets firmStatus, leaving the priority
     * already on the kept row unchanged.
     */
    private static void saveFirmStatus(String firmName, String firmId, String status) throws Exception {
        List<ADShowRecord> records = SugarRecord.find(ADShowRecord.class, "FIRM_ID = ? ", firmId);
        if (records != null && records.size() > 0) {

            for (int i = 0; i < records.size(); i++) {
                if (i == 0) {
                    ADShowRecord record = records.get(i);
                    record.setFirmName(firmName);
                    record.setFirmStatus(status);
                    record.save();
                } else {
                    SugarRecord.delete(records.get(i));
                }
            }


        } else {
            ADShowRecord record = new ADShowRecord();
            record.setFirmStatus(status);
            record.setFirmId(firmId);
            record.setFirmName(firmName);
            record.save();
        }
    }

    /**
     * Splits "name:id" keys into a firm name and id, and saves a key without a colon with an empty
     * name. As in saveAdStatuses, a key with nothing after the colon throws on temp[1], and
     * earlier entries stay saved.
     */
    public static void saveFirmStatuses(Map<String, String> statusMaps) throws Exception {
        if (statusMaps != null) {
            Set<Map.Entry<String, String>> set = statusMaps.entrySet();
            Iterator<Map.Entry<String, String>> itor = set.iterator();
            while (itor.hasNext()) {
                Map.Entry<String, String> entry = itor.next();
                String key = entry.getKey();
                String status = entry.getValue();

                if (key.contains(":")) {
                    String[] temp = key.split(":");
                    saveFirmStatus(temp[0], temp[1], status);
                } else {
                    saveFirmStatus("", key, status);
                }

            }

        }
    }


    /**
     * Upserts by AD_ID. It updates the first match and deletes the rest, or, with no match,
     * creates a row holding just the ad id and status.
     */
    private static void saveAdStatus(String adId, String status) throws Exception {
        List<ADShowRecord> records = SugarRecord.find(ADShowRecord.class,
                "AD_ID = ?",
                adId);
        if (records != null && records.size() > 0) {
            for (int i = 0; i < records.size(); i++) {
                if (i == 0) {
                    ADShowRecord record = records.get(i);
                    record.setStatus(status);
                    record.save();
                } else {
                    SugarRecord.delete(records.get(i));
                }
            }
        } else {
            ADShowRecord record = new ADShowRecord();
            record.setAdId(adId);
            record.setStatus(status);
            record.save();
        }

    }
}
