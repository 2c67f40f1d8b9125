/*
 * A screen that only loads the category-add layout and sets a fixed title in initView; the title
 * view is bound by ShopTypeAddActivity_ViewBinding.
 */
package com.yx.talk.view.activitys.shop;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

public class ShopTypeAddActivity extends BaseActivity {
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("添加品类");
    }
}
