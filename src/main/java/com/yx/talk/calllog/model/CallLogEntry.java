/*
 * Holds one call's number, keyword and text strings plus millisecond timestamps from
 * System.currentTimeMillis, with -1 meaning a time was never recorded. Callers stamp markStart and
 * markStop as the call progresses. markFinish reads those stamps, so it must come after them, and
 * derives duration and idleTime from whichever exist. reset returns every field to its unset state
 * so one object can be reused for the next call.
 */
package com.yx.talk.calllog.model;

public class CallLogEntry {

    private String number;
    private String keywords;
    private String text;

    /**
     * -1 is the unset marker for all five time fields; hasTimes, isStarted, getTime and isIncoming
     * all test against it.
     */
    private long startTime = -1;
    private long stopTime = -1;
    private long finishTime = -1;

    private long duration = -1;
    private long idleTime = -1;

    public long getIdleTime() {
        return idleTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public String getText() {
        return text;
    }

    public String getNumber() {
        return number;
    }

    /**
     * A space goes before every appended piece, so from a null or empty text, appending "a" then
     * "b" gives " a b".
     */
    public void appendText(String text) {
        if (this.text == null || this.text.isEmpty()) {
            this.text = "";
        }
        this.text += " ";
        this.text += text;
    }

    public void markStop() {
        stopTime = System.currentTimeMillis();

    }

    /**
     * Example: start 1000, stop 4000, finish 9000 gives duration 3000 and idleTime 5000; with no
     * stop, start 1000 and finish 9000 give duration 8000 and idleTime 0.
     */
    public void markFinish() {
        finishTime = System.currentTimeMillis();

        if (isStarted()) {
            /* started */
            if (stopTime == -1) {
                duration = finishTime - startTime;
                idleTime = 0;
            } else {
                duration = stopTime - startTime;
                idleTime = finishTime - stopTime;
            }

        } else {
            /* not started */
            duration = 0;
            idleTime = finishTime - stopTime;
        }
    }


    public boolean hasTimes() {
        return startTime != -1 || stopTime != -1 || finishTime != -1;
    }

    /**
     * Null-aware equality: two nulls match, but a null on only one side does not.
     */
    public boolean isNumber(String number) {
        return (this.number == null && number == null) ||
                (this.number != null && number != null && this.number.equals(number));
    }

    public boolean hasKeywords() {
        return keywords != null && !keywords.isEmpty();
    }

    public boolean isStarted() {
        return startTime != -1;
    }

    public boolean hasText(){
        return text != null && !text.isEmpty();
    }
    public boolean hasNumber(){
        return number != null && !number.isEmpty();
    }

    /**
     * Plain substring test on the whole keywords string, so "12" matches inside "a123" too.
     */
    public boolean containsKeyword(String s) {
         return keywords != null && keywords.contains(s);
    }

    public boolean textContains(String s) {
        return text != null && text.contains(s);
    }
    public boolean numberStartsWith(String s) {
        return number != null && number.startsWith(s);
    }

    public void reset() {
        startTime = -1;
        stopTime = -1;
        finishTime = -1;
        duration = -1;
        idleTime = -1;
        number = null;
        keywords = null;
        text = null;
    }

    public void markStart(){
        startTime = System.currentTimeMillis();
    }

    public long getDuration() {
        return duration;
    }

    public void setKeywords(String s) {
        keywords = s;
    }


    public void setText(String text) {
        this.text = text;
    }

    /**
     * addingLines picks between appending with a leading space and replacing the text outright.
     */
    public void addText(String text, boolean addingLines) {
        if (addingLines) {
            appendText(text);
        } else {
            setText(text);
        }
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Falls back to the stop time when never started, and returns -1 when neither was stamped.
     */
    public long getTime() {
        return startTime == -1 ? stopTime : startTime;
    }

    /**
     * A call that rang (block sets the stop time on RINGING) is incoming; an outgoing call never rings.
     */
    public boolean isIncoming() {
        return stopTime != -1;
    }
}
