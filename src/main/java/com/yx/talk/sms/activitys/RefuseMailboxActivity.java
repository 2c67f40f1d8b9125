/*
 * Lists the records held by the rubbish entity DAO of the app's greenDAO session, shows an
 * empty-state label when there are none, and opens a details screen for a tapped row. The header's
 * right icon asks for confirmation, then deletes every record and refreshes the list. mList is
 * both the adapter's data and the source for the tapped item, so after clearing it is replaced
 * together with the adapter's data.
 */
package com.yx.talk.sms.activitys;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.bean.InterceptEntity;
import com.base.baselib.greendao.DaoSession;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.sms.adapters.RefuseMailboxAdapter;
import com.yx.talk.view.activitys.sms.InterceptDetailsActivity;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RefuseMailboxActivity extends BaseActivity {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.rec_list)
    RecyclerView recList;
    @BindView(R.id.right)
    ImageView right;
    private RefuseMailboxAdapter mAdapter;
    private List<InterceptEntity> mList;
    private DaoSession mDaoSession;

    @Override
    public int getContentViewId() {
        return R.layout.activity_refuse_mailbox;
    }

    private String formatPhoneNum(String number) {
        // Removes '+86' and every non-digit; for example, '+86 139 1234' gives '1391234'.
        Pattern p = Pattern.compile("(\\+86)|[^0-9]"); //替换掉加号以及其他的字符只剩下数字
        Matcher m = p.matcher(number);
        return m.replaceAll("");
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getText(R.string.string_refuse_mailbox));
        right.setVisibility(View.VISIBLE);
        right.setImageDrawable(getResources().getDrawable(R.drawable.ic_mail_empty));
        mDaoSession = BaseApp.getDaoSession();
        // Loaded here and again after clearing; this same list backs the adapter and the item-click lookup.
        mList = mDaoSession.getRubbishEntityDao().loadAll();

        recList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RefuseMailboxAdapter(this, mList);
        recList.setAdapter(mAdapter);

        if (mList.size() > 0) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
        mAdapter.setOnItemClickListener(new RefuseMailboxAdapter.RefuseItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // The whole row is passed under the key 'data'. The cast requires the entity to be
                // Serializable, or it throws ClassCastException.
                bundle.putSerializable("data", (Serializable) mList.get(position));
                startActivity(InterceptDetailsActivity.class, bundle);

            }
        });
    }


    @OnClick({R.id.pre_v_back, R.id.right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.right:
                AlertDialogBuilder builder = new AlertDialogBuilder(RefuseMailboxActivity.this);
                builder.buildAlertView();
                builder.setMessage("是否清空被拦截的消息");
                builder.setPositiveButton(getString(R.string.string_sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // deleteAll runs before the reload, so the reloaded list reflects the
                        // cleared table. The adapter receives that new list, and the empty label
                        // follows its size.
                        mDaoSession.getRubbishEntityDao().deleteAll();
                        mList = mDaoSession.getRubbishEntityDao().loadAll();
                        mAdapter.regiter(mList);
                        emptyText.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                });
                builder.setNegativeButton(getString(R.string.string_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                builder.show();
                break;

        }
    }
}
