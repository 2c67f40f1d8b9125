/*
 * Searches groups by a typed keyword and opens the details of a chosen result. Enter with
 * non-empty text sends the current user id and the keyword to the presenter. onQueryGroupSuccess
 * stores the returned list in groupEntivities and hands it to the adapter, and a tap maps its
 * position back into that same list. Clicking txt_clean closes the screen.
 */
package com.yx.talk.view.activitys.chat.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.SearchGroupEntity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.GroupSearchView;
import com.yx.talk.presenter.SearchGroupPresenter;
import com.yx.talk.view.adapters.GroupAdpter;

import java.util.ArrayList;
import java.util.List;

public class SeachGroupActivity extends BaseMvpActivity<SearchGroupPresenter> implements GroupSearchView, GroupAdpter.OnGroupClickListener {


    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.txt_clean)
    TextView txtClean;
    @BindView(R.id.friends_list)
    RecyclerView friendsList;
    private GroupAdpter mSearchFriendAdpter;
    /**
     * Empty until the first result, then replaced by each new result. onGroupListClick indexes it
     * directly, so it must stay the list the adapter shows.
     */
    List<ImGroupEntivity> groupEntivities;

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new SearchGroupPresenter();
        mPresenter.attachView(this);


        // The adapter starts with no rows; it first gets data in onQueryGroupSuccess.
        mSearchFriendAdpter = new GroupAdpter(this);
        friendsList.setLayoutManager(new LinearLayoutManager(this));
        mSearchFriendAdpter.setItemClickListener(this);
        friendsList.addItemDecoration(new DividerItemDecorationUtils(this, 0, 1, getResources().getColor(R.color.line_color)));//line_color

        friendsList.setAdapter(mSearchFriendAdpter);
        groupEntivities = new ArrayList<>();
        searchEdit.setHint(R.string.group_search_hint);
        searchEdit.setOnKeyListener(onKeyListener);
    }

    @Override
    public int getContentViewId() {
        return R.layout.frienddevice;
    }

    @Override
    @OnClick(R.id.txt_clean)
    public void onClick(View view) {
        finishActivity();
    }

    @Override
    public void onGroupListClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Passes the whole group as a serializable, its id under "groupid", and addGroupType 2 to
        // GroupDetailsActivity.
        bundle.putSerializable("groupSeri", groupEntivities.get(position));
        bundle.putLong("groupid", groupEntivities.get(position).getId());
        bundle.putInt("addGroupType", 2);
        startActivity(GroupDetailsActivity.class, bundle);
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
    public void onQueryGroupSuccess(SearchGroupEntity resultList) {
        // Replaces the reference rather than appending, so each search shows only its own results.
        groupEntivities = resultList.getInfo();
        mSearchFriendAdpter.refresh(groupEntivities);
    }

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of Enter is handled. Blank text still consumes the key but sends
            // no query.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String textS = searchEdit.getText().toString().trim();
                if (textS != null && !"".equals(textS.toString())) {
                    queryGroup(textS.toString());
                }
                return true;
            }
            return false;
        }
    };

    private void queryGroup(String keytext) {
        mPresenter.searchGroup(ChatUtils.getCurrentUserId(), keytext);
    }

}
