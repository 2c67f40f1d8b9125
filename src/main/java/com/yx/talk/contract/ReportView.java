/*
 * Callbacks for submitting a report: the ValidateEntivity result on success, or an ApiException.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface ReportView extends BaseView  {

    void onError(ApiException e);

    void onGetReport(ValidateEntivity validateEntivity);
}
