/*
 * Holds one string, set in the constructor and read back through getText.
 */
package com.yx.talk.view.activitys.video.bean;

public class TextBean {
    private String  text;
    public TextBean(String text){
        this.text = text;
    }
    public String getText(){
        return text;
    }
}
