/*
 * Shows a complaint menu for one group. From it the user can start the complaint form with the
 * group id and a type, or open the complaint notice page. initView reads groupId from the intent
 * before any click can happen, and each click builds a bundle that carries it.
 */
package com.yx.talk.view.activitys.chat.group;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.complaint.ComplaintNoticeActivity;
import com.yx.talk.view.activitys.complaint.ComplaintsActivity;

public class GroupComplaintCheatActivity extends BaseActivity {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.layout_complaint_fake)
    RelativeLayout layoutComplaintFake;
    @BindView(R.id.layout_scam_other)
    RelativeLayout layoutScamOther;
    @BindView(R.id.tv_complaint_notice)
    TextView tvComplaintNotice;

    /**
     * 群聊ID。
     */
    private String groupId;

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.complaint));
        // Read as a String extra; if the caller left it out or stored it as another type, groupId
        // is null and is passed on as null.
        groupId = getIntent().getStringExtra("groupId");
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_group_complaint_cheat;
    }

    @OnClick({R.id.pre_v_back, R.id.layout_complaint_fake, R.id.layout_scam_other, R.id.tv_complaint_notice})
    public void onClick(View view) {
        // Built on every click, including back and the notice link, which do not use it.
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.layout_complaint_fake:
                // Both complaint rows open ComplaintsActivity and differ only in the localized
                // type string, so the receiver gets display text rather than a code.
                bundle.putString("type", getString(R.string.complaint_fake));
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_scam_other:
                bundle.putString("type", getString(R.string.complaint_scam));
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.tv_complaint_notice:
                // Started without the bundle, so the notice page gets no group id.
                startActivity(ComplaintNoticeActivity.class);
                break;
            default:
                break;
        }
    }
}
