/*
 * Callbacks for the favorites screen: a page of favorites and the result of deleting one, each
 * with its own error method, plus loading hooks.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ColactionEntity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface ColactionView extends BaseView {
    void onColactionSuccess(ColactionEntity colactionEntity);

    void onColactionError(ApiException e);

    void onDeletelactionSuccess(ValidateEntivity validateEntivity);

    void onDeletelactionError(ApiException e);

    @Override
    void hideLoading();

    @Override
    void showLoading();


}
