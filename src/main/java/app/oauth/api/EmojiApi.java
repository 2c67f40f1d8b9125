/*
 * Posts to "/package/" followed by the given guids and parses the reply into an ApiResponse of
 * EmoticonPackage. Each package object goes through CategoryPreloadRequest's parsePackage. A
 * "data" object becomes the response data and a "data_list" array becomes its list; a reply may
 * fill either one or both. JSON errors and transport failures go to the callback's onError.
 */
package app.oauth.api;

import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmoticonPackage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the full detail (emoji list included) of one package, or of several when the guids are
 * joined by commas: "/package/&lt;guids&gt;" answers with "data" and/or "data_list".
 */
public class EmojiApi extends ApiClient {

    public void fetchPackageDetail(String guids, final TypedCallback<EmoticonPackage> callback) {
        postRequest("/package/" + guids, new ResultCallback() {
            @Override
            public void onResult(ApiError result) {
                try {
                    callback.onResult(parseResponse(result));
                } catch (JSONException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(e);
            }
        });
    }

    private ApiResponse<EmoticonPackage> parseResponse(ApiError result) throws JSONException {
        // A fresh parser is made for each reply, and only its parsePackage is used.
        CategoryPreloadRequest parser = new CategoryPreloadRequest();
        ApiResponse<EmoticonPackage> response = new ApiResponse<EmoticonPackage>();
        response.setCode(result.getErrorCode());
        response.setMessage(result.getMessage());
        JSONObject json = new JSONObject(result.getRawJson());
        if (!json.isNull("data")) {
            // getJSONObject throws if data is present but is not an object, and that exception
            // reaches the caller as onError.
            response.setData(parser.parsePackage(json.getJSONObject("data")));
        }
        if (!json.isNull("data_list")) {
            JSONArray array = json.getJSONArray("data_list");
            List<EmoticonPackage> packages = new ArrayList<EmoticonPackage>();
            // Each element must be an object. A single bad element fails the whole reply instead
            // of being skipped.
            for (int i = 0; i < array.length(); i++) {
                packages.add(parser.parsePackage(array.getJSONObject(i)));
            }
            response.setDataList(packages);
        }
        return response;
    }
}
