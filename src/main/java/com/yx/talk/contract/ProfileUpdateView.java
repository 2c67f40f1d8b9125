/*
 * Callbacks for a profile editing screen: profile update success brings an UpdateProfileEntivity,
 * head success also brings the url, and the head has its own error method. nonLinkageNames and
 * nonLinkageList arrive as two separate String lists.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.UpdateProfileEntivity;
import com.base.baselib.entry.ValidateEntivity;
import com.base.baselib.http.exceptions.ApiException;

import java.util.List;

public interface ProfileUpdateView extends BaseView {
    void onUpdateProfileSuccess(UpdateProfileEntivity updateProfileEntivity);

    void onError(ApiException e);

    void refreshNonLinkageList(List<String> nonLinkageNames,List<String> nonLinkageList );

    void onHeadSuccess(ValidateEntivity validateEntivity, String url);

    void onHeadError(ApiException e);

    @Override
    void showLoading();

    @Override
    void hideLoading();
}
