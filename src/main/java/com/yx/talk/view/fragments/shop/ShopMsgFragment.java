/*
 * Lists the current user's shop conversations (rows with biz_type 1) from the local Sugar
 * database, pinned rows first, and opens the matching chat or notice screen when a row is tapped.
 * Every reload goes through one RxJava Flowable: a trigger calls onNext on the stored emitter, or
 * builds the Flowable when there is none. The io-thread subscriber rebuilds the list, swaps it
 * into the shared field and posts the Integer event 1004. The main-thread handler for 1004 then
 * hands the list to the adapter and refreshes the host activity's counter. Other EventBus handlers
 * patch single rows in place. The pin, unpin and quick-message helpers call the server or the
 * socket sender, and the pin helpers post 1003 on success to trigger a reload.
 */
package com.yx.talk.view.fragments.shop;

import android.arch.lifecycle.Lifecycle;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.dao.ImMessageDao;
import com.base.baselib.entry.sugar.AiteEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.entry.sugar.TipEntity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.ReplyListManager;
import com.base.baselib.socket.message.SocketMsgSender;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.EventMessage;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.orm.SugarRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.call.CallHelper;
import com.yx.talk.view.activitys.billing.IssBillingListActivity;
import com.yx.talk.view.activitys.chat.group.ChatGroupActivity;
import com.yx.talk.view.activitys.chat.group.GroupTransActivity;
import com.yx.talk.view.activitys.friend.NewFriendsActivity;
import com.yx.talk.view.activitys.home.SysMessageActivity;
import com.yx.talk.view.activitys.shop.ShopChatActivity;
import com.yx.talk.view.activitys.shop.ShopHomeActivity;
import com.yx.talk.view.activitys.user.pay.AccountActivity;
import com.yx.talk.view.adapters.ShopMessageAdpter;
import com.yx.talk.widgets.dialog.ForwardDialogBuilder;

import com.base.baselib.utils.ToastUtils2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

@EventBusRegistered
public class ShopMsgFragment extends BaseFragment {

    /**
     * Filled from the layout by ShopMsgFragment_ViewBinding, so it is only usable between binding
     * and unbind.
     */
    @BindView(R.id.rv_shop_msg)
    RecyclerView rv_shop_msg;

