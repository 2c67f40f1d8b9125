/*
 * Centered XPopup dialog built from dialog_auth_uninstall. After the base onCreate inflates the
 * layout, initView finishes the setup. For one specific distribution channel it replaces the tip
 * text with a version whose embedded web address is blue and tappable, opening that address in a
 * viewer activity. On every channel the confirm view closes the dialog.
 */
package com.yx.talk.widgets.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.yx.talk.R;
import com.yx.talk.util.ChannelUtils;

public class AuthUninstallDialog extends CenterPopupView {
    public AuthUninstallDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_auth_uninstall;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
    }

    private void initView() {
        // Only this channel value gets the rewritten tip; other channels keep the text defined in
        // the layout.
        if (TextUtils.equals("huawei", ChannelUtils.getChannel(getContext()))) {
            TextView tvTip = findViewById(R.id.tv_tip);
            String tips = "你还未安装“国家网络身份认证”APP，需安装安卓版，若安装了鸿蒙版，请到腾讯应用宝搜索“国家网络身份认证”下载或点击" + "https://h5.appstore.vivo.com.cn/index.html#/details?search_word=国家网络身份认证&appId=3439355&frompage=associateApp" + "直接下载，安装登录成功后，然后再进行网络实名。";
            // index1 is where the web address starts and index2 is where the following phrase
            // begins, so both spans cover exactly the address; both markers occur in the literal,
            // so neither index is -1.
            int index1 = tips.indexOf("http");
            int index2 = tips.indexOf("直接下载");
            SpannableString clickableString = new SpannableString(tips);

            clickableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Uri uri = Uri.parse("https://h5.appstore.vivo.com.cn/index.html#/details?search_word=国家网络身份认证&appId=3439355&frompage=associateApp");
                    // ACTION_VIEW with the same address lets the system pick an app that can open
                    // it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                }
            }, index1, index2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            //span : 需要设置的样式内容
            //start : 需要设置样式文字的开始位置
            //end : 需要设置样式文字的结束位置
            //flag : 需要设置样式的状态
            //SPAN_INCLUSIVE_EXCLUSIVE : 只有起始位置是被包含在里面的
            clickableString.setSpan(new ForegroundColorSpan(Color.BLUE),
                    index1, index2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvTip.setText(clickableString);
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // the link would be colored but inert.
            tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Despite the variable name, this is the tv_confirm view; tapping it just dismisses the
        // popup.
        TextView tvCancel = findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }


}
