/*
 * Sends a batch of usage events. sendEvents picks the SDK mode from SdkConfig2.mode, wraps the
 * events in an EventBatch, and passes the batch to postEvents. postEvents sends it through an
 * EventCallback, which parses the reply with parseResponse and checks it with isValidResponse on
 * this same instance before calling the caller's callback.
 */
package app.oauth.api;

import app.emoji.config.SdkConfig2;
import app.oauth.api.ApiClient;
import app.oauth.api.ResultCallback;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.usage.EventBatch;
import app.emoji.usage.EventRecord;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventApi extends ApiClient {

    public EventApi() {
    }

    /**
     * Any non-null "data" string is accepted, including an empty one.
     */
    final Boolean isValidResponse(ApiResponse<String> response) {
        String data = response.getData();
        if (data == null) {
            return false;
        }
        return true;
    }

    /**
     * Wraps the events in one batch along with the SDK mode and posts it to /callback/events. The
     * list is passed through as given, and the result goes to callback.
     */
    public static void sendEvents(List<EventRecord> events, TypedCallback<String> callback) {
        EventApi api = new EventApi();
        EventBatch eventBatch = new EventBatch();

        // 设置sdk的使用模式 "remark"/"im"
        String sdkMode = "remark";
        // Only the mode "bqmm_im" gives "im". Any other value, including null, leaves "remark".
        if (SdkConfig2.mode == "bqmm_im") {
            sdkMode = "im";
        }
        eventBatch.setSdkMode(sdkMode);

        // The list is stored as given. A null or empty list is not rejected here.
        eventBatch.setEvents(events);
        api.postEvents(eventBatch, callback);
    }

    /**
     * A missing or JSON-null "data" becomes null, so the caller gets onError instead of onResult.
     * Malformed raw JSON throws JSONException.
     */
    final ApiResponse<String> parseResponse(ApiError rawResponse) throws JSONException {
        ApiResponse<String> response = new ApiResponse<String>();
        response.setCode(rawResponse.getErrorCode());
        response.setMessage(rawResponse.getMessage());

        final JSONObject jsonObject = new JSONObject(rawResponse.getRawJson());
        String data = !jsonObject.isNull("data") ? jsonObject.getString("data") : null;
        response.setData(data);

        return response;
    }

    public void postEvents(EventBatch eventBatch, TypedCallback<String> callback) {
        ResultCallback resultCallback = new EventCallback(this, callback);

        // The whole batch object goes to postObject, with mode and events together.
        final String eventsPath = "/callback/events";
        this.postObject(eventsPath, eventBatch, resultCallback);
    }

}
