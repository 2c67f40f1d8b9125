/*
 * Model for DataManageContract that declares parameterless export and import methods typed as
 * Observable<Boolean>.
 */
package com.yx.talk.model;

import com.yx.talk.contract.DataManageContract;
import io.reactivex.Observable;

public class DataManageModel implements DataManageContract.Model {
    //数据导出
    public Observable<Boolean> outputData() {
        return null;
    }
    //数据导入
    public Observable<Boolean> inputData() {
        return null;
    }
}
