package com.yx.talk.contract;

import com.base.baselib.base.BaseView;

/**
 * Two success callbacks, for input and output. It declares no error callback.
 */
public interface DataSyncView   extends BaseView {
    void onInputDataSuccess();
    void onOutputDataSuccess();
    @Override
    void showLoading();
}
