/*
 * Shows and edits a list of blocking rules stored as NumberEntity rows in the greenDAO session.
 * Each row holds either a number segment (with empty content) or a message-content keyword (with
 * an empty number). initView sets up the RecyclerView and adapter and wires the delete and edit
 * dialogs, and the plus button opens a radio dialog that chooses which kind of rule to add. Each
 * write to the DAO is followed by a LoadBlackListTask on a new thread, which reloads every row,
 * toggles the empty hint, rebuilds a "* "-separated keyword string under "isNumberKeyword" in the
 * settings store and hands the list to the adapter on the UI thread.
 */
package com.yx.talk.sms.activitys;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.NumberEntity;
import com.base.baselib.greendao.NumberEntityDao;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.utils.DialogUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.sms.setting.SharedPrefsSettings;
import com.yx.talk.sms.setting.SettingStore;
import com.yx.talk.sms.adapters.BlackListAdapter;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class BlackListActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.plus_add)
    ImageView plus_add;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.recList)
    RecyclerView recList;

    /**
     * Shared by the dialog callbacks and LoadBlackListTask, so it must be set in initView before
     * any reload runs.
     */
    private DaoSession mDaoSession;
    LinearLayoutManager mLayoutManager;
    private BlackListAdapter mAdapter;
    /**
     * Reassigned by every LoadBlackListTask run on a background thread; the delete callback reads
     * it to turn an adapter position into a row id, so positions refer to the most recent load.
     */
    private List<NumberEntity> mList;
    /**
     * Holds the joined keyword string that LoadBlackListTask writes under the key
     * "isNumberKeyword".
     */
    SettingStore mSetting;
    /**
     * Appended after every rule in the joined string, so rules "138" and "loan" become "138* loan*
     * ".
     */
    private static final String SEP1 = "* ";

    /**
     * @describe 黑名单为空时的提示
     */
    private void showNoCallLog(boolean is) {
        // Posted to the UI thread because LoadBlackListTask calls this from its background thread.
        runOnUiThread(new Runnable() {
            public void run() {
                emptyText.setVisibility(is ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        plus_add.setVisibility(View.VISIBLE);
        plus_add.setImageDrawable(getResources().getDrawable(R.drawable.plus_add));
        preTvTitle.setText(R.string.config_reject_phone);
        // Both the settings store and the DAO session are used by LoadBlackListTask without null
        // checks, so they are set here before the adapter and callbacks can trigger a reload.
        mSetting = SharedPrefsSettings.getInstance();
        mDaoSession = BaseApp.getDaoSession();

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recList.setLayoutManager(mLayoutManager);
        mAdapter = new BlackListAdapter(this);
        recList.setAdapter(mAdapter);

        mAdapter.setOnViewItemClickListener(new BlackListAdapter.ItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(BlackListActivity.this);
                builder.title("提示");
                builder.content("是否删除该条黑名单");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The row is fetched again by the id of mList at the clicked position, and
                        // that single entity is deleted before the list is reloaded.
                        QueryBuilder<NumberEntity> queryBuilder = mDaoSession.getNumberEntityDao().queryBuilder();
                        queryBuilder.where(NumberEntityDao.Properties.Id.eq(mList.get(position).getId()));
                        NumberEntity numberEntity = queryBuilder.unique();
                        mDaoSession.getNumberEntityDao().delete(numberEntity);
                        new Thread(new LoadBlackListTask()).start();
                    }
                });
                builder.negativeText("取消");
                builder.positiveText("确定");
                builder.show();
            }

            @Override
            public void onEditClick(NumberEntity entity) {
                entity.toString();
                // An empty number marks a content-keyword rule, so the dialog takes plain text
                // prefilled with the content; otherwise it takes phone input prefilled with the
                // number.
                if(entity.getNumber().isEmpty()){
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(BlackListActivity.this);
                    builder.title("修改内容关键字");
                    builder.widgetColor(0xFF0000FF);
                    builder.inputType(InputType.TYPE_CLASS_TEXT);
                    builder.input(entity.getContent(), "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // Empty input only shows a toast, and nothing is written.
                            if(input.toString().equals("")){
                                ToastUtils("拦截内容不能为空");
                            }else if (!TextUtils.isEmpty(input)) {
                                // The edited entry's own row takes the new keyword.
                                mDaoSession.getNumberEntityDao().insertOrReplace(new NumberEntity(entity.getId(), "", input + ""));
                                new Thread(new LoadBlackListTask()).start();
                            }
                        }
                    });
                    builder.show();
                }else{
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(BlackListActivity.this);
                    builder.title("修改号码关键字");
                    builder.widgetColor(0xFF0000FF);
                    builder.inputType(InputType.TYPE_CLASS_PHONE);
                    builder.input(entity.getNumber(), "", new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            // Segments shorter than 3 characters are refused with a toast: "13" is
                            // rejected, while "138" is saved.
                            if(input.length()<3){
                                ToastUtils("号码段最少3位");
                            }else if (!TextUtils.isEmpty(input)) {
                                // Passing entity.getId() makes insertOrReplace overwrite the
                                // edited row instead of adding one; the number is set and the
                                // content cleared.
                                mDaoSession.getNumberEntityDao().insertOrReplace(new NumberEntity(entity.getId(), input + "", ""));
                                new Thread(new LoadBlackListTask()).start();
                            }
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    @OnClick({R.id.pre_v_back, R.id.plus_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.plus_add:
                // The chosen label decides the rule type: an exact match on the first label adds a
                // number segment, and any other value adds a content keyword.
                DialogUtils.showRadioDialog(BlackListActivity.this, "", new String[]{"号码段拦截","信息内容关键字拦截"}, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirm(String value) {
                        if (value.equals("号码段拦截")) {
                            final MaterialDialog.Builder builder = new MaterialDialog.Builder(BlackListActivity.this);
                            builder.title("拦截号码段关键字");
                            builder.widgetColor(0xFF0000FF);
                            builder.inputType(InputType.TYPE_CLASS_PHONE);
                            builder.input(getResources().getString(R.string.input_hint), "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog , CharSequence input) {
                                    if(input.length()<3){
                                        ToastUtils("号码段最少3位");
                                    }else if (!TextUtils.isEmpty(input)) {
                                        // An existing row with the same number is looked up so its
                                        // id is reused. With a null id the DAO inserts a new row,
                                        // and with a found id it overwrites that row, so adding
                                        // "138" twice leaves one row.
                                        QueryBuilder<NumberEntity> queryBuilder = mDaoSession.getNumberEntityDao().queryBuilder();
                                        queryBuilder.where(NumberEntityDao.Properties.Number.eq(input));
                                        List<NumberEntity> numberEntities = queryBuilder.list();
                                        mDaoSession.getNumberEntityDao().insertOrReplace(new NumberEntity(numberEntities.size() == 0 ? null
                                                : numberEntities.get(0).getId(), input + "", ""));
                                        new Thread(new LoadBlackListTask()).start();
                                    }
                                }
                            });
                            builder.show();
                        } else {
                            final MaterialDialog.Builder builder = new MaterialDialog.Builder(BlackListActivity.this);
                            builder.title("拦截内容关键字");
                            builder.widgetColor(0xFF0000FF);
                            builder.inputType(InputType.TYPE_CLASS_TEXT);
                            builder.input(getResources().getString(R.string.input_hint), "", new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(@NonNull MaterialDialog dialog , CharSequence input) {
                                    if(input.toString().equals("")){
                                        ToastUtils("拦截内容不能为空");
                                    }else if (!TextUtils.isEmpty(input)) {
                                        // The same de-duplication is done by content, so an
                                        // existing keyword keeps its row id instead of gaining a
                                        // second row.
                                        QueryBuilder<NumberEntity> queryBuilder = mDaoSession.getNumberEntityDao().queryBuilder();
                                        queryBuilder.where(NumberEntityDao.Properties.Content.eq(input));
                                        List<NumberEntity> numberEntities = queryBuilder.list();
                                        mDaoSession.getNumberEntityDao().insertOrReplace(new NumberEntity(numberEntities.size() == 0 ? null
                                                : numberEntities.get(0).getId(), "", input + ""));
                                        new Thread(new LoadBlackListTask()).start();
                                    }
                                }
                            });
                            builder.show();
                        }

                    }
                }).show();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded on every resume, including when the screen is first shown.
        new Thread(new LoadBlackListTask()).start();
    }

    private class LoadBlackListTask implements Runnable {

        @Override
        public void run() {
            // The old joined string is removed first; when the table is empty it stays absent,
            // because only the non-empty branch writes it again.
            mSetting.remove("isNumberKeyword");
            // The DAO read runs on this worker thread, while all view updates are posted to the UI
            // thread.
            mList = mDaoSession.getNumberEntityDao().loadAll();
            final StringBuffer sb = new StringBuffer();
            if (mList != null && mList.size() != 0) {
                showNoCallLog(false);
                // The join and the adapter update run together on the UI thread; sb is final so
                // the inner Runnable can append to it.
                runOnUiThread(new Runnable() {
                    public void run() {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).getNumber();
                            // A row with an empty number contributes its content, and any other
                            // row contributes its number; rows ("138","") and ("","loan") give
                            // "138* loan* ".
                            if(mList.get(i).getNumber().equals("")){
                                sb.append(mList.get(i).getContent());
                            }else{
                                sb.append(mList.get(i).getNumber());
                            }
                            sb.append(SEP1);
                        }
                        mSetting.putText("isNumberKeyword", sb.toString());
                        mSetting.getValue("isNumberKeyword");
                        mAdapter.replaceData(mList);
                    }
                });
            } else {
                showNoCallLog(true);
                runOnUiThread(new Runnable() {
                    public void run() {
                        // The adapter still receives the loaded list when it is empty, so deleting
                        // the last rule clears the visible rows.
                        mAdapter.replaceData(mList);
                    }
                });
            }
        }
    }
}
