/*
 * Receives a MusicsEntivity with its page number on success, or an ApiException on error.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface MusicListView extends BaseView {
    void onSuccess(MusicsEntivity musics, int page);

    void onError(ApiException e);
}
