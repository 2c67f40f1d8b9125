/*
 * Runs HTTP calls on a small background thread pool and delivers each result on the main thread.
 * Work is queued as HttpTask objects. Each task finishes by posting a message to a ResponseHandler
 * bound to the main looper, which then calls the ResponseListener carried in that message.
 */
package app.oauth.api;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpExecutor {
    @SuppressLint("NewApi")
    private final BlockingDeque<Runnable> requestQueue = // 任务队列
            new LinkedBlockingDeque<>(128);

    private ThreadPoolExecutor executor; // 用于执行任务的线程池Executor
    private static HttpExecutor instance; // 当前对象唯一实体；单例模式
    Handler handler;

    /**
     * Serializable because the listener travels inside the message Bundle.
     */
    public interface ResponseListener extends Serializable {
        /**
         * 返回成功时
         *
         * @param resultString 返回的字符串
         */
        void onSuccess(String resultString);

        /**
         * 出错时
         *
         * @param t
         */
        void onError(Throwable t);
    }

    private HttpExecutor() {
        int nPoolSize = Runtime.getRuntime().availableProcessors();
        handler = new ResponseHandler(this, Looper.getMainLooper());
        executor = new ThreadPoolExecutor(3, 3, 1L, TimeUnit.SECONDS, requestQueue);
    }

    public static HttpExecutor getInstance() {
        if (instance == null) {
            instance = new HttpExecutor();
        }
        return instance;
    }

    private Runnable createTask(String url, Object payload, boolean isFormUrlencoded, ResponseListener listener) {

        return new HttpTask(this, isFormUrlencoded, url, payload, listener);
    }

    public void submitString(String url, String content, ResponseListener listener) {
        executor.execute(createTask(url, content, false, listener));
    }

    public void submitForm(String url, Map<String, String> requestParams, ResponseListener listener) {
        executor.execute(createTask(url, requestParams, true, listener));
    }
}
