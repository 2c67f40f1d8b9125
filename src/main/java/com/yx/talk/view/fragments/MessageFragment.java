/*
 * Shows the signed-in user's conversation list from local Sugar tables, with pinned rows first.
 * Taps, double taps, row menus, avatars, quick replies and voice actions open chat, detail, call,
 * billing or system screens. Reloads run on integer EventBus codes: 1003 pushes a counter into an
 * RxJava Flowable whose io-thread subscriber calls getDataAtThread, which fills loadedEntivities
 * and posts 1004. The main-thread 1004 handler then swaps that list into messageEntivities and
 * refreshes the adapter. Pin and unpin requests go through the presenter, whose success callbacks
 * rewrite istop rows and tip records before posting 1003.
 */
package com.yx.talk.view.fragments;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.base.BaseMvpFragment;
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
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.base.baselib.widgets.ProximityAudioPlayer;
import com.orm.SugarRecord;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.yx.talk.R;
import com.yx.talk.contract.TopChatView;
import com.yx.talk.presenter.MessagePinPresenter;
import com.yx.talk.util.call.CallHelper;
import com.yx.talk.view.activitys.billing.IssBillingListActivity;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.chat.chat.ChatDlgActivity;
import com.yx.talk.view.activitys.chat.group.ChatGroupActivity;
import com.yx.talk.view.activitys.chat.group.ChatGroupDlgActivity;
import com.yx.talk.view.activitys.chat.group.GroupTransActivity;
import com.yx.talk.view.activitys.chat.group.setting.ChatGroupMgrActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.NewFriendsActivity;
import com.yx.talk.view.activitys.friend.RegisterAgreementActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.home.SysMessageActivity;
import com.yx.talk.view.activitys.scan.CommonScanActivity;
import com.yx.talk.view.activitys.user.pay.AccountActivity;
import com.yx.talk.view.adapters.MessageAdpter;
import com.yx.talk.view.dialogs.CommonSheetDlg;
import com.yx.talk.view.presenters.MsgLinearLayoutManager;
import com.yx.talk.widgets.dialog.ForwardDialogBuilder;
import com.yx.talk.widgets.widget.ScanHead;

import com.base.baselib.utils.ToastUtils2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 消息主页面
 */
@EventBusRegistered
public class MessageFragment extends BaseMvpFragment<MessagePinPresenter> implements TopChatView, MessageAdpter.OnMessageItemClickListener, MessageAdpter.OnContentClickListener {

    private String TAG = "MessageFragment";

