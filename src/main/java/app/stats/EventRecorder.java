/*
 * Turns statistics calls into EventRecord rows saved through EmojiDao. Each record holds a title,
 * a type of "count" or "pageView", the current time in milliseconds as a string, and optional JSON
 * parameters built from an EmojiInfo. Page timing keeps a start time per page name between
 * startTiming and endPageView.
 */
package app.stats;

import app.emoji.panel.EmojiDao;
import app.emoji.usage.EmojiInfo;
import app.emoji.usage.EventRecord;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecorder {

    private EmojiDao store;

    /**
     * Page name to start time in milliseconds. -1 marks a page already ended, so a second
     * endPageView for it records nothing.
     */
    private Map<String, Long> timers = new HashMap<String, Long>();

    private EventRecord buildEvent(String event_title, String event_type, String timestamp, EmojiInfo eventParam) {
        EventRecord event = new EventRecord();
        event.setEvent_title(event_title);
        event.setEvent_type(event_type);
        event.setTimestamp(timestamp);
        if (eventParam != null) {
            event.setEvent_param(toJson(eventParam));
        }
        return event;
    }

    /**
     * Numeric fields are written only when not -1, string fields only when non-empty. Example:
     * with index and promotion at -1 and only packageId and emojiId set, the result is an object
     * with just those two keys.
     */
    private String toJson(EmojiInfo emojiInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (emojiInfo.getIndex() != -1) {
                jsonObject.put("index", emojiInfo.getIndex());
            }
            if (!isEmpty(emojiInfo.getDuration())) {
                jsonObject.put("duration", emojiInfo.getDuration());
            }
            if (!isEmpty(emojiInfo.getEmojiCode())) {
                jsonObject.put("emojiCode", emojiInfo.getEmojiCode());
            }
            if (!isEmpty(emojiInfo.getEmojiId())) {
                jsonObject.put("emojiId", emojiInfo.getEmojiId());
            }
            if (!isEmpty(emojiInfo.getIsNew())) {
                jsonObject.put("isNew", emojiInfo.getIsNew());
            }
            if (!isEmpty(emojiInfo.getPackageId())) {
                jsonObject.put("packageId", emojiInfo.getPackageId());
            }
            if (emojiInfo.getPromotion() != -1) {
                jsonObject.put("promotion", emojiInfo.getPromotion());
            }
            if (!isEmpty(emojiInfo.getCategoryId())) {
                jsonObject.put("categoryId", emojiInfo.getCategoryId());
            }
            if (!isEmpty(emojiInfo.getUnicodeString())) {
                jsonObject.put("unicodeString", emojiInfo.getUnicodeString());
            }
            if (!isEmpty(emojiInfo.getKeyword())) {
                jsonObject.put("keyword", emojiInfo.getKeyword());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void saveEvent(EventRecord eventRecord) {
        store = EmojiDao.getInstance();
        store.saveStatistic(eventRecord);
    }

    private boolean isEmpty(String str) {
        return str == null || str.equals("");
    }

    /**
     * Example: started at 1000 and ended at 4500, the record gets duration "3500" and timestamp
     * "4500". The timer is reset to -1 before saving.
     */
    public void endPageView(String pageName) {
        if (timers.get(pageName) == null || timers.get(pageName) == -1) {
            return;
        }
        long end = System.currentTimeMillis();
        long duration = end - timers.get(pageName);
        EmojiInfo param = new EmojiInfo();
        param.setDuration(String.valueOf(duration));
        EventRecord event = buildEvent(pageName, "pageView", end + "", param);
        timers.put(pageName, -1L);
        saveEvent(event);
    }

    public void recordCount(String title, EmojiInfo param) {
        EventRecord event = buildEvent(title, "count", System.currentTimeMillis() + "", param);
        saveEvent(event);
    }

    /**
     * Overwrites any earlier start, so calling it again restarts the timing.
     */
    public void startTiming(String pageName) {
        long start = System.currentTimeMillis();
        timers.put(pageName, start);
    }

    public void recordCountOnly(String eventName) {
        EventRecord event = buildEvent(eventName, "count", System.currentTimeMillis() + "", null);
        saveEvent(event);
    }
}
