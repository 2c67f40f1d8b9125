/*
 * Turns incoming chat events into conversation-list rows. Each ImMessage handed to enqueueMessage
 * goes through an RxJava Flowable and is handled one at a time on an io thread. The handler picks
 * a builder by the message's fromType. Each builder finds the existing MessageEntivity row for
 * that conversation, deletes extra copies where it does so, and fills nickname, avatar, preview
 * text and unread count, sometimes raising a system notification. The handler then copies ids,
 * types, top flag, time and session data onto the row, saves it with SugarRecord and posts it on
 * EventBus. Lookup helpers and a duplicate sweep read and prune the same table.
 */
package com.base.baselib.socket.message;

import android.text.TextUtils;

import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.dao.ReliableUserDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.socket.messageProcessing.IMMessageToJson;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.ReliableUserEntity;
import com.base.baselib.entry.sugar.TipEntity;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 专门处理 会话事件的 更新
 */
public class ReplyListManager {
    
    /**
     * Emitter captured when the Flowable is subscribed; enqueueMessage feeds messages into it. The
     * constructor runs subscribeEvents, and the subscribe callback sets this field before that
     * call returns.
     */
    private FlowableEmitter<ImMessage> emitter;
    private String                     tag          = ReplyListManager.class.getSimpleName();
    /**
     * Set for the whole run of removeDuplicates, so a call that arrives while a sweep is running
     * returns without doing anything.
     */
    private boolean                    checkingRepeat = false;

