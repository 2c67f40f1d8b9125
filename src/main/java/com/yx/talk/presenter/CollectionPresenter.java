package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.ColactionApi;
import com.yx.talk.contract.ColactionView;
import com.yx.talk.model.CollectionModel;

public class CollectionPresenter extends BasePresenter<ColactionView> {
    private ColactionApi collectionModel = new CollectionModel();

    /**
     * Deletes collection item favoriteId for userId. Loading is shown for the delete and hidden in both
     * callbacks, so a failed delete does not leave the spinner up.
     */
    public void deleteCollection( String favoriteId, String userId) {
        if (!isViewAttached()) return;
        view.showLoading();
        collectionModel.deletelaction(favoriteId, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.hideLoading();
                        view.onDeletelactionError(ex);
                    }

                    @Override
                    protected void onSuccess(ValidateEntivity data) {
                        view.hideLoading();
                        view.onDeletelactionSuccess(data);
                    }
                });
    }

    /**
     * Loads page pageNo of the collection of userId. Unlike the delete, it shows no loading
     * indicator; results and errors go to their own callbacks.
     */
    public void getCollection( String pageNo, String userId) {
        if (!isViewAttached()) return;
        collectionModel.getcolaction(pageNo, userId)
                .compose(RxSchedulers.applySchedulers())
                .as(view.bindAutoDispose())
                .subscribe(new ErrorObserver<ColactionEntity>() {
                    @Override
                    protected void onApiError(ApiException ex) {
                        view.onColactionError(ex);
                    }

                    @Override
                    protected void onSuccess(ColactionEntity data) {
                        view.onColactionSuccess(data);
                    }
                });
    }
}
