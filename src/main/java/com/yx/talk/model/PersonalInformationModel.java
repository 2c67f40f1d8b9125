/*
 * Forwards avatar and profile edits straight to the YunxinService singleton. It returns the
 * service's Observables as they are, with no scheduling, caching or mapping, so subscribing and
 * choosing threads is up to the caller.
 */
package com.yx.talk.model;

import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.yx.talk.contract.PersonalInformationApi;
import com.yx.talk.http.YunxinService;

import io.reactivex.Observable;

public class PersonalInformationModel implements PersonalInformationApi {

    @Override
    public Observable<ValidateEntivity> updateHead(String headUrl, String userId) {
        return YunxinService.getInstance().updateHead(headUrl, userId);
    }

    @Override
    public Observable<UpdateProfileEntivity> updateProfile(String city, String name, String province, String sex, String sign,
                                                           String userId, String co, String coAddress, String coWeb,
                                                           String industry, String occupation, String maritalStatus) {
        // Every one of the twelve arguments is a String, so a reordering would still compile; keep
        // this order in line with the service method's signature.
        return YunxinService.getInstance().updateProfile(city, name, province, sex, sign, userId, co, coAddress, coWeb,
                industry, occupation, maritalStatus);
    }
}