    /**
     * Holder-class singleton: the JVM initializes InstanceHolder on the first call, so the
     * constructor and its subscription run once.
     */
    public static ReplyListManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final ReplyListManager instance = new ReplyListManager();
    }

    /**
     * The field has no initializer, so it is always null here and construction always builds the
     * pipeline with no first message.
     */
    private ReplyListManager() {
        if (emitter == null) {
            subscribeEvents(null);
        }
    }

    /**
     * 将聊天事件 放入到 队列
     */
    public synchronized void enqueueMessage(final ImMessage message) {
        // Because the method is synchronized, onNext calls from different threads are serialized.
        // The first branch runs only if no emitter was ever set; it builds a new pipeline that
        // emits this message itself.
        if (emitter == null) {
            subscribeEvents(message);
        } else {
            emitter.onNext(message);
        }
    }

    private void subscribeEvents(final ImMessage firstMessage) {
        // LATEST on its own would keep only the newest pending item. The onBackpressureBuffer
        // right after it requests without limit from upstream and buffers everything, so queued
        // messages are kept rather than replaced.
        Flowable.create(new FlowableOnSubscribe<ImMessage>() {
            @Override
            public void subscribe(FlowableEmitter<ImMessage> emitter) throws Exception {
                // subscribeOn(Schedulers.trampoline()) runs this callback on the subscribing
                // thread, inside subscribe(), so the field is set by the time subscribeEvents
                // finishes.
                ReplyListManager.this.emitter = emitter;
                // Non-null only when enqueueMessage had to rebuild the pipeline; that message
                // arrived before any emitter existed, so it is emitted here.
                if (firstMessage != null) {
                    emitter.onNext(firstMessage);
                }
            }
        }, BackpressureStrategy.LATEST)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ImMessage>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Unbounded demand: the subscriber never throttles, and the buffer
                        // upstream absorbs bursts.
                        s.request(Long.MAX_VALUE);
                    }

                    // Called on an io thread by observeOn, one message after another, never in
                    // parallel.
                    @Override
                    public void onNext(ImMessage imMessage) {
                        try {
                            // Each message waits 100 ms before processing; with serial delivery, a
                            // burst of 10 messages takes at least about one second to reach the
                            // list.
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Messages of type 999 are dropped without touching the database,
                        // notifications or EventBus.
                        if (imMessage.getMessageType() == 999) {
                            return;
                        }
                        MessageEntivity message;
                        String currentUserId = ChatUtils.getCurrentUserId();
                        // fromType 1 goes to buildFriendMessage, 2 to buildGroupMessage and 3 to
                        // buildSystemMessage. Any value other than 1 to 4 saves a fresh row
                        // carrying only the fields set below.
                        if (imMessage.getFromType() == 1) {
                            message = buildFriendMessage(currentUserId, imMessage);
                        } else if (imMessage.getFromType() == 2) {
                            message = buildGroupMessage(currentUserId, imMessage);
                        } else if (imMessage.getFromType() == 3) {
                            message = buildSystemMessage(currentUserId, imMessage);
                        } else if (imMessage.getFromType() == 4) { // a promotion post: its poster's name and text
                            message = IMMessageToJson.ImMessageToIssbillEntivity(imMessage, imMessage.getMessageType());
                        } else {
                            message = new MessageEntivity();
                        }

                        // Ids and belongTo come straight from the incoming message and overwrite
                        // whatever a reused row held.
                        message.setFromId(imMessage.getFromId());
                        message.setDestId(imMessage.getDestId());
                        message.setBelongTo(imMessage.getBelongTo());
                        // A fromType 3 message of type 10 or 60 is stored as fromType 2 and
                        // messageType 34, although buildSystemMessage filled its nick and content.
                        // All other messages keep their incoming fromType and messageType.
                        if (imMessage.getFromType() == 3 && (imMessage.getMessageType() == 10 || imMessage.getMessageType() == 60)) {
                            message.setFromType(2);
                            message.setMessageType(34);
                        } else {
                            message.setFromType(imMessage.getFromType());
                            message.setMessageType(imMessage.getMessageType());
                        }
                        // istop is reset to 0 on every message and becomes 1 only when TipEntity
                        // has a top entry for this from, dest and fromType triple. The lookup uses
                        // the values already written above, so the rewritten fromType 2 is the one
                        // checked.
                        TipEntity topTip = TipEntity.getTopTip(message.getFromId() + "", message.getDestId() + "", message.getFromType());
                        message.setIstop(0);
                        if (topTip != null) {
                            message.setIstop(1);
                        }
                        // The row's time is the sender's sendTime, not the time of local
                        // processing.
                        message.setTime(imMessage.getSendTime());

                        message.setBizType(imMessage.getBizType());
                        message.setSessionId(imMessage.getSessionId());
                        // The save happens before the post, so an EventBus subscriber that
                        // re-reads the table sees the new values.
                        SugarRecord.save(message);
                        EventBus.getDefault().post(message);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 构造 回话缓存实体
     */
    private MessageEntivity buildFriendMessage(String currentUserId, ImMessage imMessage) {
        // isDispatchNow is true only when sync is "1" and destId differs from the current user.
        // For example, sync "1", destId 42 and current user 7 give true, which skips the unread
        // count and notification below.
        boolean isDispatchNow = TextUtils.equals("1", imMessage.getSync()) && !TextUtils.equals(currentUserId, imMessage.getDestId() + "");
        String otherUserId = imMessage.getFromId() + "";
        String chatUserId = imMessage.getDestId() + "";
        String chatType = imMessage.getFromType() + "";
        String messageType = imMessage.getMessageType() + "";
        List<MessageEntivity> messageEntivity;
        // bizType 1 finds the conversation by sessionId. bizType 2 matches the from/dest pair in
        // either direction, limited to BIZ_TYPE 2. Any other bizType matches the pair in either
        // direction with no bizType filter. Every query is limited to the current user's FROM_TYPE
        // 1 rows.
        if (imMessage.getBizType() == 1) {
            messageEntivity = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ? and session_id = ? and FROM_TYPE = ?", currentUserId, imMessage.getSessionId() + "", "1");
        } else if (imMessage.getBizType() == 2) {
            messageEntivity = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ? and BIZ_TYPE = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?)) and FROM_TYPE = ?", currentUserId, "2", otherUserId, chatUserId, chatUserId, otherUserId, "1");
        } else {
            messageEntivity = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?)) and FROM_TYPE = ?", currentUserId, otherUserId, chatUserId, chatUserId, otherUserId, "1");
        }
        MessageEntivity message;
        // The first match is reused and every later match is deleted, so three rows for one
        // conversation become one. The kept row's unread count and draft carry over.
        if (messageEntivity != null && messageEntivity.size() > 0) {
            message = messageEntivity.get(0);
            for (int i = 0; i < messageEntivity.size(); i++) {
                if (i > 0) {
                    messageEntivity.get(i).delete();
                }
            }
        } else if (ChatUtils.getVersionCode() == 33) {
            messageEntivity = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ? and ((FROMID = ? and DESTID = ?) or (FROMID = ? and DESTID = ?)) and FROM_TYPE = ?", currentUserId, otherUserId, chatUserId, chatUserId, otherUserId, "1");
            if (messageEntivity != null && messageEntivity.size() > 0) {
                message = messageEntivity.get(0);
                for (int i = 0; i < messageEntivity.size(); i++) {
                    if (i > 0) {
                        messageEntivity.get(i).delete();
                    }
                }
            } else {
                message = new MessageEntivity();
            }
        } else {
            message = new MessageEntivity();
        }


        // Unread count taken from the reused row, or the new entity's default. It is only raised
        // at the end, and only for counted messages.
        int newCount = (int) message.getMessageNum();
        // Name and avatar come from the peer: destId when the current user sent the message,
        // fromId otherwise. bizType 0 reads the friend table; 1 uses the store name and avatar in
        // the content, each only when non-empty; 2 reads ReliableUserDao. A missing record leaves
        // the row's old values.
        if (imMessage.getBizType() == 0) {
            ImFriendEntivity item;
            if (imMessage.isSendBySelf()) {
                item = ImFriendDao.getInstance().getFriendItem(imMessage.getDestId() + "");
            } else {
                item = ImFriendDao.getInstance().getFriendItem(imMessage.getFromId() + "");

            }
            if (item != null) {
                message.setNick(ChatUtils.getFriendDisplayName(item));
                message.setImgUrl(item.getHeadUrl());
                message.setOccupation(item.getOccupation());
            }
        } else if (imMessage.getBizType() == 1) {
            if (!TextUtils.isEmpty(imMessage.getContent().getStoreName())) {
                message.setNick(imMessage.getContent().getStoreName());
            }
            if (!TextUtils.isEmpty(imMessage.getContent().getAvatar())) {
                message.setImgUrl(imMessage.getContent().getAvatar());
            }
        } else if (imMessage.getBizType() == 2) {
            ReliableUserEntity leeUser;
            if (imMessage.isSendBySelf()) {
                leeUser = ReliableUserDao.getInstance().getUserByUserId(imMessage.getDestId() + "");
            } else {
                leeUser = ReliableUserDao.getInstance().getUserByUserId(imMessage.getFromId() + "");

            }
            if (leeUser != null) {
                message.setNick(leeUser.getUserName());
                message.setImgUrl(leeUser.getHeadUrl());
            }
        }

        String msgString;

        // When the row holds a draft and the message came from someone else, the preview becomes
        // empty and setContent is skipped, so the row's stored content stays as it was.
        if (!TextUtils.isEmpty(message.getDraft()) && !imMessage.isSendBySelf()) {
            msgString = "";
        } else {
            // 未匹配的类型 (18、301) 显示为转账
            msgString = "[转账]";
            if (imMessage.getMessageType() == 3) {
                msgString = "[图片]";
            } else if (imMessage.getMessageType() == 34) {
                // Type 34 shows a fixed label when its content carries a sexStatus, otherwise the
                // message's own text.
                if (imMessage.getContent().getSexStatus() != null) {
                    msgString = "[同意意愿]";
                } else {
                    msgString = imMessage.getContent().getMsgString();
                }
            } else { // 构造文本类型消息
                // Non-short-circuit | on booleans gives the same result as || here. These types,
                // plus 45 below, show the message's own text as the preview.
                boolean extend = imMessage.getMessageType() == 2
                        | imMessage.getMessageType() == 11
                        | imMessage.getMessageType() == 52
                        | imMessage.getMessageType() == 59
                        | imMessage.getMessageType() == 43
                        | imMessage.getMessageType() == 44;
                if (extend | imMessage.getMessageType() == 45) {
                    msgString = imMessage.getContent().getMsgString();
                } else if (imMessage.getMessageType() == 8) {
                    msgString = "[有人加入了群]";
                } else if (imMessage.getMessageType() == 16) {
                    // Type 16 previews as the getUserVoiceTime value turned into a string, with no
                    // label around it.
                    msgString = imMessage.getContent().getUserVoiceTime() + "";
                } else if (imMessage.getMessageType() == 29) {
                    msgString = "[位置]";
                } else if (imMessage.getMessageType() == 22) {
                    msgString = "[您的红包被退还]";
                } else if (imMessage.getMessageType() == 21) {
                    msgString = "[您的转账被退还]";
                } else if (imMessage.getMessageType() == 20) {
                    msgString = "[您的转账被领取]";
                } else if (imMessage.getMessageType() == 19) {
                    msgString = "[您的红包被领取]";
                } else if (imMessage.getMessageType() != 18 && imMessage.getMessageType() != 301) {
                    if (imMessage.getMessageType() == 17) {
                        msgString = "[红包]";
                    } else if (imMessage.getMessageType() == 306) {
                        msgString = "[支付宝红包]";
                    } else if (imMessage.getMessageType() == 307) {
                        msgString = "[您的支付宝红包被退还]";
                    } else if (imMessage.getMessageType() == 308) {
                        msgString = "[您的支付宝红包被领取]";
                    } else if (imMessage.getMessageType() == 32) {
                        msgString = "[撤回了一条消息]";
                    } else if (imMessage.getMessageType() == 4) {
                        msgString = "[文件]";
                    } else if (imMessage.getMessageType() == 30) {
                        msgString = "[小视频]";
                    } else if (imMessage.getMessageType() == 1111111) {
                        msgString = "[付款]";
                    } else if (imMessage.getMessageType() == 40) {
                        msgString = "[AA收款]";
                    } else if (imMessage.getMessageType() == 31) {
                        msgString = "[阅后即焚]";
                    } else if (imMessage.getMessageType() == 802) {
                        msgString = "[商品]";
                    } else if (imMessage.getMessageType() == 803) {
                        msgString = "[订单]";
                    } else {
                        msgString = "";
                    }
                }
            }
            message.setContent(msgString);
        }
        // The preview is written back into the incoming message's content, replacing its text. The
        // ImMessage passed to showMessageNotification below already carries it, and the text is
        // empty in the draft case.
        imMessage.getContent().setMsgString(msgString);
        if (!imMessage.isSendBySelf()) {
            ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem(imMessage.getFromId() + "");
            // Only incoming messages are counted and notified, and only when the sender has no
            // friend record or its receiveTip is anything but "0", and isDispatchNow is false. For
            // example, a stored count of 3 becomes 4. Otherwise the count stays as read from the
            // row.
            if ((friend == null || !"0".equals(friend.getReceiveTip())) && !isDispatchNow) {// 消息免打扰判断
                message.setMessageNum(newCount + 1);
                ChatUtils.showMessageNotification(imMessage); //显示系统通知
            }
        }
        message.setMsgId(imMessage.getMsgId());
        return message;
    }

    /**
     * 构造 群组 回话回话实体
     */
    private MessageEntivity buildGroupMessage(String currentUserId, ImMessage imMessage) {
        // Uses the same isDispatchNow test as the friend builder. The group row is keyed only by
        // the current user, the group id in DEST_ID and FROM_TYPE 2, so every sender in a group
        // updates one row.
        boolean isDispatchNow = TextUtils.equals("1", imMessage.getSync()) && !TextUtils.equals(currentUserId, imMessage.getDestId() + "");
        String otherUserId = imMessage.getFromId() + "";
        String chatUserId = imMessage.getDestId() + "";
        String chatType = imMessage.getFromType() + "";
        String messageType = imMessage.getMessageType() + "";
        MessageEntivity message;
        int newCount = 0;
        List<MessageEntivity> cursor = SugarRecord.find(MessageEntivity.class,
                "BELONG_TO = ? and DEST_ID = ? and FROM_TYPE = ?", currentUserId, chatUserId, "2");
        // Extra rows are deleted and the first row's unread count is kept in newCount, which stays
        // 0 when a new row is created.
        if (cursor != null && cursor.size() > 0) {
            message = cursor.get(0);
            for (int i = 0; i < cursor.size(); i++) {
                if (i > 0) {
                    cursor.get(i).delete();
                }
            }
            newCount = (int) message.getMessageNum();
        } else if (ChatUtils.getVersionCode() == 33) {
            cursor = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ? and DESTID = ? and FROM_TYPE = ?", currentUserId, chatUserId, "2");
            if (cursor != null && cursor.size() > 0) {
                message = cursor.get(0);
                for (int i = 0; i < cursor.size(); i++) {
                    if (i > 0) {
                        cursor.get(i).delete();
                    }
                }
                newCount = (int) message.getMessageNum();
            } else {
                message = new MessageEntivity();
            }
        } else {
            message = new MessageEntivity();
        }
        ImGroupEntivity item = ImGroupDao.getInstance().getGroupItem(imMessage.getDestId() + "");
        // For a group missing from ImGroupDao, a "needGetGroupInfo:<destId>,<qid>" string is
        // posted on EventBus. A new ImGroupEntivity with that group id and a fixed name is then
        // saved and used for this row's nick and avatar.
        if (item == null) {
            EventBus.getDefault().post("needGetGroupInfo:" + imMessage.getDestId() + "," + imMessage.getContent().getQid());
            item = new ImGroupEntivity();
            item.setGroupId(imMessage.getDestId());
            item.setName("群组");
            item.save();
        }
        if (item != null) {
            message.setImgUrl(item.getHeadUrl());
            message.setNick(item.getName());
            String countLog = "ImMessageToMessageEntivity: ======0002=======" + newCount;
            String newCountLog = "ImMessageToMessageEntivity: ======0003=======" + (newCount + 1);
            String msgString;
            // Uses the same draft rule as the friend builder, but covers fewer types. Here 34 and
            // 44 use their own text, while types such as 8 or 802, which have labels in the friend
            // builder, get an empty preview.
            if (!TextUtils.isEmpty(message.getDraft()) && !imMessage.isSendBySelf()) {
                msgString = "";
            } else {
                // 未匹配的类型 (18、301) 显示为转账
                msgString = "[转账]";
                if (imMessage.getMessageType() == 3) {
                    msgString = "[图片]";
                } else { // 构造文本类型消息
                    boolean extend = imMessage.getMessageType() == 2
                            | imMessage.getMessageType() == 34
                            | imMessage.getMessageType() == 44;
                    if (extend | imMessage.getMessageType() == 45) {
                        msgString = imMessage.getContent().getMsgString();
                    } else if (imMessage.getMessageType() == 16) {
                        msgString = imMessage.getContent().getUserVoiceTime() + "";
                    } else if (imMessage.getMessageType() == 29) {
                        msgString = "[位置]";
                    } else if (imMessage.getMessageType() == 22) {
                        msgString = "[您的红包被退还]";
                    } else if (imMessage.getMessageType() == 21) {
                        msgString = "[您的转账被退还]";
                    } else if (imMessage.getMessageType() == 20) {
                        msgString = "[您的转账被领取]";
                    } else if (imMessage.getMessageType() == 19) {
                        msgString = "[您的红包被领取]";
                    } else if (imMessage.getMessageType() != 18 && imMessage.getMessageType() != 301) {
                        if (imMessage.getMessageType() == 17) {
                            msgString = "[红包]";
                        } else if (imMessage.getMessageType() == 32) {
                            msgString = "[撤回了一条消息]";
                        } else if (imMessage.getMessageType() == 4) {
                            msgString = "[文件]";
                        } else if (imMessage.getMessageType() == 30) {
                            msgString = "[小视频]";
                        } else if (imMessage.getMessageType() == 40) {
                            msgString = "[AA收款]";
                        } else if (imMessage.getMessageType() == 31) {
                            msgString = "[阅后即焚]";
                        } else {
                            msgString = "";
                        }
                    }
                }
                message.setContent(msgString);
            }

            imMessage.getContent().setMsgString(msgString);
            // Adding one to the count and notifying need an incoming message, isDispatchNow false
            // and a group receiveTip other than 0. For type 17, the notification is also skipped
            // when destId equals the current user id.
            if (!isDispatchNow && !imMessage.isSendBySelf()) {
                if (item.getReceiveTip().intValue() != 0) {//消息免打扰判断
                    message.setMessageNum(newCount + 1);
                    if (imMessage.getMessageType() == 17) {
                        if (!(imMessage.getDestId() + "").equals(ChatUtils.getCurrentUserId()))
                            ChatUtils.showMessageNotification(imMessage);
                    } else {
                        ChatUtils.showMessageNotification(imMessage);
                    }

                }
            }
        }
        message.setMsgId(imMessage.getMsgId());
        return message;
    }

    /**
     * 构造 系统通知的回话实体
     */
    private MessageEntivity buildSystemMessage(String currentUserId, ImMessage imMessage) {
        // System rows are grouped by families of message types, not by sender. Each branch finds
        // the current user's FROM_TYPE 3 row for its family, reuses the first match without
        // deleting extras and stores its count in oldMessageNum. A type matched by no branch keeps
        // a blank new entity.
        int type = imMessage.getMessageType();
        boolean isDispatchNow = TextUtils.equals("1", imMessage.getSync()) && !TextUtils.equals(currentUserId, imMessage.getDestId() + "");

        List<MessageEntivity> items;
        MessageEntivity message = new MessageEntivity();
        int oldMessageNum = 0;
        // Type 1243424 reuses one row, sets its count to 1 and clears its nick. Since
        // oldMessageNum stays 0, the final step also writes 1, so the stored count is 1 either
        // way.
        if (type == 1243424) {
            items = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and MESSAGE_TYPE = ? ", currentUserId, "3", "1243424");
            if (items != null && items.size() > 0) {
                message = items.get(0);
            }
            message.setMessageNum(1);
            message.setNick("");

        } else if (type == 11) {
            // Type 11 keeps a separate row per DEST_ID, and its content is the message's raw
            // content string.
            items = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and MESSAGE_TYPE = ? and DEST_ID = ? ", currentUserId, "3", "11", imMessage.getDestId() + "");
            if (items != null && items.size() > 0) {
                message = items.get(0);
                oldMessageNum = (int) message.getMessageNum();
            }
            message.setNick("新朋友");
            message.setContent(imMessage.getContentString());
        } else if (type == 39 || type == 1111111) {
            // Types 39 and 1111111 share one row; they differ only in the content text written
            // below.
            items = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and (MESSAGE_TYPE = ? or MESSAGE_TYPE = ? )", currentUserId, "3", "39", "1111111");
            if (items != null && items.size() > 0) {
                message = items.get(0);
                oldMessageNum = (int) message.getMessageNum();
            }
            message.setNick("星讯支付");
            if (type == 39) {
                message.setContent("您有一笔款项到账");
            } else {
                message.setContent("您有一笔款项支付成功");
            }
        } else if (type == 10) {
            items = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and (MESSAGE_TYPE = ? )", currentUserId, "3", "10");
            if (items != null && items.size() > 0) {
                message = items.get(0);
                oldMessageNum = (int) message.getMessageNum();
            }
            // A failure reading the group name is caught and printed, leaving the nick as it was.
            try {
                message.setNick(imMessage.getContent().getGroupName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type == 52
                || type == 59
                || type == 54
                || type == 53
                || type == 55
                || type == 9
                || type == 51
                || type == 64
                || type == 60
                || type == 61) {
            //群通知消息
            items = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and (MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? )",
                    currentUserId, "3", "52", "59", "54",
                    "53", "55", "9",
                    "51", "64", "60", "61"
                    );
            if (items != null && items.size() > 0) {
                message = items.get(0);
                oldMessageNum = (int) message.getMessageNum();
            }
            message.setNick("群通知");
            if (type == 52) {
                message.setContent("群转让");
            } else if (type == 54) {
                message.setContent("群转让被拒绝");
            } else if (type == 53) {
                message.setContent("群转让被同意");
            } else if (type == 55) {
                message.setContent("群管理员设置");
            } else if (type == 9) {
                message.setContent("群成员退群通知");
            } else if (type == 51) {
                message.setContent("群被解散");
            } else if (type == 64) {
                message.setContent("被踢出群");
            } else if (type == 60) {
                message.setContent("入群申请审核通过");
            } else if (type == 61) {
                message.setContent("入群申请未通过");
            } else {
                message.setContent("申请加群");
            }
            message.setMessageNum(message.getMessageNum() + 1);
        } else if (type == 198 || type == 196 || type == 199) {
            items = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ?  and FROM_TYPE = ? and (MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ?)",
                    currentUserId, "3", "198", "196", "199");
            if (items != null && items.size() > 0) {
                message = items.get(0);
                oldMessageNum = (int) message.getMessageNum();
            }
            try {
                // "success" in the status is replaced before joining it to the text. Any
                // exception, such as a missing status, is caught and leaves the content unchanged.
                message.setContent(imMessage.getContent().getText() + ": " + imMessage.getContent().getStatus().replace("success", "成功"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            message.setNick("新消息通知");

        } else if (type == 189
                || type == 190
                || type == 191
                || type == 193
                || type == 194
                || type == 197) {
            // These six types share one row with 192, which has its own branch below using the
            // same query and body. Content is the "msg" field parsed from the raw content JSON,
            // and a parse failure keeps the previous content.
            items = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ?and FROM_TYPE = ? and (MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ?)",
                    currentUserId, "3", "189", "190",
                    "191", "192",
                    "193", "194", "197");
            if (items != null && items.size() > 0) {
                message = items.get(0);
                oldMessageNum = (int) message.getMessageNum();
            }
            try {
                message.setContent(new JSONObject(imMessage.getContentString()).getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            message.setNick("新消息通知");

        } else if (type == 195) {
            // Type 195 keeps its own row but fills it the same way, from the "msg" field.
            items = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and (MESSAGE_TYPE = ? )", currentUserId, "3", "195");
            if (items != null && items.size() > 0) {
                message = items.get(0);
                oldMessageNum = (int) message.getMessageNum();
            }
            try {
                message.setContent(new JSONObject(imMessage.getContentString()).getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            message.setNick("新消息通知");

        } else if (type == 192) {
            items = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ?and FROM_TYPE = ? and (MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ?)",
                    currentUserId, "3", "189", "190",
                    "191", "192",
                    "193", "194", "197");
            if (items != null && items.size() > 0) {
                message = items.get(0);
                oldMessageNum = (int) message.getMessageNum();
            }
            try {
                message.setContent(new JSONObject(imMessage.getContentString()).getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            message.setNick("新消息通知");

        } else if (type == 900) {
            // Type 900 searches the same family plus 900 itself. It takes the nick from "title"
            // and the content from "msg". A missing "title" throws before "msg" is read, so both
            // keep their old values.
            items = SugarRecord.find(MessageEntivity.class,
                    "BELONG_TO = ?and FROM_TYPE = ? and (MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ?)",
                    currentUserId, "3", "189", "190",
                    "191", "192",
                    "193", "194", "197", "900");
            if (items != null && items.size() > 0) {
                message = items.get(0);
                oldMessageNum = (int) message.getMessageNum();
            }
            try {
                JSONObject jsonObject = new JSONObject(imMessage.getContentString());
                message.setNick(jsonObject.getString("title"));
                message.setContent(jsonObject.getString("msg"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Final count for every system branch: oldMessageNum + 1 for an incoming message when
        // isDispatchNow is false. Otherwise the count stays as the branch left it, which for most
        // branches is the reused row's stored value.
        if (!isDispatchNow && !imMessage.isSendBySelf()) {
            message.setMessageNum(oldMessageNum + 1);
        }
        message.setMsgId(imMessage.getMsgId());
        return message;
    }

    /**
     * 寻找 群组会话缓存实体
     */
    public MessageEntivity findGroupSession(String belongId, String chaDestId) {
        // The first argument is matched against FROM_ID or DEST_ID and the second against
        // BELONG_TO, limited to FROM_TYPE 2. Returns the first row, or null when nothing matches.
        List<MessageEntivity> queryResultList;
        queryResultList = SugarRecord.find(MessageEntivity.class, "(FROM_ID =? or DEST_ID = ?) and BELONG_TO = ? and FROM_TYPE = ?", belongId + "", belongId + "", chaDestId + "", "2");
        if (queryResultList != null && queryResultList.size() > 0) {
            return queryResultList.get(0);
        }
        return null;
    }

    /**
     * 根据 belongid otherid chatDestId 寻找 好友会话缓存实体
     */
    public MessageEntivity findFriendSession(String belongId, String otherId, String chaDestId) {
        List<MessageEntivity> queryResultList;

        // belongId and otherId form the from/dest pair in either order, and chaDestId goes into
        // BELONG_TO, limited to FROM_TYPE 1. Returns the first match, or null.
        queryResultList = SugarRecord.find(MessageEntivity.class, "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and BELONG_TO = ? and FROM_TYPE = ?", belongId + "", otherId + "", otherId + "", belongId + "", chaDestId + "", "1");
        if (queryResultList != null && queryResultList.size() > 0) {
            return queryResultList.get(0);
        }
        return null;
    }

    /**
     * Finds FROM_TYPE 1 rows with biz_type 1 by session id, the same rows buildFriendMessage
     * reuses for bizType 1 messages. Returns null when none exist.
     */
    public MessageEntivity findBySessionId(String sessionId, String belongId) {
        List<MessageEntivity> queryResultList = SugarRecord.find(MessageEntivity.class, "session_id = ? and BELONG_TO = ? and FROM_TYPE = ? and biz_type = ?", sessionId + "", belongId + "", "1", "1");
        if (queryResultList != null && queryResultList.size() > 0) {
            return queryResultList.get(0);
        }
        return null;
    }

    /**
     * 删除列表中重复的会话缓存实体
     */
    public void removeDuplicates(List<MessageEntivity> entivityList) {
        // Returns at once while another sweep is in progress, as recorded in checkingRepeat.
        if (checkingRepeat) {
            return;
        }
        checkingRepeat = true;
        // Works on a copy, so the caller's list keeps every entry it was given; only database rows
        // are deleted.
        List<MessageEntivity> datas = new ArrayList<>();
        datas.addAll(entivityList);

        // Each friend or group row is compared with every later row of the same kind. The earlier
        // row is deleted when a friend pair matches in either direction or two group rows share
        // destId. For example, [A 5→9, B 9→5, C group 20, D group 20] deletes A and C and keeps B
        // and D.
        for (int index = 0; index < datas.size(); index++) {
            MessageEntivity temp = datas.get(index);
            if (temp.getFromType() == 1 || temp.getFromType() == 2) {

                for (int j = 0; j < datas.size(); j++) {
                    if (j > index) {
                        MessageEntivity next = datas.get(j);
                        if (temp.getFromType() == 1 && next.getFromType() == 1) {
                            if (temp.getFromId() == next.getFromId() && temp.getDestId() == next.getDestId()) {
                                temp.delete();
                            }
                            if (temp.getFromId() == next.getDestId() && temp.getDestId() == next.getFromId()) {
                                temp.delete();
                            }
                        } else if (temp.getFromType() == 2 && next.getFromType() == 2) {
                            if (temp.getDestId() == next.getDestId()) {
                                temp.delete();
                            }
                        }

                    }
                }
            }
        }
        checkingRepeat = false;
    }

}
