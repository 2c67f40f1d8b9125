/*
 * Lists and deletes the user's authorized devices through the DeviceApi model. Both methods return
 * at once if no view is attached, apply the shared RxSchedulers transformer and bind the
 * subscription with view.bindAutoDispose(). Failures from either request go to the same onError,
 * while success is split into onSuccess for the list and onDelSuccess for a deletion.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.EquipmentEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.DeviceApi;
import com.yx.talk.contract.DeviceView;
import com.yx.talk.model.EquipmentModel;

import java.util.List;

public class EquipmentPresenter extends BasePresenter<DeviceView> {
    private DeviceApi model;
    public EquipmentPresenter(){
        model = new EquipmentModel();
    }

    /**
     * Calls authDeviceList and passes the whole List<EquipmentEntivity> to the view without
     * filtering or sorting.
     */
    public void loadDevices( String userId ) {
        if (!isViewAttached()) {
            return ;
        }
        model.authDeviceList( userId )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<List<EquipmentEntivity>>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( List<EquipmentEntivity> list) {
                        view.onSuccess( list );
                    }
                } );
    }

    /**
     * Deletes by the id given and reports only the ValidateEntivity reply; this method does not
     * reload the device list afterwards.
     */
    public void deleteDevice( String id ) {
        if (!isViewAttached()) {
            return ;
        }
        model.delDeviceById( id )
                .compose( RxSchedulers.applySchedulers() )
                .as( view.bindAutoDispose() )
                .subscribe( new ErrorObserver<ValidateEntivity>() {
                    @Override
                    protected void onApiError( ApiException e) {
                        view.onError( e );
                    }

                    @Override
                    protected void onSuccess( ValidateEntivity entivity) {
                        view.onDelSuccess( entivity );
                    }
                } );
    }

}
