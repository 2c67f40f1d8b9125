/*
 * Extends the header activity with swipe-to-go-back, keyboard dismissal on outside touches, a
 * coloured status bar and an EventBus hook that recreates the page. The swipe helper is created in
 * onCreate and attached in onPostCreate, and findViewById falls back to it. Back presses and a
 * completed swipe both finish the page with the same slide-out animation. An app-indexing client
 * is built in onCreate, connected in onStart and disconnected in onStop, and invitequery repeats
 * the payment-authorization check with the same code-based routing.
 */
package com.yx.talk.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.lib.SwipeBackLayout;
import com.base.baselib.base.lib.app.SwipeBackHelper;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.AppUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.user.AutoCheckNewActvity;
import com.yx.talk.view.activitys.user.pay.AlipaySettingActivity;

import com.base.baselib.utils.ToastUtils2;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseSwipeBackActivity extends BaseHeaderActivity implements BGASwipeBackHelper.Delegate {
    /**
     * Null until onCreate; findViewById checks for null, so lookups made before then return the
     * plain result.
     */
    private SwipeBackHelper mHelper;
    private GoogleApiClient client;

    @Override
    public abstract void onSwipeBackLayoutSlide(float slideOffset);

    @Override
    public abstract void onSwipeBackLayoutCancel();

    @Override
    public abstract void onSwipeBackLayoutExecuted();

    /**
     * 是否可以滑动返回
     */
    @Override
    public abstract boolean isSupportSwipeBack();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initSwipeBack runs here and attach in onPostCreate; getSwipeBackLayout and
        // setSwipeBackEnable need the helper to exist.
        mHelper = new SwipeBackHelper(this);
        mHelper.initSwipeBack();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(AppIndex.API);
        client = builder.build();
        String s = "onCreate: -------------打开的Activity----------" + getComponentName();
        // The check matters because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(BaseSwipeBackActivity.this)) {
            EventBus.getDefault().register(BaseSwipeBackActivity.this);
        }
        setWindowStatusBarColor(this);

    }

    /**
     * Receives every Integer posted on the default bus while the page is registered, on the main
     * thread as recreate() requires; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(Integer event) {
        //收到 9005 时重建页面
        if (event == 9005) {
            recreate();
        }
    }

    /**
     * Static and takes the activity as a parameter. The colour is only applied on API 21 and
     * above, older devices keep their default bar, and any failure such as a missing colour
     * resource is only logged.
     */
    public static void setWindowStatusBarColor(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色
                window.setStatusBarColor(activity.getResources().getColor(R.color.chat_info_bg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Connect comes before start; onStop reverses the order, ending the action before
        // disconnecting.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    /**
     * Builds a fresh action on each call, so start and end receive equal content but different
     * instances.
     */
    public Action getIndexApiAction() {
        Thing.Builder object = new Thing.Builder();
        object.setName("BaseSwipeBack Page");
        object.setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"));
        Thing object_2 = object.build();
        return new Action.Builder("http://schema.org/ViewAction")
                .setObject(object_2)
                .setActionStatus("http://schema.org/CompletedActionStatus")
                .build();
    }

    @Override
    public void onBackPressed() {
        // Skips the default back handling and reuses the finish-with-animation path of a completed
        // swipe.
        scrollToFinishActivity();
    }

    @Override
    public void scrollToFinishActivity() {
        this.finish();
        // Must come right after finish() so the slide-out replaces the default exit animation.
        overridePendingTransition(R.anim.out_to_right, R.anim.out_without_change);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.attach();
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard hides at the start of a touch; the event is
        // always passed on to super, so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Returns false when nothing has focus or the focus is not an EditText, so the keyboard is
        // left alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Only the vertical position is compared: a touch at or above top, or at or below
            // bottom, returns true. With a field at top 300 and height 100, a tap at y 350 keeps
            // the keyboard and a tap at y 420 hides it, whatever its x.
            return !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }


    /**
     * 隐藏软键盘的方式:
     *
     * @param token 当前所属View的Token
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves a keyboard that was shown with SHOW_FORCED on screen.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The listener is told only onStateChanged(true) on success; API errors are handled by the
     * dialog, the screen switch or the toast alone.
     */
    public void invitequery(ActionListener listener) {
        YunxinService.getInstance().invitequery(ChatUtils.getCurrentUserId())
                .compose(RxSchedulers.applyResultSchedulers())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                               @Override
                               protected void onApiError(ApiException e) {
                                   int code = e.getCode();
                                   // Code 2 shows a longer explanation before offering the same
                                   // creation request; codes 5 and 6 open separate screens, and
                                   // any other code shows the server's message.
                                   if (code == 2) {
                                       AlertDialogBuilder dialog = new AlertDialogBuilder(BaseSwipeBackActivity.this);
                                       dialog.setMessageGravity(Gravity.LEFT);
                                       dialog.setTitle(getResources().getString(R.string.hint_lable));
                                       dialog.setMessage("       为了支付安全，第一次转账前，需先跳至支付宝授权（只是授权畅聊帮您完成一些步骤，方便您支付宝操作）。\n" +
                                               "       向好友转账时，由畅聊跳至支付宝，其余由支付宝完成（输入支付密码，直接到对方绑定在畅聊的支付宝账户，资金不经过畅聊，无手续费，安全）。\n" +
                                               "       请放心点“确定”进入支付宝授权页面，“同意协议并提交”即可。");
                                       dialog.setPositiveButton(getResources().getString(R.string.btn_sure), new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {
                                               YunxinService.getInstance().invitecreate(ChatUtils.getCurrentUserId())
                                                       .compose(RxSchedulers.applyResultSchedulers())
                                                       .subscribe(new ErrorObserver<ValidateEntivity>() {
                                                           @Override
                                                           protected void onApiError(ApiException e) {
                                                               ToastUtils2.show(e.getDisplayMessage());
                                                           }

                                                           @Override
                                                           protected void onSuccess(ValidateEntivity entivity) {
                                                               if(!AppUtils.isAlipayInstalled()){
                                                                   ToastUtils.showShort("请先安装支付宝");
                                                                   return;
                                                               }
                                                               Uri uri = Uri.parse(entivity.getInfo());
                                                               Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                               startActivity(intent);
                                                           }
                                                       });;
                                           }
                                       });
                                       dialog.setNegativeButton("取消", new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {

                                           }
                                       });
                                       dialog.show();
                                   }else if (code == 5) {
                                       startActivity(AutoCheckNewActvity.class);
                                   }else if (code == 6) {
                                       startActivity(AlipaySettingActivity.class);
                                   }else{
                                       ToastUtils.showShort(e.getDisplayMessage());
                                   }
                               }

                               @Override
                               protected void onSuccess(ValidateEntivity entivity) {
                                   if(listener!=null){
                                       listener.onStateChanged(true);
                                   }
                               }
                           }

                );

    }

    /**
     * 找不到时再从滑动返回布局中查找
     *
     * @param id 需要加载的view源码id
     */
    @Override
    public View findViewById(int id) {
        // A view found by the normal lookup is returned without consulting the helper; a null
        // result is retried through the helper once it exists.
        View v = super.findViewById(id);
        if (v == null && mHelper != null) {
            return mHelper.findSwipeBackChildView(id);
        }
        return v;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running for an instance that is no longer
        // registered.
        if (EventBus.getDefault().isRegistered(BaseSwipeBackActivity.this)) {
            EventBus.getDefault().unregister(BaseSwipeBackActivity.this);
        }
    }
}
