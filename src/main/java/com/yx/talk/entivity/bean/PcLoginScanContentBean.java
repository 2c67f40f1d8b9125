/*
 * Plain holder of five public string fields, with no behavior.
 */
package com.yx.talk.entivity.bean;

public class PcLoginScanContentBean {

    public String url;
    public String name;
    public String id;
    public String authCode;
    public String messageType;
}
