/*
 * Runs on the main looper and routes each message from HttpTask to its listener: code 100 goes to
 * onSuccess with the response text, 101 to onError with the stored throwable.
 */
package app.oauth.api;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ResponseHandler extends Handler {
    ResponseHandler(HttpExecutor httpExecutor, Looper looper) {
        super(looper);
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {

        Bundle data = msg.getData();

        if (data == null)
            return;

        HttpExecutor.ResponseListener listener = (HttpExecutor.ResponseListener) data.getSerializable("response_callback");

        // A missing string becomes empty; other codes, and a 101 with no throwable, reach no
        // listener.
        switch (msg.what) {
            case 100: // 请求成功收到返回
                listener.onSuccess(
                        data.getString("response_string", ""));
                break;
            case 101: // 请求失败
                Throwable t = (Throwable) data.getSerializable("response_throwable");
                if (t != null)
                    listener.onError(t);
                break;
        }
    }
}
