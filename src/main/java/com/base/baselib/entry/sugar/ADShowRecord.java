/*
 * Persists one record through Sugar ORM with adId, firmId, firmName, firmPriority, a long showTime
 * and two status strings. Only firmStatus and status can be read back through getters. The other
 * fields are write-only here, yet save() stores them all as columns.
 */
package com.base.baselib.entry.sugar;

import com.orm.SugarRecord;

public class ADShowRecord extends SugarRecord {

    private String firmStatus;
    private String status;
    private String adId;
    private String firmId;
    private String firmName;
    private int firmPriority;
    private long showTime;

    public String getFirmStatus() {
        return firmStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setFirmId(String firmId) {
        this.firmId = firmId;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public void setFirmPriority(int firmPriority) {
        this.firmPriority = firmPriority;
    }

    public void setFirmStatus(String firmStatus) {
        this.firmStatus = firmStatus;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
