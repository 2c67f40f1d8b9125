package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Two success callbacks, onSuccess and onAddSuccess, take the same MyLableEntivity type, and both
 * share one onError.
 */
public interface LabelCreateView extends BaseView {
    void onSuccess(MyLableEntivity entivity);
    void onAddSuccess(MyLableEntivity entivity);
    void onError(ApiException e);
}
