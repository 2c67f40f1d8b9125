/*
 * Imports or exports the local database through DatabaseBackup, showing loading first and then
 * starting one new thread per call that tells the DataSyncView once the uncompress or compress
 * step returns.
 */
package com.yx.talk.presenter;

import com.base.baselib.base.BasePresenter;
import com.base.baselib.utils.DatabaseBackup;
import com.yx.talk.contract.DataSyncView;
import com.yx.talk.model.DataManageModel;

public class DataManagePresenter extends BasePresenter<DataSyncView> {
    public DataManagePresenter(){
        new DataManageModel();
    }

    /**
     * uncompress() runs before onInputDataSuccess on the same new thread, so the callback fires
     * only after it returns, and it fires on that thread rather than the caller's.
     */
    public void inputData() {
        view.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseBackup().uncompress();
                view.onInputDataSuccess();
            }
        }).start();
    }

    /**
     * Same shape as inputData, with compress() followed by onOutputDataSuccess on the new thread.
     */
    public void outputData() {
        view.showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseBackup().compress();
                view.onOutputDataSuccess();
            }
        }).start();
    }
}
