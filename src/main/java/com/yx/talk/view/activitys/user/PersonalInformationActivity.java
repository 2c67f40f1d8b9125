/*
 * Shows and edits the signed-in user's profile. Fields are filled from the cached current user
 * when the screen opens. Edits come back through onActivityResult or picker callbacks, which set
 * the matching field and the Changed flag. doCommit then sends every field at once through the
 * presenter, and the presenter's success callback writes them back to the cached user and closes
 * the screen. The avatar takes its own path: pick or capture an image, upload it on a worker
 * thread, pass the returned URL through the handler to the presenter's updateHead, and let
 * onHeadSuccess store it locally. queryAccount separately asks the server for the payment account
 * and mirrors the answer into the cached user.
 */
package com.yx.talk.view.activitys.user;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.DialogUtils;
import com.base.baselib.utils.FileTransfer;
import com.base.baselib.utils.ImageLoader;
import com.base.baselib.utils.LoadingDialogManager;
import com.base.baselib.utils.NumericCipher;
import com.base.baselib.utils.prefs.PreferenceStore;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ProfileUpdateView;
import com.yx.talk.presenter.PersonalInformationPresenter;
import com.yx.talk.entivity.MyAliPayEntivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.util.CityPicker;
import com.yx.talk.util.PermissionUtils;
import com.yx.talk.view.activitys.friend.RegisterAgreementActivity;
import com.yx.talk.view.activitys.scan.QRcodeActivity;
import com.yx.talk.view.activitys.user.pay.AlipaySettingActivity;
import com.yx.talk.widgets.view.NiceImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the profile-update view the presenter reports back to and the city picker's
 * listener, so both presenter results and region choices land in this same instance.
 */
public class PersonalInformationActivity extends BaseMvpActivity<PersonalInformationPresenter> implements ProfileUpdateView, CityPicker.CitySelectListener {

