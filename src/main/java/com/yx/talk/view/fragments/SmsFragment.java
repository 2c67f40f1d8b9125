/*
 * Shows the device's SMS inbox as a list, optionally filtered by search text, and sends taps to
 * screens that need this app to be the default SMS app. Each time the fragment becomes visible it
 * checks SMS and contact permissions, then starts loader 123, whose cursor becomes SessionItem
 * rows that are de-duplicated, handed to MySmsAdapter and saved as JSON in shared preferences.
 * Search text restarts the same loader with a LIKE filter. When the user must first switch the
 * default SMS app, a request code is sent and onActivityResult opens the screen that was asked
 * for. A separate call-log pass stores the location of today's non-outgoing callers in the local
 * database.
 */
package com.yx.talk.view.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.Telephony;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.base.BaseFragment;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.RecordEntity;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.greendao.InCallBeanDao;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.SpUtils2;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yx.talk.R;
import com.yx.talk.helper.PhoneNumbers;
import com.yx.talk.calllog.number.PhoneNumberNormalizer;
import com.yx.talk.callerinfo.index.activity.SettingActivity;
import com.yx.talk.sms.activitys.NewSmsActivity;
import com.yx.talk.sms.activitys.RefuseMailboxActivity;
import com.yx.talk.sms.activitys.SmsSettingActivity;
import com.yx.talk.sms.session.SessionItem;
import com.yx.talk.sms.activitys.ThreadDetailActivity;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.adapters.MySmsAdapter;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * @description： 信息列表
 */

