/*
 * Declares getModifyId with one String SetId, yielding ValidateEntivity to onSuccess. Presenter
 * and model signatures match, and there is no error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface QxNoContract {
    interface Model {
        public Observable<ValidateEntivity> getModifyId(String SetId);
    }

    interface View extends IBaseView {
       public void onSuccess(ValidateEntivity outPut);
    }

    interface Presenter {
        public void getModifyId(String SetId);
    }
}
