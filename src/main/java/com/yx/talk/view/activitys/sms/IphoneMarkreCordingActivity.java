/*
 * Shows every stored caller mark in a vertical list. initView sets the title and back button and
 * attaches an empty adapter. onResume then fills that adapter from the local database, so initView
 * must run first to create mAdapter.
 */
package com.yx.talk.view.activitys.sms;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.DetailEntity;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.IphoneMarkreCordingAdapter;

import java.util.List;

/**
 * The numbers the user has marked (IphoneMarkTagActivity), read from the caller-mark table and
 * listed with their tags. Opened by the "记录" button of IphoneMarkActivity.
 */
public class IphoneMarkreCordingActivity extends BaseActivity {

    private IphoneMarkreCordingAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_iphone_mark_recording;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.pre_tv_title)).setText("标记记录");
        findViewById(R.id.pre_v_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        RecyclerView recList = findViewById(R.id.rec_list);
        recList.setLayoutManager(new LinearLayoutManager(this));
        // Created empty here; onResume supplies the rows.
        mAdapter = new IphoneMarkreCordingAdapter(this);
        recList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the whole table on every resume, so marks added on another screen show up on
        // return. loadAll runs synchronously on the UI thread and returns every row in the table.
        List<DetailEntity> list = BaseApp.getDaoSession().getInCallerMarkBeanDao().loadAll();
        mAdapter.getRefresh(list);
    }
}
