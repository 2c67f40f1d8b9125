/*
 * Fetches the recommended preload categories and turns the JSON reply into EmojiCategory objects.
 * preload posts with a CategoryPreloadCallback, which later calls parseResponse and hasData on
 * this same instance. parseResponse reads the optional single object under data and the optional
 * array under data_list, descending through categories, their emoticon packages, each package's
 * emoticons and their tags. Required keys are read with getString or getJSONArray, so a missing
 * one raises JSONException and the caller receives onError instead of a partial result.
 */
package app.oauth.api;

import app.oauth.api.ApiClient;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.pack.EmojiCategory;
import app.emoji.pack.Emoticon;
import app.emoji.pack.EmoticonPackage;
import app.emoji.pack.PackageLabel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryPreloadRequest  extends ApiClient{

    /**
     * A null array returns null, so an absent data_list stays null rather than empty; otherwise
     * one category is produced per element, in array order.
     */
    private List<EmojiCategory> parseCategories(JSONArray categories)
            throws JSONException {
        if (categories == null) {
            return null;
        }
        List<EmojiCategory> result = new ArrayList<EmojiCategory>();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject packageObj = categories.getJSONObject(i);
            EmojiCategory category = parseCategory(packageObj);
            result.add(category);
        }
        return result;
    }


    /**
     * Every key here is optional: one that is absent or JSON null is skipped and its setter is
     * never called, leaving that field at the package's default. A present value that cannot be
     * read as the requested type raises JSONException, which aborts the whole response.
     */
    EmoticonPackage parsePackage(JSONObject content) throws JSONException {
        if (content == null) {
            return null;
        }
        EmoticonPackage emoticonPackage = new EmoticonPackage();
        if (!content.isNull("guid")) {
            emoticonPackage.setGuid(content.getString("guid"));
        }
        if (!content.isNull("name")) {
            emoticonPackage.setName(content.getString("name"));
        }
        if (!content.isNull("banner")) {
            emoticonPackage.setBanner(content.getString("banner"));
        }
        if (!content.isNull("intro")) {
            emoticonPackage.setIntro(content.getString("intro"));
        }
        if (!content.isNull("copyright")) {
            emoticonPackage.setCopyright(content.getString("copyright"));
        }
        if (!content.isNull("author")) {
            emoticonPackage.setAuthor(content.getString("author"));
        }
        // Date(long) takes milliseconds since the epoch, so a createtime of 1000 becomes one
        // second after the epoch; updatetime is read the same way.
        if (!content.isNull("createtime")) {
            emoticonPackage.setCreatetime(new Date(content.getLong("createtime")));
        }
        if (!content.isNull("updatetime")) {
            emoticonPackage.setUpdatetime(new Date(content.getLong("updatetime")));
        }
        if (!content.isNull("display_order")) {
            emoticonPackage.setDisplayOrder(content.getInt("display_order"));
        }
        // The key emoticions is looked up exactly as spelled; any other spelling would make isNull
        // true and leave the emoticons unset without an error.
        if (!content.isNull("emoticions")) {
            JSONArray emoticions = content.getJSONArray("emoticions");
            emoticonPackage.setEmoticions(parseEmoticons(emoticions));
        }
        if (!content.isNull("tags")) {//可能为 null
            JSONArray tags = content.getJSONArray("tags");
            emoticonPackage.setTags(parseLabels(tags));
        }
        if (!content.isNull("type")) {
            emoticonPackage.setType(content.getString("type"));
        }
        if (!content.isNull("chat_icon")) {
            emoticonPackage.setChatIcon(content.getString("chat_icon"));
        }
        if (!content.isNull("cover")) {
            emoticonPackage.setCover(content.getString("cover"));
        }
        if (!content.isNull("promotion")) {
            emoticonPackage.setPromotion(content.getInt("promotion"));
        }
        if (!content.isNull("is_emoji")) {
            emoticonPackage.setIs_emoji(content.getBoolean("is_emoji"));
        }
        if (!content.isNull("recommend_pic")) {
            emoticonPackage.setRecommend_pic(content.getString("recommend_pic"));
        }
        if (!content.isNull("md5_code")) {
            emoticonPackage.setMd5(content.getString("md5_code"));
        }
        if (!content.isNull("preload")) {
            emoticonPackage.setPreload(content.getString("preload"));
        }
        if (!content.isNull("restrict_region")) {
            emoticonPackage.setRestrict_region(content.getString("restrict_region"));
        }

        return emoticonPackage;
    }

    private List<EmoticonPackage> parsePackages(
            JSONArray emoPackage) throws JSONException {
        if (emoPackage == null) {
            return null;
        }
        List<EmoticonPackage> result = new ArrayList<EmoticonPackage>();
        for (int i = 0; i < emoPackage.length(); i++) {
            EmoticonPackage eachPackage = parsePackage(emoPackage
                    .getJSONObject(i));
            result.add(eachPackage);
        }
        return result;
    }

    /**
     * guid, emo_text, emo_code and thumbail are required and the remaining keys are optional;
     * unlike in EmojisByCodesRequest, guid cannot be missing here.
     */
    private Emoticon parseEmoticon(JSONObject emojiContent) throws JSONException {
        if (emojiContent == null) {
            return null;
        }
        Emoticon emoticon = new Emoticon();
        emoticon.setGuid(emojiContent.getString("guid"));
        emoticon.setEmoText(emojiContent.getString("emo_text"));
        emoticon.setEmoCode(emojiContent.getString("emo_code"));
        emoticon.setThumbail(emojiContent.getString("thumbail"));
        if (!emojiContent.isNull("main_image")) {
            emoticon.setMainImage(emojiContent.getString("main_image"));
        }
        if (!emojiContent.isNull("tags") && emojiContent.get("tags") != null) {
            JSONArray tags = emojiContent.getJSONArray("tags");
            emoticon.setTags(parseLabels(tags));
        }
        if (!emojiContent.isNull("package_id") && emojiContent.get("package_id") != null) {
            emoticon.setPackage_id(emojiContent.getString("package_id"));
        }
        if (!emojiContent.isNull("is_emoji")) {
            emoticon.isEmoji(emojiContent.getBoolean("is_emoji"));
        }
        return emoticon;

    }

    private List<Emoticon> parseEmoticons(JSONArray emoticons)
            throws JSONException {
        if (emoticons == null) {
            return null;
        }
        List<Emoticon> emoticonList = new ArrayList<Emoticon>();
        for (int i = 0; i < emoticons.length(); i++) {
            Emoticon emoticon = parseEmoticon(emoticons.getJSONObject(i));
            emoticonList.add(emoticon);
        }
        return emoticonList;
    }

    /**
     * Each tag object must carry guid and label; a tag missing either raises JSONException and
     * fails the whole response, not just that tag.
     */
    private List<PackageLabel> parseLabels(JSONArray tagArray) throws JSONException{
        if (tagArray == null) {
            return null;
        }
        List<PackageLabel> result = new ArrayList<PackageLabel>();
        for(int i =0; i< tagArray.length(); i ++){
            JSONObject tagObj = tagArray.getJSONObject(i);
            PackageLabel label = new PackageLabel();
            label.setGuid(tagObj.getString("guid"));
            label.setLabel(tagObj.getString("label"));
            result.add(label);
        }
        return result;
    }


    /**
     * Copies code and message from the ApiError, then parses the raw JSON. data and data_list are
     * independent and both may be filled; each stays null when its key is absent or JSON null. For
     * example, a body with data null and a data_list of two categories yields getData() null and a
     * two-element list.
     */
    final ApiResponse<EmojiCategory> parseResponse(ApiError result) throws JSONException{
        ApiResponse<EmojiCategory> data = new ApiResponse<EmojiCategory>();
        data.setCode(result.getErrorCode());
        data.setMessage(result.getMessage());
        // Malformed JSON text throws JSONException here, which CategoryPreloadCallback reports
        // through onError.
        JSONObject response = new JSONObject(result.getRawJson());
        JSONObject returnData = null;
        if(!response.isNull("data"))
            returnData = response.getJSONObject("data");
        JSONArray dataList = null;
        if(!response.isNull("data_list"))
            dataList = response.getJSONArray("data_list");
        data.setData(parseCategory(returnData));
        data.setDataList(parseCategories(dataList));
        // expires_in is stored as the response timestamp without conversion; when it is absent,
        // setTimestamp is not called.
        if(!response.isNull("expires_in")) {
            data.setTimestamp(response.getLong("expires_in"));
        }
        return data;
    }

    /**
     * guid, category_name, emoticion_packages and code are required, while isActive and region are
     * optional. A required key missing from any category fails the whole response.
     */
    private EmojiCategory parseCategory(JSONObject category)throws JSONException{
        if(category == null)
            return null;
        EmojiCategory emojiCategory = new EmojiCategory();
        emojiCategory.setGuid(category.getString("guid"));
        emojiCategory.setCategoryName(category.getString("category_name"));
        emojiCategory.setEmoticonPackages(parsePackages(category.getJSONArray("emoticion_packages")));
        emojiCategory.setCodeField((category.getString("code")));
        if(!category.isNull("isActive") && category.get("isActive") != null){
            emojiCategory.setIsActive(category.getBoolean("isActive"));
        }
        if(!category.isNull("region") && category.get("region") != null) {
            emojiCategory.setRegion(category.getString("region"));
        }
        return emojiCategory;
    }

    /**
     * Decides whether the callback gets a result or an error: true when the single category has a
     * non-null guid or data_list has at least one entry. With data absent and data_list empty the
     * result is false, and the caller sees "response is empty or not right".
     */
    protected Boolean hasData(ApiResponse<EmojiCategory> response){
        EmojiCategory category = response.getData();
        List<EmojiCategory> list = response.getDataList();
        if(category != null && category.getGuid() != null){
            return true;
        }
        if(list != null && list.isEmpty() == false){
            return true;
        }
        return false;
    }

    /**
     * The callback is bound to this instance, so its parseResponse and hasData are the ones
     * applied to the reply.
     */
    public void preload(TypedCallback<EmojiCategory> callback){
        postRequest("/category/code/recommend$preloads", new CategoryPreloadCallback(this, callback));
    }
}
