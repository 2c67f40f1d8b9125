/*
 * Gathers the management calls for one group: the notice list, setting and cancelling top,
 * setIgonre with a receiveTip, the header image, renaming, transfer, member marks, inviting,
 * dismissing, quitting and the member list. All twelve Presenter methods return void and have a
 * same-named Model method returning an RxJava Observable, mostly of ValidateEntivity. Every call
 * but getNoteList has its own success and error callback on the View, besides onError and the
 * loading toggles.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface ChatGroupMgrContract {
    interface Presenter {
        /**
         * The only call here that takes a token; its reply is a GetNoticeListEntity.
         */
        void getNoteList(String groupId, String userId,String token);
        /**
         * The argument order is destId, destType, userId, as in ChatMgrContract.
         */
        void setTop(String destId, String destType, String userId);

        void cancleTop(String destId, String destType, String userId);

        /**
         * destId is handed back to onSetIgonreSuccess.
         */
        void setIgonre(String destId, String destType, String receiveTip, String userId);

        /**
         * Takes userId first and groupId second, the reverse of every other group call here; both
         * are Strings, so a swapped pair still compiles.
         */
        void setGroupHeader(String userId, String groupId, String url);

        /**
         * The new name comes first, before groupId and userId.
         */
        void updateGroup(String name, String groupId, String userId);

        /**
         * destId comes last, after groupId and userId.
         */
        void transGroup(String groupId, String userId,String destId);

        void updateGroupMemberMark(String groupId, String userId, String markName);

        /**
         * inviteIds is a single String, not a collection. It is handed back to
         * onAddGroupMemberSuccess with groupId.
         */
        void addGroupMember(String groupId, String inviteIds,String userId);

        void dismissGroup(String groupId, String userId);

        /**
         * The second argument is userId, as in ChatGroupContract.getGroupMember.
         * ongetGroupMemberSuccess gets only the entity.
         */
        void getGroupMember(String groupId, String userId);

        void quitGroup(String groupId, String userId);
    }

    interface Model {
        /**
         * Returns a GetNoticeListEntity rather than a ValidateEntivity.
         */
        Observable<GetNoticeListEntity> getNoteList(String groupId, String userId,String token);
        Observable<ValidateEntivity> setTop(String destId, String destType, String userId);

        Observable<ValidateEntivity> cancleTop(String destId, String destType, String userId);

        Observable<ValidateEntivity> setIgonre(String destId, String destType, String receiveTip, String userId);

        Observable<ValidateEntivity> setGroupHeader(String userId, String groupId, String url);

        Observable<ValidateEntivity> updateGroup(String name, String groupId, String userId);

        Observable<ValidateEntivity> transGroup(String groupId, String userId,String destId);

        Observable<ValidateEntivity> updateGroupMemberMark(String groupId, String userId, String markName);

        Observable<ValidateEntivity> addGroupMember(String groupId, String inviteIds,String userId);

        Observable<ValidateEntivity> dismissGroup(String groupId, String userId);

        /**
         * groupId is a String here, unlike ChatGroupContract.Presenter.getGroupMember, which takes
         * a long.
         */
        Observable<SearchGroupUserEntity> getGroupMember(String groupId, String userId);

        Observable<ValidateEntivity> quitGroup(String groupId, String userId);
    }

    interface View extends IBaseView {
        /**
         * No matching error callback exists for the notice list; onError is the general one.
         */
        void onGetNoteList(GetNoticeListEntity response);
        /**
         * Setting and cancelling top both succeed with the reply alone.
         */
        void onSetTopSuccess(ValidateEntivity entivity);

        void onCancleTopSuccess(ValidateEntivity entivity);

        /**
         * A status String comes with the reply, unlike ChatMgrContract.View.onSetIgonreSuccess,
         * which takes only the reply.
         */
        void onSetIgonreSuccess(ValidateEntivity entivity,String status);

        void onSetIgonreError(ApiException e);

        void onError(ApiException e);

        void onSetGroupHeaderSuccess(ValidateEntivity entivity);

        void onSetTopError(ApiException e);

        void onCancleTopError(ApiException e);

        void onUpdateGroupSuccess(ValidateEntivity entivity);

        void onUpdateGroupError(ApiException e);

        void onTransGroupSuccess(ValidateEntivity entivity);

        void onTransGroupError(ApiException e);
        void onSetGroupHeaderError(ApiException e);

        void onUpdateGroupMemberMarkSuccess(ValidateEntivity validateEntivity);

        void onUpdateGroupMemberMarkError(ApiException e);


        /**
         * Gets groupId and userId next to the reply.
         */
        void onAddGroupMemberSuccess(ValidateEntivity entivity,String groupId,String userId);

        void onAddGroupMemberError(ApiException e);

        void onDismissGroupSuccess(ValidateEntivity entivity);

        void onDismissGroupError(ApiException e);

        /**
         * Gets the groupId next to the reply.
         */
        void onQuitGroupSuccess(ValidateEntivity entivity,String groupId);

        void onQuitGroupError(ApiException e);

        /**
         * Written with a lowercase g after on, unlike
         * ChatGroupContract.View.onGetGroupMemberSuccess, and takes no uniCode.
         */
        void ongetGroupMemberSuccess(SearchGroupUserEntity searchGroupUserEntity);

        void ongetGroupMemberError(ApiException e);

        void showLoading();

        void hideLoading();

    }
}
