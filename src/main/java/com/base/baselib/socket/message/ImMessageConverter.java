/*
 * Turns chat messages to and from JSON and saves a feed notice record built from a chat message.
 * fromJson does more than parse: for one-to-one messages (bizType 0, fromType 1) it looks up the
 * sender in the local friend table. It may create or update that friend record, post EventBus
 * events, and start background threads that send an automatic text reply. toJson writes the fields
 * that fromJson reads back, so a message survives a round trip apart from the fields toJson leaves
 * out when empty or zero. toCircleNums is synchronized on the class, so saves from several threads
 * happen one at a time.
 */
package com.base.baselib.socket.message;

import android.text.TextUtils;

import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ImMessageConverter {
    /**
     * Copies sender, type, time and image fields from the message into a new CircleNums. It marks
     * the record unread ("0") and owned by the current user, then saves and returns it.
     */
    public static synchronized CircleNums toCircleNums(final ImMessage message) {
        MessageContent content = message.getContent();
        Integer messageType = message.getMessageType();
        String fromname = content.getFromName();
        Long fromid = message.getFromId();
        Long destid = message.getDestId();
        String fromimg = content.getImageIconUrl();
        Long receiveTime = message.getReceiveTime();
        Long creatTime = message.getSendTime();
        CircleNums circleNums = new CircleNums();
        circleNums.setType(messageType);
        circleNums.setCreattime(creatTime);
        circleNums.setIsread("0");
        circleNums.setUnicid(ChatUtils.getCurrentUserId());
        circleNums.setFromusername(fromname);
        circleNums.setFromuserimgurl(fromimg);

        try {
            String feedid = content.getFeedId();
            // Type 38 leaves msg and feedmsg unset, so that record is saved with only images and
            // feed id from the content.
            if (messageType != 38) {
                circleNums.setMsg(content.getMsg());
                circleNums.setFeedmsg(content.getMsg());
            }
            circleNums.setImgurl(content.getImgs());
            String log = "ImMessageToCircleNum: -----------------------feedId-" + feedid;
            circleNums.setFeedid(feedid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception while reading content fields is only printed, so the record is still saved
        // with whatever fields were set before the failure.
        circleNums.save();
        return circleNums;
    }

    /**
     * Returns null for a null message and also when any put fails, so callers must check for null.
     */
    public static JSONObject toJson(final ImMessage message) {
        JSONObject jsonObject = new JSONObject();
        if (message == null) {
            return null;
        }
        try {
            jsonObject.put("msgId", message.getMsgId());
            jsonObject.put("fromId", message.getFromId());
            jsonObject.put("fromType", message.getFromType());
            jsonObject.put("destId", message.getDestId());
            jsonObject.put("content", message.getContentString());
            jsonObject.put("messageType", message.getMessageType());
            jsonObject.put("sendTime", message.getSendTime());
            jsonObject.put("receiveTime", message.getReceiveTime());
            jsonObject.put("version", message.getVersion());
            try {
                // mapId is stored as a string but written as a number: "12" becomes 12, and a
                // non-numeric or null value makes valueOf throw, which writes 0 instead.
                jsonObject.put("mapId", Integer.valueOf(message.getMapId()));
            } catch (Exception e) {
                jsonObject.put("mapId", 0);
            }
            // label is written only when non-zero and the two yx ids only when non-empty; fromJson
            // reads a missing key back as 0 or "", so the round trip keeps the same values.
            if (message.getLabel() != 0) {
                jsonObject.put("label", message.getLabel());
            }
            if (!TextUtils.isEmpty(message.getFromYxId())) {
                jsonObject.put("fromYxId", message.getFromYxId());
            }
            if (!TextUtils.isEmpty(message.getDestYxId())) {
                jsonObject.put("destYxId", message.getDestYxId());
            }
            jsonObject.put("bizType", message.getBizType());
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return jsonObject;
    }

    /**
     * Returns null when the string is not valid JSON or any later step throws. Otherwise it
     * returns the message, even when the friend handling below started reply threads that have not
     * run yet.
     */
    public static ImMessage fromJson(String jsonStr) {
        final ImMessage message = new ImMessage();
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The opt getters return 0 or "" for missing keys, so a sparse payload still yields a
            // message with default fields rather than an exception.
            message.setDestId(jsonObject.optLong("destId"));
            message.setFromId(jsonObject.optLong("fromId"));
            message.setVersion(jsonObject.optInt("version"));
            message.setMsgId(jsonObject.optString("msgId"));
            message.setFromType(jsonObject.optInt("fromType"));
            message.setMessageType(jsonObject.optInt("messageType"));
            message.setSendTime(jsonObject.optLong("sendTime"));
            message.setReceiveTime(jsonObject.optLong("receiveTime"));
            message.setSync(jsonObject.optString("sync"));
            message.setMapId(jsonObject.optString("mapId"));
            message.setFromYxId(jsonObject.optString("fromYxId"));
            message.setDestYxId(jsonObject.optString("destYxId"));
            message.setLabel(jsonObject.optInt("label"));
            message.setBizType(jsonObject.optInt("bizType"));
            String content = jsonObject.optString("content");
            message.setContent(content);
            try {
                // For type 32 the content's own msgId is taken from the "msgId" key, falling back
                // to "msgid" when that is empty. Any parse error here is ignored so the rest of
                // the message is still built.
                if (message.getMessageType() == 32) {
                    JSONObject jsonObject32 = new JSONObject(content);
                    if (TextUtils.isEmpty(jsonObject32.optString("msgId"))) {
                        message.getContent().setMsgId(jsonObject32.optString("msgid"));
                    } else {
                        message.getContent().setMsgId(jsonObject32.optString("msgId"));
                    }
                }
            } catch (Exception e) {

            }
            // Every parsed message is stamped with the current user id as its owner before any
            // friend handling.
            message.setBelongTo(ChatUtils.getCurrentUserId());
            // When sync is "1" the peer is looked up by destId, otherwise by fromId. Either way
            // the id is passed as a decimal string.
            if(message.getBizType() ==0) {
                ImFriendEntivity friendEntity=null;
                if(TextUtils.equals("1",message.getSync())){
                    friendEntity = ImFriendDao.getInstance().getFriendItem(""+message.getDestId());
                }else{
                    friendEntity = ImFriendDao.getInstance().getFriendItem(""+message.getFromId());
                }

                // Friend handling applies only to fromType 1 messages whose type is not 33; all
                // other messages are returned without touching friend records.
                if(message.getFromType() == 1 && message.getMessageType() !=33) {



                    // When the peer is not a known friend, a friend record is created from the
                    // message.
                    if(friendEntity==null){
                        //不在好友列表的情况
                        ChatUtils.createFriendFromMessage(message);
                        // A synced message creates the record but sends no reply.
                        if(TextUtils.equals("1",message.getSync())){

                        }else{
                            //先回复一条消息建立关系
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The reply swaps the ids of the incoming message: it is sent
                                    // from destId to fromId as a type 1 text, off the calling
                                    // thread because sending may block.
                                    try {
                                        long fromId = message.getFromId();
                                        ImMessage imMessage = ImUtils.sendTextMessage(1, message.getDestId(), fromId, "回复即建立朋友关系，否则请勿回复", message.getFromYxId(), message.getDestYxId());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                        // Posted whether or not the message was synced, carrying the sender id
                        // after the "unKnowUserId=" prefix.
                        EventBus.getDefault().post("unKnowUserId=" + message.getFromId());

                    } else {
                        //在好友列表的情况
                        if(TextUtils.equals("1",message.getSync())){

                        }else{
                            // Head url and nickname are replaced only when the message carries a
                            // non-empty value that differs from the stored one, and the record is
                            // saved once for both changes.
                            boolean save = false;
                            if (!TextUtils.isEmpty(message.getContent().getImageIconUrl())) {
                                if (!TextUtils.equals(message.getContent().getImageIconUrl(), friendEntity.getHeadUrl())) {
                                    save = true;
                                    friendEntity.setHeadUrl(message.getContent().getImageIconUrl());
                                }
                            }
                            if (!TextUtils.isEmpty(message.getContent().getFromName())) {
                                if (!TextUtils.equals(message.getContent().getFromName(), friendEntity.getNickName())) {
                                    save = true;
                                    friendEntity.setNickName(message.getContent().getFromName());
                                }
                            }
                            if (save) {
                                friendEntity.save();
                            }
                            // A friendType 0 record is moved forward by one of four branches
                            // depending on isBeDel, stranger and hasSendMsgNum. Every branch
                            // resets hasSendMsgNum to 0 and sets currentid to destId.
                            if (friendEntity.getFriendType() == 0) {
                                boolean send = true;
                                // With isBeDel "1" the record becomes friendType 1 and stranger 2,
                                // but no reply is sent, because the send check sits only in the
                                // else branch.
                                if (TextUtils.equals("1", friendEntity.getIsBeDel())) {
                                    friendEntity.setFriendType(1);
                                    friendEntity.setHasSendMsgNum(0);
                                    friendEntity.setStranger(2);
                                    friendEntity.setCurrentid(message.getDestId());
                                    friendEntity.save();
                                } else {
                                    if (friendEntity.getStranger() == 1) {
                                        friendEntity.setFriendType(1);
                                        friendEntity.setHasSendMsgNum(0);
                                        friendEntity.setCurrentid(message.getDestId());
                                        friendEntity.setIsBeDel("2");
                                        friendEntity.save();
                                    } else {
                                        // A positive hasSendMsgNum, for example 1, makes the
                                        // record friendType 1 with isBeDel "2" and triggers the
                                        // reply below.
                                        if (friendEntity.getHasSendMsgNum() > 0) {
                                            friendEntity.setFriendType(1);
                                            friendEntity.setHasSendMsgNum(0);
                                            friendEntity.setCurrentid(message.getDestId());
                                            friendEntity.setIsBeDel("2");
                                            friendEntity.save();
                                        } else {
                                            // With hasSendMsgNum 0 the record stays friendType 0,
                                            // is marked stranger 2, and send is cleared so no
                                            // reply goes out.
                                            friendEntity.setHasSendMsgNum(0);
                                            friendEntity.setStranger(2);
                                            friendEntity.setCurrentid(message.getDestId());
                                            friendEntity.save();
                                            send = false;
                                        }
                                    }
                                    if (send) {
                                        //如果对方先给你发消息，则自动回复
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    long toUid = message.getFromId();
                                                    long myId = message.getDestId();
                                                    // Waits 100 ms before sending, then posts the
                                                    // returned reply message on EventBus.
                                                    Thread.sleep(100);
                                                    ImMessage imMessage = ImUtils.sendTextMessage(1, myId, toUid, "朋友关系建立成功", message.getFromYxId(), message.getDestYxId());
                                                    EventBus.getDefault().post(imMessage);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                    }
                                }
                                // "1001" is posted after any friendType 0 branch, including the
                                // one that sends no reply.
                                EventBus.getDefault().post("1001");
                            } else if (friendEntity.getFriendType() == 1 && TextUtils.equals("1", friendEntity.getIsBeDel())) {
                                // A friendType 1 record with isBeDel "1" gets isBeDel "2" only
                                // when stranger is 1; otherwise stranger is set to 2 and isBeDel
                                // stays "1". Both cases then post "1001".
                                if (friendEntity.getStranger() == 1) {
                                    friendEntity.setHasSendMsgNum(0);
                                    friendEntity.setCurrentid(message.getDestId());
                                    friendEntity.setIsBeDel("2");
                                    friendEntity.save();
                                } else {
                                    friendEntity.setHasSendMsgNum(0);
                                    friendEntity.setStranger(2);
                                    friendEntity.setCurrentid(message.getDestId());
                                    friendEntity.save();
                                }
                                EventBus.getDefault().post("1001");
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from the friend table or a save, discards the whole
            // message and returns null.
            e.printStackTrace();
            return null;
        }
        return message;
    }
}
