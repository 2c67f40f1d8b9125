package app.emoji.model;

import org.json.JSONArray;

/**
 * The server's keyword list: the entries, the base URL of their images and whether it changed
 * ("1").
 */
public class KeywordResponse {
    private JSONArray dataList;
    private String baseUrl;
    private String update;

    public JSONArray getDataList() {
        return dataList;
    }

    public void setDataList(JSONArray dataList) {
        this.dataList = dataList;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }
}
