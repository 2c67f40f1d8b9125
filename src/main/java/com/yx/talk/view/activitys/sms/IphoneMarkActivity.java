/*
 * Lists stored number records and lets the user delete one, open a tagging screen for a number, or
 * open the recording screen. Records come from the in-call DAO of the app-wide greenDAO session.
 * initData reloads all of them into the adapter on every onResume, after each delete, and when an
 * EventBus event with code 9027 arrives on the main thread. Adapter callbacks reach this activity
 * through IphoneMarkListener.
 */
package com.yx.talk.view.activitys.sms;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.CallInterceptInfoBean;
import com.base.baselib.bean.RecordEntity;
import com.base.baselib.greendao.DaoSession;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.IPhonemarkAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EventBusRegistered
public class IphoneMarkActivity extends BaseActivity implements IPhonemarkAdapter.IphoneMarkListener {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.rec_list)
    RecyclerView recList;
    private IPhonemarkAdapter mAdapter;
    private List<CallInterceptInfoBean> beanDaos;
    /**
     * The field is static, so all instances share it; it is assigned in initView and must be set
     * before initData runs.
     */
    private static DaoSession mDaoSession;

    @Override
    public int getContentViewId() {
        return R.layout.activity_iphonmark;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("号码标记");
        ok.setText("记录");
        ok.setVisibility(View.VISIBLE);
        mDaoSession = BaseApp.getDaoSession();
        recList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IPhonemarkAdapter(this);
        recList.setAdapter(mAdapter);
        mAdapter.setOpenClickListener(this);
    }

    public void initData(){
        // Loads every record rather than a single page and hands the whole list to the adapter,
        // which shows it in place of the old one.
        List<RecordEntity> list = mDaoSession.getInCallBeanDao().loadAll();
        mAdapter.getRefresh(list);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(int eventCode) {
        // Any other event code is ignored.
        if (eventCode == 9027) {
            initData();
        }
    }

    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                startActivity(IphoneMarkreCordingActivity.class);
                break;
        }
    }

    @Override
    public void onDeleteListener(int position, long id) {
        // The id from the adapter is used as the record's primary key. After the delete, the full
        // list is reloaded instead of removing one row, so the rows shown match the database.
        mDaoSession.getInCallBeanDao().deleteByKey(id);
        List<RecordEntity> list = mDaoSession.getInCallBeanDao().loadAll();
        mAdapter.getRefresh(list);
    }


    @Override
    public void onAddListener(String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        startActivity(IphoneMarkTagActivity.class,bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
