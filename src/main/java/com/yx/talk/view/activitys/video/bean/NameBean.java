/*
 * Holds the name passed to the constructor and returns it through getName.
 */
package com.yx.talk.view.activitys.video.bean;

public class NameBean {

    private String name;

    public NameBean(String name,String phone,String orderId) {

        this.name = name;

    }

    public String getName() {
        return name;
    }


}
