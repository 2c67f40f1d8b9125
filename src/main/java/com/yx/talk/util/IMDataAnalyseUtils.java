/*
 * Parses each incoming chat message string and routes it on a shared single background thread.
 * Messages of type 80 and above are broadcast on the default EventBus, and types below 80 go to
 * ServiceDataAnalyse.onMessage. Whether a type below 80 is forwarded depends on a stored billing
 * setting and the current time of day. The parsed ImMessage is used only to decide the route:
 * every consumer receives the original raw string or a type number.
 */
package com.yx.talk.util;

import android.content.Context;
import android.util.Log;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.socket.messageProcessing.IMMessageToJson;
import com.base.baselib.socket.messageProcessing.ServiceDataAnalyse;
import com.base.baselib.utils.EventBusTypeData;
import com.base.baselib.utils.SpUtils2;
import com.base.baselib.utils.TimeUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//数据解析的工具类
public class IMDataAnalyseUtils {
    /**
     * One static worker shared by every ImAnalyse call, so no two messages are parsed or
     * dispatched at the same time.
     */
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    //数据解析的方法
    public static void ImAnalyse(final Context sContext, final String message) {
        // Each message is handled on a single background thread, so the caller never blocks and
        // messages are processed in arrival order.
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
        // The raw string, not this parsed object, is what gets forwarded below.
        ImMessage imMessage = IMMessageToJson.jsonToImMessage(message);
        Log.i("接收到的：：", " message::" + message);

        int reslt = 0;
        try {
            long nowTime = System.currentTimeMillis();
            // The send time is turned into text and parsed back as a long; a non-numeric value
            // throws, is caught below, and leaves reslt at 0.
            long sendTime = Long.parseLong(imMessage.getSendTime() + "");
            // Example: a message sent 4000 ms ago gives time 4000 and reslt -1; one sent 15000 ms
            // ago gives reslt 1.
            long time = nowTime - sendTime;
            if (time < 10000) {
                reslt = -1;
            } else if (time == 10000) {
                reslt = 0;
            } else {
                //发送消息的时间大于10秒
                reslt = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Types 80 and above never reach ServiceDataAnalyse. Types 80 and 81 carry the raw message
        // in an EventBusTypeData, 82 to 91, 93 and 94 post only the boxed Integer type, and 92 or
        // anything above 94 is dropped.
        if (imMessage.getMessageType() >= 80) {//类型80及以上的消息通过EventBus分发
            if (imMessage.getMessageType() == 80) {
                EventBus.getDefault().post(new EventBusTypeData(80, message));
            } else if (imMessage.getMessageType() == 81) {
                EventBus.getDefault().post(new EventBusTypeData(81, message));
            } else if (imMessage.getMessageType() == 82) {
                EventBus.getDefault().post(82);
            } else if (imMessage.getMessageType() == 83) {
                EventBus.getDefault().post(83);
            } else if (imMessage.getMessageType() == 84) {
                Log.e("xyz:><><>", "84");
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
        } else {
            // A stored value of 0 forwards every type below 80. Any other value forwards all types
            // inside the two time windows and, outside them, everything except type 43. Example:
            // with billing on at 13:00, a type 43 message is dropped and a type 1 message is
            // forwarded.
            if (SpUtils2.getInt2(sContext, "billing_time", "billing") == 0) {
                //0表示关闭计费
                ServiceDataAnalyse.onMessage(message);
            } else {
                if (TimeUtil.isCurrentInTimeScope(9, 0, 12, 0)) {
                    //9点到12点的时段
                    ServiceDataAnalyse.onMessage(message);
                } else {
                    if (TimeUtil.isCurrentInTimeScope(14, 0, 21, 0)) {
                        //14点到21点的时段
                        ServiceDataAnalyse.onMessage(message);
                    } else {
                        //其他时段不处理类型43的消息
                        if (imMessage.getMessageType() != 43) {
                            ServiceDataAnalyse.onMessage(message);
                        }
                    }
                }
            }
        }

            }
        });

    }


}
