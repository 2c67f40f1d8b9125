package com.base.baselib.utils;

import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.socket.message.SocketMsgSender;

import java.util.UUID;

/**
 * Messages the client sends on its own, such as the automatic replies to a stranger.
 */
public class ImUtils {

    /** Sends a text message (type 34) from fromId to destId over the IM socket; the message sent. */
    public static ImMessage sendTextMessage(int fromType, long fromId, long destId, String text,
                                            String fromYxId, String destYxId) {
        MessageContent content = new MessageContent();
        content.setMsgString(text);
        ImMessage message = ChatUtils.buildMessage(2, 1, UUID.randomUUID().toString(), fromId, fromType,
                destId, fromYxId, destYxId, content, 34, ChatTimeUtils.getServerTime());
        SocketMsgSender.getInstance().sendMessage(message);
        return message;
    }
}