    /**
     * Shared with the adapter through refresh(). It is replaced by a fully built list on an io
     * thread by getDataAtThread, then pushed to the adapter on the main thread when 1004 arrives.
     */
    private volatile List<MessageEntivity> messageEntivities = new ArrayList<>();
    private ShopMessageAdpter shopMsgAdapter;
    /**
     * Null until the Flowable is subscribed or after it fails, so every reload site falls back to
     * setFlowable().
     * After that, a reload is just onNext on this emitter.
     */
    private FlowableEmitter<Integer> emitter;
    /**
     * Sum of getMessageNum over every conversation row the current user owns, not only the shop
     * rows shown here; for example, rows holding 3 and 2 give 5. It is reset and rebuilt on each
     * reload.
     */
    private int num = 0;
    /**
     * Value sent with each reload request; onNext ignores it, so it only counts requests, starting
     * at 1.
     */
    private int msgCount = 1;
    private String myId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_shop;
    }

    /**
     * The adapter and its listeners must exist before the first reload, because the 1004 handler
     * calls shopMsgAdapter.refresh.
     */
    @Override
    protected void initView(View rootView) {
        rv_shop_msg.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopMsgAdapter = new ShopMessageAdpter(getActivity());
        rv_shop_msg.setAdapter(shopMsgAdapter);
        shopMsgAdapter.setOnItemClickListener(new ShopMessageAdpter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                doclickitem(view, position);
            }
        });

        // On a fresh fragment the emitter is null and the Flowable is built. If the view is
        // rebuilt while this instance and its emitter live on, the existing pipeline is reused.
        if (emitter == null) {
            setFlowable();
        } else {
            emitter.onNext(msgCount++);
        }

        shopMsgAdapter.setMeunClickListener(new ShopMessageAdpter.OnMenuClickListener() {
            @Override
            public void onclickRead(int position) {
                // Only asks for a reload through the 1003 path and redraws the current rows at
                // once; the reloaded list arrives later through 1004.
                EventBus.getDefault().post(1003);
                shopMsgAdapter.notifyDataSetChanged();
            }

            @Override
            public void onclickDelete(int position) {
                // The reload is requested before the dialog opens, so it runs whether or not the
                // user confirms.
                if (emitter == null) {
                    setFlowable();
                } else {
                    emitter.onNext(msgCount++);
                }

                // Reads the row from the adapter's own list, which matches what is on screen.
                final MessageEntivity entivity = shopMsgAdapter.getMessageEntivities().get(position);
                // Only conversation types 1 and 2 get a delete dialog; any other fromType does
                // nothing here.
                if (entivity.getFromType() == 1) {
                    final AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
                    builder.buildAlertView();
                    builder.setTitle("\u63d0\u793a");
                    builder.setMessage("\u662f\u5426\u786e\u8ba4\u5220\u9664\u6b64\u4f1a\u8bdd\uff1f\n\u5220\u9664\u540e\u804a\u5929\u8bb0\u5f55\u5c06\u4e00\u540c\u5220\u9664");
                    builder.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // The conversation row is removed first. Posting 1003 on the main
                            // thread starts a reload on an io thread, and the chat messages are
                            // deleted after that.
                            SugarRecord.delete(entivity);
                            EventBus.getDefault().post(1003);
                            // Type 1 messages are tied to the conversation by session id, so every
                            // stored message with that owner, type and session is removed.
                            SugarRecord.deleteAll(ImMessage.class, "BELONG_TO = ? and FROM_TYPE = ? and session_id =? ", entivity.getBelongTo(), entivity.getFromType() + "", entivity.getSessionId() + "");
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.cancel), null);
                    builder.show();
                } else if (entivity.getFromType() == 2) {
                    final AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
                    builder.buildAlertView();
                    builder.setTitle("\u63d0\u793a");
                    builder.setMessage("\u662f\u5426\u786e\u8ba4\u5220\u9664\u6b64\u4f1a\u8bdd\uff1f\n\u5220\u9664\u540e\u804a\u5929\u8bb0\u5f55\u5c06\u4e00\u540c\u5220\u9664");
                    builder.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            SugarRecord.delete(entivity);
                            EventBus.getDefault().post(1003);
                            // Type 2 messages match when the conversation's destId appears as
                            // either sender or receiver, for this owner and type.
                            SugarRecord.deleteAll(ImMessage.class, "BELONG_TO = ? and FROM_TYPE = ? and ( FROM_ID = ? or DEST_ID = ? )", entivity.getBelongTo(), entivity.getFromType() + "", entivity.getDestId() + "", entivity.getDestId() + "");
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.cancel), null);
                    builder.show();
                }
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    /**
     * Receives every Integer posted on EventBus. Only 1003, which asks for a reload, and 1004,
     * which delivers a finished one, are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNum(Integer eventMessage) {
        if (eventMessage == 1003) {
            if (emitter == null) {
                setFlowable();
            } else {
                emitter.onNext(msgCount++);
            }
        } else if (eventMessage == 1004) {
            // Runs on the main thread after getDataAtThread has already replaced
            // messageEntivities, so the adapter gets the complete new list.
            shopMsgAdapter.refresh(messageEntivities);
            ((ShopHomeActivity) getActivity()).showActivityMsgNum();

        }
    }

    /**
     * The emitter is captured inside subscribe, which runs on an io thread because of subscribeOn.
     * Later onNext calls made from the main thread are therefore handed to an io thread by
     * observeOn. With LATEST, requests that pile up beyond what has been requested collapse into
     * the newest one.
     */
    private void setFlowable() {
        Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> e) throws Exception {
                emitter = e;
                e.onNext(msgCount++);
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    // Requests without limit, so every reload request that reaches the subscriber
                    // is processed.
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Runs on an io thread, so the database queries in getDataAtThread stay
                        // off the main thread.
                        getDataAtThread(null);
                        ((ShopHomeActivity) getActivity()).showActivityMsgNum();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Clearing the emitter makes the next reload trigger build a fresh
                        // Flowable instead of emitting into a terminated one.
                        emitter = null;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The message argument is not read; each call rebuilds the whole list from the database.
     */
    public void getDataAtThread(MessageEntivity message) {
        // Both queries sort by time, newest first. Pinned rows (istop 1) are added before unpinned
        // ones (istop 0), so pinned rows always head the list.
        final List<MessageEntivity> pinnedList = SugarRecord.find(MessageEntivity.class, "BELONG_TO=? and istop=? and biz_type=?", new String[]{ChatUtils.getCurrentUserId(), "1", "1"}, null, "time desc", null);//置顶
        List<MessageEntivity> unpinnedList = SugarRecord.find(MessageEntivity.class, "BELONG_TO= ? and istop=? and biz_type=?", new String[]{ChatUtils.getCurrentUserId(), "0", "1"}, null, "time desc", null);
        List<MessageEntivity> newList = new ArrayList<>();
        newList.addAll(pinnedList);
        newList.addAll(unpinnedList);
        // The field is replaced only once the new list is complete, so the main thread never sees
        // a half-filled list.
        messageEntivities = newList;

        // getMessageNum is turned into a string and parsed as an int, so each count must fit in an
        // int.
        num = 0;
        final List<MessageEntivity> allMessages = SugarRecord.find(MessageEntivity.class, "BELONG_TO=?", "" + ChatUtils.getCurrentUserId());
        if (allMessages != null && allMessages.size() > 0) {
            for (int i = 0; i < allMessages.size(); i++) {
                num += Integer.parseInt("" + allMessages.get(i).getMessageNum());
            }
        }

        // Duplicate removal in ReplyListManager runs on its own thread so that it does not delay
        // posting 1004.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ReplyListManager.getInstance().removeDuplicates(allMessages);
            }
        }).start();
        // Hands control back to the main thread through showNum, where the adapter is refreshed.
        EventBus.getDefault().post(1004);

    }

    /**
     * Updates the stored nickname of a conversation with the friend's remark.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(EventMessage eventMessage) {
        if (eventMessage != null) {
            if (eventMessage.getType() == 9001) {
                // The event's key is the friend id, used as DEST_ID, and its value is the
                // FROM_TYPE. Only the conversation this user started with that friend is matched.
                List<MessageEntivity> list = SugarRecord.find(MessageEntivity.class, "FROM_ID =? and DEST_ID = ? and FROM_TYPE=?", ChatUtils.getCurrentUserId() + "", eventMessage.getKey(), eventMessage.getValue());
                if (list != null && list.size() > 0) {
                    MessageEntivity messageEntivity = list.get(0);
                    ImFriendEntivity imFriendEntivity = ChatUtils.findFriendById(Long.parseLong(eventMessage.getKey()));
                    if (imFriendEntivity != null && messageEntivity != null) {
                        messageEntivity.setNick(imFriendEntivity.getRemark());
                    }
                    // Saved even when no friend record is found, in which case the nick stays as
                    // it was.
                    messageEntivity.save();
                    // Every matching row in the shown list is replaced with the saved object and
                    // redrawn in place, without a full reload.
                    if (messageEntivities != null && messageEntivities.size() > 0) {
                        for (int i = 0; i < messageEntivities.size(); i++) {
                            if (("" + messageEntivities.get(i).getFromType()).equals(eventMessage.getValue()) && ("" + messageEntivities.get(i).getFromId()).equals(ChatUtils.getCurrentUserId() + "") && ("" + messageEntivities.get(i).getDestId()).equals(eventMessage.getKey())) {
                                messageEntivities.set(i, messageEntivity);
                                shopMsgAdapter.notifyItemChanged(i);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The string event 1001 pushes the current list to the adapter again without querying the
     * database.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (event.equals("1001")) {
            shopMsgAdapter.refresh(messageEntivities);
        }
    }

    /**
     * Works like a toggle. If any clip is already playing, it is stopped and the view reset, and
     * nothing new starts. The view is held weakly so a pending completion callback does not keep
     * it alive.
     */
    private void voiceMessagePlay(final String messageId, final View mRlBg) {
        final WeakReference<View> viewRef = new WeakReference<>(mRlBg);
        if (ProximityAudioPlayer.getInstance().isPlaying()) {
            viewRef.get().setBackgroundResource(R.mipmap.yuyingtiao_left_bg0);
            ProximityAudioPlayer.getInstance().release();
            return;
        }
        ImMessage messageItem = ImMessageDao.getInstance().getMessageItem(messageId);
        if (null != messageItem) {
            // The user voice URL is preferred and the file URL is the fallback. If both are null
            // or empty, nothing plays and no event is posted.
            String fileUrl = messageItem.getContent().getUserVoiceUrl();
            if (null == fileUrl) {
                fileUrl = messageItem.getContent().getFileUrl();
            }
            if (null != fileUrl && fileUrl.length() > 0) {
                viewRef.get().setBackgroundResource(R.drawable.voice_play_anim_white);
                // The cast relies on voice_play_anim_white being a frame animation drawable.
                AnimationDrawable frameAnim = (AnimationDrawable) viewRef.get().getBackground();
                frameAnim.start();
                // 11101 is posted before playback starts and 11102 when it completes, bracketing
                // the clip for other subscribers.
                EventBus.getDefault().post("11101");
                ProximityAudioPlayer.play(fileUrl, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        EventBus.getDefault().post("11102");
                        ProximityAudioPlayer.getInstance().release();
                        viewRef.get().setBackgroundResource(R.mipmap.yuyingtiao_left_bg0);
                    }
                }, AudioManager.STREAM_MUSIC);
            }
        }
    }

    /**
     * Any MessageEntivity posted on EventBus triggers a full reload; its contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(MessageEntivity messageEntivity) {
        if (emitter == null) {
            setFlowable();
        } else {
            emitter.onNext(msgCount++);
        }
    }

    /**
     * This and updateUI both receive every EventMessage, and each acts only on its own type code.
     * Here the key is matched against a row's destId and the value becomes that row's image URL.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupHeadEvent(EventMessage message) {
        if (message != null) {
            if (message.getType() == 9003) {
                if (messageEntivities != null && messageEntivities.size() > 0) {
                    for (int i = 0; i < messageEntivities.size(); i++) {
                        MessageEntivity messageEntivity = messageEntivities.get(i);
                        if (message.getKey().equals(messageEntivity.getDestId() + "")) {
                            messageEntivity.setImgUrl(message.getValue());
                            messageEntivities.set(i, messageEntivity);
                            shopMsgAdapter.notifyItemChanged(i);
                            // Only the first row with that destId is updated.
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The peer is whichever of dest and from is not the current user. A call is not started when
     * checkMessageSendPermission blocks it.
     */
    private void callVideo(MessageEntivity convEntity) {
        long chatType = convEntity.getDestId();

        if (TextUtils.equals(ChatUtils.getCurrentUserId(), chatType + "")) {
            chatType = convEntity.getFromId();
        }
        ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(chatType + "");
        if (SocketMsgSender.checkMessageSendPermission(imFriendEntivity)) {
            return;
        }
        CallHelper.startCall(getActivity(), ServerConfig.getInstance().getWebrtcWsUrl(), chatType + "", true);
    }


    /**
     * 撤销置顶
     */
    private void cancleTop(MessageEntivity messageEntivity, int destType) {
        // The peer is whichever of destId and fromId is not the current user, so it works for
        // conversations in either direction.
        String friendId = "" + messageEntivity.getDestId();
        if (TextUtils.equals(friendId, ChatUtils.getCurrentUserId())) {
            friendId = messageEntivity.getFromId() + "";
        }
        final String receveId = friendId;
        // AutoDispose cancels the request at ON_DESTROY, so the callbacks below never run on a
        // destroyed fragment.
        YunxinService.getInstance().cancleTop(receveId, destType + "", ChatUtils.getCurrentUserId())
                .compose(RxSchedulers.<ValidateEntivity>applySchedulers())
                .as(AutoDispose.<ValidateEntivity>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity response) {
                        // The local pin marker is removed only after the server accepts the
                        // change.
                        TipEntity tipEntity = TipEntity.getTopTip(ChatUtils.getCurrentUserId() + "", receveId, destType);
                        if (tipEntity != null) {
                            tipEntity.delete();
                        }
                        // Clears the pin flag on every stored row between this user and the peer,
                        // in both directions, for the given type. The 1003 post that follows
                        // reloads the list so the row leaves the pinned block.
                        List<MessageEntivity> peerMessages = SugarRecord.find(MessageEntivity.class, "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and FROM_TYPE=? and BELONG_TO = ?", ChatUtils.getCurrentUserId(), receveId, receveId, ChatUtils.getCurrentUserId(), destType + "", ChatUtils.getCurrentUserId());
                        MessageEntivity peerMessage;
                        for (int i = 0; i < peerMessages.size(); i++) {
                            peerMessage = peerMessages.get(i);
                            peerMessage.setIstop(0);
                            peerMessage.save();
                        }
                        EventBus.getDefault().post(1003);
                    }
                });
    }


    /**
     * 消息置顶
     */
    private void setTop(MessageEntivity messageEntivity, int destType) {
        String friendId = "" + messageEntivity.getDestId();
        if (TextUtils.equals(friendId, ChatUtils.getCurrentUserId())) {
            friendId = messageEntivity.getFromId() + "";
        }
        final String receveId = friendId;
        YunxinService.getInstance().setTop(receveId, destType + "", ChatUtils.getCurrentUserId())
                .compose(RxSchedulers.<ValidateEntivity>applySchedulers())
                .as(AutoDispose.<ValidateEntivity>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity response) {
                        // Sets the pin flag on every stored row between this user and the peer, in
                        // both directions, for the given type. This is what moves them into the
                        // first query of getDataAtThread.
                        List<MessageEntivity> peerMessages = SugarRecord.find(MessageEntivity.class, "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and FROM_TYPE=? and BELONG_TO = ?", ChatUtils.getCurrentUserId(), receveId, receveId, ChatUtils.getCurrentUserId(), destType + "", ChatUtils.getCurrentUserId());
                        for (int i = 0; i < peerMessages.size(); i++) {
                            MessageEntivity peerMessage = peerMessages.get(i);
                            peerMessage.setIstop(1);
                            peerMessage.save();
                        }

                        // A pin marker is created only when none exists for this user, peer and
                        // type, so repeated pinning leaves one marker. Both branches then reload
                        // through 1003.
                        TipEntity tipEntity = TipEntity.getTopTip(ChatUtils.getCurrentUserId() + "", receveId, destType);
                        if (tipEntity != null) {
                            EventBus.getDefault().post(1003);
                        } else {
                            tipEntity = new TipEntity();
                            tipEntity.setDestId(receveId);
                            tipEntity.setUserId(ChatUtils.getCurrentUserId());
                            tipEntity.setDestType(destType);
                            tipEntity.save();
                            EventBus.getDefault().post(1003);
                        }
                    }
                });
    }

    /**
     * The target is destId unless destId is the current user, in which case it is fromId. A
     * fromType of 2 marks the target as a group.
     */
    private void showQuickMsgDlg(MessageEntivity messageEntivity) {
        String optName = messageEntivity.getNick();
        long destId = messageEntivity.getDestId();
        long fromId = messageEntivity.getFromId();

        UserEntivity myinfo = ChatUtils.getCurrentUser();
        if (destId != myinfo.getUserId()) {
            fromId = destId;
        }
        final long targetId = fromId;

        boolean isGroup = messageEntivity.getFromType() == 2;
        final ForwardDialogBuilder builder = new ForwardDialogBuilder(getActivity());
        // The dialog's send button carries the chosen text in its view tag. Other clicks that
        // reach this listener are ignored.
        builder.setup(getFragmentManager(), optName, (int) targetId, isGroup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_send_to) {
                    final String msgCo = (String) v.getTag();
                    MessageContent content = new MessageContent();
                    content.setMsgString(msgCo);
                    content.setImageIconUrl(myinfo.getHeadUrl());

                    boolean isStranger = false;
                    int destType = 1;
                    // The stranger send limit is checked only for one-to-one targets, and its
                    // result is passed on to handleSendResult.
                    if (!isGroup) {
                        ImFriendEntivity fe = ImFriendDao.getInstance().getFriendItem(targetId + "");
                        isStranger = SocketMsgSender.checkStrangerSendLimit(fe);
                        fe.getMobile();
                    }
                    destType = isGroup ? 2 : 1;

                    // The message id joins 1, the target id, the sender id and the server time
                    // with dashes; for example, target 7, sender 5 and time 1000 give 1-7-5-1000.
                    ImMessage imMessage = ChatUtils.buildMessage(2, 1, "1-" +
                                    targetId + "-" + myinfo.getUserId() + "-" + ChatTimeUtils.getServerTime(),
                            myinfo.getUserId(), destType, targetId, "", "", content, 34, ChatTimeUtils.getServerTime());

                    SocketMsgSender.getInstance().handleSendResult(imMessage, isStranger);
                }
            }
        });
        builder.setCancelable(true);
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        searchAiteNums();
    }

    /**
     * Called from onResume so the adapter's flag follows the current AiteEntivity table each time
     * the screen returns.
     */
    private void searchAiteNums() {
        // Only checks whether the table has at least one row; the number of rows is not used.
        boolean result = SugarRecord.findAll(AiteEntivity.class).hasNext();
        if (result) {
            shopMsgAdapter.setAiting(true);
        } else {
            shopMsgAdapter.setAiting(false);
        }
    }

    /**
     * Routes by fromType and, for type 3, by the message type code. Codes that match no branch do
     * nothing after the click is recorded.
     */
    private void doclickitem(View view, final int position) {
        String s = "doclickitem1: " + System.currentTimeMillis();
        // A negative position, such as a click on a row that is being removed, is ignored.
        if (position < 0)
            return;
        shopMsgAdapter.setClickItem(position);
        final MessageEntivity entivity = messageEntivities.get(position);

        long destId = entivity.getDestId();
        long fromId = entivity.getFromId();
        // Opening a conversation of type 1 or 2 sets its unread count to 0 in the database before
        // the chat screen starts.
        if (entivity.getFromType() == 1) {
            String s1 = "doclickitem2: " + System.currentTimeMillis();
            entivity.setMessageNum(0L);
            entivity.save();
            Bundle bundle = new Bundle();
            // Shop chats are identified by the conversation's session id, not by the peer user id.
            bundle.putLong("shopId", entivity.getSessionId());
            startActivity(getActivity(), ShopChatActivity.class, bundle);
            String s2 = "doclickitem3: " + System.currentTimeMillis();

        } else if (entivity.getFromType() == 2) {
            Bundle bundle = new Bundle();
            entivity.setMessageNum(0L);
            entivity.save();
            // The group id is destId unless destId is the current user, in which case fromId is
            // used.
            if (TextUtils.equals(destId + "", ChatUtils.getCurrentUserId())) {
                destId = entivity.getFromId();
            }
            final String groupId = destId + "";
            // The group lookup runs in the background while the chat screen opens anyway. A group
            // missing from the local store has its conversation deleted, and the list is reloaded
            // through 1003.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImGroupEntivity groupEntivity = ImGroupDao.getInstance().getGroupItem(groupId);
                    if (groupEntivity == null) {
                        SugarRecord.delete(entivity);
                        EventBus.getDefault().post(1003);
                    }
                }
            }).start();

            // Uses the resolved group id, not the raw destId.
            bundle.putLong("groupid", destId);
            startActivity(getActivity(), ChatGroupActivity.class, bundle);
        } else if (entivity.getFromType() == 3) {
            // The count is cleared and a reload requested only when there is something unread,
            // which saves a reload on repeat clicks.
            if (entivity.getMessageNum() > 0) {
                entivity.setMessageNum(0L);
                entivity.save();
                EventBus.getDefault().post(1003);
            }
            if (entivity.getType() == 11) {
                startActivity(getActivity(), NewFriendsActivity.class);
            } else if (entivity.getType() == 39 || entivity.getType() == 1111111) {
                startActivity(getActivity(), AccountActivity.class);
            } else if (entivity.getType() == 10) {
                Bundle bundle = new Bundle();
                ImGroupEntivity group = ImGroupDao.getInstance().getGroupItem(destId + "");
                if (group == null) {
                    return;
                }
                // A ban_status of 1 stops the screen from opening and shows a toast.
                if ("1".equals(group.getBan_status())) {
                    ToastUtils2.show(getString(R.string.group_is_ban));
                    return;
                }
                bundle.putSerializable("groupSeri", group);
                // The group is non-null here, so fromId is only used when the group's own id is
                // null.
                bundle.putLong("groupid", group != null && group.getId() != null ? group.getId() : fromId);
                startActivity(getActivity(), ChatGroupActivity.class, bundle);
            } else if (entivity.getType() == 52 || entivity.getType() == 59 || entivity.getType() == 54 || entivity.getType() == 53 || entivity.getType() == 9 || entivity.getType() == 51 || entivity.getType() == 55 || entivity.getType() == 64 || entivity.getType() == 60 || entivity.getType() == 61) {
                // These type codes all open the same screen, with no extras.
                startActivity(getActivity(), GroupTransActivity.class);
            } else if (entivity.getType() == 198 || entivity.getType() == 199 || entivity.getType() == 189 || entivity.getType() == 190 || entivity.getType() == 191 || entivity.getType() == 192 || entivity.getType() == 193 || entivity.getType() == 194 || entivity.getType() == 195 || entivity.getType() == 196 || entivity.getType() == 197) {
                // These type codes all open the system message screen.
                startActivity(getActivity(), SysMessageActivity.class);
            }
        } else if (entivity.getFromType() == 4) {
            // Only type 43 is handled for fromType 4. The ids are passed as strings, not longs.
            if (entivity.getType() == 43) {
                Bundle bundle = new Bundle();
                bundle.putString("fromId", fromId + "");
                bundle.putString("destId", destId + "");
                startActivity(getActivity(), IssBillingListActivity.class, bundle);
            }
        }
    }
}
