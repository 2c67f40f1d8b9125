/*
 * Posts a cursor to "/keywords" through ApiClient's postWithParams and turns the reply into an
 * ApiResponse holding a KeywordResponse. The error code and message come from the ApiError the
 * client passes back, while timestamp and data are read from its raw JSON. JSON parse failures and
 * transport errors both reach the caller's onError.
 */
package app.network.http.keyword;

import app.emoji.model.KeywordResponse;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.oauth.api.ApiClient;
import app.oauth.api.ResultCallback;
import app.oauth.api.TypedCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks "/keywords" for the keyword suggestions changed since the cursor. The reply's "data" holds
 * "update", "base_url" and "data_list"; "timestamp" is when to ask next.
 */
public class KeywordApi extends ApiClient {

    public void queryKeywords(String cursor, final TypedCallback<KeywordResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("cursor", cursor);
        postWithParams("/keywords", params, new ResultCallback() {
            @Override
            public void onResult(ApiError result) {
                try {
                    ApiResponse<KeywordResponse> response = new ApiResponse<>();
                    response.setCode(result.getErrorCode());
                    response.setMessage(result.getMessage());
                    JSONObject json = new JSONObject(result.getRawJson());
                    // isNull is true both for a missing key and for JSON null, so a reply without
                    // a timestamp leaves it unset instead of throwing.
                    if (!json.isNull("timestamp")) {
                        response.setTimestamp(json.getLong("timestamp"));
                    }
                    if (!json.isNull("data")) {
                        JSONObject data = json.getJSONObject("data");
                        KeywordResponse keywords = new KeywordResponse();
                        // optString returns an empty string for a missing key and optJSONArray
                        // returns null, so a partial data object still parses.
                        keywords.setUpdate(data.optString("update"));
                        keywords.setBaseUrl(data.optString("base_url"));
                        keywords.setDataList(data.optJSONArray("data_list"));
                        response.setData(keywords);
                    }
                    // Called even when the code reports an error, so callers must check the code
                    // before using data, which may be absent.
                    callback.onResult(response);
                } catch (JSONException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }
}
