/*
 * Shows the signed-in user's payment-receiving QR code with their nickname, sex icon, region and
 * avatar, and lets them attach an amount to it. initView attaches the presenter, sets up the
 * "设置金额" button, loads the current user into myInfo and then calls initUI. initUI reads the intent
 * extras, serialises the GetmoneyEntivity to JSON with a "c_" prefix, and renders that text as a
 * QR bitmap. Tapping the button opens SetAmoutActivity with request code 1000. onActivityResult
 * takes the returned entity, shows its amount and rebuilds the QR code with the same encoding.
 * myInfo has to be assigned before initUI runs, because initUI reads it without a null check.
 */
package com.yx.talk.view.activitys.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.GetmoneyEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.presenter.CollectionCodePresenter;
import com.yx.talk.view.activitys.user.pay.SetAmoutActivity;
import com.yx.talk.widgets.view.NiceImageView;

/**
 * @描述 我的-收款码
 **/
public class CollectionCodeActivity extends BaseMvpActivity<CollectionCodePresenter> implements BaseView {

    @BindView(R.id.pre_v_back)
    View preVBack;

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @BindView(R.id.qrCode)
    ImageView qrCode;

    @BindView(R.id.img_sex)
    ImageView imgSex;

    @BindView(R.id.text_details)
    TextView textDetails;

    @BindView(R.id.img_head)
    NiceImageView img_head;
    @BindView(R.id.img_head_nice)
    NiceImageView img_head_nice;
    @BindView(R.id.txt_address)
    TextView txt_address;
    @BindView(R.id.txt_name)
    TextView txt_name;

    @BindView(R.id.ok)
    TextView ok;

    @BindView(R.id.txt_amout)
    TextView txt_amout;
    @BindView(R.id.txt_mon)
    TextView txt_mon;

    private GetmoneyEntivity getmoneyEntivity;

    private String centerImgStr;

    private UserEntivity myInfo;


    /**
     * Encodes the text into a 260x260 QR bitmap; the null argument means no logo is drawn in the
     * centre.
     */
    private Bitmap create2Code(String str) {
        Bitmap bitmap;
        bitmap = CodeUtils.createImage(str, 260, 260, null);
        return bitmap;
    }

    String userId,province,cityStr;
    Bitmap bitmap =null;

    private void initUI() {
        Intent intent = getIntent();
        userId = intent.getStringExtra("qrString");
        centerImgStr = intent.getStringExtra("img");
        getmoneyEntivity = (GetmoneyEntivity)intent.getSerializableExtra("getmoney");
        getmoneyEntivity.toString();
        // An empty or absent "qrString" extra falls back to the current user's id as a string, for
        // example id 42 becomes "42".
        if ("".equals(userId) || userId == null) {
            userId = myInfo.getId() +"";
        }

        txt_name.setText(myInfo.getNickName());

        myInfo.getName();

        // Only an exact match with the localised male string shows the male icon; any other value,
        // including null, shows the female icon.
        if (getResources().getString(R.string.male).equals(myInfo.getSex())) {
            imgSex.setImageResource(R.drawable.m_wo);
        } else {
            imgSex.setImageResource(R.drawable.sex_f);
        }

        // A null province or the literal text "null" becomes empty, so the address line never
        // reads "null". For example, province "Guangdong" with a null city shows just "Guangdong".
        province = ((myInfo.getProvince() == null || myInfo.getProvince().equals("null")) ? "" :
                myInfo.getProvince());

        cityStr = ((myInfo.getCity() == null || myInfo.getCity().equals("null")) ? "" :
                myInfo.getCity());

        txt_address.setText(province+cityStr);



        preTvTitle.setText(getString(R.string.receivablecode));
        textDetails.setText(getResources().getString(R.string.qrcodetext));
        String json = new Gson().toJson(getmoneyEntivity);
        // The scanned payload is "c_" followed by the entity's JSON; onActivityResult builds the
        // same format, so both codes read alike.
        json = "c_"+json;

        bitmap = create2Code(json);

        // When an entity was passed, its receipt avatar URL replaces the "img" extra; the same URL
        // then fills both avatar views.
        if(getmoneyEntivity!=null)
        centerImgStr = getmoneyEntivity.getReceiptHeadUrl();

        qrCode.setImageBitmap(bitmap);
        ImageLoader.loadImage(this,centerImgStr,img_head);
        ImageLoader.loadImage(this,centerImgStr,img_head_nice);

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_collection_code;
    }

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
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before any UI work, so it exists before the screen is filled
        // in.
        mPresenter = new CollectionCodePresenter();
        mPresenter.attachView(this);

        ok.setVisibility(View.VISIBLE);
        ok.setText("设置金额");
        ok.setTextColor(getResources().getColor(R.color.blue));

        // myInfo must be set here, before initUI, which reads the nickname, sex, province and city
        // from it.
        myInfo = ChatUtils.getCurrentUser();
        initUI();
    }

    @OnClick({R.id.pre_v_back,R.id.ok})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back://返回
                finishActivity();
                break;
            case R.id.ok:
                Bundle bundle = new Bundle();
                bundle.putString("key","get");
                // Request code 1000 is the one onActivityResult checks; the "key"="get" extra is
                // passed on to SetAmoutActivity.
                startActivityForResult(SetAmoutActivity.class,1000,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or any other request code leaves the current QR code and amount
        // unchanged.
        if (requestCode == 1000&&resultCode==RESULT_OK) {
            // The entity returned under "getmoney" replaces the stored one, so the new QR code
            // carries the chosen amount.
            getmoneyEntivity = (GetmoneyEntivity)data.getSerializableExtra("getmoney");
            getmoneyEntivity.getAmount();
            txt_mon.setText("￥ ");
            txt_amout.setText(getmoneyEntivity.getAmount());

            String json = new Gson().toJson(getmoneyEntivity);
            json = "c_"+json;
            bitmap = create2Code(json);
            qrCode.setImageBitmap(bitmap);
        }

        // The base class's handler runs after this one, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
