/*
 * Base view contract, generic in its presenter type, which it receives through setPresenter.
 */
package com.yx.talk.callerinfo.contract;

/**
 * MVP.V基类
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
}
