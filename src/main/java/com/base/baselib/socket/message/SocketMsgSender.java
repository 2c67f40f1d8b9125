/*
 * Sends IM messages from the local store over the app-wide socket client, uploads an attached file
 * first when needed, and keeps a queue of message ids to resend after a failure. sendMessage works
 * on a new thread. It adjusts and saves the message according to the recipient's friend record,
 * then prepareAndSend uploads any needed file, checks the socket, and either sends or marks the
 * message failed and queues its id. processResendQueue walks that queue on an RxJava io thread,
 * calling resendMessage for each id, and starts another pass while ids remain. The queue and
 * isProcessing are guarded by the instance lock. After a send, updateFriendOnSend moves the friend
 * record forward, and the static checks gate sending by friend type, deletion flag and sent count.
 */
package com.base.baselib.socket.message;

import android.annotation.TargetApi;
import android.text.TextUtils;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.utils.ErrorLogEvent;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.StringUtils;
import com.google.gson.Gson;
import com.orm.SugarRecord;

import com.base.baselib.utils.ToastUtils2;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.base.baselib.socket.SocketClient;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Socket消息发送管理类，处理IM消息的发送、重发、状态管理等
 */
public class SocketMsgSender {
    private static final String TAG = "SocketSendMsgManager";

    /**
     * Ids of messages waiting to be resent, kept in the order they were added. Every add is
     * preceded by a contains check, so an id appears at most once. An id leaves only when
     * resendMessage finds no stored row for it or its resend goes out. All reads and writes happen
     * while holding this instance's lock.
     */
    private ArrayList<String> resendQueue = new ArrayList<>();
    /**
     * True while a pass over resendQueue is scheduled or running. processResendQueue starts a new
     * pass only when this is false, and onError or onComplete clear it under the instance lock.
     */
    private boolean isProcessing = false;
    /**
     * Set through setCallback. prepareAndSend only tests it for null, to decide whether to post
     * the message on EventBus and, after a failed preparation, whether to queue a resend.
     * handleSendResult calls it when a message is discarded.
     */
    private SendCallback sendCallback;

    /**
     * 消息发送结果回调接口
     */
    public interface SendCallback {
        /**
         * Called from handleSendResult with code 4368, after the discarded message's row has been
         * deleted.
         */
        void sendSuccess(int code, ImMessage message);
    }

