/*
 * Lets the user type a shop search or pick one from a per-user history, then opens the results
 * screen with that text as its "content" extra. History rows are ShopSearchEntity records stored
 * with SugarRecord and keyed by the current user id. Each search either refreshes the time of a
 * matching row or inserts a new one. onResume reloads the list, newest first, and rebuilds the
 * flow layout of tags, so searches made before leaving appear on return. The delete button removes
 * the user's rows from storage and clears the shown tags.
 */
package com.yx.talk.view.activitys.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.ShopSearchEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */
public class ShopSearchHomeActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.iv_search_history_del)
    ImageView iv_search_history_del;

    @BindView(R.id.fl_search_history)
    FlowLayout fl_search_history;

    /**
     * In-memory copy of the current user's history; replaced on each reload in getSearchList and
     * the source for the tags that are drawn.
     */
    private List<ShopSearchEntity> searchHistoryList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_search_home_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a search; blank input shows a toast and
                // opens nothing.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String searchContent = et_search.getText().toString().trim();
                    if (TextUtils.isEmpty(searchContent)) {
                        ToastUtils2.show("请输入搜索内容");
                        return false;
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", searchContent);
                        // The results screen opens before the history is written, and the tags
                        // here are not redrawn until onResume.
                        startActivity(ShopSearchActivity.class, bundle);
                        insertSearchContent(searchContent);
                    }
                }
                return false;
            }
        });

    }

    @OnClick({R.id.iv_search_back, R.id.iv_search_history_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_history_del:
                // Deletes only the current user's rows, then empties the in-memory list so the
                // redraw shows no tags.
                SugarRecord.deleteAll(ShopSearchEntity.class, "user_id = ?", ChatUtils.getCurrentUserId());
                searchHistoryList.clear();
                updateSearchHistory();
                break;
            case R.id.iv_search_back:
                finishActivity();
                break;
        }
    }

    private void getSearchList() {
        // Loads the current user's rows ordered by time, descending, so the most recently used
        // search comes first.
        searchHistoryList = SugarRecord.find(ShopSearchEntity.class, "user_id = ?", new String[]{ChatUtils.getCurrentUserId()}, null, "time desc", null);
        updateSearchHistory();
    }

    private void insertSearchContent(String searchContent) {
        // Looks for a row with the same user and the exact same text. A match gets its time
        // refreshed, otherwise a new row is saved, so repeating a search moves it to the front
        // instead of adding a second row.
        List<ShopSearchEntity> searchEntities = SugarRecord.find(ShopSearchEntity.class, "user_id = ? and search_content = ?", ChatUtils.getCurrentUserId(), searchContent);
        if (searchEntities != null && !searchEntities.isEmpty()) {
            ShopSearchEntity searchEntity = searchEntities.get(0);
            searchEntity.setTime(System.currentTimeMillis());
            searchEntity.save();
        } else {
            ShopSearchEntity searchEntity = new ShopSearchEntity();
            searchEntity.setTime(System.currentTimeMillis());
            searchEntity.setUserId(ChatUtils.getCurrentUserId());
            searchEntity.setSearchContent(searchContent);
            searchEntity.save();
        }
    }

    private void updateSearchHistory() {
        // Removes the old tags first, so each call redraws the whole list without repeats.
        fl_search_history.removeAllViews();
        if (searchHistoryList != null && !searchHistoryList.isEmpty()) {
            for (int i = 0; i < searchHistoryList.size(); i++) {
                TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_search_history_layout, null);
                tagView.setText(searchHistoryList.get(i).getSearchContent());
                tagView.setTag(i);
                fl_search_history.addView(tagView);
                // Margins are set after addView because the tag is inflated without a parent, so
                // it only has layout params once addView supplies them.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tagView.getLayoutParams();
                // Each tag gets 6 dp of margin on every side, converted to pixels for the device's
                // density.
                lp.leftMargin = DensityUtils2.dpToPx(this, 6.0F);
                lp.rightMargin = DensityUtils2.dpToPx(this, 6.0F);
                lp.topMargin = DensityUtils2.dpToPx(this, 6.0F);
                lp.bottomMargin = DensityUtils2.dpToPx(this, 6.0F);
                tagView.setLayoutParams(lp);
                // Tapping a tag copies its text into the box, opens results for it and refreshes
                // its time, the same path a typed search takes.
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        et_search.setText(tagView.getText().toString().trim());
                        Bundle bundle = new Bundle();
                        bundle.putString("content", tagView.getText().toString().trim());
                        startActivity(ShopSearchActivity.class, bundle);
                        insertSearchContent(tagView.getText().toString().trim());
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the history each time the screen comes to the foreground, including the first
        // start.
        getSearchList();
    }
}
