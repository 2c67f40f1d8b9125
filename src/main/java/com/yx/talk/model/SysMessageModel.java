package com.yx.talk.model;

import io.reactivex.Observable;

public class SysMessageModel {

    /**
     * Makes no YunxinService call, so no request is sent.
     */
    public Observable<Boolean> getData() {
        return null;
    }
}
