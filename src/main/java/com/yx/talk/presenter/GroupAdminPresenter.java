/*
 * Loads group members and changes a member's admin setting through the GroupAdminApi model,
 * reporting to a GroupAdminView. Each method returns at once when no view is attached; otherwise
 * it subscribes through RxSchedulers.applySchedulers() and view.bindAutoDispose(). Errors from
 * both calls go to onError. The member search entity goes to onGetGroupMemberSuccess and the
 * set-admin reply goes to onSetGroupAdminSuccess.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SearchGroupUserEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupAdminApi;
import com.yx.talk.contract.GroupAdminView;
import com.yx.talk.model.DelectGroupAdminModel;

public class GroupAdminPresenter extends BasePresenter <GroupAdminView>{
    private GroupAdminApi model;
    public GroupAdminPresenter(){
        model = new DelectGroupAdminModel();
    }

    /**
     * type is forwarded to getGroupMember as given, after groupId and ownerUserId; this method
     * does not interpret it.
     */
    public void loadGroupMembers( String groupId ,String ownerUserId,String type) {
        if (!isViewAttached()) {
            return ;
        }
        model.getGroupMember( groupId, ownerUserId ,type)
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<SearchGroupUserEntity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( SearchGroupUserEntity entity) {
                        view.onGetGroupMemberSuccess( entity );
                    }
                } );
    }

    /**
     * userId and otherId are sent as separate ids, followed by flag, all unchanged and in this
     * order; the accepted flag values are decided by the model, not here.
     */
    public void setAdmin( String groupId ,String userId,String otherId,String flag ) {
        if (!isViewAttached()) {
            return ;
        }
        model.setGroupAdmin( groupId, userId, otherId, flag)
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onError( e );

                    }

                    @Override
                    protected void onSuccess( ValidateEntivity entivity) {
                        view.onSetGroupAdminSuccess( entivity );
                    }
                } );
    }

}
