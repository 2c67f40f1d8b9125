/*
 * Implements SysMessageContract.Model with one method, getData, that makes no service call.
 */
package com.yx.talk.model;

import com.yx.talk.contract.SysMessageContract;
import io.reactivex.Observable;

public class SysMessageModel implements SysMessageContract.Model {

    public Observable<Boolean> getData() {
        return null;
    }
}
