/*
 * Runs friend-relationship changes through a FriendBlockService model and reports to a
 * FriendBlockView: deleting a friend, and adding or removing a block-list entry. Each method
 * returns when no view is attached, subscribes with RxSchedulers and the view's auto-dispose
 * binding, and shows no loading indicator. Failures from all three share view.onError, while each
 * success has its own callback, so the view tells the outcomes apart by callback.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FriendBlockService;
import com.yx.talk.contract.FriendBlockView;
import com.yx.talk.model.FriendDetailMrcModel;

public class FriendRelationPresenter extends BasePresenter<FriendBlockView>
{
   /**
    * One model instance serves all three requests.
    */
   private FriendBlockService model=new FriendDetailMrcModel();

   /**
    * Success goes to onDelFriendSuccess with the server's ValidateEntivity unchanged.
    */
   public void deleteFriend(String destId,String userId){
       if (!isViewAttached())return;
       model.delFriend(destId, userId).compose(RxSchedulers.applySchedulers())
               .as(view.bindAutoDispose())
               .subscribe(new ErrorObserver<ValidateEntivity>() {
                   @Override
                   protected void onApiError(ApiException e) {
                       view.onError(e);
                   }

                   @Override
                   protected void onSuccess(ValidateEntivity validateEntivity) {
                       view.onDelFriendSuccess(validateEntivity);
                   }
               });

   }

   //设置黑名单
    public void setBlock(String blockId,String userId){
        if (!isViewAttached())return;
        // blockId then userId are forwarded to the model in that order, unchanged.
        model.setBlock(blockId, userId).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.onBlockSuccess(validateEntivity);
                    }
                });

    }

    //从黑名单移除
    public void removeBlack(String destId,String userId){
        if (!isViewAttached())return;
        // Forwards destId then userId; the result reaches onRemoveBlack.
        model.removeBlack(destId,userId ).compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.onError(e);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity validateEntivity) {
                        view.onRemoveBlack(validateEntivity);
                    }
                });
    }

}
