/*
 * Second form page of the shop application. It holds text fields for company, legal person, ID
 * number, code, factory, brand and addresses, plus an ID validity value chosen from a picker.
 * updateView fills the fields from the shared ShopMyInfoBean. Submit copies every field, trimmed,
 * back into that same bean through saveInputData and then posts IntBox(2) on the default EventBus.
 * The validity value is either the first picker option's text or a date from a second picker,
 * formatted yyyy-MM-dd.
 */
package com.yx.talk.view.fragments.shop;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.base.BaseFragment;
import com.base.baselib.entry.ShopMyInfoBean;
import com.base.baselib.utils.IntBox;
import com.base.baselib.utils.NumericCipher;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.yx.talk.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopAuthTwoFragment extends BaseFragment {

    @BindView(R.id.auth_company_name_et)
    EditText authCompanyNameEt;
    @BindView(R.id.auth_company_person_et)
    EditText authCompanyPersonEt;
    @BindView(R.id.auth_company_id_et)
    EditText authCompanyIdEt;
    @BindView(R.id.auth_company_code_et)
    EditText authCompanyCodeEt;
    @BindView(R.id.auth_tel_address_et)
    EditText authTelAddressEt;
    @BindView(R.id.et_shop_auth_factory_name)
    EditText et_shop_auth_factory_name;
    @BindView(R.id.et_shop_auth_factory_phone)
    EditText et_shop_auth_factory_phone;
    @BindView(R.id.et_shop_auth_factory_address)
    EditText et_shop_auth_factory_address;
    @BindView(R.id.et_shop_auth_brand)
    EditText et_shop_auth_brand;
    @BindView(R.id.card_ll)
    LinearLayout cardLl;
    @BindView(R.id.card_tv)
    TextView cardTv;
    @BindView(R.id.auth_address_et)
    EditText authAddressEt;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    /**
     * Null until updateView stores it. saveInputData and the date picker write into it, so submit
     * needs updateView to have run first.
     */
    private ShopMyInfoBean bean;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_auth_two;
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void initView(View rootView) {
        cardLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectCardDateDialog();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is updated before the event is posted, so whatever handles IntBox(2)
                // sees the new values.
                saveInputData();
                EventBus.getDefault().post(new IntBox(2));
            }
        });
    }

    /**
     * Copies the trimmed text of each field into the bean. The ID number is stored as typed, so an
     * unedited field puts back the NumericCipher text that updateView showed.
     * ShopAuthThreeFragment.save decodes it with the same key "2".
     */
    private void saveInputData(){
        bean.setCompName(authCompanyNameEt.getText().toString().trim());
        bean.setBizid(authCompanyCodeEt.getText().toString().trim());
        bean.setJuridicalName(authCompanyPersonEt.getText().toString().trim());
        bean.setIdcard(authCompanyIdEt.getText().toString().trim());
        bean.setFactoryName(et_shop_auth_factory_name.getText().toString().trim());
        bean.setFactoryPhone(et_shop_auth_factory_phone.getText().toString().trim());
        bean.setFactoryAddr(et_shop_auth_factory_address.getText().toString().trim());
        bean.setBrandName(et_shop_auth_brand.getText().toString().trim());
        bean.setAddress(authTelAddressEt.getText().toString().trim());
        // The validity date is read from cardTv, so this copy overrides the value the date picker
        // already wrote into the bean.
        bean.setIdValidDate(cardTv.getText().toString().trim());
        bean.setBizAddr(authAddressEt.getText().toString().trim());
    }

    private void showSelectCardDateDialog() {
        // Hides the soft keyboard before the options picker opens.
        KeyboardUtils.hideSoftInput(getActivity());
        List<String> items = new ArrayList<String>();
        items.add("长期");
        items.add("选择时间");
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Option 0 only puts "长期" into cardTv; the bean picks it up on submit. Any other
                // option opens the date picker.
                if (options1 == 0){
                    cardTv.setText(items.get(options1));
                }else {
                    showSelectDateDialog();
                }
            }
        }).build();
        pvCustomOptions.setPicker(items);
        pvCustomOptions.show();
    }

    private void showSelectDateDialog() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and month 11 is December. Only the
        // date parts are set, and the time of day stays at the current time.
        startDate.set(2020,0,1);
        endDate.set(2100,11,31);
        com.bigkoo.pickerview.builder.TimePickerBuilder builder = new com.bigkoo.pickerview.builder.TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Month and day get leading zeros, so a day in a single-digit month still fills
                // all ten characters.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                cardTv.setText(time);
                // Writes the date into the bean at once, as well as into cardTv. saveInputData
                // later copies the same text from cardTv.
                bean.setIdValidDate(time);
            }
        });
        // Shows only the year, month and day columns. Hour, minute and second are switched off,
        // even though labels are set for them below.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setCancelText(getResources().getString(R.string.btn_cancel));
        builder.setSubmitText(getResources().getString(R.string.sel_txt));
        builder.setContentTextSize(14);
        builder.setTitleSize(16);
        builder.setTitleText("请选择时间");
        builder.setOutSideCancelable(false);
        builder.setTitleColor(Color.BLACK);
        builder.setSubmitColor(getResources().getColor(R.color.base_press_color));
        builder.setCancelColor(getResources().getColor(R.color.c_ff4964));
        builder.setTitleBgColor(getResources().getColor(R.color.white));
        builder.setBgColor(getResources().getColor(R.color.c_d4d4d4));
        builder.setDate(selectedDate);
        // Limits the picker to the start and end calendars built above, and it opens on today's
        // date.
        builder.setRangDate(startDate,endDate);
        builder.setLabel("年","月","日","时","分","秒");
        builder.setDecorView(null);
        builder.build().show();
    }

    /**
     * Keeps this bean for saveInputData. The ID number is displayed encoded with NumericCipher key
     * "2" (none yet shows empty); every other field is shown as stored.
     */
    public void updateView(ShopMyInfoBean bean){
        this.bean = bean;
        authCompanyNameEt.setText(bean.getCompName());
        authCompanyCodeEt.setText(bean.getBizid());
        authCompanyPersonEt.setText(bean.getJuridicalName());
        authCompanyIdEt.setText(android.text.TextUtils.isEmpty(bean.getIdcard()) ? "" : NumericCipher.encode(bean.getIdcard(), "2")); // none before the first opening
        et_shop_auth_factory_name.setText(bean.getFactoryName());
        et_shop_auth_factory_phone.setText(bean.getFactoryPhone());
        et_shop_auth_factory_address.setText(bean.getFactoryAddr());
        et_shop_auth_brand.setText(bean.getBrandName());
        authTelAddressEt.setText(bean.getAddress());
        cardTv.setText(bean.getIdValidDate());
        authAddressEt.setText(bean.getBizAddr());
    }
}
