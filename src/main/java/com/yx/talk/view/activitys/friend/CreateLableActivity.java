/*
 * Builds a new friend group from members and a name that the user picks on other screens. Those
 * results arrive in onActivityResult, and the ok button sends both to the presenter. Picked
 * friends accumulate in mEntivities, which the adapter shows along with the name. On success, the
 * returned labels are stamped with the current user id, saved locally and announced with event
 * 9024, and then the screen closes.
 */
package com.yx.talk.view.activitys.friend;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.LableEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.LabelListView;
import com.yx.talk.presenter.CreateLabelPresenter;
import com.yx.talk.view.adapters.CreateLableAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CreateLableActivity extends BaseMvpActivity<CreateLabelPresenter> implements LabelListView {


    @BindView(R.id.pre_v_back)
    View                  preVBack;
    @BindView(R.id.pre_tv_title)
    TextView              preTvTitle;
    @BindView(R.id.recy_layout)
    RecyclerView          recyLayout;
    @BindView(R.id.ok)
    TextView              ok;
    private CreateLableAdapter mAdapter;

    /**
     * Request codes 0x65 and 0x66 (101 and 102) are matched in onActivityResult. Whatever launches
     * the member picker and the name screen must use these same values.
     */
    private final int YAOQING_JOIN_RESULT = 0x65;
    private final int LABEL_NAME_RESULT   = 0x66;
    private       String      lableName             = "";
    private String uids = "";

    private String friendIds = "";

    /**
     * Only ever appended to, so picking members again adds to the earlier picks instead of
     * replacing them, and a friend chosen twice appears twice.
     */
    private List<ImFriendEntivity> mEntivities = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new CreateLabelPresenter();
        mPresenter.attachView(this);

        preTvTitle.setText("新建分组");
        ok.setText(getString(R.string.text_string_ok));
        ok.setVisibility(View.VISIBLE);
        recyLayout.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CreateLableAdapter(this);
        recyLayout.setAdapter(mAdapter);
        // The adapter starts with the empty list; later refresh calls pass this same list object
        // after it has grown.
        mAdapter.refresh(mEntivities);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if (requestCode == YAOQING_JOIN_RESULT) {
                uids = data.getStringExtra("uids");
                // uids is a comma-separated list. An id with no local friend record, or whose
                // lookup throws, is skipped; the rest keep their order.
                String[] uidsArr = uids.split(",");
                for(String uid : uidsArr){
                    try{
                        ImFriendEntivity imFriendEntivity = ImFriendDao.getInstance().getFriendItem(uid);
                        if(imFriendEntivity != null)mEntivities.add(imFriendEntivity);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                mAdapter.refresh(mEntivities);
            }else if (requestCode == LABEL_NAME_RESULT) {
                lableName = data.getStringExtra("labelName");
                mAdapter.setLableName(lableName);
            }
        }
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                // Ids are joined with commas and the trailing comma is cut, so users 7 and 9 give
                // "7,9". No members gives an empty string, which is still sent.
                friendIds = "";
                if(mEntivities != null && mEntivities.size()>0)
                    for(int  i = 0;i<mEntivities.size();i++) {
                        friendIds = friendIds + mEntivities.get(i).getUserId() + ",";
                    }
                if(friendIds.length() > 0 && friendIds.endsWith(","))
                    friendIds = friendIds.substring(0, friendIds.length() - 1);  //好友ID
                // The name check runs before any request, so a missing name only shows a message
                // and leaves the screen open.
                if(TextUtils.isEmpty(lableName)){
                    ToastUtils("请输入组名称");
                    return;
                }
                mPresenter.createLabel(friendIds,lableName);
                break;
        }
    }

    @Override
    public void onError(ApiException exception) {
        ToastUtils(exception.getDisplayMessage());
    }

    @Override
    public void onSuccess(MyLableEntivity entivity) {
        List<LableEntivity> lableEntivities = entivity.getInfo();
        LableEntivity lable;
        String myId = ChatUtils.getCurrentUserId();
        // Every returned label is saved under the current user before event 9024 is posted and the
        // screen closes.
        for (int i = 0; i < lableEntivities.size(); i++) {
            lable = lableEntivities.get(i);
            lable.setBelongTo(myId);
            lable.save();
        }
        EventBus.getDefault().post(9024);
        finishActivity();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_create_lable;
    }
}