    /**
     * 判断是否禁止向该好友发送消息（返回true表示不可发送）
     */
    public static boolean checkMessageSendPermission(ImFriendEntivity friend) {
        // Returns false only for a friend of type 1 whose isBeDel is not "1". Types -1 and 0, a
        // type 1 friend with isBeDel "1", any other type, and any exception (for example a null
        // friend) all return true. Each true returned for a matched type shows the same toast
        // first; the fall-through and exception paths return true without one.
        try {
            if (friend.getFriendType() == -1) {
                ToastUtils2.show("对方未回应之前，最多只能发3次，请等待回应!");
                return true;
            }
            if (friend.getFriendType() == 0) {
                ToastUtils2.show("对方未回应之前，最多只能发3次，请等待回应!");
                return true;
            }
            if (friend.getFriendType() == 1) {
                if (TextUtils.equals("1", friend.getIsBeDel())) {
                    ToastUtils2.show("对方未回应之前，最多只能发3次，请等待回应!");
                    return true;
                } else {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 检查陌生人发消息限制
     */
    public static boolean checkStrangerSendLimit(final ImFriendEntivity friend) {
        // Returns true when the send should be blocked. Several paths also start a worker thread
        // that waits 100 ms, stores a safe tip message through ChatUtils.saveSafeTipMessage and
        // posts it on EventBus. That thread runs after this method has already returned its
        // answer.
        try {
            // Read once on the calling thread and captured by the worker threads below. If this
            // throws, for example because getCurrentUser returns null, the catch at the end blocks
            // the send.
            final long currentUserId = ChatUtils.getCurrentUser().getUserId();
            if (friend.getFriendType() == -1) {
                // Worked counts for type -1. With hasSendMsgNum 0 or 1, isSendLimit is false and
                // the method returns false with no tip. With 2, the tip thread starts and it still
                // returns false. With 3 or more, it returns true and the send is blocked.
                boolean isSendLimit = friend.getHasSendMsgNum() > 1;
                if (isSendLimit && friend.getHasSendMsgNum() < 3) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // No tip is stored when stranger equals 2, but the return value is
                                // the same either way.
                                if (friend.getStranger() != 2) {
                                    long destId = friend.getUserId();
                                    // The pause runs on the worker thread, so it delays only the
                                    // tip, never the caller.
                                    Thread.sleep(100);
                                    ImMessage msg = ChatUtils.saveSafeTipMessage(1, currentUserId, destId, "对方未回之前最多可发2次", ChatUtils.getCurrentUser().getYxId(), friend.getYxId());
                                    EventBus.getDefault().post(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    return false;
                }
                return isSendLimit;
            } else if (friend.getFriendType() == 0) {
                // For type 0 the counts work the other way from type -1. A count of 0 or 1 starts
                // the tip thread and returns false. A count of 2 or more returns true without a
                // tip.
                boolean isSendLimit = friend.getHasSendMsgNum() < 2;
                if (isSendLimit) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (friend.getStranger() != 2) {
                                    long destId = friend.getUserId();
                                    Thread.sleep(100);
                                    ImMessage msg = ChatUtils.saveSafeTipMessage(1, currentUserId, destId, "对方未回之前最多可发2次", ChatUtils.getCurrentUser().getYxId(), friend.getYxId());
                                    EventBus.getDefault().post(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    return false;
                }
                return !isSendLimit;
            } else if (friend.getFriendType() == 1) {
                // For type 1, only a friend whose isBeDel is "1" is blocked. The tip thread then
                // stores the deletion notice whatever the stranger value. Any other type 1 friend
                // returns false.
                if (TextUtils.equals("1", friend.getIsBeDel())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                long destId = friend.getUserId();
                                Thread.sleep(100);
                                ImMessage msg = ChatUtils.saveSafeTipMessage(1, currentUserId, destId, "对方已删除，暂无法送达", ChatUtils.getCurrentUser().getYxId(), friend.getYxId());
                                EventBus.getDefault().post(msg);
                                try {
                                    // Finds the current user's rows of message type 444444 sent to
                                    // this destId. Every row whose text equals the tip just saved
                                    // but whose msgId differs is deleted, leaving one row with
                                    // that text. A failure here is caught separately, so the tip
                                    // already posted stays.
                                    List<ImMessage> messageList = SugarRecord.find(ImMessage.class, "BELONG_TO = ? and FROM_ID = ? and DEST_ID = ? and MESSAGE_TYPE =  ? ", "" + currentUserId, "" + currentUserId, "" + destId, "" + 444444);
                                    if (messageList != null && messageList.size() > 0) {
                                        for (int j = 0; j < messageList.size(); j++) {
                                            ImMessage friendMessage = messageList.get(j);
                                            if (TextUtils.equals(friendMessage.getContent().getMsgString(), msg.getContent().getMsgString())) {
                                                if (!TextUtils.equals(friendMessage.getMsgId(), msg.getMsgId())) {
                                                    friendMessage.delete();
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    return true;
                }
                return false;
            }
            // Any friend type other than -1, 0 or 1 blocks the send.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 重发消息
     */
    private void resendMessage(String msgId) {
        // Loads the message by msgId. If it is ready, sends its JSON over BaseApp.sClient, saves
        // it with state 1, removes the id from the queue and posts a "reSend_Msg_Success_ID="
        // string event. When the client is null or the send throws, the id stays queued for the
        // next pass.
        ImMessage resendMessage = null;
        String temp = "reSendMsg: 尝试重新发送消息 队列数量：" + this.resendQueue.size();
        List<ImMessage> resendList = SugarRecord.find(ImMessage.class, "MSG_ID = ?", msgId);
        // Only the first matching row is used. With none, the id can never be resent, so it is
        // dropped.
        if (resendList.size() == 0) {
            synchronized (this) {
                this.resendQueue.remove(msgId);
            }
            return;
        }
        resendMessage = resendList.get(0);
        // A message that still needs an uploaded file (image, burn-after-reading image, file,
        // voice, video or location without its URL) is not sent and stays queued, because no
        // upload is attempted here.
        int type = resendMessage.getMessageType();
        String fileUrl = resendMessage.getContent().getFileUrl();
        String filePath = resendMessage.getContent().getFilePath();
        // Worked case: a type 4 message whose filePath is a local path and whose fileUrl is empty
        // returns here. The same message with an empty filePath, or a filePath containing "http",
        // goes on to be sent.
        if (TextUtils.isEmpty(fileUrl) && ((type == 3 || type == 31)
                || (type == 4 && !TextUtils.isEmpty(filePath) && !filePath.contains("http"))
                || (type == 16 && (filePath == null || !filePath.contains("http")))
                || (type == 29 && TextUtils.isEmpty(resendMessage.getContent().getUrl()))
                || (type == 30 && TextUtils.isEmpty(resendMessage.getContent().getVedioUrl())))) {
            return;
        }
        // Reads the shared client once, so the null check and the send use the same object.
        SocketClient hybridConnection = BaseApp.sClient;
        if (hybridConnection != null) {
            try {
                // If converting or sending throws, the method returns with the id still queued and
                // the stored send state unchanged.
                String json = ImMessageConverter.toJson(resendMessage).toString();
                hybridConnection.send(json);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // The row is saved with state 1 before the id leaves the queue, so a failed save also
            // leaves it queued.
            resendMessage.setSendState(1);
            resendMessage.save();
            synchronized (this) {
                this.resendQueue.remove(msgId);
            }
            EventBus.getDefault().post("reSend_Msg_Success_ID=" + msgId);
            // Friend state advances for fromType 1 messages other than types 33 and 999. Unlike
            // the first send in prepareAndSend, bizType is not tested here.
            if (resendMessage.getFromType() == 1 && resendMessage.getMessageType() != 33 && resendMessage.getMessageType() != 999) {
                updateFriendOnSend(resendMessage.getDestId(), resendMessage);
            }
        }
    }

    /**
     * 处理重发队列（RxJava）
     */
    private synchronized void processResendQueue() {
        // Builds a Flowable of indexes 0 to n-1, where n is the queue size at this moment. For
        // each index, it reads the id currently at that position. Because resendMessage removes
        // ids as they succeed, the ids shift under the indexes, and any left over are handled by
        // the next pass started from onComplete.
        if (!isProcessing) {
            isProcessing = true;
            String temp = "数量: " + this.resendQueue.size();
            // Example: the queue is [a, b, c], so n is 3. Index 0 resends a and removes it,
            // leaving [b, c]. Index 1 then reads c, so b is passed over in this pass. If c
            // succeeds, index 2 is past the end and is skipped. onComplete sees [b] and starts
            // another pass.
            Flowable.range(0, this.resendQueue.size())
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Subscriber<Integer>() {

                        @Override
                        public void onSubscribe(Subscription sub) {
                            isProcessing = true;
                            String temp = TAG;
                            try {
                                // Blocks the io thread for one second before any index is
                                // requested, which spaces out consecutive passes.
                                Thread.sleep(1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Requests every index at once. The range is finite, so the buffer
                            // holds at most n items.
                            sub.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(Integer integer) {
                            String temp = TAG + ": onNext: " + integer;
                            String msgId = null;
                            synchronized (SocketMsgSender.this) {
                                // The bounds check is needed because the queue may have shrunk
                                // since the range size was taken.
                                if (integer < resendQueue.size()) {
                                    msgId = resendQueue.get(integer);
                                }
                            }
                            if (msgId != null) {
                                // Called outside the lock. resendMessage takes the lock again only
                                // around its own removal.
                                resendMessage(msgId);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            String temp = TAG + ": onError: " + t.toString();
                            synchronized (SocketMsgSender.this) {
                                // An error ends the pass without starting another. A later call to
                                // processResendQueue, made when a new id is added, starts a fresh
                                // pass.
                                isProcessing = false;
                            }
                        }

                        @Override
                        public void onComplete() {
                            String temp = TAG + ": onComplete";
                            synchronized (SocketMsgSender.this) {
                                isProcessing = false;
                                // An id that never succeeds keeps the queue non-empty, so passes keep
                                // repeating. This happens when the socket stays null, sending throws,
                                // or the message still lacks its uploaded file URL. Each pass starts
                                // after the one-second pause in onSubscribe.
                                if (resendQueue.size() > 0) {
                                    // processResendQueue is synchronized on this same object, so
                                    // calling it while the lock is held simply re-enters the
                                    // monitor.
                                    processResendQueue();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 发送消息更新好友状态
     */
    private void updateFriendOnSend(long destId, ImMessage resendMessage) {
        // Moves the recipient's friend record forward after a send. A type -1 record becomes type
        // 0 with stranger 1, and isBlack and isBeDel set to "0". A type 0 record with stranger 2
        // becomes type 1 with a zero count and isBeDel "2", and a "朋友关系建立成功" tip is stored. Type 1
        // records change only when isBeDel is "1". A missing record does nothing.
        ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem("" + destId);
        if (friend != null) {
            if (friend.getFriendType() == -1) {
                friend.setFriendType(0);
                friend.setStranger(1);
                friend.setIsBlack("0");
                friend.setIsBeDel("0");
                // Long.valueOf parses the current user id string. A non-numeric id throws, which
                // the caller in prepareAndSend catches.
                friend.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
                friend.save();
                // A refresh string is posted after every type -1 and type 0 change. Type 1 changes
                // post only "1001", and only when stranger is 2.
                EventBus.getDefault().post("need_to_refresh_user_list");
            } else if (friend.getFriendType() == 0) {
                if (TextUtils.equals("1", friend.getIsBeDel())) {
                    friend.setFriendType(1);
                    friend.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
                    friend.save();
                } else if (friend.getStranger() == 2) {
                    friend.setFriendType(1);
                    friend.setHasSendMsgNum(0);
                    friend.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
                    friend.setIsBeDel("2");
                    friend.save();
                    EventBus.getDefault().post("1001");
                    sendFriendEstablishedMsg("" + destId, friend.getYxId(), ChatUtils.getCurrentUser().getYxId(), friend.getYxId());
                } else {
                    if (resendMessage.getMessageType() == 34 || resendMessage.getMessageType() == 16) {
                        // Only types 34 and 16 raise hasSendMsgNum. That count is what run() and
                        // checkStrangerSendLimit compare against.
                        friend.setHasSendMsgNum(friend.getHasSendMsgNum() + 1);
                    }
                    friend.setStranger(1);
                    friend.setIsBlack("0");
                    friend.setIsBeDel("0");
                    friend.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
                    friend.save();
                }
                EventBus.getDefault().post("need_to_refresh_user_list");
            } else if (friend.getFriendType() == 1) {
                if (TextUtils.equals("1", friend.getIsBeDel())) {
                    if (friend.getStranger() == 2) {
                        friend.setHasSendMsgNum(0);
                        friend.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
                        friend.setIsBeDel("2");
                        friend.save();
                        EventBus.getDefault().post("1001");
                        sendFriendEstablishedMsg("" + destId, friend.getYxId(), ChatUtils.getCurrentUser().getYxId(), friend.getYxId());
                    } else {
                        friend.setStranger(1);
                        friend.setIsBlack("0");
                        friend.setCurrentid(Long.valueOf(ChatUtils.getCurrentUserId()));
                        friend.save();
                    }
                }
            }
        }
    }

    /**
     * 发送好友建立成功消息
     */
    private void sendFriendEstablishedMsg(final String friendUserId, String friendYxId, String myYxId, String yxId) {
        // Stores the tip on its own thread after a 100 ms pause, then posts it on EventBus. If the
        // current user id or friendUserId is not numeric, parseLong throws, the exception is
        // caught, and no tip is stored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                    ImMessage msg = ChatUtils.saveSafeTipMessage(1, Long.parseLong(ChatUtils.getCurrentUserId()), Long.parseLong(friendUserId), "朋友关系建立成功", myYxId, yxId);
                    EventBus.getDefault().post(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void setCallback(SendCallback callback) {
        // Replaces any earlier callback. Null turns off the EventBus posts after a send, and both
        // the post and the resend queueing after a failed preparation. It does not affect the
        // queueing done when the socket send throws.
        sendCallback = callback;
    }

    /**
     * 发送消息（带完整处理流程）
     */
    public void sendMessage(final ImMessage message) {
        // All work runs on a new thread, so this returns at once. Callers see results only through
        // saved rows, EventBus posts and the callback. run() applies the friend rules and saves
        // first, then calls prepareAndSend on that same thread.
        new Thread(new Runnable() {
            /**
             * 插入本地提示消息，并删除与之内容相同的旧提示消息
             */
            private void syncFriendMessage(final ImMessage chat, final String content) {
                // Runs on its own thread after 100 ms, so the tip may be stored after the send has
                // finished. The tip goes from the current user to the friend's userId with the
                // chat's yx ids. If getFriendItem returns null, the call on it throws and is
                // caught, and nothing is stored.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                            ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem("" + chat.getDestId());
                            ImMessage safeTip = ChatUtils.saveSafeTipMessage(1, Long.parseLong(ChatUtils.getCurrentUserId()), friendEntivity.getUserId(), content, chat.getFromYxId(), chat.getDestYxId());
                            EventBus.getDefault().post(safeTip);
                            // Unboxing here throws when fromType is null. The outer catch then
                            // skips the cleanup below, while the tip already posted stays.
                            chat.getFromType().intValue();
                            try {
                                // Uses the chat's fromId as both BELONG_TO and FROM_ID. Rows of
                                // type 444444 with the tip's text but a different msgId are
                                // deleted.
                                List<ImMessage> messageList = SugarRecord.find(ImMessage.class, "BELONG_TO = ? and  FROM_ID = ? and DEST_ID = ? and MESSAGE_TYPE =  ? ", "" + chat.getFromId(), "" + chat.getFromId(),
                                        "" + chat.getDestId(), "" + 444444);
                                if (messageList != null && messageList.size() > 0) {
                                    for (int j = 0; j < messageList.size(); j++) {
                                        ImMessage friendMessage = messageList.get(j);
                                        if (TextUtils.equals(friendMessage.getContent().getMsgString(), safeTip.getContent().getMsgString())) {
                                            if (!TextUtils.equals(friendMessage.getMsgId(), safeTip.getMsgId())) {
                                                friendMessage.delete();
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            // Makes sure any attachment has a remote URL, then sends or fails. Types 3 and 31 use
            // the last branch. Types 30, 4, 16 and 29 upload when their URL is missing. Type 32 is
            // saved first, and every other type is sent as it is.
            @TargetApi(19)
            private void prepareAndSend() {
                // canSend stays false unless a branch confirms the content is ready. A failed type
                // 4 upload removes the row and returns. Any other upload failure or exception, such
                // as a null file path for type 16 or 29, leaves it false and sends the message
                // down the failure path below.
                boolean canSend = false;
                try {
                    // This condition routes only types 3 and 31 to the else branch at the end.
                    if (message.getMessageType() != 31 && message.getMessageType() != 31 && message.getMessageType() != 3) {
                        if (message.getMessageType() == 30) {
                            String vedioUrl = message.getContent().getVedioUrl();
                            String cover = message.getContent().getVideoPath();
                            if (TextUtils.isEmpty(vedioUrl)) {
                                // For type 30, the file at videoPath is uploaded, and on success
                                // the URL is stored as fileUrl. fileUrl is the field resendMessage
                                // tests first, so a later resend is not held back.
                                String result = FileTransfer.uploadChatFileCached(new File(cover), "", ChatUtils.getCurrentUserId(), false, true);
                                // An upload result of "0" or "" counts as failure and only shows a
                                // toast. Anything else is parsed into ImageEntity, and a code
                                // other than 1 is also a failure. In both cases canSend stays
                                // false.
                                if ("0".equals(result) || "".equals(result)) {
                                    ToastUtils2.show("发送失败，请重新发送");
                                } else {
                                    ImageEntity entity = new Gson().fromJson(result, ImageEntity.class);
                                    if (entity != null && entity.getCode() != 1) {
                                        ToastUtils2.show("发送失败，请重新发送");
                                    } else {
                                        // The first entry of data is taken as the remote URL.
                                        String url = entity.getData().get(0);
                                        message.getContent().setFileUrl(url);
                                        message.save();
                                        canSend = true;
                                    }
                                }
                            } else {
                                canSend = true;
                            }
                        } else if (message.getMessageType() == 4 || message.getMessageType() == 4) {
                            String filePath = message.getContent().getFilePath();
                            String fileUrl = message.getContent().getFileUrl();
                            // Type 4 is sent as it is when it has no local path or already has a
                            // fileUrl. A path containing "http" is also treated as already remote.
                            if (TextUtils.isEmpty(filePath) || !TextUtils.isEmpty(fileUrl)) {
                                canSend = true;
                            } else if (!filePath.contains("http")) {
                                // Unlike the other uploads, this one passes the msgId and true as
                                // the fourth argument.
                                String result = FileTransfer.uploadChatFileCached(new File(filePath), message.getMsgId(), ChatUtils.getCurrentUserId(), true, true);
                                if (result == null || result.equals("0") || result.equals("")) {
                                    // On upload failure the row is deleted before the failure tip
                                    // is added, and the send ends here without saving it again.
                                    message.delete();
                                    syncFriendMessage(message, "文件发送失败，请稍后重试");
                                    message.setSendState(2);
                                    if (message.getMessageType() == 999) {
                                        message.delete();
                                    }
                                    return;
                                } else if (result.contains("服务器异常")) {
                                    if (message.getMessageType() == 999) {
                                        message.delete();
                                    }
                                } else {
                                    ImageEntity entity = new Gson().fromJson(result, ImageEntity.class);
                                    if (entity == null || entity.getCode() == 1) {
                                        String url = entity.getData().get(0);
                                        message.getContent().setFileUrl(url);
                                        message.save();
                                        canSend = true;
                                    }
                                }
                            } else {
                                canSend = true;
                            }
                        } else if (message.getMessageType() == 16 || message.getMessageType() == 16) {
                            String filePath = message.getContent().getFilePath();
                            // For type 16, a path containing "http" counts as uploaded. A missing
                            // local file is still sendable when fileUrl is already set. After an
                            // upload, the URL goes to both url and fileUrl.
                            if (filePath.contains("http")) {
                                canSend = true;
                            } else {
                                File f = new File(filePath);
                                if (f.exists()) {
                                    String result = FileTransfer.uploadChatFileCached(new File(filePath), "", ChatUtils.getCurrentUserId(), false, true);
                                    if ("0".equals(result) || "".equals(result)) {
                                        ToastUtils2.show("发送失败，请重新发送");
                                    } else {
                                        ImageEntity entity = new Gson().fromJson(result, ImageEntity.class);
                                        if (entity != null && entity.getCode() != 1) {
                                            ToastUtils2.show("发送失败，请重新发送");
                                        } else {
                                            String url = entity.getData().get(0);
                                            message.getContent().setUrl(url);
                                            message.getContent().setFileUrl(url);
                                            message.save();
                                            canSend = true;
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(message.getContent().getFileUrl())) {
                                    canSend = true;
                                }
                            }
                        } else if (message.getMessageType() == 29 || message.getMessageType() == 29) {
                            if (TextUtils.isEmpty(message.getContent().getUrl())) {
                                String filePath = message.getContent().getFilePath();
                                // When url is empty but filePath contains "http", nothing is
                                // uploaded, canSend stays false, and the message fails.
                                if (!filePath.contains("http")) {
                                    String result = FileTransfer.uploadChatFileCached(new File(filePath), "", ChatUtils.getCurrentUserId(), false, true);
                                    if ("0".equals(result) || "".equals(result)) {
                                        ToastUtils2.show("发送失败，请重新发送");
                                    } else {
                                        ImageEntity entity = new Gson().fromJson(result, ImageEntity.class);
                                        if (entity != null && entity.getCode() != 1) {
                                            ToastUtils2.show("发送失败，请重新发送");
                                        } else {
                                            String url = entity.getData().get(0);
                                            // The local file is deleted only after a successful
                                            // upload whose raw result contains "http".
                                            if (result != null && result.contains("http")) {
                                                File file = new File(filePath);
                                                file.delete();
                                            }
                                            message.getContent().setUrl(url);
                                            message.getContent().setFileUrl(url);
                                            message.save();
                                            canSend = true;
                                        }
                                    }
                                }
                            } else {
                                canSend = true;
                            }
                        } else if (message.getMessageType() == 32) {
                            // Type 32 is saved before sending, with no upload.
                            message.save();
                            canSend = true;
                        } else {
                            canSend = true;
                        }
                    } else {
                        String filePath = message.getContent().getFilePath();
                        // Types 3 and 31 upload an existing local file. If the file is missing, a
                        // stored fileUrl still lets the message go; otherwise it fails.
                        if (filePath != null && new File(filePath).exists()) {
                            String result = FileTransfer.uploadChatFileCached(new File(filePath), "", ChatUtils.getCurrentUserId(), false, true);
                            if ("0".equals(result) || "".equals(result)) {
                                ToastUtils2.show("发送失败，请重新发送");
                            } else {
                                ImageEntity entity = new Gson().fromJson(result, ImageEntity.class);
                                if (entity != null && entity.getCode() != 1) {
                                    ToastUtils2.show("发送失败，请重新发送");
                                } else {
                                    String url = entity.getData().get(0);
                                    message.getContent().setFileUrl(url);
                                    message.save();
                                    canSend = true;
                                }
                            }
                        } else if (!TextUtils.isEmpty(message.getContent().getFileUrl())) {
                            canSend = true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 确保socket连接
                try {
                    // With no client, a reconnect is requested and the thread waits 200 ms. The
                    // client is checked again below, so a reconnect not ready by then fails the
                    // send.
                    if (BaseApp.sClient == null) {
                        BaseApp.getInstance().reConnectSocket();
                        Thread.sleep(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception from the reconnect, or an interrupt during the sleep, ends the
                    // method without setting any state.
                    return;
                }
                // Failure path. State 2 is saved. Type 999 rows are then deleted instead of
                // queued, and other messages are posted and queued for resend only when a callback
                // is set.
                if (BaseApp.sClient == null || !canSend) {
                    message.setSendState(2);
                    message.save();
                    if (message.getMessageType() == 999) {
                        message.delete();
                    } else if (sendCallback != null) {
                        EventBus.getDefault().post(message);
                        synchronized (SocketMsgSender.this) {
                            // The contains check keeps an id from being queued twice, and
                            // processResendQueue starts a pass only when none is running.
                            if (!resendQueue.contains(message.getMsgId())) {
                                resendQueue.add(message.getMsgId());
                                processResendQueue();
                            }
                        }
                    }
                } else {
                    String str = TAG;
                    String jsonStr = ImMessageConverter.toJson(message).toString();
                    try {
                        // The server time is set before serializing, so the JSON sent carries it.
                        message.setSendTime(ChatTimeUtils.getServerTime());
                        BaseApp.sClient.send(ImMessageConverter.toJson(message).toString());
                        // Friend state advances only after send returns without throwing.
                        if (message.getBizType() == 0 && message.getFromType() == 1 && message.getMessageType() != 33 && message.getMessageType() != 999) {
                            try {
                                updateFriendOnSend(message.getDestId(), message);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Type 4 content is flagged finished only once the send has returned
                        // without throwing.
                        if (message.getMessageType() == 4 || message.getMessageType() == 4) {
                            message.getContent().setFilished(true);
                        }
                        message.save();
                    } catch (Exception e) {
                        // When send throws, the message is marked failed and queued for resend
                        // whether or not a callback is set.
                        ChatUtils.ignoreException(e);
                        message.setSendTime(ChatTimeUtils.getServerTime());
                        message.setSendState(2);
                        if (message.getMessageType() == 999) {
                            message.delete();
                        }
                        message.save();
                        EventBus.getDefault().post(message);
                        synchronized (SocketMsgSender.this) {
                            if (!resendQueue.contains(message.getMsgId())) {
                                resendQueue.add(message.getMsgId());
                                processResendQueue();
                            }
                        }
                        return;
                    }
                    // Types 33 and 999 are deleted once sent; every other type is saved with state
                    // 1.
                    message.setSendState(1);
                    if (message.getMessageType() == 33 || message.getMessageType() == 999) {
                        message.delete();
                    } else {
                        message.save();
                    }
                    // Type 999 is never posted. Other types are posted only when a callback is
                    // set.
                    if (message.getMessageType() == 999) {
                        message.delete();
                    } else if (sendCallback != null) {
                        EventBus.getDefault().post(message);
                    }
                }
            }

            @Override
            public void run() {
                // Only fromType 1 and fromType 2 get preparation here; the friend checks also need
                // bizType 0. Other fromType values go straight to sending.
                if (message.getFromType() == 1) {
                    if (message.getBizType() == 0) {
                        ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem("" + message.getDestId());
                        if (friend != null) {
                            // The stranger rules apply when isBeDel is "1" or friendType is below
                            // 1.
                            if (TextUtils.equals(friend.getIsBeDel(), "1") || friend.getFriendType() < 1) {
                                // The tip is added when hasSendMsgNum is exactly 1 at this point,
                                // the friend's stranger value is not 2, and the type is not 33 or
                                // 999.
                                if (friend.getHasSendMsgNum() == 1
                                        && friend.getStranger() != 2
                                        && message.getMessageType() != 33
                                        && message.getMessageType() != 999) {
                                    syncFriendMessage(message, "对方未回之前最多可发2次");
                                }
                                if (friend.getFriendType() < 1) {
                                    if (message.getMessageType() == 34 || message.getMessageType() == 16 || message.getMessageType() == 2) {
                                        // For friends below type 1, types 34, 16 and 2 get label 2
                                        // when stranger is 2. Otherwise they get label 1, and
                                        // their text passes through StringUtils.maskLinks before
                                        // it is saved and sent.
                                        if (friend.getStranger() == 2) {
                                            message.setLabel(2);
                                        } else {
                                            message.setLabel(1);
                                            message.getContent().setMsgString(StringUtils.maskLinks(message.getContent().getMsgString()));
                                        }
                                    }
                                }
                            }
                            // isBeBlack "1" stops the send. The message is saved with state 2,
                            // posted, and a tip is added. Neither ReplyListManager nor
                            // prepareAndSend is reached.
                            if (TextUtils.equals(friend.getIsBeBlack(), "1")) {
                                message.setSendState(2);
                                message.save();
                                EventBus.getDefault().post(message);
                                syncFriendMessage(message, "您已被对方拉黑");
                                return;
                            }
                            // The friend record's mapId is copied onto the message before it is
                            // saved.
                            message.setMapId(friend.getMapId());
                        }
                    }
                    // Saved here so the row exists under its msgId for prepareAndSend's saves and
                    // any later resend lookup.
                    message.save();
                } else if (message.getFromType() == 2) {
                    long destId = message.getDestId();
                    // For fromType 2, this sender's stored rows with fromType 3, message type 10
                    // and the same destId are deleted before sending.
                    List<MessageEntivity> messageList = SugarRecord.find(MessageEntivity.class,
                            "BELONG_TO = ? and FROM_TYPE = 3 and MESSAGE_TYPE = ? and DEST_ID = ?",
                            "" + message.getFromId(), "10", "" + destId);
                    if (messageList != null) {
                        for (int i = 0; i < messageList.size(); i++) {
                            messageList.get(i).delete();
                        }
                    }
                }
                // Types 33 and 999 skip ReplyListManager. Every message that gets this far reaches
                // prepareAndSend on this same thread.
                if (message.getMessageType() == 33 || message.getMessageType() == 999) {
                    prepareAndSend();
                } else {
                    ReplyListManager.getInstance().enqueueMessage(message);
                    prepareAndSend();
                }
            }
        }).start();
    }

    /**
     * discard为true时删除消息（并回调），否则发送消息
     */
    public void handleSendResult(ImMessage message, boolean discard) {
        // A null message is ignored. When discard is true, the row is deleted, and for types other
        // than 33 and 999 the callback gets code 4368. When it is false, the message is sent and
        // postSessionSummary may post a log event.
        if (message == null) {
            return;
        }
        if (discard) {
            if (message.getMessageType() == 33 || message.getMessageType() == 999) {
                message.delete();
            } else {
                message.delete();
                if (sendCallback != null) {
                    sendCallback.sendSuccess(4368, message);
                }
            }
        } else {
            sendMessage(message);
            // Runs as soon as sendMessage returns, while the send itself is still running on its
            // own thread.
            postSessionSummary(message);
        }
    }

    /**
     * 发送会话消息同步事件
     */
    private void postSessionSummary(ImMessage message) {
        // Posts an ErrorLogEvent only for bizType 0 messages with an empty destYxId that were sent
        // by the current user. The summary is picked by message type and "_缺少云信Id" is appended.
        // For example, type 3 gives "[图片]_缺少云信Id".
        if (message.getBizType() == 0 && TextUtils.isEmpty(message.getDestYxId())) {
            // fromId is turned into a string so it can be compared with the current user's id
            // string.
            if (TextUtils.equals(ChatUtils.getCurrentUserId(), "" + message.getFromId())) {
                String summary = "";
                if (message.getMessageType() == 3) {
                    summary = "[图片]";
                } else if (message.getMessageType() == 34) {
                    // Type 34 uses a fixed label when sexStatus is set, and the message text
                    // otherwise.
                    if (message.getContent().getSexStatus() != null) {
                        summary = "[同意意愿]";
                    } else {
                        summary = message.getContent().getMsgString();
                    }
                } else if ((message.getMessageType() == 2 | message.getMessageType() == 11
                        | message.getMessageType() == 52 | message.getMessageType() == 59
                        | message.getMessageType() == 43 | message.getMessageType() == 44
                        | message.getMessageType() == 45)) {
                    // Types 2, 11, 52, 59, 43, 44 and 45 use the message text itself as the
                    // summary.
                    summary = message.getContent().getMsgString();
                } else if (message.getMessageType() == 8) {
                    summary = "[有人加入了群]";
                } else if (message.getMessageType() == 16) {
                    // Type 16 uses the voice time as text. For example, a value of 5 becomes "5"
                    // and the event text is "5_缺少云信Id".
                    summary = message.getContent().getUserVoiceTime() + "";
                } else if (message.getMessageType() == 29) {
                    summary = "[位置]";
                } else if (message.getMessageType() == 22) {
                    summary = "[您的红包被退还]";
                } else if (message.getMessageType() == 21) {
                    summary = "[您的转账被退还]";
                } else if (message.getMessageType() == 20) {
                    summary = "[您的转账被领取]";
                } else if (message.getMessageType() == 19) {
                    summary = "[您的红包被领取]";
                } else if (message.getMessageType() == 18 || message.getMessageType() == 301) {
                    summary = "[转账]";
                } else if (message.getMessageType() == 17) {
                    summary = "[红包]";
                } else if (message.getMessageType() == 306) {
                    summary = "[支付宝红包]";
                } else if (message.getMessageType() == 307) {
                    summary = "[您的支付宝红包被退还]";
                } else if (message.getMessageType() == 308) {
                    summary = "[您的支付宝红包被领取]";
                } else if (message.getMessageType() == 32) {
                    summary = "[撤回了一条消息]";
                } else if (message.getMessageType() == 4) {
                    summary = "[文件]";
                } else if (message.getMessageType() == 30) {
                    summary = "[小视频]";
                } else if (message.getMessageType() == 1111111) {
                    summary = "[付款]";
                } else if (message.getMessageType() == 40) {
                    summary = "[AA收款]";
                } else if (message.getMessageType() == 31) {
                    summary = "[阅后即焚]";
                } else if (message.getMessageType() == 802) {
                    summary = "[商品]";
                } else if (message.getMessageType() == 803) {
                    summary = "[订单]";
                } else {
                    // Any other type gives an empty summary, so the event text is only the suffix.
                    summary = "";
                }
                // The event carries fromType, then fromId, destId, the summary with its suffix,
                // and sendTime, each of the last four turned into a string.
                EventBus.getDefault().post(new ErrorLogEvent(message.getFromType(), message.getFromId() + "", message.getDestId() + "", summary + "_缺少云信Id", message.getSendTime() + ""));
            }
        }
    }

    /**
     * 单例实现
     */
    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call. Class initialization ensures it is built only once across threads.
         */
        private static final SocketMsgSender instance = new SocketMsgSender();
    }

    public static SocketMsgSender getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Private, so the instance from getInstance is the only one, and all senders share its queue
     * and callback.
     */
    private SocketMsgSender() {
    }
}
