/*
 * Search entry screen with a per-user search history stored through SugarRecord. Submitting from
 * the keyboard or tapping a history tag opens ReliableSearchListActivity with the text under the
 * "content" key and records the text with insertSearchContent. onResume reloads the history from
 * the database, newest first, and rebuilds it as tag views in the flow layout, so an entry added
 * before leaving the screen appears on return. The delete icon empties the list, the tags and the
 * stored rows for the current user.
 */
package com.yx.talk.view.activitys.reliable;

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

import com.base.baselib.entry.sugar.ReliableSearchEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DensityUtils2;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;

import com.base.baselib.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class ReliableSearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search_history_del)
    ImageView iv_search_history_del;
    @BindView(R.id.fl_search_history)
    FlowLayout fl_search_history;

    /**
     * In-memory copy of the current user's history, replaced on every reload; the tags are built
     * from it by index.
     */
    private List<ReliableSearchEntity> searchHistoryList = new ArrayList<>();

    /**
     * Keeps one row per user and text. A new text inserts a row, while a repeated one only gets a
     * fresh timestamp, which moves it to the front on the next reload.
     */
    private void insertSearchContent(String content) {
        // Matches the exact text for the current user, so only an identical string counts as a
        // repeat.
        List<ReliableSearchEntity> searchList = SugarRecord.find(ReliableSearchEntity.class, "user_id = ? and search_content = ?", ChatUtils.getCurrentUserId(), content);
        if (searchList == null || searchList.isEmpty()) {
            ReliableSearchEntity search = new ReliableSearchEntity();
            search.setTime(System.currentTimeMillis());
            search.setUserId(ChatUtils.getCurrentUserId());
            search.setSearchContent(content);
            search.save();
        } else {
            // If several rows match, only the first one returned is refreshed.
            ReliableSearchEntity search = searchList.get(0);
            search.setTime(System.currentTimeMillis());
            search.save();
        }
    }

    private void getSearchList() {
        // Sorted by time, descending, so the most recently searched or re-searched text comes
        // first.
        searchHistoryList = SugarRecord.find(ReliableSearchEntity.class, "user_id = ?", new String[]{ChatUtils.getCurrentUserId()}, null, "time desc", null);
        updateSearchHistory();
    }

    private void clearSearchContent() {
        SugarRecord.deleteAll(ReliableSearchEntity.class, "user_id = ?", ChatUtils.getCurrentUserId());
    }

    private void updateSearchHistory() {
        // Removes the old tags first, so repeated calls such as each onResume do not stack
        // duplicates.
        fl_search_history.removeAllViews();
        if (searchHistoryList != null && !searchHistoryList.isEmpty()) {
            for (int i = 0; i < searchHistoryList.size(); i++) {
                final TextView tagView = (TextView) LayoutInflater.from(this).inflate(R.layout.item_reliable_search, null);
                tagView.setText(searchHistoryList.get(i).getSearchContent());
                tagView.setTag(i);
                fl_search_history.addView(tagView);

                // The tag is inflated with no parent, so it has layout params only after addView,
                // and the margins must be set after that call. A 6dp margin on each side leaves
                // 12dp between neighbouring tags.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tagView.getLayoutParams();
                layoutParams.leftMargin = DensityUtils2.dpToPx(this, 6f);
                layoutParams.rightMargin = DensityUtils2.dpToPx(this, 6f);
                layoutParams.topMargin = DensityUtils2.dpToPx(this, 6f);
                layoutParams.bottomMargin = DensityUtils2.dpToPx(this, 6f);
                tagView.setLayoutParams(layoutParams);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the tag's own text rather than the list, so the handler does not
                        // depend on the list still holding that index.
                        et_search.setText(tagView.getText().toString().trim());
                        Bundle bundle = new Bundle();
                        bundle.putString("content", tagView.getText().toString().trim());
                        startActivity(ReliableSearchListActivity.class, bundle);
                        insertSearchContent(tagView.getText().toString().trim());
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_search;
    }


    @Override
    protected void onResume() {
        super.onResume();
        getSearchList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action goes straight to
                // return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = et_search.getText().toString().trim();
                    // Empty or blank input shows a hint and returns before anything is stored or
                    // opened.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils2.show("请输入搜索内容");
                        return false;
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("content", content);
                        startActivity(ReliableSearchListActivity.class, bundle);
                    }
                    // The text is recorded after the list screen is started; the new entry shows
                    // when onResume reloads the history.
                    insertSearchContent(content);
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }


    @OnClick({R.id.iv_search_back, R.id.iv_search_history_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                this.finishActivity();
                break;
            case R.id.iv_search_history_del:
                // The list and tags are emptied at once, then the stored rows for the current user
                // are deleted.
                searchHistoryList.clear();
                updateSearchHistory();
                clearSearchContent();
                break;
        }
    }
}
