/*
 * Serializable record of one logged event with a title, a type, a timestamp string, optional
 * parameters and an upload flag, keyed by an int id. The snake_case field names match the keys
 * JsonSerializer writes, though id and upload_flag are not among them.
 */
package app.emoji.usage;

import app.db.annotation.Id;
import app.db.annotation.Ignore;

import java.io.Serializable;

public class EventRecord implements Serializable {
	@Ignore
	private static final long serialVersionUID = -1397531316103813898L;
	
	@Id
    private int id;
    private String timestamp;
    private String event_title;
    private String event_type;
    /**
     * JsonSerializer parses this as a JSON object, so it must hold nothing or valid object text;
     * anything else makes serializing the whole batch fail and yield an empty string.
     */
    private String event_param;
    private String upload_flag;
    
    public String getEvent_param() {
        return event_param;
    }
    public String getEvent_title() {
        return event_title;
    }
    public String getEvent_type() {
        return event_type;
    }
    public int getId() {
        return id;
    }
    public String getTimestamp() {
        return timestamp;
    }
    public String getUpload_flag() {
		return upload_flag;
	}
    
    public void setEvent_param(String event_param) {
        this.event_param = event_param;
    }
    public void setEvent_title(String event_title) {
        this.event_title = event_title;
    }
    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
    public void setUpload_flag(String upload_flag) {
		this.upload_flag = upload_flag;
	}
    
}
