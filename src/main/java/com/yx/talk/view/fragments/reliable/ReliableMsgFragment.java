/*
 * Shows the current user's conversation list for business type 2 in a RecyclerView and rebuilds it
 * from the local Sugar database whenever a refresh is requested. Refresh requests come from view
 * setup, EventBus integer 1003, incoming MessageEntivity events and delete clicks. They all go
 * through one Flowable emitter: setFlowable creates it when the emitter is null, and later
 * requests push a tick into it. Each tick reaches getDataAtThread on the main thread, which
 * reloads the list and updates the host ReliableHomeActivity's count. Other handlers patch single
 * rows (avatar, remark nickname) or redraw the list as it stands, and pin/unpin calls the server,
 * rewrites stored rows and posts 1003.
 */
package com.yx.talk.view.fragments.reliable;

import android.arch.lifecycle.Lifecycle;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImMessageDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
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
import com.yx.talk.view.activitys.reliable.ReliableHomeActivity;
import com.yx.talk.view.adapters.ReliableMessageAdpter;
import com.yx.talk.widgets.dialog.ForwardDialogBuilder;

import com.base.baselib.utils.ToastUtils2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Row handlers look up messageEntivities by adapter position, so that list has to stay the same
 * list, in the same order, that was last passed to the adapter's refresh.
 */
