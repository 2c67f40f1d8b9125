/*
 * Lets the user pick a sex from two radio buttons and returns the choice to the caller as a string
 * extra named "sex". initView reads the incoming extra and pre-selects a button. onCheckedChanged
 * keeps the sex field in step with the group, and the commit click puts that field into the result
 * before finishing.
 */
package com.yx.talk.view.activitys.user.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.base.BaseView;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.presenter.EmptyPresenter3;

public class SexSelectActivity extends BaseMvpActivity<EmptyPresenter3> implements BaseView, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_commit)
    TextView rightCommit;
    @BindView(R.id.select_female)
    RadioButton selectFemale;
    @BindView(R.id.select_male)
    RadioButton selectMale;
    @BindView(R.id.sex_select_group)
    RadioGroup sexSelectGroup;
    /**
     * Holds the localized male or female string, not a view id; this string is what the caller
     * gets back.
     */
    String sex;

    @Override
    public int getContentViewId() {
        return R.layout.activity_sex_select;
    }

    @Override
    public void initView(Bundle bundle) {
        mPresenter = new EmptyPresenter3();
        mPresenter.attachView(this);
        centerTitle.setText(R.string.sex);
        // The listener is attached before the initial check below, so checking male also runs
        // onCheckedChanged and sets sex to the male string.
        sexSelectGroup.setOnCheckedChangeListener(this);
        sex = getIntent().getStringExtra("sex");
        if (getString(R.string.male).equals(sex)) {
            selectMale.setChecked(true);
        } else {
            // Any other value counts as female; for example, a missing extra (null) leaves sex
            // equal to the female string.
            sex= getString(R.string.female);
            selectMale.setChecked(false);
        }

    }


    @Override
    @OnClick({R.id.left_back, R.id.right_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finishActivity();
                break;
            // Only this path sets RESULT_OK with the extra; the back path finishes without setting
            // a result here.
            case R.id.right_commit:
                Intent intent = new Intent();
                intent.putExtra("sex", sex);
                setResult(Activity.RESULT_OK, intent);
                finishActivity();
                break;
        }

    }


    @Override
    public void onError(ApiException throwable) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any id other than select_female, including the -1 that RadioGroup passes when its check
        // is cleared, yields the male string.
        if (i == R.id.select_female) {

            sex=getResources().getString(R.string.female);
        } else {

            sex=getResources().getString(R.string.male);
        }
    }
}
