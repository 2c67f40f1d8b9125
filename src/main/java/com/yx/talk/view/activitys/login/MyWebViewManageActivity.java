/*
 * Shows a web page inside the app, with the title chosen by a showType number and the URL taken
 * from the launching intent. start packs showType and the URL, and optionally uid and isGroup,
 * into that intent. initView attaches an empty presenter, sets the title from the extras,
 * configures the WebView with progress and link handling, and loads the page. The back key walks
 * the page history before closing the screen, and an Integer 9007 delivered to onBaseEvent closes
 * it as well.
 */
package com.yx.talk.view.activitys.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.base.BaseView;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.presenter.EmptyPresenter2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWebViewManageActivity extends BaseMvpActivity<EmptyPresenter2> implements  BaseView {
    @BindView(R.id.pre_v_back)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.webview_progress)
    ProgressBar webviewProgress;
    @BindView(R.id.webview_my)
    WebView webviewMy;
    private WebSettings mWebSettings;
    /**
     * Selects the title: values 0 to 3 each pick a string resource, and any other value leaves the
     * title blank.
     */
    private int showType = 0;
    private String showUrl = "";
    private String uid = "";
    /**
     * Defaults to 1, the same fallback getTitleText uses when the intent has no isGroup extra.
     */
    private int isGroup = 1;

    /**
     * The short form for pages that need no uid or isGroup; with those extras absent, getTitleText
     * reads a null uid and an isGroup of 1.
     */
    public static void start(Context context, int showType, String url) {
        Intent intent = new Intent(context, MyWebViewManageActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("showUrl", url);
        context.startActivity(intent);
    }

    public static void start(Context context, int showType, String url, String uid, int isGroup) {
        Intent intent = new Intent(context, MyWebViewManageActivity.class);
        intent.putExtra("showType", showType);
        intent.putExtra("showUrl", url);
        intent.putExtra("uid", uid);
        intent.putExtra("isGroup", isGroup);
        context.startActivity(intent);
    }

    private void getTitleText(){
        showType = getIntent().getIntExtra("showType", 0);
        // getStringExtra gives null when the extra is missing, and init passes that value straight
        // to loadUrl.
        showUrl = getIntent().getStringExtra("showUrl");
        isGroup = getIntent().getIntExtra("isGroup", 1);
        uid = getIntent().getStringExtra("uid");
        String showStr = "";
        switch (showType){
            case 0:{
                showStr = getResources().getString(R.string.xx_jubao);
            } break;
            case 1:{
                showStr = getResources().getString(R.string.yj_contact_us);
            }break;
            case 2:{
                showStr = getResources().getString(R.string.about_us);
            }break;
            case 3:
                showStr = getResources().getString(R.string.ys_policy);
                break;
        }

        preTvTitle.setText(showStr);
    }


    private void init(){
        // An initial scale of 100 percent starts pages unscaled. A wide viewport with built-in
        // zoom lets wide pages be pinched, while setDisplayZoomControls below hides the on-screen
        // zoom buttons.
        webviewMy.setInitialScale(100);
        webviewMy.getSettings().setSupportZoom(true);
        webviewMy.getSettings().setBuiltInZoomControls(true);
        webviewMy.getSettings().setUseWideViewPort(true);

        // 初始化WebSettings
        mWebSettings = webviewMy.getSettings();                     //获取到WebSettings的对象
        mWebSettings.setJavaScriptEnabled(true);                            //启用js功能
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);        //支持通过JS打开新窗口
        mWebSettings.setBlockNetworkImage(false);                           //不阻止加载网络图片
        mWebSettings.setDisplayZoomControls(false);                        //隐藏缩放按钮
        mWebSettings.setDefaultTextEncodingName("GBK");                    //设置网页编码

        webviewMy.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Repeats the image-blocking setting made in init each time a page finishes.
                webviewMy.getSettings().setBlockNetworkImage(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url){
                if(url.contains( "appchat:report")){
                    return  true;
                }

                if(url.contains("appchat:/chat/feedback_form")) {
                    String idStr = "feedback_form?id=";
                    String userId = url.substring(url.indexOf(idStr) + idStr.length());
                    return true;
                }
                return false;
            }
        });
        webviewMy.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Every report below 100 keeps the bar visible; a report of 100 hides it. The
                // null checks cover callbacks that arrive after unbind cleared
                // the view.
                if (progress < 100) {
                    if (null != webviewProgress) {
                        webviewProgress.setProgress(progress);
                        webviewProgress.setVisibility(View.VISIBLE);
                    }
                }else {
                    if(null != webviewProgress){
                        webviewProgress.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                String titleLog = "TITLE="+title;
            }
        });
        String loadLog = "initView:  WebView 加载的url == " + showUrl;
        webviewMy.loadUrl(showUrl);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter is created here and given this activity as its view before the page setup
        // runs.
        mPresenter = new EmptyPresenter2();
        mPresenter.attachView(this);
        // getTitleText must run before init, because it fills showUrl, which init loads.
        getTitleText();
        init();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_webview;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onBaseEvent(Integer integers){
        // Only 9007 is acted on. Switching on the Integer unboxes it, so a null event would throw.
        switch (integers){
            case 9007:{
                finish();
            }break;
        }
    }

    @OnClick(R.id.pre_v_back)
    @Override
    public void onClick(View v) {
        // The back arrow closes the screen at once, unlike the hardware back key, which first
        // steps back through the page history.
        finishActivity();
    }



    /**
     * The BaseView callbacks for loading and errors are left empty, so presenter progress and API
     * errors produce nothing on screen.
     */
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page and the key is consumed.
        // With no history left, the key passes to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webviewMy.canGoBack()) {
            webviewMy.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
