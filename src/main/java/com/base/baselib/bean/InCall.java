/*
 * Records one call: number, start time, ring time, duration and whether its list row is expanded,
 * with getters, setters and a toString. Every field except id is package-private, so classes in
 * this package can read them without getters.
 */
package com.base.baselib.bean;

/**
 * 一个呼入、呼出记录
 */
public class InCall {

    private long id;

    String number; //来电号码

    long time; //来电时间

    long ringTime = 0; //响铃时间
    long duration; //通话时长
    /**
     * UI state kept on the data object; false unless a constructor or setter changes it.
     */
    boolean expanded = false; //保存列表中项的展开/收起情况

    /**
     * Full constructor, including the id and the expanded flag.
     */
    public InCall(long id, String number, long time, long ringTime, long duration,
            boolean expanded) {
        this.id = id;
        this.number = number;
        this.time = time;
        this.ringTime = ringTime;
        this.duration = duration;
        this.expanded = expanded;
    }

    public InCall() {
    }

    public long getDuration() {
        return duration;
    }

    public long getId() {
        return id;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getNumber() {
        return number;
    }

    public long getRingTime() {
        return ringTime;
    }

    public long getTime() {
        return time;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setRingTime(long ringTime) {
        this.ringTime = ringTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints expanded under the label isExpanded.
        return "InCall{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", time=" + time +
                ", ringTime=" + ringTime +
                ", duration=" + duration +
                ", isExpanded=" + expanded +
                '}';
    }
    /**
     * Leaves id at 0 and expanded false.
     */
    public InCall(String number, long time, long ringTime, long duration) {
        this.number = number;
        this.time = time;
        this.ringTime = ringTime;
        this.duration = duration;
    }
}
