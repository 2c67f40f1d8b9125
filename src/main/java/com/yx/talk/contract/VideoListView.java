/*
 * Callbacks for a page of small videos; the success method also receives the page number as an
 * int.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SmallVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface VideoListView extends BaseView {


    void onSuccess(SmallVideoEntivity videos, int page);

    void onError(ApiException e);

}
