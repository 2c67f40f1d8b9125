/*
 * Turns the request models PackageUsage, CodeList and EventBatch into JSON text for the server.
 * toJson picks a branch by runtime type and maps fields to snake_case keys. It always writes the
 * list key as an array, even for a null or empty list, and drops optional string fields that are
 * null or empty. A null argument gives an empty string and any other type gives an empty object,
 * {}.
 */
package app.oauth.api;

import app.emoji.usage.CodeList;
import app.emoji.usage.EmojiUsage;
import app.emoji.usage.EventBatch;
import app.emoji.usage.EventRecord;
import app.emoji.usage.PackageUsage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSerializer {

    public static String toJson(Object type) {
        String json = "";
        if (type == null)
            return json;

        JSONObject jObject = new JSONObject();
        try {
            if (type instanceof PackageUsage) {
                PackageUsage data = (PackageUsage) type;

                // package_id is omitted, not written as null or an empty string, when the id is
                // missing or empty.
                if (data.getPackageId() != null && !data.getPackageId().equals(""))
                    jObject.put("package_id", data.getPackageId());

                // Null and empty lists both become [], so the usages key is present in every
                // PackageUsage output.
                if (data.getUsages() == null || data.getUsages().size() == 0) {
                    jObject.put("usages", new JSONArray());
                } else {
                    JSONArray jArray = new JSONArray();
                    for (EmojiUsage item : data.getUsages()) {
                        JSONObject itemObject = new JSONObject();
                        // With org.json, putting a null value removes the key, so a usage whose
                        // id, text or action is null is written without that key.
                        itemObject.put("emoji_id", item.getEmojiId());
                        itemObject.put("emoji_text", item.getEmojiText());
                        itemObject.put("action", item.getAction());

                        if (item.getPackage_id() != null && !item.getPackage_id().equals(""))
                            itemObject.put("package_id", item.getPackage_id());

                        jArray.put(itemObject);
                    }
                    jObject.put("usages", jArray);
                }

            } else if (type instanceof CodeList) {
                CodeList data = (CodeList) type;
                if (data.getCodes() == null || data.getCodes().size() == 0) {
                    jObject.put("codes", new JSONArray());
                } else {
                    JSONArray jArray = new JSONArray();
                    for (String item : data.getCodes()) {
                        jArray.put(item);
                    }

                    jObject.put("codes", jArray);
                }
            } else if (type instanceof EventBatch) {
                EventBatch data = (EventBatch) type;
                // The same null rule applies here: a null sdkMode leaves sdk_mode out of the
                // output.
                jObject.put("sdk_mode", data.getSdkMode());

                if (data.getEvents() == null || data.getEvents().size() == 0) {
                    jObject.put("events", new JSONArray());
                } else {
                    JSONArray jArray = new JSONArray();
                    for (EventRecord item : data.getEvents()) {
                        JSONObject itemObject = new JSONObject();
                        itemObject.put("event_title", item.getEvent_title());
                        itemObject.put("event_type", item.getEvent_type());
                        // For example, an event with title "open", type "click", timestamp "12"
                        // and no params becomes
                        // {"event_title":"open","event_type":"click","timestamp":"12"}, though key
                        // order may differ because JSONObject does not keep insertion order.
                        itemObject.put("timestamp", item.getTimestamp());

                        if (!isNullOrEmpty(item.getEvent_param()))
                            itemObject.put("event_param", new JSONObject(item.getEvent_param()));

                        jArray.put(itemObject);
                    }
                    jObject.put("events", jArray);
                }
            }

        } catch (JSONException e) {
            // A JSONException stops serialization part way. An empty string is returned instead
            // of the partial object, and no exception reaches the caller.
            e.printStackTrace();
            return json;
        }
        // When no exception occurs this is the serialized object, which is {} if no branch
        // matched.
        return jObject.toString();
    }

    /**
     * Treats null and the empty string alike; text made only of whitespace counts as non-empty.
     */
    private static boolean isNullOrEmpty(String text) {
        return (text == null || text.equals(""));
    }
}
