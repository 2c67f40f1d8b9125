/*
 * Adapts the raw result of a lookup by code into a typed outcome: it asks the owning
 * EmojiByCodeRequest to parse and check the response, then calls onResult or onError on the
 * wrapped callback.
 */
package app.oauth.api;

import app.oauth.api.ResultCallback;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.pack.Emoticon;

import org.json.JSONException;

class EmojiByCodeCallback implements ResultCallback {

    final EmojiByCodeRequest request;
    final TypedCallback callback;

    EmojiByCodeCallback(EmojiByCodeRequest request, TypedCallback callback){
        this.request = request;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(ApiError result) {
        // Only JSONException is mapped to onError here; any other exception raised while parsing
        // leaves this method.
        try {
            ApiResponse<Emoticon> data = request.parseResponse(result);
            if(request.hasData(data))
                callback.onResult(data);
            else
                callback.onError(new Exception("response is empty or not right"));
        }catch (JSONException e){
            callback.onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

}
