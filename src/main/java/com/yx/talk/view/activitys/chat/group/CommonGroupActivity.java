/*
 * Shows the groups passed in the "info" extra and filters them as the user types. mEntivities
 * holds the full list and mShown the list on screen; every text change recomputes mShown as the
 * groups whose name contains the typed text, and a row click reads the group id from mShown by
 * position to open ChatGroupActivity.
 */
package com.yx.talk.view.activitys.chat.group;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.CommonGroupEntivity;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.CommonGroupAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonGroupActivity extends BaseActivity implements CommonGroupAdapter.OnItemClickListener , TextWatcher {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.recy_layout)
    RecyclerView recyLayout;

    @BindView(R.id.ed_search)
    EditText edSearch;
    private CommonGroupAdapter mAdapter;

    /**
     * Full list from the intent; null if the extra is absent, which the filter checks.
     */
    private List<CommonGroupEntivity.InfoBean> mEntivities;

    /**
     * Must point at the list the adapter was last given, since click positions index into it.
     */
    private List<CommonGroupEntivity.InfoBean> mShown;

    @Override
    public void initView(Bundle savedInstanceState) {

        preTvTitle.setText("我和他的共同群聊");
        mEntivities = (List<CommonGroupEntivity.InfoBean>) getIntent().getSerializableExtra("info");

        mAdapter = new CommonGroupAdapter(this, mEntivities);
        mShown = mEntivities;
        recyLayout.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyLayout.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this::onListClickListener);

        edSearch.addTextChangedListener(this);
    }

    @OnClick(R.id.pre_v_back)
    public void onClick() {
        finishActivity();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_common_group;
    }

    @Override
    public void onListClickListener(View view, int position) {

        Bundle bundle = new Bundle();
        // Reads mShown rather than mEntivities, so after filtering position 0 is the first match,
        // not the first group.
        bundle.putLong("groupid", mShown.get(position).getId());
        startActivity(ChatGroupActivity.class, bundle);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!s.toString().equals("")) {


            List<CommonGroupEntivity.InfoBean> list = new ArrayList<>();
            // 搜索词按普通文本匹配
            Pattern pattern = Pattern.compile(Pattern.quote(s.toString()));

            if (mEntivities != null) {
                for (int i = 0; i < mEntivities.size(); i++) {

                    Matcher matcher = pattern.matcher(mEntivities.get(i).getName());
                    // find() matches anywhere in the name and is case-sensitive, so "ab" matches
                    // "Cabin" but "AB" does not.
                    if (matcher.find()) {
                        CommonGroupEntivity.InfoBean infoBean = mEntivities.get(i);
                        list.add(infoBean);
                    }

                }

            }

            mShown = list;
            mAdapter.refresh(list);
        } else {
            mShown = mEntivities;
            mAdapter.refresh(mEntivities);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
