/*
 * Callbacks for the device list and device removal: the EquipmentEntivity list on load, the
 * ValidateEntivity after a removal, and one error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.EquipmentEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import java.util.List;

public interface DeviceView extends BaseView {
    void onSuccess(List<EquipmentEntivity> data);
    void onDelSuccess(ValidateEntivity data);
    void onError(ApiException e);
}
