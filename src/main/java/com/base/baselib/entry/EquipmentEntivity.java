/*
 * Describes one device: id, model, name and unique_flg, all as text and read through getters.
 */
package com.base.baselib.entry;

public class EquipmentEntivity {

    private String device_model;
    private String device_name;
    private String id;
    private String unique_flg;

    public String getDevice_model() {
        return device_model;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getId() {
        return id;
    }

    public String getUnique_flg() {
        return unique_flg;
    }
}
