/*
 * Shows a one-field edit screen whose titles, hint, starting text and mode all come from the
 * launching Intent, and hands the edited text back to the caller through setResult. initView reads
 * the extras and uses the state extra to cap input at 16 characters for the nickname mode or 50
 * for the signature mode. onClick either cancels or checks the text and returns it under the
 * resultStr key. In the home-page mode the text is returned only when it passes one of two URL
 * checks; in every other mode any non-empty text is returned.
 */
package com.yx.talk.view.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.base.BaseView;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.contract.AlterNickSignContract;
import com.yx.talk.presenter.AlterNickSignPresenter;

public class AlterNickSignActivity extends BaseMvpActivity<AlterNickSignPresenter> implements AlterNickSignContract.View {
    /**
     * Subtitle read from the titleName extra in initView; the empty starting value only matters
     * before that call.
     */
    private String titlename = "";//标题副名称
    //内容文本框
    private String contenttext = null;

    @BindView(R.id.left_back)
    ImageView leftBack;
    @BindView(R.id.center_title)
    TextView centerTitle;//主标题
    @BindView(R.id.title_name)
    TextView titleName;//副标题
    @BindView(R.id.right_commit)
    TextView rightCommit;//右确定
    @BindView(R.id.alter_edit)
    EditText alterEdit;
    private String titleStr;
    private String hintStr;
    /**
     * Mode chosen by the caller and compared with PersonalInformationActivity's REQUEST_NICK,
     * REQUEST_SIGN and REQUEST_HOME_PAGE; it is 0 when the extra is absent.
     */
    private int state;

    public AlterNickSignActivity() {
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_alter_nick;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is attached before any contract callback can reach this view.
        mPresenter = new AlterNickSignPresenter();
        mPresenter.attachView(this);
        rightCommit.setText(getString(R.string.confirm_str));
        this.titlename=getIntent().getStringExtra("titleName");
        this.titleStr = getIntent().getStringExtra("title");
        this.hintStr = getIntent().getStringExtra("hint");
        this.state = getIntent().getIntExtra("state", 0);
        this.contenttext=getIntent().getStringExtra("data");
        // Each optional extra is applied only when it is present and non-empty, so the layout's
        // own text stays when the caller leaves it out.
        if (!"".equals(titlename)) {
            if (titlename != null) {
                titleName.setText(titlename);
            }
        }
        if (!"".equals(titleStr)) {
            if (titleStr != null) {
                centerTitle.setText(titleStr);
            }
        }
        if (!"".equals(hintStr)) {
            if (hintStr != null) {
                alterEdit.setHint(hintStr);
            }
        }
        if(contenttext!=null){
            alterEdit.setText(contenttext);
        }
        // The length filter replaces any filters the layout declares; other modes keep the
        // layout's filters as they are.
        if (state == PersonalInformationActivity.REQUEST_NICK) {
            alterEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        } else if (state == PersonalInformationActivity.REQUEST_SIGN) {
            alterEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        }
    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    @OnClick({R.id.left_back, R.id.right_commit})
    public void onClick(View view) {
        String alter_content = alterEdit.getText().toString();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.left_back:
                // Back reports RESULT_CANCELED with no data, so the caller gets no resultStr in
                // that case.
                setResult(RESULT_CANCELED);
                finishActivity();
                break;
            case R.id.right_commit:
                if (alter_content == null || "".equals(alter_content)) {
                    ToastUtils(getResources().getString(R.string.please_content));
                } else {
                    // the home page state expects a web address
                    if (state == PersonalInformationActivity.REQUEST_HOME_PAGE) {
                        // Text passes if it matches Android's WEB_URL pattern or
                        // URLUtil.isValidUrl, so a bare host name with no scheme can still be
                        // accepted through the pattern.
                        if (Patterns.WEB_URL.matcher(alter_content).matches() || URLUtil.isValidUrl(alter_content)) {
                            intent.putExtra("resultStr", alter_content);
                            setResult(RESULT_OK, intent);
                            finishActivity();
                            // Returning here closes the screen; text that fails both checks only
                            // shows the toast and leaves the screen open for another try.
                            return;
                        } else {
                            ToastUtils("请正确输入网址!");
                        }
                    } else {
                        System.out.println(alter_content);
                        intent.putExtra("resultStr", alter_content);
                        setResult(RESULT_OK, intent);
                        finishActivity();
                    }
                }
                break;
        }
    }
}
