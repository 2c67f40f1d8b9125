package com.base.baselib.base;

public class BasePresenter<V extends BaseView> {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * The view is null before attachView and after detachView, so check this before using it.
     */
    public boolean isViewAttached() {
        return view != null;
    }
}
