/*
 * Plain data holder with a six-argument constructor, a no-argument one, and a getter and setter
 * for each field. Being Serializable, a whole entry can be passed through Java serialization.
 */
package com.base.baselib.bean;

import java.io.Serializable;

/**
 * An intercepted SMS kept in the rubbish box: sender address, body, time and flags.
 */
public class InterceptEntity implements Serializable {
    /**
     * Boxed, so it is null until assigned; unboxing a missing id throws.
     */
    private Long id;
    private String address;
    private String body;
    /**
     * Boxed Long, so an unset time is null rather than 0.
     */
    private Long date;
    /**
     * Read state and type are kept as strings, so comparisons must use the same text that was
     * stored.
     */
    private String read;
    private String type;

    public InterceptEntity(Long id, String address, String body, Long date, String read,
            String type) {
        this.id = id;
        this.address = address;
        this.body = body;
        this.date = date;
        this.read = read;
        this.type = type;
    }

    public InterceptEntity() {
    }

    public Long getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getBody() {
        return body;
    }

    public Long getDate() {
        return date;
    }

    public String getRead() {
        return read;
    }

    public String getType() {
        return type;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public void setType(String type) {
        this.type = type;
    }
}
