/*
 * Converts between the JSON wire form and ImMessage entities, and turns received messages into
 * other local records. jsonToImMessage is the receive path: it parses the string and fills
 * defaults for absent fields. For one-to-one messages it also creates or updates the sender's
 * ImFriendEntivity, moves its friendship flags and posts events such as "1001". changeJSONObject
 * is the reverse mapping. The other two converters copy message fields into a MessageEntivity or a
 * saved CircleNums row.
 */
package com.base.baselib.socket.messageProcessing;

import android.text.TextUtils;
import android.util.Log;

import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.YunxinService;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ToolsUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class IMMessageToJson {
    /**
     * Returns null for a null message or when a put fails. mapId goes through Integer.valueOf and
     * falls back to 0 when that throws: "12" is written as 12, "abc" as 0.
     */
    public static JSONObject changeJSONObject(ImMessage io) {
        JSONObject json = new JSONObject();
        if (io == null) {
            return null;
        }
        try {
            json.put("msgId", io.getMsgId());
            json.put("fromId", io.getFromId());
            json.put("fromType", io.getFromType());
            json.put("destId", io.getDestId());
            json.put("content", io.getContentString());
            json.put("messageType", io.getMessageType());
            json.put("sendTime", io.getSendTime());
            json.put("receiveTime", io.getReceiveTime());
            json.put("version", io.getVersion());
            try {
                json.put("mapId", Integer.valueOf(io.getMapId()));
            } catch (Exception e) {
                json.put("mapId", 0);
            }
            return json;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Absent keys take the optX defaults, 0 for numbers and an empty string for strings, so
     * missing fields don't make parsing fail. Any exception here returns null, and onMessage drops
     * a null message.
     */
    public static ImMessage jsonToImMessage(String messageString) {
        ImMessage io = new ImMessage();
        try {
            JSONObject json = new JSONObject(messageString);
            io.setDestId(json.optLong("destId"));
            io.setFromId(json.optLong("fromId"));
            io.setVersion(json.optInt("version"));
            io.setMsgId(json.optString("msgId"));
            io.setFromType(json.optInt("fromType"));
            io.setMessageType(Integer.valueOf(json.optInt("messageType")));
            io.setSendTime(json.optLong("sendTime"));
            io.setReceiveTime(json.optLong("receiveTime"));
            io.setSync(json.optString("sync"));
            io.setMapId(json.optString("mapId"));
            String contentString = json.optString("content");
            io.setContent(contentString);
            try {
                // Type 32 content is itself JSON. Its id is copied into the content from "msgId",
                // or from the lowercase "msgid" when that is empty. A parse failure here is
                // ignored and processing continues.
                if (io.getMessageType().intValue() == 32) {
                    JSONObject jsonObject = new JSONObject(contentString);
                    if (TextUtils.isEmpty(jsonObject.optString("msgId"))) {
                        io.getContent().setMsgId(jsonObject.optString("msgid"));
                    } else {
                        io.getContent().setMsgId(jsonObject.optString("msgId"));
                    }
                }
            } catch (Exception e) {
            }
            io.setBelongTo(ToolsUtils.getMyUserId());
            ToolsUtils.safeCheck(new Gson().toJson(io), io.getContent().getCountry(), io.isSendBySelf());
            ImFriendEntivity friend = null;
            // For sync "1" the friend lookup uses destId; otherwise it uses fromId.
            if (TextUtils.equals("1", io.getSync())) {
                friend = ImFriendDao.getInstance().getFriendItem("" + io.getDestId());
            } else {
                friend = ImFriendDao.getInstance().getFriendItem("" + io.getFromId());
            }
            // Friend rows are touched only for from type 1 and never for type 33; all other
            // messages are returned right after the lookup.
            if (io.getFromType() == 1 && io.getMessageType().intValue() != 33) {
                boolean isSave = false;
                // Unknown sender: a friend row is created from the message. Unless this is a sync
                // message, a tip message is created on a background thread. Then
                // "unKnowUserId=<fromId>" is posted, for example "unKnowUserId=42".
                if (friend == null) {
                    ToolsUtils.creatFriend(io);
                    if (!TextUtils.equals("1", io.getSync())) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    long fromId = io.getFromId();
                                    ToolsUtils.createErrTipMessage(1, io.getDestId(), fromId, "回复即建立朋友关系，否则请勿回复");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    EventBus.getDefault().post("unKnowUserId=" + io.getFromId());
                } else {
                    // The content's avatar and nickname replace the stored values only when they
                    // are non-empty and different; isSave gathers both changes into a single save.
                    if (!TextUtils.isEmpty(io.getContent().getImageIconUrl()) && !TextUtils.equals(io.getContent().getImageIconUrl(), friend.getHeadUrl())) {
                        isSave = true;
                        friend.setHeadUrl(io.getContent().getImageIconUrl());
                    }
                    if (!TextUtils.isEmpty(io.getContent().getFromName()) && !TextUtils.equals(io.getContent().getFromName(), friend.getNickName())) {
                        isSave = true;
                        friend.setNickName(io.getContent().getFromName());
                    }
                    if (isSave) {
                        friend.save();
                    }
                    // If isBeDel is "1", the friend becomes friendType 1 and stranger 2 with no
                    // server call. Otherwise the stranger flag and send counter decide whether
                    // addFriend runs and a tip is shown.
                    if (friend.getFriendType() == 0) {
                        if (TextUtils.equals("1", friend.getIsBeDel())) {
                            friend.setFriendType(1);
                            friend.setHasSendMsgNum(0);
                            friend.setStranger(2);
                            friend.setCurrentid(io.getDestId());
                            friend.save();
                        } else {
                            // tell the user when the friendship has just been established
                            boolean showFriendTip = true;
                            // Example: stranger 1 gives friendType 1, calls addFriend, resets the
                            // counter, sets isBeDel to "2" and shows the tip. Stranger 2 with
                            // hasSendMsgNum 3 does the same. With hasSendMsgNum 0 only the
                            // counter, stranger and currentid change, and no tip is shown.
                            if (friend.getStranger() == 1) {
                                friend.setFriendType(1);
                                addFriend("" + io.getFromId());
                                friend.setHasSendMsgNum(0);
                                friend.setCurrentid(io.getDestId());
                                friend.setIsBeDel("2");
                                friend.save();
                            } else if (friend.getHasSendMsgNum() > 0) {
                                friend.setFriendType(1);
                                friend.setHasSendMsgNum(0);
                                friend.setCurrentid(io.getDestId());
                                friend.setIsBeDel("2");
                                friend.save();
                                addFriend("" + io.getFromId());
                            } else {
                                friend.setHasSendMsgNum(0);
                                friend.setStranger(2);
                                friend.setCurrentid(io.getDestId());
                                friend.save();
                                showFriendTip = false;
                            }
                            if (showFriendTip) {
                                // The tip is created and posted from a separate thread after a 100
                                // ms sleep, not on the caller's thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            long fromId = io.getFromId();
                                            long destId = io.getDestId();
                                            Thread.sleep(100);
                                            EventBus.getDefault().post(ToolsUtils.createErrTipMessage(1, destId, fromId, "朋友关系建立成功"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        }
                        // Posted after every friendType 0 case, whether or not any flag changed.
                        EventBus.getDefault().post("1001");
                    } else if (friend.getFriendType() == 1 && TextUtils.equals("1", friend.getIsBeDel())) {
                        if (friend.getStranger() == 1) {
                            friend.setHasSendMsgNum(0);
                            friend.setCurrentid(io.getDestId());
                            friend.setIsBeDel("2");
                            friend.save();
                        } else {
                            friend.setHasSendMsgNum(0);
                            friend.setStranger(2);
                            friend.setCurrentid(io.getDestId());
                            friend.save();
                        }
                        EventBus.getDefault().post("1001");
                    }
                }
            }
            return io;
        } catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Asynchronous request made after the caller has marked the friend as friendType 1. On error
     * the row is loaded again by userId, set back to friendType 0 if it still holds 1, and "1001"
     * is posted. Success changes nothing locally.
     */
    private static void addFriend(String userId) {
        YunxinService.getInstance().addFriend(userId).compose(RxScheduler.Obs_io_main()).subscribe(new AbsAPICallback<InfoStringModel>() {
            @Override
            protected void onResultError(ApiException ex) {
                Log.e("IMMessageToJson", "addFriend failed: " + userId, ex);
                ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem(userId);
                if (friend != null && friend.getFriendType() == 1) {
                    friend.setFriendType(0);
                    friend.save();
                    EventBus.getDefault().post("1001");
                }
            }

            @Override
            protected void onSuccess(InfoStringModel entity) {
            }
        });
    }

    /**
     * Copies type, message text, from type, sender name and send time into a new, unsaved
     * MessageEntivity. This method and ImMessageToCircleNum are static synchronized, so they share
     * the class lock.
     */
    public static synchronized MessageEntivity ImMessageToIssbillEntivity(ImMessage io, int messageType) {
        MessageEntivity messageEntity = new MessageEntivity();
        messageEntity.setType(io.getMessageType());
        messageEntity.setContent(io.getContent().getMsgString());
        messageEntity.setFromType(io.getFromType());
        messageEntity.setNick(io.getContent().getFromName());
        messageEntity.setTime(io.getSendTime());
        return messageEntity;
    }

    private static void setTop(MessageEntivity me) {
    }

    /**
     * Builds and saves a CircleNums row for the current user, marked unread with "0". For type 38,
     * msg and feedmsg stay unset. If reading a content field throws, the error is printed and the
     * partly filled row is still saved.
     */
    public static synchronized CircleNums ImMessageToCircleNum(ImMessage io) {
        MessageContent content = io.getContent();
        Integer messagetype = io.getMessageType();
        String fromname = content.getFromName();
        io.getFromId();
        io.getDestId();
        String fromurl = content.getImageIconUrl();
        io.getReceiveTime();
        Long createtime = io.getSendTime();
        CircleNums cn = new CircleNums();
        cn.setType(messagetype);
        cn.setCreattime(createtime);
        cn.setIsread("0");
        cn.setUnicid(ToolsUtils.getMyUserId());
        cn.setFromusername(fromname);
        cn.setFromuserimgurl(fromurl);
        try {
            String feedid = content.getFeedId();
            if (messagetype.intValue() != 38) {
                cn.setMsg(content.getMsg());
                cn.setFeedmsg(content.getMsg());
            }
            cn.setImgurl(content.getImgs());
            Log.i("info", "ImMessageToCircleNum: -----------------------feedId-" + feedid);
            cn.setFeedid(feedid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cn.save();
        return cn;
    }
}
