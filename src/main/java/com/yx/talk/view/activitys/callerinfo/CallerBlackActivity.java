/*
 * Lists blacklisted phone numbers and lets the user delete or edit them. The numbers are kept as
 * one space-separated string in the default SharedPreferences under the key from
 * R.string.callphone. initView splits that string into mList. Each delete or edit changes mList in
 * place, and initSetAdapter writes the whole list back as a string and refreshes the adapter.
 * Edits go through EditPopup, which reports the position and new number to onSave.
 */
package com.yx.talk.view.activitys.callerinfo;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.adapters.CallerBlackAdapter;
import com.yx.talk.widgets.popup.EditPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 已设黑名单
 */
public class CallerBlackActivity extends BaseActivity implements CallerBlackAdapter.CallerBlackListener, EditPopup.SaveListener {
    @BindView(R.id.pre_v_back)
    View mPreVBack;
    @BindView(R.id.pre_tv_title)
    TextView mPreTvTitle;
    @BindView(R.id.recyLayout)
    RecyclerView mRecyLayout;

    private SharedPreferences mPrefs;
    private CallerBlackAdapter mAdapter;
    /**
     * In-memory copy of the stored numbers; adapter positions index into it, and every change is
     * persisted from it.
     */
    private List<String> mList;
    private EditPopup mPopup;

    @Override
    public int getContentViewId() {
        return R.layout.activity_caller_black;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPreTvTitle.setText("已设黑名单");
        mPopup = new EditPopup(this);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        String numbers = mPrefs.getString(getResources().getString(R.string.callphone), "");
        mRecyLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CallerBlackAdapter(this);
        mRecyLayout.setAdapter(mAdapter);
        // An empty stored string becomes an empty list, because "".split(" ") would give one empty
        // entry.
        if (numbers.equals("")) {
            mList = new ArrayList<>();
        } else {
            // Trimming removes the trailing space that initSetAdapter writes, e.g. "110 120 "
            // becomes "110 120".
            mList = jieQu(numbers.trim());
        }
        mAdapter.setData(mList);
        mAdapter.setItemOnClickListener(this);
    }

    /**
     * Splits on single spaces, e.g. "110 120" gives ["110", "120"]; two adjacent spaces would
     * produce an empty entry.
     */
    private List<String> jieQu(String str) {
        List<String> list = new ArrayList<>();
        String[] arry = str.split(" ");
        String s = arry.toString() + ",,,," + arry.length;
        for (int i = 0; i < arry.length; i++) {
            arry[i].toString();
            //拆分出的字符串放入列表中
            list.add(arry[i]);
        }
        return list;
    }

    @OnClick({R.id.pre_v_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
        }
    }

    @Override
    public void onDeleteListener(View view, int position) {
        // The list is changed first and then written back and redisplayed.
        mList.remove(position);
        initSetAdapter(mList);
    }

    @Override
    public void onOpenListener(View view, int position) {
        // The popup is prefilled with the position and current number, so onSave can replace that
        // same slot.
        mPopup.setEditData(position, mList.get(position));
        mPopup.setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mPopup.setOutSideTouchable(true);
        mPopup.setOutSideDismiss(true);
        mPopup.setBackgroundColor(Color.TRANSPARENT);
        mPopup.showPopupWindow(view);
        mPopup.setOnDialogClickListener(this::onSave);
    }

    @Override
    public void onSave(int position, String number) {
        // Replaces the entry in place, keeping the list's order.
        mList.set(position, number);
        initSetAdapter(mList);
    }

    /**
     * Each entry is followed by a space, e.g. ["110", "120"] is stored as "110 120 "; a number
     * containing a space would be split into two entries on the next load.
     */
    private void initSetAdapter(List<String> list) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i) + " ");
        }
        String blackNumber = sb.toString();
        mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = mPrefs.edit();
        edit.putString(getResources().getString(R.string.callphone), sb.toString());
        // apply writes the change to storage asynchronously; the adapter is updated straight away
        // from the list.
        edit.apply();
        mAdapter.setData(list);
    }
}
