/*
 * One call adding a music entry from its url, text, source, author, openStatus, time, images and
 * type, emitting a ValidateEntivity.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

public interface MusicAddService {

    /**
     * All eight values are Strings, including musicTime.
     */
    Observable<ValidateEntivity> addMusic(String musicUrl, String musicText, String musicSource, String musicAuthor, String openStatus, String musicTime, String musicImages, String musicType);

}
