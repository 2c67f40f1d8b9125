/*
 * Shows and edits a list of allowed phone numbers kept in the greenDAO WNumberEntityDao table.
 * Tapping the plus icon opens an input dialog. Its value is inserted into that table, or
 * overwrites an existing row. Tapping a row asks for confirmation before the matching row is
 * deleted. After either change, and on every resume, a LoadWhiteListRunnable starts on a new
 * thread. It reads all rows, toggles the empty text, hands the rows to the adapter and rewrites
 * the "isWNumberKeyword" setting as one joined string of the numbers, so that setting is rebuilt
 * from the table on each reload.
 */
package com.yx.talk.sms.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.IdNameEntity;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.greendao.WNumberEntityDao;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.sms.setting.SettingStore;
import com.yx.talk.sms.setting.SharedPrefsSettings;
import com.yx.talk.sms.adapters.WhiteListAdapter;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class WhiteListActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.plus_add)
    ImageView plus_add;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.rec_list)
    RecyclerView recList;

    private WhiteListAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Appended after every number in the joined setting string, so stored numbers 12345 and 678
     * are saved as "12345* 678* ", with a trailing separator.
     */
    private static final String SEP1 = "* ";
    /**
     * Last list loaded from the table. It is assigned on the UI thread together with the adapter
     * data, and the delete dialog indexes it with the tapped position, so the two must stay in
     * step.
     */
    List<IdNameEntity> mList;
    DaoSession mDaoSession;
    SettingStore mSetting;

    /**
     * Posts the visibility change to the UI thread because the reload runnable calls this from its
     * worker thread.
     */
    private void showNoCallLog(final boolean show) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_white_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        plus_add.setVisibility(View.VISIBLE);
        plus_add.setImageDrawable(getResources().getDrawable(R.mipmap.plus_add));
        preTvTitle.setText(R.string.white_list);
        mDaoSession = BaseApp.getDaoSession();
        mSetting = SharedPrefsSettings.getInstance();
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new WhiteListAdapter(this);
        recList.setLayoutManager(mLayoutManager);
        recList.setAdapter(mAdapter);
        // A row tap only opens a confirmation dialog; nothing is deleted until the positive button
        // is pressed.
        mAdapter.setOnViewItemClickListener(new WhiteListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(WhiteListActivity.this);
                builder.title("提示");
                builder.content("是否删除该条白名单");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Finds the row whose Number column equals the tapped entry's name and
                        // deletes it. It then starts a reload so both the adapter and the joined
                        // setting string drop the number.
                        QueryBuilder<IdNameEntity> qb = mDaoSession.getWNumberEntityDao().queryBuilder();
                        qb.where(WNumberEntityDao.Properties.Number.eq(mList.get(position).getName()));
                        IdNameEntity number = qb.unique();
                        mDaoSession.getWNumberEntityDao().delete(number);
                        new Thread(new LoadWhiteListRunnable()).start();
                    }
                });
                builder.negativeText("取消");
                builder.positiveText("确定");
                builder.show();
            }
        });

    }

    /**
     * Reloads run on fresh threads and can overlap, for example a resume right after an insert.
     * Locking on the activity makes one reload's database read and UI posts finish before the next
     * reload starts.
     */
    private class LoadWhiteListRunnable implements Runnable {

        @Override
        public void run() {
            synchronized (WhiteListActivity.this) {
            // The key is cleared first so an empty table leaves no old number string behind; the
            // non-empty path writes it again below.
            mSetting.remove("isWNumberKeyword");
            final List<IdNameEntity> list = mDaoSession.getWNumberEntityDao().loadAll();
            final StringBuffer sb = new StringBuffer();
            // On an empty table the adapter still receives the list, so deleting the last number
            // also clears the visible rows.
            if (list == null || list.size() == 0) {
                showNoCallLog(true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mList = list;
                        if (list != null) {
                            mAdapter.replaceData(list);
                        }
                    }
                });
                return;
            }
            showNoCallLog(false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The joined string is built here on the UI thread. With rows 12345 and 678
                    // the loop leaves sb as "12345* 678* ", which is then stored under
                    // "isWNumberKeyword".
                    mList = list;
                    String string = "";
                    for (int i = 0; i < list.size(); i++) {
                        string = list.get(i).getName();
                        sb.append(list.get(i).getName()).append(SEP1);
                    }
                    mSetting.putValue("isWNumberKeyword", sb.toString());
                    mSetting.getText("isWNumberKeyword");
                    mAdapter.replaceData(list);
                }
            });
            }
        }
    }

    /**
     * Both bound views share this handler; the clicked view's id picks between closing the screen
     * and opening the add dialog.
     */
    @OnClick({R.id.pre_v_back, R.id.plus_add})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.pre_v_back) {
            finishActivity();
        } else if (i == R.id.plus_add) {
            MaterialDialog.Builder builder5 = new MaterialDialog.Builder(WhiteListActivity.this);
            builder5.title(getResources().getString(R.string.hangup_number_keyword));
            builder5.widgetColor(Color.BLUE);
            builder5.inputType(InputType.TYPE_CLASS_PHONE);
            builder5.input(getResources().getString(R.string.hangup_keyword_hint), "", new MaterialDialog.InputCallback() {
                @Override
                public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                    // Input shorter than three characters is rejected with a toast and nothing is
                    // saved.
                    if (input.length() < 3) {
                        Toast.makeText(WhiteListActivity.this, "号码段最少3位", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!TextUtils.isEmpty(input)) {
                            String withOutEmpty = input.toString();
                            // Looks up an existing row with the same number so its id can be
                            // reused, and insertOrReplace then overwrites that row instead of
                            // adding a duplicate. For a new number the id stays null, leaving the
                            // key to the database.
                            QueryBuilder<IdNameEntity> qb = mDaoSession.getWNumberEntityDao().queryBuilder();
                            qb.where(WNumberEntityDao.Properties.Number.eq(input));
                            List<IdNameEntity> WNumberlist = qb.list();
                            Long id;
                            if (WNumberlist.size() == 0) {
                                id = null;
                            } else {
                                id = WNumberlist.get(0).getId();
                            }
                            mDaoSession.getWNumberEntityDao().insertOrReplace(
                                    new IdNameEntity(id, withOutEmpty + ""));
                            new Thread(new LoadWhiteListRunnable()).start();
                        }
                    }
                }
            });
            builder5.show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes the list reflect changes made while the screen was in
        // the background.
        new Thread(new LoadWhiteListRunnable()).start();
    }
}
