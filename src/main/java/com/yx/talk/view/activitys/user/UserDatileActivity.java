/*
 * Lets the signed-in user edit profile fields (sex, city, marital status and company details) and
 * upload them. initView attaches a PersonalInformationPresenter, fills the screen and the backing
 * string fields from ChatUtils.getCurrentUser(), then asks the presenter for the industry and job
 * lists, which arrive in refreshNonLinkageList. Each edit that takes effect writes both a TextView
 * and its backing string and sets Changed. Edits come from option pickers, from the city picker
 * through onCitySelect, or from AlterNickSignActivity through onActivityResult. Tapping ok runs
 * doCommit, which sends the backing strings only when Changed is set. onUpdateProfileSuccess then
 * copies the same strings into the local user record, saves it and moves on to MainActivity.
 */
package com.yx.talk.view.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.NumericCipher;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.yx.talk.R;
import com.yx.talk.helper.PhoneNumbers;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.ProfileUpdateView;
import com.yx.talk.presenter.PersonalInformationPresenter;
import com.yx.talk.util.CityPicker;
import com.yx.talk.view.activitys.home.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Function:   用户详情界面
 * 编辑个人信息
 */
public class UserDatileActivity extends BaseMvpActivity<PersonalInformationPresenter> implements ProfileUpdateView, CityPicker.CitySelectListener {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.linear_sex)
    LinearLayout linearSex;
    @BindView(R.id.city)
    TextView city;
    @BindView(R.id.linear_city)
    LinearLayout linearCity;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.company_address)
    TextView companyAddress;
    @BindView(R.id.company_is_main_page)
    TextView companyIsMainPage;
    @BindView(R.id.company_industry)
    TextView companyIndustry;
    @BindView(R.id.company_position)
    TextView companyPosition;
    @BindView(R.id.tv_maritalStatus)
    TextView tvMaritalStatus;
    @BindView(R.id.ll_companyName)
    LinearLayout llCompanyName;
    @BindView(R.id.ll_companyAddress)
    LinearLayout llCompanyAddress;
    @BindView(R.id.ll_companyIsMainPage)
    LinearLayout llCompanyIsMainPage;
    @BindView(R.id.ll_companyIndustry)
    LinearLayout llCompanyIndustry;
    @BindView(R.id.ll_companyPosition)
    LinearLayout llCompanyPosition;

    /**
     * Backing copies of the profile fields. initUI fills them, each edit overwrites them, and
     * doCommit and onUpdateProfileSuccess read them, so a label and its string must always be
     * changed together.
     */
    String sexStr = "";
    String addressStr = "";
    String cityStr = "";
    String province = "";
    String nameStr = "";
    String homePageStr = "";
    String nickStr = "";
    String userId = "";
    String coAddress = "";
    String industry = "";
    String position = "";
    String signStr = "";
    String maritalStatus = "0";//婚姻状况 0 未设置	2 不单身	1 单身

    /**
     * These are the two halves of the city label. provinceAddress is blanked when the overseas
     * picker is used.
     */
    private String provinceAddress, cityAddress;
    /**
     * These lists start empty and are filled by refreshNonLinkageList. The industry and position
     * pickers read the chosen row's text from them by index.
     */
    private List<String> industrylist = new ArrayList<>();
    private List<String> professionallist = new ArrayList<>();

    /**
     * Gate for doCommit. Only an edit that took effect sets it, and nothing in this class clears
     * it.
     */
    private boolean Changed = false;//是否做了资料修改
    public static final int REQUEST_SEX = 1000;//修改性别
    /**
     * Request codes passed to startActivityForResult and also sent to the editor as its 'state'
     * extra. onActivityResult matches on them to pick the field that the returned 'resultStr'
     * replaces.
     */
    public static final int REQUEST_ADDRESS = 1007;//修改公司地址
    public static final int REQUEST_NAME = 1006;//修改公司名称
    public static final int REQUEST_HOME_PAGE = 1008;//修改公司主页
    public static final int REQUEST_INDUSTRY = 1009;//修改行业
    public static final int REQUEST_POSITION = 1010;//修改职位

    @Override
    public int getContentViewId() {
        return R.layout.activity_info_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // attachView is called before loadOptionLists, which is the first request made through the
        // presenter.
        mPresenter = new PersonalInformationPresenter();
        mPresenter.attachView(this);
        preTvTitle.setText("完善资料");
        ok.setText("确定");
        ok.setVisibility(View.VISIBLE);
        // The saved values are put on screen before the option lists are requested, so they show
        // even while industrylist and professionallist are still empty.
        initUI();
        mPresenter.loadOptionLists();
    }

    /**
     * Returns true when the configured locale's language code ends with "zh". For example, "zh"
     * gives true and "en" gives false. Both the choice of picker and the way onCitySelect stores
     * its result depend on this.
     */
    private boolean isZh() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

    /**
     * 用当前用户信息初始化界面
     */
    private void initUI() {
        // Everything below reads the cached current user, so the screen starts from the last saved
        // profile.
        UserEntivity userEntivity = ChatUtils.getCurrentUser();
        userId = userEntivity.getUserId() + "";
        // An empty sex or the literal string "null" counts as missing. "1" shows 男, and any other
        // value is shown as it is.
        if (TextUtils.isEmpty(userEntivity.getSex()) || userEntivity.getSex().equals("null")) {
            sexStr = "未设置";
        } else {
            if (userEntivity.getSex().equals("1")) {
                sexStr = "男";
            } else {
                sexStr = userEntivity.getSex();
            }
        }
        sex.setText(sexStr);
        // Null or "0" means unset and leaves maritalStatus at its default "0". "1" is single, and
        // any other value is treated as "2". For example, "3" is shown as 不单身 and is held as "2".
        if (userEntivity.getMaritalStatus() == null || userEntivity.getMaritalStatus().equals("0")) {
            tvMaritalStatus.setText("未设置");
        } else {
            if (userEntivity.getMaritalStatus().equals("1")) {
                maritalStatus = "1";
                tvMaritalStatus.setText("单身");
            } else {
                maritalStatus = "2";
                tvMaritalStatus.setText("不单身");
            }
        }
        // A missing name, including the literal "null", becomes an empty nickname. No row here
        // edits it, so this value is sent back unchanged on commit.
        if (userEntivity.getName() == null || userEntivity.getName().equals("null")) {
            nickStr = "";
        } else {
            nickStr = userEntivity.getName();
        }
        // Each company field is shown and stored from the same value, so a field the user never
        // touches goes back exactly as it was loaded.
        nameStr = StringUtils.toSafeString(userEntivity.getCo());
        companyName.setText(nameStr);
        coAddress = StringUtils.toSafeString(userEntivity.getCoAddress());
        companyAddress.setText(coAddress);
        homePageStr = StringUtils.toSafeString(userEntivity.getCoWeb());
        companyIsMainPage.setText(homePageStr);
        industry = StringUtils.toSafeString(userEntivity.getIndustry());
        companyIndustry.setText(industry);
        position = StringUtils.toSafeString(userEntivity.getOccupation());
        companyPosition.setText(position);
        signStr = StringUtils.toSafeString(userEntivity.getSign());
        // The starting city comes from PhoneNumbers.getLocation on the user's mobile number after
        // NumericCipher.encode, not from the stored city or province.
        addressStr = PhoneNumbers.getLocation(NumericCipher.encode(userEntivity.getMobile(), "1"));
        // The text is split at the first 省: what comes before it is the province and what comes
        // after it is the city. For example, "广东省深圳" gives province "广东" and city "深圳", shown as
        // "广东深圳".
        if (addressStr.contains("省")) {
            provinceAddress = addressStr.substring(0, addressStr.indexOf("省"));
            cityAddress = addressStr.substring(addressStr.indexOf("省") + 1);
            province = provinceAddress;//设置省
            cityStr = cityAddress;//设置城市
        } else {
            provinceAddress = addressStr;
            cityAddress = addressStr;
            province = addressStr;//设置省
            cityStr = addressStr;//设置城市
        }
        city.setText(provinceAddress + cityAddress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor leaves everything as it was. Each handled request reads the same
        // 'resultStr' extra into its label and backing string, and an unknown request code is
        // ignored.
        if (resultCode == RESULT_OK) {//RESULT_OK为Activity系统常量，状态码为-1
            // 接收新建页返回的数据
            switch (requestCode) {
                case REQUEST_ADDRESS://修改地址
                    String addressAdd = data.getStringExtra("resultStr");
                    companyAddress.setText(addressAdd);
                    coAddress = addressAdd;
                    Changed = true;
                    break;
                case REQUEST_NAME://修改公司名称
                    String nickAdd = data.getStringExtra("resultStr");
                    companyName.setText(nickAdd);
                    nameStr = nickAdd;
                    Changed = true;
                    break;
                case REQUEST_HOME_PAGE://修改公司主页
                    String homeAdd = data.getStringExtra("resultStr");
                    companyIsMainPage.setText(homeAdd);
                    homePageStr = homeAdd;
                    Changed = true;
                    break;
                case REQUEST_INDUSTRY://修改行业
                    String industryAdd = data.getStringExtra("resultStr");
                    companyIndustry.setText(industryAdd);
                    industry = industryAdd;
                    Changed = true;
                    break;
                case REQUEST_POSITION://修改职业
                    String positionAdd = data.getStringExtra("resultStr");
                    companyPosition.setText(positionAdd);
                    position = positionAdd;
                    Changed = true;
                    break;
            }
        }
    }

    //选择省后回调
    @Override
    public void onCitySelect(String provinceCode, String citySelected) {
        // A Chinese locale keeps both levels. Otherwise only the first level is stored, as the
        // city, and provinceAddress is blanked; the province field then keeps its current value.
        if (isZh()) {
            provinceAddress = provinceCode;
            province = provinceCode;
            cityStr = citySelected;
            // For example, ("广东", "深圳") sets province to "广东" and cityStr to "深圳", and shows "广东
            // 深圳".
            city.setText(provinceCode + " " + citySelected);
        } else {//海外只取国定国州
            cityStr = provinceCode;
            provinceAddress = "";
            city.setText(provinceCode);
        }
        // This is set even when the same place is picked again.
        Changed = true;
    }

    @OnClick({R.id.pre_v_back, R.id.ok, R.id.linear_sex, R.id.linear_city, R.id.ll_companyName, R.id.ll_companyAddress, R.id.ll_companyIsMainPage, R.id.linear_maritalStatus, R.id.ll_companyPosition, R.id.ll_companyIndustry})
    @Override
    public void onClick(View view) {
        // Each case matches one id in the @OnClick list. Sex, industry, position and marital
        // status use a one-column OptionsPickerView, the city row uses CityPicker, and the three
        // company text rows open AlterNickSignActivity.
        switch (view.getId()) {
            case R.id.pre_v_back:
                finishActivity();
                break;
            case R.id.ok:
                doCommit();
                break;
            case R.id.linear_sex:
                //选项选择器
                OptionsPickerView sexPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (options1 == 0)
                            sexStr = "男";
                        else
                            sexStr = "女";
                        sex.setText(sexStr);
                        Changed = true;
                    }
                }).build();
                // The row order here must match the index test in onOptionsSelect above, where row
                // 0 is 男.
                List<String> Sexlist = new ArrayList<>();
                Sexlist.add("男");
                Sexlist.add("女");
                sexPvOptions.setPicker(Sexlist);
                sexPvOptions.show();
                break;
            case R.id.linear_city:
                // The picker chosen here and the branch taken in onCitySelect both test isZh, so
                // each picker's result is stored the way that picker expects.
                if (isZh()) {
                    CityPicker.showChinaPicker(this, this);
                } else {
                    CityPicker.showOverseasPicker(this, this);
                }
                break;
            case R.id.ll_companyName:
                // AlterNickSignActivity receives the titles, the hint, the request code as 'state'
                // and the current label text as 'data'. Its result comes back through
                // onActivityResult under the same request code.
                Bundle companyNameBundle = new Bundle();
                companyNameBundle.putString("titleName", "修改公司名称");
                companyNameBundle.putString("title", "修改公司名称");
                companyNameBundle.putString("hint", "请输入公司名称");
                companyNameBundle.putInt("state", REQUEST_NAME);
                companyNameBundle.putString("data", companyName.getText().toString());
                startActivityForResult(AlterNickSignActivity.class, REQUEST_NAME, companyNameBundle);
                break;
            case R.id.ll_companyAddress:
                Bundle companyAddressBundle = new Bundle();
                companyAddressBundle.putString("titleName", "修改公司地址");
                companyAddressBundle.putString("title", "修改公司地址");
                companyAddressBundle.putString("hint", "请输入公司地址");
                companyAddressBundle.putInt("state", REQUEST_ADDRESS);
                companyAddressBundle.putString("data", companyAddress.getText().toString());
                startActivityForResult(AlterNickSignActivity.class, REQUEST_ADDRESS, companyAddressBundle);
                break;
            case R.id.ll_companyIsMainPage:
                Bundle companyIsMainPageBundle = new Bundle();
                // This row edits the value stored as coWeb. Its result lands in homePageStr under
                // REQUEST_HOME_PAGE.
                companyIsMainPageBundle.putString("titleName", "修改公司主旨");
                companyIsMainPageBundle.putString("title", "修改公司主旨");
                companyIsMainPageBundle.putString("hint", "请输入公司主旨");
                companyIsMainPageBundle.putInt("state", REQUEST_HOME_PAGE);
                companyIsMainPageBundle.putString("data", companyIsMainPage.getText().toString());
                startActivityForResult(AlterNickSignActivity.class, REQUEST_HOME_PAGE, companyIsMainPageBundle);
                break;
            case R.id.ll_companyIndustry:
                //选项选择器-行业
                OptionsPickerView industryPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Before the option lists arrive, the picker is empty and confirming does
                        // nothing, so Changed keeps its current value.
                        if (industrylist.isEmpty()) return;
                        companyIndustry.setText(industrylist.get(options1));
                        industry = industrylist.get(options1);
                        Changed = true;
                    }
                }).build();
                // The picker gets the list object this activity holds. refreshNonLinkageList fills
                // that list in place, so opening the picker after the lists arrive shows the
                // entries.
                industryPvOptions.setPicker(industrylist);
                industryPvOptions.show();
                break;
            case R.id.ll_companyPosition:
                //选项选择器-专业
                OptionsPickerView professionalPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        if (professionallist.isEmpty()) return;
                        companyPosition.setText(professionallist.get(options1));
                        position = professionallist.get(options1);
                        Changed = true;
                    }
                }).build();
                professionalPvOptions.setPicker(professionallist);
                professionalPvOptions.show();
                break;
            case R.id.linear_maritalStatus:
                //选项选择器-是否是单身
                OptionsPickerView maritalStatusPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String maritalStatusStr;
                        // Row 0 (单身) maps to "1" and row 1 to "2", the same codes initUI reads
                        // back.
                        if (options1 == 0) {
                            maritalStatus = "1";
                            maritalStatusStr = "单身";
                        } else {
                            maritalStatus = "2";
                            maritalStatusStr = "不单身";
                        }
                        tvMaritalStatus.setText(maritalStatusStr);
                        Changed = true;
                    }
                }).build();
                List<String> MaritalStatusList = new ArrayList<>();
                MaritalStatusList.add("单身");
                MaritalStatusList.add("不单身");
                maritalStatusPvOptions.setPicker(MaritalStatusList);
                maritalStatusPvOptions.show();
                break;
        }

    }

    /**
     * 上传修改信息
     */
    private void doCommit() {
        // Without network nothing is sent and Changed stays set, so a later tap on ok can send
        // again.
        if (!ChatUtils.checkNetwork(this)) {//判断网络状况
            return;
        }
        // Nothing is sent unless an edit took effect. The sex label is mapped back to a code, so a
        // label of 女 is sent as "2". All twelve arguments are backing strings, so an untouched
        // field goes back as initUI loaded it, and the user id comes from BaseApp.userId.
        if (Changed) {
            // 男 maps to "1" and a sex still shown as 未设置 to "", as the profile screen sends it;
            // anything else maps to "2".
            String sexReq = "男".equals(sexStr) ? "1" : "未设置".equals(sexStr) ? "" : "2";
            //请求个人更新信息，使用保存好的最后一次界面选择的数据
            mPresenter.updateProfile(cityStr, nickStr, province, sexReq, signStr, BaseApp.userId, nameStr, coAddress, homePageStr, industry, position, maritalStatus);
        } else {
            ToastUtils("未做更改");
        }
    }

    /**
     * 资料更新成功
     */
    @Override
    public void onUpdateProfileSuccess(UpdateProfileEntivity response) {
        // The code is recomputed with the same mapping as in doCommit, so the local record holds
        // the code that was sent.
        String sexReq = "男".equals(sexStr) ? "1" : "未设置".equals(sexStr) ? "" : "2";//男为1 女为2
        ToastUtils(getResources().getString(R.string.update_success));
        //更新本地用户数据
        UserEntivity entivity = ChatUtils.getCurrentUser();
        entivity.setName(nickStr);
        entivity.setCity(cityStr);
        entivity.setSex(sexReq);
        // The sign is kept locally, matching the sign argument sent in doCommit.
        entivity.setSign(signStr);
        entivity.setProvince(province);
        entivity.setCoWeb(homePageStr);
        entivity.setCo(nameStr);
        entivity.setOccupation(position);
        entivity.setMaritalStatus(maritalStatus);
        entivity.setCoAddress(coAddress);
        entivity.setIndustry(industry);
        // save() persists the edited fields to the local user record before the screen opens
        // MainActivity and finishes.
        entivity.save();
        startActivity(MainActivity.class);
        finishActivity();
    }

    @Override
    public void refreshNonLinkageList(List<String> industrylist, List<String> jobList) {
        // Entries are appended into the same list objects the pickers read, so they show on the
        // next open. Each call adds to whatever the lists already hold.
        this.industrylist.addAll(industrylist);
        this.professionallist.addAll(jobList);
    }

    @Override
    public void onError(ApiException e) {
        // The server's error text is shown. The edited values and Changed are kept, so ok can be
        // tapped again.
        ToastUtils(e.getDisplayMessage());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    /**
     * 修改头像成功
     */
    @Override
    public void onHeadSuccess(ValidateEntivity response, String fileName) {

    }

    /**
     * This screen sends no avatar, so these interface callbacks are left empty.
     */
    @Override
    public void onHeadError(ApiException e) {

    }

}
