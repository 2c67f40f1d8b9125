/*
 * Declares a music search that yields a List of MusicsEntivity.ListBean to onSuccess. The
 * presenter calls its input name and the model calls it keyword, and no error callback is
 * declared.
 */
package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.MusicsEntivity;

import io.reactivex.Observable;

import java.util.List;

public interface SearchMusicContract {

    interface Model {

        Observable<List<MusicsEntivity.ListBean>> searchMusic(String keyword);
    }

    interface View extends IBaseView {
        void onSuccess(List<MusicsEntivity.ListBean> outPut);
    }

    interface   Presenter {
        void searchMusic(String name);


    }
}
