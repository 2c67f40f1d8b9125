/*
 * Matches message text against keyword lists and a fixed phrase list, using static methods only.
 * Each of the three methods returns true on its first hit.
 */
package com.yx.talk.sms.utils;

import android.content.Context;

public class KeywordMatcher {
    private static boolean matched;
    private static String messageBody;

    /**
     * The list is stripped of every '*' and split on single spaces; empty pieces are skipped. For
     * example, "*abc  def" becomes ["abc", "", "def"], and a body containing "def" returns true.
     * An empty or all-'*' list returns false.
     */
    public static boolean containsAnyKeyword(String messageBody, String list) {
        matched = false;
        String temp = list.replaceAll("\\*", "");
        if(temp.isEmpty()) {
            return matched;
        } else {
            String [] array = temp.split(" ");
            for(String s : array) {
                if(!s.isEmpty() && messageBody.contains(s)) {
                    matched = true;
                    break;
                } else {
                    matched = false;
                }
            }
            return matched;
        }
    }

    /**
     * Uses the same list handling as containsAnyKeyword, but a keyword must be a prefix of the
     * text. For example, the list "138 139" matches "13912345678" through "139".
     */
    public static boolean startsWithKeyword(String messageBody, String list) {
        matched = false;
        String temp = list.replaceAll("\\*", "");
        if(temp.isEmpty()) {
            return matched;
        } else {
            String [] array = temp.split(" ");
            for(String s : array) {
                if(!s.isEmpty() && messageBody.startsWith(s)) {
                    matched = true;
                    break;
                } else {
                    matched = false;
                }
            }
            return matched;
        }
    }


    /**
     * Returns true if the body contains any of twelve fixed phrases, checked in order. The first
     * hit ends the search, and a body with none of them returns false.
     */
    public static boolean isMarketingSms(Context context, String body) {
        messageBody = body;

        if (messageBody.contains("回复TD退订")){
            return true;
        }else if (messageBody.contains("积分提醒")){
            return true;
        }else if (messageBody.contains("退订回")){
            return true;
        }else if (messageBody.contains("回T退")){
            return true;
        }else if (messageBody.contains("登录领取")){
            return true;
        }else if (messageBody.contains("退订TD")){
            return true;
        }else if (messageBody.contains("回N退")){
            return true;
        }else if (messageBody.contains("退订")){
            return true;
        }else if (messageBody.contains("限时促销")){
            return true;
        }else if (messageBody.contains("限时大促")){
            return true;
        }else if (messageBody.contains("无门槛")){
            return true;
        }else if (messageBody.contains("秒到账")){
            return true;
        }

        return false;

    }
}
