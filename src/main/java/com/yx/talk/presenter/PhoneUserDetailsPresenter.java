/*
 * Presenter over a plain BaseView whose constructor creates a PhoneUserDetailsModel and which
 * declares no methods.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;
import com.yx.talk.model.PhoneUserDetailsModel;

public class PhoneUserDetailsPresenter extends BasePresenter<BaseView> {

    public PhoneUserDetailsPresenter() {
        new PhoneUserDetailsModel();
    }
}
