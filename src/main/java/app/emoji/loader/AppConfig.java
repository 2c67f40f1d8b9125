/*
 * Keeps the SDK's settings in its private preferences file through one shared instance and reads
 * or writes them on each call. Two parts live only in memory, the per-package download states and
 * the last recommended packages, and both are lost when the process ends. Lists of package guids
 * are stored as JSON array strings and read back by readList. Writes use apply, so a later read in
 * the same process sees the new value before it reaches disk.
 */
package app.emoji.loader;

import org.json.JSONObject;

import android.content.Context;
import android.content.SharedPreferences;

import app.emoji.model.EmojiPackage;
import app.emoji.panel.EmojiSdk;
import app.emoji.pref.PrefUtil;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The emoji SDK's stored settings (its preferences file): app id and access token, package order,
 * selection and exclusions, recommendation times and cursor, keyword data and download states.
 */
public class AppConfig {
    private static AppConfig instance;
    private final Map<String, String> downloadStatus = new HashMap<>();
    private List<EmojiPackage> recommendPackages;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Needs EmojiSdk to hold a context; Android returns the same preferences object for a given
     * name, so the repeated lookups read one in-memory copy.
     */
    private SharedPreferences prefs() {
        return EmojiSdk.getInstance().getContext().getSharedPreferences(PrefUtil.NAME, Context.MODE_PRIVATE);
    }

    /**
     * True when the app id differs from the one stored; the new one is stored.
     */
    public boolean checkAppChanged(String appId) {
        // On the first call nothing is stored yet, so it returns false. With "a" stored, passing
        // "b" returns true and passing "a" returns false, and in every case the new id is kept.
        String old = prefs().getString("appIdentity", null);
        prefs().edit().putString("appIdentity", appId).apply();
        return old != null && !old.equals(appId);
    }

    public String getAccessToken() {
        return prefs().getString("accessToken", null);
    }

    public void setAccessToken(String accessToken) {
        prefs().edit().putString("accessToken", accessToken).apply();
    }

    public long getExpiresAt() {
        return prefs().getLong("expiresAt", 0);
    }

    public void setExpiresAt(long expiresAt) {
        prefs().edit().putLong("expiresAt", expiresAt).apply();
    }

    public String getAppId() {
        return prefs().getString("appId", null);
    }

    public void setAppId(String appId) {
        prefs().edit().putString("appId", appId).apply();
    }

    public int getCacheVersion() {
        return prefs().getInt("cacheVersion", 0);
    }

    public void setCacheVersion(int version) {
        prefs().edit().putInt("cacheVersion", version).apply();
    }

    public List<String> getSelectedGuids() {
        return readList("selectedGuids");
    }

    public List<String> getExcludedGuids() {
        return readList("excludedGuids");
    }

    public String getSavedOrderJson() {
        return prefs().getString("guidOrder", null);
    }

    public void saveGuidOrder(List<String> guids) {
        prefs().edit().putString("guidOrder", new JSONArray(guids).toString()).apply();
    }

    /**
     * The recommended packages of the last query (kept for this run).
     */
    public List<EmojiPackage> getDownloadedPackages() {
        // Returns null until saveRecommendPackages runs in this process, and otherwise the same
        // list object it was given.
        return recommendPackages;
    }

    public void saveRecommendPackages(List<EmojiPackage> packages) {
        this.recommendPackages = packages;
    }

    public long getRecommendExpireTime() {
        return prefs().getLong("recommendExpire", 0);
    }

    public void saveRecommendTime(Long expire) {
        prefs().edit().putLong("recommendExpire", expire).apply();
    }

    public long getNextRecommendTime() {
        return prefs().getLong("nextRecommend", 0);
    }

    public String getRecommendCursor() {
        return prefs().getString("recommendCursor", null);
    }

    public void setRecommendCursor(String cursor) {
        prefs().edit().putString("recommendCursor", cursor).apply();
    }

    public void resetRecommend() {
        // Only the expiry is removed, so getRecommendExpireTime reads 0 again while the cursor and
        // the next time stay.
        prefs().edit().remove("recommendExpire").apply();
    }

