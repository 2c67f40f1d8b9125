/*
 * Forwards three location-and-cipher requests from a FaceToFaceView to a CipherAddGroupModel and
 * routes each reply back to a view callback. Each public method first returns when
 * isViewAttached() is false. It then builds the model's observable, composes it with
 * RxSchedulers.applySchedulers(), binds it with the view's bindAutoDispose(), and subscribes an
 * ErrorObserver whose branches hand the outcome to the view. Apart from the single model instance
 * in the field, no state is kept between calls.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImGroupEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.FaceToFaceService;
import com.yx.talk.contract.FaceToFaceView;
import com.yx.talk.model.CipherAddGroupModel;

public class CipherAddGroupPresenter extends BasePresenter<FaceToFaceView> {

    /**
     * One model instance per presenter, typed by the FaceToFaceService interface, so all three
     * methods call the same object.
     */
    private FaceToFaceService model = new CipherAddGroupModel();

    /**
     * Sends the three strings to model.clearFace in the order longitude, latitude, cipher, and on
     * success passes the ValidateEntivity to view.onClearFaceSuccess.
     */
    public void clearFace(String longitude, String latitude, String cipher) {
        if (!isViewAttached())
            return;
        // latitude and cipher are passed through as strings, unparsed.
        model.clearFace(longitude, latitude, cipher)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {

                    }

                    @Override
                    protected void onSuccess(ValidateEntivity value) {
                        view.onClearFaceSuccess(value);
                    }
                });
    }

    /**
     * Asks the model to join a group by longitude, latitude and cipher. The resulting
     * ImGroupEntivity goes to view.onJoinGroupSuccess and an ApiException goes to view.onError.
     */
    public void joinGroupByFace(String longitude, String latitude, String cipher) {
        if (!isViewAttached())
            return;
        model.faceJoinGroup(longitude, latitude, cipher)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ImGroupEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ImGroupEntivity value) {
                        view.onJoinGroupSuccess(value);
                    }
                });
    }

    /**
     * Follows the same flow for model.faceToFace, but reports through the view's generic onSuccess
     * and onError. onError is shared with joinGroupByFace, so an error callback alone does not say
     * which request failed.
     */
    public void faceToFace(String longitude, String latitude, String cipher) {
        if (!isViewAttached())
            return;
        model.faceToFace(longitude, latitude, cipher)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity entivity) {
                        view.onSuccess(entivity);
                    }
                });
    }
}
