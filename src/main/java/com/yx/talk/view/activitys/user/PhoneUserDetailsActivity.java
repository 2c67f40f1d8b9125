/*
 * Shows a phone contact's name, number and avatar, and whether that contact already uses the app.
 * Callers open it through startActivity, which packs four strings into the Intent. initView reads
 * them back under the same keys, attaches a new presenter, and chooses the status text and the
 * visibility of the invite button from isHave. Clicks on the back view close the screen, and the
 * loading methods show and dismiss the shared loading dialog.
 */
package com.yx.talk.view.activitys.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.base.BaseView;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.presenter.PhoneUserDetailsPresenter;
import com.yx.talk.widgets.view.NiceImageView;

/**
 * 手机号其他用户详情
 */

public class PhoneUserDetailsActivity extends BaseMvpActivity<PhoneUserDetailsPresenter> implements BaseView {
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.yaoqing)
    Button yaoqing;
    @BindView(R.id.head)
    NiceImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.weikai)
    TextView weikai;
    private String namestr;
    private String numberstr;
    private String head_im;
    private String isHave;
    private Bitmap bitmap;

    /**
     * These extra keys must match the getStringExtra keys in initView; a key spelled differently
     * on either side leaves that value null.
     */
    public static void startActivity(Activity activity, String name, String number, String isHave, String head) {
        Intent intent = new Intent(activity, PhoneUserDetailsActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        intent.putExtra("isHave", isHave);
        intent.putExtra("head", head);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_yuyin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new PhoneUserDetailsPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText(getResources().getString(R.string.phone_contacts_title2));
        namestr = getIntent().getStringExtra("name");
        numberstr = getIntent().getStringExtra("number");
        isHave = getIntent().getStringExtra("isHave");
        head_im = getIntent().getStringExtra("head");
        name.setText(namestr);
        // Only the exact string "1" counts as already registered. With isHave "1" the invite
        // button is hidden; with null, "0" or any other value the not-registered text and the
        // button are shown.
        if ("1".equals(isHave)) {
            // The status line is the contact's name followed by a localized suffix, so a null name
            // still produces text.
            weikai.setText(namestr + getString(R.string.user_yikai));
            yaoqing.setVisibility(View.GONE);
        } else {
            weikai.setText(namestr + getString(R.string.user_quwukai));
            yaoqing.setVisibility(View.VISIBLE);
        }
        number.setText(numberstr);

        if (bitmap != null) {
            head.setImageBitmap(bitmap);
        }
        // Runs after the bitmap check, so whatever ImageLoader loads from the head string is what
        // the avatar ends up showing.
        ImageLoader.loadImage(this, head_im, head);

    }

    @Override
    @OnClick({R.id.pre_v_back, R.id.yaoqing})
    public void onClick(View view) {
        // Only the back view is handled; any other id passed here does nothing.
        if (view.getId() == R.id.pre_v_back) {
            finishActivity();
        }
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
    public void onError(ApiException e) {

    }

    public void onSuccess() {

    }
}
