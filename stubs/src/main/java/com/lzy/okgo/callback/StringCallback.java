// Stand-in for OkGo's StringCallback (com.lzy.okgo.callback.StringCallback): receives a request's
// body as text on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    /** Failed call or non-2xx status; the response carries the exception. */
    public void onError(Response<String> response) {
    }
}
