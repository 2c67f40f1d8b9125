package com.yx.talk.wifimanage;

import java.io.Serializable;

/**
 * A network the user connected to: its SSID (name), password and security type, kept
 * serialized in the "info" preferences by WifiInfoStore.
 */
public class SavedWifi implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String password;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
