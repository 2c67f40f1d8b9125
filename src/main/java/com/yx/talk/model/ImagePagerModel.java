package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.CirclePraiseService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

/**
 * Collect and praise actions, each forwarded to YunxinService with arguments in the given order.
 */
public class ImagePagerModel implements CirclePraiseService {
    @Override
    public Observable<ValidateEntivity> addcolaction(String token, String userId, String chatId, String title, String mapUrl, String latitude) {
        return YunxinService.getInstance().addcolaction(token, userId, chatId, title, mapUrl, latitude);
    }

    @Override
    public Observable<ValidateEntivity> getparise(String token, String userId, String chatId, String title) {
        return YunxinService.getInstance().getparise(token, userId, chatId, title);
    }

    /**
     * Removal sends only token and chatId, fewer fields than the add calls.
     */
    @Override
    public Observable<ValidateEntivity> delparise(String token, String chatId) {
        return YunxinService.getInstance().delparise(token, chatId);
    }
}
