/*
 * Shows the calls settings screen: a header, links to the caller blacklist and to intercepted
 * calls, and a list built from call log records. initView binds the views, creates the presenter
 * with this activity as its CallLogView and asks for READ_CALL_LOG. Each onResume asks the
 * presenter to load the logs, and the view methods below are the presenter's way back to the
 * screen.
 */
package com.yx.talk.callerinfo.index;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.base.baselib.bean.RecordEntity;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.call.CallLogPresenterImpl;
import com.yx.talk.calllog.contract.CallLogPresenter;
import com.yx.talk.calllog.contract.CallLogView;
import com.yx.talk.permission.PermissionHelperImpl;
import com.yx.talk.view.activitys.callerinfo.CallInterceptInfoActivity;
import com.yx.talk.view.activitys.callerinfo.CallerBlackActivity;

import java.util.List;

/**
 * Calls settings ("沟通及通话", from the settings screen and the SMS list): the caller blacklist,
 * the list of intercepted calls, and the call log (the numbers that called, with their mark or
 * region), read by CallLogPresenterImpl.
 */
public class CallInfoActivity extends BaseActivity implements View.OnClickListener, CallLogView {

    private CallLogPresenter presenter;
    private ListView list;

    @Override
    public int getContentViewId() {
        return R.layout.activity_call_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.pre_tv_title)).setText("沟通及通话");
        findViewById(R.id.pre_v_back).setOnClickListener(this);
        findViewById(R.id.call_info_black).setOnClickListener(this);
        findViewById(R.id.call_info_intercept).setOnClickListener(this);
        list = findViewById(R.id.call_info_list);
        // The helper is initialised with this activity before its instance is used for the request
        // two lines down.
        PermissionHelperImpl.init(this);
        presenter = new CallLogPresenterImpl(this);
        // Request code 1. Loading is not started here; it starts in onResume, which runs again
        // once the permission dialog has closed.
        PermissionHelperImpl.getInstance().requestPermissions2(this, new String[]{Manifest.permission.READ_CALL_LOG}, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the blacklist or
        // intercept screens.
        presenter.loadCallLogs();
    }

    @Override
    public void showCallLogs(List<RecordEntity> logs) {
        // A new adapter is built on each call, so the list is fully replaced rather than appended
        // to.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        for (RecordEntity log : logs) {
            // Each row is the remark, two spaces, then the address when the title is "0" and the
            // flag otherwise. For example, a record with title "0" shows its remark and its
            // address.
            adapter.add(log.getRemark() + "  " + ("0".equals(log.getTitle()) ? log.getAddress() : log.getFlag()));
        }
        list.setAdapter(adapter);
    }

    @Override
    public void showLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps the list's space in the layout while loading.
        list.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other id fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.call_info_black:
                startActivity(CallerBlackActivity.class);
                break;
            case R.id.call_info_intercept:
                startActivity(CallInterceptInfoActivity.class);
                break;
        }
    }
}
