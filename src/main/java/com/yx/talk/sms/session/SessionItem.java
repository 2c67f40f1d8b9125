/*
 * Mutable summary row with a string key, numeric id, title, summary, time and unread count;
 * equality and hashing use the key alone.
 */
package com.yx.talk.sms.session;

public class SessionItem {

    private String key;
    private long id;
    private String title;
    private String summary;
    private long time;
    private int unread;

    public String getKey() {
        return key;
    }

    public long getId() {
        return id;
    }

    public int getUnread() {
        return unread;
    }

    public String getSummary() {
        return summary;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public SessionItem() {
        super();
    }

    /**
     * The key must be set before the item is hashed or compared, since both hashCode and equals
     * call methods on it.
     */
    public int hashCode() {
        return key.hashCode();
    }

    /**
     * Two items with the same key are equal even if their title, time or summary differ, so a set
     * keeps only one item per key.
     */
    public boolean equals(Object o) {
        SessionItem other = (SessionItem) o;
        return key.equals(other.key);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTag(String tag){
        // no-op
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    public void setTime(long time) {
        this.time = time;
    }


}
