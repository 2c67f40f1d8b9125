/*
 * Routes one raw socket message off the calling thread. It converts the JSON to an ImMessage, then
 * sends control messages of type 80 and above to EventBus subscribers and passes lower types to
 * MessageReceiver, subject to an optional time-of-day filter read from shared preferences. Each
 * call starts its own thread, so messages that arrive close together may be handled concurrently
 * and in any order.
 */
package com.yx.talk.util;

import android.content.Context;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.socket.message.ImMessageConverter;
import com.base.baselib.socket.message.MessageReceiver;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.SpUtils2;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息路由
 */
public class MessageRouter {
    // 消息路由
    public static void dispatchMessage(Context context, String message) {
        // A fresh thread per message keeps the JSON conversion and the preference read off the
        // caller's thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ImMessage imMessage = ImMessageConverter.fromJson(message);
                String logText = " message::" + message;

                // The send time is turned into text and then parsed, so a null or non-numeric
                // value throws; this catch keeps that failure from stopping the dispatch below.
                try {
                    long c = System.currentTimeMillis() - Long.parseLong("" + imMessage.getSendTime());
                    int feiji = c < 10000 ? -1 : (c == 10000 ? 0 : 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Types 80 and 81 are posted as IdTextPair carrying the raw message, so
                // subscribers get the payload. Types 82 to 91, 93 and 94 are posted as bare boxed
                // Integers. Type 92 and anything from 95 up match no branch and are dropped.
                if (imMessage.getMessageType() >= 80) {
                    if (imMessage.getMessageType() == 80) {
                        EventBus.getDefault().post(new IdTextPair(80, message));
                    } else if (imMessage.getMessageType() == 81) {
                        EventBus.getDefault().post(new IdTextPair(81, message));
                    } else if (imMessage.getMessageType() == 82) {
                        EventBus.getDefault().post(82);
                    } else if (imMessage.getMessageType() == 83) {
                        EventBus.getDefault().post(83);
                    } else if (imMessage.getMessageType() == 84) {
                        EventBus.getDefault().post(84);
                    } else if (imMessage.getMessageType() == 85) {
                        EventBus.getDefault().post(85);
                    } else if (imMessage.getMessageType() == 86) {
                        EventBus.getDefault().post(86);
                    } else if (imMessage.getMessageType() == 87) {
                        EventBus.getDefault().post(87);
                    } else if (imMessage.getMessageType() == 88) {
                        EventBus.getDefault().post(88);
                    } else if (imMessage.getMessageType() == 89) {
                        EventBus.getDefault().post(89);
                    } else if (imMessage.getMessageType() == 90) {
                        EventBus.getDefault().post(90);
                    } else if (imMessage.getMessageType() == 91) {
                        EventBus.getDefault().post(91);
                    } else if (imMessage.getMessageType() == 93) {
                        EventBus.getDefault().post(93);
                    } else if (imMessage.getMessageType() == 94) {
                        EventBus.getDefault().post(94);
                    }
                } else {   //过滤时间段接收
                    // Any non-zero stored value turns the filter on. With the filter on, every
                    // type passes inside the two windows, and outside them only type 43 is held
                    // back. For example, at 13:00 a type 43 message is ignored while a type 10
                    // message is still handled.
                    int billingTime = SpUtils2.getInt2(context, "billing_time", "billing");
                    if (billingTime == 0) {   //socket接收消息不被过滤
                        MessageReceiver.handleMessage(message);
                    } else {  //socket接收消息被过滤
                        if (DateUtils.isInTimeRange(9, 0, 12, 0)) { //上午9点到中午12点时间段内，接收消息
                            MessageReceiver.handleMessage(message);
                        } else {
                            if (DateUtils.isInTimeRange(14, 0, 21, 0)) { //下午14点到晚上21点时间段内，接收消息
                                MessageReceiver.handleMessage(message);
                            } else {
                                // 以上时间段外不处理类型为43的消息
                                if (imMessage.getMessageType() != 43) {
                                    MessageReceiver.handleMessage(message);
                                }
                            }
                        }
                    }
                }
            }
        }).start();
    }

}
