/*
 * Shows a group's QR code, built locally from the intent extras, and lets the user save the
 * displayed card as an image. initView shows the right icon and loads the current user, then
 * initUI reads headUrl, qrString, qid, name and type. Only type 1 fills the title, avatar, expiry
 * text and code. The right icon opens a one-item dialog, and choosing that item screenshots
 * fragLayout.
 */
package com.yx.talk.view.activitys.chat.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DateUtils;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.ScreenshotUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kwad.sdk.R;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.widgets.view.NiceImageView;

public class GroupQRcodeActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.text_details)
    TextView textDetails;
    @BindView(R.id.txt_time)
    TextView txtTime;

    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.img)
    NiceImageView img;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.frag_layout)
    FrameLayout fragLayout;

    private ImFriendEntivity myInfo;
    String userId;
    private String name;
    private String headUrl;
    private int QRtype;
    private String qid = "";

    /**
     * Encodes content as a 260 by 260 pixel bitmap through zxing's CodeUtils, with no logo in the
     * centre.
     */
    private Bitmap create2Code(String content) {
        // 根据内容生成二维码
        Bitmap qrCodeBitmap = CodeUtils.createImage(content,
                260, 260, null);

        return qrCodeBitmap;
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_group_qrcode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        right.setVisibility(View.VISIBLE);
        right.setImageResource(R.mipmap.lanmu_person);
        myInfo = ChatUtils.getCurrentUser();
        initUI();
    }

    private void initUI() {
        Intent intent = getIntent();
        headUrl = intent.getStringExtra("headUrl");
        userId = intent.getStringExtra("qrString");
        qid = intent.getStringExtra("qid");
        name = intent.getStringExtra("name");
        QRtype = intent.getIntExtra("type", 0);


        // An empty or absent qrString falls back to the current user's id.
        if ("".equals(userId) || userId == null) {
            userId = myInfo.getUserId() + "";
        }
        if (QRtype == 1) {
            preTvTitle.setText("群二维码");
        }
        Bitmap bitmap = null;
        // For any type other than 1, bitmap stays null, so the image view is cleared.
        if (QRtype == 1) {
            ImageLoader.load(this, headUrl, img);
            textDetails.setText(name + "的群聊二维码");
            txtTime.setText("该二维码7天内（" + DateUtils.formatMonthDay(DateUtils.parseDateToMillis(DateUtils.getDateAfterDays(7))) + "）有效，重新进入将更新");
            // The content joins b, the id, the expiry in milliseconds seven days ahead and the qid
            // with underscores. For example, id 42 and qid 9 give b_42_<millis>_9. The expiry is
            // computed again here, separately from the text above.
            bitmap = create2Code("b_" + userId + "_" + DateUtils.parseDateToMillis(DateUtils.getDateAfterDays(7)) + "_" + qid);
        }
        qrCode.setImageBitmap(bitmap);

    }

    @OnClick({R.id.pre_v_back, R.id.right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.right:
                String[] types = {"保存图片"};
                DialogUtils.showRadioDialog(this, "", types, new DialogUtils.ConfirmListener() {
                    @Override
                    public void confirm(String msg) {
                        if (msg.equals("保存图片")) {
                            // The success toast appears only when captureView returns a non-empty
                            // string.
                            if (!StringUtils.isEmpty(ScreenshotUtils.captureView(GroupQRcodeActivity.this, fragLayout))) {
                                ToastUtils("保存成功");
                            }

                        }
                    }
                }).show();
                break;
        }
    }


}
