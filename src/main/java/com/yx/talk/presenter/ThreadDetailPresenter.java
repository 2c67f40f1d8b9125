/*
 * Presenter over a plain BaseView whose constructor creates a ThreadDetailModel and which adds no
 * methods.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;
import com.yx.talk.model.ThreadDetailModel;

public class ThreadDetailPresenter extends BasePresenter<BaseView> {

    public ThreadDetailPresenter() {
        new ThreadDetailModel();
    }
}
