/*
 * Forwards its eight methods to YunxinService.getInstance() and returns each Observable. login is
 * the only method that computes a value first: it derives an installation id from the Activity
 * before the call.
 */
package com.yx.talk.model;

import android.app.Activity;

import com.base.baselib.entry.LoginEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.entry.sugar.ImFriendEntivity;
import com.base.baselib.utils.InstallationId;
import com.yx.talk.contract.LoginRegisterApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class RegisterModel implements LoginRegisterApi{
    @Override
    public Observable<LoginEntivity> login(String name, Activity activity, String deviceToken, String password, String identify, String country, String language, String application,String ka_stu,String ka_tape,String model,String location,String system) {
        // The Activity serves only to look up this id, which goes to doLogin third, after
        // deviceToken and password.
        String installationId = InstallationId.getInstallationId(activity);

        // The service method is doLogin, and its argument order differs from this method's:
        // deviceToken and password come first, then installationId, then the remaining fields from
        // identify to system.
        return YunxinService.getInstance().doLogin(deviceToken, password, installationId,identify,country, language,application,ka_stu,ka_tape,model,location,system);
    }

    @Override
    public Observable<ValidateEntivity> getValidateNum(String p, String licence,String status) {
        // status is already text here, so no int-to-string step is needed, unlike
        // NewPasswordModel.getValidateNum.
        return YunxinService.getInstance().getValidateNum(p,licence,status);
    }

    public Observable<ImFriendEntivity> getUserById(String p, String userid, String accesstoken) {
        return YunxinService.getInstance().getUserById(p,userid, accesstoken);
    }

    @Override
    public Observable<ImFriendEntivity> register(String licence, String phoneNum, String smsCode, String gender, String countryCod, String password, String userName, String accessToken, String installationId) {
        // The service call takes eight values in this order: licence, phoneNum, gender,
        // countryCod, password, userName, accessToken, installationId.
        return YunxinService.getInstance().register(licence,phoneNum,gender,countryCod,password,userName,accessToken,installationId);
    }

    public Observable<ValidateEntivity> checkPhone(String p, String deviceToken, String accesstoken, String region, String content, String copiedRegion) {
        return YunxinService.getInstance().checkPhone( p, deviceToken, accesstoken, region, content, copiedRegion);
    }

    @Override
    public Observable<ValidateEntivity> getCeckPig(String m, String pigode) {
        return YunxinService.getInstance().getCeckPig(m,pigode);

    }

    @Override
    public Observable<ValidateEntivity> getPigCode(String p) {
        return YunxinService.getInstance().getPigCode(p);

    }

    public Observable<ValidateEntivity> getNotifyverfication(String p) {
        return YunxinService.getInstance().getNotifyverfication(p);

    }

}
