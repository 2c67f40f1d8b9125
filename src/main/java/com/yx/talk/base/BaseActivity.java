/*
 * Shared activity base that adds soft-keyboard helpers, a server check of the current user's
 * payment-authorization state, and a connectivity broadcast receiver tied to the resume/pause
 * cycle. invitequery sends a request and, on an API error, picks a follow-up by error code: a
 * dialog that fetches an authorization link and opens it, or one of two settings screens. The
 * optional listener gets true on success and false after any API error. The receiver is created
 * and registered in onResume and unregistered in onPause, so each registration is paired with the
 * next pause.
 */
package com.yx.talk.base;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.base.baselib.annotation.EventBusRegistered;
import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.baseAct.BaseAct;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.model.TextHolder;
import com.base.baselib.provider.NetworkConnectChangedReceiver;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.AppUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.user.AutoCheckNewActvity;
import com.yx.talk.view.activitys.user.pay.AlipaySettingActivity;

import com.base.baselib.utils.ToastUtils2;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类,提供一些基础操作和方法定义
 **/
@EventBusRegistered
public abstract class BaseActivity extends BaseAct {


    /**
     * 输入框管理器，一般用于弹出软键盘
     */
    static InputMethodManager inputManager;
    /**
     * 日志输出标志
     **/
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Replaced by a new instance on every onResume; onPause unregisters whatever this field holds,
     * so it must still be the registered instance when onPause runs.
     */
    private NetworkConnectChangedReceiver mChangedReceiver;
    /**
     * 方法描述 让输入框获取焦点，并弹出输入框
     */
    public static void showSoftInputUtil(EditText text) {
        // The view is made focusable and given focus before showSoftInput, because the input
        // method acts on the focused view.
        text.setFocusable(true);
        text.setFocusableInTouchMode(true);
        text.requestFocus();

        // Writes the static field shared by every instance; each call overwrites it with the
        // manager from this view's context.
        inputManager = (InputMethodManager) text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(text, 0);
    }

    private static String savesocketstr;


    //查询认证状态，根据返回码引导用户完成支付宝授权或认证
    public void invitequery(ActionListener actionListener){
        // The subscription is disposed at ON_DESTROY, so neither callback runs after the activity
        // is destroyed.
        YunxinService.getInstance().invitequery(ChatUtils.getCurrentUserId())
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Code 2 shows the authorization dialog, 5 opens AutoCheckNewActvity, 6
                        // opens AlipaySettingActivity, and any other code shows the server
                        // message; in every case the listener then receives false.
                        int code = e.getCode();
                        if (code==2){
                            AlertDialogBuilder dialog = new AlertDialogBuilder(BaseActivity.this);
                            dialog.setMessageGravity(Gravity.LEFT);
                            dialog.setTitle(getResources().getString(R.string.geuse));
                            dialog.setMessage("       为了支付安全，第一次转账前，需先跳至支付宝授权（只是授权云信帮您完成一些步骤，方便您支付宝操作）。\n" +
                                    "       请放心点“确定”进入支付宝授权页面，“同意协议并提交”即可。");
                            dialog.setPositiveButton(getResources().getString(R.string.affirm),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Confirming requests a link from the server; its info
                                            // field is parsed as a URI and opened with ACTION_VIEW
                                            // if the payment app is installed, otherwise a toast
                                            // asks the user to install it.
                                            YunxinService.getInstance().invitecreate(ChatUtils.getCurrentUserId())
                                                    .compose(RxSchedulers.applySchedulers())
                                                    .subscribe(new ErrorObserver<ValidateEntivity>() {
                                                        @Override
                                                        protected void onApiError(ApiException e) {
                                                            ToastUtils2.show(e.getDisplayMessage());
                                                        }

                                                        @Override
                                                        protected void onSuccess(ValidateEntivity data) {
                                                            if (AppUtils.isAlipayInstalled()){
                                                                Uri uri = Uri.parse(data.getInfo());
                                                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                                                startActivity(intent);
                                                            }else {
                                                                ToastUtils("请先安装支付宝");
                                                            }

                                                        }
                                                    });


                                        }
                                    });
                            dialog.setNegativeButton("取消",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                            dialog.show();
                        }else if(code==5){
                            startActivity(AutoCheckNewActvity.class);
                        }else if(code==6){
                            startActivity(AlipaySettingActivity.class);
                        }else {
                            ToastUtils.showShort(e.getDisplayMessage());
                        }
                        // The listener is optional; null skips the notification.
                        if(actionListener!=null){
                            actionListener.onStateChanged(false);
                        }
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        if(actionListener!=null){
                            actionListener.onStateChanged(true);
                        }
                    }
                });
    }

    /**
     * 先触发垃圾回收，再交给父类处理返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // System.gc only requests a collection; the result is then passed on to the parent
        // unchanged.
        System.gc();
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(TextHolder holder) {
        if(holder.getText().equals("广播网络变化")){

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver created in the matching onResume.
        unregisterReceiver(mChangedReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is built on each resume, listening only for CONNECTIVITY_ACTION.
        mChangedReceiver = new NetworkConnectChangedReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mChangedReceiver, intentFilter);
    }


    /**
     * 方法描述 弹出软键盘，根据context上下文弹出对应页面的软键盘为前提所使用
     *
     * @param editText 输入框
     */
    public void popupKeyboard(final EditText editText) {


        // The task runs once on the Timer's background thread after 200 ms and cancels the timer
        // itself, which ends that thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                // This local variable shadows the static field, so the shared inputManager is not
                // updated here.
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }
}
