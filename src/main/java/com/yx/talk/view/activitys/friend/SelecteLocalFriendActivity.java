/*
 * Lets the user pick one friend from the locally stored list and then, depending on the "tag" and
 * "tags" extras, return that friend as an activity result, open a chat with them, or open their
 * detail page. initView reads the extras, then initViews builds the sort helpers and adapter and
 * loads every stored friend from ImFriendDao. initData turns mBFriends into the sorted mFriends
 * list shown by the adapter, dropping anyone in the passed exclusion list. Pressing Enter in the
 * search box narrows mBFriends, and clearing the box restores the full list.
 */
package com.yx.talk.view.activitys.friend;

import android.content.Intent;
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

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.base.BaseView;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.InitialLetterHelper;
import com.base.baselib.utils.CharacterParser;
import com.blankj.utilcode.util.StringUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.presenter.EmptyPresenter;
import com.yx.talk.util.ItemClickListener;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.chat.group.ChoseGroupActivity;
import com.yx.talk.view.adapters.FriendAdpter;
import com.yx.talk.widgets.sidebar.CountrySortComparator;
import com.yx.talk.widgets.sidebar.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择好友界面
 */
@EventBusRegistered()
public class SelecteLocalFriendActivity extends BaseMvpActivity<EmptyPresenter> implements BaseView, ItemClickListener {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.selector_group)
    TextView selectorGroup;
    @BindView(R.id.list_friend)
    RecyclerView listFriend;
    @BindView(R.id.friend_dialog)
    TextView friendDialog;
    @BindView(R.id.friend_sidebar)
    SideBar friendSidebar;

    /**
     * Comma-separated ids of the rows marked selected, rebuilt from scratch on each tap of the ok
     * button.
     */
    String uid = "";
    /**
     * Sorted rows currently shown. Every initData call replaces it with a new list, and tap
     * positions index into it after subtracting one.
     */
    private List<CountrySortModel> mFriends;
    /**
     * Source list for initData: either every stored friend or the subset matched by the last Enter
     * search.
     */
    private List<ImFriendEntivity> mBFriends;
    /**
     * Friends to leave out, matched by user id. The intent extra overwrites this list and may be
     * null, so initData checks for null before use.
     */
    private List<ImFriendEntivity> mFriendEntivities = new ArrayList<>();
    private FriendAdpter mAdapter;

    private CountrySortComparator pinyinComparator;
    private InitialLetterHelper countryChangeUtil;
    private CharacterParser characterParserUtil;
    /**
     * Value of the "tag" extra, 0 when absent. Any nonzero value shows the group entry, and 11
     * makes a tap open a chat.
     */
    private int intenttag;
    private ImMessage colactionmsg;
    /**
     * Value of the "tags" extra. "@", "12" and "13" each choose a different result returned on
     * tap.
     */
    private String tagstring;


    private ImMessage imMessage;


    /**
     * Keeps each friend in mBFriends whose user id matches no entry of the exclusion list,
     * converts the survivors to sort models and sorts them. For example, stored friends 1, 2 and 3
     * with an exclusion list holding 2 leave rows for 1 and 3. The helpers, comparator and adapter
     * from initViews must exist first.
     */
    private void initData() {


        mFriends = new ArrayList<>();
        for (int i = 0; i < mBFriends.size(); i++) {
            boolean isExist = false;
            if (mFriendEntivities != null && mFriendEntivities.size() != 0) {
                for (int j = 0; j < mFriendEntivities.size(); j++) {
                    if (mFriendEntivities.get(j).getUserId().equals(mBFriends.get(i).getUserId())) {
                        isExist = true;
                        break;
                    }
                }
            }
            if (!isExist) {
                mFriends.add(ChatUtils.toSortModel(mBFriends.get(i), characterParserUtil, countryChangeUtil));
            }

        }
        Collections.sort(mFriends, pinyinComparator);
        mAdapter.refresh(mFriends);
    }

    /**
     * Creates the sort and initial-letter helpers before loading data, because initData passes
     * them to ChatUtils.toSortModel and sorts with the comparator.
     */
    private void initViews() {
        friendSidebar.setTextView(friendDialog);
        friendSidebar.setVisibility(View.GONE);
        //实例化汉字转拼音类
        pinyinComparator = new CountrySortComparator();
        countryChangeUtil = new InitialLetterHelper();
        characterParserUtil = new CharacterParser();
        friendSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));
                // -1 means no row starts with the touched letter, so the list stays where it is.
                if (position != -1) {
                    listFriend.getLayoutManager().scrollToPosition(position);
                }

            }
        });
        listFriend.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mFriends = new ArrayList<>();
        mAdapter = new FriendAdpter(this, (ArrayList<CountrySortModel>) mFriends);
        mAdapter.setItemClickListener(this);
        mAdapter.setHintHeadview(true);
        listFriend.setAdapter(mAdapter);
        listFriend.addItemDecoration(new DividerItemDecorationUtils(getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.colorGrayLight)));

        mBFriends = ImFriendDao.getInstance().getFriendList();
        initData();
    }


    @Override
    public int getContentViewId() {
        return R.layout.a_local_selecte_friend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new EmptyPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getString(R.string.selecte_friend));
        // Read before initViews runs, because the first initData call already filters with this
        // list.
        mFriendEntivities = (List<ImFriendEntivity>) getIntent().getSerializableExtra("mFriendEntivities");

        searchEdit.setOnKeyListener(onKeyListener);
        //注册搜索框的文本改变监听事件
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            // Typing does not filter. The full stored list is reloaded and shown only when the box
            // becomes blank after trimming.
            @Override
            public void afterTextChanged(Editable arg0) {
                //搜索框清空时恢复全部好友列表
                if (StringUtils.isEmpty(arg0.toString().trim())) {
                    mBFriends = ImFriendDao.getInstance().getFriendList();
                    initData();
                }
            }
        });
        intenttag = getIntent().getIntExtra("tag", 0);
        tagstring = getIntent().getStringExtra("tags");
        imMessage = (ImMessage) getIntent().getSerializableExtra("msg");
        colactionmsg = (ImMessage) getIntent().getSerializableExtra("imessage");
        if (intenttag != 0) {
            selectorGroup.setVisibility(View.VISIBLE);//显示选择群聊入口
        }
        initViews();
    }


    //设置键盘监听事件
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        // Only an Enter key-down runs the search. It returns true to consume the event, while
        // every other key returns false and is handled normally.
        @Override
        // 对键盘事件进行处理
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // 用户按下回车之后搜索好友并更新列表
            boolean result = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String colleaString = searchEdit.getText().toString().trim();
                if (colleaString == null || "".equals(colleaString.toString())) {
                    result = true;
                } else {
                    // Builds a fresh result list from friends whose mobile, remark, name or nick
                    // name contains the query as a case-sensitive substring. The continue after
                    // each match adds a friend once, even when a query such as "138" hits both the
                    // mobile and the nick name.
                    mBFriends = new ArrayList<ImFriendEntivity>();
                    List<ImFriendEntivity> list = ImFriendDao.getInstance().getFriendList();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getMobile() != null && list.get(i).getMobile().contains(colleaString)) {
                                mBFriends.add(list.get(i));
                                continue;
                            }
                            if (list.get(i).getRemark() != null && list.get(i).getRemark().contains(colleaString)) {
                                mBFriends.add(list.get(i));
                                continue;
                            }
                            if (list.get(i).getName() != null && list.get(i).getName().contains(colleaString)) {
                                mBFriends.add(list.get(i));
                                continue;
                            }
                            if (list.get(i).getNickName() != null && list.get(i).getNickName().contains(colleaString)) {
                                mBFriends.add(list.get(i));
                                continue;
                            }
                        }
                        initData();
                        result = true;
                    } else {
                        ToastUtils(getResources().getString(R.string.has_no_friend));
                        result = true;
                    }

                }

            }
            return result;
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.ok, R.id.selector_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                // Appends each selected row's id followed by a comma, then strips the last comma.
                // Selected ids 5 and 9 give "5,9", and no selection gives an empty string.
                uid = "";
                if (mFriends != null && mFriends.size() > 0) {
                    for (int i = 0; i < mFriends.size(); i++) {
                        if (mFriends.get(i).isSelecte) {
                            uid += mFriends.get(i).getId() + ",";
                        }
                    }
                }
                if (uid.length() > 0 && uid.endsWith(",")) {
                    uid = uid.substring(0, uid.length() - 1);
                }

                break;
            case R.id.selector_group://选择群聊
                Bundle bundle_group = new Bundle();
                bundle_group.putSerializable("msg", imMessage);
                startActivity(ChoseGroupActivity.class, bundle_group);

                break;
        }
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


    /**
     * Maps the tapped adapter position to mFriends by subtracting one. The branches are tested in
     * order, so tag 11 wins over any "tags" value. The id and type put in bundle serve both the
     * chat branch and the detail fallback.
     */
    @Override
    public void onAgreeNewFriendClick(View view, int position) {
        Bundle bundle = new Bundle();
        //查询好友列表
        bundle.putLong("id", mFriends.get(position - 1).getId());
        bundle.putInt("type", 1);


        if (intenttag == 11) {
            // Posts a string event and sets result 111, then opens ChatActivity with the friend as
            // destination, the current user as sender and the message from the "msg" extra.
            EventBus.getDefault().post("ChatActivityNeedFinish");
            setResult(111);
            bundle.putLong("destid", mFriends.get(position - 1).getId());
            bundle.putLong("fromid", ChatUtils.getCurrentUser().getUserId());
            bundle.putSerializable("msg", imMessage);

            startActivity(ChatActivity.class, bundle);

            finishActivity();
        } else if (tagstring != null && !"".equals(tagstring) && (tagstring.equals("@"))) {
            Intent intent = new Intent();
            intent.putExtra("friendname", mFriends.get(position - 1).getNickName());
            intent.putExtra("friendid", mFriends.get(position - 1).getId());
            setResult(1212, intent);
            finishActivity();
        } else if ("12".equals(tagstring)) {
            Intent intent = new Intent();
            intent.putExtra("friendname", mFriends.get(position - 1).getNickName());
            intent.putExtra("friendid", mFriends.get(position - 1).getId() + "");
            intent.putExtra("imId", mFriends.get(position - 1).getIMNo());
            intent.putExtra("headurl", mFriends.get(position - 1).getHeadUrl());
            intent.putExtra("yxId", mFriends.get(position - 1).getYxId());
            setResult(10, intent);
            finishActivity();
        } else if ("13".equals(tagstring)) {
            Intent intent = new Intent();
            // Result 105 uses the remark as the display name and falls back to the nick name when
            // the remark is empty.
            if (!mFriends.get(position - 1).getRemark().isEmpty()) {
                intent.putExtra("friendname", mFriends.get(position - 1).getRemark());
            } else {
                intent.putExtra("friendname", mFriends.get(position - 1).getNickName());
            }
            intent.putExtra("friendid", mFriends.get(position - 1).getId() + "");
            intent.putExtra("headurl", mFriends.get(position - 1).getHeadUrl());
            setResult(105, intent);
            finishActivity();
        } else {
            startActivity(FriendDetailActivity.class, bundle);
        }

    }

    /**
     * Finishes this screen when the string event "关闭" is posted and ignores any other string. It
     * runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String code) {
        switch (code) {
            case "关闭":
                finish();
                break;
            default:
                break;
        }
    }
}
