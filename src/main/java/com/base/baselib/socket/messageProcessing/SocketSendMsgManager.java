/*
 * Sends chat messages over the app's shared socket client on background threads. Any attached
 * local file is uploaded first and the returned URL is stored on the message before it is
 * serialised with IMMessageToJson and sent. Private-chat sends are checked against the local
 * friend record (blocked, deleted, send counter), and group sends first delete matching system
 * prompts. Failed sends are marked with state 2, posted on EventBus and queued by id in
 * reTrySendMsgList; reTrySendMsg drains a snapshot of that queue on RxJava io threads and starts
 * again while ids remain. A successful private send advances the friend record through
 * updateFriendType, and the static checks isCanNotSendMsg and isCanNotCall decide from that record
 * whether to block a send or a call.
 */
package com.base.baselib.socket.messageProcessing;

import android.text.TextUtils;
import android.util.Log;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ImageEntity;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.YunxinService;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ToolsUtils;
import com.google.gson.Gson;
import com.base.baselib.utils.ToastUtils2;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Single shared instance, so the listener, the retry queue and the resend flag are shared by every
 * caller in the process.
 */
public class SocketSendMsgManager {

    /**
     * Log tag used by every Log.e call below.
     */
    private  String TAG = "SocketSendMsgManager";
    /**
     * Optional listener. Besides receiving sendSuccess, its presence decides whether several
     * branches post the message on EventBus and whether the not-sendable branch queues a retry.
     */
    private SendMsgResult sendMsgResult;

    /**
     * Passing null switches off every branch guarded by sendMsgResult != null.
     */
    public void setSendMsgResult(SendMsgResult sendMsgResult) {
        this.sendMsgResult = sendMsgResult;
    }

    /**
     * Holder idiom: the instance is created once, when the holder class is first initialised by
     * getInstance, with no explicit locking.
     */
    private static class SingletonHolder {
        private static final SocketSendMsgManager sInstance = new SocketSendMsgManager();
    }

    /**
     * Private so getInstance is the only way to obtain an instance.
     */
    private SocketSendMsgManager() {
    }

    public static SocketSendMsgManager getInstance() {
        return SocketSendMsgManager.SingletonHolder.sInstance;
    }

    // 判断Socket是否已经创建
    private void setSocket() {
        // The null test comes first, so getConnection is only reached on an existing client; the
        // "1108" string is posted for whoever subscribes to it.
        if (BaseApp.sClient == null || BaseApp.sClient.getConnection().isClosed()) {
            EventBus.getDefault().post("1108");
        }
    }

    /**
     * Compared for equality right after the counter is incremented in socketSend, so the warning
     * tip fires only on the step from 0 to 1.
     */
    public static final int canSendMessageNumber = 1;

    /**
     * isImgOrVideo 为 true 时只在本地更新消息状态，否则发送
     *
     * @param imMessage
     */
    public void socketSend(ImMessage imMessage, boolean isImgOrVideo, boolean isSent) {
        // Nothing goes over the network in this branch. Types 33 and 999 are just deleted. Other
        // types are stored with state 4368 when isSent is true and state 2 otherwise, then posted.
        // The listener is always told 4368, whichever state was stored.
        if (isImgOrVideo) {
            if (imMessage.getMessageType() == 33 || imMessage.getMessageType() == 999) {
                imMessage.delete();
            } else {
                if (isSent) {
                    imMessage.setSendState(4368);
                } else {
                    imMessage.setSendState(2);
                }
                imMessage.save();
                EventBus.getDefault().post(imMessage);
                if (sendMsgResult != null) {
                    sendMsgResult.sendSuccess(4368, imMessage);
                }
            }
        } else {
            // Falls through to the full send path, which runs on its own thread.
            socketSend(imMessage);
        }
    }

    /**
     * isImgOrVideo 为 true 时删除本地消息，否则发送
     *
     * @param imMessage
     * @param isImgOrVideo
     */
    public void socketSend(ImMessage imMessage, boolean isImgOrVideo) {
        // Null guard. The three-argument overload reads getMessageType without such a check, so
        // its callers must pass a non-null message.
        if (imMessage == null) {
            return;
        }
        // The local record is deleted in both branches; only types other than 33 and 999 also
        // report sendSuccess with 4368.
        if (isImgOrVideo) {
            if (imMessage.getMessageType() == 33 || imMessage.getMessageType() == 999) {
                imMessage.delete();
            } else {
                imMessage.delete();
                if (sendMsgResult != null) {
                    sendMsgResult.sendSuccess(4368, imMessage);
                }
            }
        } else {
            socketSend(imMessage);
        }
    }

