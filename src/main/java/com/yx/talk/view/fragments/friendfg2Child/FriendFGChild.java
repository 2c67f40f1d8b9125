/*
 * Shows one tab of a friend list, chosen by the position passed to the constructor, as a
 * letter-indexed RecyclerView with a side bar that jumps to a letter. Each time the tab becomes
 * visible, it builds any missing views and the adapter and then calls refresh(). refresh() loads
 * that tab's rows from ImFriendDao on a new thread, converts and sorts them, and hands them to the
 * adapter on the UI thread. Taps and long presses open a popup that stores the chosen row's id,
 * phone and remark in fields. The delete, remark, clear and restore actions read those fields
 * after their dialogs are confirmed. Hiding the tab drops the adapter and empty view, and a string
 * event on the EventBus triggers a reload while the tab is visible.
 */
package com.yx.talk.view.fragments.friendfg2Child;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendIsDelEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.utils.CharacterParser;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.InitialLetterHelper;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orm.SugarRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.chat.chat.AlterRemarkActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.widgets.sidebar.CountrySortComparator;
import com.yx.talk.widgets.sidebar.SideBar;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

@EventBusRegistered
@SuppressLint("ValidFragment")
public class FriendFGChild extends BaseFragment {


    /**
     * FriendFGChild_ViewBinding fills these three views and sets them back to null in unbind().
     * When friendSidebar is null, initViews() looks all three up again from rootView.
     */
    @BindView(R.id.listFriend)
    RecyclerView listFriend;
    @BindView(R.id.friendDialog)
    TextView friendDialog;
    @BindView(R.id.friendSidebar)
    SideBar friendSidebar;


    /**
     * refresh() creates a new comparator and new letter helpers each time it runs, just before it
     * converts and sorts the rows.
     */
    private CountrySortComparator pinyinComparator;
    private InitialLetterHelper countryChangeUtil;
    private CharacterParser characterParserUtil;
    /**
     * initViews() builds the adapter on demand, and a hide sets it to null. Code that uses it,
     * such as the side bar, item clicks and the UI-thread step of refresh(), expects the tab to be
     * visible.
     */
    private Friend2ChildAdpterNew mAdapter;
    private View emptyView;
    /**
     * refresh() rebuilds this list in place: it clears it, fills it, sorts it and then puts any
     * star rows in front. The same list instance is handed to the adapter through setNewData.
     */
    private List<CountrySortModel> mFriends = new ArrayList<CountrySortModel>();
    private View rootView;
    /**
     * Selects the tab. Values 0 to 5 pick the DAO query in refresh(), whether a clear-list header
     * exists and what it does, and which popup layout is used. Any other value loads no rows.
     */
    private int position=0;

    /**
     * Raw rows from the last refresh(), used by the clear-list header. refresh() replaces this
     * list with the DAO's returned list, so the header acts on what was last loaded.
     */
    private List<com.base.baselib.entry.sugar.ImFriendEntivity> imFriendEntivities = new ArrayList<>();
    /**
     * Filled only on tab 4, from getFriendIsDelList. Its entries are converted with
     * toDeletedSortModel and marked cleared by the header and popup actions.
     */
    private List<com.base.baselib.entry.sugar.ImFriendIsDelEntivity> deletedFriendEntivities = new ArrayList<>();

    /**
     * showPopWindow() sets these from the row that was pressed. The popup actions read them later,
     * so each action targets the row the popup was last opened for.
     */
    private String destid;
    private String phone;
    private String remark;
    /**
     * Cache used by getUserId(). It stays empty until the first server call that needs it.
     */
    private String userId;


    /**
     * Mirrors the last visibility change. refresh() applies its results only while this is true,
     * and the refresh event is acted on only while it is true.
     */
    private boolean isVisible;

    /**
     * Left empty; all setup runs on each visibility change instead.
     */
    @Override
    protected void onFragmentFirstVisible() {
    }


    /**
     * On show, it creates what is missing, starts a reload and attaches the adapter together with
     * the empty view. On hide, it detaches the adapter and clears the list's child views.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        System.out.println("FriendFGChild   onFragmentVisibleChange: " + position + "  " + isVisible);
        this.isVisible = isVisible;
        if (isVisible) {
            // initViews() runs first so that mAdapter exists before the UI-thread step of
            // refresh() calls setNewData on it.
            initViews();
            refresh();
            if (listFriend != null && mAdapter != null) {
                listFriend.setAdapter(mAdapter);
                //设置空页面
                mAdapter.setEmptyView(emptyView);
            }
        } else {
            if (null != listFriend) {
                listFriend.setAdapter(null);
                listFriend.removeAllViews();
            }
            // Dropping both objects makes the next show create a new empty view and a new adapter,
            // with a new header and new listeners.
            emptyView = null;
            mAdapter = null;
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_friend_child;
    }

    /**
     * Stores the tab index. A fragment created through the no-argument constructor keeps position
     * 0, so it shows the first tab.
     */
    @SuppressLint("ValidFragment")
    public FriendFGChild(int position) {
        this.position = position;
    }

