/*
 * Searches for groups by name through a GroupSearchApi model and reports results or API errors to
 * a GroupSearchView. A loading indicator is shown before the query and hidden in both callbacks,
 * and the request is skipped entirely when no view is attached.
 */
package com.yx.talk.presenter;

import com.base.baselib.api.RxSchedulers;
import com.base.baselib.api.observer.ErrorObserver;
import com.base.baselib.base.BasePresenter;
import com.base.baselib.entry.SearchGroupEntity;
import com.base.baselib.http.exceptions.ApiException;
import com.yx.talk.contract.GroupSearchApi;
import com.yx.talk.contract.GroupSearchView;
import com.yx.talk.model.SeachGroupModel;

public class SearchGroupPresenter extends BasePresenter<GroupSearchView> {

    private GroupSearchApi searchGroupModel;

    public SearchGroupPresenter() {
        this.searchGroupModel = new SeachGroupModel();
    }

    /**
     * groupName goes to queryGroup as typed; an empty or null value is not checked here and is
     * left to the model.
     */
    public void searchGroup(String userId, String groupName) {
        if (!isViewAttached()) {
            return;
        }
        view.showLoading();
        searchGroupModel.queryGroup(userId, groupName)
                .compose(RxSchedulers.applySchedulers())
                .as(view.<SearchGroupEntity>bindAutoDispose())
                .subscribe(new ErrorObserver<SearchGroupEntity>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        view.hideLoading();
                        SearchGroupPresenter.this.view.onError(e);
                    }

                    @Override
                    protected void onSuccess(SearchGroupEntity searchGroupEntity) {
                        view.hideLoading();
                        SearchGroupPresenter.this.view.onQueryGroupSuccess(searchGroupEntity);
                    }
                });
    }


}
