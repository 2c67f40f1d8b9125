package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.MyLableEntivity;
import com.base.baselib.http.exceptions.ApiException;

/**
 * Receives label data as a MyLableEntivity on success or an ApiException on failure.
 */
public interface LabelListView extends BaseView {
    void onSuccess(MyLableEntivity entivity);
    void onError(ApiException e);
}
