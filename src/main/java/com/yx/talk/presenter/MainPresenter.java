/*
 * Serves the main screen's requests through one MainModel. These cover looking up users and
 * groups, paying money, sending a device alias and type via refreshDev, refreshing a phone tag and
 * fetching group members. Every method returns early without an attached view and passes the
 * model's observable through RxSchedulers.ioMain and the view's bindAutoDispose. All but one then
 * call a matching GroupView success or error method. getGroupMember instead hands its result to
 * GroupMemberCallback, which passes the members to ChatUtils.saveGroupFriends on a new thread and
 * never touches the view. Only payMoney and getGroupByIdB show and hide loading.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.seltezo.pushlibrary.bean.Brand;
import com.yx.talk.contract.GroupApi;
import com.yx.talk.contract.GroupView;
import com.yx.talk.model.MainModel;

public class MainPresenter extends BasePresenter<GroupView> {
    private GroupApi model = new MainModel();

    public MainPresenter() {
    }

    public void getUserById(String userId, String destId,final int type) {
        if (!isViewAttached()) {
            return;
        }
        // type is not sent to the server. It is held by the observer and echoed to
        // onGetUserByIdSuccess so the view knows what the lookup was for. The third model argument
        // is fixed here rather than taken from the caller.
        model.getUserById(userId,destId,"").compose(RxSchedulers.<ImFriendEntivity>ioMain()).as(view.<ImFriendEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ImFriendEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onGetUserByIdError(e);

            }

            @Override
            protected void onSuccess(ImFriendEntivity entivity) {
                view.onGetUserByIdSuccess(entivity,type);

            }
        });

    }

    /**
     * Loading is hidden on both outcomes before the view is notified. amount and destId come back
     * with the success result.
     */
    public void payMoney(String amount, String destId, String userId, final String payPwd) {
        if (!isViewAttached()) {
            return;
        }
        // Loading starts only after the attached check, so a call made without a view never leaves
        // an indicator showing.
        view.showLoading();
        // amount and destId go to the model unchanged as strings; no parsing or validation happens
        // here.
        model.paymoney(amount,destId, userId, payPwd).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.hideLoading();
                view.onPaymoneyError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                view.hideLoading();
                view.onPaymoneySuccess(entivity,amount, destId);

            }
        });

    }

    /**
     * Sends a request only when devType is non-null, non-empty and exactly equal, case included, to
     * the string form of one of the five Brand values. Any other value returns silently with no
     * view callback. The matched value is lowercased before it is sent.
     */
    public void refreshDev(String alis,String  devType) {
        if (!isViewAttached()) {
            return;
        }
        // The null check must come before length and equals, since calling either on null would
        // throw.
        if (devType == null) return;
        if (devType.length() == 0) return;
        // Each Brand value is turned into a string by concatenation, which gives its toString
        // form, and is then compared exactly. equals is case-sensitive, so a brand name in
        // different case falls through.
        if (   devType.equals(Brand.XIAOMI+"")
                ||    devType.equals(Brand.OPPO+"")
                ||    devType.equals(Brand.VIVO +"")
                ||    devType.equals(Brand.HONOR +"")
                ||    devType.equals(Brand.HUAWEI +"")
                ){

            // Failures here go to the generic view.onError, not to a refreshDev-specific callback.
            model.refreshDev(alis,devType.toLowerCase()).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
                @Override
                protected void onApiError(ApiException e) {
                    view.onError(e);

                }

                @Override
                protected void onSuccess(ValidateEntivity entivity) {
                    view.onRefreshDevSuccess(entivity);

                }
            });

        }


    }

    public void getGroupById(String groupId, String userId,final String qid) {
        if (!isViewAttached()) {
            return;
        }
        // qid is passed through to the model and, though final, is not used by the callbacks.
        model.getGroupById(groupId,userId,qid).compose(RxSchedulers.<ImGroupEntivity>ioMain()).as(view.<ImGroupEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ImGroupEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onGetGroupByIdError(e);

            }

            @Override
            protected void onSuccess(ImGroupEntivity entivity) {
                view.onGetGroupByIdSuccess(entivity);


            }
        });

    }

    /**
     * Takes the same arguments as getGroupById. Loading is hidden on both outcomes.
     */
    public void getGroupByIdB(String groupId, String userId,final  String qid) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        // This variant calls getGroupByIdb on the model and reports through the Idb callbacks, so
        // the view can handle it separately from getGroupById.
        model.getGroupByIdb(groupId,userId,qid).compose(RxSchedulers.<ImGroupEntivity>ioMain()).as(view.<ImGroupEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ImGroupEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.hideLoading();
                view.onGetGroupByIdbError(e);

            }

            @Override
            protected void onSuccess(ImGroupEntivity entivity) {
                view.hideLoading();
                view.onGetGroupByIdbSuccess(entivity);

            }
        });

    }

    public void getGroupMember(final long groupId, String userId, String qid) {
        if (!isViewAttached()) {
            return;
        }
        // groupId is sent as its decimal string, so 42L becomes "42". The long itself goes to
        // GroupMemberCallback, which later hands it to the saving task. No view method runs on
        // either success or failure.
        model.getGroupMember(groupId + "",userId,qid).compose(RxSchedulers.<SearchGroupUserEntity>ioMain()).as(view.<SearchGroupUserEntity>bindAutoDispose()).subscribe(new GroupMemberCallback(this, groupId));

    }

    /**
     * Makes the same request as getGroupById. groupId and userId are echoed on success so the view
     * can tell which lookup answered.
     */
    public void getInquireGroupById( String groupId, String userId, final String qid) {
        if (!isViewAttached()) {
            return;
        }
        model.getGroupById(groupId,userId,qid).compose(RxSchedulers.<ImGroupEntivity>ioMain()).as(view.<ImGroupEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ImGroupEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                // The error callback gets only the exception, so the view cannot match a failure
                // to a groupId this way.
                view.onGetInquireGroupByIdError(e);

            }

            @Override
            protected void onSuccess(ImGroupEntivity entivity) {
                view.onGetInquireGroupByIdSuccess(entivity,groupId,userId);


            }
        });
    }

    public void getRefreshPhoneTag(final String time) {
        if (!isViewAttached()) {
            return;
        }
        // time is forwarded to getRefushPhoneTag and not echoed; the success callback gets only
        // the response.
        model.getRefushPhoneTag(time).compose(RxSchedulers.<ValidateEntivity>ioMain()).as(view.<ValidateEntivity>bindAutoDispose()).subscribe(new ErrorObserver<ValidateEntivity>() {
            @Override
            protected void onApiError(ApiException e) {
                view.onGetRefushPhoneTagError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity entivity) {
                view.onGetRefushPhoneTagSuccess(entivity);

            }
        });

    }
}
