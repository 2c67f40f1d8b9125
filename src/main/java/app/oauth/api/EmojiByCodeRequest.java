/*
 * Looks up emoticons by a single code and parses the JSON reply into Emoticon objects. getByCode
 * posts to a path built from the code with an EmojiByCodeCallback, which calls parseResponse and
 * then hasData on this instance to choose between onResult and onError.
 */
package app.oauth.api;

import app.oauth.api.ApiClient;
import app.oauth.api.ResultCallback;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.pack.Emoticon;
import app.emoji.pack.PackageLabel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmojiByCodeRequest extends ApiClient{

    /**
     * Produces one Emoticon per array element, in order; a null array yields null, so an absent
     * data_list stays null.
     */
    private List<Emoticon> parseEmoticons(JSONArray packageArray)throws JSONException{
        if(packageArray == null){
            return null;
        }
        List<Emoticon> result = new ArrayList<Emoticon>();
        for(int i=0;i<packageArray.length();i++){
            Emoticon emoticon = parseEmoticon(packageArray.getJSONObject(i));
            result.add(emoticon);
        }
        return result;
    }



    /**
     * Each tag needs both guid and label; a missing one throws JSONException and aborts parsing of
     * the whole response.
     */
    private List<PackageLabel> parseLabels(JSONArray tagArray) throws JSONException{
        if (tagArray == null) {
            return null;
        }
        List<PackageLabel> result =new ArrayList<PackageLabel>();
        for(int i =0; i<tagArray.length();i++){
            JSONObject label = tagArray.getJSONObject(i);
            PackageLabel packageLabel = new PackageLabel();
            packageLabel.setGuid(label.getString("guid"));
            packageLabel.setLabel(label.getString("label"));
            result.add(packageLabel);
        }
        return result;
    }
    /**
     * Copies code and message from the ApiError, then parses the raw JSON; data and data_list are
     * both optional and parsed independently. Malformed JSON throws JSONException to the
     * callback's catch.
     */
    final ApiResponse<Emoticon> parseResponse(ApiError result) throws JSONException{
        ApiResponse<Emoticon> data = new ApiResponse<Emoticon>();
        data.setCode(result.getErrorCode());
        data.setMessage(result.getMessage());
        JSONObject response = new JSONObject(result.getRawJson());
        JSONObject returnData = null;
        if(!response.isNull("data"))
            returnData = response.getJSONObject("data");
        JSONArray dataList = null;
        if(!response.isNull("data_list"))
            dataList = response.getJSONArray("data_list");
        data.setData(parseEmoticon(returnData));
        data.setDataList(parseEmoticons(dataList));
        return data;
    }

    /**
     * guid, emo_text, emo_code and thumbail must be present or JSONException is thrown;
     * main_image, tags, package_id and is_emoji are set only when present and not JSON null.
     */
    private Emoticon parseEmoticon(JSONObject emojiContent) throws JSONException {
        if(emojiContent == null)
            return null;
        Emoticon emoticon = new Emoticon();
        emoticon.setGuid(emojiContent.getString("guid"));
        emoticon.setEmoText(emojiContent.getString("emo_text"));
        emoticon.setEmoCode(emojiContent.getString("emo_code"));
        emoticon.setThumbail(emojiContent.getString("thumbail"));
        if (!emojiContent.isNull("main_image")) {
            emoticon.setMainImage(emojiContent.getString("main_image"));
        }
        if(!emojiContent.isNull("tags") && emojiContent.get("tags") != null) {
            JSONArray tags = emojiContent.getJSONArray("tags");
            emoticon.setTags(parseLabels(tags));
        }
        if(!emojiContent.isNull("package_id") && emojiContent.get("package_id") != null){
            emoticon.setPackage_id(emojiContent.getString("package_id"));
        }
        if(!emojiContent.isNull("is_emoji")){
            emoticon.isEmoji(emojiContent.getBoolean("is_emoji"));
        }
        return emoticon;

    }

    /**
     * True when the single emoticon has a guid or the list has at least one entry. For example,
     * data absent and data_list [] give false, and the callback reports an error instead of an
     * empty result.
     */
    protected Boolean hasData(ApiResponse<Emoticon> response){
        Emoticon emoticon = response.getData();
        List<Emoticon> list = response.getDataList();
        if(emoticon != null && emoticon.getGuid() != null){
            return true;
        }
        if(list != null && list.isEmpty() == false){
            return true;
        }
        return false;
    }

    /**
     * The code is appended to the path as given, so code abc posts to /emoji/code/abc; this method
     * does no escaping.
     */
    public void getByCode(String code, TypedCallback<Emoticon> callback){
        ResultCallback subcallback = new EmojiByCodeCallback(this, callback);
        postRequest("/emoji/code/"+ code, subcallback);
    }
}
