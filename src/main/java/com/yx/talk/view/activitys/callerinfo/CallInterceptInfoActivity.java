/*
 * Shows all stored call-intercept records in a vertical list. initView loads every
 * CallInterceptInfoBean row at once through the app-wide greenDAO session and passes the list to
 * the adapter. The data is read only when the view is set up, so records stored afterwards appear
 * only when the screen is built again. The back button closes the screen.
 */
package com.yx.talk.view.activitys.callerinfo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.CallInterceptInfoBean;
import com.base.baselib.greendao.DaoSession;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.CallInterceptInfoAdapter;

import java.util.List;

public class CallInterceptInfoActivity extends BaseActivity {
    @BindView(R.id.pre_v_back)
    View mPreVBack;
    @BindView(R.id.pre_tv_title)
    TextView mPreTvTitle;
    @BindView(R.id.recyLayout)
    RecyclerView mRecyLayout;

    private CallInterceptInfoAdapter mAdapter;
    private DaoSession mDaoSession;
    @Override
    public int getContentViewId() {
        return R.layout.activity_call_intercept_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Title is a fixed literal rather than a string resource.
        mPreTvTitle.setText("已拦截记录");
        mDaoSession = BaseApp.getDaoSession();
        // loadAll runs synchronously and returns every row of the table in one list.
        List<CallInterceptInfoBean> mList = mDaoSession.getCallInterceptInfoBeanDao().loadAll();
        mList.toString();
        mRecyLayout.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        mAdapter = new CallInterceptInfoAdapter(this,mList);
        mRecyLayout.setAdapter(mAdapter);
    }

    @OnClick({R.id.pre_v_back})
    public void onClick(View view) {
        // Only the back button is handled.
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }
}
