/*
 * Base activity that fixes the start-up order for every screen. It builds the BGA swipe-back
 * helper and applies the saved language, then lets the subclass supply a layout id and set up its
 * views after ButterKnife binding and EventBus registration. onDestroy undoes the binding and the
 * registration. The navigation helpers wrap startActivity and finish with fade transitions. The
 * back key ends in finishActivity, and a completed swipe ends in the helper's swipeBackward call.
 */
package com.base.baselib.baseAct;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.base.baselib.R;
import com.base.baselib.utils.DeviceUtils;
import com.githang.statusbar.StatusBarCompat;

import com.base.baselib.utils.AppLogger;
import com.base.baselib.utils.PermissionRequest;
import com.base.baselib.utils.ToastUtils2;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseAct extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    protected final String TAG = this.getClass().getSimpleName();
    protected BGASwipeBackHelper mSwipeBackHelper;
    private Unbinder unbinder;
    /**
     * False by default, so onCreate locks every subclass to portrait.
     */
    private boolean isAllowScrRoate = false;

    @Override
    public boolean isSupportSwipeBack() {
        return true;
    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // Runs when the gesture completes; the helper's swipeBackward then ends the screen.
        mSwipeBackHelper.swipeBackward();
    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private void setScreenRoate(boolean state) {
        isAllowScrRoate = state;
        if (!isAllowScrRoate) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void ToastUtils(String msg, int... duration) {
        ToastUtils2.show(msg);
    }

    public void finishActivity() {
        finish();
        // Called after finish so the fade pair replaces the default closing animation.
        overridePendingTransition(R.anim.exit_fade_out, R.anim.exit_fade_in);
    }

    /*
     * 隐藏键盘用
     */
    public void hideSoftInputUtil() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(
                    getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
            e.getMessage();
        }
    }


    protected void initSwipeBackFinish() {
        // The activity serves both as host and as the Delegate whose callbacks above decide
        // support and react to slides. The options are fixed here, but a subclass can still change
        // them on mSwipeBackHelper after super.onCreate.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);
        mSwipeBackHelper.setSwipeBackEnable(true);
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    public void normalDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setTitle("开启权限引导");
        builder.setMessage("被您永久禁用的权限为应用必要权限，是否需要引导您去手动开启权限呢？");
        builder.setPositiveButton("好的", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button opens the system permission settings; the negative one
                // just dismisses the dialog.
                PermissionRequest.openPermissionSettings(BaseAct.this);
            }
        });
        builder.setNegativeButton("下一次", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // 正在滑动返回的时候取消返回按钮事件
        if (mSwipeBackHelper.isSliding()) {
            // The key is ignored mid-slide; otherwise it goes through the helper's backward call
            // and then finishActivity.
            return;
        }
        mSwipeBackHelper.backward();
        finishActivity();
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The helper is built and the locale set before super.onCreate, so everything inflated
        // afterwards, including setContentView below, uses the chosen language.
        initSwipeBackFinish();
        setMyLanguage();
        super.onCreate(savedInstanceState);
        setScreenRoate(isAllowScrRoate);
        // getContentViewId must return a valid layout; its views are then bound by ButterKnife for
        // initView to use.
        setContentView(getContentViewId());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The status bar tint is applied only from Android M (API 23) upward.
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
        }
        unbinder = ButterKnife.bind(this);
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(savedInstanceState);
        initPhotoError();
    }

    @Override
    protected void onDestroy() {
        System.gc();
        // Unbinder.EMPTY and null are skipped, and the field is cleared afterwards so the bound
        // views are no longer held.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        unbinder = null;
        AppLogger.debug(TAG + "onDestroy");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * These empty handlers also give the class subscriber methods, which EventBus.register
     * requires or else throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(boolean needSort) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(int messageCount) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
    }

    protected void setMyLanguage() {
        // The codes MoreLanguageSetActivity stores: 2 to 6 give their languages; 1 (the system's
        // choice) and any other value, null included, keep the device's language.
        String language = DeviceUtils.languageSetting(this, "", 2);
        // The default keeps only the device's language code and drops any country.
        Locale local = new Locale(Locale.getDefault().getLanguage());
        if ("2".equals(language)) {
            local = Locale.SIMPLIFIED_CHINESE;
        } else if ("3".equals(language)) {
            local = Locale.TRADITIONAL_CHINESE;
        } else if ("4".equals(language)) {
            local = Locale.ENGLISH;
        } else if ("5".equals(language)) {
            local = Locale.JAPANESE;
        } else if ("6".equals(language)) {
            local = Locale.KOREAN;
        }
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // The shared configuration is changed in place and pushed back, so later resource lookups
        // in this process use the new locale.
        config.locale = local;
        resources.updateConfiguration(config, dm);
    }

    public abstract int getContentViewId();

    //初始化界面
    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * Each launching helper calls overridePendingTransition right after starting, so the new
     * screen fades in.
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
        overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);
    }

    public void startActivityForResult(Class cls, int id) {
        // Delegates with no extras; the overload below skips putExtras when data is null.
        startActivityForResult(cls, id, null);
    }

    public void startActivityWithoutAnimation(Class<?> clz) {
        // Same as startActivity(Class) but without the fade transition.
        startActivity(new Intent(this, clz));
    }

    public void startActivityForResult(Class cls, int id, Bundle data) {
        Intent intent = new Intent(this, cls);
        if (data != null)
            intent.putExtras(data);
        startActivityForResult(intent, id);
        overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);
    }


    public void startActivity(Class cls, Bundle data) {
        Intent intent = new Intent(this, cls);
        if (data != null)
            intent.putExtras(data);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);
    }

    public void startActivity(View view, Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.enter_fade_out, R.anim.enter_fade_in);
    }


}
