/*
 * Forwards the circle screen's actions to FindModel and routes each result to a matching success
 * or error callback on the view: loading a page of posts, deleting posts, liking and unliking,
 * commenting, and setting the cover image. Every request takes the same path. It is skipped when
 * no view is attached, run through the RxScheduler.Obs_io_main() transformer, tied to the view
 * through the converter from bindAutoDispose(), and answered by an AbsAPICallback. Values the
 * server does not need, such as list positions and pending items, are held by the callback and
 * handed back to the view with the result.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.MyCircleItem;
import com.base.baselib.http.RxScheduler;
import com.base.baselib.http.callbacks.AbsAPICallback;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FindContract;
import com.yx.talk.entivity.bean.CommentItem;
import com.yx.talk.entivity.model.CommentConfig;
import com.yx.talk.entivity.model.FavortItem;
import com.yx.talk.model.FindModel;

public class FindPresenter extends BasePresenter<FindContract.View> implements FindContract.Presenter {
    /**
     * Created once in the constructor and never replaced, so every request goes through the same
     * FindModel.
     */
    private FindContract.Model mModel;
    public FindPresenter() {
        mModel=new FindModel();
    }
    @Override
    public void getcircle(final int pageNo, String userId, final int type) {
        // Returning here keeps the mView calls below from running when nothing is attached.
        if (!isViewAttached()) return;
        // The page number is sent as text, so pageNo 2 becomes "2". pageNo and type stay on the
        // client and come back in both callbacks, so the view can tell which load a response or
        // failure belongs to.
        mModel.getcircle(pageNo+"",userId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<MyCircleItem>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onGetCircleError(e,pageNo,type);
            }

            @Override
            protected void onSuccess(MyCircleItem s) {
                mView.onGetCircleSuccess(s,pageNo,type);
            }
        });

    }

    @Override
    public void deletecircle(final String feedid, String userId) {
        if (!isViewAttached()) return;
        mModel.deletecircle(feedid,userId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onDeletecircleError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity s) {
                // The id that was sent is handed back with the reply, so the view knows which post
                // the response is for.
                mView.onDeletecircleSuccess(s,feedid);
            }
        });

    }

    @Override
    public void deleteUserCircle(String feedId) {
        if (!isViewAttached()) return;
        mModel.deleteUserCircle(feedId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onDeleteUserCircleError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity s) {
                // feedId is echoed the same way. It is captured without final, which Java allows
                // because it is effectively final.
                mView.onDeleteUsercircleSuccess(s,feedId);
            }
        });

    }

    @Override
    public void getparise(String userid, String feedid, final int circlePosition, final FavortItem addItem) {
        if (!isViewAttached()) return;
        // Only userid and feedid go to the server. circlePosition and addItem wait in the callback
        // and reach the view only on success, so a failure reports just the exception.
        mModel.getparise(userid,feedid).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onGetpariseError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity s) {
                mView.onGetpariseSuccess(s,circlePosition,addItem);
            }
        });

    }

    @Override
    public void delparise(String userid, String feedid, final int circlePosition) {
         if (!isViewAttached())return;
        mModel.delparise(userid,feedid).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onDelpariseError(e);

            }

            @Override
            protected void onSuccess(ValidateEntivity circlepreview) {
                // Only the position comes back here, with no item, unlike the like path above.
                mView.onDelpariseSuccess(circlepreview,circlePosition);
            }
        });

    }

    @Override
    public void getconmment(String userid, String feedId, String content, String commentId, final int circlePosition, final CommentItem addItem, final CommentConfig config) {
        if (!isViewAttached())return;
        // The four request values go to the model. circlePosition, addItem and config are passed
        // back untouched, and only on success.
        mModel.getconmment(userid,feedId,content,commentId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onGetconmmentError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity s) {
                mView.onGetconmmentSuccess(s,circlePosition,addItem,config);
            }
        });

    }

    @Override
    public void setcircleback(String imgurl, String userId) {
        if (!isViewAttached())return;
        mModel.setcircleback(imgurl,userId).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new AbsAPICallback<ValidateEntivity>() {
            @Override
            protected void onResultError(ApiException e) {
                mView.onSetcircleBackError(e);
            }

            @Override
            protected void onSuccess(ValidateEntivity s) {
                // The image URL that was sent is handed back with the reply.
                mView.onSetcircleBackSuccess(s,imgurl);
            }
        });

    }
}
