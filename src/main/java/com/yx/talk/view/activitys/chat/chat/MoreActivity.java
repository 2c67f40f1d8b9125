/*
 * Shows a contact's social profile: the company fields come from the ImFriendEntivity passed in
 * the "imFriend" extra, and the number of groups shared with the "uid" user comes from
 * MorePresenter.loadCommonGroup, which reports back through onSuccess. Tapping the group row
 * passes that list to CommonGroupActivity, and tapping the company website opens it in
 * RegisterAgreementActivity with the URL as the title.
 */
package com.yx.talk.view.activitys.chat.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.CommonGroupEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.CommonGroupView;
import com.yx.talk.presenter.MorePresenter;
import com.yx.talk.view.activitys.chat.group.CommonGroupActivity;
import com.yx.talk.view.activitys.friend.RegisterAgreementActivity;

import java.io.Serializable;
import java.util.List;

public class MoreActivity extends BaseMvpActivity<MorePresenter> implements CommonGroupView {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.companyIsMainPage)
    TextView companyIsMainPage;
    @BindView(R.id.companyIndustry)
    TextView companyIndustry;
    @BindView(R.id.companyPosition)
    TextView companyPosition;
    @BindView(R.id.rel_layout)
    RelativeLayout relLayout;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    private String destId;
    private String toSign;
    private ImFriendEntivity imFriendEntivity;
    private UserEntivity user;
    private List<CommonGroupEntivity.InfoBean> mList;

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new MorePresenter();
        mPresenter.attachView(this);
        user = ChatUtils.getCurrentUser();
        preTvTitle.setText("社交资料");
        toSign = getIntent().getStringExtra("sign");
        destId = getIntent().getStringExtra("uid");
        imFriendEntivity = (ImFriendEntivity) getIntent().getSerializableExtra("imFriend");
        // The shared groups are requested before the null check, so the group count loads even
        // when no friend record was passed.
        mPresenter.loadCommonGroup(destId);
        if (null == imFriendEntivity) return;
        setText(companyName, imFriendEntivity.getCo());
        setText(companyAddress, imFriendEntivity.getCoAddress());
        setText(companyIsMainPage, imFriendEntivity.getCoWeb());
        setText(companyIndustry, imFriendEntivity.getIndustry());
        setText(companyPosition, imFriendEntivity.getOccupation());
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_more;
    }

    /**
     * Skips null views and shows null or empty values as "".
     */
    private void setText(TextView textView, String value) {
        if (null == textView) return;
        textView.setText(TextUtils.isEmpty(value) ? "" : value);
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show2(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onSuccess(CommonGroupEntivity commonGroupEntivity) {
        // Saved for the group-row tap; until this callback arrives mList is null, and a tap before
        // then passes null as "info".
        mList = commonGroupEntivity.getInfo();
        // Displays the list size followed by "个", e.g. 3 groups shows "3个".
        tvGroupNum.setText(commonGroupEntivity.getInfo().size()+"个");
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.rel_layout, R.id.companyIsMainPage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.company_is_main_page:
                // Does nothing when there is no profile or no website; otherwise the URL is used
                // as both title and address.
                if (null == imFriendEntivity||TextUtils.isEmpty(imFriendEntivity.getCoWeb())) return;
                Bundle bundle = new Bundle();
                bundle.putString("title", imFriendEntivity.getCoWeb());
                bundle.putString("url", imFriendEntivity.getCoWeb());
                startActivity(RegisterAgreementActivity.class, bundle);
                break;
            case R.id.rel_layout:
                Bundle bun = new Bundle();
                bun.putSerializable("info", (Serializable) mList);
                startActivity(CommonGroupActivity.class, bun);
                break;
        }
    }
}
