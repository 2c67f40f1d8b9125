/*
 * Observable calls for authorized devices: the list comes back as a List of EquipmentEntivity for
 * a user, while removal needs only the device id.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.EquipmentEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

import java.util.List;

public interface DeviceApi {
    //获取授权设备列表
    Observable<List<EquipmentEntivity>> authDeviceList(String userId);
    //移除授权设备
    Observable<ValidateEntivity> delDeviceById(String deviceID);
}
