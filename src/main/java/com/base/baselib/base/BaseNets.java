/*
 * Builds Retrofit services lazily: getApi and getADApi create their service on the first call and
 * reuse it afterwards. All services share one OkHttpClient, built once under the instance lock.
 * Its first interceptor adds the mcode, appVersionCode and, when present, token headers before a
 * logging interceptor runs. Subclasses supply the service interface, the URLs and the header
 * values. getToken is read on every request, so a new token applies without rebuilding anything.
 */
package com.base.baselib.base;

import android.text.TextUtils;

import com.base.baselib.base.ssl.SslHelper;
import com.base.baselib.convert.LogInterceptor;
import com.base.baselib.convert.GsonResultConverterFactory;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit services of the http layer, one per base URL, built on first use and dropped by the
 * subclass's reset. Every request carries the token (when there is one), the signed md5 code and
 * the app version.
 */
public abstract class BaseNets<T> {
    protected T api;
    protected T apiAD;
    protected T apiIB;
    protected T apiPW;
    protected T apiUp;
    protected T apiVi;
    private OkHttpClient httpClient;

    public T getApi() {
        // Setting api back to null makes the next call rebuild it with whatever getBaseUrl returns
        // at that time.
        if (api == null) {
            api = create(getBaseUrl());
        }
        return api;
    }

    public T getADApi() {
        if (apiAD == null) {
            apiAD = create(getADUrl());
        }
        return apiAD;
    }

    private T create(String baseUrl) {
        // Each service uses the shared client, the Gson result converter and the RxJava2 call
        // adapter, so interface methods can return RxJava types.
        return new Retrofit.Builder()
                .client(getHttpClient())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonResultConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(getApiClazz());
    }

    /**
     * Synchronized, and httpClient is assigned only here, so calls through this method build a
     * single client that every service shares.
     */
    private synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder()
                                .addHeader("mcode", getMD5Code())
                                .addHeader("appVersionCode", getAppVersion());
                        // The token is read for each request. A null or empty token leaves the
                        // header out rather than sending it blank.
                        String token = getToken();
                        if (!TextUtils.isEmpty(token)) {
                            request.addHeader("token", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .addInterceptor(new LogInterceptor())
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .hostnameVerifier(SslHelper.getHostnameVerifier())
                    .sslSocketFactory(SslHelper.getSslSocketFactory(), (X509TrustManager) SslHelper.getTrustManager())
                    .build();
        }
        return httpClient;
    }

    protected abstract Class<T> getApiClazz();

    protected abstract String getBaseUrl();

    protected abstract String getADUrl();

    protected abstract String getBasePayUrl();

    protected abstract String getBaseUpdataUrl();

    protected abstract String getBaseIssBillUrl();

    protected abstract String getVideoUrl();

    protected abstract String getToken();

    protected abstract String getMD5Code();

    protected abstract String getAppVersion();
}
