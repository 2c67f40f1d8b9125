/*
 * Supplies a generic MVP activity base that holds a presenter, ties Rx subscriptions to
 * ON_DESTROY, and runs the login-time data sync. loadInitData either reuses a cached local user
 * and marks it as the logged-in one, or falls back to loadInitDataService. loadInitDataService
 * stores the server's ready data, renumbers old local rows once and records a per-phone flag. Both
 * success paths then call prepare, which merges the server's prepare data into a local record
 * keyed by the current user id. invitequery checks a payment-authorization status and routes the
 * user to a dialog, a screen or a toast by error code, while subclasses supply showLoading,
 * hideLoading and onError.
 */
package com.yx.talk.base;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;
import com.base.baselib.baseAct.BaseAct;
import com.base.baselib.baseApp.BaseApp;
import com.base.baselib.entry.ReadyEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.dao.ImFriendDao;
import com.base.baselib.entry.dao.ImGroupDao;
import com.base.baselib.entry.sugar.GroupFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImFriendIsDelEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.entry.sugar.UserEntivity;
import com.base.baselib.entry.sugar.prepareDataEntry;
import com.base.baselib.http.exceptions.ApiException;
import com.base.baselib.utils.ActionListener;
import com.base.baselib.utils.AppUtils;
import com.base.baselib.utils.ChatUtils;
import com.base.baselib.utils.SpUtils;
import com.base.baselib.widgets.AlertDialogBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.orm.SugarRecord;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yx.talk.R;
import com.yx.talk.http.YunxinService;
import com.yx.talk.view.activitys.user.AutoCheckNewActvity;
import com.yx.talk.view.activitys.user.pay.AlipaySettingActivity;