    // 正式发送消息
    public void socketSend(ImMessage imMessage) {
        // Everything runs on a new thread because it does database queries, file uploads and
        // socket I/O. The caller returns at once and learns the outcome through EventBus or the
        // listener. Each call starts its own thread, so two quick calls are not ordered against
        // each other.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 私聊
                if (imMessage.getFromType() == 1) {
                    // Friend record is keyed by the destination id as a string; when it is null,
                    // all private-chat checks below are skipped and the message is sent as is.
                    ImFriendEntivity idFriendsInfo  = ImFriendDao.getInstance().getFriendItem(imMessage.getDestId()+"");
                    if (idFriendsInfo != null) {
                        // Counted when the peer has deleted us (isBeDel "1") or friendType is
                        // below 1. The counter is saved before the comparison. Example: counter 0
                        // becomes 1, which equals canSendMessageNumber, so the tip is added unless
                        // stranger is 2 or the type is 33 or 999. Counter 1 becomes 2 and adds no
                        // tip.
                        if (TextUtils.equals(idFriendsInfo.getIsBeDel(), "1") || idFriendsInfo.getFriendType() < 1) {
                            idFriendsInfo.setHasSendMsgNum(idFriendsInfo.getHasSendMsgNum() + 1);
                            idFriendsInfo.save();
                            if (idFriendsInfo.getHasSendMsgNum() == canSendMessageNumber && idFriendsInfo.getStranger() != 2 && imMessage.getMessageType() != 33 && imMessage.getMessageType() != 999) {
                                addErrTip(imMessage, "对方未回之前最多可发2次");
                            }
                        }

                        // Returns before the message is queued with ReplyListManager or sent, so a
                        // blocked message only gets state 2, an EventBus post and an error tip.
                        if (TextUtils.equals(idFriendsInfo.getIsBeBlack(), "1")) {
                            // 本消息不能发送
                            imMessage.setSendState(2);
                            imMessage.save();
                            EventBus.getDefault().post(imMessage);
                            addErrTip(imMessage, "您已被对方拉黑");
                            return;
                        }
                        // Copies mapId from the friend record onto the message and persists it
                        // before the upload phase reads the message again.
                        imMessage.setMapId(idFriendsInfo.getMapId());
                        imMessage.save();
                    }
                } else if (imMessage.getFromType() == 2) {
                    // 删除该群的系统提示消息
                    List<MessageEntivity> messageEntivities = MessageEntivity.find(MessageEntivity.class, "BELONG_TO = ? and FROM_TYPE = 3 and MESSAGE_TYPE = ? and DEST_ID = ?", imMessage.getFromId() + "", "10", imMessage.getDestId() + "");
                    // The query deletes stored entries with FROM_TYPE 3 and MESSAGE_TYPE "10" for
                    // this group, owned by the sender id; a null result is tolerated.
                    if (messageEntivities != null) {
                        for (int i = 0; i < messageEntivities.size(); i++) {
                            messageEntivities.get(i).delete();
                        }
                    }
                }

                // 33 和 999 类型的消息不加入回复队列
                if (imMessage.getMessageType() != 33 && imMessage.getMessageType() != 999) {
                    // 加入队列
                    ReplyListManager.getInstance().setReplyList(imMessage);
                    // Both branches send. Only types other than 33 and 999 are first registered
                    // with ReplyListManager.
                    socketSend();
                } else {
                    socketSend();
                }
            }

