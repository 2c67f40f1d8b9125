/*
 * Contract for a string-keyed settings store with boolean reads and writes under several method
 * names, string get and put pairs, and removal by id.
 */
package com.yx.talk.sms.setting;

public interface SettingStore {

    boolean hasFlag(String id);

    boolean isFlagSet(String id);

    String getText(String id);

    void putFlag(String id, boolean value);

    boolean hasOption(String id);

    void putText(String id, String value);

    String getValue(String id);

    void putValue(String id, String value);

    boolean hasSetting(String id);

    void putSetting(String id, boolean value);

    boolean hasPreference(String id);

    void putPreference(String id, boolean value);

    void remove(String id);

}
