/*
 * Holds two fixed HTTP endpoint URLs as public string constants.
 */
package com.yx.talk.callerinfo.base;

public class UrlConstants {
    public final static String Base_Http="http://api.example/chat/queryHarassTel";
    public final static String Base_Http_tel="http://api.example/chat/phoneTag";
}
