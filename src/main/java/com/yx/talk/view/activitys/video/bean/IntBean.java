/*
 * Holds one int, set in the constructor and read back through getValue.
 */
package com.yx.talk.view.activitys.video.bean;

public class IntBean {
    private  int value;
    public IntBean(int value){
        this.value = value;
    }
    public int getValue(){
        return value;
    }
}
