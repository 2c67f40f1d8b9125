/*
 * Builds the two bundled sticker packages from JSON strings held as constants and stores each one
 * through EmojiDao. Each public loader parses its constant with org.json and hands the root object
 * to parsePackage. parsePackage copies the package fields and passes the emoticon array to
 * parseEmoticons, which calls parseEmoticon once per element. The result then goes to
 * registerPackage, which saves the package first and then each emoji in array order. The class
 * keeps no mutable state, so every loader call parses afresh and saves again.
 */
package app.emoji.panel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.emoji.model.Emoji;
import app.emoji.model.EmojiPackage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内置表情包加载类
 */
public class EmoticonPackageLoader {

    /**
     * 【加载内置表情包】，内置表情包内容为[精选表情]
     */
    public static EmojiPackage loadBuiltinPackage() {
        // Starts from an empty package so the method still has a non-null object to register and
        // return if parsing throws; parsePackage's result replaces it only when the whole parse
        // succeeds.
        EmojiPackage emojiPackage = new EmojiPackage();
        try {
            // The constant holds eight emoticons under the emoticions key; a malformed string
            // would throw here and jump straight to the catch block.
            JSONObject json = new JSONObject(BUILTIN_PACKAGE_JSON);
            emojiPackage = parsePackage(json);
        } catch (JSONException e) {
            // A parse failure is only printed; execution continues, and the empty starting package
            // is registered and returned in place of the parsed one.
            e.printStackTrace();
        }
        // Registration sits after the try block, so it runs on both the success and the failure
        // path and saves through EmojiDao on every call.
        registerPackage(emojiPackage);
        return emojiPackage;
    }

    /**
     * 【解析表情包】
     */
    private static EmojiPackage parsePackage(JSONObject json) throws JSONException {
        // A null root yields null; the public loaders never pass null here, since the JSONObject
        // constructor either returns an object or throws.
        if (json == null) {
            return null;
        }
        EmojiPackage emojiPackage = new EmojiPackage();
        // isNull is true both for an absent key and for an explicit JSON null, so each optional
        // field is copied only when it has a value; otherwise its setter is never called.
        if (!json.isNull("guid"))
            emojiPackage.setGuid(json.getString("guid"));
        if (!json.isNull("name"))
            emojiPackage.setName(json.getString("name"));
        if (!json.isNull("banner"))
            emojiPackage.setBanner(json.getString("banner"));
        if (!json.isNull("intro"))
            emojiPackage.setIntro(json.getString("intro"));
        if (!json.isNull("copyright"))
            emojiPackage.setCopyright(json.getString("copyright"));
        if (!json.isNull("author"))
            emojiPackage.setAuthor(json.getString("author"));
        // Timestamps are read as epoch milliseconds, the unit the Date(long) constructor expects,
        // so createtime 1469004803000 becomes a Date that many milliseconds after the epoch.
        if (!json.isNull("createtime"))
            emojiPackage.setCreatetime(new Date(json.getLong("createtime")));
        if (!json.isNull("updatetime"))
            emojiPackage.setUpdatetime(new Date(json.getLong("updatetime")));
        // Neither bundled JSON has a package-level display_order, restrict_region or md5_code, so
        // those setters are skipped for both; the display_order values in the strings sit on the
        // emoticons, and parseEmoticon does not read them.
        if (!json.isNull("display_order"))
            emojiPackage.setDisplayOrder(json.getInt("display_order"));
        // The key is spelled emoticions to match the bundled JSON. The returned list keeps array
        // order, so the emojis stay in the sequence of their display_order values 1 to 8 as
        // written in the strings.
        if (!json.isNull("emoticions"))
            emojiPackage.setEmojis(parseEmoticons(json.getJSONArray("emoticions")));
        if (!json.isNull("type"))
            emojiPackage.setType(json.getString("type"));
        if (!json.isNull("chat_icon"))
            emojiPackage.setChatIcon(json.getString("chat_icon"));
        if (!json.isNull("cover"))
            emojiPackage.setCover(json.getString("cover"));
        // getInt and getBoolean throw JSONException when a value cannot be read as that type,
        // which aborts the whole package parse.
        if (!json.isNull("promotion"))
            emojiPackage.setPromotion(json.getInt("promotion"));
        if (!json.isNull("is_emoji"))
            emojiPackage.setIs_emoji(json.getBoolean("is_emoji"));
        if (!json.isNull("recommend_pic"))
            emojiPackage.setRecommend_pic(json.getString("recommend_pic"));
        if (!json.isNull("md5_code"))
            emojiPackage.setMd5(json.getString("md5_code"));
        if (!json.isNull("preload"))
            emojiPackage.setPreload(json.getString("preload"));
        if (!json.isNull("restrict_region"))
            emojiPackage.setRestrict_region(json.getString("restrict_region"));
        // Both values are set unconditionally, whatever the JSON holds, so every package produced
        // here has isDefaultPackage 1 and tab_type 2.
        emojiPackage.setIsDefaultPackage("1");
        emojiPackage.setTab_type("2");

        // Keys such as briefIntro, source, industry, sale_area and show_copyright appear in the
        // bundled JSON but are never read, so they are dropped.
        return emojiPackage;
    }

