/*
 * Shows the launch screen while a stored-login check, an ad-settings fetch and an optional splash
 * ad run, then opens LoginActivity or MainActivity and closes. Two timers of about 3 and 6
 * seconds, started from onCreate, each call finishThisActivity. An ad that appears cancels them,
 * and the ad's dismiss or close callback makes that call instead. The login check writes its
 * result to isInitSuccess. If a timer fires before the result arrives, isWaitInit makes the
 * check's callback finish the hand-off, and isFinish lets the hand-off happen once.
 */
package com.yx.talk.view.activitys;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.ServerConfig;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.AdvertisingSpaceStatusEntry;
import com.base.baselib.entry.IPAddressEntity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.AdUtils;
import com.base.baselib.utils.ChatTimeUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.SpUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.orm.SugarDb;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.ad_base.AdListener;
import com.yx.admanager.AdManager;
import com.yx.talk.R;
import com.yx.talk.base.BaseMvpActivity;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.home.MainActivity;
import com.yx.talk.view.activitys.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 启动页闪屏界面
 */
public class SplashActivity extends BaseMvpActivity {


    private static final int REQUEST_READY_API = 1100;
    private FrameLayout mSplashContainer;
    private FrameLayout mSplashSplashContainer;
    private LinearLayout mSplashHalfSizeLayout;
    /**
     * Handle of the roughly 3-second timer. removeTimeOver cancels this one and disposableLong
     * together.
     */
    private Disposable disposable;
    private Disposable disposableLong;   //长板的后台消失
    /**
     * Built by initAd the first time showAd passes its checks, and rebuilt once on an ad error. It
     * stays null while no ad is attempted.
     */
    private AdManager adManagerBuilder;
    private int isInitSuccess = 0;//初始化状态  0 初始化中  1 去登陆  2 去首页
    private boolean isADShow = false; //广告页是否展示
    private boolean isFinish = false; //是否已经跳转过页面
    private boolean isWaitInit = false; //倒计时已到,等待登录检查的结果
    private TextView skipText;
    private UserEntivity mEntivity;
    private String systemDeviceBrand;
    private String systemModel;
    private boolean isMandatoryUseTTAD = false;//强制使用今日头条广告
    private static String ip;