    @BindView(R.id.message_list)
    RecyclerView messageList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Several handlers read rows by position from mMessageAdpter.getMessageEntivities() and others
     * from messageEntivities, so both are expected to list rows in the same order.
     */
    private MessageAdpter mMessageAdpter;
    /**
     * Cached current user id, filled lazily by getMyId; read it through that method rather than
     * directly.
     */
    private String myId;
    /**
     * Backing list whose indexes match adapter positions. It is replaced on the main thread with
     * the list getDataAtThread builds on the io thread.
     */
    private List<MessageEntivity> messageEntivities = new ArrayList<>();
    /**
     * Newest list built by getDataAtThread off the main thread; volatile so the main-thread 1004
     * handler sees the assignment made before 1004 was posted. It stays null until the first load
     * finishes, and showNum then keeps the old list.
     */
    private volatile List<MessageEntivity> loadedEntivities;
    /**
     * Sum of the unread counts of all rows owned by the user, recomputed on each load; rows with
     * 2, 0 and 5 unread give 7.
     */
    private int num = 0;
    private CommonSheetDlg commonSheetDlg;
    /**
     * Emitter of the reload Flowable, assigned only when its subscribe callback runs on an io
     * thread; until then it is null and each trigger calls setFlowable again.
     */
    private FlowableEmitter<Integer> emitter;
    /**
     * Increasing counter sent as each reload signal (1, 2, 3, ...); the subscriber ignores the
     * value, so it only serves to produce a new item.
     */
    private int msgCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_pin;
    }

    @Override
    protected void initView(View view) {

        // The presenter is attached before the menu listener that can call setTop or cancleTop is
        // installed.
        mPresenter = new MessagePinPresenter();
        mPresenter.attachView(this);

        messageList.setLayoutManager(new MsgLinearLayoutManager(getActivity()));
        mMessageAdpter = new MessageAdpter(getActivity());
        mMessageAdpter.setItemClickListener(this);
        messageList.setAdapter(mMessageAdpter);

        // The first time, building the Flowable also emits the first signal and so performs the
        // first load; a rebuilt view reuses the existing emitter.
        if (emitter == null) {
            setFlowable();
        } else {
            emitter.onNext(msgCount++);
        }

        mMessageAdpter.setOncontentClicklistener(this);

        // Row menu actions: mark read, pin toggle and delete.
        mMessageAdpter.setMeunClickListener(new MessageAdpter.OnMenuClickListener() {
            @Override
            public void onUnreadClick(int position) {
                //设置已读 负责通知主页 bottomview上小红点消失
                EventBus.getDefault().post(1003);

                // Only redraws the adapter's current data; the reload itself comes from the 1003
                // post above through showNum.
                mMessageAdpter.notifyDataSetChanged();
            }

            @Override
            public void onToppingClick(MessageEntivity messageEntivity, int type) {
                //type 0 未置顶 1 置顶
                //置顶
                if (type == 1) {
                    // Type 1 means the row is pinned, so this unpins it. Both paths only call the
                    // server, and the list changes when the presenter's success callback posts
                    // 1003.
                    cancleTop(messageEntivity, messageEntivity.getFromType());
                } else {
                    //未置顶
                    setTop(messageEntivity, messageEntivity.getFromType());
                }
            }

            @Override
            public void onclickDelete(int position) {


                // A reload is requested before the confirmation dialog appears, so the list is
                // re-read even if the user cancels; confirming posts 1003 and triggers another
                // reload.
                if (emitter == null) {
                    setFlowable();
                } else {
                    emitter.onNext(msgCount++);
                }

                // The row is read from the adapter's list; rows whose fromType is neither 1 nor 2
                // get no dialog.
                final MessageEntivity messageEntivity = mMessageAdpter.getMessageEntivities().get(position);
                if (messageEntivity.getFromType() == 1) {
                    AlertDialogBuilder mDialog = new AlertDialogBuilder(getActivity());
                    mDialog.buildAlertView();
                    mDialog.setTitle("提示");
                    mDialog.setMessage("是否确认删除此会话？\n删除后聊天记录将一同删除");
                    mDialog.setPositiveButton(getString(R.string.button_ok), new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {

                            SugarRecord.delete(messageEntivity);
                            //负责通知主页 bottomview上小红点消失
                            EventBus.getDefault().post(1003);

                            // Removes every stored message of this pair in both directions,
                            // limited to the owner and fromType 1; a row from 7 to 42 removes 7→42
                            // and 42→7 messages.
                            SugarRecord.deleteAll(ImMessage.class, "BELONG_TO = ? and FROM_TYPE = ? and (( FROM_ID = ? and DEST_ID = ? ) or ( DEST_ID = ? and FROM_ID = ? ))", messageEntivity.getBelongTo(), "" + messageEntivity.getFromType(), "" + messageEntivity.getFromId()
                                    , "" + messageEntivity.getDestId(), "" + messageEntivity.getFromId(), "" + messageEntivity.getDestId());
                        }
                    });
                    mDialog.setNegativeButton(getResources().getString(R.string.button_cancel), null);
                    mDialog.show();

                } else if (messageEntivity.getFromType() == 2) {
                    AlertDialogBuilder mDialog = new AlertDialogBuilder(getActivity());
                    mDialog.buildAlertView();
                    mDialog.setTitle("提示");
                    mDialog.setMessage("是否确认删除此会话？\n删除后聊天记录将一同删除");
                    mDialog.setPositiveButton(getString(R.string.button_ok), new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            SugarRecord.delete(messageEntivity);
                            //负责通知主页 bottomview上小红点消失
                            EventBus.getDefault().post(1003);

                            // Group messages are matched when either the from or the dest id
                            // equals the row's destId, so messages recorded with the group on
                            // either side are removed.
                            SugarRecord.deleteAll(ImMessage.class, "BELONG_TO = ? and FROM_TYPE = ? and ( FROM_ID = ? or DEST_ID = ? )", messageEntivity.getBelongTo(), "" + messageEntivity.getFromType(), "" + messageEntivity.getDestId(), "" + messageEntivity.getDestId());
                        }
                    });
                    mDialog.setNegativeButton(getResources().getString(R.string.button_cancel), null);
                    mDialog.show();
                }
            }
        });

        // The pull-down gesture opens the scan screen instead of reloading; finishRefresh right
        // after starting the activity lets the header spring back.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                        .makeCustomAnimation(getActivity(), R.anim.tran_in_scan, R.anim.tran_out_scan);

                ContextCompat.startActivity(getContext(), new Intent(getContext(), CommonScanActivity.class),
                        optionsCompat.toBundle());

                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setRefreshHeader(new ScanHead(getContext()));
        refreshLayout.setHeaderHeight(50);
        //recyclerview滑动动作监听  隐藏和显示菜单
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Scrolling down (dy > 0) calls changeBottomviewUI(0), and scrolling up by more
                // than one pixel calls it with 1; dy of 0 or -1 leaves the bottom view unchanged.
                if (dy > 0) {
                    ((MainActivity) getActivity()).changeBottomviewUI(0);
                } else if (dy < -1) {
                    ((MainActivity) getActivity()).changeBottomviewUI(1);
                }
            }
        });

        // Pulling the header calls changeBottomviewUI(1) and pulling the footer calls it with 0,
        // the same direction mapping as the scroll listener.
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderPulling(header, percent, offset, headerHeight, extendHeight);

                ((MainActivity) getActivity()).changeBottomviewUI(1);
            }

            @Override
            public void onFooterPulling(RefreshFooter footer, float percent, int offset, int footerHeight, int extendHeight) {
                super.onFooterPulling(footer, percent, offset, footerHeight, extendHeight);

                ((MainActivity) getActivity()).changeBottomviewUI(0);
            }
        });

    }

    @Override
    public void onError(ApiException e) {

    }

    /**
     * Builds the reload pipeline: each value sent through emitter leads to one getDataAtThread
     * call and one badge update on an io thread, which keeps this path's queries off the main
     * thread.
     */
    private void setFlowable() {
        Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(FlowableEmitter<Integer> e) throws Exception {

                // Stores the emitter for later triggers and emits the first value at once, so
                // creating the Flowable also performs the first load.
                emitter = e;
                e.onNext(msgCount++);
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests without limit, so the subscriber itself never holds values
                        // back.
                        s.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Integer value) {

                        // null is passed because getDataAtThread does not read its argument; it is
                        // the same method the EventBus subscription calls.
                        getDataAtThread(null);
                        ((MainActivity) getActivity()).showActivityMsgNum();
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
     * Opens the screen for the row at position. A negative position, which RecyclerView reports
     * for a detached item, returns early.
     */
    private void doclickitem(final View view, int position) {

        if (position < 0) {
            return;
        }

        // Marks the row as clicked in the adapter before any navigation.
        mMessageAdpter.setClickItem(position);
        final MessageEntivity messageEntivity = messageEntivities.get(position);

        long destid = messageEntivity.getDestId();
        final long fromid = messageEntivity.getFromId();
        final int fromType = messageEntivity.getFromType();

        // Private chat: the unread count is reset and saved before ChatActivity starts, so the
        // next reload shows the row as read.
        if (fromType == 1) {

            messageEntivity.setMessageNum(0L);
            messageEntivity.save();

            Bundle extras = new Bundle();
            extras.putLong("destid", destid);
            extras.putLong("fromid", fromid);
            startActivity(getActivity(), ChatActivity.class, extras);

        } else if (messageEntivity.getFromType() == 2) {

            Bundle bundle = new Bundle();

            messageEntivity.setMessageNum(0L);
            messageEntivity.save();

            // When the stored destId is the user's own id, the group id comes from fromId; a row
            // with destId equal to own id 7 and fromId 900 opens group 900.
            if (TextUtils.equals(destid + "", getMyId())) {
                destid = messageEntivity.getFromId();
            }

            final String groupId = destid + "";

            // The local group check runs on its own thread and does not block navigation.
            // ChatGroupActivity starts regardless, and a missing group only removes the row and
            // posts 1003.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImGroupEntivity imGroupEntivity = ImGroupDao.getInstance().getGroupItem(groupId);
                    if (imGroupEntivity == null) {
                        SugarRecord.delete(messageEntivity);
                        EventBus.getDefault().post(1003);
                    }
                }
            }).start();

            bundle.putLong("groupid", destid);
            startActivity(getActivity(), ChatGroupActivity.class, bundle);

        } else if (messageEntivity.getFromType() == 3) {
            // System rows post 1003 only when there was something to clear, which avoids a reload
            // for rows already read.
            if (messageEntivity.getMessageNum() > 0) {
                messageEntivity.setMessageNum(0L);
                messageEntivity.save();
                EventBus.getDefault().post(1003);

            }

            // This check stands apart from the chain below. None of that chain's codes equal it,
            // so a row of this type opens only the agreement screen.
            if (messageEntivity.getType() == 1243424) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "畅聊4.8新版功能介绍");
                bundle.putString("url", "http://chat-app.example/new_version_introduction.html");
                Intent mIntent = new Intent(getActivity(), RegisterAgreementActivity.class);
                mIntent.putExtras(bundle);
                startActivity(mIntent);
            }

            // Each listed type code opens a fixed screen; codes not listed do nothing beyond the
            // read reset.
            if (messageEntivity.getType() == 11) {

                startActivity(getActivity(), NewFriendsActivity.class);

            } else if (messageEntivity.getType() == 39
                    || messageEntivity.getType() == 1111111) {

                startActivity(getActivity(), AccountActivity.class);

            } else if (messageEntivity.getType() == 10) {

                Bundle bundle = new Bundle();
                // The group is looked up by the raw destId, without the own-id swap used for
                // fromType 2. An unknown group stops here silently, and ban_status "1" stops with
                // a toast.
                ImGroupEntivity groupEntivity = ImGroupDao.getInstance().getGroupItem("" + destid);

                if (groupEntivity == null) {
                    return;
                }

                if ("1".equals(groupEntivity.getBan_status())) {
                    ToastUtils2.show(getString(R.string.group_ban));
                    return;
                }

                bundle.putSerializable("groupSeri", groupEntivity);
                // groupEntivity is already non-null at this point, so the id falls back to fromid
                // only when getId() returns null.
                bundle.putLong("groupid", groupEntivity != null && groupEntivity.getId() != null ? groupEntivity.getId() : fromid);

                startActivity(getActivity(), ChatGroupActivity.class, bundle);

            } else if (messageEntivity.getType() == 52 || messageEntivity.getType() == 59
                    || messageEntivity.getType() == 54 || messageEntivity.getType() == 53
                    || messageEntivity.getType() == 9 || messageEntivity.getType() == 51
                    || messageEntivity.getType() == 55 || messageEntivity.getType() == 64
                    || messageEntivity.getType() == 60 || messageEntivity.getType() == 61) {

                startActivity(getActivity(), GroupTransActivity.class);

            } else if (messageEntivity.getType() == 198 || messageEntivity.getType() == 199
                    || messageEntivity.getType() == 189 || messageEntivity.getType() == 190
                    || messageEntivity.getType() == 191 || messageEntivity.getType() == 192
                    || messageEntivity.getType() == 193 || messageEntivity.getType() == 194
                    || messageEntivity.getType() == 195 || messageEntivity.getType() == 196
                    || messageEntivity.getType() == 197) {
                startActivity(getActivity(), SysMessageActivity.class);
            }
        } else if (messageEntivity.getFromType() == 4) {
            // Type 43 opens the billing list with both ids as strings; other codes under fromType
            // 4 do nothing.
            if (messageEntivity.getType() == 43) {
                Bundle bundle = new Bundle();
                bundle.putString("fromId", fromid + "");
                bundle.putString("destId", destid + "");
                startActivity(getActivity(), IssBillingListActivity.class, bundle);
            }
        }
    }

    // 置顶的会话排在所有会话前面; also run for each conversation row ReplyListManager saves and posts
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void getDataAtThread(MessageEntivity messageEntivity) {

        // Both queries sort newest first within their group, and the pinned list is added before
        // the unpinned one. A pinned row from yesterday therefore stays above an unpinned row from
        // a minute ago.
        List<MessageEntivity> listtop = SugarRecord.find(MessageEntivity.class, "BELONG_TO=? and istop=? and biz_type=?", new String[]{getMyId(), "1", "0"}, null, "time desc", null);
        List<MessageEntivity> listbuttom = SugarRecord.find(MessageEntivity.class, "BELONG_TO= ? and istop=? and biz_type=?", new String[]{getMyId(), "0", "0"}, null, "time desc", null);
        List<MessageEntivity> loaded = new ArrayList<>();
        loaded.addAll(listtop);
        loaded.addAll(listbuttom);
        // The list is published in a single assignment after it is complete, so the main thread
        // sees either the old list or the full new one.
        loadedEntivities = loaded;

        // 计算总共有多少未读
        num = 0;
        // The unread total covers every row the user owns, including biz_type values other than 0
        // that the displayed list leaves out.
        List<MessageEntivity> allEntivities = SugarRecord.find(MessageEntivity.class, "BELONG_TO=?", getMyId() + "");
        if (allEntivities != null && allEntivities.size() > 0) {
            for (int i = 0; i < allEntivities.size(); i++) {
                num += Integer.parseInt(allEntivities.get(i).getMessageNum() + "");
            }
        }

        // Duplicate removal runs on a separate thread and is not awaited, so the list just
        // published can still contain rows it removes.
        new Thread(new Runnable() {
            @Override
            public void run() {

                ReplyListManager.getInstance().removeDuplicates(allEntivities);
            }
        }).start();

        // Posting 1004 hands the result to showNum on the main thread, which swaps in
        // loadedEntivities and refreshes the adapter.
        EventBus.getDefault().post(1004);
    }

    /**
     * 取消置顶
     */
    private void cancleTop(MessageEntivity entivity, int fromType) {
        // Picks the other party: destId, or fromId when destId is the user's own id. A row from 42
        // to own id 7 sends 42 along with the type as text.
        String friendId = entivity.getDestId() + "";
        if (TextUtils.equals(friendId, getMyId())) {
            friendId = entivity.getFromId() + "";
        }
        mPresenter.cancelTop(friendId, fromType + "", getMyId());
    }

    /**
     * 置顶
     */
    private void setTop(MessageEntivity entivity, int fromType) {
        // Uses the same other-party choice as cancleTop; the list changes only after
        // onSetTopSuccess posts 1003.
        String friendId = entivity.getDestId() + "";
        if (TextUtils.equals(friendId, getMyId())) {
            friendId = entivity.getFromId() + "";
        }
        mPresenter.setTop(friendId, fromType + "", getMyId());
    }

    public void onclickcontent(final View view, final int position) {
        // Any exception from doclickitem, such as a position outside messageEntivities, is printed
        // and dropped, and the tap does nothing.
        try {
            doclickitem(view, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击头像
     */
    @Override
    public void onMessageHeadClick(View view, int position) {

        // The clicked view's id picks the action. The voice icon plays the row's voice message,
        // the send button opens the quick reply dialog, and any other view counts as an avatar
        // tap.
        if (null != view && view.getId() == R.id.voice_receiver_image) {
            MessageEntivity messageEntivity = messageEntivities.get(position);
            View playBtn = view.findViewById(R.id.vo);
            voiceMessagePlay(messageEntivity.getMsgId(), playBtn);
        } else if (null != view && view.getId() == R.id.show_msg_send) {
            MessageEntivity messageEntivity = messageEntivities.get(position);

            showQuickMsgDlg(messageEntivity);
        } else {
            MessageEntivity messageEntivity = messageEntivities.get(position);

            // destId becomes the other party when it equals the user's own id, as in cancleTop.
            long destId = messageEntivity.getDestId();
            long fromId = messageEntivity.getFromId();
            if ((destId + "").equals(getMyId())) {
                destId = fromId;
            }

            if (messageEntivity.getFromType() == 1) {

                Bundle b = new Bundle();
                b.putLong("id", destId);
                b.putInt("type", 1);
                // Friend details receive the other party's id with type 1 and are started for a
                // result with request code 1008.
                startActivityForResult(getActivity(), FriendDetailActivity.class, 1008, b);

            } else if (messageEntivity.getFromType() == 2) {

                Intent intent = new Intent(getContext(), ChatGroupMgrActivity.class);

                Bundle b = new Bundle();
                b.putLong("groupid", destId);
                intent.putExtras(b);
                startActivity(intent);
            }
        }
    }

    /**
     * 双击条目
     */
    @Override
    public void onMessageListDoubleClick(int position) {

        MessageEntivity messageEntivity = messageEntivities.get(position);
        // Only private chats react to a double tap, by starting a video call; other row types are
        // ignored.
        if (messageEntivity.getFromType() == 1) {
            callVideo(messageEntivity);
        }
    }

    /**
     * 单击条目
     */
    @Override
    public void onMessageListClick(View v, int position) {
        // relative_allview is the whole row and show_msg_send is the quick-view button; other view
        // ids do nothing.
        if (v.getId() == R.id.relative_allview) {
            doclickitem(v, position);
        } else if (v.getId() == R.id.show_msg_send) {

            if (position < 0) {
                return;
            }

            final MessageEntivity messageEntivity = messageEntivities.get(position);

            if (messageEntivity.getFromType() == 1) {
                // 单聊
                if (messageEntivity.getMessageNum() > 5) {

                    // More than 5 unread opens the full chat through doclickitem, which also
                    // clears the count. 5 or fewer opens the dialog-style chat with the count as
                    // unReadNumber: 6 unread goes to ChatActivity, 5 to ChatDlgActivity.
                    doclickitem(v, position);

                } else {

                    // The dialog path neither resets the unread count nor swaps ids; destid and
                    // fromid are passed as stored.
                    Intent intent = new Intent(getContext(), ChatDlgActivity.class);

                    Bundle b = new Bundle();
                    //跳转的页面
                    long destId = messageEntivity.getDestId();
                    long fromId = messageEntivity.getFromId();
                    b.putLong("destid", destId);
                    b.putLong("fromid", fromId);
                    // The long count is narrowed to int for the extra.
                    b.putInt("unReadNumber", (int) messageEntivity.getMessageNum());
                    intent.putExtras(b);

                    startActivity(intent);
                }
            } else if (messageEntivity.getFromType() == 2) {
                //群聊
                if (messageEntivity.getMessageNum() > 5) {

                    doclickitem(v, position);

                } else {

                    Intent intent = new Intent(getContext(), ChatGroupDlgActivity.class);

                    Bundle b = new Bundle();
                    //跳转的页面
                    long destId = messageEntivity.getDestId();
                    long fromId = messageEntivity.getFromId();
                    // The group id here is the raw destId, without the own-id swap that
                    // doclickitem applies.
                    b.putLong("groupid", destId);
                    b.putInt("unReadNumber", (int) messageEntivity.getMessageNum());
                    intent.putExtras(b);

                    startActivity(intent);
                }
            } else {
                // Rows with a fromType other than 1 or 2 always take the regular item path.
                doclickitem(v, position);
            }
        }
    }

    /**
     * The id is cached after the first non-empty result; while ChatUtils returns an empty id, each
     * call asks again.
     */
    private String getMyId() {
        if (TextUtils.isEmpty(myId)) {
            myId = ChatUtils.getCurrentUserId();
        }
        return myId;
    }

    /**
     * 是否存在@记录
     */
    private void searchAiteNums() {

        // Any stored AiteEntivity row, whatever conversation it belongs to, turns the adapter's
        // mention flag on; no row turns it off.
        Iterator<AiteEntivity> it = SugarRecord.findAll(AiteEntivity.class);
        if (it.hasNext()) {
            mMessageAdpter.setAiting(true);
        } else {
            mMessageAdpter.setAiting(false);
        }
    }

    public void onClick() {

        try {
            // The adapter picks the target position from the list's current state; failures are
            // printed and the tap is ignored.
            int readPosition = mMessageAdpter.findReadPosition(messageList);
            smoothMoveToPosition(readPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scrolls so the target ends at the top when possible. Targets above the first visible row or
     * below the last use smoothScrollToPosition. A row already on screen is scrolled by its top
     * offset, because smoothScrollToPosition stops as soon as the item is visible.
     */
    private void smoothMoveToPosition(final int position) {

        int firstItem = messageList.getChildLayoutPosition(messageList.getChildAt(0));
        int lastItem = messageList.getChildLayoutPosition(messageList.getChildAt(messageList.getChildCount() - 1));

        if (position < firstItem) {

            messageList.smoothScrollToPosition(position);

        } else if (position <= lastItem) {

            // Converts the adapter position to a child index; first visible 10 and target 13 give
            // child 3, whose top offset becomes the scroll distance.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < messageList.getChildCount()) {
                int top = messageList.getChildAt(movePosition).getTop();
                messageList.smoothScrollBy(0, top);
            }
        } else {

            messageList.smoothScrollToPosition(position);
        }
    }

    /**
     * Asks whether to clear a conversation whose group is gone. Confirm deletes the row and its
     * messages; cancel still opens the group chat with destId and nick.
     */
    private void showGroupNotExistDlg(final MessageEntivity messageEntivity) {
        AlertDialogBuilder mDialog = new AlertDialogBuilder(getActivity());
        mDialog.buildAlertView();
        mDialog.setTitle("提示");
        mDialog.setMessage("该群不存在，或已被删除，是否清除残留数据？");
        mDialog.setPositiveButton(getString(R.string.button_ok), new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The same two-step delete as for private chats: the row first, then the pair's
                // messages in both directions, each matched on owner and type.
                SugarRecord.delete(messageEntivity);
                EventBus.getDefault().post(1003);

                // 清除聊天记录
                SugarRecord.deleteAll(ImMessage.class, "BELONG_TO = ? and FROM_TYPE = ? and (( FROM_ID = ? and DEST_ID = ? ) or ( DEST_ID = ? and FROM_ID = ? ))",
                        messageEntivity.getBelongTo(), "" + messageEntivity.getFromType(), "" + messageEntivity.getFromId(), "" + messageEntivity.getDestId()
                        , "" + messageEntivity.getFromId(), "" + messageEntivity.getDestId());
            }
        });

        mDialog.setNegativeButton(getResources().getString(R.string.button_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 直接进入群界面
                Bundle b = new Bundle();

                b.putLong("groupid", messageEntivity.getDestId());
                b.putString("groupName", messageEntivity.getNick());

                startActivity(getActivity(), ChatGroupActivity.class, b);
            }
        });

        mDialog.show();

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onClick(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void friendNum(Integer msg) {

        // Only 9023 is handled here. Every Integer event also reaches showNum, which ignores this
        // value.
        if (msg == 9023) {

            ((MainActivity) getActivity()).showActivityFrientMsgNum();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNum(Integer msg) {
        // 1003 asks for a reload and 1004 reports one finished; getDataAtThread posts 1004, so
        // each 1003 is followed later by a 1004.
        if (msg == 1003) {
            if (emitter == null) {
                setFlowable();
            } else {
                emitter.onNext(msgCount++);
            }
        } else if (msg == 1004) {

            // Before the first load completes loadedEntivities is null and the current list is
            // kept; the adapter is refreshed either way.
            if (loadedEntivities != null) {
                messageEntivities = loadedEntivities;
            }
            mMessageAdpter.refresh(messageEntivities);
            ((MainActivity) getActivity()).showActivityMsgNum();
        }
    }

    /**
     * 发起视频通话
     */
    private void callVideo(MessageEntivity entivity) {

        long destId = entivity.getDestId();
        long fromId = entivity.getFromId();

        // Calls the other party; when the stranger send limit check returns true, no call is
        // started.
        if (TextUtils.equals(getMyId(), destId + "")) {
            destId = fromId;
        }

        ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(destId + "");
        if (SocketMsgSender.checkStrangerSendLimit(imFriendEntivity)) {
            return;
        }
        CallHelper.startCall(getActivity(), ServerConfig.getInstance().getWebrtcWsUrl(), destId + "", true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // "1001" redraws the current list without reading the database. The "11101" and "11102"
        // strings that voiceMessagePlay posts also arrive here and are ignored.
        if (msg.equals("1001")) {
            mMessageAdpter.refresh(messageEntivities);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUI(EventMessage msgEvent) {
        if (null == msgEvent)
            return;

        int msgType = msgEvent.getCode();

        // 好友备注变更后同步会话昵称
        if (msgType == 9001) {
            List<MessageEntivity> queryTargetOne;
            // Only rows where the user is the sender side (FROM_ID is own id) match. getData
            // carries the fromType as text, and only the first match is changed in the database.
            queryTargetOne = SugarRecord.find(MessageEntivity.class, "FROM_ID =? and DEST_ID = ? and FROM_TYPE=?",
                    "" + getMyId(), msgEvent.getTargetId(), msgEvent.getData());
            if (null != queryTargetOne && queryTargetOne.size() > 0) {
                MessageEntivity messageEntivity = queryTargetOne.get(0);

                ImFriendEntivity friendById = ChatUtils.findFriendById(Long.parseLong(msgEvent.getTargetId()));

                if (friendById != null && messageEntivity != null) {
                    // The nick becomes the friend's remark when the friend is found; the row is
                    // saved either way.
                    messageEntivity.setNick(friendById.getRemark());
                }

                messageEntivity.save();

                if (null != messageEntivities && messageEntivities.size() > 0) {
                    for (int i = 0; i < messageEntivities.size(); i++) {
                        // Every in-memory row with the same type, own fromId and target destId is
                        // replaced by the saved object and redrawn on its own, without a full
                        // reload.
                        if ((messageEntivities.get(i).getFromType() + "").equals(msgEvent.getData())
                                && (messageEntivities.get(i).getFromId() + "").equals(getMyId() + "")
                                && (messageEntivities.get(i).getDestId() + "").equals(msgEvent.getTargetId())) {
                            messageEntivities.set(i, messageEntivity);
                            mMessageAdpter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupHeadEvent(EventMessage msgEvent) {
        // 群头像变更重新加载
        if (msgEvent != null && msgEvent.getCode() == 9003) {
            if (null != messageEntivities && messageEntivities.size() > 0) {
                for (int i = 0; i < messageEntivities.size(); i++) {
                    MessageEntivity messageEntivity = messageEntivities.get(i);
                    // Only the first row whose destId matches the event's target gets the new
                    // image URL from getData, and the loop returns right after. The database row
                    // is not changed here.
                    if (msgEvent.getTargetId().equals(messageEntivity.getDestId() + "")) {
                        messageEntivity.setImgUrl(msgEvent.getData());
                        messageEntivities.set(i, messageEntivity);
                        mMessageAdpter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onFinishedRecord(final String audioPath, final int localId) {

        // The recording is opened only to read its length and is released right after.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            // getDuration is in ms and is converted to seconds with the fraction kept. For
            // example, 2500 ms gives 2.5.
            float duration = mediaPlayer.getDuration() / 1000f;
            mediaPlayer.release();

            final UserEntivity friendEntivity = ChatUtils.getCurrentUser();
            // localId is used as a position in both the adapter's list and messageEntivities;
            // destid is swapped to fromId when it is the user's own id.
            long destid = mMessageAdpter.getMessageEntivities().get(localId).getDestId();
            if (destid == friendEntivity.getUserId()) {
                destid = mMessageAdpter.getMessageEntivities().get(localId).getFromId();
            }

            ImFriendEntivity sysFriend = ImFriendDao.getInstance().getFriendItem(destid + "");

            final MessageContent messageContent = new MessageContent();
            messageContent.setImageIconUrl(friendEntivity.getHeadUrl());
            messageContent.setFilePath(audioPath);
            messageContent.setUserVoiceTime(duration);
            messageContent.setFromName(friendEntivity.getNickName());

            MessageEntivity entivity = messageEntivities.get(localId);
            if (entivity.getFromType() == 1) {

                // The private voice message id joins "1", the other party, own id and server time
                // with dashes, for example 1-42-7- followed by the time.
                ImMessage imMessage = ChatUtils.buildMessage(
                        2,
                        1,
                        "1-" + destid + "-" + friendEntivity.getUserId() + "-" + ChatTimeUtils.getServerTime(),
                        friendEntivity.getUserId(),
                        1,
                        destid,
                        ChatUtils.getCurrentUser().getYxId(),
                        sysFriend.getYxId(),
                        messageContent,
                        16,
                        ChatTimeUtils.getServerTime());

                // The stranger limit result goes to handleSendResult rather than stopping the send
                // here.
                boolean limited = SocketMsgSender.checkStrangerSendLimit(sysFriend);

                SocketMsgSender.getInstance().handleSendResult(imMessage, limited);
            } else if (entivity.getFromType() == 2) {
                // A group voice message uses the "2" prefix and always passes false as the limit
                // flag.
                ImMessage imMessage = ChatUtils.buildMessage(
                        2,
                        1,
                        "2-" + destid + "-" + friendEntivity.getUserId() + "-" + ChatTimeUtils.getServerTime(),
                        friendEntivity.getUserId(),
                        2,
                        destid,
                        ChatUtils.getCurrentUser().getYxId(),
                        sysFriend.getYxId(),
                        messageContent,
                        16,
                        ChatTimeUtils.getServerTime());

                SocketMsgSender.getInstance().handleSendResult(imMessage, false);
            }

        } catch (IOException e) {
            // When reading the file fails, the player is released and nothing is sent.
            mediaPlayer.release();
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The mention flag is re-read from the database on every resume.
        searchAiteNums();
    }

    @Override
    public void onSetTopSuccess(ValidateEntivity validateEntivity, String friendId, String destType) {

        // Marks as pinned every row the user owns with this type between the user and friendId, in
        // either direction.
        List<MessageEntivity> list = SugarRecord.find(MessageEntivity.class, "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and FROM_TYPE=? and BELONG_TO = ?", getMyId(), friendId, friendId, getMyId(), destType, getMyId());
        for (int i = 0; i < list.size(); i++) {
            MessageEntivity messageEntivity = list.get(i);
            messageEntivity.setIstop(1);
            messageEntivity.save();
        }

        // A pin TipEntity is created only when none exists for this user, target and type, so
        // repeated pinning leaves one record. Both paths post 1003, and the reload moves the rows
        // into the pinned section.
        if (TipEntity.getTopTip(getMyId(), friendId, destType) != null) {
            EventBus.getDefault().post(1003);
            return;
        }

        TipEntity entity = new TipEntity();
        entity.setDestId(friendId);
        entity.setUserId(getMyId());
        // destType is the fromType that setTop sent as text, parsed back to int.
        entity.setDestType(Integer.parseInt(destType));
        entity.save();
        EventBus.getDefault().post(1003);
    }

    @Override
    public void onSetTopError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onCancleTopSuccess(ValidateEntivity validateEntivity, String friendId, String destType) {
        // Unpinning reverses onSetTopSuccess: the tip record goes first, then the rows are reset
        // to 0 and a reload is posted.
        SugarRecord entity = TipEntity.getTopTip(getMyId() + "", friendId, destType);
        if (entity != null) {
            entity.delete();
        }

        List<MessageEntivity> list = SugarRecord.find(MessageEntivity.class, "((FROM_ID =? and DEST_ID = ?) or (FROM_ID =? and DEST_ID = ?)) and FROM_TYPE=? and BELONG_TO = ?", getMyId(), friendId, friendId, getMyId(), destType, getMyId());
        for (int i = 0; i < list.size(); i++) {
            MessageEntivity messageEntivity = list.get(i);
            messageEntivity.setIstop(0);
            messageEntivity.save();
        }
        EventBus.getDefault().post(1003);
    }

    @Override
    public void onCancleTopError(ApiException e) {
        ToastUtils2.show(e.getDisplayMessage());
    }

    private void showQuickMsgDlg(MessageEntivity messageEntivity) {

        String title = messageEntivity.getNick();
        long destid = messageEntivity.getDestId();
        long fromid = messageEntivity.getFromId();

        final UserEntivity friendEntivity = ChatUtils.getCurrentUser();

        // The other party is fromid when destid is the user's own id, else destid; it is narrowed
        // to int when handed to setup.
        final long targetId = destid == friendEntivity.getUserId() ? fromid : destid;

        final boolean groupFlag = messageEntivity.getFromType() == 2 ? true : false;

        ForwardDialogBuilder dialogBuilder = new ForwardDialogBuilder(getActivity());

        dialogBuilder.setup(getFragmentManager(), title, (int) targetId, groupFlag, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the send button sends, and the text to send travels in the view's tag.
                if (v.getId() == R.id.tv_send_to) {

                    String msgContent = (String) v.getTag();

                    String rId = "";
                    boolean sendLimited = false;

                    // Groups are addressed by their qid and friends by their yxId; only friends go
                    // through the stranger limit check.
                    if (groupFlag) {
                        ImGroupEntivity groupEntivity = ImGroupDao.getInstance().getGroupItem(targetId + "");
                        rId = groupEntivity.getQid();
                    } else {
                        ImFriendEntivity targetFriend = ImFriendDao.getInstance().getFriendItem(targetId + "");
                        // 陌生人限制
                        sendLimited = SocketMsgSender.checkStrangerSendLimit(targetFriend);
                        targetFriend.getMobile();
                        rId = targetFriend.getYxId();
                    }

                    MessageContent content = new MessageContent();
                    content.setMsgString(msgContent);
                    // 以下为用户头像URL 用于UI显示
                    content.setImageIconUrl(friendEntivity.getHeadUrl());

                    // The id prefix follows the group flag, which is also passed separately.
                    String msgId = (groupFlag ? "2-" : "1-") + targetId + "-" + friendEntivity.getUserId() + "-" + ChatTimeUtils.getServerTime();

                    ImMessage message = ChatUtils.buildMessage(2, 1, msgId,
                            friendEntivity.getUserId(), groupFlag ? 2 : 1, targetId,
                            ChatUtils.getCurrentUser().getYxId(), rId,
                            content, 34, ChatTimeUtils.getServerTime());

                    // The message is built with code 34 where voice recordings use 16, and the
                    // limit flag stays false for groups.
                    SocketMsgSender.getInstance().handleSendResult(message, sendLimited);

                }
            }
        });
        dialogBuilder.setCancelable(true);
        dialogBuilder.show();
    }

    private void voiceMessagePlay(String msgId, View playBtn) {

        // The button is held weakly, so the completion listener does not keep the view reachable.
        final WeakReference<View> playBtnReference = new WeakReference<View>(playBtn);
        //当前正在播放，直接停止
        if (ProximityAudioPlayer.getInstance().isPlaying()) {
            // A tap while anything is playing only stops playback and resets this button's icon,
            // even when another row is the one playing.
            playBtnReference.get().setBackgroundResource(R.mipmap.play_voice_default);
            ProximityAudioPlayer.getInstance().release();

            return;
        }
        ImMessage compareMsg = ImMessageDao.getInstance().getMessageItem(msgId);

        if (compareMsg != null) {
            // userVoiceUrl is preferred, with fileUrl as the fallback; a missing or empty URL
            // plays nothing and leaves the icon unchanged.
            String voiceUrl = compareMsg.getContent().getUserVoiceUrl();
            if (voiceUrl == null) {
                voiceUrl = compareMsg.getContent().getFileUrl();
            }

            if (voiceUrl != null && voiceUrl.length() > 0) {

                playBtnReference.get().setBackgroundResource(R.drawable.voice_play_anim);
                AnimationDrawable animationDrawable = (AnimationDrawable) playBtnReference.get().getBackground();
                animationDrawable.start();

                // "11101" is posted before playback starts and "11102" when it completes, so other
                // subscribers can track playback.
                EventBus.getDefault().post("11101");

                MediaPlayer.OnCompletionListener onCompletionListener = new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        EventBus.getDefault().post("11102");
                        ProximityAudioPlayer.getInstance().release();
                        playBtnReference.get().setBackgroundResource(R.mipmap.play_voice_default);
                    }
                };
                ProximityAudioPlayer.play(voiceUrl, onCompletionListener, AudioManager.STREAM_MUSIC);

            }
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    /**
     * Exposes the adapter outside the fragment; it is null until initView has run.
     */
    public MessageAdpter getMessageAdpter() {
        return mMessageAdpter;
    }

}
