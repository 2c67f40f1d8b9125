/*
 * Looks up several emoticons in one call: getByCodes wraps the codes in a CodeList body and posts
 * it with an EmojisByCodesCallback, which later asks this instance to parseResponse and then
 * hasData. Parsing matches the single-code request, except that guid is optional on each emoticon.
 */
package app.oauth.api;

import app.oauth.api.ApiClient;
import app.oauth.api.ResultCallback;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.pack.Emoticon;
import app.emoji.pack.PackageLabel;
import app.emoji.usage.CodeList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmojisByCodesRequest extends ApiClient{

    /**
     * Keeps array order, one Emoticon per element; a null array gives null and an empty one gives
     * an empty list.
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
     * Both guid and label are required on every tag; one bad tag throws JSONException and fails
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
     * Copies code and message from the ApiError and parses the raw JSON; data and data_list are
     * each optional. With neither present, the response carries two nulls, which hasData then
     * rejects.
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

    private Emoticon parseEmoticon(JSONObject emojiContent) throws JSONException {
        if(emojiContent == null)
            return null;
        Emoticon emoticon = new Emoticon();
        // guid is optional here, while emo_text, emo_code and thumbail still throw JSONException
        // when missing.
        if(!emojiContent.isNull("guid")) {
            emoticon.setGuid(emojiContent.getString("guid"));
        }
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
     * An emoticon under data without a guid does not count, but list entries count whatever their
     * guid, so a data_list holding one guid-less emoticon still returns true.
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
     * The codes list is handed to CodeList as given and passed to postObject as a separate
     * argument; the path stays fixed and does not contain the codes.
     */
    public void getByCodes(List<String> codes, TypedCallback<Emoticon> callback){
        ResultCallback subcallback = new EmojisByCodesCallback(this, callback);
        CodeList codeList = new CodeList();
        codeList.setCodes(codes);
        postObject("/emoji/codes", codeList, subcallback);
    }
}
