/*
 * Settings screen with five switches that each store an ad-hiding choice as the string "1" or "0".
 * initView reads each stored value from SpUtils, sets the switch, and only then attaches a
 * listener. Four switches write changes straight back to SpUtils. isNavigationSet instead routes
 * through this class's onCheckedChanged to updateUserSetting, which sends the choice to
 * YunxinService. On success that value is recorded on the current user; on an API error the
 * message is shown and the switch is flipped back. Requests are tied to the activity lifecycle and
 * disposed at ON_DESTROY.
 */
package com.yx.talk.view.activitys.billing;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.SpUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.base.BaseActivity;
import com.yx.talk.http.YunxinService;

import com.base.baselib.utils.ToastUtils2;

public class BillingSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.pre_VBack)
    View preVBack;
    @BindView(R.id.pre_tv_title)
    TextView preTvTitle;
    @BindView(R.id.is_Navigation_set)
    Switch isNavigationSet;
    @BindView(R.id.is_Ad_dynamic)
    Switch isAdDynamic;
    @BindView(R.id.is_Navigation_set1)
    Switch isNavigationSet1;
    @BindView(R.id.is_Navigation_set2)
    Switch isNavigationSet2;
    @BindView(R.id.is_Talk_set)
    Switch isTalkSet;

    @Override
    public int getContentViewId() {
        return R.layout.activity_billing_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        preTvTitle.setText(getString(R.string.billing_setting));

        // Default "0" leaves the home-ads switch off when nothing is stored, while the other four
        // default to "1" and start on.
        String hideHomeAds = (String) SpUtils.get(BaseApp.sContext, "hideHomeAds", "0");

        // Set before the listener is attached, so restoring the saved state does not send a server
        // request.
        isNavigationSet.setChecked(TextUtils.equals(hideHomeAds, "1"));
        // Passing this sends changes to onCheckedChanged below, which makes a network call rather
        // than a local write.
        isNavigationSet.setOnCheckedChangeListener(this);


        String hideDynamicAds = (String) SpUtils.get(BaseApp.sContext, "hideDynamicAds", "1");
        /*
         * 是否朋友圈广告
         * */
        isAdDynamic.setChecked(TextUtils.equals(hideDynamicAds, "1"));
        // Local only: a checked switch stores "1" and an unchecked one stores "0", with no server
        // call.
        isAdDynamic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.put(BaseApp.sContext, "hideDynamicAds",
                        (isChecked) ? "1" : "0");
            }
        });


        /*
         *是否视频广告
         * */
        String hideVideoAds = (String) SpUtils.get(BaseApp.sContext, "hideVideoAds", "1");
        isNavigationSet1.setChecked(TextUtils.equals(hideVideoAds, "1"));
        isNavigationSet1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.put(BaseApp.sContext, "hideVideoAds",
                        (isChecked) ? "1" : "0");
            }
        });


        /*
         * 是否激励视频广告
         * */

        String hideJLVideoAds = (String) SpUtils.get(BaseApp.sContext, "hideJLVideoAds", "1");
        isNavigationSet2.setChecked(TextUtils.equals(hideJLVideoAds, "1"));
        isNavigationSet2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.put(BaseApp.sContext, "hideJLVideoAds",
                        (isChecked) ? "1" : "0");
            }
        });


        /*
         * 是否聊天广告
         * */
        String hideTalkAds = (String) SpUtils.get(BaseApp.sContext, "hideTalkAds", "1");
        isTalkSet.setChecked(TextUtils.equals(hideTalkAds, "1"));
        isTalkSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.put(BaseApp.sContext, "hideTalkAds",
                        (isChecked) ? "1" : "0");
            }
        });

    }

    /**
     * enabled is final so the observer callbacks below can read it after the request completes.
     */
    private void updateUserSetting(final boolean enabled) {
        YunxinService.getInstance().updateUserSetting(enabled ? "1" : "0")
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        ToastUtils2.show(e.getDisplayMessage());
                        // Moves the switch back to its state before the tap, since the server
                        // rejected the change.
                        isNavigationSet.setChecked(!enabled);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        // On success only the in-memory current user's hideHomeAds is updated, as
                        // "1" for enabled and "0" otherwise.
                        ChatUtils.getCurrentUser().setHideHomeAds(enabled ? "1" : "0");
                    }
                });
    }

    /**
     * Only isNavigationSet is given this listener, so every call here comes from that switch.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateUserSetting(isChecked);
    }

    /**
     * The switch has only the back-button case; other ids do nothing.
     */
    @OnClick(R.id.pre_VBack)
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.pre_VBack://返回键
                finishActivity();
                break;
        }


    }

    /**
     * The generated binding attaches this id-less handler to the root view, so taps on the root
     * reach this empty method.
     */
    @OnClick
    public void onClick() {
    }
}
