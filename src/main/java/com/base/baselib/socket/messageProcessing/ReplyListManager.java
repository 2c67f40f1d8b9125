package com.base.baselib.socket.messageProcessing;

import android.text.TextUtils;
import android.util.Log;

import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.TipEntity;
import com.base.baselib.utils.ToolsUtils;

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

public class ReplyListManager {
    private String TAG = getClass().getSimpleName();

    private FlowableEmitter<ImMessage> emitter;
    private int msgCount;

    private static class SingletonHolder {
        private static final ReplyListManager sInstance = new ReplyListManager();
    }

    private ReplyListManager() {
        if (emitter == null) {
            setFlowable(null);
        }
    }

    public static ReplyListManager getInstance() {
        return SingletonHolder.sInstance;
    }

    private void setFlowable(ImMessage initialMessage) {
        Flowable.create(new FlowableOnSubscribe<ImMessage>() {
            @Override
            public void subscribe(FlowableEmitter<ImMessage> newEmitter) throws Exception {
                emitter = newEmitter;
                if (initialMessage != null) {
                    Log.e("socket消息流程", TAG + "  emitter = new ");
                    newEmitter.onNext(initialMessage);
                }
            }
        }, BackpressureStrategy.LATEST)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.trampoline())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<ImMessage>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(ImMessage imMessage) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        MessageEntivity messageEntivity;
                        Log.e("socket消息流程", TAG + " 接收到了事件 " + imMessage.getMsgId());
                        if (imMessage.getMessageType() == 999) {
                            // 999 类型的消息不写入会话列表
                            return;
                        }
                        String myUserId = ToolsUtils.getMyUserId();

                        if (imMessage.getFromType() == 1) {
                            messageEntivity = getSingleMessageEntivity(myUserId, imMessage);
                        } else if (imMessage.getFromType() == 2) {
                            messageEntivity = getGroupMessageEntivity(myUserId, imMessage);
                        } else if (imMessage.getFromType() == 3) {
                            messageEntivity = getSystemMessageEntivity(myUserId, imMessage);
                        } else {
                            messageEntivity = new MessageEntivity();
                        }
                        messageEntivity.setFromId(imMessage.getFromId());
                        messageEntivity.setDestId(imMessage.getDestId());
                        messageEntivity.setBelongTo(imMessage.getBelongTo());