@EventBusRegistered
public class ReliableMsgFragment extends BaseFragment {
    @BindView(R.id.rv_reliable_msg)
    RecyclerView rv_reliable_msg;
    private ReliableMessageAdpter reliableMsgAdpter;
    /**
     * Filled by getDataAtThread: pinned conversations first, then unpinned ones, each group sorted
     * newest first.
     */
    private List<MessageEntivity> messageEntivities = new ArrayList<>();
    private String myId;
    /**
     * Sum of messageNum over every stored conversation row of the current user; it is reset and
     * recomputed on each reload.
     */
    private int num = 0;
    /**
     * Tick counter pushed through the emitter and post-incremented on each push; subscribers
     * ignore its value, so it only marks that a reload was requested.
     */
    private int msgCount = 1;
    /**
     * Stays null until the Flowable created in setFlowable is subscribed; once it is set, refresh
     * requests call onNext on it instead of building a new Flowable.
     */
    private FlowableEmitter<Integer> emitter;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reliable_msg;
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void initView(View rootView) {
        rv_reliable_msg.setLayoutManager(new LinearLayoutManager(getActivity()));
        reliableMsgAdpter = new ReliableMessageAdpter(getActivity());
        rv_reliable_msg.setAdapter(reliableMsgAdpter);
        // On first setup this creates the stream, whose first tick loads the data; if the view is
        // rebuilt while the emitter already exists, a tick reloads the data into the new adapter.
        if(emitter==null){
            setFlowable();
        }else{
            emitter.onNext(msgCount++);
        }
          reliableMsgAdpter.setMeunClickListener(new ReliableMessageAdpter.MenuClickListener() {
              @Override
              public void markRead(int position) {
                  // Posting 1003 makes showNum schedule a full reload; notifyDataSetChanged
                  // redraws the rows straight away with the list as it is now.
                  EventBus.getDefault().post(1003);
                  reliableMsgAdpter.notifyDataSetChanged();
              }

              @Override
              public void onclickDelete(final int position) {
                  // The reload goes through observeOn(mainThread), so it runs later on the main
                  // queue; the lookup below still reads the list as it was when the row was
                  // clicked.
                  if(emitter==null){
                      setFlowable();
                  }else{
                      emitter.onNext(msgCount++);
                  }

                  final MessageEntivity msg = messageEntivities.get(position);
                  // fromType 1 deletes one peer-to-peer conversation and fromType 2 deletes a
                  // conversation keyed by its dest id; any other fromType shows no dialog.
                  if (msg.getFromType() == 1) {
                      final AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
                      builder.buildAlertView();
                      builder.setTitle("提示");
                      builder.setMessage("是否确认删除此会话？\n删除后聊天记录将一同删除");
                      builder.setPositiveButton(getString(R.string.validate_confirm), new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              // Removes the conversation row, posts 1003 so the list reloads, then
                              // deletes stored messages of business type 2 in both directions. For
                              // example, fromId 5 and destId 9 match messages 5→9 and 9→5.
                              SugarRecord.delete(msg);
                              EventBus.getDefault().post(1003);
                              SugarRecord.deleteAll(ImMessage.class, "BELONG_TO = ? and BIZ_TYPE = ? and FROM_TYPE = ? and (( FROM_ID = ? and DEST_ID = ? ) or ( DEST_ID = ? and FROM_ID = ? ))", msg.getBelongTo(), "2", "" + msg.getFromType(), "" + msg.getFromId(), "" + msg.getDestId(), "" + msg.getFromId(), "" + msg.getDestId());
                          }
                      });
                      builder.setNegativeButton(getResources().getString(R.string.cancle), null);
                      builder.show();
                  } else if (msg.getFromType() == 2) {
                      final AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
                      builder.buildAlertView();
                      builder.setTitle("提示");
                      builder.setMessage("是否确认删除此会话？\n删除后聊天记录将一同删除");
                      builder.setPositiveButton(getString(R.string.validate_confirm), new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              SugarRecord.delete(msg);
                              EventBus.getDefault().post(1003);
                              // The group case has no BIZ_TYPE filter: every message of this
                              // fromType that has the dest id as sender or receiver is deleted.
                              SugarRecord.deleteAll(ImMessage.class, "BELONG_TO = ? and FROM_TYPE = ? and ( FROM_ID = ? or DEST_ID = ? )", msg.getBelongTo(), msg.getFromType() + "", msg.getDestId() + "", msg.getDestId() + "");
                          }
                      });
                      builder.setNegativeButton(getResources().getString(R.string.cancle), null);
                      builder.show();
                  }
                }

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // "1001" redraws the current list without querying the database again.
        if (message.equals("1001")) {
            reliableMsgAdpter.refresh(messageEntivities);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupHeadEvent(EventMessage eventMessage) {
        // Type 9003 carries a dest id as the key and a new image URL as the data; only the first
        // row whose destId matches is updated, and the loop then stops.
        if (eventMessage == null || eventMessage.getType() != 9003) {
            return;
        }

        if (messageEntivities != null && messageEntivities.size() > 0) {
            for (int i = 0; i < messageEntivities.size(); i++) {
                MessageEntivity info = messageEntivities.get(i);
                if (eventMessage.getKey().equals(info.getDestId() + "")) {
                    info.setImgUrl(eventMessage.getData());
                    messageEntivities.set(i, info);
                    reliableMsgAdpter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Finds the peer: if the current user is the destination, the peer is the sender. For example,
     * with from 5, dest 9 and current user 9, the call goes to 5. No call starts when the stranger
     * send-limit check returns true.
     */
    private void callVideo(MessageEntivity msg) {
        long destId = msg.getDestId();
        long fromId = msg.getFromId();
        if (TextUtils.equals(ChatUtils.getCurrentUserId(), "" + destId)) {
            destId = fromId;
        }
        if (SocketMsgSender.checkStrangerSendLimit(ImFriendDao.getInstance().getFriendItem("" + destId))) {
            return;
        }
        CallHelper.startCall(getActivity(), ServerConfig.getInstance().getWebrtcWsUrl(), "" + destId, true);
    }

    /**
     * Resolves the peer by comparing the dest id with the current user's numeric id. On a
     * tv_send_to click it sends the view's tag text as a message, with the sender's avatar
     * attached.
     */
    private void showQuickMsgDlg(MessageEntivity msg) {
        String msgTitle = msg.getNick();

        long toId = msg.getDestId();
        long fromId = msg.getFromId();
        UserEntivity myInfo = ChatUtils.getCurrentUser();
        if (toId == myInfo.getUserId()) {
            toId = fromId;
        }
        boolean isGroup = (msg.getFromType() == 2);

        ForwardDialogBuilder builder = new ForwardDialogBuilder(getActivity());
        // Copied into a separate local because the anonymous listener below can only capture an
        // effectively final value; toId is reassigned above.
        long finalToId = toId;
        builder.setup(getFragmentManager(), msgTitle, (int)finalToId, isGroup, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.tv_send_to) {
                    String message = (String) v.getTag();

                    boolean isStranger = false;
                    int singleGroupType = 1;
                    // Groups keep isStranger false and use chat type 2; single chats run the
                    // stranger send-limit check against the friend record.
                    if (isGroup) {
                        singleGroupType = 2;
                    } else {
                        ImFriendEntivity friend = ImFriendDao.getInstance().getFriendItem("" + finalToId);
                        isStranger = SocketMsgSender.checkStrangerSendLimit(friend);
                        friend.getMobile();
                    }
                    MessageContent content = new MessageContent();


                    content.setMsgString(message);
                    content.setImageIconUrl(myInfo.getHeadUrl());
                    // The message id joins 1, the target id, the sender id and the server time
                    // with dashes; for example, target 9, sender 5 and time T give "1-9-5-T".
                    ImMessage imMsg =ChatUtils.buildMessage(2,
                            1, "1-" + finalToId + "-" + myInfo.getUserId() + "-" + ChatTimeUtils.getServerTime(),
                            myInfo.getUserId(), singleGroupType, finalToId, "", "", content, 34, ChatTimeUtils.getServerTime());

                    SocketMsgSender.getInstance().handleSendResult(imMsg, isStranger);
                }
            }
        });

        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Acts as a toggle. If audio is already playing, it stops playback, resets the icon and
     * returns; otherwise it plays this message's voice and animates the view until playback
     * completes.
     */
    private void voiceMessagePlay(final String messageIMId, View animationView) {
        final WeakReference<View> mWeakReferenceView = new WeakReference<>(animationView);
        if (ProximityAudioPlayer.getInstance().isPlaying()) {
            mWeakReferenceView.get().setBackgroundResource(R.mipmap.audio_icon_0);
            ProximityAudioPlayer.getInstance().release();
            return;
        }
        ImMessage messageItem = ImMessageDao.getInstance().getMessageItem(messageIMId);
        if (messageItem != null) {
            // Uses the voice URL and falls back to the file URL; nothing plays when both are null
            // or the chosen URL is empty.
            String voiceUrl = messageItem.getContent().getUserVoiceUrl();
            if (voiceUrl == null) {
                voiceUrl = messageItem.getContent().getFileUrl();
            }
            if (null != voiceUrl && voiceUrl.length() > 0) {
                mWeakReferenceView.get().setBackgroundResource(R.drawable.anim_message_play);
                AnimationDrawable ad = (AnimationDrawable) mWeakReferenceView.get().getBackground();
                ad.start();
                // "11101" is posted before playback starts and "11102" when it completes.
                EventBus.getDefault().post("11101");
                ProximityAudioPlayer.play(voiceUrl, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        EventBus.getDefault().post("11102");
                        ProximityAudioPlayer.getInstance().release();
                        mWeakReferenceView.get().setBackgroundResource(R.mipmap.audio_icon_0);
                    }
                }, AudioManager.STREAM_MUSIC);
            }
        }
    }

    /**
     * Pins the conversation with the peer (whichever of from/dest is not the current user).
     * AutoDispose drops the server result if the fragment reaches ON_DESTROY first.
     */
    private void setTop(final MessageEntivity msgEntivity, final int bizType) {
        String forUserId = "";
        if (TextUtils.equals(msgEntivity.getDestId() + "", ChatUtils.getCurrentUserId())) {
            forUserId = msgEntivity.getFromId() + "";
        } else {
            forUserId = msgEntivity.getDestId() + "";
        }
        final String userId = forUserId;
        YunxinService.getInstance().setTop(forUserId, bizType + "", ChatUtils.getCurrentUserId())
                .compose(RxSchedulers.<ValidateEntivity>applySchedulers())
                .as(AutoDispose.<ValidateEntivity>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntity) {
                        // Marks every stored row between the two users with this fromType as
                        // pinned, so the istop=1 query in getDataAtThread lists them first.
                        List<MessageEntivity> msgList = SugarRecord.find(MessageEntivity.class, "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and FROM_TYPE=? and BELONG_TO = ?", ChatUtils.getCurrentUserId(), userId, userId, ChatUtils.getCurrentUserId(), bizType + "", ChatUtils.getCurrentUserId());
                        for (int i = 0; i < msgList.size(); i++) {
                            MessageEntivity messageEntivity = msgList.get(i);
                            messageEntivity.setIstop(1);
                            messageEntivity.save();
                        }
                        TipEntity tipEntity = TipEntity.getTopTip(ChatUtils.getCurrentUserId(), userId, bizType);
                        // A pin tip is created only when none exists for this user, peer and type;
                        // 1003 is posted in both branches so the list reloads.
                        if (tipEntity != null) {
                            EventBus.getDefault().post(1003);
                            return;
                        }
                        TipEntity entivity = new TipEntity();
                        entivity.setDestId(userId);
                        entivity.setUserId(ChatUtils.getCurrentUserId());
                        entivity.setDestType(bizType);
                        entivity.save();

                        EventBus.getDefault().post(1003);
                    }
                });
    }
    /**
     * Reverses setTop: after the server confirms, it deletes the pin tip if there is one, sets
     * istop to 0 on the matching rows and posts 1003 to reload.
     */
    private void cancleTop(final MessageEntivity msg, final int bizType) {

        String forUserId = "";
        if (TextUtils.equals(msg.getDestId() + "", ChatUtils.getCurrentUserId())) {
            forUserId = msg.getFromId() + "";
        } else {
            forUserId = msg.getDestId() + "";
        }
        final String userId = forUserId;
        YunxinService.getInstance().cancleTop(forUserId, bizType + "", ChatUtils.getCurrentUserId())
                .compose(RxSchedulers.<ValidateEntivity>applySchedulers())
                .as(AutoDispose.<ValidateEntivity>autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntity) {

                        TipEntity tipEntity = TipEntity.getTopTip(ChatUtils.getCurrentUserId() + "", userId, bizType);
                        if (tipEntity != null) {
                            tipEntity.delete();
                        }

                        List<MessageEntivity> msgList = SugarRecord.find(MessageEntivity.class, "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and FROM_TYPE=? and BELONG_TO = ?", ChatUtils.getCurrentUserId(), userId, userId, ChatUtils.getCurrentUserId(), bizType + "", ChatUtils.getCurrentUserId());
                        for (int i = 0; i < msgList.size(); i++) {
                            MessageEntivity messageEntivity = msgList.get(i);
                            messageEntivity.setIstop(0);
                            messageEntivity.save();
                        }
                        EventBus.getDefault().post(1003);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNum(Integer event) {
        // 1003 reloads from the database through the emitter; 1004 only redraws the current list
        // and refreshes the activity's count.
        if (event == 1003) {
            if (emitter == null) {
                setFlowable();
            } else {
                emitter.onNext(msgCount++);
            }
        } else if (event == 1004) {
            reliableMsgAdpter.refresh(messageEntivities);
            ((ReliableHomeActivity) getActivity()).showActivityMsgNum();
        }
    }

    /**
     * Called from the Flowable's onNext, which is observed on the main thread, so these queries
     * run on the main thread.
     */
    public void getDataAtThread(MessageEntivity entivity){
        // pinned conversations first, then the rest
        List<MessageEntivity> topMessages = SugarRecord.find(MessageEntivity.class, "BELONG_TO=? and istop=? and biz_type=?", new String[]{ChatUtils.getCurrentUserId(), "1", "2"}, null, "time desc", null);
        final List<MessageEntivity> otherMessages = SugarRecord.find(MessageEntivity.class, "BELONG_TO= ? and istop=? and biz_type=?", new String[]{ChatUtils.getCurrentUserId(), "0", "2"}, null, "time desc", null);
        messageEntivities.clear();
        messageEntivities.addAll(topMessages);
        messageEntivities.addAll(otherMessages);
        // Reset first so repeated reloads do not add up; for example, rows with messageNum 2 and 3
        // give num 5.
        num = 0;
        // This query has no biz_type filter, so the count covers all of the user's conversation
        // rows, not only the ones shown.
        final List<MessageEntivity> list = SugarRecord.find(MessageEntivity.class, "BELONG_TO=?", ChatUtils.getCurrentUserId() + "");
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                MessageEntivity messageEntivity = list.get(i);
                num += Integer.parseInt(messageEntivity.getMessageNum() + "");
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Deduplication runs on a separate thread over list, which nothing else uses; the
                // adapter below gets messageEntivities, which only the main thread changes.
                ReplyListManager.getInstance().removeDuplicates(list);
            }
        }).start();
        // The adapter gets the rebuilt pinned-then-unpinned list only after both queries have
        // filled it.
        reliableMsgAdpter.refresh(messageEntivities);

        ((ReliableHomeActivity) getActivity()).showActivityMsgNum();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(EventMessage eventMessage) {
        // Type 9001 carries a dest id as the key and a fromType string as the data. It refreshes
        // the stored nickname of the conversation the current user started with that peer.
        if(eventMessage==null || eventMessage.getType()!= 9001){
            return;
        }

        List<MessageEntivity> list = SugarRecord.find(MessageEntivity.class, "FROM_ID =? and DEST_ID = ? and FROM_TYPE=?", ChatUtils.getCurrentUserId() + "", eventMessage.getKey(), eventMessage.getData());
        if(list!=null && list.size()>0){
            MessageEntivity msgInfo = list.get(0);
            ImFriendEntivity friendEntivity = ChatUtils.findFriendById(Long.parseLong(eventMessage.getKey()));
            if(friendEntivity!=null && msgInfo !=null){
                // The nickname becomes the friend's remark; if no friend is found, the row is
                // saved unchanged.
                msgInfo.setNick(friendEntivity.getRemark());
            }
            msgInfo.save();
            if (null != messageEntivities && messageEntivities.size() > 0) {
                for (int i = 0; i <messageEntivities.size() ; i++) {
                    // Every matching row in the shown list is replaced with the saved object and
                    // redrawn; only rows sent by the current user to the key id with the same
                    // fromType match.
                    if(("" + messageEntivities.get(i).getFromType()).equals(eventMessage.getData()) && ("" + messageEntivities.get(i).getFromId()).equals(ChatUtils.getCurrentUserId()+"") && ("" + messageEntivities.get(i).getDestId()).equals(eventMessage.getKey())){
                        messageEntivities.set(i, msgInfo);
                        reliableMsgAdpter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImMessageEvent(MessageEntivity messageEntivity) {
        // The event's content is ignored; any new conversation row just triggers a full reload.
        if(emitter==null){
            setFlowable();
        }else{
            emitter.onNext(msgCount++);
        }
    }

    /**
     * subscribeOn(io) makes the subscribe callback, which stores the emitter and emits the first
     * tick, run on an io thread. LATEST keeps only the newest pending tick if the main thread
     * falls behind. Requesting Long.MAX_VALUE lifts the demand limit, so every tick is delivered.
     */
    private void setFlowable() {
        Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> flowableEmitter) throws Exception {
                emitter = flowableEmitter;
                emitter.onNext(msgCount++);
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Integer num) {
                        // Each tick does a full reload; the tick value itself is not read.
                        getDataAtThread(null);
                        ((ReliableHomeActivity) getActivity()).showActivityMsgNum();
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * Only calls the base class; the data is refreshed through events and initView, not on resume.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
