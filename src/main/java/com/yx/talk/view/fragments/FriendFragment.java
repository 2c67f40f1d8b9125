/*
 * Shows the current user's friends as a list sorted by CountrySortComparator, with a letter
 * sidebar for jumping, and opens a friend's detail screen on tap. refresh() reads friends on a
 * worker thread, turns each into a CountrySortModel, sorts them, and hands the new list to the
 * Handler, which makes it mFriends and redraws the adapter on the main thread. EventBus codes and
 * the static needRefresh flag decide when refresh() runs again. initView must have built the
 * adapter before any of these paths reach mAdapter.
 */
package com.yx.talk.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.base.BaseMvpFragment;
import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.CharacterParser;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.IdTextPair;
import com.base.baselib.utils.InitialLetterHelper;
import com.orm.SugarRecord;
import com.yx.talk.presenter.FallbackPresenter;
import com.yx.talk.util.ItemClickListener;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.adapters.FriendAdpter;
import com.yx.talk.widgets.sidebar.CountrySortComparator;
import com.yx.talk.widgets.sidebar.SideBar;
import com.yx.talk.widgets.widget.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.yx.talk.R;

@EventBusRegistered
public class FriendFragment extends BaseMvpFragment<FallbackPresenter> implements IBaseView, ItemClickListener {
    /**
     * Message code the Handler matches to take a new friend list from msg.obj.
     */
    private static final int REFRESH_FRIEND_LIST = 1000;
    @BindView(R.id.list_friend)
    RecyclerView listFriend;
    private List<ImFriendEntivity> mBFriends = new ArrayList<>();
    private List<CountrySortModel> mFriends = new ArrayList<>();
    @BindView(R.id.friendDialog)
    TextView friendDialog;
    @BindView(R.id.friendSidebar)
    SideBar friendSidebar;
    private FriendAdpter mAdapter;
    /**
     * Static, so one flag serves every instance; setting it gives one reload on the next onResume,
     * which then clears it.
     */
    private static boolean needRefresh;
    private CountrySortComparator pinyinComparator;
    private InitialLetterHelper countryChangeUtil;


    public static  void setNeedRefresh(boolean need){
        needRefresh=need;
    }


    private CharacterParser characterParserUtil;


    /**
     * Bound to the looper of the thread that creates the fragment, so handleMessage runs there;
     * refresh() uses it to move results off its worker thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_FRIEND_LIST:
                    // The list arrives already sorted from refresh(); sorting again keeps mFriends
                    // in the order the sidebar lookup relies on, whatever sent the message.
                    mFriends = (List<CountrySortModel>) msg.obj;
                    Collections.sort(mFriends, pinyinComparator);
                    mAdapter.refresh(mFriends);
                    break;
            }
        }
    };


    private void initViews() {
        pinyinComparator = new CountrySortComparator();
        countryChangeUtil = new InitialLetterHelper();
        characterParserUtil = new CharacterParser();

        friendSidebar.setVisibility(View.VISIBLE);
        friendSidebar.setTextView(friendDialog);
        pinyinComparator = new CountrySortComparator();
        countryChangeUtil = new InitialLetterHelper();
        characterParserUtil = new CharacterParser();


        friendSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The adapter gives the first row for the touched letter, or -1 when no entry has
                // it; for -1 the list stays where it is.
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listFriend.getLayoutManager().scrollToPosition(position);
                }
            }
        });
        listFriend.setLayoutManager(new MyLinearLayoutManager(getActivity()));
        mFriends = new ArrayList<>();
        // The adapter starts with this list object; refresh() later hands it a newly built one.
        mAdapter = new FriendAdpter(getActivity(), mFriends);
        mAdapter.setItemClickListener(this);
        listFriend.setAdapter(mAdapter);
    }

    private List<ImFriendEntivity> imFriendEntivities = new ArrayList<>();

    private String userId="";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initView(View view) {
        // Order matters: initViews builds mAdapter before refresh() can deliver a list that the
        // Handler passes to it.
        mPresenter = new FallbackPresenter();
        mPresenter.attachView(this);
        initViews();
        refresh();
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAA(IdTextPair idTextPair) {
        // Only events with id 8888 show MainActivity's button for this list; other ids are
        // ignored. The cast requires the host to be MainActivity.
        if (idTextPair.getId() == 8888) {
            ((MainActivity) getActivity()).showButton(listFriend);
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Shows the same button as event 8888, each time the fragment becomes visible.
        if (isVisible) {
            ((MainActivity) getActivity()).showButton(listFriend);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onAgreeNewFriendClick(View v, int pos) {
        // Position 0 is not a friend row; positions from 1 map to mFriends one lower, so tapping
        // position 3 opens mFriends.get(2). The detail screen gets the user id and type 1, and
        // answers with request code 1008.
        if (pos > 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("id",
                    mFriends.get(pos - 1).getUserId());
            bundle.putInt("type", 1);
            startActivityForResult(getActivity(), FriendDetailActivity.class, 1008, bundle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String code) {
        // Codes 1101 and 1001 reload from the database; 1116 and 9028 only redraw the list already
        // in mFriends.
        if (code.equals("1101")) {
            refresh();
        }
        if (code.equals("1001")) {
            refresh();
        }
        if (code.equals("1116")) {
            mAdapter.refresh(mFriends);
        }

        if(code.equals("9028")){
            mAdapter.refresh(mFriends);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImessageThread(ImMessage imMessage) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // A flag set while the fragment was away triggers one reload here and is then reset.
        if (needRefresh) {
            refresh();
            setNeedRefresh(false);
        }
    }

    /**
     * Reloads friends off the main thread. A new sorted list is built and handed to the main thread
     * to replace mFriends, and then "1116" is sent, which is the code onEventMainThread answers by
     * redrawing.
     */
    public void refresh() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SugarRecord currentUser = ChatUtils.getCurrentUser();
                userId = currentUser.getId() + "";
                // Overlapping refreshes queue here while they share the loaded entity list.
                synchronized (FriendFragment.this) {
                    // 重新获取好友列表
                    imFriendEntivities.clear();
                    // The loaded list replaces the field; the sort models built below go into a
                    // fresh list, so mFriends on the main thread is not touched until the Handler
                    // message arrives.
                    imFriendEntivities = ImFriendDao.getInstance().getFriendList();
                    List<CountrySortModel> friends = new ArrayList<>();
                    for (int i = 0; i < imFriendEntivities.size(); i++) {
                        CountrySortModel sortModel = ChatUtils.toSortModel(imFriendEntivities.get(i),
                                characterParserUtil, countryChangeUtil);
                        friends.add(sortModel);
                    }
                    Collections.sort(friends, pinyinComparator);
                    // Queues the sorted list with REFRESH_FRIEND_LIST for handleMessage on the
                    // Handler's thread.
                    handler.obtainMessage(REFRESH_FRIEND_LIST, friends).sendToTarget();
                    EventBus.getDefault().post("1116");
                }
            }
        }).start();
    }


}
