package com.yx.talk.model.bean;

import com.yx.talk.sms.session.SessionItem;

/**
 * One SMS read from the inbox provider, shown as a conversation row: the address is the row's key
 * (so rows with one address collapse into one), the body its title, the read flag its summary
 * ("0" shows it unread) and the date its time.
 */
public class SmsMessage extends SessionItem {
    private String type;

    public void setAddress(String address) {
        setKey(address);
    }

    public void setBody(String body) {
        setTitle(body);
    }

    public void setRead(String read) {
        setSummary(read);
    }

    public void setDate(long date) {
        setTime(date);
    }

    /** "inbox" or "sent". */
    public void setType(String type) {
        this.type = type;
    }
}
