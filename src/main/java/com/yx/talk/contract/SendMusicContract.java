package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface SendMusicContract {

    interface Model {

        /**
         * Takes the same first six arguments as PlayerContract.addcolaction, then category and
         * time.
         */
        Observable<ValidateEntivity> addMusic(String userId, String musicId, String name, String manager_name, String remark, String appbrand_state, String category, String time);
    }

    interface View extends IBaseView {
        void onSuccess(ValidateEntivity outPut);
    }

    interface   Presenter {
        void addMusic(String userId, String musicId, String name, String manager_name, String remark, String appbrand_state, String category, String time);


    }
}
