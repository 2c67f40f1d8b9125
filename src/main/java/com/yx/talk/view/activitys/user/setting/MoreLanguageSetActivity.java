/*
 * Lets the user pick the app language from six radio buttons and save it. initView reads a stored
 * code through ChatUtils.languageSetting with mode 2 and checks the matching button. The save
 * click maps the checked button back to a code and applies the matching locale through
 * LocaleUtils. It then writes the code with mode 1, posts an event and closes. The codes are "1"
 * for following the system, then "2" to "6" for zh-CN, zh-TW, en-US, ja-JP and ko-KR.
 */
package com.yx.talk.view.activitys.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.LocaleUtils;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MoreLanguageSetActivity extends BaseActivity{

    @BindView(R.id.preVBack)
    View preVBack;
    @BindView(R.id.preTvTitle)
    TextView preTvTitle;
    @BindView(R.id.ok)
    TextView ok;

    @BindView(R.id.radio_zh_cn)
    RadioButton radioZhCn;
    @BindView(R.id.radio_zh_tw)
    RadioButton radioZhTw;
    @BindView(R.id.radio_en)
    RadioButton radioEn;
    @BindView(R.id.radio_jp)
    RadioButton radioJp;
    @BindView(R.id.radio_ko)
    RadioButton radioKo;
    @BindView(R.id.radio_sys)
    RadioButton radioSys;

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getResources().getString(R.string.string_language));
        ok.setText(getResources().getString(R.string.mine_save));
        ok.setVisibility(View.VISIBLE);

        // Mode 2 returns the saved code; an empty or unrecognised value falls through to the final
        // else.
        String language = ChatUtils.languageSetting(this,"",2);
        if ("1".equals(language)){
            radioSys.setChecked(true);
        }else  if ("2".equals(language)){
            radioZhCn.setChecked(true);
        }else  if ("3".equals(language)){
            radioZhTw.setChecked(true);
        }else  if ("4".equals(language)){
            radioEn.setChecked(true);
        }else  if ("5".equals(language)){
            radioJp.setChecked(true);
        }else  if ("6".equals(language)){
            radioKo.setChecked(true);
        }else {
            radioSys.setChecked(true);

            Locale locale = LocaleUtils.getLocales().get(0);
            LocaleUtils.setLocale(this,locale.getLanguage(),locale.getCountry());
            LocaleUtils.setLocale(this,null,null);

        }

    }



    @Override
    public int getContentViewId() {
        return R.layout.more_language_set_view;
    }

    @OnClick({R.id.preVBack, R.id.ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.preVBack:
                finishActivity();
                break;
            case R.id.ok:
                // Defaults to "1", so the system choice keeps this code; if no button is checked
                // the code stays "1" and no locale call is made.
                String language = "1";
                if (radioSys.isChecked()){
                    Locale locale = LocaleUtils.getLocales().get(0);
                    LocaleUtils.setLocale(this,locale.getLanguage(),locale.getCountry());
                    LocaleUtils.setLocale(this,null,null);
                }
                if (radioZhCn.isChecked()){
                    language = "2";
                    LocaleUtils.setLocale(this,"zh","CN");
                }
                if (radioZhTw.isChecked()){
                    language = "3";
                    LocaleUtils.setLocale(this,"zh","TW");
                }
                if (radioEn.isChecked()){
                    language = "4";
                    LocaleUtils.setLocale(this,"en","US");
                }
                if (radioJp.isChecked()){
                    language = "5";
                    LocaleUtils.setLocale(this,"ja","JP");
                }
                if (radioKo.isChecked()){
                    language = "6";
                    LocaleUtils.setLocale(this,"ko","KR");
                }
                // Mode 1 takes the chosen code that initView later reads back with mode 2; for
                // example the Japanese button gives "5" after ja-JP is set.
                ChatUtils.languageSetting(this,language,1);

                // Posts the Integer 9005 on the default bus so subscribers registered for it can
                // react to the change.
                EventBus.getDefault().post(9005);
                ToastUtils(getResources().getString(R.string.set_success));
                finishActivity();
                break;
        }
    }
}
