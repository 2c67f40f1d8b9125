/*
 * Offers a menu of complaint categories for one group and routes each tapped row to the screen
 * that handles it. initView reads the group id from the launching intent into groupId. onClick
 * forwards that id in a bundle to every complaint screen it opens. Three rows share the general
 * ComplaintsActivity and differ only in the "type" string they add; the other rows open their own
 * dedicated screens.
 */
package com.yx.talk.view.activitys.complaint;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.billing.IssueHarassActivity;
import com.yx.talk.view.activitys.chat.group.GroupComplaintCheatActivity;

/**
 *群组投诉
 */
public class GroupComplaintActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View                preVBack;
    @BindView(R.id.pre_tv_title)
    TextView            preTvTitle;
    @BindView(R.id.layout_issue_harass)
    RelativeLayout      layoutIssueHarass;
    @BindView(R.id.layout_complaint_cheat)
    RelativeLayout      layoutComplaintCheat;
    @BindView(R.id.layout_complaint_hacking)
    RelativeLayout      layoutComplaintHacking;
    @BindView(R.id.layout_complaint_infringement)
    RelativeLayout      layoutComplaintInfringement;
    @BindView(R.id.layout_complaint_fake)
    RelativeLayout      layoutComplaintFake;
    @BindView(R.id.layout_complaint_tempt)
    RelativeLayout      layoutComplaintTempt;
    @BindView(R.id.tv_complaint_notice)
    TextView            tvComplaintNotice;

    /**
     * Set once in initView and read on every click. It is null when the launching intent carried
     * no "groupID" extra, and in that case null is what gets forwarded.
     */
    private String          groupId;


    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.user_opinion));
        groupId = getIntent().getStringExtra("groupID");
    }

    @OnClick({R.id.pre_v_back, R.id.layout_issue_harass, R.id.layout_complaint_cheat, R.id.layout_complaint_hacking, R.id.layout_complaint_infringement, R.id.layout_complaint_fake, R.id.layout_complaint_tempt, R.id.tv_complaint_notice})
    public void onClick(View v){
        // The bundle is built before the switch, so even the back case allocates it. The notice
        // case starts its screen without the bundle at all.
        Bundle b = new Bundle();
        b.putString("groupId",groupId);
        switch (v.getId()){
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.layout_issue_harass:
                // The gambling, fake and third category rows all open ComplaintsActivity. The
                // localized string stored under "type" is the only thing that tells that screen
                // which category was picked.
                b.putString("type", getString(R.string.group_gambling));
                startActivity(ComplaintsActivity.class, b);
                break;
            case R.id.layout_complaint_cheat:
                startActivity(GroupComplaintCheatActivity.class, b);
                break;
            case R.id.layout_complaint_hacking:
                startActivity(IssueHarassActivity.class, b);
                break;
            case R.id.layout_complaint_infringement:
                startActivity(InfringementActivity.class, b);
                break;
            case R.id.layout_complaint_fake:
                b.putString("type", getString(R.string.complaint_fake));
                startActivity(ComplaintsActivity.class, b);
                break;
            case R.id.layout_complaint_tempt:
                b.putString("type", getString(R.string.queen_drop_error));
                startActivity(ComplaintsActivity.class, b);
                break;
            case R.id.tv_complaint_notice:
                startActivity(ComplaintNoticeActivity.class);
                break;
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_group_complaint;
    }
}
