/*
 * Searches for users by a typed keyword. Typing echoes the text into the ll_search row, and
 * tapping that row or pressing Enter runs queryUserNew, which calls YunxinService directly and
 * fills groupEntivities. onqueryUserSuccess handles the single-user reply from the presenter's
 * searchUser instead. Both paths rewrite the same groupEntivities list and pass it to the adapter,
 * and tapping a row opens FriendDetailActivity for that user unless it is the current account.
 */
package com.yx.talk.view.activitys.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.SearchUser;
import com.base.baselib.entry.SearchUserList;
import com.base.baselib.entry.SearchUserSingle;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.UserSearchView;
import com.yx.talk.presenter.SearchFriendsPresenter;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.SearchFriendAdpter;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class SeachFriendsActivity extends BaseMvpActivity<SearchFriendsPresenter> implements UserSearchView, SearchFriendAdpter.SearchItemClickListener {
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.txt_clean)
    TextView txtClean;
    @BindView(R.id.friends_list)
    RecyclerView friendsList;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.relative_noresult)
    LinearLayout relativeNoresult;
    @BindView(R.id.activity_seach_friends)
    LinearLayout activitySeachFriends;
    /**
     * The backing list passed to the adapter through refresh; it is created in initView, and each
     * result path clears it before adding, so old results never mix with new ones.
     */
    List<SearchUser> groupEntivities;
    private SearchFriendAdpter mSearchFriendAdpter;
    /**
     * Reacts only to Enter key-down. It consumes that event even when the trimmed text is empty,
     * in which case nothing is searched, and returns false for every other key so the EditText
     * handles them normally.
     */
    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                String key = searchEdit.getText().toString().trim();
                if (key != null && !"".equals(key.toString())) {
                    ll_search.setVisibility(View.GONE);
                    queryUserNew(key.toString());
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Presenter path: the reply arrives in onqueryUserSuccess together with the original query.
     */
    private void queryUser(String query) {
        mPresenter.searchUser(ChatUtils.getCurrentUserId(), query);
    }

    private void queryUserNew(String query) {
        // The loading dialog is dismissed in both observer callbacks, so it closes on success and
        // on an API error.
        showLoading();

        YunxinService.getInstance().queryUserByInfo(query)
                .compose(RxSchedulers.applySchedulers())
                .as(this.bindAutoDispose())
                .subscribe(new ErrorObserver<SearchUserList>() {

                    @Override
                    protected void onApiError(ApiException exception) {
                        hideLoading();
                        ToastUtils2.show(exception.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(SearchUserList bean) {
                        hideLoading();
                        // Clearing first means a reply with no users still empties the list, and
                        // the refresh below then removes the old rows.
                        groupEntivities.clear();
                        // A null bean or null info shows the no-result panel and a toast; a
                        // non-null but empty info list takes the success branch and shows an empty
                        // list.
                        if (bean != null && bean.getInfo() != null) {
                            groupEntivities.addAll(bean.getInfo());
                            friendsList.setVisibility(View.VISIBLE);
                            relativeNoresult.setVisibility(View.GONE);
                        } else {
                            friendsList.setVisibility(View.GONE);
                            relativeNoresult.setVisibility(View.VISIBLE);
                            ToastUtils2.show("未查找到此用户");

                        }
                        mSearchFriendAdpter.refresh(groupEntivities);
                    }
                });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new SearchFriendsPresenter();
        mPresenter.attachView(this);

        mSearchFriendAdpter = new SearchFriendAdpter(this);
        friendsList.setLayoutManager(new LinearLayoutManager(this));
        mSearchFriendAdpter.setItemClickListener(this);
        friendsList.addItemDecoration(new DividerItemDecorationUtils(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.divider_list_color)));
        friendsList.setAdapter(mSearchFriendAdpter);
        // Must exist before any search result arrives, since both result handlers call clear on
        // it.
        groupEntivities = new ArrayList<>();
        searchEdit.setOnKeyListener(onKeyListener);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Echoes the current text into the tappable search row; empty text hides the row,
                // so an empty query cannot be submitted from it.
                if (s != null && s.length() > 0) {
                    ll_search.setVisibility(View.VISIBLE);
                    try {
                        tv_search.setText(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ll_search.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Puts focus in the input so typing can start at once.
        searchEdit.requestFocus();
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_seach_friends;
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


    @Override
    @OnClick({R.id.txt_clean, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_clean:
                // This view only closes the screen.
                finishActivity();
                break;
            case R.id.ll_search:
                // The same trimmed-text check as the Enter handler, but here the row is hidden
                // after the request starts rather than before.
                String key = searchEdit.getText().toString().trim();
                if (key != null && !"".equals(key.toString())) {
                    queryUserNew(key.toString());
                    ll_search.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {

        // Hides the keyboard before the base class tears down the activity.
        hideSoftInputUtil();
        super.onDestroy();
    }


    @Override
    public void onError(ApiException exception) {
        ToastUtils2.show(exception.getDisplayMessage());
    }

    @Override
    public void onqueryUserSuccess(SearchUserSingle entivity, String query) {


        groupEntivities.clear();
        // The presenter reply carries one user, so at most one row is shown; on no match the query
        // is also written into tvContent beside the no-result panel.
        if (entivity != null && entivity.getInfo() != null) {
            groupEntivities.add(entivity.getInfo());
            friendsList.setVisibility(View.VISIBLE);
            relativeNoresult.setVisibility(View.GONE);
        } else {
            friendsList.setVisibility(View.GONE);
            relativeNoresult.setVisibility(View.VISIBLE);
            tvContent.setText(query);
            ToastUtils2.show("未查找到此用户");

        }
        mSearchFriendAdpter.refresh(groupEntivities);
    }

    @Override
    protected void onResume() {


        super.onResume();
    }

    @Override
    public void onSearchItemClick(View view, int position) {
        SearchUser mYXContactInfo = groupEntivities.get(position);
        UserEntivity me = ChatUtils.getCurrentUser();

        // Both ids are turned into strings before comparing, so an id of 42 on either side gives
        // "42" whatever its numeric type.
        String entivity = me.getUserId() + "";
        if ((mYXContactInfo.getUser().getId() + "").equals(entivity)) {
            ToastUtils(getResources().getString(R.string.cannot_add_self));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("id", mYXContactInfo.getUser().getId());
        bundle.putString("yxId", mYXContactInfo.getUser().getYxId());
        // Only id, yxId and type 0 are sent; unlike the nearby list, no fromRecommend or real-name
        // flags are added.
        bundle.putInt("type", 0);

        startActivity(FriendDetailActivity.class, bundle);

    }


}
