/*
 * All three interfaces are empty, so the view has only what IBaseView declares.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;

public interface PhoneConstantContract {
    interface Model {
    }

    interface View extends IBaseView {
    }

    interface Presenter {
    }
}
