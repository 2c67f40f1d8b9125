/*
 * Presents the fraud subcategories under the cheating complaint and sends every choice to the
 * shared ComplaintsActivity form. initView stores the id from the "destId" extra; onClick puts it
 * under "id" in a new Bundle before the switch, and each subtype branch then adds its own fixed
 * "type" label. The back control closes the screen and the notice link opens the complaint rules
 * without extras.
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

public class ComplaintCheatActivity extends BaseActivity {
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
    @BindView(R2.id.layout_scam_other)
    RelativeLayout layoutScamOther;
    /**
     * Target id, filled from the "destId" extra that ComplaintActivity puts when the cheating row
     * is tapped.
     */
    private String destId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_complaint_cheat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.me_complaint_title));
        // The key must stay "destId" to match what ComplaintActivity writes; a different key would
        // leave this null and the complaint would be filed without a target.
        destId = getIntent().getStringExtra("destId");
    }

    @OnClick({R2.id.pre_v_back, R2.id.layout_issue_harass, R2.id.layout_complaint_cheat, R2.id.layout_complaint_hacking, R2.id.layout_complaint_infringement,
            R2.id.layout_complaint_fake, R2.id.layout_complaint_tempt,R2.id.layout_scam_other, R2.id.tv_complaintNotice})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Set before the switch so every subtype branch sends the target under the "id" key that
        // ComplaintsActivity reads; the back and notice branches ignore the bundle.
        bundle.putString("id", destId);
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            // Unlike ComplaintActivity, these branches send literal labels rather than string
            // resources, so the "type" value stays the same under any locale.
            case R.id.layout_issue_harass://争议与协商
                bundle.putString("type", "争议与协商");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_complaint_cheat://收款不发货骗钱
                bundle.putString("type", "收款不发货骗钱");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_complaint_hacking://金融贷款诈骗
                bundle.putString("type", "金融贷款诈骗");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_complaint_infringement://网络兼职诈骗
                bundle.putString("type", "网络兼职诈骗");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_complaint_fake://仿冒他人诈骗
                bundle.putString("type", "仿冒他人诈骗");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_complaint_tempt://免费送诈骗
                bundle.putString("type", "免费送诈骗");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            case R.id.layout_scam_other://其他诈骗
                bundle.putString("type", "其他诈骗");
                startActivity(ComplaintsActivity.class, bundle);
                break;
            // Opened without the bundle, because the rules page takes no target.
            case R.id.tv_complaint_notice:
                startActivity(ComplaintNoticeActivity.class);
                break;
        }
    }
}
