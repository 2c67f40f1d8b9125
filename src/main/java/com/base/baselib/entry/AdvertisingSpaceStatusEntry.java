/*
 * Holds three string-keyed maps: adStatus and firmStatus with string values, and firmPriority with
 * integer values. Setters store the given map and getters return it unchanged, so edits made
 * through a getter's result show up in the entry.
 */
package com.base.baselib.entry;

import java.util.Map;

public class AdvertisingSpaceStatusEntry {
    private Map<String ,String> adStatus;
    private Map<String ,Integer> firmPriority;
    private Map<String ,String>  firmStatus;

    public Map<String, String> getAdStatus() {
        return adStatus;
    }

    public Map<String, Integer> getFirmPriority() {
        return firmPriority;
    }

    public Map<String, String> getFirmStatus() {
        return firmStatus;
    }

    public void setAdStatus(Map<String, String> adStatus) {
        this.adStatus = adStatus;
    }

    public void setFirmPriority(Map<String, Integer> firmPriority) {
        this.firmPriority = firmPriority;
    }

    public void setFirmStatus(Map<String, String> firmStatus) {
        this.firmStatus = firmStatus;
    }
}
