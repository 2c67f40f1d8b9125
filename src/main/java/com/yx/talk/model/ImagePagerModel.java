/*
 * Collects content and adds or removes praise for circle items. Each method passes straight
 * through to the YunxinService singleton and returns the service Observable.
 */
package com.yx.talk.model;

import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.CirclePraiseService;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class ImagePagerModel implements CirclePraiseService {
    @Override
    public Observable<ValidateEntivity> addcolaction(String category, String fromHeadUrl, String content, String fromName, String userId, String fromId) {
        // All six collect fields are Strings forwarded in declared order, with category first and
        // fromId last.
        return YunxinService.getInstance().addcolaction(category, fromHeadUrl, content, fromName, userId, fromId);
    }

    @Override
    public Observable<ValidateEntivity> getparise(String userId, String feedId, String myYxId, String friendYxId) {
        // Sends both myYxId and friendYxId along with userId and feedId.
        return YunxinService.getInstance().getparise(userId, feedId, myYxId, friendYxId);
    }

    /**
     * Removal sends only feedId and userId, fewer fields than the add calls.
     */
    @Override
    public Observable<ValidateEntivity> delparise(String feedId, String userId) {
        return YunxinService.getInstance().delparise(feedId, userId);
    }
}