    /**
     * 【解析表情】
     */
    private static List<Emoji> parseEmoticons(JSONArray jsonArray) throws JSONException {
        // A null array yields a null list, while an empty array yields an empty list.
        if (jsonArray == null) {
            return null;
        }
        List<Emoji> list = new ArrayList<Emoji>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws if an element is not an object, and any exception from
            // parseEmoticon propagates. One bad entry therefore fails the whole list instead of
            // being skipped.
            list.add(parseEmoticon(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    /**
     * 【注册表情包】
     */
    private static void registerPackage(EmojiPackage emojiPackage) {
        // The DAO is fetched through getInstance on every registration rather than held in a
        // field.
        EmojiDao emojiDao = EmojiDao.getInstance();
        // The package is saved before any of its emojis; in the bundled data each emoji's
        // package_id equals the package guid.
        emojiDao.savePackage(emojiPackage);
        // Emojis are saved one at a time in list order, which is the order of the JSON array.
        for (int i = 0; i < emojiPackage.getEmojis().size(); i++) {
            emojiDao.saveEmoji(emojiPackage.getEmojis().get(i));
        }
    }

    /**
     * 【解析表情】
     */
    private static Emoji parseEmoticon(JSONObject json) throws JSONException {
        // A null object maps to a null entry in the list built by parseEmoticons.
        if (json == null) {
            return null;
        }
        Emoji emoji = new Emoji();
        // guid, emo_text, emo_code and thumbail are required. getString throws JSONException when
        // one is missing, and that exception ends the whole package parse in the loader's catch
        // block.
        emoji.setGuid(json.getString("guid"));
        // The caption is trimmed so surrounding whitespace in the JSON does not reach the stored
        // text; for example, ' Hi ' is stored as Hi.
        emoji.setEmoText(json.getString("emo_text").trim());
        emoji.setEmoCode(json.getString("emo_code"));
        // The key is spelled thumbail to match both the JSON and the setter.
        emoji.setThumbail(json.getString("thumbail"));
        if (!json.isNull("main_image"))
            emoji.setMainImage(json.getString("main_image"));
        // Both checks must pass before package_id is copied. In both bundled strings it equals the
        // owning package's guid on every entry.
        if (!json.isNull("package_id") && json.get("package_id") != null)
            emoji.setPackageId(json.getString("package_id"));
        if (!json.isNull("is_emoji"))
            emoji.setIsEmoji(json.getBoolean("is_emoji"));
        // The other per-emoji keys, including tags, keyword, display_order, sdk_type and is_trend,
        // are never read.
        return emoji;
    }

    /**
     * 【加载GH表情包】
     */
    public static EmojiPackage loadGreatestHitsPackage() {
        // Same flow as loadBuiltinPackage but over GH_PACKAGE_JSON: an empty package is the
        // fallback if parsing throws, and it is registered either way.
        EmojiPackage emojiPackage = new EmojiPackage();
        try {
            // This constant also holds eight emoticons; its package type is static, whereas the
            // built-in package's type is dynamic.
            JSONObject json = new JSONObject(GH_PACKAGE_JSON);
            emojiPackage = parsePackage(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each call saves the package and its emojis again; what repeated saves do is up to
        // EmojiDao.
        registerPackage(emojiPackage);
        return emojiPackage;
    }

    /**
     * Raw payload for the built-in package: its top-level keys feed parsePackage and each entry of
     * its emoticions array feeds parseEmoticon. Any edit must keep guid, emo_text, emo_code and
     * thumbail on every entry, or the whole package fails to parse.
     */
    private static final String BUILTIN_PACKAGE_JSON = "{\"guid\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"name\":\"精选表情\",\"banner\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/banner/1469097895308_750x400.jpg\",\"intro\":\"超多表情助你聊天嗨到爆！卖萌傲娇萌贱都可以，骚年，约么？\",\"briefIntro\":\"卖萌傲娇萌贱都可以\",\"copyright\":\"Sample Studio\",\"author\":\"Sample Studio\",\"createtime\":1469004803000,\"updatetime\":1469185163000,\"emoticions\":[{\"guid\":\"4807642f75174ded87f8cf2dfa25d4b8\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004703328_01.png\",\"tags\":null,\"keyword\":[{\"guid\":\"25f844f034214975b324449266c12bbb\",\"category\":\"联想关键词\",\"text\":\"伤心\",\"createtime\":1467882813000,\"emoji\":null}],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"Hi\",\"emo_code\":\"mrdh\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004703228_01.gif\",\"is_emoji\":false,\"display_order\":1,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"e0eb4552ad2d4d3eab41e73e51f73c3c\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004703564_02.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"爱你\",\"emo_code\":\"mrdqq\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004703550_02.gif\",\"is_emoji\":false,\"display_order\":2,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"4c6cfc514ce44b66b8d1906752e48189\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004704105_03.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"鼓掌\",\"emo_code\":\"mrdbgz\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004703844_03.gif\",\"is_emoji\":false,\"display_order\":3,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"a2603b97a9b849fdae7cca43ec89d754\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004704713_04.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"生气\",\"emo_code\":\"mrdsq\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004704339_04.gif\",\"is_emoji\":false,\"display_order\":4,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"3c0936d2ea9e42cc98c6f6daa1964aa7\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004705332_05.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"送花\",\"emo_code\":\"mrdsh\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004705032_05.gif\",\"is_emoji\":false,\"display_order\":5,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"4c6fc4bb60534924b4354fdd1d2f301b\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004705657_06.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"泪奔\",\"emo_code\":\"mrdlb\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004705573_06.gif\",\"is_emoji\":false,\"display_order\":6,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"23d100e0e8a847a4b68016b0d08b1d52\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004706182_07.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"红包\",\"emo_code\":\"mrdfhb\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004706004_07.gif\",\"is_emoji\":false,\"display_order\":7,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null},{\"guid\":\"5d1bbeb9838a45d9bb1bd0385e6bd8f3\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/thumicon/1469004706669_08.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"惊吓\",\"emo_code\":\"mrdjx\",\"main_image\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/mainicon/1469004706641_08.gif\",\"is_emoji\":false,\"display_order\":8,\"package_id\":\"0deac6c5657241fba7e17b3956fcb8e0\",\"sdk_type\":null}],\"type\":\"dynamic\",\"cover\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/cover/1469097865862_240x240.png\",\"promotion\":0,\"preload\":\"\",\"source\":\"\",\"industry\":\"\",\"chat_icon\":\"http://cdn.example/@/emoticonPacket/0deac6c5657241fba7e17b3956fcb8e0/chaticon/1469004682730_50x50.png\",\"is_emoji\":false,\"recommend_pic\":\"\",\"sale_area\":\"\",\"show_copyright\":false}";

    /**
     * GH表情包
     */
    private static final String GH_PACKAGE_JSON = "{\"guid\":\"09584e826b864bc2a6aeba08b61cae36\",\"name\":\"GREATEST HITS\",\"banner\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/banner/1470819602290_750x400.jpg\",\"intro\":\"Zing, Hi, Well done! All the popular stickers here to help you be a phat talker.\",\"briefIntro\":\"\",\"copyright\":\"Demo Stickers\",\"author\":\"Demo Stickers\",\"createtime\":1468925733000,\"updatetime\":1470819652000,\"emoticions\":[{\"guid\":\"48e17b19b10e49aea659c41b4fe2d631\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817951107_01.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"bye\",\"emo_code\":\"hwjxzj\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817951026_01.gif\",\"is_emoji\":false,\"display_order\":1,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"bc8733d0da7b40528634ecc1bca3bec0\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817951478_02.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"sorry\",\"emo_code\":\"hwjxdbq\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817951384_02.gif\",\"is_emoji\":false,\"display_order\":2,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"306232b6332a4ea7b3e088cc302e4c24\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817951798_03.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"kiss\",\"emo_code\":\"hwjxqq\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817951693_03.gif\",\"is_emoji\":false,\"display_order\":3,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"7b221624f567440f8ee9317ba70d9247\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817952099_04.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"goodnight\",\"emo_code\":\"hwjxwa\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817952005_04.gif\",\"is_emoji\":false,\"display_order\":4,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"8fe6b486eea940c5a3daa5d6239e0f3e\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817952437_05.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"hello\",\"emo_code\":\"hwjxnh\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817952326_05.gif\",\"is_emoji\":false,\"display_order\":5,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"81cea6951aac483a8947f8295f3eb7eb\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817952810_06.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"yes\",\"emo_code\":\"hwjxdd\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817952566_06.gif\",\"is_emoji\":false,\"display_order\":6,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"d44e3aba9dd84eb08eef8357e8205055\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817953377_07.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"good\",\"emo_code\":\"hwjxbd\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817953104_07.gif\",\"is_emoji\":false,\"display_order\":7,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null},{\"guid\":\"525e2beeb1794a6daed5484c48ae2030\",\"thumbail\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/thumicon/1470817953656_08.png\",\"tags\":null,\"keyword\":[],\"source\":\"\",\"industry\":\"\",\"emo_text\":\"LOL\",\"emo_code\":\"hwjxdx\",\"main_image\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/mainicon/1470817953632_08.gif\",\"is_emoji\":false,\"display_order\":8,\"package_id\":\"09584e826b864bc2a6aeba08b61cae36\",\"sdk_type\":null,\"is_trend\":null}],\"type\":\"static\",\"cover\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/cover/1470819621309_240x240.png\",\"promotion\":0,\"preload\":\"\",\"source\":\"\",\"industry\":\"\",\"chat_icon\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/chaticon/1470819630489_50x50.png\",\"is_emoji\":false,\"recommend_pic\":\"http://cdn.example/@/emoticonPacket/09584e826b864bc2a6aeba08b61cae36/recommendPic/1470819625926_262x262.png\",\"sale_area\":\"\",\"show_copyright\":false}";
}
