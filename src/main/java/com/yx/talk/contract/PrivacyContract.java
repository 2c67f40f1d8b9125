/*
 * Declares updatePrivateSetting with user, state, add and delete Strings, yielding
 * ValidateEntivity to onUpdatePrivateSuccess. Presenter and model signatures match, and the view
 * has no error callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface PrivacyContract {

    interface Model {
        public Observable<ValidateEntivity> updatePrivateSetting(String user, String state, String add, String delete);
    }

    interface View extends IBaseView {
       public void onUpdatePrivateSuccess(ValidateEntivity outPut);
    }

    interface Presenter {
        public void updatePrivateSetting(String user, String state, String add, String delete);
    }
}
