/*
 * Asks the server whether new emoji packages exist and turns the reply into a typed response.
 * checkPackage posts to a fixed path through the inherited ApiClient and passes a
 * CheckPackageListener with it. The listener later calls parseResponse and then hasData on this
 * object to decide between the caller's onResult and onError.
 */
package app.oauth.api;

import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmojiCountInfo;
import app.oauth.api.ApiClient;
import app.oauth.api.TypedCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPackageApi extends ApiClient {

    final Boolean hasData(ApiResponse<EmojiCountInfo> response) {
        if (response.getData() == null) {
            return false;
        }
        return true;
    }

    final ApiResponse<EmojiCountInfo> parseResponse(ApiError error) throws JSONException {
        ApiResponse<EmojiCountInfo> response = new ApiResponse<EmojiCountInfo>();
        response.setCode(error.getErrorCode());
        response.setMessage(error.getMessage());
        // The full body kept in rawJson is parsed again here because ApiError holds only the code
        // and message; a malformed body throws JSONException, which the listener forwards to
        // onError.
        JSONObject result = new JSONObject(error.getRawJson());

        JSONObject rawData = null;
        // A missing or JSON null data field leaves rawData null, which yields null data and makes
        // hasData report false.
        if (!result.isNull("data")) {
            rawData = result.getJSONObject("data");
        }

        EmojiCountInfo data = parseCountInfo(rawData);
        response.setData(data);
        return response;
    }

    private EmojiCountInfo parseCountInfo(JSONObject rawData) throws JSONException {
        if (rawData == null) {
            return null;
        }

        EmojiCountInfo info = new EmojiCountInfo();
        // Both keys are required: a data object lacking newEmojiCount or newEmojiCountTimestamp,
        // or holding a non-integer count, throws JSONException.
        info.setNewEmojiCount(rawData.getInt("newEmojiCount"));
        info.setNewEmojiCountTimestamp(rawData.getString("newEmojiCountTimestamp"));
        return info;
    }

    public void checkPackage(TypedCallback<EmojiCountInfo> callback) {
        String url = "/checkpackage/new";
        postRequest(url, new CheckPackageListener(this, callback));
    }

}
