/*
 * Base presenter contract with a single no-argument start method.
 */
package com.yx.talk.callerinfo.contract;

/**
 * MVP.P基类
 */
public interface BasePresenter {
    void start();
}
