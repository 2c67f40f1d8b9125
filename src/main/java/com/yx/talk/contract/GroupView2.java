/*
 * Callbacks for a group management screen, mostly a success and error pair per request: adding
 * members, transfer, dismissal, pinning, updating, header, quitting, member mark, ignore setting
 * and member search. Successes carry a ValidateEntivity except the notice list and member search,
 * which get their own entity types. onGetNoteList has no error counterpart.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.GetNoticeListEntity;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface GroupView2 extends BaseView {
    @Override
    void showLoading();

    @Override
    void hideLoading();

    /**
     * Unlike the other successes, carries the source_id and sourcetype strings next to the result.
     */
    void onAddGroupMemberSuccess(ValidateEntivity bean, String source_id, String sourcetype);

    void onAddGroupMemberError(ApiException e);

    void onTransGroupSuccess(ValidateEntivity validateEntivity);

    void onTransGroupError(ApiException e);

    void onDismissGroupSuccess(ValidateEntivity validateEntivity);

    void onDismissGroupError(ApiException e);

    void onSetTopSuccess(ValidateEntivity validateEntivity1);

    void onCancleTopSuccess(ValidateEntivity validateEntivity);

    void onUpdateGroupSuccess(ValidateEntivity validateEntivity);

    void onSetTopError(ApiException e);

    void onCancleTopError(ApiException e);

    void onUpdateGroupError(ApiException e);

    void onGetNoteList(GetNoticeListEntity getNoticeListEntity);

    void onSetGroupHeaderSuccess(ValidateEntivity validateEntivity);

    void onSetGroupHeaderError(ApiException e);

    /**
     * Passes the groupid back together with the quit result.
     */
    void onQuitGroupSuccess(ValidateEntivity validateEntivity, String groupid);

    void onQuitGroupError(ApiException e);

    void onUpdateGroupMemberMarkSuccess(ValidateEntivity validateEntivity);

    void onUpdateGroupMemberMarkError(ApiException e);

    /**
     * Receives the ignore value as a String next to the result.
     */
    void onSetIgonreSuccess(ValidateEntivity validateEntivity, String ignore);

    void onSetIgonreError(ApiException e);

    /**
     * The member search result arrives as a SearchGroupUserEntity rather than a ValidateEntivity.
     */
    void ongetGroupMemberSuccess(SearchGroupUserEntity searchGroupUserEntity);

    void ongetGroupMemberError(ApiException e);


}
