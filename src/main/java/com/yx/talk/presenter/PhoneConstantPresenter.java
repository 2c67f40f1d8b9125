/*
 * Builds a PhoneConstantModel on construction without storing it; the presenter defines no
 * requests.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.base.BaseView;
import com.yx.talk.model.PhoneConstantModel;

public class PhoneConstantPresenter extends BasePresenter<BaseView> {

    public PhoneConstantPresenter() {
        new PhoneConstantModel();
    }
}
