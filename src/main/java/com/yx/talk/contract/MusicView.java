/*
 * Callbacks for a music list: loaded results tagged with an option int, a delete result, and one
 * shared error method.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.MusicsEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

public interface MusicView extends BaseView {

    void onError(ApiException e);

    void onSuccess(MusicsEntivity musicsEntivity, int option);

    void onDelMusicSuccess(ValidateEntivity musicsEntivity);

}
