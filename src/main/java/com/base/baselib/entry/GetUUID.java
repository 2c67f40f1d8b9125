/*
 * Holds one string field named UUID, which under Gson is also its JSON key.
 */
package com.base.baselib.entry;

public class GetUUID {

    private String UUID;

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }
}
