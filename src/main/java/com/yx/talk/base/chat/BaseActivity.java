/*
 * Base activity that screens extend. In onCreate it applies the stored app language, registers
 * with EventBus, inflates the subclass layout, tints the status bar, binds ButterKnife views and
 * creates a ChatPresenter, then hands control to the subclass's init. Toasts, view lookup and
 * activity launches are forwarded to that presenter. A single lazily created ProgressDialog is
 * kept here and dismissed in onDestroy.
 */
package com.yx.talk.base.chat;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.ButterKnife;

import com.base.baselib.utils.DeviceUtils;
import com.githang.statusbar.StatusBarCompat;
import com.yx.talk.R;

import com.base.baselib.utils.PermissionRequest;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：公用的父类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Null until the first showProgress call, which builds it; later calls reuse the same
     * instance.
     */
    protected ProgressDialog progressDialog;
    /**
     * Created in onCreate after the layout is set, so getView, showToast and the startActivity
     * helpers work only from init onward.
     */
    private ChatPresenter mPresenter;

    /**
     * Layout resource that onCreate passes to setContentView.
     */
    public abstract int getContentViewId();


    /**
     * Runs last in onCreate, after views are bound and the presenter exists.
     */
    public abstract void init(Bundle savedInstanceState);

    public final <T extends View> T getView(int id) {
        return mPresenter.findView(id);
    }


    public void showProgress(String msg) {
        showProgress(msg, true);
    }

    public void showProgressMy(String msg) {
        showProgress(msg, false);
    }

    /**
     * The cancelable flag takes effect only when the dialog is first built, so later calls keep
     * the original setting. For example, showProgress("a"), hideProgress, then showProgressMy("b")
     * leaves the dialog cancelable. A call made while the dialog is showing returns without
     * changing its message, and a null msg shows "loading...".
     */
    public void showProgress(String msg, boolean cancelable) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                return;
            }
            progressDialog.setMessage(msg == null ? "loading..." : msg);
            progressDialog.show();
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(msg == null ? "loading..." : msg);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        mPresenter.showToast(message);
    }

    public void startActivity(Class clazz) {
        mPresenter.startActivity(clazz, null, false);
    }

    public void startActivity(Class clazz, Bundle bundle) {
        mPresenter.startActivity(clazz, bundle, false);
    }

    public void startActivityForResult(Class clazz, int requestCode) {
        mPresenter.startActivityForResult(clazz, requestCode, null);
    }

    public void startActivityForResult(Class clazz, int requestCode, Bundle bundle) {
        mPresenter.startActivityForResult(clazz, requestCode, bundle);
    }

    public void startActivity(Class clazz, boolean isFinish) {
        mPresenter.startActivity(clazz, null, isFinish);
    }

    public void startActivity(Class clazz, Bundle bundle, boolean isFinish) {
        mPresenter.startActivity(clazz, bundle, isFinish);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Finishes directly instead of calling the superclass, then replaces the exit transition.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 2130771980);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //切换语言设置
        setMyLanguage();
        // setMyLanguage runs before this call and before setContentView, so the inflated layout
        // resolves its strings in the chosen locale.
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids EventBus's exception on a second register of the same
        // object. EventBus also requires the subclass to declare at least one @Subscribe method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setContentView(getContentViewId());
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.bg_color_title));

        // Binding follows setContentView so the annotated views exist. The presenter is built
        // before init so init can use it.
        ButterKnife.bind(this);
        mPresenter = new ChatPresenter(this);
        init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate so the destroyed activity stops receiving
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }




    /**
     * Maps the stored code to a locale: "1" simplified Chinese, "2" traditional Chinese, "3"
     * English, "4" Japanese, "5" Korean. For example, "3" yields English. Any other value,
     * including null, keeps a locale built only from the device's default language, without a
     * country. The chosen locale is written into the resource configuration.
     */
    private void setMyLanguage() {
        String language = DeviceUtils.languageSetting(this, "", 2);
        Locale locale = new Locale(Locale.getDefault().getLanguage());
        if ("1".equals(language)) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if ("2".equals(language)) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if ("3".equals(language)) {
            locale = Locale.ENGLISH;
        } else if ("4".equals(language)) {
            locale = Locale.JAPANESE;
        } else if ("5".equals(language)) {
            locale = Locale.KOREAN;
        }

        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;

        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * 权限被永久禁用弹出对话框，提供用户去手动开启权限
     */
    public void normalDialog() {

        // The positive button opens this app's settings page through PermissionRequest; the
        // negative button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        builder.setTitle("开启权限引导");
        builder.setMessage("被您永久禁用的权限为应用必要权限，是否需要引导您去手动开启权限呢？");
        builder.setPositiveButton("好的", (dialog, which) -> {
            //打开本应用设置界面
            PermissionRequest.openPermissionSettings(BaseActivity.this);
        });
        builder.setNegativeButton("下一次", (dialog, which) -> {

        });
        // 显示
        builder.show();
    }

}
