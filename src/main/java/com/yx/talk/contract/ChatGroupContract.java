/*
 * Covers group-chat calls for adding a collection entry, starting an AA transaction and fetching
 * the member list. Each Presenter call has a same-named Model call returning an Observable, and
 * the View has a success and an error callback for each, plus onError and loading toggles.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.AAentivity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface ChatGroupContract {
    interface Presenter {
        void addcolaction(String category, String fromHeadUrl, String content,String fromName,String userId,String fromId);

        /**
         * Takes the same arguments as ChatContract.aaTrans.
         */
        void aaTrans(String counts, String destId, String destType, String msg,String totalAmount,String userId);
        /**
         * groupId is a long here but a String in the Model's getGroupMember.
         */
        void getGroupMember(long groupId, String userId);

    }

    interface Model {
        Observable<ValidateEntivity> addcolaction(String category, String fromHeadUrl, String content,String fromName,String userId,String fromId);

        /**
         * Same six Strings as ChatContract.Model.aaTrans, returning an Observable of AAentivity.
         */
        Observable<AAentivity> aaTrans(String counts, String destId, String destType, String msg,String totalAmount,String userId);
        Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId);
    }

    interface View extends IBaseView {
        void onAddcolactionSuccess(ValidateEntivity entivity);

        void onAddcolactionError(ApiException e);

        void onAaTransSuccess(AAentivity entivity);

        void onAaTransError(ApiException e);

        void onError(ApiException e);

        /**
         * Besides the member list, receives a long named uniCode.
         */
        void onGetGroupMemberSuccess(SearchGroupUserEntity searchGroupUserEntity,long uniCode);
        void onGetGroupMemberError(ApiException e);

        void showLoading();

        void hideLoading();

    }
}
