/*
 * Pairs a phone number with a text content under a nullable Long id, with getters, setters and a
 * toString.
 */
package com.base.baselib.bean;

public class NumberEntity {
    private Long id;
    /**
     * 作用： 号码
     */
    private String number;
    /**
     * 作用： 内容
     */
    private String content;

    /**
     * Both values are Strings, so number and content can be swapped without a compile error.
     */
    public NumberEntity(Long id, String number, String content) {
        this.id = id;
        this.number = number;
        this.content = content;
    }

    public NumberEntity() {
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return "NumberEntity{" +
                "id=" + id +
                ", number='" + number + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
