/*
 * Requests one banner by code and turns the JSON reply into an EmojiPackage before it reaches the
 * caller. fetchBanner sends the request with a BannerCallback, which calls parseResponse and then
 * isValidResponse on this same object. parseResponse copies code and message from the ApiError,
 * takes the "data" object from the raw JSON and hands it to toEmojiPackage. toEmojiPackage builds
 * the nested EmoticonPackage, Emoticon and PackageLabel lists through the public static
 * converters. The converters keep no state, so they can also be called on their own for JSON of
 * the same shape.
 */
package app.oauth.api;

import app.oauth.api.ApiClient;
import app.oauth.api.ResultCallback;
import app.oauth.api.TypedCallback;
import app.emoji.net.ApiError;
import app.emoji.net.ApiResponse;
import app.emoji.pack.Emoticon;
import app.emoji.pack.EmojiPackage;
import app.emoji.pack.EmoticonPackage;
import app.emoji.pack.PackageLabel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerApi extends ApiClient {

    public BannerApi() {
    }

    /**
     * Returns false when no package was parsed, or when its guid or its emoticon-package list is
     * null. A package whose list is empty, because the JSON array was empty, still counts as
     * valid. The response itself must not be null, since getData is called on it directly.
     */
    final Boolean isValidResponse(ApiResponse<EmojiPackage> response) {

        EmojiPackage pack = response.getData();
        // if data is empty
        if (pack == null) {
            return false;
        }

        // check basic field
        if (pack.getGuid() == null) {
            return false;
        } else if (pack.getEmoticons() == null) {
            return false;
        }

        return true;
    }

    /**
     * The ApiError is read twice: once for code and message, and once for its raw JSON. A missing
     * or JSON-null "data" leaves dataObject null, so the response data is null and isValidResponse
     * rejects it. Malformed JSON, or a "data" value that is not an object, throws JSONException,
     * which the callback forwards to onError.
     */
    final ApiResponse<EmojiPackage> parseResponse(ApiError rawResponse) throws JSONException {
        ApiResponse<EmojiPackage> response = new ApiResponse<EmojiPackage>();
        response.setCode(rawResponse.getErrorCode());
        response.setMessage(rawResponse.getMessage());

        final JSONObject jsonObject = new JSONObject(rawResponse.getRawJson());

        JSONObject dataObject = null;
        if (!jsonObject.isNull("data")) {
            dataObject = jsonObject.getJSONObject("data");
        }

        response.setData(toEmojiPackage(dataObject));
        return response;
    }

    /**
     * A null array gives null rather than an empty list, and an empty array gives an empty list.
     * Each element becomes one EmoticonPackage, in array order. An element that is not a JSON
     * object makes getJSONObject throw, and that aborts the whole conversion.
     */
    public static List<EmoticonPackage> toEmoticonPackages(JSONArray jsonArray) throws JSONException {
        if (jsonArray == null) {
            return null;
        }

        List<EmoticonPackage> emoticonPackages = new ArrayList<EmoticonPackage>();

        for (int i = 0; i < jsonArray.length(); ++i) {
            JSONObject packageObject = jsonArray.getJSONObject(i);
            EmoticonPackage pkg = toEmoticonPackage(packageObject);
            emoticonPackages.add(pkg);
        }

        return emoticonPackages;
    }

    /**
     * Every key here is optional. A key is read only when isNull is false, which covers both a
     * missing key and a JSON null, so absent keys leave the EmoticonPackage's own defaults. A key
     * that is present but has the wrong type still throws. For example, "display_order": "x" fails
     * in getInt.
     */
    public static EmoticonPackage toEmoticonPackage(JSONObject packageObject) throws JSONException {
        if (packageObject == null) {
            return null;
        }

        final EmoticonPackage emoticonPackage = new EmoticonPackage();

        if (!packageObject.isNull("guid")) {
            emoticonPackage.setGuid(packageObject.getString("guid"));
        }

        if (!packageObject.isNull("name")) {
            emoticonPackage.setName(packageObject.getString("name"));
        }

        if (!packageObject.isNull("banner")) {
            emoticonPackage.setBanner(packageObject.getString("banner"));
        }

        if (!packageObject.isNull("intro")) {
            emoticonPackage.setIntro(packageObject.getString("intro"));
        }

        if (!packageObject.isNull("copyright")) {
            emoticonPackage.setCopyright(packageObject.getString("copyright"));
        }

        if (!packageObject.isNull("author")) {
            emoticonPackage.setAuthor(packageObject.getString("author"));
        }

        // The number is taken as milliseconds since the epoch, because Date(long) counts
        // milliseconds. For example, 1500 becomes one and a half seconds after the epoch.
        if (!packageObject.isNull("createtime")) {
            emoticonPackage.setCreatetime(new Date(packageObject.getLong("createtime")));
        }

        if (!packageObject.isNull("updatetime")) {
            emoticonPackage.setUpdatetime(new Date(packageObject.getLong("updatetime")));
        }

        if (!packageObject.isNull("display_order")) {
            emoticonPackage.setDisplayOrder(packageObject.getInt("display_order"));
        }

        // The key is read exactly as spelled here, "emoticions". The nested array follows the same
        // null and empty rules as toEmoticons.
        if (!packageObject.isNull("emoticions")) {
            emoticonPackage.setEmoticions(toEmoticons(packageObject.getJSONArray("emoticions")));
        }

        if (!packageObject.isNull("tags")) {
            emoticonPackage.setTags(toPackageLabels(packageObject.getJSONArray("tags")));
        }

        if (!packageObject.isNull("type")) {
            emoticonPackage.setType(packageObject.getString("type"));
        }

        if (!packageObject.isNull("chat_icon")) {
            emoticonPackage.setChatIcon(packageObject.getString("chat_icon"));
        }

        if (!packageObject.isNull("cover")) {
            emoticonPackage.setCover(packageObject.getString("cover"));
        }

        if (!packageObject.isNull("promotion")) {
            emoticonPackage.setPromotion(packageObject.getInt("promotion"));
        }

        if (!packageObject.isNull("is_emoji")) {
            emoticonPackage.setIs_emoji(packageObject.getBoolean("is_emoji"));
        }

        if (!packageObject.isNull("recommend_pic")) {
            emoticonPackage.setRecommend_pic(packageObject.getString("recommend_pic"));
        }
        if (!packageObject.isNull("md5_code")) {
            // The JSON key "md5_code" is stored through setMd5, so the key and the field name
            // differ.
            emoticonPackage.setMd5(packageObject.getString("md5_code"));
        }
        if (!packageObject.isNull("preload")) {
            emoticonPackage.setPreload(packageObject.getString("preload"));
        }
        if (!packageObject.isNull("restrict_region")) {
            emoticonPackage.setRestrict_region(packageObject.getString("restrict_region"));
        }
        return emoticonPackage;
    }

    /**
     * Null gives null, and an empty array gives an empty list. Otherwise the result holds one
     * Emoticon per element, in order.
     */
    public static List<Emoticon> toEmoticons(JSONArray displayArray) throws JSONException {
        if (displayArray == null) {
            return null;
        }

        List<Emoticon> emoticons = new ArrayList<Emoticon>();
        for (int i = 0; i < displayArray.length(); ++i) {
            JSONObject imageObject = displayArray.getJSONObject(i);
            Emoticon emoticon = toEmoticon(imageObject);
            emoticons.add(emoticon);
        }

        return emoticons;
    }

    /**
     * Unlike the package converter, this one requires guid, emo_text, emo_code and thumbail.
     * getString throws JSONException when any of them is missing, and that fails the whole banner
     * parse. main_image, tags, package_id and is_emoji are optional.
     */
    public static Emoticon toEmoticon(JSONObject emoticonObject) throws JSONException {
        if(emoticonObject == null) {
            return null;
        }

        Emoticon emoticon = new Emoticon();
        emoticon.setGuid(emoticonObject.getString("guid"));
        emoticon.setEmoText(emoticonObject.getString("emo_text"));
        emoticon.setEmoCode(emoticonObject.getString("emo_code"));
        emoticon.setThumbail(emoticonObject.getString("thumbail"));

        if (!emoticonObject.isNull("main_image")) {
            emoticon.setMainImage(emoticonObject.getString("main_image"));
        }

        // tags
        if (!emoticonObject.isNull("tags") && emoticonObject.get("tags") != null) {
            emoticon.setTags(toPackageLabels(emoticonObject.getJSONArray("tags")));
        }
        if (!emoticonObject.isNull("package_id") && emoticonObject.get("package_id") != null) {
            emoticon.setPackage_id(emoticonObject.getString("package_id"));
        }

        if(!emoticonObject.isNull("is_emoji")) {
            emoticon.isEmoji(emoticonObject.getBoolean("is_emoji"));
        }

        return emoticon;
    }

    /**
     * Each tag must be an object with both "guid" and "label", otherwise getString throws. Null
     * gives null, and an empty array gives an empty list.
     */
    public static List<PackageLabel> toPackageLabels(JSONArray tagsArray) throws JSONException {
        if (tagsArray == null) {
            return null;
        }

        List<PackageLabel> tagList = new ArrayList<PackageLabel>();

        for (int i = 0; i < tagsArray.length(); ++i) {
            JSONObject tagObject = tagsArray.getJSONObject(i);
            PackageLabel label = new PackageLabel();
            label.setGuid(tagObject.getString("guid"));
            label.setLabel(tagObject.getString("label"));
            tagList.add(label);
        }

        return tagList;
    }

    /**
     * guid, banner_name, emoticion_packages and code are required, and a missing one throws
     * JSONException. banner_name becomes the category id and code becomes the title. isActive and
     * both timestamps are optional, and the timestamps are milliseconds since the epoch. If
     * "emoticion_packages" is JSON null, getJSONArray throws rather than leaving the list null.
     */
    private static EmojiPackage toEmojiPackage(JSONObject dataObject) throws JSONException {
        if (dataObject == null) {
            return null;
        }

        final EmojiPackage emojiPackage = new EmojiPackage();
        emojiPackage.setGuid(dataObject.getString("guid"));
        emojiPackage.setCategoryId(dataObject.getString("banner_name"));
        emojiPackage.setEmoticons(toEmoticonPackages(dataObject.getJSONArray("emoticion_packages")));
        emojiPackage.setTitle(dataObject.getString("code"));

        if(!dataObject.isNull("isActive")) {
            emojiPackage.setActive(dataObject.getBoolean("isActive"));
        }

        if(!dataObject.isNull("createtime")) {
            emojiPackage.setCreatedAt(new Date(dataObject.getLong("createtime")));
        }


        if(!dataObject.isNull("updatetime")) {
            emojiPackage.setUpdatedAt(new Date(dataObject.getLong("updatetime")));
        }

        return emojiPackage;
    }

    /**
     * Requests the banner with the given code; the "data" of the response is parsed
     * into an EmojiPackage.
     *
     * @param categoryCode The banner code
     * @param callback     The TypedCallback<EmojiPackage> for the result
     */
    public void fetchBanner(String categoryCode, TypedCallback<EmojiPackage> callback) {
        // The callback keeps this instance, because parsing and validation run on it when the
        // reply arrives.
        ResultCallback cb = new BannerCallback(this, callback);

        // The code is appended as it is, without encoding. For example, "spring" gives
        // "/ad_banner/spring".
        final String path = "/ad_banner/" + categoryCode;
        this.postRequest(path, cb);
    }
}
