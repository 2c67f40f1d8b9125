/*
 * Converts emoji message content between three forms. The first is display text with codes in
 * square brackets, the second is a mixed list of strings and Emoji objects, and the third is a
 * JSON array of [text, marker] pairs. A marker of "1" or "2" means an emoji code and anything else
 * means plain text. Which marker toJsonArray writes depends on SdkConfig2.mode.
 */
package app.emoji.panel;

import app.emoji.config.SdkConfig2;

import app.common.util.Logger;
import app.emoji.model.Emoji;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class EmojiTextUtils {

    /**
     * Collects the inside of each bracket pair that holds at least one non-bracket character;
     * "a[smile]b[[x]]" gives ["smile", "x"], and "[]" gives nothing.
     */
    public static List<String> extractCodes(String message) {
        List<String> codes = new ArrayList<>();
        String pattern = "\\[([^\\[\\]]+)\\]";
        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(message);
        while (m.find()) {
            codes.add(message.substring(m.start() + 1, m.end() - 1));
        }
        return codes;
    }

    /**
     * Produces a one-element outer array, for example [["abc","1"]] for code "abc" outside
     * "bqmm_cm" mode.
     */
    public static JSONArray toJsonArray(Emoji emoji) {
        List<JSONArray> emojiList = new ArrayList<JSONArray>();
        JSONArray aEmoji = new JSONArray();
        aEmoji.put(emoji.getEmoCode());
        // the type marker depends on the SDK mode
        if (SdkConfig2.mode == "bqmm_cm") {
            aEmoji.put("2");
        } else {
            aEmoji.put("1");
        }
        emojiList.add(aEmoji);
        JSONArray emojiArray = new JSONArray(emojiList);
        return emojiArray;
    }

    /**
     * Brackets the emoji's text, not its code.
     */
    public static String toBracketText(Emoji emoji) {
        return "[" + emoji.getEmoText() + "]";
    }

    /**
     * Emoji elements become "[emoText]" and other elements their toString; ["hi ", e] where e has
     * text "ok" gives "hi [ok]".
     */
    public static String listToText(List<Object> list) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof Emoji) {
                sb.append("[" + ((Emoji) list.get(i)).getEmoText() + "]");
            } else {
                sb.append(list.get(i).toString());
            }
        }
        return sb.toString();
    }

    /**
     * Null gives "". Pairs marked "1" or "2" become "[code]" and other pairs their first element,
     * so [["hi","0"],["abc","1"]] gives "hi[abc]". Markers are compared as strings, so a numeric 1
     * counts as text, and empty pairs are skipped.
     */
    public static String jsonToText(JSONArray jsonArray) {
        if (jsonArray == null) {
            return "";
        }
        String mcontent;
        StringBuffer scontent = new StringBuffer();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray emoticon = jsonArray.getJSONArray(i);
                if (emoticon.length() > 0) {
                    if (!emoticon.get(1).equals("1") && !emoticon.get(1).equals("2")) {
                        scontent.append(emoticon.get(0).toString());
                    } else {
                        scontent.append("[" + emoticon.get(0).toString() + "]");
                    }
                }
            }

        } catch (JSONException e) {
            // Malformed input stops the loop, and the text built so far is still returned.
            Logger.log("JSONException when getMsgContentCodeString");
        }
        mcontent = scontent.toString();

        return mcontent;
    }

    /**
     * Unlike jsonToText, null input gives null. Returns the first element of each emoji-marked
     * pair, so [["hi","0"],["abc","1"]] gives ["abc"]; the break keeps it to one code per pair.
     */
    public static List<String> jsonToEmojiCodes(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        String i;
        List<String> list = new ArrayList<String>();
        try {
            for (int j = 0; j < jsonArray.length(); j++) {
                JSONArray emoticon = jsonArray.getJSONArray(j);
                for (int index = 0; index < emoticon.length(); index++) {
                    if (emoticon.get(1).equals("1") || emoticon.get(1).equals("2")) {
                        i = emoticon.get(0).toString();
                        list.add(i);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            Logger.log("JSONException when getMsgEmojiCodes");
        }
        return list;
    }

    /**
     * Only bracket codes equal to an emoji's emoCode are split out, and other brackets stay in the
     * surrounding text. For example, "a[x]b[y]" with an emoji coded "x" gives ["a", emojiX,
     * "b[y]"]. Empty pieces are not added.
     */
    public static List<Object> splitTextToObjects(String text, List<Emoji> emojis) {
        List<Object> list = new ArrayList<Object>();
        String pattern = "\\[([^\\[\\]]+)\\]";
        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(text);

        int begin = 0;
        while (m.find()) {
            for (int i = 0; i < emojis.size(); i++) {
                if (m.group(1).equals(emojis.get(i).getEmoCode())) {
                    if (!text.substring(begin, m.start()).equals("")) {
                        list.add(text.substring(begin, m.start()));
                    }
                    list.add(emojis.get(i));
                    begin = m.end();
                    break;
                }
            }
        }

        if (begin < text.length()) {
            list.add(text.substring(begin));
        }
        return list;
    }

}
