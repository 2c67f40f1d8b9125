/*
 * Shows a form for a product's name, brand, factory name, phone and address, plus a low and high
 * ratio, prefilled from an optional "item" extra. initView fills the fields once. On confirm,
 * onClick returns a ShopGoodSelectBean under "resultItem" with RESULT_OK and closes the screen.
 * The back view closes without setting any result.
 */
package com.yx.talk.view.activitys.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.entry.shop.ShopGoodSelectBean;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

public class ShopGoodAddActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_good_add_name)
    EditText et_good_add_name;
    @BindView(R.id.et_good_add_brand)
    EditText et_good_add_brand;
    @BindView(R.id.et_good_add_shop)
    EditText et_good_add_shop;
    @BindView(R.id.et_good_add_phone)
    EditText et_good_add_phone;
    @BindView(R.id.et_good_add_address)
    EditText et_good_add_address;
    @BindView(R.id.et_good_add_rate_low)
    EditText et_good_add_rate_low;
    @BindView(R.id.et_good_add_rate_height)
    EditText et_good_add_rate_height;
    /**
     * Set from the "item" extra in initView, or created on the first confirm. Whenever it is
     * non-null at confirm time, only the two rate fields are read back from the form.
     */
    private ShopGoodSelectBean shopGoodSelectBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.a_shop_good_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv.setText("添加商品");
        // Without the extra the bean stays null, so the form opens empty.
        if (getIntent().hasExtra("item")) {
            shopGoodSelectBean = (ShopGoodSelectBean) getIntent().getSerializableExtra("item");
        }
        if (shopGoodSelectBean != null) {
            et_good_add_name.setText(shopGoodSelectBean.getName());
            et_good_add_shop.setText(shopGoodSelectBean.getFactoryName());
            et_good_add_phone.setText(shopGoodSelectBean.getFactoryPhone());
            et_good_add_address.setText(shopGoodSelectBean.getFactoryAddr());
            et_good_add_brand.setText(shopGoodSelectBean.getBrandName());
        }
    }

    @OnClick({R.id.backV, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backV:
                finishActivity();
                break;
            case R.id.btn_confirm:
                // If a bean arrived through the intent, the user's edits to name, shop, phone,
                // address or brand are not copied into it; only the expected ratio below is
                // written.
                ShopGoodSelectBean bean = shopGoodSelectBean;
                if (bean == null) {
                    bean = new ShopGoodSelectBean();
                    // Stored back into the field, so a later confirm would reuse this bean and
                    // skip re-reading the five text fields.
                    shopGoodSelectBean = bean;
                    String et_name = et_good_add_name.getText().toString().trim();
                    String et_shop = et_good_add_shop.getText().toString().trim();
                    String et_phone = et_good_add_phone.getText().toString().trim();
                    String et_address = et_good_add_address.getText().toString().trim();
                    String et_brand = et_good_add_brand.getText().toString().trim();
                    bean.setName(et_name);
                    bean.setFactoryName(et_shop);
                    bean.setFactoryPhone(et_phone);
                    bean.setFactoryAddr(et_address);
                    bean.setBrandName(et_brand);
                }
                String et_rate_low = et_good_add_rate_low.getText().toString().trim();
                String et_rate_height = et_good_add_rate_height.getText().toString().trim();
                // The two rates are joined with a hyphen and not checked. For example, "5" and
                // "10" give "5-10", and two empty fields give "-".
                bean.setExpectRatio(et_rate_low + "-" + et_rate_height);
                Intent intent = new Intent();
                intent.putExtra("resultItem", bean);
                // The calling screen reads the bean from the "resultItem" extra of this result
                // intent.
                setResult(RESULT_OK, intent);
                finishActivity();
                break;
        }
    }
}
