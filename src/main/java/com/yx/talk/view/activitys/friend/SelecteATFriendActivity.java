/*
 * Lists group members for picking and acts on the pick according to the "tag" int and "tags"
 * string extras. initView reads the extras, then initViews picks the member source from the tag
 * and calls initData. initData drops members already in the passed-in mFriendEntivities list,
 * marks those whose ids are in uid as selected, and sorts and shows the rest. Enter in the search
 * box narrows mBFriends by text and reruns initData, and emptying the box reloads the full source.
 * A row tap opens a chat, returns a mention, returns one member, toggles a selection or opens the
 * friend detail screen; with tag 12, the OK button returns every selected id and head URL.
 */
package com.yx.talk.view.activitys.friend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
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
import com.base.baselib.entry.sugar.ImMessage;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.CharacterParser;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.InitialLetterHelper;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.helper.StringUtils;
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

public class SelecteATFriendActivity extends BaseActivity implements ItemClickListener {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.list_friend)
    RecyclerView list_friend;
    @BindView(R.id.friend_dialog)
    TextView friend_dialog;
    @BindView(R.id.friend_sidebar)
    SideBar friend_sidebar;
    private FriendAdpter mAdapter;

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
    private int lastVisibleItem = 0;
    /**
     * 布局管理器
     */
    private LinearLayoutManager mLayoutManager;

    private List<ImFriendEntivity> mBFriends;
    /**
     * Only the exact value "@" selects the mention result in onAgreeNewFriendClick.
     */
    private String tagstring;
    /**
     * Mode flag from the "tag" extra, 0 when absent. Tags 11, 12 and 13 have their own branches,
     * and 12 and 13 also switch the member source. Only 12 enables multi-select and the OK button.
     */
    private int intenttag;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.selector_group)
    TextView selectorGroup;
    private ImMessage colactionmsg;
    /**
     * Message from the "msg" extra, passed on to ChoseGroupActivity and ChatActivity.
     */
    private ImMessage imMessage;
    /**
     * Comma-separated ids of selected members, such as "3,7". It is seeded from the "uids" extra
     * and kept in step by setUidSelected. initData reads it to restore selection marks after the
     * list is rebuilt, and the OK branch overwrites it.
     */
    String uid = "";
    /**
     * 选中的群成员
     */
    private List<ImFriendEntivity> mFriendEntivities = new ArrayList<>();
    private String groupId = "";
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @Override
    public int getContentViewId() {
        return R.layout.layout_selecte_friend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getString(R.string.select_group_friend));
        mFriendEntivities = (List<ImFriendEntivity>) getIntent().getSerializableExtra("mFriendEntivities");
        search_edit.setOnKeyListener(onKeyListener);
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied search reloads the list, and it reloads from the same group
                // source used in initViews. Typing alone does not filter; Enter does.
                if (StringUtils.isEmpty(s.toString().trim())) {
                    // Reads intenttag and groupId, which are set further down in initView; by the
                    // time the user edits text, they hold the extras.
                    mBFriends = (intenttag == 13 || intenttag == 12) ? ChatUtils.getGroupFriends(groupId)
                            : ChatUtils.getGroupFriendList(groupId);
                    initData();
                }
            }
        });
        intenttag = getIntent().getIntExtra("tag", 0);
        tagstring = getIntent().getStringExtra("tags");
        uid = getIntent().getStringExtra("uids");
        groupId = getIntent().getStringExtra("groupId");
        imMessage = (ImMessage) getIntent().getSerializableExtra("msg");
        colactionmsg = (ImMessage) getIntent().getSerializableExtra("imessage");
        // The group-picker entry shows for any non-zero tag other than 12 and 13.
        if (intenttag != 0 && 12 != intenttag && 13 != intenttag) {
            selectorGroup.setVisibility(View.VISIBLE);
        }
        if (intenttag == 12) {
            ok.setText(getResources().getString(R.string.ok));
            ok.setVisibility(View.VISIBLE);
        }
        // Runs last because the adapter mode and the member source both depend on intenttag and
        // groupId.
        initViews();
    }

    @OnClick({R.id.pre_v_back, R.id.ok, R.id.selector_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.selector_group:
                // Opens group selection with the same message forwarded.
                Bundle bundle = new Bundle();
                bundle.putSerializable("msg", imMessage);
                startActivity(ChoseGroupActivity.class, bundle);
                break;
            case R.id.ok:
                // uid is rebuilt from the isSelecte flags rather than reused. A missing or empty
                // head URL becomes "0", so each head lines up with its id by position. For
                // example, picking ids 5 and 9 where only 5 has head URL h5 gives uids "5,9" and
                // uheads "h5,0". With nothing selected, both extras are empty strings.
                uid = "";
                String uhead = "";
                if (mFriends != null && mFriends.size() > 0) {
                    for (int i = 0; i < mFriends.size(); i++) {
                        if (mFriends.get(i).isSelecte) {
                            uid += mFriends.get(i).getId() + ",";
                            String headUrl = mFriends.get(i).getHeadUrl();
                            if (headUrl == null || "".equals(headUrl)) {
                                headUrl = "0";
                            }
                            uhead += headUrl + ",";
                        }
                    }
                }
                // Drops the single trailing comma left by the loop.
                if (uid.length() > 0 && uid.endsWith(",")) {
                    uid = uid.substring(0, uid.length() - 1);
                }
                if (uhead.length() > 0 && uhead.endsWith(",")) {
                    uhead = uhead.substring(0, uhead.length() - 1);
                }
                Intent intent = new Intent();
                intent.putExtra("uids", uid);
                intent.putExtra("uheads", uhead);
                setResult(RESULT_OK, intent);
                finishActivity();
                break;
        }
    }

    /**
     * 填充好友数据信息
     */
    private void initData() {
        // Hidden members are matched to mBFriends with equals on getId, and selection marks
        // compare each uid part with getId() + "". For example, with uid "3,7" and nothing hidden,
        // the member with id 7 is marked selected and id 5 is not. A member whose id appears in
        // mFriendEntivities is skipped entirely. Both branches build the same model; the split
        // only decides whether the hidden list is consulted.
        mFriends = new ArrayList<>();
        for (int i = 0; i < mBFriends.size(); i++) {
            if (mFriendEntivities != null && mFriendEntivities.size() != 0) {
                boolean is = false;
                for (int j = 0; j < mFriendEntivities.size(); j++) {
                    if (mFriendEntivities.get(j).getId().equals(mBFriends.get(i).getId())) {
                        is = true;
                        break;
                    }
                }
                if (!is) {
                    CountrySortModel sortModel = ChatUtils.toSortModel(mBFriends.get(i),
                            characterParserUtil, countryChangeUtil);
                    if (uid != null && !TextUtils.isEmpty(uid)) {
                        String uids[] = uid.split(",");
                        if (uids.length > 0) {
                            for (int j = 0; j < uids.length; j++) {
                                if (uids[j].equals(sortModel.getId() + "")) {
                                    sortModel.setSelecte(true);
                                }
                            }
                        }
                    }
                    mFriends.add(sortModel);
                }
            } else {
                CountrySortModel sortModel = ChatUtils.toSortModel(mBFriends.get(i),
                        characterParserUtil, countryChangeUtil);
                if (uid != null && !TextUtils.isEmpty(uid)) {
                    String uids[] = uid.split(",");
                    if (uids.length > 0) {
                        for (int j = 0; j < uids.length; j++) {
                            if (uids[j].equals(sortModel.getId() + "")) {
                                sortModel.setSelecte(true);
                            }
                        }
                    }
                }
                mFriends.add(sortModel);
            }
        }
        Collections.sort(mFriends, pinyinComparator);
        mAdapter.refresh(mFriends);
    }

    private void initViews() {
        // The sidebar is hidden, yet its letter listener is still wired. A touched letter scrolls
        // to the adapter's first position for that section, and -1 means no match, so nothing
        // scrolls.
        friend_sidebar.setTextView(friend_dialog);
        friend_sidebar.setVisibility(View.GONE);
        pinyinComparator = new CountrySortComparator();
        countryChangeUtil = new InitialLetterHelper();
        characterParserUtil = new CharacterParser();
        friend_sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                int position = mAdapter.getPositionForSection(s.charAt(0));

                if (position != -1) {
                    RecyclerView.LayoutManager LayoutManager = list_friend.getLayoutManager();
                    LayoutManager.scrollToPosition(position);
                }
            }
        });
        list_friend.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        mFriends = new ArrayList();
        // Built before any data is loaded; initData later swaps in the real rows through refresh.
        mAdapter = new FriendAdpter(SelecteATFriendActivity.this, (ArrayList) mFriends, 12 == intenttag ? 1 : 0);
        mAdapter.setItemClickListener(this);
        mAdapter.setHintHeadview(true);
        list_friend.setAdapter(mAdapter);
        list_friend.addItemDecoration(
                new DividerItemDecorationUtils(getApplicationContext(), LinearLayoutManager.HORIZONTAL, 1,
                        getResources().getColor(R.color.gcolor)));
        // Tags 12 and 13 load through getGroupFriends, and every other tag through
        // getGroupFriendList; the text watcher repeats this same choice.
        if (intenttag == 13 || intenttag == 12) {
            mBFriends = ChatUtils.getGroupFriends(groupId);
        } else {
            mBFriends = ChatUtils.getGroupFriendList(groupId);
        }
        initData();
    }

    /**
     * Enter is always consumed. A non-empty trimmed search matches against mobile, remark, name
     * and nickname, in that order. A member that matches one field is added once and the loop goes
     * on to the next member, so every matching member is listed.
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            boolean consumed = false;
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // interpret the key and do work
                String search = search_edit.getText().toString().trim();
                // An empty trimmed search changes nothing.
                if (search != null && !"".equals(search.toString())) {
                    mBFriends = new ArrayList<>();
                    // The search always filters getGroupFriendList whatever the tag, so with tags
                    // 12 and 13 the searched source differs from the initial one.
                    List<ImFriendEntivity> mfriends = ChatUtils.getGroupFriendList(groupId);
                    if (mfriends != null && mfriends.size() > 0) {
                        for (int i = 0; i < mfriends.size(); i++) {
                            if (mfriends.get(i).getMobile() != null && mfriends.get(i).getMobile().contains(search)) {
                                mBFriends.add(mfriends.get(i));
                                continue;
                            }
                            if (mfriends.get(i).getRemark() != null && mfriends.get(i).getRemark().contains(search)) {
                                mBFriends.add(mfriends.get(i));
                                continue;
                            }
                            if (mfriends.get(i).getName() != null && mfriends.get(i).getName().contains(search)) {
                                mBFriends.add(mfriends.get(i));
                                continue;
                            }
                            if (mfriends.get(i).getNickName() != null && mfriends.get(i).getNickName().contains(search)) {
                                mBFriends.add(mfriends.get(i));
                                continue;
                            }
                        }
                        // initData still applies the hidden list and the uid selection marks to
                        // the filtered members.
                        SelecteATFriendActivity.this.initData();
                    } else {
                        // With no members at all, mBFriends is left empty but initData is not
                        // called, so the rows on screen stay as they were.
                        ToastUtils(getResources().getString(R.string.no_friend));
                    }
                }
                consumed = true;
            }
            return consumed;
        }
    };

    /**
     * Branches are tried in order: tag 11, then the "@" mention, then tags 13 and 12, else the
     * detail screen. As elsewhere, position - 1 is the index into mFriends.
     */
    @Override
    public void onAgreeNewFriendClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", mFriends.get(position - 1).getId());
        bundle.putInt("type", 1);
        if (intenttag == 11) {
            // Tag 11 posts the "ChatActivityNeedFinish" event and sets result code 111. It then
            // opens ChatActivity for the tapped member, with that id in both "id" and "destid" and
            // the forwarded message.
            EventBus.getDefault().post("ChatActivityNeedFinish");
            setResult(111);
            bundle.putLong("destid", mFriends.get(position - 1).getId());
            bundle.putSerializable("msg", imMessage);
            startActivity(ChatActivity.class, bundle);
            finishActivity();
        } else if (tagstring != null && !"".equals(tagstring) && tagstring.equals("@")) {
            Intent intent = new Intent();
            // The mention result uses custom code 1212 and carries the display name and id.
            intent.putExtra("friendname", ChatUtils.getFriendDisplayName(mFriends.get(position - 1)));
            intent.putExtra("friendid", mFriends.get(position - 1).getId());
            setResult(1212, intent);
            finishActivity();
        } else {
            if (intenttag == 13) {
                Intent intent = new Intent();
                intent.putExtra("uheads", mFriends.get(position - 1).getHeadUrl());
                intent.putExtra("uids", mFriends.get(position - 1).getId() + "");
                setResult(RESULT_OK, intent);
                finishActivity();
            } else if (intenttag == 12) {
                // Tag 12 flips the row's flag and mirrors it into uid, so the mark survives a
                // later initData rebuild after a search.
                if (mFriends.get(position - 1).isSelecte()) {
                    CountrySortModel countrySortModel = mFriends.get(position - 1);
                    countrySortModel.setSelecte(false);
                    setUidSelected(countrySortModel.getId() + "", false);
                    mFriends.set(position - 1, countrySortModel);
                } else {
                    CountrySortModel countrySortModel = mFriends.get(position - 1);
                    countrySortModel.setSelecte(true);
                    setUidSelected(countrySortModel.getId() + "", true);
                    mFriends.set(position - 1, countrySortModel);
                }
                mAdapter.notifyDataSetChanged();

            } else {
                startActivity(FriendDetailActivity.class, bundle);
            }
        }
    }


    /**
     * Rebuilds uid without id, then appends it when selected, so an id is never listed twice. With
     * uid "3,7", (id "7", false) gives "3", and (id "9", true) gives "3,7,9". An empty or null uid
     * starts from an empty list.
     */
    private void setUidSelected(String id, boolean selected) {
        List<String> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(uid)) {
            for (String s : uid.split(",")) {
                if (!s.equals(id)) {
                    ids.add(s);
                }
            }
        }
        if (selected) {
            ids.add(id);
        }
        uid = TextUtils.join(",", ids);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String type) {
        switch (type) {
            case "关闭":
                finishActivity();
                break;
        }
    }
}