public class SmsFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<Cursor>, SearchView.OnQueryTextListener {
    private static final String NEW_SMS = "com.sam.im.sms.NEW_SMS";

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.plus_add)
    ImageView plus_add;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.tv_titile)
    TextView tvTitile;
    @BindView(R.id.list_sms)
    RecyclerView listSms;

    /**
     * Created once in initView; each loader result replaces its rows through setRecyclerView.
     */
    private MySmsAdapter mAdapter;
    // If non-null, this is the current filter the user has provided.
    private String mCurFilter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Number of the tapped conversation, saved before the default-SMS request so that request code
     * 2000 can open that thread afterwards.
     */
    private String phone;
    /**
     * Set by readContact before any initData call, so initData relies on readContact having run
     * first.
     */
    private DaoSession mDaoSession;
    /**
     * Scratch values for initData: the lookup result split into province and city parts.
     */
    private String province, city, address;
    private String numberOrigin;

    private String addr;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sms;
    }

    @Override
    protected void onFragmentFirstVisible() {
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Runs on every change to visible, so permissions are checked and the loader is
        // reconnected each time the tab is shown.
        if (isVisible) {
            initRe();
            ((MainActivity) getActivity()).showButton(listSms);
            // Uses the saved "smsLayout" title, falling back to the default title when the stored
            // string is empty.
            preTvTitle.setText(SpUtils2.getString3(getActivity(), "smsLayout", "smsLayout").isEmpty() ? "信息" : SpUtils2.getString3(getActivity(), "smsLayout", "smsLayout"));
        }
    }

    @Override
    protected void initView(View view) {
        preVBack.setVisibility(View.GONE);
        plus_add.setVisibility(View.VISIBLE);
        plus_add.setImageResource(R.drawable.menu);
        // Same title rule as on visibility change, so the title is set before the first visible
        // callback.
        preTvTitle.setText(SpUtils2.getString3(getActivity(), "smsLayout", "smsLayout").isEmpty() ? "信息" : SpUtils2.getString3(getActivity(), "smsLayout", "smsLayout"));
        linearLayoutManager = new LinearLayoutManager(getActivity());
        listSms.setLayoutManager(linearLayoutManager);
        mAdapter = new MySmsAdapter(getActivity());
        listSms.setAdapter(mAdapter);
    }

    public void checkPermission() {
    }

    /**
     * Below API 23 permissions are granted at install, so the loader starts at once; otherwise all
     * four permissions must be held before the inbox is queried.
     */
    private void initRe() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionRequest.isGranted(this.getActivity(), Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) {
                readContacts();
            } else {
                PermissionRequest permissions = PermissionRequest.with(this.getActivity());
                permissions.permission(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
                permissions.request(new PermissionCallback() {
                    @Override
                    public void onDenied(List<String> granted, boolean all) {
                        // A denial is only followed up when "all" is true; partial denials reach
                        // onGranted with all false instead.
                        if (all) {
                            normalDialog();
                        }
                    }

                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        // A partial grant is not enough to read the inbox, so it is handled the
                        // same way as a denial.
                        if (all) {
                            readContacts();
                        } else {
                            normalDialog();
                        }
                    }
                });
            }
        } else {
            readContacts();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch keys on the request code alone and ignores resultCode, so the target screen
        // opens once the default-SMS prompt returns, whatever the user chose.
        if (requestCode == 1000) {
            startActivity(getActivity(), NewSmsActivity.class);
        }
        // Uses the phone field saved when the request was sent, since the Intent result carries no
        // number.
        if (requestCode == 2000) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            startActivity(getActivity(), ThreadDetailActivity.class, bundle);
        }
        if (requestCode == 3000) {
            startActivity(getActivity(), RefuseMailboxActivity.class);
        }
        if (requestCode == 4000) {
            startActivity(getActivity(), SmsSettingActivity.class);
        }
    }


    @OnClick({R.id.plus_add})
    public void onClick(View view) {
        QuickPopupBuilder mMasterPopup = QuickPopupBuilder.with(getActivity());
        mMasterPopup.contentView(R.layout.popup_layout);
        QuickPopupConfig mConfig = new QuickPopupConfig();
        mConfig.gravity(Gravity.BOTTOM | Gravity.LEFT);
        // Shifts the popup right by the button width less 10 pixels, e.g. a 48-pixel button gives
        // an offset of 38.
        mConfig.offsetX((int) (1.0f * view.getWidth()) - 10);
        mConfig.offsetY(5 * 2);
        // A colour of 0 is fully transparent ARGB, so the screen behind the popup is not dimmed.
        mConfig.backgroundColor(0);
        mConfig.alignBackground(false);
        // Passing true makes the popup dismiss after either menu item is clicked.
        mConfig.withClick(R.id.tv_shezhi, new MenuClickListener(), true);
        mConfig.withClick(R.id.tv_setting, new MenuClickListener(), true);
        mMasterPopup.config(mConfig);
        mMasterPopup.show(view);
    }

    private class MenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_shezhi:
                    startActivity(getActivity(), SettingActivity.class);
                    break;
                case R.id.tv_setting:
                    // Default-SMS role checks need API 22; older systems only get a toast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        // getDefaultSmsPackage may return null when no default SMS app is set
                        boolean isDefaultSms = getActivity().getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(getActivity()));
                        if (isDefaultSms) {
                            startActivity(getActivity(), SmsSettingActivity.class);
                        } else {
                            AlertDialogBuilder dialog = new AlertDialogBuilder(getActivity());
                            dialog.buildAlertView();
                            dialog.setCancelable(false);
                            dialog.setMessage(getActivity().getResources().getString(R.string.defaultSetting));
                            dialog.setPositiveButton(getActivity().getResources().getString(R.string.OK), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent mIntent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                                    mIntent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getActivity().getPackageName());
                                    // Started through the activity rather than the fragment, with
                                    // request code 4000 so the settings screen can open after the
                                    // switch.
                                    getActivity().startActivityForResult(mIntent, 4000);
                                    getActivity().overridePendingTransition(R.anim.nav_menu_layout_show, R.anim.nav_menu_layout_hide);
                                }
                            });
                            dialog.setNegativeButton(getActivity().getResources().getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        ToastUtils("手机系统版本过低,最低限制android 5.0");
                    }
                    break;
            }
        }
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // This is called when a new Loader needs to be created.
        Uri baseUri;
        String select = null;
        String[] selectionArgs = null;
        // Both branches query the same inbox URI; a filter only adds the WHERE clause.
        if (mCurFilter != null) {
            baseUri = Uri.parse("content://sms/inbox");
            // Matches the filter anywhere in the sender address or the body, e.g. filter "55"
            // becomes "%55%" for both placeholders.
            select = "address" + " LIKE ? OR " + "body" + " LIKE ?";
            selectionArgs = new String[]{
                    "%" + mCurFilter + "%", "%" + mCurFilter + "%"
            };
        } else {
            baseUri = Uri.parse("content://sms/inbox");
        }
        // A null projection returns every column; rows are sorted newest first so later steps keep
        // that order.
        return new CursorLoader(getActivity(), baseUri,
                null, select, selectionArgs, "date" + " DESC");
    }

    /**
     * Last list built from the cursor, replaced by the de-duplicated list when it is shown and
     * cleared when the loader resets.
     */
    private List<SessionItem> data;

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null cursor leaves the list as it was; an empty one clears it.
        if (data != null) {
            getAllSmsToFile(data);
        }
    }

    /**
     * Walks the cursor once by count, building one SessionItem per row; the cursor is not closed
     * here because the loader owns it.
     */
    private void getAllSmsToFile(Cursor cur) {
        List<SessionItem> yxMessages = new ArrayList<>();
        SessionItem sms = null;
        int count = cur.getCount();
        // An empty cursor fails moveToFirst, giving an empty list that still reaches the adapter
        // and clears it.
        if (cur.moveToFirst()) {
            String name;
            String type;
            String content;
            long id;
            long smsDate;
            for (int i = 0; i < count; i++) {
                try {
                    sms = new SessionItem();
                    id = cur.getLong(cur.getColumnIndexOrThrow("_id"));
                    sms.setId(id);
                    name = cur.getString(cur.getColumnIndexOrThrow("address"));
                    sms.setKey(name);
                    content = cur.getString(cur.getColumnIndexOrThrow("body"));
                    sms.setTitle(content);
                    type = cur.getString(cur.getColumnIndex("read"));
                    sms.setSummary(type);
                    smsDate = cur.getLong(cur.getColumnIndexOrThrow("date"));
                    sms.setTime(smsDate);
                    String system = cur.getString(cur.getColumnIndexOrThrow("type"));
                    // A type value containing "1" marks a received message; every other value,
                    // including drafts or queued ones, is tagged as sent.
                    if (system.contains("1")) {
                        sms.setTag("inbox");
                    } else {
                        sms.setTag("sent");
                    }
                } catch (Exception e) {
                    // A failing row is logged but not skipped: the finally block still adds the
                    // partly filled item.
                    e.printStackTrace();
                } finally {
                    yxMessages.add(sms);
                    // Advancing in finally keeps the cursor in step with the loop counter even
                    // when a row throws.
                    cur.moveToNext();
                }
            }
        }

        data = yxMessages;
        // Below API 22 the list is kept in data but neither shown nor saved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            sortAndSetToRecycler(yxMessages);
        }
    }

    /**
     * This is called when the last Cursor provided to onLoadFinished()
     * above is about to be closed.  We need to make sure we are no
     * longer using it.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        data = null;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Empty text turns the filter off, so the next load is the full inbox.
        mCurFilter = !TextUtils.isEmpty(query) ? query : null;
        // restartLoader drops the current loader so onCreateLoader runs again with the new filter;
        // initLoader would reuse the old query.
        getActivity().getSupportLoaderManager().restartLoader(123, null, this);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        mCurFilter = !TextUtils.isEmpty(newText) ? newText : null;
        getActivity().getSupportLoaderManager().restartLoader(123, null, this);
        return true;
    }

    /**
     * Wraps readContact so the call-log pass can run as a task.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            readContact();
        }
    };

    /**
     * Rebuilds the caller table from scratch: it is emptied first, then refilled from the call log
     * newest first.
     */
    private void readContact() {
        mDaoSession = BaseApp.getDaoSession();
        mDaoSession.getInCallBeanDao().deleteAll();
        Cursor cur = getActivity().getContentResolver().query(callUri, columns, null, null, "date DESC");
        String callerName = null;
        String recordDate = null;
        int callertype = -1;
        String callernumber = null;
        int duration = 0;
        while (cur.moveToNext()) {
            callerName = cur.getString(cur.getColumnIndex(CallLog.Calls.CACHED_NAME));
            callernumber = cur.getString(cur.getColumnIndex(CallLog.Calls.NUMBER));
            long timeStamp = cur.getLong(cur.getColumnIndex(CallLog.Calls.DATE));
            recordDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timeStamp));

            String createTime = new SimpleDateFormat("HH:mm").format(new Date(timeStamp));
            duration = cur.getInt(cur.getColumnIndex(CallLog.Calls.DURATION));
            callertype = cur.getInt(cur.getColumnIndex(CallLog.Calls.TYPE));
            String today1 = new SimpleDateFormat("dd").format(new Date());
            String today2 = new SimpleDateFormat("dd").format(new Date(timeStamp));
            String info = "Call log: \nname: " + callerName
                    + "\ndateLong" + timeStamp + "\nphone number: " + callernumber
                    + "\ntype: " + callertype + "\n";
            // Outgoing calls are skipped; every other type dated today is passed to initData.
            if (callertype != CallLog.Calls.OUTGOING_TYPE) {
                try {
                    if (DateUtils.isDateMatchingToday(DateUtils.formatDate(timeStamp), "yyyy-MM-dd")) {
                        initData(callernumber);
                    }
                } catch (Exception e) {
                    // A failure on one call is logged and the loop carries on with the next row.
                    e.printStackTrace();
                }
            }
        }
        // This cursor comes straight from the resolver, not a loader, so it must be closed here.
        cur.close();
    }

    /**
     * Projection for the call-log query; only these columns are read in readContact.
     */
    private String[] columns = new String[]{
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.NUMBER,
            CallLog.Calls.DATE,
            CallLog.Calls.DURATION,
            CallLog.Calls.TYPE,
    }; // the names of the columns we are interested in
    private Uri callUri = CallLog.Calls.CONTENT_URI;

    /**
     * Normalises the number and inserts one record per number; because readContact empties the
     * table first, the lookup only skips numbers already seen in the same pass.
     */
    private void initData(String phone) {
        numberOrigin = PhoneNumberNormalizer.normalize(phone);
        QueryBuilder<RecordEntity> queryBuilder;
        queryBuilder = mDaoSession.getInCallBeanDao().queryBuilder();
        queryBuilder.where(InCallBeanDao.Properties.Phone.eq(numberOrigin));
        Query<RecordEntity> query1 = queryBuilder.build();
        List<RecordEntity> listDate = query1.list();
        if (listDate.size() > 0) {
            return;
        } else {
            addr = PhoneNumbers.getLocation(numberOrigin);
            // Splits at the first "省": for a location "A省B" the province is "A" and the city "B";
            // without it both hold the whole string.
            if (addr.contains("省")) {
                province = addr.substring(0, addr.indexOf("省"));
                city = addr.substring(addr.indexOf("省") + 1);
            } else {
                city = province = addr;
            }
            // The normalised number goes into remark, the city into address and the province into
            // content; the remaining text fields are set to empty strings.
            RecordEntity recordEntity = new RecordEntity();
            recordEntity.setAddress(city);
            recordEntity.setRemark(numberOrigin);
            recordEntity.setTitle("0");
            recordEntity.setContent(province);
            recordEntity.setExtra("");
            recordEntity.setTag("");
            recordEntity.setStatus("");
            recordEntity.setSource("");
            recordEntity.setOwner("");
            recordEntity.setFlag("");
            mDaoSession.getInCallBeanDao().insert(recordEntity);
        }
    }

    private void readContacts() {
        // Prepare the loader.  Either re-connect with an existing one,
// or start a new one.
        getActivity().getSupportLoaderManager().initLoader(123, null, this);
    }

    private void setRecyclerView(List<SessionItem> sms) {
        // Replaces the adapter rows, then sets the click listener again on each load.
        mAdapter.refresh(sms);
        mAdapter.setItemClickListener(new MySmsAdapter.SmsClickListener() {
            @Override
            public void onSmsItemClick(int position, String number, long id, String title) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    boolean isDefaultSms = false;
                    try {
                        // A null default package throws inside the try and leaves isDefaultSms
                        // false, so the dialog is shown.
                        isDefaultSms = Telephony.Sms.getDefaultSmsPackage(getActivity()).equals(getActivity().getPackageName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isDefaultSms) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", number);
                        startActivity(getActivity(), ThreadDetailActivity.class, bundle);
                    } else {
                        AlertDialogBuilder dialog = new AlertDialogBuilder(getActivity());
                        dialog.buildAlertView();
                        dialog.setCancelable(false);
                        dialog.setMessage(getActivity().getResources().getString(R.string.defaultSetting));
                        dialog.setPositiveButton(getActivity().getResources().getString(R.string.OK), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                phone = number;
                                Intent mIntent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
                                mIntent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, getActivity().getPackageName());
                                // Started from the fragment with code 2000, so this fragment's
                                // onActivityResult opens the saved number's thread.
                                startActivityForResult(mIntent, 2000);
                            }
                        });
                        dialog.setNegativeButton(getActivity().getResources().getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        dialog.show();
                    }
                } else {
                    ToastUtils("手机系统版本过低,最低限制android 5.0");
                }
            }
        });

    }

    /**
     * Serialises the list with an explicit generic type and stores it under "sms_json" in the
     * private "sms_pref" file; apply writes asynchronously.
     */
    private void convertToJson(List<SessionItem> yxMessages) {
        Gson gson = new Gson();
        Type typList = new TypeToken<List<SessionItem>>() {
        }.getType();
        String smsJson = gson.toJson(yxMessages, typList);
        SharedPreferences sms_pref = getActivity().getSharedPreferences("sms_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sms_pref.edit();
        editor.putString("sms_json", smsJson);
        editor.apply();
    }

    private void sortAndSetToRecycler(List<SessionItem> yxMessages) {
        //去重复
        LinkedHashSet<SessionItem> set = new LinkedHashSet<>(yxMessages);
        //转ArrayList
        ArrayList<SessionItem> list = new ArrayList<>(set);
        // The adapter and data get the de-duplicated list.
        setRecyclerView(data = list);
        // The full list, before de-duplication, is what gets saved as JSON.
        convertToJson(yxMessages);
    }
}
