/*
 * Declares a nearby lookup by user, latitude and longitude that returns SameCityEntry, and a clear
 * call with no parameters that returns ValidateEntivity. Each has one success callback.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SameCityEntry;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface RecommendContract {

    interface Model {
        /**
         * Coordinates travel as Strings, so any parsing happens in the caller or the model.
         */
        public Observable<SameCityEntry> near(String user,String latitude,String longitude);
        public Observable<ValidateEntivity> clear();

    }

    interface View extends IBaseView {
        public void onSuccess(SameCityEntry outPut);
        public void onClearSuccess(ValidateEntivity outPut);

    }

    interface Presenter {
        public void near(String user,String latitude,String longitude);
        public void clear();

    }

}