    public FriendFGChild() {
    }

    /**
     * Keeps the root view so that initViews() can find the three views when the binding has left
     * them null.
     */
    @Override
    protected void initView(View rootView) {
        this.rootView = rootView;
    }

    /**
     * Reloads only on the string "need_to_refresh_user_list" and only while visible. Other strings
     * posted on the bus, such as those from delFriend(), are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String data) {
        if (data.equals("need_to_refresh_user_list")) {
            if(isVisible) {
                refresh();
            }
        }
    }

    /**
     * Each piece is created only when it is missing. Repeated calls on every show reuse the empty
     * view, the layout manager and the found views, and the adapter is rebuilt only after a hide
     * has dropped it.
     */
    private void initViews() {
        //空view
        if(emptyView ==null) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_list, null, false);
        }
        if(friendSidebar ==null) {
            friendSidebar = rootView.findViewById(R.id.friendSidebar);
            listFriend = rootView.findViewById(R.id.listFriend);
            friendDialog = rootView.findViewById(R.id.friendDialog);
        }

        if(listFriend.getLayoutManager()==null) {
            listFriend.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        friendSidebar.setVisibility(View.VISIBLE);
        friendSidebar.setTextView(friendDialog);
        // Looks up the first row of the section for the touched letter's first character and
        // scrolls there. A result of -1 means no row starts with that letter, so the list stays
        // where it is.
        friendSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listFriend.getLayoutManager().scrollToPosition(position);
                }
            }
        });
        if (mFriends == null) {
            mFriends = new ArrayList<CountrySortModel>();
        }

        if (mAdapter == null) {
            mAdapter = new Friend2ChildAdpterNew();

            mAdapter.removeAllHeaderView();
            //添加头部
            if (position != 0 && position != 3) {
                // Every tab except 0 and 3 gets a header with a button that clears the list.
                View header1 = LayoutInflater.from(getActivity()).inflate(R.layout.layout_list_header, null, false);
                mAdapter.addHeaderView(header1);
                header1.findViewById(R.id.tx_del_list).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialogBuilder ad = new AlertDialogBuilder(getActivity());
                        ad.buildAlertView();
                        ad.setTitle("提示");
                        ad.setMessage("是否确认清空此列表？\n删除后记录无法恢复");
                        ad.setPositiveButton(getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clearing depends on the tab. Tabs 1 and 2 set their own hide
                                // flag on each loaded friend and save it. Tab 4 marks each deleted
                                // entry as cleared. Any other tab that has the header (5, or an
                                // index outside 0 to 5) deletes the loaded friend records
                                // outright. A reload then shows the result.
                                if (position == 1 || position == 2) {
                                    if (imFriendEntivities != null) {
                                        for (int i = 0; i < imFriendEntivities.size(); i++) {
                                            com.base.baselib.entry.sugar.ImFriendEntivity model = imFriendEntivities.get(i);
                                            if (position == 1) {
                                                model.setIsShowNotReplyList("1");
                                            }
                                            if (position == 2) {
                                                model.setIsShowNotAnswerList("1");
                                            }
                                            model.save();
                                        }
                                    }
                                } else if (position == 4) {
                                    if (deletedFriendEntivities != null) {
                                        for (int i = 0; i < deletedFriendEntivities.size(); i++) {
                                            ImFriendIsDelEntivity model = deletedFriendEntivities.get(i);
                                            model.setIsAllClear("1");
                                            model.save();
                                        }
                                    }
                                } else {
                                    if (imFriendEntivities != null) {
                                        for (int i = 0; i < imFriendEntivities.size(); i++) {
                                            com.base.baselib.entry.sugar.ImFriendEntivity model = imFriendEntivities.get(i);
                                            model.delete();
                                        }
                                    }
                                }
                                refresh();
                            }
                        });
                        ad.setNegativeButton(getResources().getString(R.string.cancel), null);
                        ad.show();
                    }
                });
            }
            // Inside this listener, the position parameter is the adapter row, and
            // FriendFGChild.this.position is the tab. On tab 5 a tap opens the popup. On every
            // other tab a tap opens FriendDetailActivity with the row's user id, type 1 and
            // request code 1008.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (FriendFGChild.this.position == 5) {
                        showPopWindow(view, position);
                        return;
                    }

                    CountrySortModel model = mAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", model.getUserId());
                    bundle.putInt("type", 1);
                    startActivityForResult(getActivity(), FriendDetailActivity.class, 1008, bundle);
                }
            });
            // Returns whatever showPopWindow() returns, which is false on every path.
            mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                    return showPopWindow(view, position);

                }
            });
        }
    }

    /**
     * Picks the popup layout and width from the tab. The base width is 50dp, doubled for tabs 0,
     * 1, 2 and 4. For example, at a screen density of 3.0 the base is 150px and the doubled width
     * is 300px. Tab 3 returns before any row is read or any popup is shown, and tab 5 keeps the
     * single width.
     */
    private boolean showPopWindow(View view, int position) {
        int popWindowWidth = UIUtil.dip2px(getContext(), 50);
        int layoutId = 0;
        switch (FriendFGChild.this.position) {
            case 0:
                layoutId = R.layout.layout_pop_friendfg_child1;
                popWindowWidth = popWindowWidth * 2;
                break;

            case 1:
                layoutId = R.layout.layout_pop_friendfg_child2;
                popWindowWidth = popWindowWidth * 2;
                break;
            case 2:
                layoutId = R.layout.layout_pop_friendfg_child3;
                popWindowWidth = popWindowWidth * 2;
                break;
            case 3:
                return false;
            case 4:
                popWindowWidth = popWindowWidth * 2;
                layoutId = R.layout.layout_pop_friendfg_child5;
                break;
            case 5:
                layoutId = R.layout.layout_pop_friendfg_child6;
                break;
            default:
                break;
        }

        // These values are saved before the popup is shown, so the actions read the row that was
        // pressed even if the data changes later.
        CountrySortModel model = mAdapter.getData().get(position);
        destid = model.getId() + "";
        phone = model.getPhone();
        remark = model.getRemark();

        // getTouch() supplies the last recorded x and y. With TOP|LEFT gravity they are used as
        // the popup's offsets.
        Integer[] touch = mAdapter.getTouch();
        QuickPopupBuilder popHuanXinQuan = QuickPopupBuilder.with(getContext());
        popHuanXinQuan.contentView(layoutId);
        popHuanXinQuan.width(popWindowWidth);
        QuickPopupConfig config = new QuickPopupConfig();
        config.gravity(Gravity.TOP | Gravity.LEFT);
        config.offsetX(touch[0]);
        config.offsetY(touch[1]);
        // A background colour of 0 is fully transparent, so the screen behind the popup is not
        // dimmed.
        config.backgroundColor(0);
        config.alignBackground(false);
        // All four action ids share one cached listener from getPopAddClick(), which branches on
        // the clicked view's id.
        config.withClick(R.id.tx_delete, getPopAddClick(), true);
        config.withClick(R.id.tx_group_alter_remark, getPopAddClick(), true);
        config.withClick(R.id.tx_del_list, getPopAddClick(), true);
        config.withClick(R.id.tx_recovery, getPopAddClick(), true);
        popHuanXinQuan.config(config);
        popHuanXinQuan.show(view);
        // Returns false on every path, both for the long-press result and for the tab-5 tap.
        return false;
    }

    /**
     * Asks the server to delete the friend stored in destid for the current user. The request is
     * disposed when the fragment reaches ON_DESTROY. On success it removes the local friend record
     * and the stored messages between the two users, posts several bus events and shows the
     * server's info text.
     */
    private void delFriend() {
        YunxinService.getInstance().delFriend(destid,getUserId()).compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity o) {

                        ImFriendDao.getInstance().deleteFriend(destid);
                        EventBus.getDefault().post("need_to_refresh_user_list");
                        //删除聊天信息
                        try {
                            // Deletes rows with FROM_TYPE 1 that belong to the current user, in
                            // either direction between the two ids, from both message tables. If
                            // the current id does not parse as a long, both deletes are skipped
                            // and nothing is reported.
                            long myId = Long.parseLong(ChatUtils.getCurrentUserId());
                            SugarRecord.deleteAll(ImMessage.class, "FROM_TYPE = ? and BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?))", "1", "" + myId, "" + myId, destid, destid, "" + myId);
                            SugarRecord.deleteAll(MessageEntivity.class, "FROM_TYPE = ? and BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?))", "1", "" + myId, "" + myId, destid, destid, "" + myId);
                        }catch (Exception e){

                        }
                        // Other subscribers listen for these values. The direct refresh() only
                        // runs when hidden, while the posted refresh event only acts when visible.
                        EventBus.getDefault().post(1003);
                        ToastUtils(o.getInfo());
                        EventBus.getDefault().post("1001");
                        EventBus.getDefault().post("1101");
                        EventBus.getDefault().post("OnDelSuccess");
                        if (!isVisible) {
                            FriendFGChild.this.refresh();
                        }
                    }
                });
    }

    /**
     * Reads the current user's id once and caches it as text. An empty cache triggers a new lookup
     * on the next call.
     */
    private String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId = ChatUtils.getCurrentUser().getId()+"";
        }
        return userId;
    }

    /**
     * Builds one listener on first use and reuses it for every popup. It reads destid, phone,
     * remark and position when the click happens, not when the listener is created.
     */
    private View.OnClickListener getPopAddClick() {
        if (popAddClick == null) {
            popAddClick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tx_delete://删除联系人

                            // Deletion goes through delFriend() only after the user confirms.
                            AlertDialogBuilder ad = new AlertDialogBuilder(getContext());
                            ad.buildAlertView();
                            ad.setTitle("重要提示");
                            ad.setMessage("删除联系人，将同时删除与该联系人的聊天记录");
                            ad.setCancelable(true);
                            ad.setPositiveButton("删除", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delFriend();
                                }
                            });
                            ad.setNegativeButton(getString(R.string.cancel), null);
                            ad.show();
                            break;
                        case R.id.tx_group_alter_remark://修改备注

                            // Sends remark and phone only when they are not empty. The phone is
                            // passed through NumericCipher.encode with "1" before it is added to
                            // the intent.
                            Intent intent = new Intent(getContext(), AlterRemarkActivity.class);
                            intent.putExtra("destid", destid);
                            if (!TextUtils.isEmpty(remark)) {
                                intent.putExtra("remark", remark);
                            }
                            if (!TextUtils.isEmpty(phone)) {
                                intent.putExtra("phone", NumericCipher.encode(phone, "1"));
                            }
                            startActivity(intent);
                            break;
                        case R.id.tx_del_list://清除关系人

                            AlertDialogBuilder ad2 = new AlertDialogBuilder(getContext());
                            ad2.buildAlertView();
                            ad2.setTitle("提示");
                            ad2.setMessage("清除联系人，将在列表中隐藏");
                            ad2.setCancelable(true);
                            ad2.setPositiveButton("清除", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On tab 4 the deleted-friend entry gets its clear flag. On
                                    // other tabs the friend record gets the hide flag for tab 1 or
                                    // tab 2 and is saved; on any other tab it is saved unchanged.
                                    // Any failure, such as destid not parsing as a long or a
                                    // missing record, is caught and printed, and refresh() is then
                                    // skipped.
                                    try {
                                        if (position == 4) {
                                            ImFriendIsDelEntivity model = ImFriendDao.getInstance().getFriendIsDelItem(destid);
                                            model.setIsAllClear("1");
                                            model.save();
                                        } else {
                                            com.base.baselib.entry.sugar.ImFriendEntivity item = ChatUtils.findFriendById(Long.parseLong(destid));
                                            if (position == 1) {
                                                item.setIsShowNotReplyList("1");
                                            } else if (position == 2) {
                                                item.setIsShowNotAnswerList("1");
                                            }
                                            item.save();
                                        }
                                        refresh();
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                            });
                            ad2.setNegativeButton(getString(R.string.cancel), null);
                            ad2.show();
                            break;
                        case R.id.tx_recovery://恢复关系人 / 移出黑名单
                            // On tab 5 the confirmation removes the user from the blacklist. On
                            // every other tab it restores a deleted contact.
                            String tip = "是否确认进行恢复";
                            if (position == 5) {
                                tip = "是否移出黑名单?";
                            }
                            AlertDialogBuilder ad3 = new AlertDialogBuilder(getContext());
                            ad3.buildAlertView();
                            ad3.setTitle("提示");
                            ad3.setMessage(tip);
                            ad3.setCancelable(true);
                            ad3.setPositiveButton("确认", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (position == 5) {
                                        removeBlack(destid + "");
                                    } else {
                                        recoveryFriend(destid + "");
                                    }
                                }
                            });
                            ad3.setNegativeButton(getString(R.string.cancel), null);
                            ad3.show();
                            break;
                        default:
                            break;

                    }

                }
            };
        }
        return popAddClick;
    }


    /**
     * Lazily built, shared listener returned by getPopAddClick().
     */
    private View.OnClickListener popAddClick;

    //恢复好友状态
    @SuppressLint("CheckResult")
    private void recoveryFriend(String userId) {
        // Restores the contact on the server. On success it shows a message, calls reAddFriend
        // with destid and reloads. When called from the popup, destid holds the same id as the
        // argument.
        ServerConfig.getInstance().recoveryFriend(userId).compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<InfoStringModel>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(InfoStringModel iTokenModel) {
                ToastUtils2.show("联系人已恢复");
                ImFriendDao.getInstance().reAddFriend(destid);
                refresh();
            }
        });
    }

    //移出黑名单
    @SuppressLint("CheckResult")
    private void removeBlack(String userId) {
        // Removes the user from the blacklist on the server for the current user. The request is
        // disposed when the fragment reaches ON_DESTROY.
        YunxinService.getInstance().removeBlack(userId, getUserId()).compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<com.base.baselib.entry.ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                ToastUtils2.show(e.getDisplayMessage());
            }

            @Override
            protected void onSuccess(ValidateEntivity validateEntivity) {
                ToastUtils2.show(validateEntivity.getInfo());
                // On success it sets the local record's black flag to "0", saves it, reloads and
                // posts "1101". It then sends a system message with status "0" to the other user
                // through ChatMessageSender. Any failure while building or sending that message is
                // only printed.
                ImFriendEntivity item = ImFriendDao.getInstance().getFriendItem(destid);
                item.setIsBlack("0");
                item.save();
                refresh();
                EventBus.getDefault().post("1101");
                try {
                    JSONObject noBlackObj = new JSONObject();
                    noBlackObj.put("status", "0");
                    new ChatMessageSender(BaseApp.sContext)
                            .sendSystemMessage(noBlackObj.toString(), destid,
                                    ChatUtils.getCurrentUser().getYxId(), item.getYxId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Each call loads on a new thread, so two quick calls can run at the same time on the shared
     * lists. The adapter is updated on the UI thread only if the fragment is still attached and
     * visible.
     */
    public void refresh() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both lists are cleared before the switch. After it, only the list that the tab
                // uses can hold rows.
                imFriendEntivities.clear();
                deletedFriendEntivities.clear();
                List<ImFriendEntivity> list=null;
                switch (position) {
                    case 0://联系人
                        imFriendEntivities = ImFriendDao.getInstance().getFriendList();
                        list = ImFriendDao.getInstance().getStarFriendList();
                        break;
                    case 1://我的勿回
                        imFriendEntivities = ImFriendDao.getInstance().getFriendNotReplyList();
                        break;
                    case 2://拒接联系人
                        imFriendEntivities = ImFriendDao.getInstance().getFriendNotAnswerList();
                        break;
                    case 3://有备注联系人
                        imFriendEntivities = ImFriendDao.getInstance().getHasRemarkList();
                        break;
                    case 4://已删除联系人
                        deletedFriendEntivities = ImFriendDao.getInstance().getFriendIsDelList();
                        break;
                    case 5://黑名单
                        imFriendEntivities = ImFriendDao.getInstance().getBlackList();
                        break;
                    default:
                        break;
                }
                // Fresh helpers are created for every run and are shared by the conversion calls
                // and the sort below.
                pinyinComparator = new CountrySortComparator();
                countryChangeUtil = new InitialLetterHelper();
                characterParserUtil = new CharacterParser();
                mFriends.clear();
                for (int i = 0; i < imFriendEntivities.size(); i++) {
                    CountrySortModel sortModel = ChatUtils.toSortModel(imFriendEntivities.get(i), characterParserUtil, countryChangeUtil);
                    mFriends.add(sortModel);
                }
                for (int i = 0; i < deletedFriendEntivities.size(); i++) {
                    CountrySortModel sortModel = ChatUtils.toDeletedSortModel(deletedFriendEntivities.get(i), characterParserUtil, countryChangeUtil);
                    mFriends.add(sortModel);
                }
                // If the comparator throws, the exception is caught and printed so the load still
                // reaches the adapter.
                try {
                Collections.sort(mFriends, pinyinComparator);
                } catch(Exception e){
                    e.printStackTrace();
                }
                //是否有星友
                if(list!=null&&list.size()>0){
                    List<CountrySortModel> starModels=new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        CountrySortModel sortModel=ChatUtils.toStarFriendModel(list.get(i));
                        starModels.add(sortModel);
                    }
                    mFriends.addAll(0,starModels);
                }
                // getActivity() returns null once the fragment is detached, and the thread then
                // ends without touching the UI.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the update while hidden, because a hide sets mAdapter to null.
                        if(isVisible) {
                            mAdapter.setNewData(mFriends);
                        }
                    }
                });
            }
        }).start();
    }
}
