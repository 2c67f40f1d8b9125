/*
 * Holds a single public msgId string.
 */
package com.base.baselib.entry;

public class MsgId {

    public String msgId;


}
