/*
 * Shows the state of the user's shop application and offers one button whose target depends on
 * that state. initView requests the shop info once. On success, setDataView stores the status in
 * type and sets the message and button text; for status 1, part of the message becomes a tappable
 * link that opens in a browser. click reads type later: statuses 1 and 2 open
 * ShopCompanyAuthActivity, and any other value opens ShopAuthActivity.
 */
package com.yx.talk.view.activitys.shop;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ShopMyInfoBean;
import com.base.baselib.http.exceptions.ApiException;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

/**
 * 我的商店
 */
public class ShopMyShopActivity extends BaseActivity {

    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.tv_auth_result)
    TextView tv_auth_result;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    /**
     * Last status received from the server. It is 0 until a successful response arrives, so a tap
     * before that goes to ShopAuthActivity.
     */
    private int type = 0;

    private void getMyShopInfo(){
        YunxinService.getInstance().getMyShopInfo().compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(
                        AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                ))
                .subscribe(new ErrorObserver<ShopMyInfoBean>(){
                    // On an API error the message is shown; type stays 0, so the button opens
                    // ShopAuthActivity, as the server answers an error when there is no shop yet.
                    @Override
                    protected void onApiError(ApiException e) {
                        tv_auth_result.setText(e.getDisplayMessage());
                    }

                    @Override
                    protected void onSuccess(ShopMyInfoBean bean) {
                        setDataView(bean);
                    }

                });
    }

    /**
     * Maps the status to text: 1 shows the link message, 2 a waiting notice, and 3 the server's
     * authInfo with a reapply button. Any other value, including 0, shows the shop-not-opened
     * text.
     */
    private void setDataView(ShopMyInfoBean bean){
        this.type = bean.getStatus();
        if(bean.getStatus() == 1){
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("审核通过！请打开网址https://shop.demotalks.example，请使用星讯手机号和密码登录");
            // characters 10 to 40 of the message hold the shop URL
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    String tag = "审核通过！请打开网址https://shop.demotalks.example，请使用星讯手机号和密码登录";
                    // Uses the same 10 to 40 range as the span, so the opened address is exactly
                    // the highlighted text. Changing the message means updating both copies of the
                    // string and both bounds.
                    Uri uri = Uri.parse(tag.substring(10,40));
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds)
                {
                    super.updateDrawState(ds);
                    // Colors and underlines the linked range so it reads as tappable.
                    ds.setColor(getResources().getColor(R.color.tab_color_select));
                    ds.setUnderlineText(true);
                }
            }, 10, 40, 0);

            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            tv_auth_result.setMovementMethod(LinkMovementMethod.getInstance());
            tv_auth_result.setText(builder, TextView.BufferType.SPANNABLE);
            btn_submit.setText("查看信息");
        }else if(bean.getStatus() == 2){
            tv_auth_result.setText("您的申请已提交，请等待审核");
            btn_submit.setText("查看信息");
        }else if(bean.getStatus() == 3){
            // authInfo comes straight from the response, and the button offers to reapply.
            tv_auth_result.setText(bean.getAuthInfo());
            btn_submit.setText("修改重新申请");
        }else{
            tv_auth_result.setText("您还未开通店铺");
            btn_submit.setText("店铺开通");
        }
    }

    @OnClick({R.id.back_v,R.id.btn_submit})
    public void click(View view){
        if (view.getId() == R.id.back_v) {
            finishActivity();
        }else if(view.getId() == R.id.btn_submit){
            // Relies on type from the last successful response; it is never reset on error.
            if(type == 1 || type == 2){
                startActivity(ShopCompanyAuthActivity.class);
            }else {
                startActivity(ShopAuthActivity.class);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_my_shop;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText("我的店铺");
        getMyShopInfo();
    }
}
