/*
 * Collects a new spec's name, code, unit and parameter text, plus three on/off switches, and posts
 * them to the service together with the group id from the launching intent. Tapping the add button
 * fires one request. On success the server's info message is shown and the screen closes. On an
 * API error the message is shown and the form stays open with its input.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

public class ShopSpecAddActivity extends BaseActivity {

    @BindView(R.id.back)
    View back;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.tv_spec_type)
    TextView typeTv;
    @BindView(R.id.spec_add_tv)
    TextView specAddTv;
    @BindView(R.id.spec_name_et)
    EditText nameEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.unit_et)
    EditText unitEt;
    @BindView(R.id.param_et)
    EditText paramEt;
    @BindView(R.id.st_number)
    Switch numberSt;
    @BindView(R.id.st_common)
    Switch commonSt;
    @BindView(R.id.st_search)
    Switch searchSt;

    /**
     * Read from the "id" extra in initView. It falls back to -1 when the extra is absent, and that
     * -1 is then sent as the string "-1".
     */
    private int spgId;//规格分组id
    private String spgName;//规格分组名称

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_spec_add;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extras are read once, before any click handler can run, so addSpec always sees the
        // values set here.
        spgId = getIntent().getIntExtra("id", -1);
        spgName = getIntent().getStringExtra("name");

        preTvTitle.setText("添加规格");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        specAddTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSpec();
            }
        });
    }

    private void addSpec() {
        String sgaName = nameEt.getText().toString().trim();
        String sgaCode = codeEt.getText().toString().trim();
        // Each switch maps to 1 when checked and 0 otherwise. For example, with only the search
        // switch on, the request carries number=0, common=0, search=1.
        int sgaNumber = numberSt.isChecked() ? 1 : 0;
        int sgaCommon = commonSt.isChecked() ? 1 : 0;
        int sgaSearch = searchSt.isChecked() ? 1 : 0;
        String sgaUnit = unitEt.getText().toString().trim();
        String sgaParam = paramEt.getText().toString().trim();

        // Fields are sent as trimmed text without any checks, so an empty field goes out as an
        // empty string. ioMain moves the call off the main thread and delivers callbacks back on
        // it. AutoDispose ends the subscription at ON_DESTROY, so a late reply does not reach a
        // destroyed screen.
        YunxinService.getInstance().addShopSpec(sgaName, sgaCode, spgId + "", sgaNumber, sgaCommon, sgaSearch, sgaUnit, sgaParam)
                .compose(RxSchedulers.ioMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity result) {
                        ToastUtils2.show(result.getInfo());
                        // The screen closes only on success, so after an error the user's input is
                        // still there to correct and resend.
                        finishActivity();
                    }
                });
    }
}
