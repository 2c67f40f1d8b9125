/*
 * Lists incoming friend requests and handles accepting or refusing them. getData queries the
 * stored messages of type 11 whose sender and owner are the current user. It builds one display
 * entry per message, grouped as recent or older, so messageEntivities and mList share positions.
 * Accepting runs through the presenter to acceptRequestSuccess, which deletes the request and
 * loads the new friend's profile. getUserByIdSuccess then saves the friend, posts EventBus
 * updates, sends a greeting over the socket and closes the screen. Refusing deletes the request
 * locally and closes at once.
 */
package com.yx.talk.view.activitys.friend;

import android.app.NotificationManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.SocketClient;
import com.base.baselib.socket.message.ImMessageConverter;
import com.base.baselib.socket.message.ReplyListManager;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.SpUtils;
import com.kwad.sdk.R;
import com.orm.SugarRecord;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.FriendRequestView;
import com.yx.talk.presenter.NewFriendsPresenter;
import com.yx.talk.entivity.NewFrientGroupEntivity;
import com.yx.talk.view.adapters.NewFriendAdpter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 新朋友
 */
public class NewFriendsActivity extends BaseMvpActivity<NewFriendsPresenter> implements FriendRequestView, NewFriendAdpter.NewFriendItemClickListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.right2)
    ImageView right2;
    @BindView(R.id.newFriendsList)
    RecyclerView newFriendsList;
    @BindView(R.id.activity_new_friends)
    LinearLayout activityNewFriends;
    private NewFriendAdpter mNewFriendAdpter;
    private NewFrientGroupEntivity entivity;
    /**
     * Request messages from the most recent getData call. Adapter click positions index into this
     * list, and the same index is read again when the presenter answers with a position.
     */
    private List<MessageEntivity> messageEntivities;
    /**
     * Display entries built from messageEntivities in the same order; getData clears and refills
     * this list.
     */
    private List<NewFrientGroupEntivity> mList = new ArrayList<>();
    /**
     * Refreshed from BaseApp on every send attempt inside socketSend's worker thread.
     */
    private SocketClient mSocket;
    /**
     * destType and friendGroupId are passed unchanged to every accept request. groupId is not
     * assigned in this class, so requests carry its default null.
     */
    private String destType = "1";
    private String friendGroupId = "";

    private String groupId;

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException e) {

    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_new_friends;
    }

    @Override
    @OnClick({R.id.pre_v_back, 2131298179})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case 2131298179:
                startActivity(SeachFriendsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before initViews, so any adapter click that arrives after the
        // list loads can reach it.
        mPresenter = new NewFriendsPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("新朋友");
        initViews();
    }

    private void getData() {
        UserEntivity user = ChatUtils.getCurrentUser();
        // Sugar's find takes its arguments as strings, hence the + "" conversions. Both FROM_ID
        // and BELONG_TO are matched against the current user's id.
        messageEntivities = SugarRecord.find(MessageEntivity.class, "FROM_ID = ? and MESSAGE_TYPE = ? and BELONG_TO = ?", user.getUserId() + "", "11", user.getUserId() + "");
        if (mList != null)
        mList.clear();
        // Each message becomes one display entry at the same index, so mList.get(i) always
        // describes messageEntivities.get(i).
        for (int i = 0; i < messageEntivities.size(); i++) {
            entivity = new NewFrientGroupEntivity();
            String time = DateUtils.formatFullDateTime(messageEntivities.get(i).getTime());
            // days counts from the message time to now, and the test is <=. For example, a message
            // 2 or 3 days old gets the recent label, while one 4 days old gets the older label.
            int days = DateUtils.daysBetween(time, DateUtils.formatFullDateTime(System.currentTimeMillis()));
            if (days <= 3) {
                entivity.setType("近3天");
            } else {
                entivity.setType("3天前");
            }
            entivity.setContent(messageEntivities.get(i).getContent());
            entivity.setImgUrl(messageEntivities.get(i).getImgUrl());
            entivity.setDestid(messageEntivities.get(i).getDestId());
            mList.add(entivity);
        }
        // The adapter receives both lists. The positions it reports back are used to index
        // messageEntivities.
        mNewFriendAdpter.refresh(messageEntivities, mList);
    }

    @Override
    public void onAgreeNewFriendClick(View view, int position, int code) {
        // A position outside messageEntivities throws here. The catch reloads the data and ignores
        // that click.
        long destId = 0;
        try {
            destId = messageEntivities.get(position).getDestId();
        } catch (Exception e) {
            getData();
            return;
        }

        // Code 1 accepts through the presenter. Code 2 refuses locally, with no server call. Any
        // other code does nothing.
        if (1 == code) {
            mPresenter.acceptFriendRequest(position, destId + "", destType, friendGroupId, groupId, ChatUtils.getCurrentUserId());
        } else if (2 == code) {
            // Deletes every stored request with this message type from the same sender, not just
            // the clicked row.
            SugarRecord.deleteAll(MessageEntivity.class, "MESSAGE_TYPE = ? and DEST_ID = ?", messageEntivities.get(position).getType() + "", destId + "");
            ToastUtils(getResources().getString(R.string.refuse_frdapply_success));
            // The preference flag and the 1003 event are written before finishActivity, so both
            // are in place by the time this screen closes.
            SpUtils.put(this, "refuseFriendInvete", "yes");
            EventBus.getDefault().post(1003);
            finishActivity();
        }
    }

    @Override
    public void acceptRequestSuccess(ImFriendEntivity entivity, int position) {
        // position is the one passed to acceptFriendRequest, and getData is not rerun in between,
        // so it still indexes the accepted request.
        SugarRecord.deleteAll(MessageEntivity.class, "MESSAGE_TYPE = ? and DEST_ID = ?", messageEntivities.get(position).getType() + "", messageEntivities.get(position).getDestId() + "");
        // Second step of accepting: fetch the new friend's profile. The result arrives in
        // getUserByIdSuccess or getUserByIdError.
        getUserById(entivity.getUserId() + "", entivity.getYxId());
    }

    @Override
    public void acceptRequestError(ApiException e) {
        ToastUtils(getResources().getString(R.string.add_defeat));
    }

    private void getUserById(String userId, String destyxid) {
        String myid = ChatUtils.getCurrentUserId();
        mPresenter.loadUserById(myid, userId, destyxid);
    }

    @Override
    public void getUserByIdSuccess(ImFriendEntivity entivity) {
        UserEntivity mUser = ChatUtils.getCurrentUser();
        // The returned profile is tagged with the current user as owner and marked as not blocked
        // before saving. A missing userId falls back to the record's id.
        entivity.setCurrentid(mUser.getUserId());
        entivity.setIsBlack("0");
        entivity.setIsBeDel("");
        if (entivity.getUserId() == null) {
            entivity.setUserId(entivity.getId());
        }
        // Saved first, so the row already exists when the "1001" and 1004 events go out.
        entivity.save();
        EventBus.getDefault().post("1001");
        EventBus.getDefault().post(1004);
        ToastUtils(getResources().getString(R.string.add_success));
        // The greeting is saved and sent on a background thread, so the finishActivity call that
        // follows does not wait for it.
        sendHiMsg(entivity.getUserId(), ChatUtils.getCurrentUser().getYxId(), entivity.getYxId());
        finishActivity();
    }

    @Override
    public void getUserByIdError(ApiException e) {
        ToastUtils(getResources().getString(R.string.add_defeat));
    }

    /**
     * Builds a chat message with a fixed greeting text, the current user's avatar and a random
     * UUID as its index id. It is addressed from the current user to userId and handed to
     * socketSend with no title and zero coordinates.
     */
    private void sendHiMsg(long userId, String yxId, String destyxid) {
        MessageContent msgContent = new MessageContent();
        msgContent.setMsgString("好友信息已通过，我们现在可以聊天了");
        msgContent.setAiteId(new ArrayList<>());
        UserEntivity mUser = ChatUtils.getCurrentUser();
        msgContent.setImageIconUrl(mUser.getHeadUrl());
        // Converts the user id to a long sender code by way of its string form.
        long sendCode = Long.parseLong(mUser.getUserId() + "");
        String indexid = UUID.randomUUID().toString();
        ImMessage im = ChatUtils.buildMessage(2, 1, indexid, sendCode, 1, userId, yxId, destyxid, msgContent, 34, System.currentTimeMillis());
        socketSend(im, null, 0, 0);
    }


    private void initViews() {
        mNewFriendAdpter = new NewFriendAdpter(this);
        mNewFriendAdpter.setItemClickListener(this);
        newFriendsList.setLayoutManager(new LinearLayoutManager(this));
        newFriendsList.addItemDecoration(new DividerItemDecorationUtils(this, LinearLayoutManager.HORIZONTAL, 1,getResources().getColor(R.color.black_divider)));
        newFriendsList.setAdapter(mNewFriendAdpter);
        getData();
        // Cancels the notification with id 0 once the request list is on screen.
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancel(0);
    }

    /**
     * Saves the message, queues it with ReplyListManager and posts 1003, then tries to push it
     * over the app's socket on a new thread. The loop makes at most two attempts. Each attempt
     * fetches the current client from BaseApp; if the client is open, it sends the JSON, sets send
     * state 1 on both message copies and stops. The 3 second sleep follows every attempt,
     * including a successful one. If neither attempt finds an open socket, the saved message keeps
     * its earlier send state.
     */
    public void socketSend(final ImMessage im, final String title, final double lat, final double lng) {

        String msg = "发送的消息==" + im.toString();

        new Thread(new Runnable() {

            boolean finish = false;

            int countPing = 0;

            @Override
            public void run() {
                im.save();
                // Reloads the saved row by its new id, so the queued and sent object is the stored
                // record.
                ImMessage immessage = SugarRecord.findById(ImMessage.class, im.getId());
                ReplyListManager.getInstance().enqueueMessage(immessage);
                EventBus.getDefault().post(1003);
                // up to two attempts, 3 seconds apart
                while (!finish && countPing < 2) {

                    BaseApp.getInstance();
                    mSocket = BaseApp.getClient();
                    countPing++;
                    if (mSocket != null && mSocket.isOpen()) {
                        mSocket.send(ImMessageConverter.toJson(immessage).toString());
                        immessage.setSendState(1);
                        im.setSendState(1);
                        immessage.save();
                        finish = true;
                    }
                    try {
                        Thread.sleep(3000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
