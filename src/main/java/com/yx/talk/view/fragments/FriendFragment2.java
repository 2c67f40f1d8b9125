package com.yx.talk.view.fragments;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.utils.ToastUtils2;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BaseFragment;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.InfoStringModel;
import com.base.baselib.entry.SwitchFriendInfoEvent;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.entry.sugar.ImFriendIsDelEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.entry.sugar.MessageContent;
import com.base.baselib.entry.sugar.MessageEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.socket.message.SocketMsgSender;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.CharacterParser;
import com.base.baselib.utils.DensityUtils2;
import com.base.baselib.utils.InitialLetterHelper;
import com.base.baselib.utils.MainThreadTask;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orm.SugarRecord;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.util.call.CallHelper;
import com.yx.talk.view.activitys.chat.chat.AlterRemarkActivity;
import com.yx.talk.view.activitys.chat.group.CipherAddGroupActivity;
import com.yx.talk.view.activitys.chat.group.GroupActivity;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.friend.MyLabelActivity;
import com.yx.talk.view.activitys.friend.NewFriendsActivity;
import com.yx.talk.view.activitys.friend.RecommendActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.scan.HomeSearchActivity;
import com.yx.talk.view.activitys.shakeOneShake.MeetAndMeetActivity;
import com.yx.talk.view.adapters.FriendUserListAdapter;
import com.yx.talk.view.adapters.MessageAdpter;
import com.yx.talk.view.fragments.friendfg2Child.FragmentAdapter2;
import com.yx.talk.widgets.sidebar.CountrySortComparator;
import com.yx.talk.widgets.sidebar.SideBar;
import com.yx.talk.widgets.widget.MeetHead;
import com.yx.talk.widgets.pulltorefresh.WrapContentLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.yx.talk.R;

@EventBusRegistered
public class FriendFragment2 extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, MessageAdpter.OnMessageItemClickListener {


    /**
     * The sorting and letter helpers in these fields are created anew on each load in
     * setNewfriends and are only used there.
     */
    private InitialLetterHelper countryChangeUtil;
    private CountrySortComparator pinyinComparator;
    /**
     * Created once in initView and kept, so its listeners and empty view stay set when the view is
     * built again.
     */
    private FriendUserListAdapter adapter;
    private CharacterParser characterParserUtil;
    private View emptyView;
    /**
     * Cache of the current user's id, filled the first time getUserId runs and sent with the
     * unblock and delete requests.
     */
    private String userId;

