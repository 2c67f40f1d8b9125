/*
 * Receives the outcome of a group search, either a SearchGroupEntity or an ApiException, with
 * loading hooks re-declared from BaseView.
 */
package com.yx.talk.contract;

import com.base.baselib.base.BaseView;
import com.base.baselib.entry.SearchGroupEntity;
import com.base.baselib.http.exceptions.ApiException;

public interface GroupSearchView extends  BaseView {
    @Override
    void showLoading();
    @Override
    void hideLoading();
    /**
     * 根据id查找群
     */
    void onQueryGroupSuccess(SearchGroupEntity group);
    void onError(ApiException e);}
