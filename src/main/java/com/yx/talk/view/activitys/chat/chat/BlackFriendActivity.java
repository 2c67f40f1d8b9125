/*
 * Shows the current user's blacklisted friends and lets one be removed from the blacklist.
 * initView reads the blacklist from ImFriendDao and shows either the empty-state text or the list.
 * It also registers the activity with the adapter for item taps and remove taps. A remove tap
 * stores the friend's id in uid and asks the presenter to remove it. onSuccess later reads that
 * same uid to clear the local black flag, post a refresh event, send a system message to the
 * friend and close the screen.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.socket.message.ChatMessageSender;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DividerItemDecorationUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ResultView;
import com.yx.talk.presenter.BlacklistPresenter;
import com.yx.talk.view.activitys.friend.FriendDetailActivity;
import com.yx.talk.view.adapters.BlackFriendAdpter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 黑名单
 */
public class BlackFriendActivity extends BaseMvpActivity<BlacklistPresenter> implements ResultView, BlackFriendAdpter.ItemClickListener ,BlackFriendAdpter.BlackListClickListener{
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.is_not_black_friend)
    TextView isNotBlackFriend;
    @BindView(R.id.list_friend)
    RecyclerView listFriend;

    private BlackFriendAdpter mBlackFriendAdpter;
    private List<ImFriendEntivity> imFriendEntivities;
    /**
     * Id of the friend last sent for removal. It is set in onBlackListClickListener and read in
     * onSuccess, so it must be set before the presenter replies.
     */
    private String uid = "";
    @Override
    public int getContentViewId() {
        return R.layout.average_activity_blackfriend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new BlacklistPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getString(R.string.blackfriend_activity));
        // The adapter is given this same list, so positions from its callbacks index straight into
        // it.
        imFriendEntivities = ImFriendDao.getInstance().getBlackList();
        // An empty blacklist hides the list and shows the placeholder text instead.
        if (imFriendEntivities.size() == 0) {
            isNotBlackFriend.setVisibility(View.VISIBLE);
            listFriend.setVisibility(View.GONE);
        } else {
            isNotBlackFriend.setVisibility(View.GONE);
            listFriend.setVisibility(View.VISIBLE);
        }
        listFriend.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mBlackFriendAdpter = new BlackFriendAdpter(getApplicationContext(), imFriendEntivities);
        mBlackFriendAdpter.setItemClickListener(this);
        mBlackFriendAdpter.setItemRmClickListener(this);
        listFriend.setAdapter(mBlackFriendAdpter);
        listFriend.addItemDecoration(new DividerItemDecorationUtils(getApplicationContext(),0,1,getResources().getColor(R.color.devider_ed)));
    }

    @Override
    public void onAgreeNewFriendClick(View view, int position) {
        Bundle bundle = new Bundle();
        // FriendDetailActivity receives the friend's user id and type 1.
        bundle.putLong("id", imFriendEntivities.get(position).getUserId());
        bundle.putInt("type",1);
        startActivity(FriendDetailActivity.class,bundle);
    }

    @Override
    public void onBlackListClickListener(View view, int position) {
        // The numeric user id is turned into a string because removeBlack and
        // ImFriendDao.getFriendItem take string ids.
        uid = imFriendEntivities.get(position).getUserId()+"";
        removeBlack(uid);
    }

    private void removeBlack(String uid){
        mPresenter.removeBlack(uid,ChatUtils.getCurrentUserId());
    }

    @Override
    @OnClick(R.id.pre_v_back)
    public void onClick(View view) {
        finishActivity();

    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void onSuccess(ValidateEntivity response) {
        ToastUtils(response.getInfo());
        List<ImFriendEntivity>  imFriendEntivities = new ArrayList<>();
        ImFriendEntivity friendEntivity = ImFriendDao.getInstance().getFriendItem(uid);
        // Setting the flag to "0" and saving takes the friend out of the local blacklist that
        // initView reads.
        friendEntivity.setIsBlack("0");
        friendEntivity.save();
        //通知好友列表刷新
        EventBus.getDefault().post("1101");
        //发送移除黑名单广播
        try {
            // The message body carries status "0" and goes from the current user's yxId to the
            // friend's yxId. A failure here is printed, and the screen still closes.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("status", "0");
            ChatMessageSender messageSender = new ChatMessageSender(BaseApp.sContext);
            messageSender.sendSystemMessage(jsonObject.toString(),uid,
                    ChatUtils.getCurrentUser().getYxId(),friendEntivity.getYxId());
        }catch (Exception e){
            e.printStackTrace();
        }
        finishActivity();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }
}
