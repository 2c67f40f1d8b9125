/*
 * Collects one group-join setting from the user and hands it back to the caller through setResult.
 * A caller launches it with one of the start overloads, which put an int mode under "type" plus
 * optional prefill strings. initView reads the mode through initTitle, fills the edit boxes from
 * the extras and makes visible only the rows that mode needs. On confirm, onClick checks that
 * mode's fields. If they pass, it returns them with RESULT_OK in a fresh Intent and finishes; if
 * not, it shows a toast and stays open, and the back view finishes without setting a result.
 */
package com.yx.talk.view.activitys.chat.group.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.base.BaseView;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.presenter.PlaceholderPresenter;

/**
 * Only attaches the placeholder presenter; the BaseView callbacks below are empty, so no loading
 * or error UI is shown from here.
 */
public class AddGroupSetQuestActivity extends BaseMvpActivity<PlaceholderPresenter> implements BaseView {


    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;


    /**
     * Mode read from the "type" extra: 0 question, 1 question and answer, 2 fee, 3 verification
     * info, 4 answer a given question. Any other value makes no row visible and makes the confirm
     * branch do nothing.
     */
    private int type = 0;

    /**
     * Prefill values from the intent extras; they are null when the caller used a start overload
     * that omits them, which is why each use checks for null.
     */
    private String quest = "";
    private String result = "";
    private String fee = "";
    /**
     * Never read from the intent; it is only overwritten with the typed text when mode 3 is
     * confirmed.
     */
    private String yzinfo = "";

    @BindView(R.id.ok)
    TextView ok;//确认设置
    //问题
    @BindView(R.id.edit_quest)
    EditText editQuest;
    @BindView(R.id.linear_question)
    LinearLayout linearQuestion;
    //结果
    @BindView(R.id.edit_result)
    EditText editResult;
    @BindView(R.id.linear_result)
    LinearLayout linearResult;
    //费用
    @BindView(R.id.edit_fee)
    EditText editFee;
    @BindView(R.id.linear_fee)
    LinearLayout linearFee;

    @BindView(R.id.edit_yzinfo)
    EditText editYzinfo;

