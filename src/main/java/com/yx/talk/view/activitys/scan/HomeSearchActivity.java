/*
 * Searches the signed-in user's friends and groups as the text in ed_content changes, and opens a
 * chat when a result is tapped. Each text change rebuilds mList from the friend and group DAOs.
 * Friends match on remark, nickname or name, then on the pinyin of remark or nickname; groups
 * match on name and then on its pinyin. Matches become SearchEntivity rows of type "1" for friends
 * and "2" for groups, and onAgreeNewFriendClick uses that type to pick ChatActivity or
 * ChatGroupActivity. linlayout is the prompt area, shown when the box is empty or nothing matches.
 */
package com.yx.talk.view.activitys.scan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.entivity.SearchEntivity;
import com.yx.talk.util.PinyinUtils;
import com.yx.talk.view.activitys.chat.chat.ChatActivity;
import com.yx.talk.view.activitys.chat.group.ChatGroupActivity;
import com.yx.talk.view.adapters.HomeSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeSearchActivity extends BaseActivity implements TextWatcher, HomeSearchAdapter.ListClickListener {
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_prompt)
    TextView txtPrompt;
    @BindView(R.id.linlayout)
    LinearLayout linlayout;
    @BindView(R.id.recy_layout)
    RecyclerView recyLayout;

    private UserEntivity userEntivity;
    /**
     * On each non-empty query this is replaced with the list returned by the friend DAO.
     */
    private List<ImFriendEntivity> imFriendEntivities = new ArrayList<>();
    //模糊搜索联系人
    private List<SearchEntivity> mList = new ArrayList<>();
    //存储群组
    private List<ImGroupEntivity> mGroupEntivities = new ArrayList<>();

    /**
     * The adapter is refreshed with mList after every text change, and a tapped position is looked
     * up in that same list.
     */
    private HomeSearchAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.home_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userEntivity = ChatUtils.getCurrentUser();
        edContent.addTextChangedListener(this);
        recyLayout.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new HomeSearchAdapter(this);
        recyLayout.setAdapter(mAdapter);
        mAdapter.setListClickListener(this);
        try {
            // Focus and the soft keyboard are requested 500 ms later, once the field is laid out
            // and attached. The inner try stops a failure there from escaping the posted task.
            edContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        edContent.setFocusable(true);
                        edContent.setFocusableInTouchMode(true);
                        edContent.requestFocus();

                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager != null) {
                            inputManager.showSoftInput(edContent, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);
        } catch (Exception e) {
            // If posting throws, focus is requested straight away without opening the keyboard.
            edContent.requestFocus();
            e.printStackTrace();
        }

    }

    @Override
    public void onAgreeNewFriendClick(View view, int position) {

        // position indexes mList as it was last rebuilt. A friend row posts the
        // "ChatActivityNeedFinish" event before opening the chat and then closes the search. A
        // group row opens the group chat and leaves the search open. A row of any other type does
        // nothing.
        if (mList.get(position).getType().equals("1")) {
            EventBus.getDefault().post("ChatActivityNeedFinish");

            Bundle bundle = new Bundle();
            // For friend rows the id holds the friend's userId, set when the row was built below.
            bundle.putLong("destid", mList.get(position).getId());
            startActivity(ChatActivity.class, bundle);
            finishActivity();
        } else if (mList.get(position).getType().equals("2")) {
            //跳转到群聊界面
            Bundle bundle = new Bundle();
            bundle.putLong("groupid", mList.get(position).getId());
            startActivity(ChatGroupActivity.class, bundle);

        }
    }

    @OnClick(R.id.txt_cancel)
    public void onClick() {
        finishActivity();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All three lists are cleared first, so empty text ends with an empty mList being passed
        // to the adapter and the prompt shown.
        imFriendEntivities.clear();
        mGroupEntivities.clear();
        mList.clear();
        String str = s.toString();
        if (!s.toString().equals("")) {

            //查询好友中的名称
            imFriendEntivities = ImFriendDao.getInstance().getFriendAllList();

            //查询群聊中的名称
            mGroupEntivities = ImGroupDao.getInstance().getAllList();
            //1.根据好友的备注搜索
            //2.根据好友的昵称搜索
            //3.根据好友的姓名查找
            //4.根据好友的备注或昵称的拼音查找
            //5.根据群聊的群名查找

            //查询好友
            for (int i = 0; i < imFriendEntivities.size(); i++) {
                boolean flag = false;
                // tempCon holds the field that matched, so a friend's row may show the remark, the
                // nickname or the name.
                String tempCon = "";

                // The plain substring checks run in the order remark, nickname, name, and the
                // first hit wins. For example, with the query "Li", a remark of "Boss" and a
                // nickname of "Lily", the row shows "Lily". String.contains is case-sensitive.
                if (imFriendEntivities.get(i).getRemark() != null && imFriendEntivities.get(i).getRemark().contains(s)) {
                    flag = true;
                    tempCon = imFriendEntivities.get(i).getRemark();//备注字段显示
                } else if (imFriendEntivities.get(i).getNickName() != null && imFriendEntivities.get(i).getNickName().contains(s)) {
                    flag = true;
                    tempCon = imFriendEntivities.get(i).getNickName();//好友昵称字段显示
                } else if (imFriendEntivities.get(i).getName() != null && imFriendEntivities.get(i).getName().contains(s)) {
                    flag = true;
                    tempCon = imFriendEntivities.get(i).getName();//姓名显示
                } else {
                    //根据好友的备注字段查询  全拼查询,缩写查询
                    if (imFriendEntivities.get(i).getRemark() != null) {
                        // Pinyin matching runs only when no substring matched. First, any string
                        // from toPinyinList that starts with the query counts; then the initials
                        // are checked for containing it; then the full pinyin is. Each later check
                        // runs only if the earlier ones failed.
                        List<String> pinyinList = PinyinUtils.toPinyinList(imFriendEntivities.get(i).getRemark());
                        for (String pinyin : pinyinList) {
                            if (pinyin.startsWith(s.toString())) {
                                flag = true;
                                tempCon = imFriendEntivities.get(i).getRemark();
                                break;
                            }
                        }
                        //验证是否是缩写
                        if (!flag && PinyinUtils.toInitials(imFriendEntivities.get(i).getRemark()).contains(s.toString())) {
                            flag = true;
                            tempCon = imFriendEntivities.get(i).getRemark();
                        }

                        //验证是否是全拼
                        if (!flag && PinyinUtils.toPinyin(imFriendEntivities.get(i).getRemark()).contains(s.toString())) {
                            flag = true;
                            tempCon = imFriendEntivities.get(i).getRemark();
                        }
                    }
                    //验证昵称全拼和缩写
                    if (!flag) {
                        // Nickname pinyin is tried only if remark pinyin did not match; the name
                        // field has no pinyin check.
                        if (imFriendEntivities.get(i).getNickName() != null) {
                            List<String> pinyinList = PinyinUtils.toPinyinList(imFriendEntivities.get(i).getNickName());
                            for (String pinyin : pinyinList) {
                                if (pinyin.startsWith(s.toString())) {
                                    flag = true;
                                    tempCon = imFriendEntivities.get(i).getNickName();
                                    break;
                                }
                            }
                            //验证是否是缩写
                            if (!flag && PinyinUtils.toInitials(imFriendEntivities.get(i).getNickName()).contains(s.toString())) {
                                flag = true;
                                tempCon = imFriendEntivities.get(i).getNickName();
                            }

                            //验证是否是全拼
                            if (!flag && PinyinUtils.toPinyin(imFriendEntivities.get(i).getNickName()).contains(s.toString())) {
                                flag = true;
                                tempCon = imFriendEntivities.get(i).getNickName();
                            }
                        }
                    }
                }

                //总体思想:将筛选好的查询出来的好友放到mList
                if (flag) {
                    // One row per matching friend, keyed by userId with type "1", so the click
                    // handler opens a one-to-one chat.
                    SearchEntivity entivity = new SearchEntivity();
                    entivity.setId(imFriendEntivities.get(i).getUserId());
                    entivity.setHeadUrl(imFriendEntivities.get(i).getHeadUrl());
                    entivity.setName(tempCon);
                    entivity.setType("1");
                    mList.add(entivity);
                }

            }


            //群组查询
            for (int i = 0; i < mGroupEntivities.size(); i++) {
                boolean flag = false;
                // Groups use the same order: a plain substring check on the name, then the three
                // pinyin checks. The row always shows the group name.
                if (mGroupEntivities.get(i).getName() != null && mGroupEntivities.get(i).getName().contains(s.toString())) {
                    flag = true;
                } else {
                    if (mGroupEntivities.get(i).getName() != null) {
                        List<String> pinyinList = PinyinUtils.toPinyinList(mGroupEntivities.get(i).getName());
                        for (String pinyin : pinyinList) {
                            if (pinyin.startsWith(s.toString())) {
                                flag = true;
                                break;
                            }
                        }
                        //验证是否是缩写
                        if (!flag && PinyinUtils.toInitials(mGroupEntivities.get(i).getName()).contains(s.toString())) {
                            flag = true;
                        }

                        //验证是否是全拼
                        if (!flag && PinyinUtils.toPinyin(mGroupEntivities.get(i).getName()).contains(s.toString())) {
                            flag = true;
                        }
                    }
                }
                if (flag) {
                    SearchEntivity entivity = new SearchEntivity();
                    // The groupId is read back as the "groupid" extra when the row is tapped.
                    entivity.setId(mGroupEntivities.get(i).getGroupId());
                    entivity.setHeadUrl(mGroupEntivities.get(i).getHeadUrl());
                    entivity.setName(mGroupEntivities.get(i).getName());
                    entivity.setType("2");
                    mList.add(entivity);
                }

            }
            // Both branches refresh the adapter; when nothing matched, the prompt area comes back
            // with the no-result text.
            if (mList.size() > 0) {
                linlayout.setVisibility(View.GONE);
                mAdapter.refresh(mList);

            } else {
                linlayout.setVisibility(View.VISIBLE);
                txtPrompt.setText("无查询结果");
                mAdapter.refresh(mList);
            }


        } else {
            // Empty text shows the prompt area again and refreshes the list with the just-cleared
            // mList.
            linlayout.setVisibility(View.VISIBLE);
            mAdapter.refresh(mList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
