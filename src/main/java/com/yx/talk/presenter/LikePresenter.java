/*
 * Fetches a page of praised videos for a user through the PraiseVideoApi model and passes the
 * SmallVideoEntivity, together with the page number, to the PraiseVideoView.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.PraiseVideoApi;
import com.yx.talk.contract.PraiseVideoView;
import com.yx.talk.model.LikeModel;

public class LikePresenter extends BasePresenter<PraiseVideoView> {
    private PraiseVideoApi model;
    public LikePresenter(){
        model = new LikeModel();
    }

    /**
     * page is both sent to the model and captured by the observer, so onSuccess receives the same
     * page that was requested; onError does not receive it.
     */
    public void loadPraiseVideos( String userId , String type,int page) {
        if (!isViewAttached()) {
            return ;
        }
        model.getPraiseVideos( userId, type,page )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<SmallVideoEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( SmallVideoEntivity entivity) {
                        view.onSuccess( entivity,page );
                    }
                } );
    }

}
