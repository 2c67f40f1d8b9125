package com.yx.talk.model;

/**
 * Declares no members; it holds no state or behaviour.
 */
public class MyWebViewManageModel {
}