    @BindView(R.id.newfriends)
    View newfriends;
    @BindView(R.id.layout_recommend)
    View layout_recommend;
    @BindView(R.id.layout_search)
    View layoutSearch;
    @BindView(R.id.layout_signal)
    View layoutSignal;
    @BindView(R.id.layoutgroup)
    View layoutgroup;
    @BindView(R.id.layoutlable)
    View layoutlable;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.friendSidebar)
    SideBar friendSidebar;
    @BindView(R.id.friendDialog)
    TextView friendDialog;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Copied from the last tapped row in onItemChildClick. Dialog buttons and server callbacks
     * read these fields later, so they always refer to the most recently tapped row.
     */
    private String destid, remark, phone;
    private FragmentAdapter2 fragmentAdapter;
    /**
     * One EmptyFragment per tab title. The pages give the indicator something to page through,
     * while the rows for every tab are shown in the single recycler_view.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Mirrors the value from onFragmentVisibleChange. AppBar offset handling and the UI step of
     * each load both do nothing while it is false.
     */
    private boolean isVisible = false;
    /**
     * AppBar offset from the previous onOffsetChanged call, compared with the new offset to tell
     * the scroll direction.
     */
    private int scrollInt;
    /**
     * Filled by setNewfriends: the friend records of the current tab, or the deleted-friend
     * records when the tab is 4. The clear-all header works on whatever these lists hold at that
     * moment.
     */
    private List<ImFriendEntivity> imFriendEntivities = new ArrayList<>();
    private List<ImFriendIsDelEntivity> deletedFriendEntivities = new ArrayList<>();
    /**
     * The list handed to the adapter by the last applied load. setLettersBar and
     * switchFriendInfoEvent read it.
     */
    private List<CountrySortModel> mFriends = new ArrayList<>();
    /**
     * Values 0 to 5 follow the order of the titles in initMagicIndicator. It is set only by a
     * title click.
     */
    private int position;//当前标签页
    
    /**
     * Rebuilds the adapter header. On tabs 1, 2, 4 and 5 a clear-all header becomes row 0, which
     * shifts every data row down by one; onMessageListClick and onFinishedRecord subtract that one
     * again.
     */
    private void addHeader() {
        if (adapter == null) {
            return;
        }
        // Old headers are removed first, so repeated loads do not stack clear-all headers.
        adapter.removeAllHeaderView();
        //如果type是0或者3 则不显示清空列表头部
        if (position == 0 || position == 3) {
            return;
        }
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.friend_child_del_head_view, null, false);
        adapter.addHeaderView(view1);
        view1.findViewById(R.id.text_no_dis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialogBuilder builder = new AlertDialogBuilder(getActivity());
                builder.buildAlertView();
                builder.setTitle("提示");
                builder.setMessage("是否确认清空此列表？\n删除后记录无法恢复");
                builder.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tabs 1 and 2 keep the records and only set their show flag to "1". Tab 4
                        // marks every deleted record as cleared. The remaining header tab, 5,
                        // deletes each listed friend record from local storage.
                        if (position == 1 || position == 2) {
                            //未回复全部已读/未回全部已读
                            if (imFriendEntivities != null) {
                                for (int i = 0; i < imFriendEntivities.size(); i++) {
                                    ImFriendEntivity imFriendEntivity = imFriendEntivities.get(i);
                                    if (position == 1) imFriendEntivity.setIsShowNotReplyList("1");
                                    if (position == 2) imFriendEntivity.setIsShowNotAnswerList("1");
                                    imFriendEntivity.save();
                                }
                            }
                        } else if (position == 4) {
                            //已删除全部清除
                            if (deletedFriendEntivities != null) {
                                for (int i = 0; i < deletedFriendEntivities.size(); i++) {
                                    ImFriendIsDelEntivity imFriendEntivity = deletedFriendEntivities.get(i);
                                    imFriendEntivity.setIsAllClear("1");
                                    imFriendEntivity.save();
                                }
                            }
                        } else {
                            if (imFriendEntivities != null) {
                                for (int i = 0; i < imFriendEntivities.size(); i++) {
                                    ImFriendEntivity imFriendEntivity = imFriendEntivities.get(i);
                                    imFriendEntivity.delete();
                                }
                            }
                        }
                        // Reloads the current tab so the list shows the records just saved or
                        // deleted.
                        setNewfriends();
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.cancel), null);
                builder.show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_friend2;
    }

    @Override
    protected void initView(View view) {
        initMagicIndicator();
        setLinstener();
        if (null == emptyView) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.lfile_emptyview2, null, false);
        }
        if (adapter == null) {
            adapter = new FriendUserListAdapter();
            adapter.setOnItemChildClickListener(this);
            adapter.setListClickListener(this);
            adapter.setEmptyView(emptyView);
        }
        recycler_view.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        recycler_view.setAdapter(adapter);
        initSlideBar();
    }

    /**
     * Creates one placeholder page per title and a navigator whose titles, when clicked, set
     * position, move the pager, reload the list and show or hide the sidebar.
     */
    private void initMagicIndicator() {
        //标签标题
        final List<String> titles = Arrays.asList("好友", "未回我", "我未回", "已备注", "已删除", "已拉黑");
        // Cleared first, so running initView again does not append another six pages.
        mFragments.clear();
        for (int i = 0; i < titles.size(); i++) {
            mFragments.add(new EmptyFragment());
        }

        fragmentAdapter = new FragmentAdapter2(getChildFragmentManager(), mFragments);
        viewpager.setAdapter(fragmentAdapter);

        magic_indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setLeftPadding((int) getResources().getDimension(2131166365));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // Eight hex digits are read as ARGB, so the 0x99 alpha makes the highlight fill
                // partly see-through.
                indicator.setFillColor(Color.parseColor("#99267AE3"));
                indicator.setVerticalPadding(DensityUtils2.dp2px(0));
                indicator.setHorizontalPadding(DensityUtils2.dp2px(
                        4));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView pagerTitleView = new SimplePagerTitleView(context);
                pagerTitleView.setText(titles.get(position));
                pagerTitleView.setTextSize(13);
                pagerTitleView.setGravity(Gravity.CENTER);
                pagerTitleView.setPadding(pagerTitleView.getPaddingLeft(), pagerTitleView
                        .getPaddingTop
                        (), pagerTitleView.getPaddingRight(), DensityUtils2.dp2px(1));
                pagerTitleView.setNormalColor(Color.parseColor("#999999"));
                pagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                //指示器部分
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FriendFragment2.this.position = position;
                        viewpager.setCurrentItem(position);
                        // Reload starts before the sidebar toggle. The worker thread reads
                        // position, so it must already hold the clicked tab.
                        setNewfriends();
                        //设置是否显示sidebar
                        if (FriendFragment2.this.position == 0) {
                            friendSidebar.setVisibility(View.VISIBLE);
                        } else {
                            friendSidebar.setVisibility(View.GONE);
                        }
                    }
                });
                return pagerTitleView;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }

    private void initSlideBar() {
        friendSidebar.setVisibility(View.VISIBLE);
        friendSidebar.setTextView(friendDialog);
        friendSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position < 0) return;
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0); //recyclerView 滚动到指定位置
            }
        });

    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        this.isVisible = isVisible;
        if (isVisible) setNewfriends();
    }

    private void setLinstener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the AppBar is fully expanded, negative as it collapses. Within
                // 30 px of the top, the bottom bar always gets state 1. Beyond that, an offset
                // greater than the previous one (moving back toward 0) gives 1 and a smaller one
                // gives 0. For example, -50 then -40 gives 1, and -40 then -60 gives 0.
                if (!isVisible) return;
                if (verticalOffset < -30) {
                    if (verticalOffset > scrollInt) {
                        System.out.println(1);
                        ((MainActivity) getActivity()).changeBottomviewUI(1);
                    } else {
                        System.out.println(0);
                        ((MainActivity) getActivity()).changeBottomviewUI(0);
                    }
                } else {
                    ((MainActivity) getActivity()).changeBottomviewUI(1);
                }
                scrollInt = verticalOffset;
            }
        });

        // Each header entry opens its screen with the same pair of enter and exit animations.
        newfriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), NewFriendsActivity.class));
                getActivity().overridePendingTransition(2130772042, 2130772041);
            }
        });
        layoutgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), GroupActivity.class));
                getActivity().overridePendingTransition(2130772042, 2130772041);
            }
        });
        layoutlable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), MyLabelActivity.class));
                getActivity().overridePendingTransition(2130772042, 2130772041);
            }
        });
        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                getActivity().overridePendingTransition(2130772042, 2130772041);
            }
        });
        layoutSignal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CipherAddGroupActivity.class));
                getActivity().overridePendingTransition(2130772042, 2130772041);
            }
        });
        // The recommendation screen opens only from onGranted, after fine location permission is
        // given.
        layout_recommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //同城推荐需要定位权限
                PermissionUtils.requestPermissions(getActivity(),
                        "使用同城需要获取您的位置，以获取与您同一城市的用户",
                        new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(getActivity(), RecommendActivity.class));
                                getActivity().overridePendingTransition(2130772042, 2130772041);
                            }
                        }, Manifest.permission.ACCESS_FINE_LOCATION);
            }
        });

        //刷新view
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeCustomAnimation
                        (getActivity(), 2130772045, 2130772047);
                ContextCompat.startActivity(getContext(), new Intent(getContext(),
                                MeetAndMeetActivity.class),
                        optionsCompat.toBundle());

                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setRefreshHeader(new MeetHead(getContext()));
        refreshLayout.setHeaderHeight(50);
    }

    private void setNewfriends() {
        // Each call starts its own thread, so several loads can run at once. The tab check in the
        // UI step keeps only the result for the tab that is still selected.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The tab is captured once at the start, so the UI step can tell whether the user
                // switched tabs while this load was running.
                final int tab = position;
                // Both lists are emptied first, so the list this tab does not query adds no rows.
                // For example, on tab 4 only the deleted records are converted.
                imFriendEntivities.clear();
                deletedFriendEntivities.clear();
                List<ImFriendEntivity> imFriendStarEntivties = null;
                switch (tab) {
                    case 0://好友
                        imFriendEntivities = ImFriendDao.getInstance().getFriendList();
                        //添加星标好友
                        imFriendStarEntivties = ImFriendDao.getInstance().getStarFriendList();
                        break;
                    case 1://未回我
                        imFriendEntivities = ImFriendDao.getInstance().getFriendNotReplyList();
                        break;
                    case 2://我未回
                        imFriendEntivities = ImFriendDao.getInstance().getFriendNotAnswerList();
                        break;
                    case 3://已备注
                        imFriendEntivities = ImFriendDao.getInstance().getHasRemarkList();
                        break;
                    case 4://已删除
                        deletedFriendEntivities = ImFriendDao.getInstance().getFriendIsDelList();
                        break;
                    case 5://已拉黑
                        imFriendEntivities = ImFriendDao.getInstance().getBlackList();
                        break;
                }
                // Each load makes new sorting and letter helpers and stores them in the shared
                // fields.
                pinyinComparator = new CountrySortComparator();
                countryChangeUtil = new InitialLetterHelper();
                characterParserUtil = new CharacterParser();
                //取到好友
                final List<CountrySortModel> friends = new ArrayList<>();
                // Regular and deleted records go through different converters but land in the same
                // list and are sorted together.
                for (int i = 0; i < imFriendEntivities.size(); i++) {
                    CountrySortModel sortModel = ChatUtils.toSortModel(imFriendEntivities.get(i), characterParserUtil, countryChangeUtil);
                    friends.add(sortModel);
                }
                for (int i = 0; i < deletedFriendEntivities.size(); i++) {
                    CountrySortModel sortModel = ChatUtils.toDeletedSortModel(deletedFriendEntivities.get(i), characterParserUtil, countryChangeUtil);
                    friends.add(sortModel);
                }
                // If sorting throws, the exception is printed and the rows keep their unsorted
                // order instead of ending the load.
                try {
                    Collections.sort(friends, pinyinComparator);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //添加星标好友
                if (null != imFriendStarEntivties && imFriendStarEntivties.size() > 0) {
                    List<CountrySortModel> starFriendsList = new ArrayList<CountrySortModel>();
                    for (int i = 0; i < imFriendStarEntivties.size(); i++) {
                        CountrySortModel sortModel = ChatUtils.toStarFriendModel(imFriendStarEntivties.get(i));
                        starFriendsList.add(sortModel);
                    }
                    friends.addAll(0, starFriendsList);
                }

                // getActivity() is null once the fragment is detached, and the result is then
                // dropped.
                final FragmentActivity activity = getActivity();
                if (activity == null) return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the fragment stopped being visible while the thread was loading, the
                        // result is dropped. onFragmentVisibleChange reloads when it becomes
                        // visible again. A result for a tab that is no longer selected is also
                        // dropped, because the tab click started a newer load.
                        if (!isVisible || tab != position) return;
                        // adapter.type records which tab the rows belong to. onMessageListClick
                        // checks it to block the detail screen on tab 5.
                        adapter.type = position;
                        // Each load hands a new list to the adapter, kept in mFriends.
                        // switchFriendInfoEvent edits its items in place.
                        mFriends = friends;
                        adapter.setNewData(mFriends);
                        // The header is rebuilt after the data is set, so it matches the tab of
                        // these rows.
                        addHeader();
                        if (position == 0) {
                            setLettersBar();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 设置字母
     */
    private void setLettersBar() {
        // Collects each distinct sort letter in list order, skipping the starred group label.
        // Because the list is already sorted, the letters come out sorted. For example, rows with
        // letters 星标朋友, A, A, C give [A, C].
        List<String> letters = new ArrayList<>();
        for (CountrySortModel countrySortModel : mFriends) {
            if (!letters.contains(countrySortModel.getSortLetters()) &&
                    !countrySortModel.getSortLetters().equals("星标朋友")) {
                letters.add(countrySortModel.getSortLetters());
            }
        }
        friendSidebar.setLitters(letters);//修改字母
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's id, phone and remark are saved in fields first, because the dialog and
        // network callbacks below read them later.
        int id1 = view.getId();
        CountrySortModel countrySortModel = this.adapter.getData().get
                (position);
        destid = countrySortModel.getId() + "";
        phone = countrySortModel.getPhone();
        remark = countrySortModel.getRemark();
        if (id1 == R.id.tv_remark) {
            //备注
            Intent intent = new Intent(getContext(), AlterRemarkActivity.class);
            intent.putExtra("destid", destid);
            if (!TextUtils.isEmpty(remark)) {
                intent.putExtra("remark", remark);
            }
            if (!TextUtils.isEmpty(phone)) {
                // The phone number is passed only after NumericCipher.encode with the argument
                // "1", never as it is stored.
                intent.putExtra("phone", NumericCipher.encode(phone, "1"));
            }
            startActivity(intent);
        } else if (id1 == R.id.text_add_top) {
            //设置星标
            TextView tv = (TextView) view;
            // An isStar of "1" means the row is starred. The button label changes right away, and
            // the list itself is reloaded only when the server call succeeds.
            if (TextUtils.equals("1", countrySortModel.getIsStar())) {
                tv.setText("星标");
                //已有星标，取消星标
                cancelStar();
            } else {
                tv.setText("取消星标");
                //设置星标
                setStar();
            }
        } else if (id1 == R.id.text_no_dis) {
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
            builder.buildAlertView();
            builder.setTitle("提示");
            builder.setMessage("清除联系人，将在列表中隐藏");
            builder.setCancelable(true);
            builder.setPositiveButton("清除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On tab 4 the deleted record is marked cleared. On other tabs the friend
                    // record is looked up by the parsed id and flagged for tab 1 or 2 before
                    // saving. Any exception thrown in this block is printed and skips the reload.
                    try {
                        if (FriendFragment2.this.position == 4) {
                            ImFriendIsDelEntivity imFriendIsDelEntivity = ImFriendDao.getInstance().getFriendIsDelItem(destid);
                            imFriendIsDelEntivity.setIsAllClear("1");
                            imFriendIsDelEntivity.save();
                        } else {
                            long id_number = Long.parseLong(destid);
                            ImFriendEntivity imFriendEntivity = ChatUtils.findFriendById(id_number);
                            if (FriendFragment2.this.position == 1)
                                imFriendEntivity.setIsShowNotReplyList("1");
                            else if (FriendFragment2.this.position == 2)
                                imFriendEntivity.setIsShowNotAnswerList("1");
                            imFriendEntivity.save();
                        }
                        setNewfriends();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.show();
        } else if (id1 == R.id.text_send_messge) {
            //恢复好友
            String title = "是否确认进行恢复";
            // On the blacklist tab this button means unblock, which calls removeBlack. On any
            // other tab it restores a deleted friend through recoveryFriend.
            if (FriendFragment2.this.position == 5) title = "是否移出黑名单?";
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
            builder.buildAlertView();
            builder.setTitle("提示");
            builder.setMessage(title);
            builder.setCancelable(true);
            builder.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //恢复好友
                    if (FriendFragment2.this.position == 5)
                        removeBlack("" + destid);
                    else
                        recoveryFriend("" + destid);
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.show();
        } else if (id1 == R.id.text_dis_friend) {
            //删除好友
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
            builder.buildAlertView();
            builder.setTitle("重要提示");
            builder.setMessage("删除联系人，将同时删除与该联系人的聊天记录");
            builder.setCancelable(true);
            builder.setPositiveButton("删除", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delFriend();
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.show();
        }
    }

    @Override
    public void onMessageHeadClick(View itemView, int position) {

    }

    @Override
    public void onMessageListClick(View itemView, int position) {
        if (this.position != 0 && this.position != 3)
            position = position - 1;
        if (itemView.getId() == R.id.ll_left) {
            if (adapter.type == 5) return;
            //进入详情  已拉黑不进入
            Bundle bundle = new Bundle();
            bundle.putLong("id", adapter.getData().get(position).getUserId());
            bundle.putInt("type", 1);
            bundle.putString("yxId", adapter.getData().get(position).getYxId());
            startActivityForResult(getActivity(), FriendDetailActivity.class, 1008, bundle);
        }
    }

    @Override
    public void onFinishedRecord(String audioPath, int position) {
        // Same header offset as in onMessageListClick. For example, tab 4 and position 1 pick data
        // row 0.
        int realPosition = this.position == 0 || this.position == 3 ? position : position - 1;
        MediaPlayer mediaPlayer = new MediaPlayer();
        CountrySortModel item = adapter.getItem(realPosition);
        try {
            mediaPlayer.setDataSource(audioPath);
            mediaPlayer.prepare();
            // getDuration() is in milliseconds and is converted to seconds with the fraction kept.
            // For example, 2900 ms gives 2.9.
            float duration = mediaPlayer.getDuration() / 1000f;
            mediaPlayer.release();
            UserEntivity currentUser = ChatUtils.getCurrentUser();
            long id = item.getId();
            ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(id + "");
            MessageContent messageContent = new MessageContent();
            messageContent.setImageIconUrl(currentUser.getHeadUrl());
            messageContent.setFilePath(audioPath);
            messageContent.setUserVoiceTime(duration);
            messageContent.setFromName(currentUser.getNickName());
            ImMessage imMessage = ChatUtils.buildMessage(2, 1, "1-" + id + "-" + currentUser
                            .getUserId
                                    () + "-" + ChatTimeUtils.getServerTime(),
                    currentUser.getUserId(), 1, id, ChatUtils.getCurrentUser().getYxId(),
                    imFriendEntivity.getYxId(),
                    messageContent, 16, ChatTimeUtils.getServerTime());
            //发送语音
            SocketMsgSender msgSender = SocketMsgSender.getInstance();
            // The result of checkStrangerSendLimit for this friend is passed to handleSendResult
            // together with the built message.
            msgSender.handleSendResult(imMessage, SocketMsgSender.checkStrangerSendLimit
                    (imFriendEntivity));
        } catch (IOException e) {
            mediaPlayer.release();
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageListDoubleClick(int position) {
        if (this.position != 0 && this.position != 3) return;
        CountrySortModel item = adapter.getItem(position);
        if (SocketMsgSender.checkStrangerSendLimit(ImFriendDao.getInstance().getFriendItem(item.getId() +
                ""))) return;
        CallHelper.startCall(getActivity(), ServerConfig.getInstance().getWebrtcWsUrl(), item
                .getId() + "", true);
    }

    /**
     * Asks the server to star destid. Only on success is the local record set to "1", saved and
     * the list reloaded. On an API error a toast shows the message and nothing local changes.
     */
    public void setStar() {
        // destid is read again when the response arrives, to find the local record to update.
        ServerConfig.getInstance().setChatStar(this.destid).compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel entity) {
                        ImFriendEntivity item = ImFriendDao.getInstance().getFriendItem
                                (FriendFragment2.this.destid);
                        item.setIsStar("1");
                        item.save();
                        ToastUtils2.show("操作成功");
                        setNewfriends();
                    }
                });
    }

    /**
     * Reverse of setStar through fetchCheck. On success the local isStar becomes "0" and the list
     * is reloaded.
     */
    public void cancelStar() {
        ServerConfig.getInstance().fetchCheck(this.destid).compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel entity) {
                        ImFriendEntivity item = ImFriendDao.getInstance().getFriendItem
                                (FriendFragment2.this.destid);
                        item.setIsStar("0");
                        item.save();
                        ToastUtils2.show("操作成功");
                        setNewfriends();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAA(MainThreadTask task) {
        task.execute();
    }


    private void removeBlack(String destId) {
        // On success the local record loses its black flag and is saved, the list reloads, "1101"
        // is posted, and a system message with status "0" is sent to the friend. A failure while
        // building or sending that message is printed after the local changes are already saved.
        YunxinService.getInstance().removeBlack(destId, getUserId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<ValidateEntivity>() {

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {

                        ToastUtils2.show(entivity.getInfo());
                        ImFriendEntivity item = ImFriendDao.getInstance().getFriendItem
                                (FriendFragment2.this.destid);
                        item.setIsBlack("0");
                        item.save();
                        setNewfriends();
                        EventBus.getDefault().post("1101");

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("status", "0");
                            ChatMessageSender chatMessageSender = new ChatMessageSender
                                    (BaseApp.sContext);
                            chatMessageSender.sendSystemMessage(jsonObject.toString(),
                                    FriendFragment2.this.destid, ChatUtils.getCurrentUser().getYxId
                                            (), item.getYxId());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onApiError(ApiException e) {

                        ToastUtils2.show(e.getDisplayMessage());
                    }
                });
    }

    /**
     * 恢复好友
     */
    private void recoveryFriend(String destId) {
        // Asks the server to restore the friend. On success reAddFriend restores the local record
        // and the list reloads. On an API error only a toast is shown.
        ServerConfig.getInstance().recoveryFriend(destId).compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<InfoStringModel>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(InfoStringModel entity) {
                        ToastUtils2.show("联系人已恢复");
                        ImFriendDao.getInstance().reAddFriend(FriendFragment2.this.destid);
                        setNewfriends();
                    }
                });
    }

    private void delFriend() {
        // The request is tied to this fragment's lifecycle through AutoDispose and is disposed at
        // ON_DESTROY, so its callbacks do not run after that.
        YunxinService.getInstance().delFriend(destid, getUserId())
                .compose(RxSchedulers.applySchedulers()).as(AutoDispose.autoDisposable
                (AndroidLifecycleScopeProvider.from(this, Lifecycle
                        .Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {

                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        //将这个人从好友表中删除
                        ImFriendDao.getInstance().deleteFriend(destid);
                        //刷新用户列表
                        EventBus.getDefault().post("need_to_refresh_user_list");
                        //删除跟这个人的聊天记录
                        try {
                            // Clears one-to-one messages (FROM_TYPE "1") owned by the current
                            // user, in both directions. With user 5 and friend "9", rows 5→9 and
                            // 9→5 belonging to 5 are removed from both tables. Failures are
                            // ignored and the steps after this block still run.
                            long id = Long.parseLong(ChatUtils.getCurrentUserId());
                            SugarRecord.deleteAll(ImMessage.class, "FROM_TYPE = ? and BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?))"
                                    , "1", id + "", id + "", destid, destid, id + "");
                            SugarRecord.deleteAll(MessageEntivity.class, "FROM_TYPE = ? and BELONG_TO = ? and ((FROM_ID = ? and DEST_ID = ?) or (FROM_ID = ? and DEST_ID = ?))"
                                    , "1", id + "", id + "", destid, destid, id + "");
                        } catch (Exception e) {

                        }
                        // Several events go out so that other screens can refresh, and then this
                        // list is reloaded.
                        EventBus.getDefault().post(1003);

                        ToastUtils(validateEntivity.getInfo());
                        EventBus.getDefault().post("1001");
                        EventBus.getDefault().post("1101");
                        EventBus.getDefault().post("OnDelSuccess");
                        //刷新自身列表
                        setNewfriends();
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFriendInfoEvent(SwitchFriendInfoEvent event) {
        for (CountrySortModel entivity : mFriends) {
            if (TextUtils.equals(entivity.getUserId() + "", event.getUserId())) {
                entivity.setRemark(event.getRemark());
                entivity.setPhone(event.getPhone());
                adapter.notifyDataSetChanged();
            }
        }
    }

    private String getUserId() {
        // Computed from ChatUtils.getCurrentUser().getId() only while the cached value is empty,
        // then reused on later calls.
        if (TextUtils.isEmpty(this.userId)) {
            this.userId = ChatUtils.getCurrentUser().getId() + "";
        }
        return this.userId;
    }

}
