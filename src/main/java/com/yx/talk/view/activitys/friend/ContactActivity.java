/*
 * Uploads the device's phone contacts to the server and lists the matching users it returns, with
 * a search box that filters the saved results. Once the contacts permission is granted, initData
 * wires the list and adapter and starts a background thread. That thread reads the contacts,
 * rebuilds the local PhoneUser table, and hands the collected entries as JSON to the presenter on
 * the UI thread. onSuccess then replaces both data and the stored ContactBean rows. Typing a query
 * switches shownData to a database search, and clearing the query reruns the whole import.
 */
package com.yx.talk.view.activitys.friend;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.PhoneUser;
import com.base.baselib.entry.AddFriendEntity;
import com.base.baselib.entry.ContactImportEntity;
import com.base.baselib.entry.PhoneUserEntivity;
import com.base.baselib.entry.sugar.ContactBean;
import com.base.baselib.greendao.PhoneUserDao;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ContactImportView;
import com.yx.talk.presenter.ContactPresenter;
import com.yx.talk.entivity.PhoneUserSQLEntivity;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.adapters.PhoneLinkAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class ContactActivity extends BaseMvpActivity<ContactPresenter> implements ContactImportView, TextWatcher {


    @BindView(R.id.pre_v_back)
    View                  preVBack;
    @BindView(R.id.pre_tv_title)
    TextView              preTvTitle;
    @BindView(R.id.list_phone_user)
    RecyclerView          listPhoneUser;
    @BindView(R.id.ed_friend)
    EditText              edFriend;

    /**
     * Shared by every import thread; guarded by synchronizing on the list object itself.
     */
    private List<PhoneUserSQLEntivity> mPhoneSQLUsers = new ArrayList<>();
    PhoneUserSQLEntivity                         mPhoneUserSQLEntivity;
    private PhoneUserDao                  phoneUserDao;

    /**
     * showCount and nowCount are never changed in this class, so every import passes 20 and 0 to
     * getPhoneContacts.
     */
    private       int                             showCount  = 20;
    private       int                             nowCount   = 0;
    private PhoneLinkAdapter adapter;
    private List<ContactBean> data = new ArrayList<>();
    /**
     * Starts as the same list object as data. Clicks index into whichever list is shown, so this
     * must be reassigned every time the adapter receives new rows.
     */
    private List<ContactBean> shownData = data;


    private void getLinkMenThread(final ContactActivity activity, final int showCount, final int nowCount) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PhoneUserEntivity> oldSQLUsers = ChatUtils.getPhoneContacts(getContentResolver(), activity, showCount, nowCount);
                // The lock stops two runs, such as the first import and one started by clearing
                // the search, from clearing and filling the list at the same time. The JSON is
                // also built inside the lock.
                synchronized (mPhoneSQLUsers) {
                // If no contacts come back, neither the list nor the table is cleared, so entries
                // from an earlier run are sent again.
                if (oldSQLUsers.size() > 0) {
                    mPhoneSQLUsers.clear();
                    // The table is wiped before the loop, so the lookup below only finds numbers
                    // inserted earlier in this same run. For example, with contacts A 123, B 123
                    // and C 456, A and C are inserted and sent, and B is skipped as a repeated
                    // number.
                    phoneUserDao.deleteAll();
                    for (int i = 0; i < oldSQLUsers.size(); i++) {
                        PhoneUserEntivity user = oldSQLUsers.get(i);
                       QueryBuilder<PhoneUser> builder = phoneUserDao.queryBuilder();
                       builder.where(PhoneUserDao.Properties.Phone.eq(user.getNumber()));
                       List<PhoneUser> userList = builder.build().list();
                       if (userList.isEmpty()) {
                           mPhoneUserSQLEntivity = new PhoneUserSQLEntivity(user.getName(), user.getNumber());
                           PhoneUser phoneUser = new PhoneUser();
                           phoneUser.setName(user.getName());
                           phoneUser.setPhone(user.getNumber());
                           phoneUserDao.insert(phoneUser);
                           mPhoneSQLUsers.add(mPhoneUserSQLEntivity);
                       }
                    }
                }

                if (mPhoneSQLUsers != null && mPhoneSQLUsers.size() > 0) {
                    // 去请求接口上传phone List
                    final String json = new Gson().toJson(mPhoneSQLUsers);
                    // The presenter is called on the main thread. The JSON string is built first,
                    // so the posted task never reads the shared list.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            importPhone(json);
                        }
                    });
                }
                }
            }
        }).start();

    }

    private void importPhone(String linkMan) {
        // Attaches the current user id to the upload; the outcome comes back through onSuccess or
        // onError.
        mPresenter.importPhone(linkMan, ChatUtils.getCurrentUserId());
    }

    private void initData() {
        getLinkMenThread(this, showCount, nowCount);
        listPhoneUser.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new PhoneLinkAdapter(this, data);
        listPhoneUser.setAdapter(adapter);
        adapter.setOnClickListener(new PhoneLinkAdapter.OnContactClickListener() {
            @Override
            public void onContactClick(long id, int TYPE) {
                Bundle b = new Bundle();
                b.putLong("id", id);
                b.putInt("type", 0);
                // The second callback argument is used as an index into the list shown.
                b.putString("yxId", shownData.get(TYPE).getYxId());
                startActivity(FriendDetailActivity.class, b);
            }
        });
        edFriend.addTextChangedListener(this);
    }

    private void showContacts() {
        // initData runs only from the grant callback. Without the permission, the list layout,
        // adapter, click handler and search listener are never set up.
        PermissionUtils.requestPermissions(this, "需要通讯录权限,用于添加通讯录好友", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                initData();
            }
        }, Manifest.permission.READ_CONTACTS);
    }


    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new ContactPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getString(R.string.title_contact_activity));
        phoneUserDao = BaseApp.getDaoSession().getPhoneUserDao();
        showContacts();
    }

    @Override
    @OnClick({R.id.pre_v_back})
    public void onClick(View v) {
        finishActivity();
    }

    @Override
    public void onError(ApiException exception) {
        ToastUtils(exception.getDisplayMessage());
    }

    public void onRequestFriendSuccess(AddFriendEntity entity) {
        // Posts the integer 1003 to event bus subscribers before showing the message and closing
        // the screen.
        EventBus.getDefault().post(1003);
        ToastUtils(getResources().getString(R.string.request_send));
        finishActivity();
    }

    @Override
    public void onSuccess(ContactImportEntity entity) {
        // Local rows are replaced wholesale: the in-memory list and every stored ContactBean are
        // cleared even when the response carries no info, which leaves the list empty.
        data.clear();
        SugarRecord.deleteAll(ContactBean.class);
        if (entity != null && entity.getInfo() != null && entity.getInfo().size() > 0) {
            data.addAll(entity.getInfo());
            for(int i = 0;i<data.size();i++) {
                data.get(i).save();
            }
        }
        // Resetting shownData here keeps click positions pointing into the full list after an
        // earlier search result was displayed.
        shownData = data;
        adapter.setDates(data);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        SugarRecord.listAll(ContactBean.class);
        // An empty query does not redisplay the stored rows directly. It reruns the whole contact
        // import, and the list refills only when the server answers.
        if (!TextUtils.isEmpty(s.toString())) {
            // Prefix match on three columns: typing 138 finds rows whose mobile, mark name or nick
            // name begins with 138.
            List<ContactBean> datas1 = SugarRecord.find(ContactBean.class, "mobile like ? or mark_name like ? or nick_name like ?", s.toString() + "%", s.toString() + "%", s.toString() + "%");
            shownData = datas1;
            adapter.setDates(datas1);
        } else {
            // 查询数据库
            getLinkMenThread(this, showCount, nowCount);
        }
    }


    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_phone_link;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void afterTextChanged(Editable s) {

    }

}
