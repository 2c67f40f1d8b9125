/*
 * Holds one marking of a phone number: a uid, a type code with a separate type name, a time, a
 * count, a numeric source and a reported flag, with getters, setters and a toString. Nothing ties
 * typeName to type, so code that changes one must set the other itself.
 */
package com.base.baselib.bean;

public class MarkedRecord {
    /**
     * Primitive long. The no-arg constructor leaves id, type, time, count and source at 0 and
     * reported false.
     */
    private long id;

    private String number;
    private String uid;
    /**
     * 标记类型
     */
    private int type;
    private long time;

    private int count;
    /**
     * 标记来源
     */
    private int source;
    /**
     * 是否已经上报
     */
    private boolean reported;
    private String typeName;

    /**
     * Arguments map to fields in declaration order; typeName comes last, after reported.
     */
    public MarkedRecord(long id, String number, String uid, int type, long time,
            int count, int source, boolean reported, String typeName) {
        this.id = id;
        this.number = number;
        this.uid = uid;
        this.type = type;
        this.time = time;
        this.count = count;
        this.source = source;
        this.reported = reported;
        this.typeName = typeName;
    }

    public MarkedRecord() {
    }

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public boolean isReported() {
        return reported;
    }

    public int getSource() {
        return source;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUid() {
        return uid;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints every field, with number, uid and typeName in quotes.
        return "MarkedRecord{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", uid='" + uid + '\'' +
                ", type=" + type +
                ", time=" + time +
                ", count=" + count +
                ", source=" + source +
                ", reported=" + reported +
                ", typeName='" + typeName + '\'' +
                '}';
    }
}
