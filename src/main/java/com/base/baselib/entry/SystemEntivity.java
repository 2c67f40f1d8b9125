/*
 * Describes a device with a model, a name and a uniqueId, each set and read through plain
 * accessors. Nothing is validated, so each field stays null until its setter runs.
 */
package com.base.baselib.entry;

public class SystemEntivity {

    private String deviceModel;
    private String deviceName;
    private String uniqueId;

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
