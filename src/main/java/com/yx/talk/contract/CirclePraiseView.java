/*
 * Callbacks for praise results: praise and its removal each have a success and an error method,
 * while onAddColactionSuccess has no error method of its own beside the general onError.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface CirclePraiseView extends BaseView {
    void onPariseSuccer(ValidateEntivity result);

    void onPariseError(ApiException e);


    void onDelpariseSuccess(ValidateEntivity result);



    void onAddColactionSuccess(ValidateEntivity result);


    void onDelpariseError(ApiException e);



    void onError(ApiException e);

}
