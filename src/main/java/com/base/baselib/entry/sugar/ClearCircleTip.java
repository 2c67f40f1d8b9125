package com.base.baselib.entry.sugar;

/**
 * 清空朋友圈消息提醒 传入到这个类
 */

public class ClearCircleTip {

}
