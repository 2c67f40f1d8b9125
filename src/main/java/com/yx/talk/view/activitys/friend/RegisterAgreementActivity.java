package com.yx.talk.view.activitys.friend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.view.activitys.user.setting.MessageTipSetActivity;

public class RegisterAgreementActivity extends BaseActivity {
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.web_view)
    WebView webView;

    private String title;
    private String url;

    @Override
    public int getContentViewId() {
        return R.layout.activity_register_agreement;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both extras are read once per launch. A missing extra gives null, and that null is
        // passed on unchanged to setText and loadUrl.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        preTvTitle.setText(title);
        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);
        set.setSupportZoom(true); //支持放大缩小
        set.setDefaultTextEncodingName("GBK");
        set.setLoadsImagesAutomatically(true); //支持自动加载图片
        set.setUseWideViewPort(true); //将图片调整到适合webview的大小
        set.setLoadWithOverviewMode(true);
        set.setAppCacheEnabled(false);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // "app://" links open in-app screens; everything else stays in this WebView
                if (url != null && url.startsWith("app://")) {
                    if (TextUtils.equals(url.replace("app://",""),"MessageTipSetActivity")) {
                        startActivity(MessageTipSetActivity.class);
                    }
                } else {
                    view.loadUrl(url);
                }
                // Returning true marks every URL as handled here, which is why ordinary links must
                // be reloaded explicitly with view.loadUrl above.
                return true;
            }
        });
    }

    @OnClick(R.id.pre_v_back)
    public void onClick() {
        finishActivity();

    }
}
