/*
 * Declares addcolaction, which takes userId, musicId, name, manager_name, remark and
 * appbrand_state, all Strings, and yields ValidateEntivity to a single onSuccess callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface PlayerContract {
    interface Model {

        public Observable<ValidateEntivity> addcolaction(String
                                                                 userId, String musicId, String name, String manager_name, String remark, String appbrand_state);


    }

    interface View extends IBaseView {
        public void onSuccess(ValidateEntivity output);


    }

    interface Presenter {
        /**
         * Takes the same six Strings in the same order as the model, so they can pass through
         * unchanged. No error callback is declared.
         */
        public void addcolaction(String
                                         userId, String musicId, String name, String manager_name, String remark, String appbrand_state);

    }
}
