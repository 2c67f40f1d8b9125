/*
 * Holds one boolean, set in the constructor and read back through getFlag.
 */
package com.yx.talk.view.activitys.video.bean;

public class FlagBean {
    private boolean flag;
    public FlagBean(boolean flag){
        this.flag = flag;
    }
    public boolean getFlag(){
        return flag;
    }
}
