/*
 * Reports an action on a whole emoticon package. reportPackageAction makes a client and calls
 * sendAction, which puts the action in a parameter map and posts it to a path ending in the
 * package id. The reply is parsed and checked through PackageActionCallback on the same instance,
 * and the outcome is only logged by PackageActionLogger.
 */
package app.oauth.api;

import app.oauth.api.ApiClient;
import app.oauth.api.ResultCallback;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EmojiStatApi extends ApiClient {

    public EmojiStatApi() {
    }

    /**
     * Any non-null "data" passes, including an empty string.
     */
    final Boolean isValidResponse(ApiResponse<String> response) {
        String data = response.getData();
        if (data == null) {
            return false;
        }

        return true;
    }

    /**
     * A new client is made on each call, and the caller gets nothing back. Success or failure only
     * reaches the log.
     */
    public static void reportPackageAction(String packageId, String action) {
        EmojiStatApi api = new EmojiStatApi();
        api.sendAction(packageId, action, new PackageActionLogger(action));
    }

    private void sendAction(String packageId, String action, TypedCallback<String> callback) {
        // The map holds a single entry, "action", holding the action string.
        Map param = new HashMap<>();
        param.put("action", action);
        ResultCallback resultCallback = new PackageActionCallback(this, callback);

        // packageId is appended without encoding. For example, "p1" gives "/callback/package/p1".
        final String path = "/callback/package/" + packageId;

        final String bqmmMode = "";

        this.requestWithBody(path, bqmmMode, param, resultCallback);
    }

    final ApiResponse<String> parseResponse(ApiError rawResponse) throws JSONException {
        ApiResponse<String> response = new ApiResponse<String>();
        response.setCode(rawResponse.getErrorCode());
        response.setMessage(rawResponse.getMessage());

        final JSONObject jsonObject = new JSONObject(rawResponse.getRawJson());
        // A missing or JSON-null "data" becomes null, and isValidResponse then reports it as an
        // error.
        String data = !jsonObject.isNull("data") ? jsonObject.getString("data") : null;
        response.setData(data);

        return response;
    }
}
