/*
 * Shows the top-level complaint menu and opens a follow-up screen for the category the user taps,
 * passing along the target id that arrived in the launching intent. The id is read once in
 * initView and kept in destid, and onClick copies it into a fresh Bundle under whatever key the
 * next screen reads. Three categories go straight to the shared ComplaintsActivity form with a
 * "type" label from string resources; harassment, cheating and infringement each open their own
 * screen; the notice link opens the rules page.
 */
package com.yx.talk.view.activitys.complaint;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.R2;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.billing.IssueHarassActivity;

public class ComplaintActivity extends BaseActivity {
    @BindView(R2.id.pre_v_back)
    View preVBack;
    @BindView(R2.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R2.id.layout_issue_harass)
    RelativeLayout layoutIssueHarass;
    @BindView(R2.id.layout_complaint_cheat)
    RelativeLayout layoutComplaintCheat;
    @BindView(R2.id.layout_complaint_hacking)
    RelativeLayout layoutComplaintHacking;
    @BindView(R2.id.layout_complaint_infringement)
    RelativeLayout layoutComplaintInfringement;
    @BindView(R2.id.layout_complaint_fake)
    RelativeLayout layoutComplaintFake;
    @BindView(R2.id.layout_complaint_tempt)
    RelativeLayout layoutComplaintTempt;
    @BindView(R2.id.tv_complaintNotice)
    TextView tvComplaintNotice;
    /**
     * Target id of the complaint, read from the "destid" extra in initView and forwarded on each
     * category tap; it is null if the launcher did not set that extra.
     */
    private String destid;

    @Override
    public int getContentViewId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.me_complaint_title));
        // The incoming key is the lowercase "destid", while the screens opened from here are given
        // "destId" or "id", so each branch below picks the key its target reads.
        destid = getIntent().getStringExtra("destid");
    }

    @OnClick({R2.id.pre_v_back, R2.id.layout_issue_harass, R2.id.layout_complaint_cheat, R2.id.layout_complaint_hacking,R2.id.layout_complaint_infringement,
            R2.id.layout_complaint_fake, R2.id.layout_complaint_tempt, R2.id.tv_complaintNotice})
    public void onClick(View view) {
        // A new Bundle per click, so extras from an earlier tap never leak into the next launch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            // Harassment hands the id under "destId" to IssueHarassActivity, which presents its
            // own choices instead of the generic form.
            case R.id.layout_issue_harass:
                bundle.putString("destId", destid);
                startActivity(IssueHarassActivity.class, bundle);
                break;
            // Cheating opens ComplaintCheatActivity, which reads "destId" and then offers the
            // finer fraud subtypes.
            case R.id.layout_complaint_cheat:
                bundle.putString("destId", destid);
                startActivity(ComplaintCheatActivity.class, bundle);
                break;
            // This branch and the "fake" and "tempt" branches share ComplaintsActivity, which
            // expects the target under "id" and the category text under "type"; the text is
            // localized here through getString.
            case R.id.layout_complaint_hacking:
                bundle.putString("id", destid);
                bundle.putString("type", getString(R.string.hacking));
                startActivity(ComplaintsActivity.class, bundle);
                break;
            // Infringement gets its own screen and, like harassment, receives the id under
            // "destId".
            case R.id.layout_complaint_infringement:
                bundle.putString("destId", destid);
                startActivity(InfringementActivity.class, bundle);
                break;
            case R.id.layout_complaint_fake:
                bundle.putString("id", destid);
                bundle.putString("type", getString(R.string.complaint_fake));
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_complaint_tempt:
                bundle.putString("id", destid);
                bundle.putString("type", getString(R.string.repunt_malicious));
                startActivity(ComplaintsActivity.class, bundle);
                break;
            // The notice screen needs no target, so it is started without a bundle.
            case R.id.tv_complaint_notice:
                startActivity(ComplaintNoticeActivity.class);
                break;
        }
    }
}