    @BindView(R.id.activity_personal_information)
    LinearLayout activityPersonalInformation;
    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rightCommit)
    TextView rightCommit;
    @BindView(R.id.head_img)
    NiceImageView headImg;
    @BindView(R.id.two_dimension_code)
    ImageView twoDimensionCode;
    @BindView(R.id.nick)
    TextView nick;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.model)
    TextView model;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.ll_company_address)
    LinearLayout llCompanyAddress;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.ll_company_isMainPage)
    LinearLayout llCompanyIsMainPage;
    @BindView(R.id.company_isMainPage)
    TextView companyIsMainPage;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.alipay)
    TextView alipay;
    @BindView(R.id.linear_head)
    LinearLayout linearHead;
    @BindView(R.id.linear_qrcode)
    LinearLayout linearQrcode;
    @BindView(R.id.linear_nick)
    LinearLayout linearNick;
    @BindView(R.id.linear_sex)
    LinearLayout linearSex;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.linear_model)
    LinearLayout linearModel;
    @BindView(R.id.linear_city)
    LinearLayout linearCity;
    @BindView(R.id.linear_sign)
    LinearLayout linearSign;
    @BindView(R.id.ll_company_isPosition)
    LinearLayout llCompanyPosition;
    @BindView(R.id.company_position)
    TextView companyPosition;
    @BindView(R.id.ll_company_isIndustry)
    LinearLayout llCompanyIndustry;
    @BindView(R.id.company_industry)
    TextView companyIndustry;
    @BindView(R.id.tv_maritalStatus)
    TextView tvMaritalStatus;
    @BindView(R.id.ll_alipay_inite)
    LinearLayout ll_alipayInite;
    /**
     * The string fields below hold the pending profile values; doCommit sends these, not the text
     * views, so each edit path must update the field as well as the label.
     */
    String userId;
    String sexStrUp;
    String cityStr;
    String nickStr;
    String signStr;
    String nameStr;
    String alipayStr;
    String headImgStr;
    String homePageStr;
    String addressStr;
    String province;
    String position;
    String industry;
    /**
     * Used only as the Message.what value that marks an upload result for the handler; it is not
     * an activity request code.
     */
    public static final int HEAD_IMG_URL = 1005;//选择了图片 传回了服务器
    /**
     * Request code shared by the gallery and camera flows, so both results go through the same
     * onActivityResult branch.
     */
    public static final int CHOSE_IMG = 101;//头像

    private File headImgFile;

    /**
     * Path of the last chosen image, kept so it can be loaded and uploaded from onActivityResult.
     */
    private String choesimgpath;//选择图片的路径
    private String photoFileUrl;
    private Uri imageUri;
    public static final int REQUEST_SEX = 1000; //修改性别
    public static final int REQUEST_NICK = 1001;//修改昵称
    public static final int REQUEST_SIGN = 1002;//签名
    public static final int REQUEST_NAME = 1006;//公司名称
    public static final int REQUEST_ADDRESS = 1007;//公司地址
    public static final int REQUEST_HOME_PAGE = 1008;//公司主页
    public static final int REQUEST_ALIPAY = 1009;//支付宝
    public static final int REQUEST_INDUSTRY = 1010;//行业
    public static final int REQUEST_POSITION = 1011;//职位
    /**
     * Stays "0" unless the cached user or the marital picker sets "1" or "2", so an unset status
     * is sent back as "0".
     */
    String maritalStatus = "0";//婚姻状况，0为未设置
    /**
     * Set by every field edit; doCommit calls updateProfile only when this is true, so an edit
     * path that forgets to set it is never saved.
     */
    private boolean Changed = false;
    private boolean isgo = false;
    /**
     * Set after a successful avatar update so that a commit with no other edits shows a different
     * message; doCommit resets it.
     */
    private boolean isChangeHead=false;

    /**
     * When a result arrives with this code, the previously stored choesimgpath is shown and
     * uploaded.
     */
    private static final int SDK_PERMISSION_REQUEST = 127;
    /**
     * Both lists start empty and are filled only by refreshNonLinkageList; the industry and
     * position pickers index straight into them.
     */
    private List<String> industrylist = new ArrayList<>();
    private List<String> professionallist = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must be created and attached before loadOptionLists or any later presenter
        // call, which all report back through this view.
        mPresenter = new PersonalInformationPresenter();
        mPresenter.attachView(this);
        centerTitle.setText(R.string.personal_info);
        rightCommit.setText("");
        rightCommit.setTextColor(getResources().getColor(R.color.text_sub));
        headImg.setImageResource(R.mipmap.bg_persion);
        initUI();
        // The option lists arrive later through refreshNonLinkageList rather than as a return
        // value.
        mPresenter.loadOptionLists();
        queryAccount();
    }

    private void initUI() {
        // Reads the cached user; every field below is copied from it so the screen starts from the
        // locally stored profile.
        UserEntivity currentUser = ChatUtils.getCurrentUser();
        currentUser.toString();
        // String concatenation turns the numeric id into the form passed to updateProfile and
        // updateHead.
        userId = currentUser.getId() + "";

        // The QR image encodes only the user id as plain text.
        Bitmap bitmap = create2Code(currentUser.getId() + "");
        twoDimensionCode.setImageBitmap(bitmap);
        // The literal text "null" is treated the same as a missing value, so neither reaches the
        // screen or the pending fields.
        if (currentUser.getProvince() != null && !currentUser.getProvince().equals("null")) {
            province = currentUser.getProvince();
        } else {
            province = "";
        }
        // The city is copied only when the province passes its check, so a city with no province
        // is dropped and cityStr takes the raw city value whenever a province exists.
        if (currentUser.getProvince() != null && !currentUser.getProvince().equals("null")) {
            cityStr = currentUser.getCity();
        } else {
            cityStr = "";
        }
        city.setText(province + cityStr);


        if (currentUser.getCo() != null && !currentUser.getCo().equals("null")) {
            nameStr = currentUser.getCo();
        } else {
            nameStr = "";
        }
        companyName.setText(nameStr);


        if (currentUser.getCoAddress() != null && !currentUser.getCoAddress().equals("null")) {
            addressStr = currentUser.getCoAddress();
        } else {
            addressStr = "";
        }
        companyAddress.setText(addressStr);
        if (currentUser.getCoWeb() != null && !currentUser.getCoWeb().equals("null")) {
            homePageStr = currentUser.getCoWeb();
        } else {
            homePageStr = "";
        }
        companyIsMainPage.setText(homePageStr);
        if (currentUser.getSign() != null && !currentUser.getSign().equals("null")) {
            signStr = currentUser.getSign();
        } else {
            signStr = "";
        }
        sign.setText(signStr);
        if (currentUser.getAlipay() != null && !currentUser.getAlipay().equals("null")) {
            alipayStr = currentUser.getAlipay();
        } else {
            alipayStr = "";
        }
        alipay.setText(alipayStr);

        if (currentUser.getName() != null && !currentUser.getName().equals("null")) {
            nickStr = currentUser.getName();
        } else {
            nickStr = "";
        }
        nick.setText(nickStr);
        // Sex is kept as a code: "1" stays "1", any other non-empty value becomes "2", and a
        // missing value leaves sexStrUp empty.
        if (!TextUtils.isEmpty(currentUser.getSex()) && !currentUser.getSex().equals("null")) {
            if (currentUser.getSex().equals("1")) {
                sex.setText("");
                sexStrUp = "1";
            } else {
                sex.setText("");
                sexStrUp = "2";
            }
        } else {
            sex.setText("");
            sexStrUp = "";
        }
        // A null status or "0" counts as unset and leaves maritalStatus at its default; "1" stays
        // "1" and any other value becomes "2".
        if (currentUser.getMaritalStatus() != null && !currentUser.getMaritalStatus().equals("0")) {
            if (currentUser.getMaritalStatus().equals("1")) {
                tvMaritalStatus.setText("");
                maritalStatus = "1";
            } else {
                tvMaritalStatus.setText("");
                maritalStatus = "2";
            }
        } else {
            tvMaritalStatus.setText("");
        }


        if (currentUser.getHeadUrl() != null && !currentUser.getHeadUrl().equals("null")) {
            headImgStr = currentUser.getHeadUrl();
        } else {
            headImgStr = "";
        }
        if (currentUser.getOccupation() != null && !currentUser.getOccupation().equals("null")) {
            position = currentUser.getOccupation();
        } else {
            position = "";
        }
        // The label shows the raw occupation, while the pending value uses the normalized position
        // field.
        companyPosition.setText(currentUser.getOccupation());
        if (currentUser.getIndustry() != null && !currentUser.getIndustry().equals("null")) {
            industry = currentUser.getIndustry();
        } else {
            industry = "";
        }
        companyIndustry.setText(industry);
        // headImgStr may be empty here; ImageLoader gets that empty string when no avatar URL is
        // stored.
        ImageLoader.load(PersonalInformationActivity.this, headImgStr, headImg);
        // The phone number is not shown raw; it goes through NumericCipher.encode with the second
        // argument "1" before display.
        model.setText(NumericCipher.encode(currentUser.getMobile(), "1"));

    }

    @Override
    @OnClick({R.id.left_back, R.id.linear_model, R.id.rightCommit, R.id.linear_nick, R.id.linear_qrcode, R.id.linear_sex,
            R.id.linear_person_info, R.id.linear_city, R.id.linear_sign, R.id.linear_head, R.id.ll_company_name,
            R.id.ll_company_address, R.id.ll_company_isMainPage, R.id.company_isMainPage, R.id.ll_alipay, R.id.ll_weixin,
            R.id.ll_company_isIndustry, R.id.ll_company_isPosition, R.id.ll_alipay_inite})
    public void onClick(View view) {
        // Dispatches on the clicked view id; only ids that match a case below do anything, and the
        // rest fall through silently.
        switch (view.getId()) {
            case R.id.leftback:
                finishActivity();
                break;
            case R.id.linear_head:
                selectPicTypeDialog();//选择图片
                break;
            case R.id.right_commit:
                doCommit();
                break;
            case R.id.ll_alipay://设置支付宝
                // The result comes back as REQUEST_ALIPAY and updates alipayStr and its label.
                startActivityForResult(AlipaySettingActivity.class, REQUEST_ALIPAY);
                break;
            case R.id.ll_alipayInite:
                // The toast shows only when invitequery reports true; a false result does nothing.
                invitequery(new ActionListener() {
                    @Override
                    public void onResult(boolean result) {
                        if (result) {
                            ToastUtils("");
                        }
                    }
                });
                break;
            case R.id.linear_qrcode:
                Bundle qrbundle = new Bundle();
                // After initUI headImgStr is at least an empty string, so the image key is
                // normally present even with no avatar.
                if (headImgStr != null) {
                    qrbundle.putString("img", headImgStr);
                }
                qrbundle.putString("yxId", ChatUtils.getCurrentUser().getYxId());
                startActivity(QRcodeActivity.class, qrbundle);
                break;
            case R.id.linear_city: //地区
                // Picks the region picker variant from the UI language; both report back through
                // onCitySelect.
                if (isZh()) {
                    CityPicker.show(PersonalInformationActivity.this, PersonalInformationActivity.this); //国内
                } else {
                    CityPicker.showEn(PersonalInformationActivity.this, PersonalInformationActivity.this);//国际
                }
                break;
            case R.id.ll_company_address://公司地址
                // Every text edit opens AlterNickSignActivity with the same keys: "state" repeats
                // the request code, and "data" carries the current label so the editor starts from
                // it; the new text returns under "resultStr".
                Bundle bundle = new Bundle();
                bundle.putString("titleName", "修改公司地址");
                bundle.putString("title", "修改公司地址");
                bundle.putString("hint", "请输入公司地址");
                bundle.putInt("state", REQUEST_ADDRESS);
                bundle.putString("data", companyAddress.getText().toString());
                startActivityForResult(AlterNickSignActivity.class, REQUEST_ADDRESS, bundle);
                break;
            // With an empty home page the editor opens to set one; otherwise the stored text is
            // opened as a page, used as both title and url.
            case R.id.company_is_main_page://公司主页
                if (TextUtils.isEmpty(companyIsMainPage.getText().toString())) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("titleName", "修改公司主旨");
                    bundle1.putString("title", "修改公司主旨");
                    bundle1.putString("hint", "请输入公司主旨");
                    bundle1.putInt("state", REQUEST_HOME_PAGE);
                    bundle1.putString("data", companyIsMainPage.getText().toString());
                    startActivityForResult(AlterNickSignActivity.class, REQUEST_HOME_PAGE, bundle1);
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", companyIsMainPage.getText().toString());
                    bundle1.putString("url", companyIsMainPage.getText().toString());
                    startActivity(RegisterAgreementActivity.class, bundle1);
                }

                break;
            // Unlike the branch above, the row itself always opens the editor, even when a home
            // page is already set.
            case R.id.ll_company_is_main_page://公司主页
                Bundle homePageBundle = new Bundle();
                homePageBundle.putString("titleName", "修改公司主旨");
                homePageBundle.putString("title", "修改公司主旨");
                homePageBundle.putString("hint", "请输入公司主旨");
                homePageBundle.putInt("state", REQUEST_HOME_PAGE);
                homePageBundle.putString("data", companyIsMainPage.getText().toString());
                startActivityForResult(AlterNickSignActivity.class, REQUEST_HOME_PAGE, homePageBundle);
                break;
            case R.id.ll_company_name://公司名称
                Bundle bundle1 = new Bundle();
                bundle1.putString("titleName", "修改公司名称");
                bundle1.putString("title", "修改公司名称");
                bundle1.putString("hint", "请输入公司名称");
                bundle1.putInt("state", REQUEST_NAME);
                bundle1.putString("data", companyName.getText().toString());
                startActivityForResult(AlterNickSignActivity.class, REQUEST_NAME, bundle1);
                break;
            case R.id.linear_sex:
                // Picker index 0 maps to code "1" and any other index to "2", matching the codes
                // read in initUI.
                OptionsPickerView sexpvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (options1 == 0) {
                            sexStrUp = "1";
                            sex.setText("");
                        } else {
                            sexStrUp = "2";
                            sex.setText("");
                        }
                        // Only a confirmed choice reaches this callback, so dismissing the picker
                        // leaves the pending value and Changed untouched.
                        Changed = true;
                    }
                }).build();
                List<String> sexlist = new ArrayList<>();
                sexlist.add("");
                sexlist.add("");
                sexpvCustomOptions.setPicker(sexlist);
                sexpvCustomOptions.show();
                break;
            //修改昵称
            case R.id.linear_nick:
                Bundle nickbundle = new Bundle();
                nickbundle.putString("titleName", getResources().getString(R.string.edit_nick_name));
                nickbundle.putString("title", getResources().getString(R.string.edit_nick_name));
                nickbundle.putString("hint", getResources().getString(R.string.edit_nick_name_please));
                nickbundle.putInt("state", REQUEST_NICK);
                nickbundle.putString("data", nick.getText().toString());
                startActivityForResult(AlterNickSignActivity.class, REQUEST_NICK, nickbundle);
                break;
            case R.id.linear_sign:
                Bundle signbundle = new Bundle();
                signbundle.putString("titleName", getResources().getString(R.string.edit_sign));
                signbundle.putString("title", getResources().getString(R.string.edit_sign));
                signbundle.putString("hint", getResources().getString(R.string.edit_sign_please));//编辑签名 请输入签名
                signbundle.putInt("state", REQUEST_SIGN);
                signbundle.putString("data", sign.getText().toString());
                startActivityForResult(AlterNickSignActivity.class, REQUEST_SIGN, signbundle);
                break;
            case R.id.ll_company_position://公司职位
                // The same professionallist backs the picker and the lookup, so the returned index
                // always points at the shown entry; if the presenter has not delivered the list
                // yet, the picker opens empty.
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        companyPosition.setText(professionallist.get(options1));
                        position = professionallist.get(options1);
                        Changed = true;
                    }
                }).build();
                pvCustomOptions.setPicker(professionallist);
                pvCustomOptions.show();
                break;
            //行业
            case R.id.ll_company_industry:
                // Same pattern as the position picker, backed by industrylist.
                OptionsPickerView pvCustIndustryOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        companyIndustry.setText(industrylist.get(options1));
                        industry = industrylist.get(options1);
                        Changed = true;
                    }
                }).build();
                pvCustIndustryOptions.setPicker(industrylist);
                pvCustIndustryOptions.show();
                break;
            //婚否
            case R.id.linear_person_info:
                // Index 0 stores "1" and any other index "2", the codes initUI maps back from the
                // cached user.
                OptionsPickerView maritalPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (options1 == 0) {
                            maritalStatus = "1";
                            tvMaritalStatus.setText("");
                        } else {
                            maritalStatus = "2";
                            tvMaritalStatus.setText("");
                        }
                        Changed = true;
                    }
                }).build();
                List<String> maritalList = new ArrayList<>();
                maritalList.add("");
                maritalList.add("");
                maritalPvOptions.setPicker(maritalList);
                maritalPvOptions.show();
                break;
        }
    }

    private boolean isZh() {
        // Reads the language code of the current configuration locale; city picking and city
        // storage both branch on this method.
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onCitySelect(String provinceName, String cityName) {

        if (isZh()) {
            province = provinceName;
            cityStr = cityName;
            city.setText(provinceName + " " + cityName);
        } else {
            cityStr = provinceName;
            province = "";
            city.setText(provinceName);
        }
        Changed = true;
    }

    //选择修改的照片类型
    private void selectPicTypeDialog() {
        // The confirmed option text picks between the gallery path and the camera path, and each
        // path asks for permissions before opening the selector.
        DialogUtils.showRadioDialog(this, "", new String[]{"", ""}, new DialogUtils.ConfirmListener() {
            @Override
            public void confirm(String content) {
                if ("".equals(content)) {
                    getPicPersimmions();
                } else if ("".equals(content)) {

                    getCameraPermissions();

                }
            }
        }).show();
    }

    //启动相机
    private void getCameraPermissions() {
        // gotoCamera runs only from onGranted, so a denied request never opens the camera.
        PermissionUtils.request(this, "需要相机权限和文件存储权限,拍摄照片,用于上传或修改头像", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                gotoCamera();
            }
        }, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    //检查获取相册访问权限
    private void getPicPersimmions() {
        // The gallery opens only after the storage permission is granted.
        PermissionUtils.request(this, "需要文件读取权限,读取您的照片,用于上传或修改头像", new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                gotoPhoto();
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /**
     * Stops at once when ChatUtils.checkNetwork returns false, so nothing is sent and no toast
     * from this method shows.
     */
    private void doCommit() {
        if (!ChatUtils.checkNetwork(PersonalInformationActivity.this)) {
            return;
        }

        if (Changed) {
            // All pending fields are sent together, so untouched ones go back with the values
            // loaded in initUI.
            mPresenter.updateProfile(cityStr, nickStr, province, sexStrUp, signStr, userId, nameStr, addressStr, homePageStr, industry, position, maritalStatus);
        } else {
            // With no field edits, the message depends on whether an avatar was just changed; the
            // flag is cleared so the next commit shows the plain message.
            if (isChangeHead) {
                ToastUtils("");
                isChangeHead=false;
            } else {
                ToastUtils("");
            }
        }
    }

    /**
     * Reached from the handler on the main thread once the upload has produced a URL; the
     * presenter reports back through onHeadSuccess or onHeadError.
     */
    public void updataHeadImg(String imgPath) {
        mPresenter.updateHead(imgPath, userId);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled selector or editor leaves every field
        // as it was.
        if (resultCode == android.app.Activity.RESULT_OK) {
            switch (requestCode) {
                case SDK_PERMISSION_REQUEST:
                    try {
                        ImageLoader.load(PersonalInformationActivity.this, choesimgpath, headImg);
                        headImgFile = new File(choesimgpath);
                        uploadImage(headImgFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CHOSE_IMG:
                    // The selector returns its choices under "select_result"; single mode means
                    // only the first entry is used.
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    if (images.size() > 0) {
                        choesimgpath = images.get(0);
                        getImageWidthHeight(choesimgpath);
                        String selectedPath = "" + choesimgpath;
                        try {
                            // The local image is shown at once, before the upload finishes, and
                            // the upload then replaces it with the server URL in onHeadSuccess.
                            ImageLoader.load(PersonalInformationActivity.this, choesimgpath, headImg);
                            headImgFile = new File(choesimgpath);
                            uploadImage(headImgFile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case REQUEST_SIGN:
                    // Each editor result replaces the pending value and its label and sets
                    // Changed, so the value is saved only on the next commit.
                    signStr = data.getStringExtra("resultStr");
                    sign.setText(signStr);
                    Changed = true;
                    break;
                case REQUEST_NICK:
                    nickStr = data.getStringExtra("resultStr");
                    nick.setText(nickStr);
                    Changed = true;
                    break;

                case REQUEST_NAME://修改公司名称
                    nameStr = data.getStringExtra("resultStr");
                    companyName.setText(nameStr);
                    Changed = true;
                    break;
                case REQUEST_ADDRESS://修改公司地址
                    addressStr = data.getStringExtra("resultStr");
                    companyAddress.setText(addressStr);
                    Changed = true;
                    break;
                case REQUEST_HOME_PAGE://修改公司主旨
                    homePageStr = data.getStringExtra("resultStr");
                    companyIsMainPage.setText(homePageStr);
                    Changed = true;
                    break;
                case REQUEST_ALIPAY://修改支付宝
                    // This updates only the label and alipayStr, which is not among the values
                    // updateProfile receives.
                    alipayStr = data.getStringExtra("resultStr");
                    alipay.setText(alipayStr);
                    Changed = true;
                    break;

                case REQUEST_INDUSTRY://修改公司行业
                    industry = data.getStringExtra("resultStr");
                    companyIndustry.setText(industry);
                    Changed = true;
                    break;

                case REQUEST_POSITION://修改公司职位
                    position = data.getStringExtra("resultStr");
                    companyPosition.setText(position);
                    Changed = true;
                    break;
            }

        }
    }

    //上传头像
    private void uploadImage(final File file) {
        // The dialog is shown on the UI thread, then the network upload runs on a new thread so
        // the main thread is never blocked.
        LoadingDialogManager.getInstance().showWithMessage(PersonalInformationActivity.this, "正在上传图片");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The upload returns the raw response text, which is parsed as JSON below.
                String headPortraitUpload = FileTransfer.uploadChatFile(file, "", ChatUtils.getCurrentUserId(), false);
                try {
                    JSONObject jsonObject = new JSONObject(headPortraitUpload);
                    String code = jsonObject.getString("code");
                    // A code of "1" counts as success; the first element of the data array is
                    // taken as the new avatar URL, for example data ["u"] yields "u".
                    if (code.equals("1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        String json = jsonArray.getString(0);
                        // The URL is posted to the handler, which runs on the main thread, because
                        // the presenter call that follows must not start from this worker thread.
                        Message message = handler.obtainMessage();
                        message.what = HEAD_IMG_URL;
                        message.obj = json;
                        handler.sendMessage(message);
                    } else {
                        // On a failure code or bad JSON the dialog is dismissed here; on success
                        // it stays up for the presenter's own loading callbacks.
                        LoadingDialogManager.getInstance().dismiss();
                        ToastUtils(getResources().getString(R.string.upload_failed));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtils(getResources().getString(R.string.upload_failed));
                }
            }
        }.start();
    }

    //点击打开相册
    private void gotoPhoto() {
        // Gallery-only, single-image mode with preview; the result comes back under CHOSE_IMG.
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.useCamera(false);
        builder.setSingle(true);
        builder.canPreview(true);
        builder.start(this, CHOSE_IMG);
    }

    private void gotoCamera() {
        // Camera-only mode with the same request code, so a captured photo takes the same path as
        // a picked one.
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.useCamera(true);
        builder.onlyTakePhoto(true);
        builder.start(this, CHOSE_IMG);
    }

    //生成并显示当前用户账号二维码
    private Bitmap create2Code(String code) {
        Bitmap bitmap;
        // The QR code is 260 by 260 pixels with no logo bitmap.
        bitmap = CodeUtils.createImage(code, 260, 260, null);
        return bitmap;
    }


    /**
     * Returns width then height; if the file cannot be decoded, BitmapFactory sets both to -1.
     */
    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
		/**
		 * 最关键在此，把options.inJustDecodeBounds = true; 这里再decodeFile()，返回的bitmap为空，但此时调用options.outHeight时，已经包含了图片的高了
		 */
        options.inJustDecodeBounds = true; // 获取图片高宽不必要将图片加载到内存中
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    @Override
    public void onHeadSuccess(ValidateEntivity response, String url) {
        try {
            ImageLoader.load(PersonalInformationActivity.this, url, headImg);
            PreferenceStore preferenceStore = new PreferenceStore(PersonalInformationActivity.this, "headimg");
            preferenceStore.setString("headimg", url);
            UserEntivity currentUser = ChatUtils.getCurrentUser();
            currentUser.setHeadUrl(url);
            currentUser.save();
            isChangeHead=true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHeadError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
        finishActivity();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils(e.getDisplayMessage());
        finishActivity();
    }

    @Override
    public void refreshNonLinkageList(List<String> industryList, List<String> occupationList) {
        // addAll appends rather than replaces, so each delivery adds to whatever the lists already
        // hold.
        industrylist.addAll(industryList);
        professionallist.addAll(occupationList);
    }

    @Override
    public void onUpdateProfileSuccess(UpdateProfileEntivity response) {
        ToastUtils(getResources().getString(R.string.save_success));
        UserEntivity currentUser = ChatUtils.getCurrentUser();
        currentUser.setName(nickStr);
        currentUser.setNickName(nickStr);
        currentUser.setCity(cityStr);
        currentUser.setSex(sexStrUp);
        currentUser.setSign(signStr);
        currentUser.setProvince(province);
        currentUser.setCoWeb(homePageStr);
        currentUser.setCo(nameStr);
        currentUser.setMaritalStatus(maritalStatus);//设置婚否
        currentUser.setCoAddress(addressStr);//公司地址
        currentUser.setOccupation(position);//职位
        currentUser.setIndustry(industry);
        currentUser.save();
        finishActivity();
    }

    /**
     * Runs at startup: the request runs on an IO thread and delivers on the main thread, and it is
     * disposed on ON_DESTROY so a late reply cannot touch a destroyed screen.
     */
    public void queryAccount() {
        //查询支付宝账号是否已设置
        YunxinService.getInstance().getqueryAccount()
                .compose(RxSchedulers.ioToMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onSuccess(ValidateEntivity response) {
                        alipay.setText("");
                        List<MyAliPayEntivity> aliPayEntivities = null;
                        try {
                            Gson gson = new Gson();
                            Type type = new TypeToken<List<MyAliPayEntivity>>() {
                            }.getType();
                            // The account list is parsed from the response's info text; a parse
                            // failure leaves the list null, which is handled as no account.
                            aliPayEntivities = gson.fromJson(response.getInfo(), type);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // When at least one account exists, the first entry's real name and
                        // account are stored on the cached user.
                        if (aliPayEntivities != null && aliPayEntivities.size() > 0) {
                            //单一支付宝
                            UserEntivity currentUser = ChatUtils.getCurrentUser();
                            currentUser.setAlipay("");
                            try {
                                currentUser.setAlipayName(aliPayEntivities.get(0).getRealName());
                                currentUser.setAlipayAccount(aliPayEntivities.get(0).getAccount());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            currentUser.save();
                        } else {
                            // With no account, the three payment fields on the cached user are
                            // cleared to null and saved.
                            alipay.setText("");
                            try {
                                UserEntivity currentUser = ChatUtils.getCurrentUser();
                                currentUser.setAlipay(null);
                                currentUser.setAlipayName(null);
                                currentUser.setAlipayAccount(null);
                                currentUser.save();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // API errors are ignored here, leaving the label and the cached user
                    // unchanged.
                    @Override
                    protected void onApiError(ApiException e) {
                    }
                });
    }

    /**
     * Created in a field initializer during activity construction on the main thread, so this
     * Handler delivers messages there.
     */
    private Handler handler = new Handler() {//定义一个Handler，用于处理上传线程与UI间通讯
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            // Only HEAD_IMG_URL messages are handled; the payload is the uploaded URL, passed to
            // updataHeadImg.
            if (msg.what == HEAD_IMG_URL) {
                //更新头像
                updataHeadImg((String) msg.obj);
            }
        }
    };
}
