/*
 * Declares the contract for the main screen's background requests: looking up users and groups,
 * refreshing the device, uploading location, paying, and refreshing phone tags. Model calls return
 * Observables and Presenter methods return void, so every result or failure comes back through a
 * View callback. Several callbacks also echo request values such as ids, coordinates or the
 * amount.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface MainContract {
    interface View extends IBaseView {
        /**
         * Presenter.getUserById takes an int type that the Model call does not, so the presenter
         * has to hand it to this callback itself.
         */
        void onGetUserByIdSuccess(ImFriendEntivity result,int type);
        void onGetGroupByIdSuccess(ImGroupEntivity result);
        void onGetInquireGroupByIdSuccess(ImGroupEntivity result, String carrierId, String imId);
        void onGetGroupByIdbSuccess(ImGroupEntivity result);
        void onRefreshDevSuccess(ValidateEntivity entivity);
        void onLocationSuccess(ValidateEntivity result, String latitude, String longittude);
        void onPaymoneySuccess(ValidateEntivity result, String amount, String outTradeNo);
        void onGetRefushPhoneTagSuccess(ValidateEntivity result);


        void onGetUserByIdError(ApiException apiException);
        void onGetGroupByIdError(ApiException apiException);
        void onGetInquireGroupByIdError(ApiException apiException);
        void onGetGroupByIdbError(ApiException apiException);
        void onPaymoneyError(ApiException apiException);

        void onGetRefushPhoneTagError(ApiException apiException);

        @Override
        void showLoading();
        @Override
        void hideLoading();
        @Override
        void onError(ApiException apiException);

    }

    interface Model {

        Observable<SearchGroupUserEntity> getGroupMember(String userId, String groupId);


        Observable<ImFriendEntivity> getUserById(String userId, String carrierId);
        Observable<ImGroupEntivity> getGroupById(String carrierId,String groupId);
        Observable<ImGroupEntivity> getGroupByIdb(String carrierId,String groupId);
        Observable<ValidateEntivity> refreshDev(String deviceId,String  token);
        Observable<ValidateEntivity> uplocation(String latitude, String longittude, String userId);
        Observable<ValidateEntivity> paymoney(String trxamount, String outTradeNo, String carrierId, String imId);
        Observable<ValidateEntivity> getRefushPhoneTag(String phone);
    }

    interface Presenter {
        void getRefushPhoneTag(String phone);
        void getUserById(String carrierId, String imId, int type);
        void getGroupById(String carrierId, String imId);
        /**
         * Has no Model method of the same name; its View callback echoes carrierId and imId
         * alongside the group.
         */
        void getInquireGroupById(String carrierId, String imId);
        void getGroupByIdb(String carrierId,String groupId);
        /**
         * The second parameter is named version here but token in Model.refreshDev; both are
         * Strings in the same position.
         */
        void refreshDev(String deviceId,String version);
        void uplocation(String latitude, String longittude,String userId);
        /**
         * Takes outTradeNo first and amount second, the reverse of Model.paymoney, so the two must
         * be swapped when forwarded.
         */
        void paymoney(String outTradeNo,String amount,String carrierId,String imId);
        /**
         * Takes a long group id before the user id, while Model.getGroupMember takes two Strings
         * with userId first, so the id must be converted and the order reversed.
         */
        void getGroupMember(long groupID, String userId);
    }

}
