/*
 * Handles the short-video screen through the VideoApi model: praising a comment, loading a video's
 * comments and loading the video list, reported to a VideoCommentView. Each method returns early
 * when no view is attached, applies RxSchedulers.applySchedulers() and binds through
 * view.bindAutoDispose(). Errors from all three go to onError. In loadComments and loadVideos the
 * page number is handed back to the view with the result rather than sent to the model.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.VideoCommentEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.VideoApi;
import com.yx.talk.contract.VideoCommentView;
import com.yx.talk.model.SmallVideoModel;

public class SmallVideoPresenter extends BasePresenter<VideoCommentView> {
    private VideoApi model;
    public SmallVideoPresenter(){
        model = new SmallVideoModel();
    }
    /**
     * The five values reach model.dcPraise unchanged and in this order, and the reply goes to
     * onDcPraiseSuccess.
     */
    public void dcPraise( String commentId , String talkId, String likeUserId,
                        String sendAvatarUrl,String content ) {
        if (!isViewAttached()) {
            return ;
        }

        model.dcPraise( commentId, talkId, likeUserId, sendAvatarUrl, content )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( ValidateEntivity entivity) {
                        view.onDcPraiseSuccess( entivity );
                    }
                } );
    }

    /**
     * Only this method shows a loading indicator, and it hides it in both callbacks before
     * reporting; page is passed back to onCommentsList alongside the VideoCommentEntivity.
     */
    public void loadComments( String talkId , String userId,int page) {
        if (!isViewAttached()) {
            return ;
        }
        view.showLoading();
        model.getCommons( talkId, userId )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<VideoCommentEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.hideLoading();
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( VideoCommentEntivity entivity) {
                        view.hideLoading();
                        view.onCommentsList( entivity,page );
                    }
                } );
    }

    /**
     * pageSize is sent to getVideoLists as a string, while page only travels back to onVideoLists
     * with the SmallVideoEntivity.
     */
    public void loadVideos( String userId , String pageSize,int page) {
        if (!isViewAttached()) {
            return ;
        }
        model.getVideoLists( userId, pageSize )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<SmallVideoEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( SmallVideoEntivity entivity) {
                        view.onVideoLists( entivity,page );
                    }
                } );
    }

}
