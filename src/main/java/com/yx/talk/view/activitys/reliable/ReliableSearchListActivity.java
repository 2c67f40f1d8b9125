/*
 * Runs a server search for the text in the box and shows the results in a list, or a no-data label
 * when nothing usable comes back. initView seeds the box from the "content" intent extra, creates
 * the list and adapter, then searches once straight away. After that, both the keyboard search
 * action and the search button follow the same steps: refuse blank text, request results, and
 * record the text in the local search history for the current user. The adapter is created before
 * that first request because the response handler writes into it.
 */
package com.yx.talk.view.activitys.reliable;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.reliable.ReliableSearchBean;
import com.base.baselib.entry.sugar.ReliableSearchEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.orm.SugarRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.adapters.ReliableSearchAdapter;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;

/**
 * 搜索页
 */
public class ReliableSearchListActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    View iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private ReliableSearchAdapter adapter;
    /**
     * Only used to seed the search box from the caller's extra; later searches read the box
     * directly.
     */
    private String content = "";

    /**
     * 搜索师傅
     */
    private void getSearchList() {
        // Sends the trimmed box text. The initial call from initView skips the blank check, so the
        // first request goes out with whatever the extra held.
        YunxinService.getInstance()
                .getReliableSearchList(et_search.getText().toString().trim())
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(ReliableSearchListActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<List<ReliableSearchBean>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // An API error is shown the same way as an empty result. Earlier rows stay
                        // in the adapter but the list is hidden.
                        tv_no_data.setVisibility(View.VISIBLE);
                        rv_list.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(List<ReliableSearchBean> bean) {
                        if (bean != null && !bean.isEmpty()) {
                            tv_no_data.setVisibility(View.GONE);
                            rv_list.setVisibility(View.VISIBLE);

                            // Clearing first makes each search replace the previous results rather
                            // than append to them: 3 old rows and 5 new ones leave 5.
                            adapter.getData().clear();
                            adapter.addData(bean);
                        } else {
                            tv_no_data.setVisibility(View.VISIBLE);
                            rv_list.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 存储搜索的内容
     * @param content
     */
    private void insertSearchContent(String content) {
        // Keeps one history row per (user, text) pair. A repeat search only refreshes the time, so
        // the same text is never stored twice by this method.
        List<ReliableSearchEntity> list = SugarRecord.find(ReliableSearchEntity.class,
                "user_id = ? and search_content = ?", ChatUtils.getCurrentUserId(), content);
        if (list == null || list.isEmpty()) {
            ReliableSearchEntity entity = new ReliableSearchEntity();
            entity.setTime(System.currentTimeMillis());
            entity.setUserId(ChatUtils.getCurrentUserId());
            entity.setSearchContent(content);
            entity.save();
        } else {
            // If several rows already match, only the first gets its time refreshed.
            ReliableSearchEntity entity = list.get(0);
            entity.setTime(System.currentTimeMillis());
            entity.save();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_reliable_search_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra returns null when the extra is absent, and setText(null) leaves the box
        // empty.
        content = getIntent().getStringExtra("content");
        et_search.setText(content);

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReliableSearchAdapter();
        rv_list.setAdapter(adapter);

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Other editor actions fall through untouched.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                        ToastUtils2.show("请输入搜索内容");
                        return false;
                    }

                    // The history is written only for searches the user starts, never for the
                    // automatic search made on opening.
                    getSearchList();
                    insertSearchContent(et_search.getText().toString().trim());
                }
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs.
                return false;
            }
        });
        getSearchList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finishActivity();
        } else if (i == R.id.tv_search) {
            if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                ToastUtils2.show("请输入搜索内容");
                return;
            }

            getSearchList();
            // Only the button path hides the keyboard explicitly.
            KeyboardUtils.hideSoftInput(ReliableSearchListActivity.this);

            insertSearchContent(et_search.getText().toString().trim());
        }
    }
}