import com.base.baselib.utils.ToastUtils2;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseAct implements BaseView {
    /**
     * Never assigned in this class; onDestroy calls detachView only when it is non-null.
     */
    protected T mPresenter;

    /**
     * 绑定到 onDestroy，页面销毁时自动取消订阅
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // The converter disposes any stream it wraps when the activity reaches ON_DESTROY;
        // invitequery and loadInitDataService build the same provider inline instead of calling
        // this.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Queries the current user's authorization status. The listener gets onStateChanged(true) on
     * success, and onStateChanged(false) after any API error once the matching dialog, screen or
     * toast has been started. A null listener is allowed.
     */
    public void invitequery(ActionListener listener) {
        YunxinService.getInstance().invitequery(ChatUtils.getCurrentUserId())
                .compose(RxSchedulers.applyResultSchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                               @Override
                               protected void onApiError(ApiException e) {
                                   int code = e.getCode();
                                   // Code 2 opens a confirm dialog whose positive button asks
                                   // invitecreate for a link and opens it; codes 5 and 6 start
                                   // separate screens; any other code only shows the server's
                                   // error text.
                                   if (code == 2) {
                                       AlertDialogBuilder dialog = new AlertDialogBuilder(BaseMvpActivity.this);
                                       dialog.setMessageGravity(Gravity.LEFT);
                                       dialog.setTitle(getResources().getString(R.string.hint_lable));
                                       dialog.setMessage("       为了支付安全，第一次转账前，需先跳至支付宝授权（只是授权畅聊帮您完成一些步骤，方便您支付宝操作）。\n" +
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
                                                               // The install check comes before the link is opened,
                                                               // so without the payment app the user sees only a
                                                               // toast and no intent is fired.
                                                               if(!AppUtils.isAlipayInstalled()){
                                                                   ToastUtils("请先安装支付宝");
                                                                   return;
                                                               }
                                                               // The server's info string is parsed as a URI and
                                                               // opened with ACTION_VIEW, so whichever installed
                                                               // app handles that URI receives it.
                                                               Uri uri = Uri.parse(entivity.getInfo());
                                                               Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                                               startActivity(intent);
                                                           }
                                                       });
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
                                   // Runs after every error branch, including code 2, so the
                                   // listener reports false even if the user later confirms in the
                                   // dialog.
                                   if(listener!=null){
                                       listener.onStateChanged(false);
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
     * Fast path: when a local user row exists for currentUserId and the isLoadInitData-<phone>
     * flag was stored by an earlier successful sync, the network call is skipped. Any exception in
     * this path falls through to the server call below.
     */
    public void loadInitData(String currentUserId, String prefix, String phone, String password, ActionListener listener) {
        try {
            UserEntivity user = ChatUtils.findUserById(currentUserId);
            boolean data = false;
            if (user != null) {
                // The flag is read only when the user's userId and row id differ as strings:
                // userId 1001 with row id 3 reads the flag, while userId 5 with row id 5 leaves
                // data false and forces the server sync.
                if (!TextUtils.equals(user.getUserId() + "", user.getId() + "")) {
                    try {
                        // SpUtils.get returns the default false when nothing is stored; if a value
                        // of another type is stored the boolean cast throws, and the inner catch
                        // leaves data false.
                        data = (boolean) SpUtils.get(this, "isLoadInitData-" + phone, false);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // data can only be true when user was non-null, so user is safe to dereference below.
            if (data) {
                // Clears the login state on every stored user first, so after the loop only the
                // current user carries state 1.
                List<UserEntivity> userList = SugarRecord.listAll(UserEntivity.class);
                for (int i = 0; i < userList.size(); i++) {
                    UserEntivity user_ = userList.get(i);
                    user_.setLoginState(0);
                    user_.save();
                }
                user.setLoginState(1);
                user.setMobile(phone);
                user.setMobilePrefix(prefix);
                user.setPassword(password);
                user.save();
                // prepare gets no listener, so its outcome does not reach this listener, which is
                // told success with code 1 straight away.
                prepare(null);
                if (listener != null)
                    listener.onFinished(true, 1, "");
                return;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on a cache miss or after any exception above; the loading indicator is hidden
        // again in loadInitDataService's callbacks.
        showLoading();
        loadInitDataService(prefix, phone, password, listener);
    }

    /**
     * Fetches the ready data and persists it. On success the listener gets (true, 1, ""), on API
     * error (false, code, message), and on any exception while saving (false, the exception's
     * hashCode, a parse-error message).
     */
    public void loadInitDataService(String prefix, String phone, String password, ActionListener listener) {

        YunxinService.getInstance().loadInitData()
                .compose(RxSchedulers.applySchedulers())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ErrorObserver<ReadyEntivity>() {
                               @Override
                               protected void onApiError(ApiException e) {
                                   hideLoading();
                                   if (listener != null)
                                       listener.onFinished(false, e.getCode(), e.getDisplayMessage());
                                   String s = "onResultError: " + e.getDisplayMessage();
                               }

                               @Override
                               protected void onSuccess(ReadyEntivity data) {
                                   try {
                                       BaseApp.isManualLogout = false;
                                       //本地旧数据只重新编号一次，id 从 1 开始
                                       try {
                                           // The isReSetOldData preference limits this block to
                                           // one successful run. Each row of four local tables
                                           // gets its id set to its listAll position plus one, so
                                           // three rows listed with ids 4, 9 and 12 are saved with
                                           // ids 1, 2 and 3.
                                           boolean isResetId = (boolean) SpUtils.get(BaseApp.getInstance(), "isReSetOldData", false);
                                           if (!isResetId) {
                                               List<ImFriendIsDelEntivity> imFriendIsDelEntivityList = SugarRecord.listAll(ImFriendIsDelEntivity.class);
                                               for (int i = 0; i < imFriendIsDelEntivityList.size(); i++) {
                                                   ImFriendIsDelEntivity friendIsDelItem = imFriendIsDelEntivityList.get(i);
                                                   friendIsDelItem.setId((long) (i + 1));
                                                   friendIsDelItem.save();
                                               }

                                               List<ImGroupEntivity> groupItemList = SugarRecord.listAll(ImGroupEntivity.class);
                                               for (int i = 0; i < groupItemList.size(); i++) {
                                                   ImGroupEntivity friendIsDelItem = groupItemList.get(i);
                                                   friendIsDelItem.setId((long) (i + 1));
                                                   friendIsDelItem.save();
                                               }

                                               List<GroupFriendEntivity> groupFriendList = SugarRecord.listAll(GroupFriendEntivity.class);
                                               for (int i = 0; i < groupFriendList.size(); i++) {
                                                   GroupFriendEntivity friendIsDelItem = groupFriendList.get(i);
                                                   friendIsDelItem.setId((long) (i + 1));
                                                   friendIsDelItem.save();
                                               }

                                               List<ImFriendEntivity> friendList = SugarRecord.listAll(ImFriendEntivity.class);
                                               for (int i = 0; i < friendList.size(); i++) {
                                                   ImFriendEntivity friendIsDelItem = friendList.get(i);
                                                   friendIsDelItem.setId((long) (i + 1));
                                                   friendIsDelItem.save();
                                               }
                                               // Written only after all four loops finish; an
                                               // exception in any loop skips it, so the renumbering
                                               // is tried again on the next sync.
                                               SpUtils.put(BaseApp.getInstance(), "isReSetOldData", true);
                                           }

                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }

                                       // Stores the response together with prefix, phone and
                                       // password, then the shop and recharge visibility switches
                                       // from the same response.
                                       new ChatUtils().saveReadyInfo(data, prefix, phone, password);
                                       new ChatUtils().setHideShop(data.getHideShop());
                                       new ChatUtils().setHideRecharge(data.getHideRecharge());
                                       //当前登陆用户
                                       UserEntivity user = ChatUtils.getCurrentUser();
                                       //保存认证状态
                                       user.setIsAuth(data.getMyInfo().getIsAuth());
                                       user.setmAuth(data.getMyInfo().getmAuth());
                                       user.setIsForeign(data.getMyInfo().getIsForeign());
                                       user.setTsForeign(data.getMyInfo().getTsForeign());
                                       // A null current user or a missing myInfo throws here and
                                       // lands in the outer catch, which reports failure to the
                                       // listener.
                                       user.save();
                                       // Only groups already stored locally are updated, and only
                                       // their speak status and add-each-other setting; groups
                                       // absent from the local table are not created here.
                                       List<ImGroupEntivity> groupsInfo = data.getGroupsInfo();
                                       if (groupsInfo != null) {
                                           if (groupsInfo.size() > 0) {
                                               for (ImGroupEntivity item : groupsInfo) {
                                                   ImGroupEntivity groupItem = ImGroupDao.getInstance().getGroupItem(item.getId() + "");
                                                   if (groupItem != null) {
                                                       groupItem.setSpeakStatus(item.getSpeakStatus());
                                                       groupItem.setProhibitAddEach(item.getProhibitAddEach());
                                                       groupItem.save();
                                                   }
                                               }
                                           }
                                       }

                                       // Removes the current user from their own friend list if
                                       // such a row exists.
                                       ImFriendEntivity friendItem = ImFriendDao.getInstance().getFriendItem(ChatUtils.getCurrentUserId());
                                       if (friendItem != null)
                                           SugarRecord.delete(friendItem);
                                       hideLoading();
                                       // Written only after every save above has succeeded; it
                                       // lets the next loadInitData for this phone take the cached
                                       // path.
                                       SpUtils.put(getApplicationContext(), "isLoadInitData-" + phone, true);
                                       prepare(null);
                                       if (listener != null)
                                           listener.onFinished(true, 1, "");
                                   } catch (Exception e) {
                                       if (listener != null)
                                           listener.onFinished(false, e.hashCode(), "数据解析出错");
                                       e.printStackTrace();
                                   }
                               }
                           }

                );
    }

    /**
     * onDestroy calls hideLoading unconditionally, so implementations must cope with being called
     * when nothing is showing.
     */
    @Override
    public abstract void showLoading();

    @Override
    public abstract void hideLoading();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter is detached first; an exception from detachView is only logged, so hideLoading
     * and super.onDestroy still run.
     */
    @Override
    protected void onDestroy() {
        try {
            if (mPresenter != null)
                mPresenter.detachView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideLoading();
        super.onDestroy();
    }

    public abstract void onError(ApiException e);

    /**
     * 弹出键盘
     */
    public void popupKeyboard(final EditText editText) {
        // Shows the keyboard after a 200 ms delay. The task runs on the Timer's own background
        // thread, not the main thread, and cancels the Timer on its first run so the thread does
        // not stay alive.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager InputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                InputManager.showSoftInput(editText, 0);
            }
        }, 200);
    }

    /**
     * Fetches prepare data and stores it in one row whose id is the current user's numeric id. The
     * listener, if any, gets (true, 1, ""), (false, code, message) on API error, or (false, 0, "")
     * on any local exception.
     */
    public void prepare(ActionListener listener) {
        YunxinService.getInstance().prepare()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ErrorObserver<prepareDataEntry>() {
                               @Override
                               protected void onApiError(ApiException e) {
                                   String s = "onResultError: " + e.getDisplayMessage();
                                   if (listener != null)
                                       listener.onFinished(false, e.getCode(), e.getDisplayMessage());

                               }

                               @Override
                               protected void onSuccess(prepareDataEntry data) {
                                   try {
                                       // Long.parseLong throws NumberFormatException for a null or
                                       // non-numeric id, which the catch below turns into a
                                       // failure report.
                                       Long userId = Long.parseLong(ChatUtils.getCurrentUserId());
                                       prepareDataEntry prepareData = SugarRecord.findById(prepareDataEntry.class, userId);
                                       // An existing row keeps its plain fields and only the *New
                                       // fields are overwritten: friendsInfoNew takes
                                       // data.friendsInfo while prepareData.friendsInfo stays as
                                       // it was.
                                       if (prepareData != null) {
                                           prepareData.friendsInfoNew = data.friendsInfo;
                                           prepareData.groupsInfoNew = data.groupsInfo;
                                           prepareData.keywordsNew = data.keywords;
                                           prepareData.labelInfoNew = data.labelInfo;
                                           prepareData.myInfoNew = data.myInfo;
                                           prepareData.sensitiveWordsNew = data.sensitiveWords;
                                           prepareData.topListNew = data.topList;
                                           prepareData.save();
                                       } else {
                                           // A first-time row holds the values only in the *New
                                           // fields; the plain fields are nulled before saving,
                                           // and the id is set to the user id so findById finds
                                           // this row next time.
                                           data.friendsInfoNew = data.friendsInfo;
                                           data.groupsInfoNew = data.groupsInfo;
                                           data.keywordsNew = data.keywords;
                                           data.labelInfoNew = data.labelInfo;
                                           data.myInfoNew = data.myInfo;
                                           data.sensitiveWordsNew = data.sensitiveWords;
                                           data.topListNew = data.topList;
                                           data.friendsInfo = null;
                                           data.groupsInfo = null;
                                           data.keywords = null;
                                           data.labelInfo = null;
                                           data.myInfo = null;
                                           data.sensitiveWords = null;
                                           data.topList = null;
                                           data.setId(userId);
                                           data.save();
                                       }
                                       if (listener != null)
                                           listener.onFinished(true, 1, "");
                                   } catch (Exception e) {
                                       if (listener != null)
                                           listener.onFinished(false, 0, "");
                                       e.printStackTrace();
                                   }
                               }
                           }

                );
    }
}
