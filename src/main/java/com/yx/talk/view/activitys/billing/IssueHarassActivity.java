/*
 * Complaint category picker opened with a destId and a groupId. A single click handler is bound to
 * nine views. Each category row opens ComplaintsActivity with the two ids plus a fixed category
 * label under "type". The notice text opens ComplaintNoticeActivity, and the back view finishes
 * the screen.
 */
package com.yx.talk.view.activitys.billing;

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

/**
 * 投诉
 */
public class IssueHarassActivity extends BaseActivity {


    @BindView(R.id.pre_v_back)
    View preVBack;

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.layout_issue_harass)
    RelativeLayout layoutIssueHarass;
    @BindView(R.id.layout_complaint_fake)
    RelativeLayout layoutComplaintFake;
    @BindView(R.id.layout_complaint_cheat)
    RelativeLayout layoutComplaintCheat;
    @BindView(R.id.layout_complaint_hacking)
    RelativeLayout layoutComplaintHacking;
    @BindView(R.id.layout_complaint_tempt)
    RelativeLayout layoutComplaintTempt;
    @BindView(R.id.layout_complaint_infringement)
    RelativeLayout layoutComplaintInfringement;
    @BindView(R.id.tv_complaint_notice)
    TextView tvComplaintNotice;

    /**
     * The "" defaults are replaced in initView by getStringExtra, which yields null when the extra
     * is absent.
     */
    private String destId = "";
    private String groupId = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_issue_harass;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.complaint_title));
        destId = getIntent().getStringExtra("destId");
        groupId = getIntent().getStringExtra("groupId");
    }

    /**
     * Butter Knife binds this one method to all nine ids; a view id left out of this list never
     * reaches the switch.
     */
    @OnClick({R.id.pre_v_back, R.id.pre_tv_title, R.id.layout_issue_harass, R.id.layout_complaint_cheat,
            R.id.layout_complaint_hacking, R.id.layout_complaint_infringement, R.id.layout_complaint_fake,
            R.id.layout_complaint_tempt, R.id.tv_complaint_notice})
    public void onClick(View view) {
        // The bundle is filled before the switch, so every category gets destId under the key "id"
        // and groupId under "groupId".
        Bundle bundle = new Bundle();
        bundle.putString("id", destId);
        bundle.putString("groupId", groupId);
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            // Listed in the click binding, but a title tap deliberately does nothing.
            case R.id.pre_tv_title:
                break;
            case R.id.layout_issue_harass://色情
                bundle.putString("type", "色情");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            // The row ids do not follow the labels sent: layout_complaint_fake sends the label
            // 暴恐血腥, and layout_complaint_hacking below sends 赌博.
            case R.id.layout_complaint_fake://暴恐血腥
                bundle.putString("type", "暴恐血腥");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_complaint_cheat://违法违禁品
                bundle.putString("type", "违法违禁品");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_complaint_hacking://赌博
                bundle.putString("type", "赌博");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_complaint_infringement://政治
                bundle.putString("type", "政治谣言");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_complaint_tempt://其他
                bundle.putString("type", "其他违规内容");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.tv_complaint_notice:
                // Opens without the bundle, so the notice screen receives neither id.
                startActivity(ComplaintNoticeActivity.class);
                break;
        }
    }
}
