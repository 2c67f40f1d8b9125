/*
 * Stand-in for the cn.wh.auth identity SDK result callback (host SDK, not available here).
 */
package cn.wh.auth;

import cn.wh.auth.bean.Result;

public interface OnCallBack {
    void onResult(Result result);
}
