/*
 * Holds a page of feedback entries as a list of ListBean rows, and the outer object only wraps
 * that list. Each row carries its id, the proposal text, the state, a phone number, a picture and
 * the reply, all as strings.
 */
package com.yx.talk.entivity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's feedback entries; a row is opened in FeedFackResultsActivity under "bean".
 */
public class FeedFackListEntivity {

    /**
     * Null until it is set, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Serializable, so one row can travel in an Intent extra and be rebuilt on the receiving
     * screen. The outer wrapper class is not Serializable.
     */
    public static class ListBean implements Serializable {

        /**
         * Every field, the id and state included, stays a String exactly as set. No conversion or
         * validation happens here.
         */
        private String id;
        private String proposals;
        private String state;
        private String telPhone;
        private String picture;
        private String feedback;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProposals() {
            return proposals;
        }

        public void setProposals(String proposals) {
            this.proposals = proposals;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getTelPhone() {
            return telPhone;
        }

        public void setTelPhone(String telPhone) {
            this.telPhone = telPhone;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }
    }
}
