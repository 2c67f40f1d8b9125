/*
 * Holds the attached view in both view and mView, which are set and cleared together;
 * isViewAttached checks view for null.
 */
package com.base.baselib.base;

public class BasePresenter<V extends BaseView> {
    protected V view;
    protected V mView;

    public void attachView(V view) {
        this.view = view;
        this.mView = view;
    }

    public void detachView() {
        this.view = null;
        this.mView = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
