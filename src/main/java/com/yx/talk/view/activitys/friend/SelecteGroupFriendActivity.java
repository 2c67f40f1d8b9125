/*
 * Lets the user tick friends, either to create a group or to pick members for the caller: an
 * intent "type" of 0 creates a group, and any other value returns the picks. initViews loads
 * friends into mBFriends, and initData turns them into sorted rows for the adapter, skipping
 * friends passed in "mFriendEntivities". Typing in the search box, or pressing Enter there,
 * filters mBFriends again and calls initData. Ticks are kept in picked, which survives each
 * rebuild. On OK the picked heads plus the user's own are merged into one bitmap and uploaded in
 * the background; group creation waits for that upload through headUploaded and pendingName, and a
 * created group is saved locally and greeted with a "hi" message over the socket.
 */
package com.yx.talk.view.activitys.friend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.ToastUtils2;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.SocketClient;
import com.base.baselib.socket.message.ImMessageConverter;
import com.base.baselib.socket.message.ReplyListManager;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.InitialLetterHelper;
import com.base.baselib.utils.BitmapUtils2;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.CharacterParser;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.orm.SugarRecord;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.helper.Builder;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupCreateView;
import com.yx.talk.presenter.SelectGroupFriendPresenter;
import com.yx.talk.util.ItemClickListener;
import com.yx.talk.util.PinyinUtils;
import com.yx.talk.view.activitys.chat.group.ChatGroupActivity;
import com.yx.talk.view.adapters.FriendAdpter;
import com.yx.talk.widgets.popup.NamePopup;
import com.yx.talk.widgets.sidebar.CountrySortComparator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as the presenter's view for group creation, as the row-click target for FriendAdpter and
 * as the text watcher on searchEdit; the fields below carry state between these callbacks.
 */
public class SelecteGroupFriendActivity extends BaseMvpActivity<SelectGroupFriendPresenter> implements GroupCreateView, ItemClickListener, TextWatcher {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;

    @BindView(R.id.search_edit)
    EditText searchEdit;

    @BindView(R.id.list_friend)
    RecyclerView listFriend;

    /**
     * Rows the adapter shows, replaced by a new list on each initData call; onAgreeNewFriendClick
     * indexes it by adapter position.
     */
    private List<CountrySortModel> mFriends;

    /**
     * Friends that pass the current search, which initData builds its rows from; each search
     * replaces the list rather than editing it.
     */
    private List<ImFriendEntivity> mBFriends;
    // The friends ticked, kept while a search rebuilds or hides their rows.
    private List<CountrySortModel> picked = new ArrayList<>();

    //好友列表的adapter
    private FriendAdpter mAdapter;
    //汉字转换成拼音的类
    private CharacterParser characterParserUtil;
    private InitialLetterHelper countryChangeUtil;
    //根据拼音来排列RecyclerView里面的数据类
    private CountrySortComparator pinyinComparator;


    /**
     * Read once from the intent's "type" extra in initView; 0 takes the name-popup path and keeps
     * OK disabled until something is ticked.
     */
    private int type = 0;
    //选择后动作 0 创建群聊 1 添加群成员

    private int goGroup = 0;
    // 0 不进入群聊 1 去群聊


    String uid = "";
    /**
     * Together with uid, rebuilt on every OK press as comma-joined ids and full head URLs of the
     * ticked rows; for example, ids 12 and 34 give "12,34".
     */
    String uhead = "";

    /***
     * 要求的返回编码
     */
    public static final int SELECT_FRIEND_IDS_FOR_RESULT = 1000;
    /**
     * Popup that asks for the group name; its listener is set again on each OK press in create
     * mode.
     */
    NamePopup group;
    /**
     * Head URLs split from uhead; assigned only when uhead is non-empty, so it can still be null.
     */
    String[] groupHead;
    /**
     * URLs given to CombineBitmap: the ticked heads followed by the current user's own head.
     */
    List<String> strings;
    /**
     * Path of the uploaded group head, written by the upload thread and read by createGroup on the
     * UI thread after headUploaded is set.
     */
    private String head;
    // The name given before the group head's upload ended: the group is made with it once the upload ends.
    private String pendingName;
    /**
     * False from each OK press until the upload thread's UI callback runs; the name popup checks
     * it to either create the group now or store the name in pendingName.
     */
    private boolean headUploaded;

