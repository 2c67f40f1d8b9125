/*
 * Device model that fetches the device list for a userId and deletes a device by devId, both
 * through the YunxinService singleton.
 */
package com.yx.talk.model;

import com.base.baselib.entry.EquipmentEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.DeviceApi;
import com.yx.talk.contract.EquipmentContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

import java.util.List;

public class EquipmentModel implements DeviceApi, EquipmentContract.Model {
    @Override
    public Observable<List<EquipmentEntivity>> authDeviceList(String userId) {
        // The list arrives as Observable<List<EquipmentEntivity>>, not wrapped in a response
        // entity.
        return YunxinService.getInstance().authDeviceList(userId);
    }

    @Override
    public Observable<ValidateEntivity> delDeviceById(String devId) {
        // Only devId is sent. No token or method accompanies the deletion.
        return YunxinService.getInstance().delDeviceById(devId);
    }
}
