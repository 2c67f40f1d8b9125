/*
 * Shows details of a red packet passed in the intent under "redPacketEntity": the sender's avatar,
 * name, an amount line, the packet's message, and a link to the wallet details screen. Everything
 * is filled once from that entity in initView, and no request is made here.
 */
package com.yx.talk.view.activitys.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.ZfbRedPacketStateEntity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.kwad.sdk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.user.pay.MyWalletDetailsActivity;

public class ZfbRedPacketDetailActivity extends BaseActivity {

    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.already_get_count)
    TextView alreadyGetCount;
    @BindView(R.id.activity_red_package_details)
    RelativeLayout activityRedPackageDetails;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.red_bag)
    TextView redBag;
    @BindView(R.id.tvisget)
    TextView tvisget;
    /**
     * Read from the intent in initView before getRedPacketHistory reads it.
     */
    private ZfbRedPacketStateEntity zfbRedPacketStateEntity;

    @Override
    public int getContentViewId() {
        return R.layout.activity_red_package_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.detail_check_red_packet));
        zfbRedPacketStateEntity = (ZfbRedPacketStateEntity) getIntent().getSerializableExtra("redPacketEntity");
        getRedPacketHistory();
        // Scrolls back to the top after the content has been filled in.
        scrollView.scrollTo(0, 0);
        // Tapping the red packet label opens the wallet details screen.
        redBag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyWalletDetailsActivity.class);

            }
        });

    }

    @OnClick(R.id.pre_v_back)
    public void onClick() {
        finishActivity();
    }

    private void getRedPacketHistory() {
        // The avatar loads first, from the entity's head URL.
        ImageLoader.loadHeadImage(this, zfbRedPacketStateEntity.getHeadUrl(), headImg);
        if (zfbRedPacketStateEntity == null) {
            if ("1".equals(zfbRedPacketStateEntity.getStatus())) {
                alreadyGetCount.setText(getString(R.string.red_bag_alread_get_one) + zfbRedPacketStateEntity.getRedPacketAmount() + getString(R.string.red_bag_get_all));
                money.setVisibility(View.GONE);
                redBag.setVisibility(View.GONE);


            } else {
                alreadyGetCount.setText(getString(R.string.red_bag_alread_get_one) + zfbRedPacketStateEntity.getRedPacketAmount() + getString(R.string.red_bag_not_get_all));
                money.setVisibility(View.GONE);
                redBag.setVisibility(View.GONE);
            }

        } else {
            // The amount line reads as the record label, then the amount, then the yuan suffix.
            alreadyGetCount.setText(getString(R.string.record) + zfbRedPacketStateEntity.getRedPacketAmount() + getString(R.string.tv_yuan));

            // Ids are compared as strings. When the current user is the sender, the amount and the
            // received label are hidden. For anyone else, the amount, the wallet link and the
            // received label are shown.
            if (zfbRedPacketStateEntity.getUserId().equals("" + ChatUtils.getCurrentUserId())) {
                money.setVisibility(View.GONE);
                tvisget.setVisibility(View.GONE);

            } else {
                money.setText(zfbRedPacketStateEntity.getRedPacketAmount());
                money.setVisibility(View.VISIBLE);
                redBag.setVisibility(View.VISIBLE);
                tvisget.setVisibility(View.VISIBLE);

            }
        }
        // Friends are shown by their display name, others by the sender's name
        String nickname = ChatUtils.isFriend(Long.parseLong(zfbRedPacketStateEntity.getUserId()))
                ? ChatUtils.getFriendDisplayName(ChatUtils.findFriendInAll(zfbRedPacketStateEntity.getUserId()))
                : zfbRedPacketStateEntity.getName();
        nickName.setText(nickname);
        // The packet's message text goes into the view bound to the textView field.
        textView.setText(zfbRedPacketStateEntity.getRedPacketContent());
    }
}