    @Override
    public int getContentViewId() {
        return R.layout.activity_splash2;
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        skipText = (TextView) findViewById(R.id.skip_view);
        mSplashHalfSizeLayout = (LinearLayout) findViewById(R.id.splash_half_size_layout);
        mSplashContainer = (FrameLayout) findViewById(R.id.splash_container);
        mSplashSplashContainer = (FrameLayout) findViewById(R.id.splash_vip_container);
        // Calls SugarDb's onCreate directly on the database it opens, then closes that connection.
        SugarDb db = new SugarDb(this);
        db.onCreate(db.getDB());
        db.getDB().close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timers and the login check start here, right after super.onCreate, so they run even
        // if no ad is ever shown.
        startTimer();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 1) //自定义该参数,必须 0 - 1. 最终状态栏的 alpha = 1
                .init();
    }

    /**
     * 计时器,超时后跳转
     */
    private void startTimer() {

        //更新北京时间
        BaseApp.getInstance().updateWebBeiJingTime();
        // The hand-off timers start before initViews, so the countdown also covers the login check
        // and the ad-settings fetch.
        setTimeOver(3000);
        initViews();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels both timers so neither calls finishThisActivity after destruction. It also
        // destroys the ad manager and empties both ad containers.
        removeTimeOver();
        if (adManagerBuilder != null) {
            adManagerBuilder.destroy();
        }
        if (disposableLong != null) {
            disposableLong.dispose();
        }
        mSplashContainer.removeAllViews();
        mSplashSplashContainer.removeAllViews();

    }

    @Override
    public void onEvent(String event) {
        //接收到加载成功 显示广告
        if (TextUtils.equals(event, "AD_SDK_INIT_SUCCESS")) {
           // A second way into the ad: if the SDK was not ready during onStart, showAd runs again
           // when this event reports that the SDK has started.
           showAd();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are swallowed, so the splash cannot be left before the hand-off.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        //onPause 需要暂停倒计时,防止退到后台 闪屏也走完了,然后主页也跳转了
        if (isADShow) {
            //需要暂时关闭 广告页会需要到
            removeTimeOver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        // showAd is attempted every time the screen starts, including on return from the
        // background. The ad manager is built only while it is null.
        super.onStart();
        //加载闪屏广告
        showAd();
    }

    /**
     * 跳转到登陆页面或首页
     */
    private void finishThisActivity() {
        //防止 重复的闪屏从后台切换到前台,然后多次跳转
        if (isFinish) {
            return;
        }
        // State 0 means the login check has not answered yet: its answer calls back here, so the
        // screen follows the check's result.
        if (isInitSuccess == 0) {
            isWaitInit = true;
            return;
        }
        isFinish = true;
        // Only 0, 1 and 2 are ever assigned, and 0 returned above. So 1 leads to LoginActivity and
        // 2 to MainActivity.
        if (isInitSuccess == 0 || isInitSuccess == 1) {
            startActivity(LoginActivity.class);
        } else if (isInitSuccess == 2) {
            startActivity(MainActivity.class);
        }
        finishActivity();
    }

    /**
     * Disposing a timer before it completes means its onComplete never runs, so whoever calls this
     * takes over the hand-off.
     */
    private void removeTimeOver() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (disposableLong != null && !disposableLong.isDisposed()) {
            disposableLong.dispose();
        }
    }

    /**
     * 倒计时
     */

    private void setTimeOver(long time) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // intervalRange emits `time` values 1 ms apart, starting at once, so 3000 gives about 3
        // seconds before onComplete. onNext ignores the ticks.
        Observable.intervalRange(0, time, 0, 1, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long num) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        finishThisActivity();
                    }
                });

        //长板的后台消失
        Observable.intervalRange(0, 6000, 0, 1, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposableLong = d;
                    }

                    @Override
                    public void onNext(Long num) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Calls finishThisActivity a second time. Once the hand-off has happened,
                        // isFinish makes this call return at once.
                        finishThisActivity();
                    }
                });
    }

    /**
     * 看当前是否 安装包是否包含广告 并且 如果已经有广告了 是否需要展示
     */
    private void showAd() {
        // The ad shows only when three conditions hold: hideHomeAds is stored as "1" (default
        // "0"), isAfterTodayStart is false for the splashAdTime last saved by onAdPresent (default
        // 0L), and the SDK reports ready. Otherwise nothing happens and the timers decide when to
        // leave.
        String hideHomeAds = (String) SpUtils.get(BaseApp.sContext, "hideHomeAds", "0");
        long splashAdTime = (long) SpUtils.get(BaseApp.sContext, "splashAdTime", 0L);
        if (TextUtils.equals(hideHomeAds, "1") && !ChatTimeUtils.isAfterTodayStart(splashAdTime)) {
            if (AdManager.isSdkReady()) {
                // Any exception from building or showing the ad is printed and dropped, which
                // leaves the timers to do the hand-off.
                try {
                    if (adManagerBuilder == null) {
                        initAd();
                    }
                    //在展示广告时
                    adManagerBuilder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 初始化广告
     */
    private void initAd() {
        AdManager.AdManagerBuilder adBuilder = new AdManager.AdManagerBuilder();
        // The splash ad draws into mSplashContainer. isMandatoryUseTTAD is passed in at build
        // time, which is why onAdError rebuilds the whole manager to change it.
        adBuilder.setAdapter(AdManager.createSplash(SplashActivity.this, mSplashContainer, isMandatoryUseTTAD));
        adBuilder.setListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // A click cancels the timers, so leaving waits for the dismiss or close callback.
                removeTimeOver();

            }

            @Override
            public void onAdDismissed() {
                removeTimeOver();
                finishThisActivity();
            }

            @Override
            public void onAdPresent() {

                // isADShow makes onPause cancel the timers while the ad is up.
                isADShow = true;

                //如果有广告展示
                //页面倒计时还没有走完，就进行展示了,把倒计时取消
                removeTimeOver();

                // The time saved here is what showAd reads back as splashAdTime.
                SpUtils.put(BaseApp.sContext, "splashAdTime", System.currentTimeMillis());

            }

            @Override
            public void onAdClosed() {

                removeTimeOver();
                finishThisActivity();
            }


            @Override
            public void onAdError(int adCode, String msg) {
                // Code 0 is ignored. On any other error, the first time, this sets the flag,
                // destroys the manager, and builds and shows a new one. A later error finds the
                // flag already true and does nothing, so the timers lead out.
                if (adCode == 0) {
                    return;
                }
                if (!isMandatoryUseTTAD) {
                    isMandatoryUseTTAD = true;
                    if (adManagerBuilder != null) {
                        adManagerBuilder.destroy();
                    }
                    adManagerBuilder = null;
                    initAd();
                    if (adManagerBuilder != null) {
                        adManagerBuilder.show();
                    }
                }
            }
        });

        adManagerBuilder = adBuilder.build2();
    }

    /**
     * 初始化数据
     */
    private void initViews() {

        // If no user is stored, or the user is cleared below, isInitSuccess becomes 1 straight
        // away and the screen will go to login.
        mEntivity = ChatUtils.getCurrentUser();

        //忽略debug时user的切换
        try {
            // When the stored appAPIDomain differs from the debug flag, the stored user is
            // dropped. An exception here keeps the user.
            if (!TextUtils.equals(ServerConfig.getInstance().getDebugFlag(), (String) SpUtils.get(BaseApp.getInstance(), "appAPIDomain", ""))) {
                mEntivity = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mEntivity != null && ChatUtils.loginState(this, false, 2)) {
            try {
                // The per-mobile flag "isLoadInitData-<mobile>" chooses between loadInitData and
                // prepare. Both report through ActionListener, setting isInitSuccess to 2 on
                // success and 1 on failure.
                boolean isLoaded = (boolean) SpUtils.get(SplashActivity.this, "isLoadInitData" + "-" + mEntivity.getMobile(), false);
                if (!isLoaded) {
                    Long aLong = mEntivity.getUserId();
                    // The user id is sent as a string, falling back to the local id when userId is
                    // null. For example, a null userId and an id of 42 give "42".
                    loadInitData(aLong == null ? mEntivity.getId() + "" : aLong + "", mEntivity.getMobilePrefix(), mEntivity.getMobile(), mEntivity.getPassword(), new ActionListener() {
                        @Override
                        public void onFinished(boolean isSuccess, int typeEnum, String jsonStr) {

                            // The result is applied on the UI thread, where the timers' callbacks
                            // also run, before isWaitInit is checked.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isSuccess) {
                                        isInitSuccess = 2;
                                    } else {
                                        isInitSuccess = 1;
                                    }
                                    if (isWaitInit) finishThisActivity();
                                }
                            });
                        }
                    });
                } else {
                    prepare(new ActionListener() {
                        @Override
                        public void onFinished(boolean isSuccess, int typeEnum, String jsonStr) {
                            if (isSuccess) {
                                isInitSuccess = 2;
                            } else {
                                isInitSuccess = 1;
                            }
                            if (isWaitInit) finishThisActivity();
                        }
                    });
                }

            } catch (Exception jsonParseException) {
                // If reading the flag or starting loadInitData throws, prepare is used instead.
                jsonParseException.printStackTrace();
                prepare(new ActionListener() {
                    @Override
                    public void onFinished(boolean isSuccess, int typeEnum, String jsonStr) {
                        if (isSuccess) {
                            isInitSuccess = 2;
                        } else {
                            isInitSuccess = 1;
                        }
                        if (isWaitInit) finishThisActivity();
                    }
                });
            }
        } else {
            isInitSuccess = 1;
        }
        // Ad settings and the IP lookup are requested whatever the login state.
        initData();
        getIPAddress();
    }

    private void initData() {
        // Stores the ad statuses, firm priorities and firm statuses through AdUtils. AutoDispose
        // drops the request on ON_DESTROY, and both a failed save and an API error are ignored.
        YunxinService.getInstance().initData()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<AdvertisingSpaceStatusEntry>() {
                    @Override
                    protected void onSuccess(AdvertisingSpaceStatusEntry entry) {
                        try {
                            AdUtils.saveAdStatuses(entry.getAdStatus());
                            AdUtils.saveFirmPriorities(SplashActivity.this, entry.getFirmPriority());
                            AdUtils.saveFirmStatuses(entry.getFirmStatus());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onApiError(ApiException e) {

                    }
                });
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onError(ApiException e) {
    }

    /**
     * 获取 公网IP
     */
    private void getIPAddress() {
        YunxinService.getInstance()
                .getIPAddress()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<IPAddressEntity>() {
                    @Override
                    protected void onSuccess(IPAddressEntity entity) {
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                    }
                });
    }
}
