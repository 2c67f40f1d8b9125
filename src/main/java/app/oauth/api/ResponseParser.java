/*
 * Turns a raw server response body into an ApiError, reading error_code and message when present
 * and keeping the full text so callers can parse more from it. A missing or JSON null key leaves
 * that field unset.
 */
package app.oauth.api;

import app.emoji.net.ApiError;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    public static ApiError parseError(String response) throws JSONException {

        // An empty body yields null rather than an ApiError; a null argument throws
        // NullPointerException here, and text that is not a JSON object throws JSONException
        // below.
        if (response.isEmpty()) {
            return null;
        }

        ApiError error = new ApiError();
        JSONObject result = new JSONObject(response);

        if (!result.isNull("error_code")) {
            error.setErrorCode(result.getInt("error_code"));
        }

        if (!result.isNull("message")) {
            error.setMessage(result.getString("message"));
        }

        error.setRawJson(response);

        return error;
    }

}
