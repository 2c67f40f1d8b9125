/*
 * Groups event records with an SDK mode string; JsonSerializer turns it into an object with
 * sdk_mode and an events array.
 */
package app.emoji.usage;

import java.util.List;

public class EventBatch {
    private String sdkMode;
    private List<EventRecord> events;

    public List<EventRecord> getEvents() {
        return events;
    }

    public String getSdkMode() {
        return sdkMode;
    }

    public void setEvents(List<EventRecord> events) {
        this.events = events;
    }

    public void setSdkMode(String sdkMode) {
        this.sdkMode = sdkMode;
    }
    
}
