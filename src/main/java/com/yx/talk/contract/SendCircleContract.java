package com.yx.talk.contract;

import com.base.baselib.base.IBaseView;
import com.base.baselib.entry.SendCircleEntivity;
import com.base.baselib.entry.ValidateEntivity;

/**
 * Posting a moment (text, pictures, location, visibility, @users) or a short video; the requests
 * go through CirclePublishModel.
 */
public interface SendCircleContract {

    interface View extends IBaseView {
        void onPostcircleSuccess(SendCircleEntivity sendCircleEntivity);

        void onSuccess(ValidateEntivity validateEntivity);
    }

    interface Presenter {
        void postcircle(String username, String signcircle, String orderid, String text, String location, String visibility, String images, String atuser, String amount, String extra, int type);

        void getVideoRelease(String uusername, String signcircle, String orderid, String img, String text, String location, String atuser, String amount, String extra, String video, int type);
    }
}
