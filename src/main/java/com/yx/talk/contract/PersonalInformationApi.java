/*
 * Two profile updates, each returning the server result as an Observable: the head image alone, or
 * the text fields of the profile.
 */
package com.yx.talk.contract;

import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;

import io.reactivex.Observable;

/**
 * 个人信息：头像和资料，参数按顺序交给 YunxinService。
 */
public interface PersonalInformationApi {

    Observable<ValidateEntivity> updateHead(String headUrl, String userId);

    /**
     * userId sits in the middle, after sign and before the company fields. Every field is a
     * String, so only the position tells them apart.
     */
    Observable<UpdateProfileEntivity> updateProfile(String city, String name, String province, String sex, String sign,
                                                    String userId, String co, String coAddress, String coWeb,
                                                    String industry, String occupation, String maritalStatus);
}
