/*
 * Shows the current user's moment notices, stored as CircleNums rows through SugarRecord, in a
 * RecyclerView. initView fills the shared datas list with unread rows, which it also keeps in
 * circleNumses, and posts a string event on EventBus. The ok button, or a non-empty "key" extra,
 * appends rows already marked read. A long press opens a dialog that deletes a row from the
 * database and from both lists. onDestroy saves isread "1" for every row left in circleNumses, so
 * rows shown as unread now load as read on the next visit.
 */
package com.yx.talk.view.activitys.video;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.CircleNums;
import com.base.baselib.utils.ChatUtils;
import com.orm.SugarRecord;
import com.yx.talk.R;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.CircleDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：动态列表详情
 */

public class CircleDetailActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ok)
    TextView ok;
    /**
     * The adapter holds this same list, so every load only appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<CircleNums> datas = new ArrayList<>();
    /**
     * Rows that were unread on entry; onDestroy marks exactly these as read.
     */
    private List<CircleNums> circleNumses = new ArrayList<>();
    private CircleDetailAdapter adapter;


    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            // Read rows go after the unread ones, and hiding and disabling the button lets this
            // load run once per visit.
            case R.id.ok:
                //加载已读的动态
                ok.setVisibility(View.GONE);
                ok.setEnabled(false);
                // Unlike the queries in initView, this one has no type filter and matches every
                // read row of the current user.
                List<CircleNums> circleNums = SugarRecord.find(CircleNums.class, "unicid=? and isread=?", ChatUtils.getCurrentUserId(), "1");
                if (circleNums != null && circleNums.size() > 0) {
                    datas.addAll(circleNums);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_circle_detial;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.circle_nlnl));
        adapter = new CircleDetailAdapter(this, datas);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        ok.setVisibility(View.VISIBLE);
        ok.setEnabled(true);
        ok.setText(getResources().getString(R.string.circle_sz));

        adapter.setOnlongclikcklistenler(new CircleDetailAdapter.OnCircleItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // position indexes datas, the list the adapter draws, so the row's database id is
                // read straight from it.
                dialog(datas.get(position).getId(), position);
            }
        });

        // Unread rows ("0") of the current user, with type "36" left out; the event is posted only
        // when at least one row was found.
        circleNumses = SugarRecord.find(CircleNums.class, "unicid=? and isread=? and type!=?", ChatUtils.getCurrentUserId(), "0", "36");
        if (circleNumses != null && circleNumses.size() != 0) {
            datas.addAll(circleNumses);
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post("动态已读");
        }


        // A non-empty "key" opens the screen with read rows already listed, so the ok button is
        // hidden at once.
        String key = getIntent().getStringExtra("key");
        if (key != null && !StringUtils.isEmpty(key)) {
            ok.setVisibility(View.GONE);
            ok.setEnabled(false);

            List<CircleNums> circleNumsList = SugarRecord.find(CircleNums.class, "unicid=? and isread=? and type!=?", ChatUtils.getCurrentUserId(), "1", "36");
            if (circleNumsList != null && circleNumsList.size() > 0) {
                for (int i = 0; i < circleNumsList.size(); i++) {
                    for (int j = 0; j < circleNumses.size(); j++) {
                        // getId() of each read row is compared with == against the rows in
                        // circleNumses, and a match is removed from circleNumsList before it is
                        // appended.
                        if (circleNumsList.get(i).getId() == circleNumses.get(j).getId()) {
                            circleNumsList.remove(i);
                        }
                    }
                }
                datas.addAll(circleNumsList);
                adapter.notifyDataSetChanged();
            }


        }
    }

    protected void dialog(final long id, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.me_tt));
        builder.setTitle(getResources().getString(R.string.yuan_one));
        builder.setPositiveButton(getResources().getString(R.string.queding), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
                // The row is fetched again by id, and the lists change only if it still exists in
                // the database.
                CircleNums circleNums = SugarRecord.findById(CircleNums.class, Long.valueOf(id));
                if (circleNums != null) {
                    circleNums.delete();
                    // datas.remove returns the removed object, which is then removed from
                    // circleNumses; rows added from the read queries are not in circleNumses, so
                    // for them only datas changes.
                    circleNumses.remove(datas.remove(position));
                    adapter.notifyDataSetChanged();
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.quxiao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        // A row is marked read only when the screen closes, not when it is first shown.
        for (int i = 0; i < circleNumses.size(); i++) {

            CircleNums circleNums = circleNumses.get(i);
            circleNums.setIsread("1");
            circleNums.save();
        }
        datas.clear();
        circleNumses.clear();
        super.onDestroy();
    }

}
