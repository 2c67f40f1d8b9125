/*
 * Serializable wrapper around one ImMessage, set at construction and replaceable later. Java
 * serialization of this wrapper also serializes the ImMessage, so that type must be serializable
 * too.
 */
package com.base.baselib.entry;

import com.base.baselib.entry.sugar.ImMessage;

import java.io.Serializable;

public class ImMessageData implements Serializable {

    ImMessage imMessage;

    public ImMessageData(ImMessage imMessage) {
        this.imMessage = imMessage;
    }

    public ImMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(ImMessage imMessage) {
        this.imMessage = imMessage;
    }
}
