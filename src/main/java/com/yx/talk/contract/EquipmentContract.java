/*
 * Declares the Model, View and Presenter for listing a user's authorised devices and deleting one
 * by id. The list arrives in onSuccess as a List of EquipmentEntivity. The deletion result arrives
 * in onDelSuccess as a ValidateEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.EquipmentEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import io.reactivex.Observable;

import java.util.List;

public interface EquipmentContract {

    interface Model {
        Observable<List<EquipmentEntivity>> authDeviceList(String userId);

        /**
         * The Model names this single String deviceId, while the Presenter's delDeviceById names
         * it ids.
         */
        Observable<ValidateEntivity> delDeviceById(String deviceId);
    }

    interface View extends IBaseView {

        void showLoading();

        void hideLoading();

        void onError(ApiException apiException);

        void onSuccess(List<EquipmentEntivity> importEntity);

        void onDelSuccess(ValidateEntivity requestFriendEntity);
    }

    interface Presenter {

        void authDeviceList(String userId);

        void delDeviceById(String ids);
    }
}
