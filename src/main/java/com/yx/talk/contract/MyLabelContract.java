/*
 * Declares the contract for deleting a label: only the label id goes to the Model, while the
 * Presenter also takes a list position that onSuccess must get back, so the screen knows which row
 * the result belongs to.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

public interface MyLabelContract {

    interface View extends IBaseView {
        void onSuccess(ValidateEntivity result,int position);

        @Override
        void showLoading();

        @Override
        void hideLoading();

        @Override
        void onError(ApiException apiException);

    }

    interface Model {

        Observable<ValidateEntivity> deleteLable(String labelId);
    }

    interface Presenter {

        void deleteLable(String labelId,int position);
    }

}
