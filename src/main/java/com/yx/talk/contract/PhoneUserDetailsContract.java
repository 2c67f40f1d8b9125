/*
 * Declares setrefer for a user and a toId. The model yields ValidateEntivity, but View.onSuccess
 * takes no argument, so the result cannot reach the view through it.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface PhoneUserDetailsContract {

    interface Model {
       public Observable<ValidateEntivity>   setrefer (String user,String toId);

    }

    interface View extends IBaseView {
       public void onSuccess();
    }

    interface Presenter {
        public void setrefer (String user,String toId);
    }
}
