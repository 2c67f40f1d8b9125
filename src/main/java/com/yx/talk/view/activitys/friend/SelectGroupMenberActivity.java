/*
 * Shows the members of one group, sorted by the comparator, in a RecyclerView so the user can pick
 * one, and returns that pick to the caller. initView reads the "groupId" extra. initViews then
 * builds the helpers and adapter, loads the members once into mBFriends and calls initData to
 * convert and display them. Typing in the search box rebuilds mFriends from mBFriends by name
 * match. Tapping a row puts that member's user id and head URL into the result with RESULT_OK and
 * finishes.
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

import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.socket.message.GroupMessageManager;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.CharacterParser;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.InitialLetterHelper;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.util.ItemClickListener;
import com.yx.talk.view.adapters.FriendAdpter;
import com.yx.talk.widgets.sidebar.CountrySortComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择群聊好友
 */

public class SelectGroupMenberActivity extends BaseActivity implements TextWatcher, ItemClickListener {
    @BindView(R.id.list_friend)
    RecyclerView listFriend;
    /**
     * Created around the initial empty mFriends list; later lists reach it only through refresh.
     */
    private FriendAdpter mAdapter;

    /**
     * Rows on screen. onAgreeNewFriendClick indexes into this list, so it has to match what the
     * adapter last received.
     */
    private List<CountrySortModel> mFriends;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParserUtil;
    private InitialLetterHelper countryChangeUtil;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private CountrySortComparator pinyinComparator;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.search_edit)
    EditText searchEdit;

    private String groupId = "";
    /**
     * Unfiltered group members, loaded once in initViews; every search filters this list and
     * writes the result into mFriends.
     */
    private List<GroupFriendEntivity> mBFriends;

    @Override
    public int getContentViewId() {
        return R.layout.layout_select_group;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without the extra, getStringExtra yields null, and that null is what getGroupMembers
        // later receives.
        groupId = getIntent().getStringExtra("groupId");
        preTvTitle.setText(getResources().getString(R.string.select_group_m));
        initViews();
    }

    /**
     * Needs the comparator and the two converters from initViews. Each member becomes one sort
     * model, and the sorted list is handed to the adapter as a fresh list.
     */
    private void initData() {
        mFriends = new ArrayList<>();
        for (int i = 0; i < mBFriends.size(); i++) {
            CountrySortModel sortModel = ChatUtils.toGroupSortModel(mBFriends.get(i),
                    characterParserUtil, countryChangeUtil);
            mFriends.add(sortModel);
        }
        Collections.sort(mFriends, pinyinComparator);
        mAdapter.refresh(mFriends);
    }

    @OnClick(R.id.pre_v_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }

    /**
     * The comparator and converters are created first, and the adapter before the member load,
     * because initData at the end uses all of them.
     */
    private void initViews() {
        pinyinComparator = new CountrySortComparator();
        countryChangeUtil = new InitialLetterHelper();
        characterParserUtil = new CharacterParser();
        searchEdit.addTextChangedListener(this);
        listFriend.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        mFriends = new ArrayList();
        mAdapter = new FriendAdpter(SelectGroupMenberActivity.this, (ArrayList) mFriends, 0);
        mAdapter.setItemClickListener(this);
        mAdapter.setHintHeadview(true);
        listFriend.setAdapter(mAdapter);
        listFriend.addItemDecoration(
                new DividerItemDecorationUtils(getApplicationContext(), LinearLayoutManager.HORIZONTAL, 1,
                        getResources().getColor(R.color.gcolor)));
        // Enter is swallowed, so the search reacts only to text changes.
        searchEdit.setOnKeyListener(onKeyListener);
        mBFriends = GroupMessageManager.getInstance().getGroupMembers(groupId);
        initData();
    }

    // Consumes the Enter key press so it does not reach the edit text
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            boolean consumed = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                consumed = true;
            }
            return consumed;
        }
    };

    @Override
    public void onAgreeNewFriendClick(View view, int position) {
        Intent intent = new Intent();
        // The code reads index position - 1, so adapter position 1 maps to the first entry of
        // mFriends; the user id is turned into a string for the "uids" extra.
        intent.putExtra("uids", mFriends.get(position - 1).getUserId() + "");
        intent.putExtra("uheads", mFriends.get(position - 1).getHeadUrl());
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Rebuilt in place from mBFriends on every edit. Each member whose name contains the
        // trimmed text is converted and kept. An empty or all-space query matches every name,
        // since contains("") is true, so clearing the box lists the whole group again.
        mFriends.clear();
        for (GroupFriendEntivity item : mBFriends) {
            if (item.getName().contains(s.toString().trim())) {
                CountrySortModel sortModel = ChatUtils.toGroupSortModel(item,
                        characterParserUtil, countryChangeUtil);
                mFriends.add(sortModel);
            }
            Collections.sort(mFriends, pinyinComparator);
            mAdapter.refresh(mFriends);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
