/*
 * Lets the user enter a head count, a total amount and an optional note for an AA split, shows
 * each person's share as they type, and returns the entries to the caller as a result. One text
 * watcher sits on each of the two amount fields. Both run the same checks and rounding and read
 * the other field's current text, so editing either field refreshes the summary and the confirm
 * button state. The shared perAmount field holds the last valid share and is read when confirm is
 * clicked. The back view finishes the screen without setting a result.
 */
package com.yx.talk.view.activitys.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.ImageLoader;
import com.yx.talk.R;
import com.yx.talk.helper.StringUtils;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.widgets.view.NiceImageView;

import java.math.BigDecimal;

public class SendAAActivity extends BaseActivity {

    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.img_icon)
    NiceImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_discribe)
    TextView tvDiscribe;
    @BindView(R.id.ed_nums)
    EditText edNums;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.sure_bt)
    Button sureBt;
    @BindView(R.id.tv_amt_money)
    TextView tvAmtMoney;
    @BindView(R.id.tv_amt_nums)
    TextView tvAmtNums;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.relative_title)
    RelativeLayout relative_title;

    private String nums;
    private String money;
    /**
     * Share per person, rounded up to two decimals. It is set only after every check in a watcher
     * passes and is sent back as the amt extra.
     */
    private double perAmount;

    @Override
    public int getContentViewId() {
        return R.layout.activity_send_aa;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        preTvTitle.setText(getResources().getString(R.string.chat_aa_send));

        ImageLoader.load(SendAAActivity.this, ChatUtils.getCurrentUser().getHeadUrl(), imgIcon);


        nums = edNums.getText().toString().trim();
        money = edMoney.getText().toString().trim();

        // The button stays disabled until a watcher finds both fields valid.
        sureBt.setEnabled(false);

        edNums.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //红包个数
                String nums = s.toString();
                //红包总额
                String money = edMoney.getText().toString().trim();

                // Both fields must be non-empty, and the amount must not be a lone decimal point,
                // which Double.parseDouble would reject. Otherwise the else branch clears the
                // summary and disables confirm.
                if (!StringUtils.isEmpty(nums) && !StringUtils.isEmpty(money) && !".".equals(money)) {

                    double dMoney = Double.parseDouble(money);
                    double dNums = Double.parseDouble(nums);

                    double perMoney = dMoney / dNums;

                    // The summary is cleared and confirm is disabled before the checks, so every
                    // early return below leaves the screen in the invalid state.
                    tvAmtNums.setText("");
                    tvAmtMoney.setText("");
                    sureBt.setEnabled(false);
                    sureBt.setBackgroundResource(R.drawable.main_bt_common_normal);
                    if (dNums < 2) {
                        ToastUtils(getResources().getString(R.string.chat_ale_p_nums_not_less_2));
                        return;
                    } else if (dMoney <= 0) {
                        ToastUtils(getResources().getString(R.string.chat_ale_p_money_not_0));
                        return;
                    } else if (dMoney > 5000) {
                        ToastUtils(getResources().getString(R.string.chat_ale_p_money_not_big_5000));
                        edMoney.setText("5000");
                        return;
                    } else if (perMoney <= 0.01) {
                        ToastUtils(getResources().getString(R.string.chat_ale_p_p_money_not_less_0_01));
                        return;
                    }


                    // ROUND_UP rounds the share away from zero at two decimals. For example, 10
                    // split among 3 is 3.333…, which becomes 3.34, so the shares together never
                    // come to less than the total.
                    BigDecimal b = BigDecimal.valueOf(dMoney).divide(BigDecimal.valueOf(dNums), 2, BigDecimal.ROUND_UP);
                    perAmount = b.doubleValue();

                    // The count shown is the entered count minus one; an entry of 3 shows 2.
                    tvAmtNums.setText(getResources().getString(R.string.aa_s1) + (Integer.parseInt(nums)-1) + getResources().getString(R.string.money_group_people_mon));
                    tvAmtMoney.setText(perAmount + getResources().getString(R.string.each));
                    sureBt.setEnabled(true);
                    sureBt.setBackgroundResource(R.drawable.main_bt_common);
                } else {
                    tvAmtNums.setText("");
                    tvAmtMoney.setText("");
                    sureBt.setEnabled(false);
                    sureBt.setBackgroundResource(R.drawable.main_bt_common_normal);
                }
            }
        });


        // Mirrors the count watcher with the roles swapped: the edited text is the amount, and the
        // count is read from edNums.
        edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //红包总额
                String money = s.toString();
                //红包个数
                String nums = edNums.getText().toString().trim();

                if (!StringUtils.isEmpty(nums) && !StringUtils.isEmpty(money) && !".".equals(money)) {

                    double dNums = Double.parseDouble(nums);
                    double dMoney = Double.parseDouble(money);

                    double perMoney = dMoney / dNums;

                    tvAmtNums.setText("");
                    tvAmtMoney.setText("");
                    sureBt.setEnabled(false);
                    sureBt.setBackgroundResource(R.drawable.main_bt_common_normal);
                    if (dNums < 2) {
                        ToastUtils(getResources().getString(R.string.chat_ale_p_nums_not_less_2));
                        return;
                    } else if (dMoney <= 0) {
                        ToastUtils(getResources().getString(R.string.chat_ale_p_money_not_0));
                        return;
                    } else if (dMoney > 5000) {
                        ToastUtils(getResources().getString(R.string.chat_ale_p_money_not_big_5000));
                        // Setting the text from inside this watcher re-enters afterTextChanged
                        // with 5000, which then passes the cap check.
                        edMoney.setText("5000");
                        return;
                    } else if (perMoney <= 0.01) {
                        ToastUtils(getResources().getString(R.string.chat_ale_p_p_money_not_less_0_01));
                        return;
                    }

                    BigDecimal b = BigDecimal.valueOf(dMoney).divide(BigDecimal.valueOf(dNums), 2, BigDecimal.ROUND_UP);
                    perAmount = b.doubleValue();

                    tvAmtNums.setText(getResources().getString(R.string.aa_s1) + (Integer.parseInt(nums)-1) + getResources().getString(R.string.money_group_people_mon));


                    tvAmtMoney.setText(perAmount + getResources().getString(R.string.each));

                    sureBt.setEnabled(true);
                    sureBt.setBackgroundResource(R.drawable.main_bt_common);
                } else {
                    tvAmtNums.setText("");
                    tvAmtMoney.setText("");
                    sureBt.setEnabled(false);
                    sureBt.setBackgroundResource(R.drawable.main_bt_common_normal);
                }
            }
        });

    }

    @OnClick({R.id.pre_v_back, R.id.sure_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pre_v_back:

                finishActivity();

                break;
            case R.id.sure_bt:

                String sContent = edContent.getText().toString().trim();

                // An empty note falls back to the aa_str string resource.
                String discrible = StringUtils.isEmpty(sContent) ? getResources().getString(R.string.aa_str) : sContent;

                // The limit is checked on the user's own text, so the fallback note is never
                // rejected. A note longer than 10 characters stops the submission with a toast.
                if (sContent.length() > 10) {
                    ToastUtils("留言长度不能大于10");
                    return;
                }

                // All four extras are strings. The count and amount are re-read from the fields as
                // typed, and perAmount is turned into text by string concatenation.
                Intent intent = new Intent();
                intent.putExtra("nums", edNums.getText().toString().trim());
                intent.putExtra("money", edMoney.getText().toString().trim());
                intent.putExtra("discrible", discrible);
                intent.putExtra("amt", "" + perAmount);

                // Returns RESULT_OK and the extras to the screen that started this one for a
                // result.
                setResult(RESULT_OK, intent);
                finishActivity();
                break;
        }
    }
}
