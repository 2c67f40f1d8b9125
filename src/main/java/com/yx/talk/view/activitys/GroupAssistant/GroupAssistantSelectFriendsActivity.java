/*
 * Lets the user tick friends as recipients for a group-assistant message, then opens ChatActivity
 * with their ids and names. The friend list comes from ImFriendDao into mBFriends, either whole or
 * narrowed by the search box. initData drops anyone in the mFriendEntivities extra, turns the rest
 * into CountrySortModel rows, sorts them and hands them to FriendAdpter. Ticked rows are kept in
 * picked, and initData swaps those same objects back into each rebuilt list, so a friend stays
 * ticked across searches. Two searches feed that path: typing runs afterTextChanged, and pressing
 * Enter runs onKeyListener.
 */
package com.yx.talk.view.activitys.GroupAssistant;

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

import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.CountrySortModel;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.CharacterParser;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.InitialLetterHelper;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.util.ItemClickListener;
import com.yx.talk.util.PinyinUtils;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.adapters.FriendAdpter;
import com.yx.talk.widgets.sidebar.CountrySortComparator;
import com.yx.talk.widgets.sidebar.SideBar;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 人员选择
 */
public class GroupAssistantSelectFriendsActivity extends BaseActivity implements ItemClickListener, TextWatcher {


    @BindView(R.id.title_back_tv)
    TextView preTvTitle;
    @BindView(R.id.tv_ok)
    TextView ok;
    @BindView(R.id.title_back_b)
    View preVBack;
    @BindView(R.id.search)
    EditText searchEdit;
    @BindView(R.id.list_friend)
    RecyclerView listFriend;
    @BindView(R.id.friend_sidebar)
    SideBar friendSidebar;
    /**
     * Rows currently shown by the adapter. Each initData call replaces this with a fresh list, and
     * taps change the isSelecte flag of its elements.
     */
    private List<CountrySortModel> mFriends;
    private FriendAdpter mAdapter;
    /**
     * Friends to leave out of the list. initView replaces this empty default with the
     * "mFriendEntivities" intent extra, which may be null.
     */
    private List<ImFriendEntivity> mFriendEntivities = new ArrayList<>();
    /**
     * Candidates before exclusion: every stored friend, or the subset that matched the last
     * search.
     */
    private List<ImFriendEntivity> mBFriends;
    // The friends ticked, kept while a search rebuilds or hides their rows.
    private List<CountrySortModel> picked = new ArrayList<>();
    private CountrySortComparator pinyinComparator;
    private InitialLetterHelper countryChangeUtil;
    private CharacterParser characterParserUtil;
    private UserEntivity userEntivity;


