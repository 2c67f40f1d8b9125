/*
 * Presents the add-friend menu. The title comes from a string resource, the back view closes the
 * screen, and each entry row opens another screen: friend search, phone contacts, recommendations
 * or the group-join screen. The presenter is created and attached in initView.
 */
package com.yx.talk.view.activitys.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.base.BaseView;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.presenter.PhoneConstantPresenter;
import com.yx.talk.view.activitys.chat.group.CipherAddGroupActivity;

public class PhoneConstantActivity extends BaseMvpActivity<PhoneConstantPresenter> implements BaseView {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.linearSearch)
    LinearLayout linearSearch;
    @BindView(R.id.contact_layout)
    RelativeLayout contactLayout;
    @BindView(R.id.layoutRecommend)
    RelativeLayout layoutRecommend;
    @BindView(R.id.layoutSignal)
    RelativeLayout layoutSignal;
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_phonecontact;
    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.linearSearch, R.id.contact_layout,R.id.layoutRecommend,R.id.layoutSignal})
    public void onClick(View v) {
        // Each of the five bound click ids has its own case. Any other id matches no case and does
        // nothing.
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.contact_layout:
                startActivity(ContactActivity.class);
                break;
            case R.id.linearSearch:
                startActivity(SeachFriendsActivity.class);
                break;
            case R.id.layoutRecommend:
                startActivity(RecommendActivity.class);
                break;
            case R.id.layoutSignal:
                startActivity(CipherAddGroupActivity.class);
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new PhoneConstantPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getString(R.string.addFriendsByPhone));

    }

    /**
     * Set on every resume, not once, so the contact row is visible each time the screen returns to
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        contactLayout.setVisibility(View.VISIBLE);
    }
}
