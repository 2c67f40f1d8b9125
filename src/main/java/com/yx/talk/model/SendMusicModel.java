/*
 * Forwards eight strings to YunxinService.getInstance().addMusic and returns the service's
 * Observable. No field is converted, so values such as openStatus and musicTime must already be
 * text.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.MusicAddService;
import com.yx.talk.contract.SendMusicContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SendMusicModel implements MusicAddService, SendMusicContract.Model {
    @Override
    public Observable<ValidateEntivity> addMusic(String musicUrl, String musicText, String musicSource, String musicAuthor, String openStatus, String musicTime,String musicImages,String musicType) {
        return YunxinService.getInstance().addMusic(musicUrl,musicText,musicSource,musicAuthor,openStatus,musicTime,musicImages,musicType);
    }
}