            // Two phases. First, a per-type upload decides canSend. Second, the socket send runs.
            // Any exception in the first phase is caught below and leaves canSend false, which
            // leads to the not-sendable branch.
            private void socketSend() {
                boolean canSend = false;
                try {
                    // 带文件的消息需要先上传文件
                    if (imMessage.getMessageType() == 31 || imMessage.getMessageType() == 3 || imMessage.getMessageType() == 31) {
                        String path = imMessage.getContent().getFilePath();
                        // 判断是否是本地的，是才需要发送
                        if (path != null && new File(path).exists()) {
                            String result = FileTransfer.uploadFile(new File(path), "", ToolsUtils.getMyUserId(), false, true);
                            // An upload result of "0" or "" counts as failure. Otherwise it is
                            // parsed as an ImageEntity JSON body, and the first element of its
                            // data list becomes the URL. An empty list throws, which is caught
                            // below with canSend still false.
                            if (!"0".equals(result) && !"".equals(result)) {
                                Gson gson = new Gson();
                                ImageEntity imageEntity;
                                imageEntity = gson.fromJson(result, ImageEntity.class);
                                String fileUrl = imageEntity.getData().get(0);
                                imMessage.getContent().setFileUrl(fileUrl);
                                imMessage.save();
                                // 本消息可以发送
                                canSend = true;
                            }
                        } else if (!TextUtils.isEmpty(imMessage.getContent().getFileUrl())) {
                            canSend = true;
                        }
                    } else if (imMessage.getMessageType() == 30) {
                        // Upload happens only while vedioUrl is empty, and the returned URL is
                        // stored through setFileUrl. When vedioUrl is already set, the message is
                        // sent without uploading.
                        String vedioUrl = imMessage.getContent().getVedioUrl();
                        String videoPath = imMessage.getContent().getVideoPath();
                        // 还没有地址时先上传
                        if (TextUtils.isEmpty(vedioUrl)) {
                            // videoPath is not checked for existence; a failing upload leaves
                            // canSend false.
                            String result = FileTransfer.uploadFile(new File(videoPath), "", ToolsUtils.getMyUserId(), false, true);
                            if (!"0".equals(result) && !"".equals(result)) {
                                Gson gson = new Gson();
                                ImageEntity imageEntity;
                                imageEntity = gson.fromJson(result, ImageEntity.class);
                                String fileUrl = imageEntity.getData().get(0);
                                imMessage.getContent().setFileUrl(fileUrl);
                                imMessage.save();
                                // 本消息可以发送
                                canSend = true;
                            }
                        } else {
                            canSend = true;
                        }
                    } else if (imMessage.getMessageType() == 29 || imMessage.getMessageType() == 29) {
                        String path = imMessage.getContent().getFilePath();
                        if (!path.contains("http")) {
                            File file = new File(path);
                            String result = FileTransfer.uploadFile(file, "", ToolsUtils.getMyUserId(), false, true);
                            if (!"0".equals(result) && !"".equals(result)) {
                                Gson gson = new Gson();
                                ImageEntity imageEntity;
                                imageEntity = gson.fromJson(result, ImageEntity.class);

                                String fileUrl = imageEntity.getData().get(0);
                                if (result != null && result.contains("http")) {
                                    file.delete();
                                }
                                imMessage.getContent().setUrl(fileUrl);
                                imMessage.getContent().setFileUrl(fileUrl);
                                imMessage.save();
                                canSend = true;
                            }
                        } else {
                            canSend = true;
                        }
                    } else if (imMessage.getMessageType() == 16 || imMessage.getMessageType() == 16) {
                        String path = imMessage.getContent().getFilePath();
                        if (!path.contains("http")) {
                            File file = new File(path);
                            if (file.exists()) {
                                String result = FileTransfer.uploadFile(file, "", ToolsUtils.getMyUserId(), false, true);
                                if (!"0".equals(result) && !"".equals(result)) {
                                    Gson gson = new Gson();
                                    ImageEntity imageEntity;
                                    imageEntity = gson.fromJson(result, ImageEntity.class);

                                    String fileUrl = imageEntity.getData().get(0);
                                    imMessage.getContent().setUrl(fileUrl);
                                    imMessage.getContent().setFileUrl(fileUrl);
                                    imMessage.save();
                                    canSend = true;
                                }
                            } else {
                                // 本地文件不存在时，已有地址即可发送
                                if (!TextUtils.isEmpty(imMessage.getContent().getFileUrl())) {
                                    canSend = true;
                                }
                            }
                        } else {
                            canSend = true;
                        }
                    } else if (imMessage.getMessageType() == 4 || imMessage.getMessageType() == 4) {
                        String path = imMessage.getContent().getFilePath();
                        String fileUrl = imMessage.getContent().getFileUrl();
                        if (!TextUtils.isEmpty(path) && TextUtils.isEmpty(fileUrl)) {
                            if (!path.contains("http")) {
                                String result = FileTransfer.uploadFile(new File(path), imMessage.getMsgId(), ToolsUtils.getMyUserId(), true, true);
                                // The null check comes before equals, so a null result is handled
                                // as a failure here.
                                if (result == null || result.equals("0") || result.equals("")) {
                                    // 记录发送失败  ，   通知
                                    imMessage.delete();
                                    // The error tip is built on its own thread from the friend
                                    // record for destId, so it can appear after this thread
                                    // continues.
                                    addErrTip(imMessage, "文件发送失败，请稍后重试");
                                    imMessage.setSendState(2);
                                    if (imMessage.getMessageType() == 999) {
                                        imMessage.delete();
                                    } else {
                                        if (sendMsgResult != null) { }
                                    }
                                } else if (result.contains("服务器异常")) {
                                    // 记录发送失败
                                    if (imMessage.getMessageType() == 999) {
                                        imMessage.delete();
                                    } else {
                                        if (sendMsgResult != null) { }
                                    }
                                } else {
                                    // Parsing has its own try, so a malformed upload body only
                                    // leaves canSend false and does not skip the connection step.
                                    try {
                                        Gson gson = new Gson();
                                        ImageEntity imageEntity = gson.fromJson(result, ImageEntity.class);
                                        imMessage.getContent().setFileUrl(imageEntity.getData().get(0));
                                        imMessage.save();
                                        canSend = true;
                                    } catch (Exception exception) {
                                        exception.printStackTrace();
                                    }
                                }
                            } else {
                                canSend = true;
                            }
                        } else {
                            canSend = true;
                        }
                    } else if (imMessage.getMessageType() == 32) {
                        imMessage.save();
                        canSend = true;
                    } else {
                        // All other types carry no file and are sent straight away.
                        canSend = true;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                // If there is no client, BaseApp is asked to reconnect and the thread waits 200
                // ms; the null test at the send is then evaluated again. An exception here returns
                // without changing the message's stored state.
                try {
                    if (BaseApp.sClient == null) {
                        BaseApp.getInstance().reConnectSocket();
                        Thread.sleep(200);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Both conditions are needed; failing either leads to the state-2 branch at the
                // bottom.
                if (BaseApp.sClient != null && canSend) {
                    Log.e(TAG, IMMessageToJson.changeJSONObject(imMessage).toString());
                    try {
                        // The send time comes from server time and is set before serialising, so
                        // the payload carries it.
                        imMessage.setSendTime(ChatTimeUtils.getServerTime());
                        BaseApp.sClient.send(IMMessageToJson.changeJSONObject(imMessage).toString());

                        // 单聊时更新好友类型
                        if (imMessage.getFromType() == 1 && (imMessage.getMessageType() != 33 && imMessage.getMessageType() != 999)) {
                            try {
                                updateFriendType(imMessage.getDestId());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // 标记为已完成
                        if (imMessage.getMessageType() == 4 || imMessage.getMessageType() == 4) {
                            imMessage.getContent().setFilished(true);
                        }
                        imMessage.save();
                    } catch (Exception e) {
                        // Send failure: the message is stored with state 2 and posted.
                        // addReTrySendMsg returns false for an id already queued, so a drain is
                        // started only the first time an id is queued here. The return skips the
                        // success path below.
                        ToolsUtils.recordException(e);
                        imMessage.setSendTime(ChatTimeUtils.getServerTime());
                        imMessage.setSendState(2);
                        if (imMessage.getMessageType() == 999) {
                            imMessage.delete();
                        } else {
                            if (sendMsgResult != null) {
                            }
                        }
                        imMessage.save();
                        EventBus.getDefault().post(imMessage);
                        if (addReTrySendMsg(imMessage.getMsgId())) {
                            // 开始处理发送队列
                            reTrySendMsg();
                        }
                        return;
                    }
                    // Success stores state 1. Types 33 and 999 are removed locally instead of
                    // saved, and the EventBus post only happens when a listener has been set.
                    imMessage.setSendState(1);
                    if (imMessage.getMessageType() == 33 || imMessage.getMessageType() == 999) {
                        imMessage.delete();
                    } else {
                        imMessage.save();
                    }

                    if (imMessage.getMessageType() == 999) {
                        imMessage.delete();
                    } else {
                        if (sendMsgResult != null) {// 发送成功需要更新的消息
                            EventBus.getDefault().post(imMessage);
                        }
                    }
                } else {
                    // Not sendable (upload failed or still no client): state 2 is stored. In this
                    // branch retry queueing depends on a listener being set, while the exception
                    // branch above queues unconditionally.
                    imMessage.setSendState(2);
                    imMessage.save();
                    if (imMessage.getMessageType() == 999) {
                        imMessage.delete();
                    } else {
                        if (sendMsgResult != null) {
                            EventBus.getDefault().post(imMessage);
                            if (addReTrySendMsg(imMessage.getMsgId())) {
                                // 开始处理发送队列
                                reTrySendMsg();
                            }
                        }
                    }
                }
            }

            // Runs on its own thread after 100 ms. It builds a tip through
            // ToolsUtils.createErrTipMessage for the friend's userId and posts it. It then deletes
            // earlier MESSAGE_TYPE 444444 entries in this conversation with the same text. A null
            // friend record throws inside the try, and no tip is posted.
            private void addErrTip(ImMessage imMessage, String tipMSg) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(100);
                            ImFriendEntivity idFriendsInfo = ImFriendDao.getInstance().getFriendItem(imMessage.getDestId()+"");
                            ImMessage imTipMsg = ToolsUtils.createErrTipMessage(1, Long.parseLong(ToolsUtils.getMyUserId()), idFriendsInfo.getUserId(), tipMSg);

                            EventBus.getDefault().post(imTipMsg);
                            // 删除重复的系统提示
                            List<ImMessage> imTipMsgList = ImMessage.find(ImMessage.class, "BELONG_TO = ? and  FROM_ID = ? and DEST_ID = ? and MESSAGE_TYPE =  ? ", imMessage.getFromId() + "", imMessage.getFromId() + "", imMessage.getDestId() + "", "444444");
                            if (imTipMsgList != null && imTipMsgList.size() > 0) {
                                for (int i = 0; i < imTipMsgList.size(); i++) {
                                    ImMessage oldTip = imTipMsgList.get(i);
                                    // The msgId comparison leaves the tip just created in place
                                    // even if the query returns it, so only older duplicates are
                                    // removed.
                                    if (TextUtils.equals(oldTip.getContent().getMsgString(), imTipMsg.getContent().getMsgString())
                                            && !TextUtils.equals(oldTip.getMsgId(), imTipMsg.getMsgId())) {
                                        oldTip.delete();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        }).start();
    }

    /**
     * 准备重新发送的消息
     */
    private ArrayList<String> reTrySendMsgList = new ArrayList<>();
    /**
     * 当前正在重新发送的队列
     */
    private volatile boolean isReSending = false;

    /**
     * Holds the list lock so the contains/add pair cannot interleave with the drain's removals.
     * Returns true only when the id was newly added.
     */
    private boolean addReTrySendMsg(String msgId) {
        synchronized (reTrySendMsgList) {
            if (reTrySendMsgList.contains(msgId)) {
                return false;
            }
            return reTrySendMsgList.add(msgId);
        }
    }

    /**
     * 重新发送消息
     */
    private synchronized void reTrySendMsg() {
        // The instance lock plus the isReSending flag allow only one drain at a time. The list is
        // copied under its own lock, so ids added during a drain wait for the next round. An empty
        // snapshot makes range emit nothing and go straight to onComplete.
        if (!isReSending) {
            isReSending = true;
            final ArrayList<String> reTryList;
            synchronized (reTrySendMsgList) {
                reTryList = new ArrayList<>(reTrySendMsgList);
            }
            Log.e(TAG, "数量: " + reTryList.size());
            // Emits indices 0 to size-1 into the snapshot; subscription and delivery both run on
            // RxJava io threads, off the caller's thread.
            Flowable.range(0, reTryList.size())
                    .onBackpressureBuffer()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onSubscribe(Subscription s) {
                            isReSending = true;
                            Log.e(TAG, "onSubscribe: ");
                            try {
                                // Waits one second before requesting anything, then requests all
                                // indices at once, so each round starts a second after it is
                                // triggered.
                                Thread.sleep(1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            s.request(Long.MAX_VALUE);

                        }

                        @Override
                        public void onNext(Integer integer) {
                            Log.e(TAG, "onNext: " + integer);
                            if (integer < reTryList.size()) {
                                // Each index is resent by id; success removes the id from the
                                // shared list, failure leaves it there.
                                reSendMsg(reTryList.get(integer));
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            Log.e(TAG, "onError: " + t.toString());
                            // An error clears the flag without restarting, so the next drain waits
                            // for a new failure to be queued.
                            isReSending = false;
                        }


                        @Override
                        public void onComplete() {
                            Log.e(TAG, "onComplete ");
                            // The flag is cleared before the recheck so the recursive call can
                            // start. Example: snapshot [a, b], a is resent and removed, b fails
                            // and stays; the list size is 1, so a new round starts with [b].
                            isReSending = false;
                            boolean hasMore;
                            synchronized (reTrySendMsgList) {
                                hasMore = reTrySendMsgList.size() > 0;
                            }
                            if (hasMore) {
                                reTrySendMsg();
                            }
                        }

                    });
        }
    }

    /**
     * 重新发送消息  reSend_Msg_Success_ID
     */
    private void reSendMsg(String msgId) {
        // The message is reloaded from the database by MSG_ID because only ids are queued. An id
        // with no record is dropped from the queue so it is not retried forever.
        Log.e(TAG, "reSendMsg: 尝试重新发送消息 队列数量：" + reTrySendMsgList.size());
        List<ImMessage> imMessages = ImMessage.find(ImMessage.class, "MSG_ID = ?", msgId);
        if (imMessages.size() == 0) {
            Log.e(TAG, "reSendMsg: 重新发送消息失败：无此消息");
            synchronized (reTrySendMsgList) {
                reTrySendMsgList.remove(msgId);
            }
            return;
        }
        ImMessage imMessage = imMessages.get(0);
        // No client, or an exception while sending, keeps the id queued for the next round and
        // leaves the stored state unchanged.
        if (BaseApp.sClient != null) {
            try {
                BaseApp.sClient.send(IMMessageToJson.changeJSONObject(imMessage).toString());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "reSendMsg: 重新发送消息失败");
                return;
            }
            imMessage.setSendState(1);
            imMessage.save();
            Log.e(TAG, "reSendMsg: 重新发送消息成功");
            synchronized (reTrySendMsgList) {
                reTrySendMsgList.remove(msgId);
            }
            // The success is announced as a string event that carries the message id.
            EventBus.getDefault().post("reSend_Msg_Success_ID=" + msgId);

            // 单聊时更新好友类型
            if (imMessage.getFromType() == 1 && (imMessage.getMessageType() != 33 && imMessage.getMessageType() != 999)) {
                // Same friend-type advance as the first-time send path, applied only to private
                // messages of a type other than 33 or 999.
                updateFriendType(imMessage.getDestId());
            }
        } else {
            Log.e(TAG, "reSendMsg: 重新发送消息失败");
        }
    }

    /**
     * 发送成功后，更新好友类型
     *
     * @param userId
     */
    private void updateFriendType(long userId) {
        // Advances the local friend record after a successful private send. Records that are
        // missing, or whose friendType is not -1, 0 or 1, are left untouched.
        ImFriendEntivity idFriendsInfo = ImFriendDao.getInstance().getFriendItem(userId + "");
        if (idFriendsInfo != null) {
            // Type -1 becomes 0. Stranger is set to 1, both flags are cleared, currentid is set to
            // our own id, and the user list is asked to refresh.
            if (idFriendsInfo.getFriendType() == -1) {
                // 改为准好友
                idFriendsInfo.setFriendType(0);
                idFriendsInfo.setStranger(1);
                idFriendsInfo.setIsBlack("0");
                idFriendsInfo.setIsBeDel("0");
                idFriendsInfo.setCurrentid(Long.parseLong(ToolsUtils.getMyUserId()));
                idFriendsInfo.save();

                EventBus.getDefault().post("need_to_refresh_user_list");
            } else if (idFriendsInfo.getFriendType() == 0) {
                // 判断对方是否已删
                if (TextUtils.equals("1", idFriendsInfo.getIsBeDel())) {
                    idFriendsInfo.setFriendType(1);
                    idFriendsInfo.setCurrentid(Long.parseLong(ToolsUtils.getMyUserId()));
                    idFriendsInfo.save();
                } else if (idFriendsInfo.getStranger() == 2) {
                    // 密友
                    idFriendsInfo.setFriendType(1);
                    idFriendsInfo.setHasSendMsgNum(0);
                    idFriendsInfo.setCurrentid(Long.parseLong(ToolsUtils.getMyUserId()));
                    idFriendsInfo.setIsBeDel("2");
                    idFriendsInfo.save();
                    EventBus.getDefault().post("1001");
                    addFriend(userId + "");
                } else {
                    // Any other type-0 record keeps its type and only gets its stranger and flag
                    // fields reset.
                    idFriendsInfo.setStranger(1);
                    idFriendsInfo.setIsBlack("0");
                    idFriendsInfo.setIsBeDel("0");
                    idFriendsInfo.setCurrentid(Long.parseLong(ToolsUtils.getMyUserId()));
                    idFriendsInfo.save();
                }
                // Posted after every type-0 branch; the type-1 branches below post no refresh.
                EventBus.getDefault().post("need_to_refresh_user_list");
            } else if (idFriendsInfo.getFriendType() == 1) {// 老好友
                // Type 1 is only changed when the peer has deleted us. Stranger 2 goes through the
                // same reset-and-add steps as above; otherwise only stranger, isBlack and
                // currentid are updated.
                if (TextUtils.equals("1", idFriendsInfo.getIsBeDel())) {
                    if (idFriendsInfo.getStranger() == 2) {
                        idFriendsInfo.setHasSendMsgNum(0);
                        idFriendsInfo.setCurrentid(Long.parseLong(ToolsUtils.getMyUserId()));
                        idFriendsInfo.setIsBeDel("2");
                        idFriendsInfo.save();
                        EventBus.getDefault().post("1001");
                        addFriend(userId + "");
                    } else {// 老友对方已删除
                        idFriendsInfo.setStranger(1);
                        idFriendsInfo.setIsBlack("0");
                        idFriendsInfo.setCurrentid(Long.parseLong(ToolsUtils.getMyUserId()));
                        idFriendsInfo.save();
                    }
                }
            }
        }
    }

    /**
     * 添加好友
     */
    private void addFriend(String userId) {
        // Asks YunxinService to add the friend, composed with RxScheduler.Obs_io_main. On success,
        // a tip is posted from a new thread after 100 ms; the error callback takes no action.
        YunxinService.getInstance()
                .addFriend(userId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new AbsAPICallback<InfoStringModel>() {
                    @Override
                    protected void onSuccess(InfoStringModel data) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(100);
                                    ImMessage imMessage = ToolsUtils.createErrTipMessage(1, Long.parseLong(ToolsUtils.getMyUserId()), Long.parseLong(userId), "朋友关系建立成功");
                                    EventBus.getDefault().post(imMessage);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }


                    @Override
                    protected void onResultError(ApiException ex) {

                    }
                });
    }

    /**
     * 是否应该拦截发送
     *
     * @param idFriendsInfo
     * @return
     */
    public static boolean isCanNotSendMsg(final ImFriendEntivity idFriendsInfo) {
        try {
            // Read once up front so the background threads below use the same id. A failure here,
            // or a null record, falls into the catch and blocks the send.
            long myID = ToolsUtils.getUser().getUserId();
            // A true result means block. For types -1 and 0, a counter of 0 allows the send. A
            // counter of exactly 1 also allows it, while a background thread raises it to 2 and
            // posts a tip. At 2 or more the send is blocked. The increment is asynchronous, so the
            // returned value reflects the counter before it.
            if (idFriendsInfo.getFriendType() == -1) {
                boolean isCanNotSendMsg = idFriendsInfo.getHasSendMsgNum() > 0;
                if (isCanNotSendMsg && idFriendsInfo.getHasSendMsgNum() < 2) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                idFriendsInfo.setHasSendMsgNum(idFriendsInfo.getHasSendMsgNum() + 1);
                                idFriendsInfo.save();
                                long userId = idFriendsInfo.getUserId();
                                Thread.sleep(100);
                                ImMessage imMessage = ToolsUtils.createErrTipMessage(1, myID, userId, "对方未回之前最多可发2次");
                                EventBus.getDefault().post(imMessage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    return false;
                }
                return isCanNotSendMsg;
            } else if (idFriendsInfo.getFriendType() == 0) {
                boolean isCanNotSendMsg = idFriendsInfo.getHasSendMsgNum() > 0;
                if (isCanNotSendMsg && idFriendsInfo.getHasSendMsgNum() < 2) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                idFriendsInfo.setHasSendMsgNum(idFriendsInfo.getHasSendMsgNum() + 1);
                                idFriendsInfo.save();
                                long userId = idFriendsInfo.getUserId();
                                Thread.sleep(100);
                                ImMessage imMessage = ToolsUtils.createErrTipMessage(1, myID, userId, "对方未回之前最多可发2次");
                                EventBus.getDefault().post(imMessage);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    return false;
                }
                return isCanNotSendMsg;
            } else if (idFriendsInfo.getFriendType() == 1) {// 老好友
                // Old friends are blocked only when the peer has deleted us. In that case a tip is
                // posted and older identical 444444 tips for this pair are deleted; otherwise the
                // send is allowed.
                if (TextUtils.equals("1", idFriendsInfo.getIsBeDel())) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                long userId = idFriendsInfo.getUserId();
                                Thread.sleep(100);
                                ImMessage imMessage = ToolsUtils.createErrTipMessage(1, myID, userId, "对方已删除，暂无法送达");
                                EventBus.getDefault().post(imMessage);

                                // 同一个人的相同系统提示只保留最新的一条
                                List<ImMessage> imTipMsgList = ImMessage.find(ImMessage.class, "BELONG_TO = ? and FROM_ID = ? and DEST_ID = ? and MESSAGE_TYPE =  ? ", myID + "", myID + "", userId + "", "444444");
                                if (imTipMsgList != null && imTipMsgList.size() > 0) {
                                    for (int i = 0; i < imTipMsgList.size(); i++) {
                                        ImMessage oldTip = imTipMsgList.get(i);
                                        if (TextUtils.equals(oldTip.getContent().getMsgString(), imMessage.getContent().getMsgString())
                                                && !TextUtils.equals(oldTip.getMsgId(), imMessage.getMsgId())) {
                                            oldTip.delete();
                                        }
                                    }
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
            // Any other friendType blocks the send.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 是否能打电话
     */
    public static boolean isCanNotCall(ImFriendEntivity idFriendsInfo) {
        // A call is allowed only for type 1 when the peer has not deleted us. Types -1 and 0, and
        // type 1 with isBeDel "1", show the toast and block. Other types and exceptions block
        // without a toast.
        try {
            if (idFriendsInfo.getFriendType() == -1) {
                // The count shown in the toast is the literal 3 joined into the text.
                ToastUtils2.show("对方未回应之前，最多只能发" + 3 + "次，请等待回应!");
                return true;
            } else if (idFriendsInfo.getFriendType() == 0) {
                ToastUtils2.show("对方未回应之前，最多只能发" + 3 + "次，请等待回应!");
                return true;
            } else if (idFriendsInfo.getFriendType() == 1) {// 老好友
                if (TextUtils.equals("1", idFriendsInfo.getIsBeDel())) {
                    ToastUtils2.show("对方未回应之前，最多只能发" + 3 + "次，请等待回应!");
                    return true;
                }
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Listener installed with setSendMsgResult; the two isImgOrVideo overloads call sendSuccess
     * with the state value 4368.
     */
    public interface SendMsgResult {
        void sendSuccess(int Message_Send_Success_State, ImMessage imMessag);

        void sendError(int Message_Send_Failure_State, ImMessage imMessag);
    }

}