    public void setKeywordUpdateTime(Long time) {
        if (time != null) {
            // Stored under the key that getNextRecommendTime reads; a null time leaves the stored
            // value unchanged.
            prefs().edit().putLong("nextRecommend", time).apply();
        }
    }

    /**
     * Stores the keyword list and the base URL of its images.
     */
    public void saveRecommendations(JSONArray data, String baseUrl) throws JSONException {
        // A null data puts a null string, which SharedPreferences treats as removing the key, so
        // getCachedSuggestions then returns an empty list.
        prefs().edit().putString("keywords", data == null ? null : data.toString(0)).putString("keywordBaseUrl", baseUrl).apply();
    }

    /**
     * The stored keyword entries ({"keyword", "emojis": [...]}) matching the keyword, as emojis
     * whose image paths are resolved against the stored base URL.
     */
    public List<app.emoji.model.Emoji> getCachedSuggestions(String keyword) {
        List<app.emoji.model.Emoji> result = new ArrayList<>();
        String json = prefs().getString("keywords", null);
        // An empty list, never null, comes back when nothing is stored or keyword is null.
        if (json == null || keyword == null) {
            return result;
        }
        String baseUrl = prefs().getString("keywordBaseUrl", "");
        try {
            JSONArray entries = new JSONArray(json);
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                // Keywords match ignoring case and every matching entry adds its emojis, so
                // duplicate entries add up; an entry whose emojis is null or absent is skipped.
                if (!keyword.equalsIgnoreCase(entry.optString("keyword")) || entry.isNull("emojis")) {
                    continue;
                }
                JSONArray emojis = entry.getJSONArray("emojis");
                for (int j = 0; j < emojis.length(); j++) {
                    JSONObject item = emojis.getJSONObject(j);
                    app.emoji.model.Emoji emoji = new app.emoji.model.Emoji();
                    // getString throws when guid is missing, which ends the whole scan; the emojis
                    // gathered before that point are still returned.
                    emoji.setGuid(item.getString("guid"));
                    emoji.setEmoCode(item.optString("emo_code"));
                    emoji.setEmoText(item.optString("emo_text"));
                    // Paths are joined by plain concatenation with no separator added: base "b/"
                    // and "t.png" give "b/t.png", and a missing path gives the base alone.
                    emoji.setThumbail(baseUrl + item.optString("thumbail"));
                    emoji.setMainImage(baseUrl + item.optString("main_image"));
                    emoji.setPackageId(item.optString("package_id"));
                    result.add(emoji);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Loads the settings file once so later reads are served from memory.
     */
    public void loadConfig() {
        prefs().getAll();
    }

    public void setDownloadStatus(String guid, String status) {
        downloadStatus.put(guid, status);
    }

    public boolean isDownloading() {
        // True when any package's state is exactly "downloading"; no other state string counts.
        return downloadStatus.containsValue("downloading");
    }

    public String getDownloadStatus(String guid) {
        return downloadStatus.get(guid);
    }

    /**
     * Forgets a removed package: its download state and its place in the order and selection.
     */
    public void removePackageRecord(String guid) {
        // Removes the guid from the stored selection and order lists; the excluded list is not
        // touched.
        downloadStatus.remove(guid);
        removeFrom("selectedGuids", guid);
        removeFrom("guidOrder", guid);
    }

    public void resetPackageFlags(String guid) {
        downloadStatus.remove(guid);
    }

    private void removeFrom(String key, String guid) {
        List<String> list = readList(key);
        // Writes back only when the guid was present; List.remove drops just its first occurrence,
        // and a key with no stored list is left absent.
        if (list != null && list.remove(guid)) {
            prefs().edit().putString(key, new JSONArray(list).toString()).apply();
        }
    }

    private List<String> readList(String key) {
        String json = prefs().getString(key, null);
        // Absent and unparsable data both give null rather than an empty list, so callers such as
        // getSelectedGuids must check for null.
        if (json == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            return null;
        }
        return list;
    }
}
