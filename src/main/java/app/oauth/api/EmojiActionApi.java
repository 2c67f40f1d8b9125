/*
 * Reports uses of single emoticons. sendEmojiAction turns each Emoticon into an EmojiUsage
 * carrying the same action, puts them all in one PackageUsage, and sends it through reportUsage.
 * An EmojiActionCallback then parses the reply with parseResponse and checks it with
 * isValidResponse. In that path the outcome only goes to EmojiCallbackLogger.
 */
package app.oauth.api;

import app.oauth.api.ApiClient;
import app.oauth.api.ResultCallback;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.pack.Emoticon;
import app.emoji.usage.EmojiUsage;
import app.emoji.usage.PackageUsage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EmojiActionApi extends ApiClient {

    public EmojiActionApi() {
    }

    /**
     * Any non-null "data" string counts as valid, including an empty one.
     */
    final Boolean isValidResponse(ApiResponse<String> response) {
        String data = response.getData();
        if (data == null) {
            return false;
        }
        return true;
    }

    /**
     * A new client is made on every call. emoticons must not be null, and an empty list sends a
     * PackageUsage with no usages. Each usage copies guid, emo text and package id from its
     * Emoticon.
     */
    public static void sendEmojiAction(String action, List<Emoticon> emoticons) {
        EmojiActionApi api = new EmojiActionApi();
        PackageUsage packageEntity = new PackageUsage();
        List<EmojiUsage> usages = new ArrayList<EmojiUsage>();
        for (int i = 0; i < emoticons.size(); i++) {
            EmojiUsage emoUsage = new EmojiUsage();
            emoUsage.setEmojiId(emoticons.get(i).getGuid());
            emoUsage.setAction(action);
            emoUsage.setEmojiText(emoticons.get(i).getEmoText());
            emoUsage.setPackage_id(emoticons.get(i).getPackage_id());
            usages.add(emoUsage);
        }
        packageEntity.setUsages(usages);
        api.reportUsage(packageEntity, new EmojiCallbackLogger(action));
    }

    /**
     * A missing or JSON-null "data" becomes null, so isValidResponse turns the reply into an
     * error. Malformed raw JSON throws JSONException.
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

    public void reportUsage(PackageUsage packageUsage, TypedCallback<String> callback) {
        ResultCallback resultCallback = new EmojiActionCallback(this, callback);
        final String emojiPath = "/callback/emojis";
        // The PackageUsage object is handed to postObject for the "/callback/emojis" path.
        this.postObject(emojiPath, packageUsage, resultCallback);
    }

}