                        if (imMessage.getFromType() == 3 && (imMessage.getMessageType() == 10 || imMessage.getMessageType() == 60)) {
                            messageEntivity.setFromType(2);
                            messageEntivity.setMessageType(34);
                        } else {
                            messageEntivity.setFromType(imMessage.getFromType());
                            messageEntivity.setMessageType(imMessage.getMessageType());
                        }
                        //更新置顶状态
                        TipEntity topTip = TipEntity.getTopTip("" + messageEntivity.getFromId(), "" + messageEntivity.getDestId(),
                                messageEntivity.getFromType());
                        messageEntivity.setIstop(0);
                        if (topTip != null) {
                            messageEntivity.setIstop(1);
                        }
                        messageEntivity.setTime(imMessage.getSendTime());
                        MessageEntivity.save(messageEntivity);
                        EventBus.getDefault().post(messageEntivity);
                        Log.e("socket消息流程", TAG + " 事件处理完毕 " + imMessage.getMsgId());
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.w(TAG, "onError: ", t);
                    }

                    @Override
                    public void onComplete() {
                        Log.d(TAG, "onComplete");
                    }
                });
    }

    public synchronized void setReplyList(ImMessage imMessage) {
        if (emitter == null) {
            Log.e("socket消息流程", TAG + "  emitter=null " + Thread.currentThread());
            setFlowable(imMessage);
        } else {
            Log.e("socket消息流程", TAG + "  emitter != null " + Thread.currentThread());
            emitter.onNext(imMessage);
        }
    }

    private MessageEntivity getSingleMessageEntivity(String myUserId, ImMessage imMessage) {
        boolean syncMessage = TextUtils.equals("1", imMessage.getSync());
        boolean syncInBetween = syncMessage && !TextUtils.equals(myUserId, "" + imMessage.getDestId());
        List<MessageEntivity> messageEntivities;
        String fromId = "" + imMessage.getFromId();
        String destId = "" + imMessage.getDestId();
        String destType = "" + imMessage.getFromType();
        String messageType = "" + imMessage.getMessageType();

        //消息类型不做区分
        messageEntivities = MessageEntivity.find(MessageEntivity.class, "BELONG_TO = ? and " +
                "((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?)) and FROM_TYPE = ?", myUserId, fromId, destId, destId, fromId, "1");

        MessageEntivity messageEntivity;
        if (null != messageEntivities && messageEntivities.size() > 0) {
            messageEntivity = messageEntivities.get(0);
            for (int j = 0; j < messageEntivities.size(); j++) {
                if (j > 0) {
                    MessageEntivity tempEntivity = messageEntivities.get(j);
                    tempEntivity.delete();
                }
            }
        } else {
            if (ToolsUtils.getVerCode() == 33) {
                messageEntivities = MessageEntivity.find(MessageEntivity.class, "BELONG_TO = ? and " +
                        "((FROMID = ? and DESTID = ?) or (FROMID = ? and DESTID = ?)) and FROM_TYPE = ?", myUserId, fromId, destId, destId, fromId, "1");
                if (null != messageEntivities && messageEntivities.size() > 0) {
                    messageEntivity = messageEntivities.get(0);
                    for (int j = 0; j < messageEntivities.size(); j++) {
                        if (j > 0) {
                            MessageEntivity tempEntivity = messageEntivities.get(j);
                            tempEntivity.delete();
                        }
                    }
                } else {
                    messageEntivity = new MessageEntivity();
                }
            } else {
                messageEntivity = new MessageEntivity();
            }
        }
        // 更新 头像 昵称
        int msgCount = 0;
        msgCount = (int) messageEntivity.getMessageNum();
        ImFriendEntivity friend;
        if (imMessage.isSendBySelf()) {
            friend = ToolsUtils.getFriendById("" + imMessage.getDestId());
        } else {
            friend = ToolsUtils.getFriendById("" + imMessage.getFromId());
        }
        if (null != friend) {
            messageEntivity.setNick(ToolsUtils.getNick(friend));
            messageEntivity.setImgUrl(friend.getHeadUrl());
            messageEntivity.setOccupation(friend.getOccupation());
        }
        String contentString = "";
        if (!TextUtils.isEmpty(messageEntivity.getDraft()) && !imMessage.isSendBySelf()) { //草稿不为空，就不更新列表
            //不执行
        } else {
            boolean isMessage = true;
            if (imMessage.getMessageType() == 3) {
                contentString = "[图片]";
            } else if (imMessage.getMessageType() == 2 |
                    imMessage.getMessageType() == 11 |
                    imMessage.getMessageType() == 34 |
                    imMessage.getMessageType() == 52 |
                    imMessage.getMessageType() == 59 |
                    imMessage.getMessageType() == 43 |
                    imMessage.getMessageType() == 44 |
                    imMessage.getMessageType() == 45) {
                contentString = imMessage.getContent().getMsgString();
            } else if (imMessage.getMessageType() == 8) {
                contentString = "[有人加入了群]";
            } else if (imMessage.getMessageType() == 16) {
                contentString = "" + imMessage.getContent().getUserVoiceTime();
            } else if (imMessage.getMessageType() == 29) {
                contentString = "[位置]";
            } else if (imMessage.getMessageType() == 22) {
                contentString = "[您的红包被退还]";
            } else if (imMessage.getMessageType() == 21) {
                contentString = "[您的转账被退还]";
            } else if (imMessage.getMessageType() == 20) {
                contentString = "[您的转账被领取]";
            } else if (imMessage.getMessageType() == 19) {
                contentString = "[您的红包被领取]";
            } else if (imMessage.getMessageType() == 18 | imMessage.getMessageType() == 301) {
                contentString = "[转账]";
            } else if (imMessage.getMessageType() == 17) {
                contentString = "[红包]";
            } else if (imMessage.getMessageType() == 306) {
                //支付宝红包
                contentString = "[支付宝红包]";
            } else if (imMessage.getMessageType() == 307) {
                contentString = "[您的支付宝红包被退还]";
            } else if (imMessage.getMessageType() == 308) {
                contentString = "[您的支付宝红包被领取]";
            } else if (imMessage.getMessageType() == 32) {
                contentString = "[撤回了一条消息]";
            } else if (imMessage.getMessageType() == 4) {
                contentString = "[文件]";
            } else if (imMessage.getMessageType() == 30) {
                contentString = "[小视频]";
            } else if (imMessage.getMessageType() == 1111111) {
                contentString = "[付款]";
            } else if (imMessage.getMessageType() == 40) {
                contentString = "[AA收款]";
            } else if (imMessage.getMessageType() == 31) {
                contentString = "[阅后即焚]";
            } else {
                messageEntivity.setContent(contentString);
                isMessage = false;
            }

            if (isMessage) {
                messageEntivity.setContent(contentString);
            }
        }


        imMessage.getContent().setMsgString(contentString);

        if (!imMessage.isSendBySelf()) {
            ImFriendEntivity entivity = ImFriendDao.getInstance().getFriendItem("" + imMessage.getFromId());
            if (entivity != null && "0".equals(entivity.getReceiveTip())) {
                // 免打扰不用管
            } else {
                if (!syncInBetween) {
                    messageEntivity.setMessageNum(msgCount + 1);
                    ToolsUtils.notification(imMessage);
                }
            }
        }
        messageEntivity.setMsgId(imMessage.getMsgId());
        return messageEntivity;
    }

    private MessageEntivity getGroupMessageEntivity(String myUserId, ImMessage imMessage) {
        int msgCount = 0;
        boolean syncMessage = TextUtils.equals("1", imMessage.getSync());
        boolean syncInBetween = syncMessage && !TextUtils.equals(myUserId, "" + imMessage.getDestId());
        List<MessageEntivity> messageEntivities;
        String fromId = "" + imMessage.getFromId();
        String destId = "" + imMessage.getDestId();
        String destType = "" + imMessage.getFromType();
        String messageType = "" + imMessage.getMessageType();

        //消息类型不做区分
        messageEntivities = MessageEntivity.find(MessageEntivity.class, "BELONG_TO = ? and " +
                "DEST_ID = ? and FROM_TYPE = ?", myUserId, destId, "2");
        MessageEntivity messageEntivity;
        if (null != messageEntivities && messageEntivities.size() > 0) {
            messageEntivity = messageEntivities.get(0);
            for (int j = 0; j < messageEntivities.size(); j++) {
                if (j > 0) {
                    MessageEntivity tempEntivity = messageEntivities.get(j);
                    tempEntivity.delete();
                }
            }
            msgCount = (int) messageEntivity.getMessageNum();
        } else {
            if (ToolsUtils.getVerCode() == 33) {
                messageEntivities = MessageEntivity.find(MessageEntivity.class, "BELONG_TO = ? and " +
                        "DESTID = ? and FROM_TYPE = ?", myUserId, destId, "2");
                if (null != messageEntivities && messageEntivities.size() > 0) {
                    messageEntivity = messageEntivities.get(0);
                    for (int j = 0; j < messageEntivities.size(); j++) {
                        if (j > 0) {
                            MessageEntivity tempEntivity = messageEntivities.get(j);
                            tempEntivity.delete();
                        }
                    }
                    msgCount = (int) messageEntivity.getMessageNum();
                } else {
                    messageEntivity = new MessageEntivity();
                }
            } else {
                messageEntivity = new MessageEntivity();
            }
        }
        // 更新 头像 昵称
        ImGroupEntivity group = ImGroupDao.getInstance().getGroupItem("" + imMessage.getDestId());
        if (group == null) {

            EventBus.getDefault().post("needGetGroupInfo:" + imMessage.getDestId());
            group = new ImGroupEntivity();
            group.setGroupId(imMessage.getDestId());
            group.setName("群组");
            group.save();
        }
        Log.i("info", "ImMessageToMessageEntivity: ======0001=======");
        String contentString = "";
        if (null != group) {
            messageEntivity.setImgUrl(group.getHeadUrl());
            messageEntivity.setNick(group.getName());
            Log.i("info", "ImMessageToMessageEntivity: ======0002=======" + msgCount);
            msgCount++;
            Log.i("info", "ImMessageToMessageEntivity: ======0003=======" + msgCount);


            if (!TextUtils.isEmpty(messageEntivity.getDraft()) && !imMessage.isSendBySelf()) { //草稿不为空，就不更新列表
                //不执行
            } else {

                boolean isMessage = true;
                if (imMessage.getMessageType() == 3) {
                    contentString = "[图片]";
                } else if (imMessage.getMessageType() == 2 | imMessage.getMessageType() ==
                        34 | imMessage.getMessageType() == 44 |
                        imMessage.getMessageType() == 45) {
                    contentString = imMessage.getContent().getMsgString();
                } else if (imMessage.getMessageType() == 16) {
                    contentString = "" + imMessage.getContent().getUserVoiceTime();
                } else if (imMessage.getMessageType() == 29) {
                    contentString = "[位置]";
                } else if (imMessage.getMessageType() == 22) {
                    contentString = "[您的红包被退还]";
                } else if (imMessage.getMessageType() == 21) {
                    contentString = "[您的转账被退还]";
                } else if (imMessage.getMessageType() == 20) {
                    contentString = "[您的转账被领取]";
                } else if (imMessage.getMessageType() == 19) {
                    contentString = "[您的红包被领取]";
                } else if (imMessage.getMessageType() == 18 | imMessage.getMessageType() == 301) {
                    contentString = "[转账]";
                } else if (imMessage.getMessageType() == 17) {
                    contentString = "[红包]";
                } else if (imMessage.getMessageType() == 32) {
                    contentString = "[撤回了一条消息]";
                } else if (imMessage.getMessageType() == 4) {
                    contentString = "[文件]";
                } else if (imMessage.getMessageType() == 30) {
                    contentString = "[小视频]";
                } else if (imMessage.getMessageType() == 40) {
                    contentString = "[AA收款]";
                } else if (imMessage.getMessageType() == 31) {
                    contentString = "[阅后即焚]";
                } else {
                    messageEntivity.setContent(contentString);
                    isMessage = false;
                }

                if (isMessage){
                    messageEntivity.setContent(contentString);
                }
            }


            imMessage.getContent().setMsgString(contentString);

            if (!syncInBetween && !imMessage.isSendBySelf() && group.getReceiveTip() != 0) {
                messageEntivity.setMessageNum(msgCount);
                if (imMessage.getMessageType() == 17) {
                    if (!("" + imMessage.getDestId()).equals(ToolsUtils.getMyUserId())) {
                        ToolsUtils.notification(imMessage);
                    }
                } else {
                    ToolsUtils.notification(imMessage);
                }
            }
        }
        messageEntivity.setMsgId(imMessage.getMsgId());
        return messageEntivity;
    }

    private MessageEntivity getSystemMessageEntivity(String myUserId, ImMessage imMessage) {
        int messageType = imMessage.getMessageType();
        int msgCount = 0;
        boolean syncMessage = TextUtils.equals("1", imMessage.getSync());
        boolean syncInBetween = syncMessage && !TextUtils.equals(myUserId, "" + imMessage.getDestId());
        MessageEntivity messageEntivity;
        if (messageType == 1243424) {
            List<MessageEntivity> msgEntries = MessageEntivity.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and MESSAGE_TYPE = ? ", myUserId, "3", "1243424");
            if (null != msgEntries && msgEntries.size() > 0) {
                messageEntivity = msgEntries.get(0);
            } else {
                messageEntivity = new MessageEntivity();
            }
            messageEntivity.setMessageNum(1);
            messageEntivity.setNick("");
        } else if (messageType == 11) { // 新朋友消息
            List<MessageEntivity> msgEntries = MessageEntivity.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and MESSAGE_TYPE = ? ", myUserId, "3", "11");
            if (null != msgEntries && msgEntries.size() > 0) {
                messageEntivity = msgEntries.get(0);
                msgCount = (int) messageEntivity.getMessageNum();
            } else {
                messageEntivity = new MessageEntivity();
            }
            messageEntivity.setNick("新朋友");

        } else if (messageType == 39 ||
                messageType == 1111111) {
            List<MessageEntivity> msgEntries = MessageEntivity.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and (MESSAGE_TYPE = ? or MESSAGE_TYPE = ? )", myUserId, "3", "39", "1111111");
            if (null != msgEntries && msgEntries.size() > 0) {
                messageEntivity = msgEntries.get(0);
                msgCount = (int) messageEntivity.getMessageNum();
            } else {
                messageEntivity = new MessageEntivity();
            }
            messageEntivity.setNick("云信支付");
            if (messageType == 39) {
                messageEntivity.setContent("您有一笔款项到账");
            } else {
                messageEntivity.setContent("您有一笔款项支付成功");
            }
        } else if (messageType == 10) {
            List<MessageEntivity> msgEntries = MessageEntivity.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and (MESSAGE_TYPE = ? )", myUserId, "3", "10");
            if (null != msgEntries && msgEntries.size() > 0) {
                messageEntivity = msgEntries.get(0);
                msgCount = (int) messageEntivity.getMessageNum();
            } else {
                messageEntivity = new MessageEntivity();
            }
            try {
                messageEntivity.setNick(imMessage.getContent().getGroupName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (messageType == 52 | messageType ==
                59 | messageType == 54 |
                messageType == 53 | messageType == 55 |
                messageType == 9 | messageType == 51 | messageType
                == 64 | messageType == 60 |
                messageType == 61) {
            List<MessageEntivity> msgEntries = MessageEntivity.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and (MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? " +
                            " or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? " +
                            "or MESSAGE_TYPE = ? )",
                    myUserId, "3", "52", "59", "54", "53", "55", "9", "51", "64", "60", "61");
            if (null != msgEntries && msgEntries.size() > 0) {
                messageEntivity = msgEntries.get(0);
                msgCount = (int) messageEntivity.getMessageNum();
            } else {
                messageEntivity = new MessageEntivity();
            }
            messageEntivity.setNick("群通知");
            if (messageType == 52) {
                messageEntivity.setContent("群转让");
            } else if (messageType == 54) {
                messageEntivity.setContent("群转让被拒绝");
            } else if (messageType == 53) {
                messageEntivity.setContent("群转让被同意");
            } else if (messageType == 55) {
                messageEntivity.setContent("群管理员设置");
            } else if (messageType == 9) {
                messageEntivity.setContent("群成员退群通知");
            } else if (messageType == 51) {
                messageEntivity.setContent("群被解散");
            } else if (messageType == 64) {
                messageEntivity.setContent("被踢出群");
            } else if (messageType == 60) {
                messageEntivity.setContent("入群申请审核通过");
            } else if (messageType == 61) {
                messageEntivity.setContent("入群申请未通过");
            } else {
                messageEntivity.setContent("申请加群");
            }
            messageEntivity.setMessageNum(messageEntivity.getMessageNum() + 1);
        } else if (messageType == 198 | messageType == 196 | messageType == 199) {
            List<MessageEntivity> msgEntries = MessageEntivity.find(MessageEntivity.class,
                    "BELONG_TO = ?  and FROM_TYPE = ? and (MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ?)",
                    myUserId, "3", "198", "196", "199");
            if (null != msgEntries && msgEntries.size() > 0) {
                messageEntivity = msgEntries.get(0);
                msgCount = (int) messageEntivity.getMessageNum();
            } else {
                messageEntivity = new MessageEntivity();
            }
            try {
                messageEntivity.setContent(imMessage.getContent().getText() + ": " + imMessage.getContent().getStatus().replace("success", "成功"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            messageEntivity.setNick("新消息通知");
        } else if (messageType == 189 | messageType == 190 | messageType == 191 | messageType == 192
                | messageType == 193 | messageType == 194 | messageType == 197) {
            List<MessageEntivity> msgEntries = MessageEntivity.find(MessageEntivity.class,
                    "BELONG_TO = ?and FROM_TYPE = ? and (MESSAGE_TYPE = ? or MESSAGE_TYPE = ?  or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? " +
                            "or MESSAGE_TYPE = ? or MESSAGE_TYPE = ? or MESSAGE_TYPE = ?)", myUserId, "3",
                    "189", "190", "191", "192", "193", "194", "197");
            if (null != msgEntries && msgEntries.size() > 0) {
                messageEntivity = msgEntries.get(0);
                msgCount = (int) messageEntivity.getMessageNum();
            } else {
                messageEntivity = new MessageEntivity();
            }
            try {
                String content = new JSONObject(imMessage.getContentString()).getString("msg");
                messageEntivity.setContent(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            messageEntivity.setNick("新消息通知");
        } else if (messageType == 195) {
            List<MessageEntivity> msgEntries = MessageEntivity.find(MessageEntivity.class,
                    "BELONG_TO = ? and FROM_TYPE = ? and (MESSAGE_TYPE = ? )", myUserId, "3",
                    "195");
            if (null != msgEntries && msgEntries.size() > 0) {
                messageEntivity = msgEntries.get(0);
                msgCount = (int) messageEntivity.getMessageNum();
            } else {
                messageEntivity = new MessageEntivity();
            }
            try {
                String content = new JSONObject(imMessage.getContentString()).getString("msg");
                messageEntivity.setContent(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
            messageEntivity.setNick("新消息通知");
        } else {
            messageEntivity = new MessageEntivity();
        }
        if (!syncInBetween && !imMessage.isSendBySelf()) {
            messageEntivity.setMessageNum(msgCount + 1);
        }
        messageEntivity.setMsgId(imMessage.getMsgId());
        return messageEntivity;
    }

    private boolean isChecking = false;

    public void checkRepeatAndTop(List<MessageEntivity> messageEntivities){
        if (isChecking){
            return;
        }
        isChecking = true;
        List<MessageEntivity> tempMessageList = new ArrayList<>();
        tempMessageList.addAll(messageEntivities);
        boolean repeat = false;
        Log.e(TAG, "checkRepeat: 检查数量:" + tempMessageList.size());
        for (int i=0;i<tempMessageList.size();i++){
            MessageEntivity messageEntivity = tempMessageList.get(i);
            if (messageEntivity.getFromType() == 1 || messageEntivity.getFromType() == 2) {
                for (int j = 0; j < tempMessageList.size(); j++) {
                    if (j > i) {
                        MessageEntivity tempEntivity = tempMessageList.get(j);
                        if (messageEntivity.getFromType() == 1 && tempEntivity.getFromType() == 1) {
                            //判断单聊重复
                            if (messageEntivity.getFromId() == tempEntivity.getFromId() && messageEntivity.getDestId() == tempEntivity.getDestId()) {
                                //判断单聊
                                messageEntivity.delete();
                                repeat = true;
                            }
                            if (messageEntivity.getFromId() == tempEntivity.getDestId() && messageEntivity.getDestId() == tempEntivity.getFromId()) {
                                messageEntivity.delete();
                                repeat = true;
                            }
                        } else {
                            //判断群聊重复
                            if (messageEntivity.getFromType() == 2 && tempEntivity.getFromType() == 2) {
                                if (messageEntivity.getDestId() == tempEntivity.getDestId()) {
                                    messageEntivity.delete();
                                    repeat = true;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (repeat){
            Log.e(TAG, "checkRepeat: 有重复项");
        }else {
            Log.e(TAG, "checkRepeat: 未发现重复项");
        }
        isChecking = false;
    }

    public MessageEntivity getSingleChatMessageEntry(String userId1, String userId2, String loginUser) {
        List<MessageEntivity> messageEntivties = MessageEntivity.find(MessageEntivity.class, "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and BELONG_TO = ? and FROM_TYPE = ?", "" + userId1, "" + userId2, "" + userId2, "" + userId1, "" + loginUser, "1");
        if (null != messageEntivties && messageEntivties.size() > 0) {
            return messageEntivties.get(0);
        }
        return null;
    }

    public MessageEntivity getGroupChatMessageEntry(String from, String loginUser) {
        List<MessageEntivity> messageEntivties = MessageEntivity.find(MessageEntivity.class, "(FROM_ID =? or DEST_ID = ?) and BELONG_TO = ? and FROM_TYPE = ?", "" + from, "" + from, "" + loginUser, "2");
        if (null != messageEntivties && messageEntivties.size() > 0) {
            return messageEntivties.get(0);
        }
        return null;
    }
}
