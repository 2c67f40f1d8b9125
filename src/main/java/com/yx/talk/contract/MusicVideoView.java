/*
 * Receives a MusicVideoEntivity with its page number on success, or an ApiException on error.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.MusicVideoEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface MusicVideoView extends BaseView {
    void onSuccess(MusicVideoEntivity musics, int page);

    void onError(ApiException e);
}
