/*
 * Lets the user pick a country and its dialling code from a JSON list held in a string resource,
 * then returns the choice to the caller as an activity result. initView parses the list into a
 * Model4 through initData and hands it to ExpandableDictAdapter. It then expands every group, and
 * onGroupClick returns true so no group can collapse. The adapter calls back itemClickDo with the
 * chosen name and code, which sets RESULT_OK and closes the screen.
 */
package com.yx.talk.view.activitys.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.entivity.model.Model4;
import com.yx.talk.view.adapters.ExpandableDictAdapter;

/**
 * 国家代码选择
 */
public class CountrySelectActivity extends BaseActivity implements ExpandableListView.OnGroupClickListener,
        ExpandableDictAdapter.OnChildClickListener {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.expandableListview)
    ExpandableListView expandableListview;
    private Model4 model4;
    private ExpandableDictAdapter adapter;



    private void initData() {
        try {
            // Every space is stripped before parsing, including any inside JSON string values. If
            // parsing throws, the trace is printed and model4 keeps its previous value, which is
            // null on the first call.
            String strJson = getResources().getString(R.string.country_select).replace(" ", "");
             model4 =  new Gson().fromJson(strJson, Model4.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.country_zone));
        initData();
        // The adapter receives model4 as it stands at this point, so initData must run first.
        adapter = new ExpandableDictAdapter(model4, this);
        expandableListview.setAdapter(adapter);
        adapter.setClickListener(this);
        expandableListview.setOnGroupClickListener(this);
        expandableListview.setGroupIndicator(null);
        // Expanding each group after setAdapter, with no group indicator and group clicks
        // consumed, shows every entry at once.
        int groupCount = adapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            expandableListview.expandGroup(i);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_country_list;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so the list never toggles the group.
        return true;
    }

    @Override
    public void itemClickDo(String name, String code) {
        Intent intent = new Intent();
        intent.putExtra("country", name);
        // The code gets a plus prefix, so a code of 86 comes back as "+86" under the key
        // mobileCode.
        intent.putExtra("mobileCode", "+" + code);
        setResult(RESULT_OK, intent);
        finishActivity();
    }

    @OnClick(R.id.pre_v_back)
    public void onClick() {
        finishActivity();
    }
}