    /**
     * Friends passed in by the caller to be left out of the list; a null extra skips no one.
     */
    private List<ImFriendEntivity> mFriendEntivities = new ArrayList<>();

    private SocketClient mSocket;

    public final static int SEND_OK = 0x1110;

    private static final int SEND_CLEAN = 1000;

    /**
     * Target of the hi message, copied from the created group in onCreateGroupSuccess before
     * sendHiMsg reads it.
     */
    private long destid;
    private String destYxId;
    private String groupName;
    private String imgurl;
    /**
     * Current user, read once in initView; supplies the sender id, nickname and own head.
     */
    private UserEntivity userEntivity;

    @Override
    public int getContentViewId() {
        return R.layout.activity_seleted_friend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new SelectGroupFriendPresenter();
        // The presenter is attached here, before any call, so its callbacks reach this view.
        mPresenter.attachView(this);
        group = new NamePopup(this);
        preTvTitle.setText(getResources().getString(R.string.select_fri_conver));
        // Both extras default to 0, which means create a group and finish without opening its
        // chat.
        type = getIntent().getIntExtra("type", 0);
        goGroup = getIntent().getIntExtra("goGroup", 0);
        ok.setVisibility(View.VISIBLE);
        userEntivity = ChatUtils.getCurrentUser();
        // Unchecked cast; the result is null when the caller passed no list, which initData treats
        // as nothing to skip.
        mFriendEntivities = (List<ImFriendEntivity>) getIntent().getSerializableExtra("mFriendEntivities");
        // Runs after type and mFriendEntivities are read, because initViews branches on type and
        // initData filters on the list.
        initViews();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {
        ToastUtils2.show(e.getDisplayMessage());
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 保存消息后在后台线程中发送，最多尝试两次
     */
    public void socketSend(final ImMessage message, final String mPicUrl, final double latitude, final double longitude) {
        // Saving, queueing and sending all run on one new thread, so the caller returns at once.
        String sendMessage = "发送的消息==" + message.toString();

        new Thread(
                new Runnable() {
                    // Attempt state shared by the loop below: at most two attempts, stopping after
                    // the first one that finds an open socket.
                    boolean sendSuccess = false;
                    int sendnum = 0;

                    private void sendMsg(final ImMessage sendMessage) {
                        // Each attempt fetches the app's client again, so a reconnect between
                        // attempts is picked up. The thread sleeps 3000 ms after every attempt,
                        // the successful one included, so two failed attempts take about 6 s.
                        while (!sendSuccess && sendnum < 2) {
                            mSocket = BaseApp.getInstance().getClient();
                            sendnum++;
                            if (mSocket != null && mSocket.isOpen()) {
                                mSocket.send(ImMessageConverter.toJson(sendMessage).toString());
                                // Send state 1 is set on both the reloaded copy and the caller's
                                // object, but only the copy is saved.
                                sendMessage.setSendState(1);
                                message.setSendState(1);
                                sendMessage.save();
                                sendSuccess = true;
                            }
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void run() {
                        // The message is saved first so it gets an id; the record reloaded by that
                        // id is the one queued and sent.
                        message.save();
                        ImMessage cacheMessage = SugarRecord.findById(ImMessage.class, message.getId());
                        ReplyListManager.getInstance().enqueueMessage(cacheMessage);
                        // Posts the integer 1003 on EventBus once the message is queued, before
                        // any send attempt.
                        EventBus.getDefault().post(1003);

                        sendMsg(cacheMessage);


                    }
                }
        ).start();
    }

    /**
     * Builds a "hi" text message to the group in destid, so onCreateGroupSuccess must set destid
     * and destYxId before calling it.
     */
    private void sendHiMsg() {
        MessageContent messageContent = new MessageContent();
        messageContent.setMsgString("hi");
        messageContent.setAiteId(new ArrayList<>());
        messageContent.setFromName(userEntivity.getNickName());
        messageContent.setImageIconUrl(ChatUtils.getCurrentUser().getHeadUrl());
        // Only asks for a reconnect through EventBus; the send below goes ahead either way, and
        // socketSend makes its own two attempts.
        setSocket();
        String messageid = userEntivity.getUserId() + "";
        // The message id joins 2, the group id, the sender id and the current millis; for example,
        // group 55 and user 7 give "2-55-7-" followed by the time.
        String id = "2-" + destid + "-" + messageid + "-" + System.currentTimeMillis();
        long time = System.currentTimeMillis();
        ImMessage message = ChatUtils.buildMessage(0, 1, id, Long.parseLong(messageid), 2, destid, ChatUtils.getCurrentUser().getYxId(), destYxId, messageContent, 34, time);
        socketSend(message, null, 0d, 0d);
    }


    private void createGroup(String name) {
        // Uses uid from the last OK press and head from the upload; head stays null, or keeps an
        // earlier value, when the upload did not return code "1".
        mPresenter.createGroup(name, uid, userEntivity.getUserId() + "", head);
    }


    @Override
    public void onCreateGroupSuccess(ImGroupEntivity imGroupEntivity) {

        // A new entity is filled from the server's group, with the current user set as both
        // current user and creator, and is saved locally.
        final ImGroupEntivity mGroupEntivity = new ImGroupEntivity();

        mGroupEntivity.setGroupId(imGroupEntivity.getId());

        mGroupEntivity.setQid(imGroupEntivity.getQid());

        mGroupEntivity.setHeadUrl(imGroupEntivity.getHeadUrl());
        mGroupEntivity.setName(imGroupEntivity.getName());
        mGroupEntivity.setReceiveTip(imGroupEntivity.getReceiveTip());
        mGroupEntivity.setCurrentid(userEntivity.getUserId());
        mGroupEntivity.setCreaterId(userEntivity.getUserId());
        mGroupEntivity.save();

        // These four fields must be set before sendHiMsg, which reads them.
        destid = mGroupEntivity.getGroupId();
        groupName = mGroupEntivity.getName();
        imgurl = mGroupEntivity.getHeadUrl();
        destYxId = mGroupEntivity.getQid();

        sendHiMsg();
        // Members that could not be added are reported in a dialog with the ok and fail counts,
        // and the user must press OK before leaving; without failures, the same navigation runs at
        // once.
        if (imGroupEntivity.getFail() != null && imGroupEntivity.getFail().size() > 0) {

            AlertDialogBuilder alertDialog = new AlertDialogBuilder(SelecteGroupFriendActivity.this);
            alertDialog.buildAlertView();
            alertDialog.setTitle("提示");
            alertDialog.setMessage("成功加入：" + imGroupEntivity.getOk().size() + "\n" + "失败：" + imGroupEntivity.getFail().size() + " (注销)");

            alertDialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // goGroup 1 opens the new group's chat by its id; in either case this screen
                    // finishes.
                    if (goGroup == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("groupid", mGroupEntivity.getGroupId());
                        startActivity(ChatGroupActivity.class,bundle);
                        finishActivity();
                    } else {
                        finishActivity();
                    }
                }

            });
            alertDialog.show();
        } else {
            if (goGroup == 1) {
                Bundle bundle = new Bundle();
                bundle.putLong("groupid", mGroupEntivity.getGroupId());
                startActivity(ChatGroupActivity.class,bundle);
                finishActivity();
            } else {
                finishActivity();
            }
        }
    }

    public void onGetGroupByIdSuccess(ImGroupEntivity group) {
        // Merges the server's group into the local record found by its id, then posts "1101" on
        // EventBus.
        ChatUtils.saveGroupInfo(ImGroupDao.getInstance().getGroupItem(group.getId() + ""), group);
        EventBus.getDefault().post("1101");
    }

    public void onGetGroupByIdError(ApiException e) {
        String error = e.getDisplayMessage();
        ToastUtils2.show(e.getDisplayMessage());

    }

    private String[] getUrls(int num) {
        // Copies the first num entries of strings; onClick passes strings.size(), so every URL is
        // kept.
        String[] list = new String[num];
        //将strings转换为数组
        System.arraycopy(strings.toArray(), 0, list, 0, num);
        return list;
    }


    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        // Enter search: on an Enter key-down with non-empty trimmed text, keeps the friends from
        // getFriendList whose mobile, remark, name or nickname contains the text, then rebuilds
        // the rows.
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            boolean isdo = false;
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {

                //处理事件
                String key = searchEdit.getText().toString().trim();
                if (key == null || "".equals(key.toString())) {
                } else {
                    mBFriends = new ArrayList<>();
                    //获取好友列表
                    List<ImFriendEntivity> mFriends = ImFriendDao.getInstance().getFriendList();
                    if (mFriends != null && mFriends.size() > 0) {
                        for (int i = 0; i < mFriends.size(); i++) {
                            if ((mFriends.get(i).getMobile() != null && mFriends.get(i).getMobile().contains(key)) || (mFriends.get(i).getRemark() != null && mFriends.get(i).getRemark().contains(key)) || (mFriends.get(i).getName() != null && mFriends.get(i).getName().contains(key)) || (mFriends.get(i).getNickName() != null && mFriends.get(i).getNickName().contains(key))) {
                                mBFriends.add(mFriends.get(i));
                            }
                        }
                    }
                    initData();
                }

                // Every Enter key-down is consumed, even with an empty box; other keys return
                // false and go on to the EditText.
                isdo = true;
            }
            return isdo;
        }
    };


    private void initViews() {
        // These helpers must exist before initData, which uses them for sorting and for each row's
        // letter.
        pinyinComparator = new CountrySortComparator();
        countryChangeUtil = new InitialLetterHelper();
        characterParserUtil = new CharacterParser();

        searchEdit.addTextChangedListener(this);

        if (type == 0) {
            preTvTitle.setText(getResources().getString(R.string.select_create_group));
            // With no ticks yet, OK stays disabled in create mode until onAgreeNewFriendClick
            // finds a selected entry.
            ok.setEnabled(false);
        } else {
            preTvTitle.setText(getResources().getString(R.string.select_mem));
        }
        //设置布局管理器
        listFriend.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        //为mRecyclerView设置适配器
        mFriends = new ArrayList<>();
        // The adapter starts with this empty list; each initData hands its new list over through
        // refresh.
        mAdapter = new FriendAdpter(SelecteGroupFriendActivity.this, mFriends, 1);
        mAdapter.setItemClickListener(this);
        mAdapter.setHintHeadview(true);
        listFriend.setAdapter(mAdapter);
        //添加自定义分割线
        listFriend.addItemDecoration(new DividerItemDecorationUtils(getApplicationContext(), LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.commen_line)));

        searchEdit.setOnKeyListener(onKeyListener);


        // The first list comes from getFriendAllList, while clearing the search later reloads from
        // getFriendList.
        mBFriends = ImFriendDao.getInstance().getFriendAllList();
        initData();
    }

    /**
     * Rebuilds mFriends from mBFriends. It skips any friend whose userId, compared as text,
     * matches one passed in through "mFriendEntivities". A null or empty extra skips no one.
     * A friend ticked before keeps the row that was ticked.
     */
    private void initData() {
        mFriends = new ArrayList<>();
        for (int i = 0; i < mBFriends.size(); i++) {
            if (mFriendEntivities == null || mFriendEntivities.size() == 0) {
                mFriends.add(ChatUtils.toSortModel(mBFriends.get(i), characterParserUtil, countryChangeUtil));
            } else {
                boolean is = false;
                for (int j = 0, length = mFriendEntivities.size(); j < length; j++) {
                    if (("" + mFriendEntivities.get(j).getUserId()).equals(("" + mBFriends.get(i).getUserId()))) {
                        is = true;
                    }
                }
                if (!is) {
                    mFriends.add(ChatUtils.toSortModel(mBFriends.get(i), characterParserUtil, countryChangeUtil));
                }
            }
        }
        // Rows for friends already ticked are swapped for the picked instances, matched by id, so
        // the tick shows and picked.remove later finds the very same object.
        for (int i = 0; i < mFriends.size(); i++) {
            for (CountrySortModel p : picked) {
                if (p.getId().equals(mFriends.get(i).getId())) mFriends.set(i, p);
            }
        }
        //并根据a-z进行排序
        Collections.sort(mFriends, pinyinComparator);

        mAdapter.refresh(mFriends);
    }


    @SuppressLint("SimpleDateFormat")
    public static String returnTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return format.format(time);
    }

    private void setSocket() {
        mSocket = BaseApp.sClient;
        // isOpen is true when the client is missing or closed, and only then is "1108" posted on
        // EventBus.
        boolean isOpen = mSocket == null || !mSocket.isOpen();
        if (isOpen) {
            EventBus.getDefault().post("1108");
        }
    }


    @Override
    public void onAgreeNewFriendClick(View v, int position) {
        // The adapter position is one ahead of mFriends; for example, position 3 toggles
        // mFriends[2]. The same object is added to or removed from picked.
        if (mFriends.get(position - 1).isSelecte) {
            mFriends.get(position - 1).isSelecte = false;
            picked.remove(mFriends.get(position - 1));
        } else {
            mFriends.get(position - 1).isSelecte = true;
            picked.add(mFriends.get(position - 1));
        }
        mAdapter.refresh(mFriends);

        // In create mode OK is enabled only while some entry in picked is selected; in other modes
        // it is left as it is.
        if (type == 0) {
            boolean isselcte = false;
            for (int i = 0; i < picked.size(); i++) {
                boolean selecte = picked.get(i).isSelecte;
                String dd = "selecte==" + selecte;
                if (selecte) {
                    isselcte = true;
                    break;
                }
            }
            if (isselcte) {
                ok.setEnabled(true);
            } else {
                ok.setEnabled(false);
            }
        }
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                // Reset first so ids from an earlier press don't carry over; only entries still
                // marked as selected count.
                uid = "";
                uhead = "";
                if (picked != null && picked.size() > 0) {
                    for (int i = 0; i < picked.size(); i++) {
                        if (picked.get(i).isSelecte) {
                            uid = uid + picked.get(i).getId() + ",";
                            //获取头像
                            uhead = uhead + ImageLoader.getFullUrl(picked.get(i).getHeadUrl()) + ",";
                        }
                    }
                }

                // Trailing commas are cut; for example, "12,34," becomes "12,34".
                if (uid.length() > 0 && uid.endsWith(",")) {
                    uid = uid.substring(0, uid.length() - 1);
                }
                if (uhead.length() > 0 && uhead.endsWith(",")) {
                    uhead = uhead.substring(0, uhead.length() - 1);
                    groupHead = uhead.split(",");
                }
                // If groupHead is still null, Arrays.asList throws and the catch starts an empty
                // list, so strings always gets at least the user's own head.
                try {
                    strings = new ArrayList<>(Arrays.asList(groupHead));
                } catch (Exception e) {
                    strings = new ArrayList<>();
                }

                strings.add(ImageLoader.getFullUrl(userEntivity.getHeadUrl()));

                // Builds one head from every URL in strings, using CombineBitmap's
                // WechatLayoutManager with size 180 and gap 3.
                Builder combineFactory = CombineBitmap.init(this);
                combineFactory.setLayoutManager(new WechatLayoutManager());
                combineFactory.setSize(180);
                combineFactory.setGap(3);
                combineFactory.setGapColor(Color.parseColor("#E8E8E8"));
                combineFactory.setUrls(getUrls(strings.size()));
                combineFactory.setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(Bitmap bitmap) {
                        // The merged bitmap is saved to a file, and the upload runs off the UI
                        // thread.
                        final String path = BitmapUtils2.saveBitmap(SelecteGroupFriendActivity.this, bitmap);
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                //有图片，则先上传
                                String result = FileTransfer.uploadChatFile(new File(path), "", ChatUtils.getCurrentUserId(), false);
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // head is taken only when the reply's code is "1"; a bad reply
                                    // or a parse error is printed, and head keeps its value.
                                    if (jsonObject.getString("code").equals("1")) {
                                        head = jsonObject.getJSONArray("data").getString(0);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Back on the UI thread the upload counts as ended whatever its
                                // outcome, and a name entered in the meantime now creates the
                                // group.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        headUploaded = true;
                                        if (pendingName != null) {
                                            createGroup(pendingName);
                                            pendingName = null;
                                        }
                                    }
                                });
                            }
                        }.start();
                    }
                });
                // Cleared before build, in every mode, so a name entered before the upload ends is
                // kept in pendingName.
                headUploaded = false;
                combineFactory.build();

                // Create mode asks for a name and waits. Other modes return uids and uheads to the
                // caller with RESULT_OK and finish, while the merged head is still built and
                // uploaded.
                if (type == 0) {
                    group.setOnCommentPopupClickListener(new NamePopup.NameListener() {
                        @Override
                        public void onResult(int status, String name) {
                            // Status 0 creates the group with the entered name, once the head's
                            // upload has ended. Status 1 means the name was empty.
                            switch (status) {
                                case 0:
                                    if (headUploaded) {
                                        createGroup(name);
                                    } else {
                                        pendingName = name;
                                    }
                                    break;
                                case 1:
                                    ToastUtils2.show(getResources().getString(R.string.toas_name_no_null));
                                    break;
                            }
                        }
                    });
                    group.showPopupWindow();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("uids", uid);
                    intent.putExtra("uheads", uhead);

                    setResult(RESULT_OK, intent);
                    finishActivity();
                }
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        //处理事件
        String key = searchEdit.getText().toString().trim();
        if (key == null || "".equals(key.toString())) {
            mBFriends = ImFriendDao.getInstance().getFriendList();
            initData();
        } else {
            mBFriends = new ArrayList<>();
            //获取好友列表
            List<ImFriendEntivity> mFriends = ImFriendDao.getInstance().getFriendAllList();
            if (mFriends != null && mFriends.size() > 0) {
                for (int i = 0; i < mFriends.size(); i++) {
                    try {
            /*空指针异常*/
                        if (mFriends.get(i) != null) {
            /*优先判断备注*/
                            if (mFriends.get(i).getRemark() != null && mFriends.get(i).getRemark().contains(key)) {
                                mBFriends.add(mFriends.get(i));
                            }
            /*如果备注为空，匹配昵称*/
                            else if (mFriends.get(i).getNickName() != null && mFriends.get(i).getNickName().contains(key)) {
                                mBFriends.add(mFriends.get(i));
                            }
                            /*如果昵称也为空，判断别名*/
                            else if (mFriends.get(i).getName() != null && mFriends.get(i).getName().contains(key)) {
                                mBFriends.add(mFriends.get(i));
                            } else {
                                // With no plain substring match, the pinyin forms are tried for
                                // the remark and then the nickname: any syllable starting with the
                                // key, initials containing it, or full pinyin containing it.
                                boolean isContain = false;
                                //备注全拼是否匹配
                                if (mFriends.get(i).getRemark() != null) {
                                    List<String> list = PinyinUtils.toPinyinList(mFriends.get(i).getRemark());
                                    for (String item : list) {
                                        if (item.startsWith(key)) {
                                            isContain = true;
                                            break;
                                        }
                                    }
                                    if (!isContain && PinyinUtils.toInitials(mFriends.get(i).getRemark()).contains(key)) {
                                        isContain = true;
                                    }

                                    if (!isContain && PinyinUtils.toPinyin(mFriends.get(i).getRemark()).contains(key)) {
                                        isContain = true;
                                    }
                                }

                                if (!isContain) {
                                    if (mFriends.get(i).getNickName() != null) {
                                        List<String> list = PinyinUtils.toPinyinList(mFriends.get(i).getNickName());
                                        for (String item : list) {
                                            if (item.startsWith(key)) {
                                                isContain = true;
                                                break;
                                            }
                                        }
                                        if (!isContain && PinyinUtils.toInitials(mFriends.get(i).getNickName()).contains(key)) {
                                            isContain = true;
                                        }
                                        if (!isContain && PinyinUtils.toPinyin(mFriends.get(i).getNickName()).contains(key)) {
                                            isContain = true;
                                        }
                                    }
                                }
                                if (isContain) {
                                    mBFriends.add(mFriends.get(i));
                                }

                            }

                        }
                    } catch (NullPointerException nullEx) {
                        // A null pointer from one friend is printed, and only that friend is
                        // skipped.
                        nullEx.printStackTrace();
                    }
                }
            }
            // Rows are rebuilt even when nothing matched, which leaves an empty list.
            initData();
        }

    }
}
