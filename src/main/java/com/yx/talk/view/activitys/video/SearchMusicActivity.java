/*
 * Searches music and returns the chosen track to the caller. Pressing Enter in the text field
 * sends the trimmed query to SearchMusicPresenter. Its onSuccess replaces the list that
 * MusicListsAdapter shows, and tapping an item sets it as the result and closes the screen. Cancel
 * closes without setting a result. The loading callbacks show and dismiss the shared loading
 * dialog.
 */
package com.yx.talk.view.activitys.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.MusicView2;
import com.yx.talk.presenter.SearchMusicPresenter;
import com.yx.talk.view.adapters.MusicListsAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchMusicActivity extends BaseMvpActivity<SearchMusicPresenter> implements MusicView2 {

    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;

    private MusicListsAdapter mAdapter;

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }


    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_people_music;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new SearchMusicPresenter();
        mPresenter.attachView(this);

        recylerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list, so the RecyclerView has an adapter before any search result
        // arrives.
        mAdapter = new MusicListsAdapter(this, new ArrayList());
        recylerview.setAdapter(mAdapter);
        // The listener field is initialised when the activity is constructed, so it is already
        // non-null here although it is declared further down.
        edContent.setOnKeyListener(onKeyListener);
        mAdapter.setItemListener(bean -> {
            returnBean(bean);
        });
    }

    private View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key-down is handled, and it is consumed even for blank input, which
            // sends no query; every other key event returns false and reaches the EditText
            // normally.
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                String inputContent = edContent.getText().toString().trim();
                if (null != inputContent && !"".equals(inputContent.toString())) {
                    queryUser(inputContent.toString());
                }
                return true;
            } else
                return false;
        }
    };

    /**
     * setResult runs before finishActivity so the caller receives RESULT_OK with the item in the
     * "bean" extra.
     */
    private void returnBean(MusicsEntivity.ListBean msg) {
        Intent i = new Intent();
        i.putExtra("bean", msg);
        setResult(RESULT_OK, i);
        finishActivity();
    }

    @OnClick(R.id.txt_cancel)
    public void onClick() {
        finishActivity();
    }

    private void queryUser(String content) {
        mPresenter.searchMusic(content);
    }


    @Override
    public void onSuccess(List<MusicsEntivity.ListBean> list) {
        mAdapter.setDatas(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

    }
}
