/*
 * Collects the first page of a shop's authentication data into a shared ShopMyInfoBean. Text
 * fields and picker dialogs write into the bean, and the submit button copies field text into it,
 * validates the fields and posts IntBox(1) on EventBus when every check passes. updateView must
 * run before any picker, city callback, location result or submit, because all of them dereference
 * bean without a null check. Store class 2 reveals the address and sale-distance rows. The
 * location screen is reached through a permission request and its answer comes back through
 * onActivityResult with request code RESULT_LOCATION.
 */
package com.yx.talk.view.fragments.shop;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.ShopMyInfoBean;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.IntBox;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.yx.talk.R;
import com.yx.talk.util.CityPicker;
import com.yx.talk.util.location.LocationHelper;

import com.base.baselib.utils.PermissionCallback;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShopAuthOneFragment extends BaseFragment implements CityPicker.CitySelectListener {

    @BindView(R.id.auth_name_et)
    EditText authNameEt;
    @BindView(R.id.auth_address_ll)
    LinearLayout authAddressLl;
    @BindView(R.id.auth_address_view)
    View authAddressView;
    @BindView(R.id.auth_address_tv)
    TextView authAddressTv;
    @BindView(R.id.auth_area_ll)
    LinearLayout authAreaLl;
    @BindView(R.id.auth_area_tv)
    TextView authAreaTv;
    @BindView(R.id.auth_type_ll)
    LinearLayout authTypeLl;
    @BindView(R.id.auth_type_tv)
    TextView authTypeTv;
    @BindView(R.id.auth_id_ll)
    LinearLayout authIdLl;
    @BindView(R.id.auth_id_tv)
    TextView authIdTv;
    @BindView(R.id.auth_category_ll)
    LinearLayout authCategoryLl;
    @BindView(R.id.auth_category_tv)
    TextView authCategoryTv;
    @BindView(R.id.dis_ll)
    LinearLayout disLl;
    @BindView(R.id.dis_tv)
    TextView disTv;
    @BindView(R.id.dis_view)
    View disView;
    @BindView(R.id.auth_telname_et)
    EditText authTelNameEt;
    @BindView(R.id.auth_phone_et)
    EditText authPhoneEt;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Shared model, assigned only by updateView. Every handler mutates this same instance in
     * place, so whoever passed it in sees the edits through that reference.
     */
    private ShopMyInfoBean bean;
    /**
     * Request code passed to the location screen and matched in onActivityResult, where the result
     * is accepted only together with result code 11.
     */
    public static final int RESULT_LOCATION = 104;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_auth_one;
    }

    @Override
    protected void initView(View mRoot) {
        // Each row opens its own picker. None of these listeners reads bean at setup time, so they
        // can be wired before updateView has supplied one.
        authTypeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectTypeDialog();
            }
        });
        authIdLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectIdTypeDialog();
            }
        });
        disLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectDisDialog();
            }
        });
        authAreaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker variant is chosen by isZh, and both variants report back through
                // onCitySelect.
                if (isZh()) {
                    CityPicker.showCityPicker(getActivity(), ShopAuthOneFragment.this);
                } else {
                    CityPicker.showCityPickerEn(getActivity(), ShopAuthOneFragment.this);
                }
            }
        });
        authAddressLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoLocation();
            }
        });
        authCategoryLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectCategoryDialog();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saveInputData runs first, so bean holds the typed values even when validation
                // then fails. Only a full pass posts IntBox(1).
                saveInputData();
                if (checkData()) {
                    EventBus.getDefault().post(new IntBox(1));
                }
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first empty or invalid one with a toast,
     * returning false. It reads the view text rather than bean, so a value present only in bean
     * does not satisfy a check. The phone must be non-empty and also pass ChatUtils.isValidPhone.
     */
    private boolean checkData() {

        if (TextUtils.isEmpty(authNameEt.getText().toString().trim())) {
            ToastUtils("请输入店铺名称");
            return false;
        }
        if (TextUtils.isEmpty(authTypeTv.getText().toString().trim())) {
            ToastUtils("请选择店铺类别");
            return false;
        }
        // Store class 2 comes from the second type option or from updateView. Any other class
        // skips the address and distance checks, and those rows are hidden for it.
        if (bean.getStoreClass() == 2) {
            if (TextUtils.isEmpty(authAddressTv.getText().toString().trim())) {
                ToastUtils("请选择实体店位置");
                return false;
            }
            if (TextUtils.isEmpty(disTv.getText().toString().trim())) {
                ToastUtils("请选择销售距离");
                return false;
            }
        }
        if (TextUtils.isEmpty(authAreaTv.getText().toString().trim())) {
            ToastUtils("请选择销售范围");
            return false;
        }
        if (TextUtils.isEmpty(authIdTv.getText().toString().trim())) {
            ToastUtils("请选择身份类型");
            return false;
        }
        if (TextUtils.isEmpty(authCategoryTv.getText().toString().trim())) {
            ToastUtils("请选择行业");
            return false;
        }
        if (TextUtils.isEmpty(authTelNameEt.getText().toString().trim())) {
            ToastUtils("请输入联系人");
            return false;
        }
        if (TextUtils.isEmpty(authPhoneEt.getText().toString().trim())) {
            ToastUtils("请输入手机号");
            return false;
        }
        if (!ChatUtils.isValidPhone(authPhoneEt.getText().toString().trim())) {
            ToastUtils(getResources().getString(R.string.please_import_correct_phone));
            return false;
        }
        return true;
    }

    /**
     * Asks for fine location, then starts the location screen from this fragment with
     * RESULT_LOCATION, so that the answer is delivered to this fragment's onActivityResult.
     */
    private void gotoLocation() {

        PermissionRequest request = PermissionRequest.with(getActivity());
        request.permission(Manifest.permission.ACCESS_FINE_LOCATION);
        request.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> noPermissionList, boolean never) {
                ToastUtils2.show("没有权限，请开启");
            }

            @Override
            public void onGranted(List<String> yesPermissionList, boolean never) {
                // The screen is started only when the granted callback's never flag is true. A
                // grant with never false does nothing here.
                if (never) {
                    LocationHelper.getInstance().startShopLocationFromFragment(ShopAuthOneFragment.this, RESULT_LOCATION);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lat and lut default to 0 when the extras are missing. The coordinates are written to
        // bean before the address text is built.
        if (requestCode == RESULT_LOCATION && resultCode == 11) {
            String ste = data.getStringExtra("ste");
            String stenum = data.getStringExtra("stenum");
            String poi = data.getStringExtra("poi");
            double lat = data.getDoubleExtra("lat", 0);
            double lut = data.getDoubleExtra("lut", 0);
            bean.setLatitude(lat);
            bean.setLongitude(lut);
            // Non-empty parts are joined without separators. For example, ste "A Rd", stenum "12"
            // and poi "Mall" give "A Rd12Mall", which becomes both the shown address and
            // storeAddr.
            StringBuffer buffer = new StringBuffer("");
            if (!ste.equals("")) {
                buffer.append(ste);
            }
            if (!stenum.equals("")) {
                buffer.append(stenum);
            }
            if (!poi.equals("")) {
                buffer.append(poi);
            }
            String addressStr = buffer.toString();
            authAddressTv.setText(addressStr);
            bean.setStoreAddr(addressStr);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * Returns true when the configuration locale's language code ends with "zh", as "zh" does for
     * a zh_CN locale. The result selects both the city picker variant and the label format in
     * onCitySelect.
     */
    private boolean isZh() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * In the zh locale the label is state followed directly by city, except that a state of 全国 is
     * shown alone. In other locales only city is shown. The final label text is then copied into
     * saleArea.
     */
    @Override
    public void onCitySelect(String state, String city) {
        if (isZh()) {
            if ("全国".equals(state)) {
                authAreaTv.setText("全国");
            } else {
                authAreaTv.setText(state + city);
            }
        } else {
            authAreaTv.setText(city);
        }
        bean.setSaleArea(authAreaTv.getText().toString());
    }

    /**
     * Copies the trimmed text of name, area, industry, contact and mobile into bean. Store class,
     * identity, address, coordinates and distance are not touched here, because the pickers and
     * the location result set them.
     */
    private void saveInputData() {
        bean.setName(authNameEt.getText().toString().trim());
        bean.setSaleArea(authAreaTv.getText().toString().trim());
        bean.setIndustry(authCategoryTv.getText().toString().trim());
        bean.setContact(authTelNameEt.getText().toString().trim());
        bean.setMobile(authPhoneEt.getText().toString().trim());
    }

    //选择店铺类别
    private void showSelectTypeDialog() {
        KeyboardUtils.hideSoftInput(getActivity());
        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 0 sets class 1, clears saleArea in bean and hides the address and distance
                // rows with their dividers. Index 1 sets class 2 and shows them. The area label is
                // kept, so the next saveInputData refills saleArea from it.
                if (options1 == 0) {
                    authTypeTv.setText("网店");
                    bean.setStoreClass(1);
                    bean.setSaleArea(null);
                    authAddressLl.setVisibility(View.GONE);
                    authAddressView.setVisibility(View.GONE);
                    disLl.setVisibility(View.GONE);
                    disView.setVisibility(View.GONE);
                } else if (options1 == 1) {
                    authTypeTv.setText("实体店");
                    bean.setStoreClass(2);
                    authAddressLl.setVisibility(View.VISIBLE);
                    authAddressView.setVisibility(View.VISIBLE);
                    disLl.setVisibility(View.VISIBLE);
                    disView.setVisibility(View.VISIBLE);
                }
            }
        }).build();
        // The item order must match the index checks in the listener above: index 0 is class 1 and
        // index 1 is class 2.
        List mOptionsItems = new ArrayList<>();
        mOptionsItems.add("网店");
        mOptionsItems.add("实体店");
        pickerView.setPicker(mOptionsItems);
        pickerView.show();
    }

    //选择身份
    private void showSelectIdTypeDialog() {
        KeyboardUtils.hideSoftInput(getActivity());
        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Identity codes 1 and 2 follow the item order below and match the labels
                // updateView restores for those codes.
                if (options1 == 0) {
                    authIdTv.setText("公司");
                    bean.setIdentity(1);
                } else if (options1 == 1) {
                    authIdTv.setText("个体工商户");
                    bean.setIdentity(2);
                }
            }
        }).build();
        List mOptionsItems = new ArrayList<>();
        mOptionsItems.add("公司");
        mOptionsItems.add("个体工商户");
        pickerView.setPicker(mOptionsItems);
        pickerView.show();
    }

    //选择门店距离
    private void showSelectDisDialog() {
        KeyboardUtils.hideSoftInput(getActivity());
        List distances = new ArrayList<>();
        distances.add("5km");
        distances.add("10km");
        distances.add("20km");
        distances.add("50km");
        distances.add("100km");
        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                disTv.setText((CharSequence) distances.get(options1));
                // Strips the km suffix and stores the number. For example, "20km" becomes 20 in
                // saleDistance, and updateView rebuilds the label by appending km.
                String str = ((String) distances.get(options1)).replace("km", "");
                bean.setSaleDistance(Integer.parseInt(str));
            }
        }).build();
        pickerView.setPicker(distances);
        pickerView.show();
    }

    //选择行业
    private void showSelectCategoryDialog() {
        KeyboardUtils.hideSoftInput(getActivity());
        List categories = new ArrayList<>();
        categories.add("服装鞋帽类:男装女装童装内衣鞋靴帽子等");
        categories.add("数码家电类:手机电脑相机家电办公设备等");
        categories.add("家居生活类:家具家纺厨具家装日用品等");
        categories.add("美妆个护类:化妆品护肤品个人护理用品等");
        categories.add("运动户外类:运动装备户外用品健身器材等");
        categories.add("母婴玩具类:孕婴用品玩具童车孕妇用品等");
        categories.add("食品饮料类:食品饮料保健食品烟酒等");
        categories.add("图书音像类:图书音乐影视制品等");
        categories.add("宠物生活类:宠物用品宠物食品宠物医疗保健等");
        categories.add("礼品鲜花类:礼品鲜花节庆用品等");
        OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The whole entry, including the description after the colon, is both shown and
                // stored as industry.
                authCategoryTv.setText((String) categories.get(options1));
                bean.setIndustry((String) categories.get(options1));
            }
        }).build();
        pickerView.setPicker(categories);
        pickerView.show();
    }

    /**
     * Adopts the given bean as the shared model and fills every field from it. Store class 0 or 1
     * blanks the type-specific labels and hides the address and distance rows. Class 2 shows those
     * rows with the stored address and, when it is nonzero, the distance. Identity values 0, 1 and
     * 2 map to blank and the two picker labels. Any other identity or class leaves its labels as
     * they were.
     */
    public void updateView(ShopMyInfoBean bean) {
        this.bean = bean;
        authNameEt.setText(bean.getName());
        if (bean.getStoreClass() == 0) {
            authTypeTv.setText("");
            authAddressTv.setText("");
            disTv.setText("");
            authAddressLl.setVisibility(View.GONE);
            disLl.setVisibility(View.GONE);
        } else if (bean.getStoreClass() == 1) {
            authTypeTv.setText("网店");
            authAddressTv.setText("");
            disTv.setText("");
            authAddressLl.setVisibility(View.GONE);
            disLl.setVisibility(View.GONE);
        } else if (bean.getStoreClass() == 2) {
            authTypeTv.setText("实体店");
            authAddressTv.setText(bean.getStoreAddr());
            // A distance of 0 means none was chosen, so no distance label is written.
            if (bean.getSaleDistance() != 0) {
                disTv.setText(bean.getSaleDistance() + "km");
            }
            authAddressLl.setVisibility(View.VISIBLE);
            disLl.setVisibility(View.VISIBLE);
        }
        authAreaTv.setText(bean.getSaleArea());
        if (bean.getIdentity() == 0) {
            authIdTv.setText("");
        } else if (bean.getIdentity() == 1) {
            authIdTv.setText("公司");
        } else if (bean.getIdentity() == 2) {
            authIdTv.setText("个体工商户");
        }
        authCategoryTv.setText(bean.getIndustry());
        authTelNameEt.setText(bean.getContact());

        // A null mobile, or one of 6 characters or fewer, leaves the phone field unchanged. Longer
        // numbers are shown as stored, so saveInputData and checkData read the real number.
        if (bean.getMobile() != null && bean.getMobile().length() > 6) {
            String mobile = bean.getMobile();
            authPhoneEt.setText(mobile);
        }
    }
}
