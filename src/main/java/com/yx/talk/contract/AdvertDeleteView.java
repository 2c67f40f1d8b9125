/*
 * Callbacks for an advert screen: a general success, a delete success, and one error method shared
 * by both.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface AdvertDeleteView extends BaseView {

    void onSuccess(ValidateEntivity validateEntivity);

    void onError(ApiException e);

    void onDeleteSuccess(ValidateEntivity validateEntivity);
}