    @BindView(R.id.linear_yzinfo)
    LinearLayout linearYzinfo;

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter = new PlaceholderPresenter();
        mPresenter.attachView(this);
        // initTitle sets type, which the visibility branches below depend on, so it must run
        // first. The fixed title on the next line is used only when initTitle chose none.
        initTitle();
        if (TextUtils.isEmpty(preTvTitle.getText())) {
            preTvTitle.setText("加群设置");
        }
        ok.setText(getString(R.string.mgr_ok));
        ok.setVisibility(View.VISIBLE);// 显示“确认设置”
        // Extras absent from the launching Intent come back as null, so with the third start
        // overload all three stay null and every box opens empty.
        quest = getIntent().getStringExtra("quest");
        result = getIntent().getStringExtra("result");
        fee = getIntent().getStringExtra("fee");
        if (quest != null && !TextUtils.isEmpty(quest)) {
            editQuest.setText(quest);
        }
        if (result != null && !TextUtils.isEmpty(result)) {
            editResult.setText(result);
        }
        if (fee != null && !TextUtils.isEmpty(fee)) {
            editFee.setText(fee);
        }
        // Each mode only turns rows visible and never hides any, so rows not named in a branch
        // keep whatever visibility the layout gives them.
        if (type == 0) {//如果是0
            linearQuestion.setVisibility(View.VISIBLE);// 显示问题文本框
        } else if (1 == type) {//如果是1
            linearQuestion.setVisibility(View.VISIBLE);// 都显示
            linearResult.setVisibility(View.VISIBLE);
        } else if (2 == type) {// 显示费用那一行
            linearFee.setVisibility(View.VISIBLE);
        } else if (3 == type) {// 显示验证信息那一行
            linearYzinfo.setVisibility(View.VISIBLE);
        } else if (4 == type) {
            linearQuestion.setVisibility(View.VISIBLE);// 都显示
            linearResult.setVisibility(View.VISIBLE);
            // The question arrives through the quest extra and is shown read-only; in this mode
            // only the answer is returned.
            editQuest.setEnabled(false);// 问题不能编辑
        }
    }


    private void initTitle() {
        // A missing "type" extra falls back to 0, the question-only mode.
        type = getIntent().getIntExtra("type", 0);

        // Modes 0, 1 and any unknown value leave this empty.
        String strTitle = "";
        if (2 == type) {//2是设置需要支付的费用
            strTitle = "设置费用";
        } else if (3 == type) {// 3是设置验证信息
            strTitle = "验证信息";
        } else if (4 == type) {// 4是回答问题
            strTitle = "回答问题";
        }

        preTvTitle.setText(strTitle);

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
    public int getContentViewId() {
        return R.layout.activity_add_group_set_quest;
    }

    /**
     * Both views' clicks reach this method through the binding class, so dispatch is by view id.
     */
    @OnClick({R.id.pre_v_back, R.id.ok})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pre_v_back:
                finishActivity();//这个方法在base中已经实现
                break;
            case R.id.ok://确认设置
                // Read for every mode, though only modes 0 and 1 use it.
                String strQuest = editQuest.getText().toString();
                String strResult;
                if (type == 0) {//0 是 问题
                    if (strQuest != null && !TextUtils.isEmpty(strQuest)) {
                        Intent intent = new Intent();
                        intent.putExtra("quest", strQuest);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils("请输入问题！");
                    }
                } else if (1 == type) {//1 是问题和答案
                    strResult = editResult.getText().toString();
                    if (strQuest != null && !TextUtils.isEmpty(strQuest)) {
                        if (strResult != null && !TextUtils.isEmpty(strResult)) {
                            Intent intent = new Intent();
                            intent.putExtra("quest", strQuest);
                            intent.putExtra("result", strResult);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            ToastUtils("请输入问题的答案！");
                        }
                    } else {
                        ToastUtils("请输入问题！");
                    }
                } else if (2 == type) {//2 是设置需要支付的费用
                    String strFee = editFee.getText().toString();
                    double fFee;
                    // Parsing only decides validity; a failed parse counts as 0 so it lands in the
                    // rejection branch below.
                    try {
                        fFee = Double.parseDouble(strFee);
                    } catch (Exception e) {
                        e.printStackTrace();
                        fFee = 0;
                    }
                    // Accepts only a positive number. For example "12.5" parses to 12.5 and the
                    // raw string "12.5" is returned, while "0", "-3", "" and "abc" all leave fFee
                    // at 0 or below and show the toast.
                    if (strFee != null && !TextUtils.isEmpty(strFee) && !(fFee <= 0)) {
                        Intent intent = new Intent();
                        intent.putExtra("fee", strFee);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils("请输入加群需要支付的费用！");
                    }
                } else if (3 == type) {
                    // Stored in the yzinfo field as well as returned, under the key "yzinfo".
                    yzinfo = editYzinfo.getText().toString();
                    if (yzinfo != null && !TextUtils.isEmpty(yzinfo)) {
                        Intent intent = new Intent();
                        intent.putExtra("yzinfo", yzinfo);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils("请输入验证信息！");
                    }
                } else if (4 == type) {//4 是回答问题
                    strResult = editResult.getText().toString();
                    if (strResult != null && !TextUtils.isEmpty(strResult)) {
                        Intent intent = new Intent();
                        intent.putExtra("result", strResult);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils("请输入问题的答案！");
                    }
                }
                break;
        }
    }


    /**
     * Prefills question and answer, as modes 1 and 4 use; the caller receives the result in
     * onActivityResult under requestCode.
     */
    public static void start(Activity context, int type, int requestCode, String quest, String result) {
        Intent intent = new Intent(context, AddGroupSetQuestActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("quest", quest);
        intent.putExtra("result", result);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Prefills the fee box, which is made visible only when type is 2.
     */
    public static void start(Activity context, int type, int requestCode, String fee) {
        Intent intent = new Intent(context, AddGroupSetQuestActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("fee", fee);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts with no prefill, so every edit box opens empty.
     */
    public static void start(Activity context, int type, int requestCode) {
        Intent intent = new Intent(context, AddGroupSetQuestActivity.class);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, requestCode);
    }
}