    /**
     * Enter search: on the key-down of Enter, keeps friends whose mobile, remark, name or nickname
     * contains the trimmed text as a plain, case-sensitive substring. It uses none of the pinyin
     * matching in afterTextChanged, but unlike that method it also checks mobile numbers.
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            boolean isSearchEnable = false;
            if ((keyCode == KeyEvent.KEYCODE_ENTER) &&
                    event.getAction() == KeyEvent.ACTION_DOWN) {
                String inputname = searchEdit.getText().toString().trim();
                // With empty text, mBFriends and the shown list are left as they were.
                if (inputname != null && !"".equals(inputname.toString())) {


                    mBFriends = new ArrayList<>();
                    List<ImFriendEntivity> allList = ImFriendDao.getInstance().getFriendAllList();
                    if (allList != null && allList.size() > 0) {
                        for (int i = 0; i < allList.size(); i++) {
                            if ((allList.get(i).getMobile() != null && allList.get(i).getMobile().contains(inputname)) || (allList.get(i).getRemark() != null && allList.get(i).getRemark().contains(inputname)) || (allList.get(i).getName() != null && allList.get(i).getName().contains(inputname)) || (allList.get(i).getNickName() != null && allList.get(i).getNickName().contains(inputname))) {
                                mBFriends.add(allList.get(i));
                            }
                        }
                    }

                    initData();
                }

                // Any Enter key-down counts as handled, even with an empty box, so the EditText
                // does not also act on it. Other keys return false and pass through.
                isSearchEnable = true;

            }
            return isSearchEnable;
        }

    };


    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("选择收信人");
        ok.setVisibility(View.VISIBLE);
        // The current user supplies the "fromid" sent along with the chosen recipients.
        userEntivity = ChatUtils.getCurrentUser();
        mFriendEntivities = (List<ImFriendEntivity>) getIntent().getSerializableExtra("mFriendEntivities");
        initViews();
    }

    /**
     * Everything initData uses (the comparator, both pinyin helpers and the adapter) is created
     * before its first call at the end, so the order of these steps matters.
     */
    private void initViews() {
        friendSidebar.setVisibility(View.GONE);
        pinyinComparator = new CountrySortComparator();
        countryChangeUtil = new InitialLetterHelper();
        characterParserUtil = new CharacterParser();
        searchEdit.addTextChangedListener(this);
        // The side bar is hidden, yet its letter listener is still wired. A touched letter scrolls
        // to the first row of that section, and -1 means no row starts with it.
        friendSidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = mAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    listFriend.getLayoutManager().scrollToPosition(position);
                }
            }
        });
        listFriend.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mFriends = new ArrayList<>();
        // The adapter starts on an empty list and is refilled through refresh, which is how every
        // later change reaches the screen.
        mAdapter = new FriendAdpter(this, mFriends, 1);
        mAdapter.setItemClickListener(this);

        mAdapter.setHintHeadview(true);
        listFriend.setAdapter(mAdapter);
        listFriend.addItemDecoration(new DividerItemDecorationUtils(getApplicationContext(), LinearLayoutManager.HORIZONTAL, 1,
                getResources().getColor(R.color.line)));

        searchEdit.setOnKeyListener(onKeyListener);
        // The first candidates are every stored friend, before any search.
        mBFriends = ImFriendDao.getInstance().getFriendAllList();

        initData();
    }

    /**
     * Rebuilds mFriends from mBFriends, leaving out anyone already in mFriendEntivities, then
     * sorts it. A friend ticked before keeps the row that was ticked; tv_ok reads the ticked
     * friends from picked, so rows hidden by a search are sent too.
     */
    private void initData() {
        mFriends = new ArrayList<>();
        for (int i = 0; i < mBFriends.size(); i++) {

            boolean containsFriend = false;
            // With no exclusion list, or an empty one, every candidate becomes a row.
            if (mFriendEntivities != null && mFriendEntivities.size() != 0) {
                int friends = mFriendEntivities.size();
                for (int j = 0; j < friends; j++) {


                    // Ids are turned into strings before comparing, so the match is by printed
                    // value, not by object identity. Two ids of 15 give "15".equals("15"), so that
                    // friend is skipped.
                    if ((mFriendEntivities.get(j).getUserId() + "").equals(mBFriends.get(i).getUserId() + "")) {
                        containsFriend = true;
                        break;
                    }

                }
                if (!containsFriend) {
                    mFriends.add(ChatUtils.toSortModel(mBFriends.get(i), characterParserUtil, countryChangeUtil));
                }
            } else {
                mFriends.add(ChatUtils.toSortModel(mBFriends.get(i), characterParserUtil, countryChangeUtil));
            }

        }
        // Putting the stored model in place of the fresh one, rather than copying a flag, makes
        // mFriends and picked share one object. A later untick then changes that shared model, and
        // picked.remove finds it by identity. The nested loop costs rows × picked comparisons.
        for (int i = 0; i < mFriends.size(); i++) {
            for (CountrySortModel p : picked) {
                if (p.getId().equals(mFriends.get(i).getId())) mFriends.set(i, p);
            }
        }

        // Sorting runs after the swap, so picked models are placed by the same pinyin order as the
        // rest.
        Collections.sort(mFriends, pinyinComparator);
        mAdapter.refresh(mFriends);

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    /**
     * Runs after every edit. A friend matches if the remark, nickname or name contains the trimmed
     * text. Otherwise the remark and then the nickname are tried by pinyin: a syllable from
     * toPinyinList that starts with the text, initials that contain it, or full pinyin that
     * contains it. Mobile numbers and the pinyin of the name are not searched here.
     */
    @Override
    public void afterTextChanged(Editable s) {
        //开启搜索了吧
        String inputname = searchEdit.getText().toString().trim();

        if (inputname != null && !"".equals(inputname.toString())) {

            mBFriends = new ArrayList<>();
            List<ImFriendEntivity> allList = ImFriendDao.getInstance().getFriendAllList();
            if (allList != null && allList.size() > 0) {

                for (int i = 0; i < allList.size(); i++) {

                    //再判断  或者  备注的 包含  或者 姓名的 包含  或者 备注的拼音 或者 姓名的拼音
                    if (allList.get(i) == null) {
                        // Null entries are skipped, so the getters below never run on null.
                        continue;
                    } else {
                        //有备注走备注
                        if (allList.get(i).getRemark() != null && allList.get(i).getRemark().contains(inputname)) {
                            mBFriends.add(allList.get(i));
                        } else if(allList.get(i).getNickName() != null && allList.get(i).getNickName().contains(inputname)) {
                            mBFriends.add(allList.get(i));
                        } else if(allList.get(i).getName() != null && allList.get(i).getName().contains(inputname)) {
                            mBFriends.add(allList.get(i));
                        } else {


                            // Set by whichever pinyin test matches first. Each later test runs
                            // only while it is still false, so the nickname block runs only when
                            // the remark gave no match.
                            boolean isContains = false;

                            //有备注  获取拼音
                            if (allList.get(i).getRemark() != null) {

                                //备注匹配
                                List<String> pinyinList = PinyinUtils.toPinyinList(allList.get(i).getRemark());

                                for (String string : pinyinList) {
                                    if (string.startsWith(inputname)) {
                                        isContains = true;
                                        break;
                                    }
                                }

                                if (!isContains) {
                                    String initials = PinyinUtils.toInitials(allList.get(i).getRemark());
                                    if (initials.contains(inputname)) {
                                        isContains = true;
                                    }
                                }

                                if (!isContains) {
                                    String pinyin = PinyinUtils.toPinyin(allList.get(i).getRemark());
                                    if (pinyin.contains(inputname)) {
                                        isContains = true;
                                    }
                                }
                            }

                            if (!isContains && allList.get(i).getNickName() != null) {

                                //昵称匹配
                                List<String> pinyinList = PinyinUtils.toPinyinList(allList.get(i).getNickName());

                                for (String string : pinyinList) {
                                    if (string.startsWith(inputname)) {
                                        isContains = true;
                                        break;
                                    }
                                }

                                if (!isContains) {
                                    String initials = PinyinUtils.toInitials(allList.get(i).getNickName());
                                    if (initials.contains(inputname)) {
                                        isContains = true;
                                    }
                                }

                                if (!isContains) {
                                    String pinyin = PinyinUtils.toPinyin(allList.get(i).getNickName());
                                    if (pinyin.contains(inputname)) {
                                        isContains = true;
                                    }
                                }
                            }

                            if (isContains) {
                                mBFriends.add(allList.get(i));
                            }
                        }

                    }
                }
            }

            initData();
        } else {
            // Clearing the box, or leaving only spaces (which trim removes), restores the full
            // friend list.
            mBFriends = ImFriendDao.getInstance().getFriendAllList();
            initData();
        }
    }

    private String[] getUrls(int number) {

        String[] result = new String[number];
        System.arraycopy(strings.toArray(), 0, result, 0, number);
        return result;
    }

    List<String> strings;

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_assistant_select_friends;
    }

    @Override
    public void onAgreeNewFriendClick(View view, final int position) {
        // Adapter positions are one higher than indexes into mFriends, so tapping adapter position
        // 1 toggles mFriends[0].
        if (mFriends.get(position - 1).isSelecte) {
            mFriends.get(position - 1).isSelecte = false;
            // remove matches the same object that was added to picked when it was ticked, because
            // initData keeps that instance in mFriends.
            picked.remove(mFriends.get(position - 1));
        } else {
            mFriends.get(position - 1).isSelecte = true;
            picked.add(mFriends.get(position - 1));

        }

        // The whole list is handed back to the adapter so the changed tick is redrawn.
        mAdapter.refresh(mFriends);
    }


    @OnClick({R.id.title_back_b, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.pre_v_back:

                finishActivity();
                break;
            case R.id.ok:
                // Builds two parallel comma-joined strings, ids and names in the same order, from
                // picked entries still marked isSelecte. For example, picked ids 3 then 9 give
                // "3,9".
                StringBuffer stringBuffer = new StringBuffer();
                StringBuffer userNames = new StringBuffer();
                if (picked != null && picked.size() > 0) {
                    for (int i = 0; i < picked.size(); i++) {
                        if (picked.get(i).isSelecte) {
                            if (stringBuffer.length() > 0) {
                                stringBuffer.append(",");
                            }
                            stringBuffer.append(picked.get(i).getId());

                            if (userNames.length() > 0) {
                                userNames.append(",");
                            }
                            userNames.append(picked.get(i).getName());
                        }
                    }
                }

                // If nothing is picked, a toast is shown and the screen stays open.
                if (stringBuffer.length() == 0) {
                    ToastUtils2.show("请选择收信人");
                    return;
                }
                // ChatActivity receives the ids, the names, the current user's id as "fromid" and
                // isGroupAssistant set to true. This screen then closes.
                Bundle bundle = new Bundle();

                bundle.putString("ids", stringBuffer.toString());
                bundle.putString("userNames", userNames.toString());
                bundle.putLong("fromid", userEntivity.getUserId());
                bundle.putBoolean("isGroupAssistant", true);
                startActivity(ChatActivity.class, bundle);
                finishActivity();
                break;
        }
    }


}
