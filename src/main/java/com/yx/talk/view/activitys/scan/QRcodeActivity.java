/*
 * Resolves user id, yxId, head and name from the intent extras, then fills the gaps from the
 * current user or the friend list and draws a 260x260 QR bitmap. A non-empty "img" or "yxId" extra
 * takes precedence over the stored value. The name is never read from extras.
 */
package com.yx.talk.view.activitys.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

/**
 * A user's QR card: head, name and a code holding "a_<userId>_<yxId>", the form the home screen's
 * scan result opens as FriendDetailActivity. Without "qrString" it shows the current user (head
 * from "img"); with it (type 2, from a friend's detail page) it shows that user.
 */
public class QRcodeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getContentViewId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.pre_tv_title)).setText("二维码名片");
        findViewById(R.id.pre_v_back).setOnClickListener(this);
        Intent intent = getIntent();
        String userId = intent.getStringExtra("qrString");
        String yxId = intent.getStringExtra("yxId");
        String headUrl = intent.getStringExtra("img");
        String name = null;
        // A missing or empty "qrString" means the card belongs to the current user.
        if (TextUtils.isEmpty(userId)) {
            UserEntivity me = ChatUtils.getCurrentUser();
            // Concatenating with an empty string turns the id into text, whatever its type.
            userId = me.getUserId() + "";
            if (TextUtils.isEmpty(yxId)) {
                yxId = me.getYxId();
            }
            if (TextUtils.isEmpty(headUrl)) {
                headUrl = me.getHeadUrl();
            }
            name = me.getName();
        } else {
            ImFriendEntivity friend = ChatUtils.findFriendInAll(userId);
            // If the id is not in the friend list, the name stays null (shown as empty text), and
            // the head and yxId stay as passed.
            if (friend != null) {
                name = ChatUtils.getFriendDisplayName(friend);
                if (TextUtils.isEmpty(headUrl)) {
                    headUrl = friend.getHeadUrl();
                }
                if (TextUtils.isEmpty(yxId)) {
                    yxId = friend.getYxId();
                }
            }
        }
        ImageLoader.loadHead(this, headUrl, (ImageView) findViewById(R.id.img_head));
        ((TextView) findViewById(R.id.txt_name)).setText(name == null ? "" : name);
        // A missing yxId leaves an empty tail; for example, userId 42 encodes "a_42_". No logo is
        // drawn in the middle of the code.
        Bitmap bitmap = CodeUtils.createImage("a_" + userId + "_" + (yxId == null ? "" : yxId), 260, 260, null);
        ((ImageView) findViewById(R.id.qr_code)).setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pre_v_back) {
            finishActivity();
        }
    }
}
