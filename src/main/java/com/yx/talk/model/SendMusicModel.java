package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.MusicAddService;
import com.yx.talk.contract.SendMusicContract;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class SendMusicModel implements MusicAddService, SendMusicContract.Model {
    @Override
    public Observable<ValidateEntivity> addMusic(String p, String title, String singer, String path, String image, String type,String referenceType,String userID) {
        // All eight strings pass through in their declared order to YunxinService.addMusic.
        return YunxinService.getInstance().addMusic(p,title,singer,path,image,type,referenceType,userID);
    }
}
