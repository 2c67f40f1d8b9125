/*
 * Builds Retrofit proxies for one service interface T against several base URLs. Each proxy is
 * created on its first getter call and cached in its own field. All proxies share one
 * OkHttpClient, built on first use. Its first interceptor adds headers to each request and posts
 * "responseCode401" on EventBus for HTTP 401. A logging interceptor follows it. The client does
 * not retry, uses 10-second timeouts and takes its TLS settings from SslHelper. Subclasses supply
 * the base URLs, the service class, the token, the mcode and the version code.
 */
package com.base.baselib.base;

import android.text.TextUtils;

import com.base.baselib.base.ssl.SslHelper;
import com.base.baselib.convert.GsonResultConverterFactory;
import com.base.baselib.convert.LogInterceptor;
import com.base.baselib.convert.ResultConverterFactory;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * describe : retorofit 工具类
 */

public abstract class RetrofitProvider<T> {
    protected T apiService;
    protected T defaultService;
    protected T thirdService;
    protected T secondaryService;
    protected T regionService;
    protected T fifthService;
    protected T uploadService;
    protected T altService;
    protected T externalService;
    /**
     * getServiceClass is called from this class's constructor, before the subclass's field
     * initializers run, so it must not depend on subclass instance fields.
     */
    private Class<T> serviceClass;
    private OkHttpClient httpClient;
    private Converter.Factory converterFactory;

    /**
     * Used only by getExternalService; every other service uses the Gson factory.
     */
    private Converter.Factory plainTextConverterFactory;
    private CallAdapter.Factory callAdapterFactory;


    public RetrofitProvider() {
        this.converterFactory = GsonResultConverterFactory.createDefault();
        this.plainTextConverterFactory = ResultConverterFactory.createDefault();
        this.callAdapterFactory = RxJava2CallAdapterFactory.create();
        this.serviceClass = getServiceClass();
    }

    private void initHttpClient() {
        // Built once and then reused, so the headers, timeouts and TLS settings apply to every
        // service.
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                public Response intercept(Chain chain) throws IOException {

                    Response response;
                    // getToken is called for each request, so a token set after the client is
                    // built still takes effect. With a token, the request carries version "4.0"
                    // and the token header. Without a token, it carries version "1.0" and no token
                    // header.
                    if (!TextUtils.isEmpty(getToken())) {
                         response = chain.proceed(chain.request().newBuilder()
                            .addHeader("Accept-Encoding", "identity")
                            .addHeader("version", "4.0")
                            .addHeader("Connection", "close")
                            .addHeader("token", getToken())
                            .addHeader("mcode", getMcode())
                            .addHeader("appVersionCode", getAppVersionCode())
                            .build());
                    } else {
                        response = chain.proceed(chain.request().newBuilder()
                                .addHeader("Accept-Encoding", "identity")
                                .addHeader("version", "1.0")
                                .addHeader("Connection", "close")
                                .addHeader("mcode", getMcode())
                                .addHeader("appVersionCode", getAppVersionCode())
                                .build());
                    }
                    // The 401 check runs after proceed, and the response is still returned to the
                    // caller unchanged. The event is a plain String, so String subscribers receive
                    // it.
                    int responseCode = response.code();
                    if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        EventBus.getDefault().post("responseCode401");
                    }
                    RetrofitProvider.this.handleResponse(response);
                    return response;
                }
            });
            // Added after the header interceptor, so the logger sees the request with its headers
            // already added. It also sees the response before the 401 check.
            builder.addInterceptor(new LogInterceptor());
            builder.retryOnConnectionFailure(false);
            builder.connectTimeout(10L, TimeUnit.SECONDS);
            builder.writeTimeout(10L, TimeUnit.SECONDS);
            builder.readTimeout(10L, TimeUnit.SECONDS);
            builder.hostnameVerifier(SslHelper.getHostnameVerifier());
            // The cast throws ClassCastException if SslHelper returns a trust manager that is not
            // an X509TrustManager.
            builder.sslSocketFactory(SslHelper.getSslSocketFactory(), (X509TrustManager) SslHelper.getTrustManager());
            this.httpClient = builder.build();
        }
    }

    /**
     * The first call builds the client and then the Retrofit instance. The base URL is read only
     * once, so later changes to getApiBaseUrl are not seen.
     */
    public T getApiService() {
        if (apiService == null) {
            this.initHttpClient();
            Retrofit.Builder builder = new Retrofit.Builder().
                    client(httpClient).
                    baseUrl(getApiBaseUrl()).
                    addConverterFactory(converterFactory).
                    addCallAdapterFactory(callAdapterFactory);
            Retrofit retrofit = builder.build();
            this.apiService = retrofit.create(serviceClass);
        }
        return apiService;
    }

    /** The ad API: the same service as getApiService. */
    public T getAdService() {
        return getApiService();
    }

    public T getDefaultService() {
        if (defaultService == null) {
            this.initHttpClient();
            Retrofit.Builder builder = new Retrofit.Builder().
                    client(this.httpClient).
                    baseUrl(getDefaultBaseUrl()).
                    addConverterFactory(converterFactory).
                    addCallAdapterFactory(callAdapterFactory);
            Retrofit retrofit = builder.build();
            this.defaultService = retrofit.create(serviceClass);
        }
        return defaultService;
    }

    public T getThirdService() {
        if (thirdService == null) {
            this.initHttpClient();
            Retrofit.Builder builder = new Retrofit.Builder().
                    client(this.httpClient).
                    baseUrl(getThirdBaseUrl()).
                    addConverterFactory(converterFactory).
                    addCallAdapterFactory(callAdapterFactory);
            Retrofit retrofit = builder.build();
            this.thirdService = retrofit.create(serviceClass);
        }
        return thirdService;
    }

    public T getSecondaryService() {
        if (secondaryService == null) {
            this.initHttpClient();
            Retrofit.Builder builder = new Retrofit.Builder().
                    client(this.httpClient).
                    baseUrl(getSecondaryBaseUrl()).
                    addConverterFactory(converterFactory).
                    addCallAdapterFactory(callAdapterFactory);
            Retrofit retrofit = builder.build();
            this.secondaryService = retrofit.create(serviceClass);
        }
        return secondaryService;
    }
    /**
     * Uses a fixed host and the plain-text converter instead of Gson.
     */
    public T getExternalService() {
        if (externalService == null) {
            this.initHttpClient();
            Retrofit.Builder builder = new Retrofit.Builder().
                    client(this.httpClient).
                    baseUrl("https://service.example").
                    addConverterFactory(plainTextConverterFactory).
                    addCallAdapterFactory(callAdapterFactory);
            Retrofit retrofit = builder.build();
            this.externalService = retrofit.create(serviceClass);
        }
        return externalService;
    }
    public T getRegionService() {
        if (this.regionService == null) {
            this.initHttpClient();
            Retrofit.Builder builder = new Retrofit.Builder().
                    client(this.httpClient).
                    baseUrl(getRegionBaseUrl()).
                    addConverterFactory(converterFactory).
                    addCallAdapterFactory(this.callAdapterFactory);
            Retrofit retrofit = builder.build();
            this.regionService = retrofit.create(this.serviceClass);
        }
        return this.regionService;
    }
    public T getFifthService() {
        if (fifthService == null) {
            this.initHttpClient();
            Retrofit.Builder builder = new Retrofit.Builder().
                    client(this.httpClient).
                    baseUrl(getFifthBaseUrl()).
                    addConverterFactory(converterFactory).
                    addCallAdapterFactory(this.callAdapterFactory);
            Retrofit retrofit = builder.build();
            this.fifthService = retrofit.create(this.serviceClass);
        }
        return this.fifthService;
    }

    /**
     * Cached in altService.
     */
    public T getFourthService() {
        if (altService == null) {
            this.initHttpClient();
            Retrofit.Builder builder = new Retrofit.Builder().
                    client(this.httpClient).
                    baseUrl(getFourthBaseUrl()).
                    addConverterFactory(converterFactory).
                    addCallAdapterFactory(this.callAdapterFactory);
            Retrofit retrofit = builder.build();
            this.altService = retrofit.create(this.serviceClass);
        }
        return this.altService;
    }

    /**
     * Uses a fixed upload URL and the Gson converter.
     */
    public T getUploadService() {
        if (uploadService == null) {
            this.initHttpClient();
            Retrofit.Builder builder = new Retrofit.Builder().
                    client(this.httpClient).
                    baseUrl("https://service.example/up/").
                    addConverterFactory(converterFactory).
                    addCallAdapterFactory(this.callAdapterFactory);
            Retrofit retrofit = builder.build();
            this.uploadService = retrofit.create(this.serviceClass);
        }
        return this.uploadService;
    }





    /**
     * 请求baseurl
     */
    protected abstract String getApiBaseUrl();

    /**
     * 默认baseurl
     */
    protected abstract String getDefaultBaseUrl();

    /**
     * 第三个baseurl
     */
    protected abstract String getThirdBaseUrl();

    /**
     * 第二baseurl
     */
    protected abstract String getSecondaryBaseUrl();

    /**
     * Region baseurl
     */
    protected abstract String getRegionBaseUrl();

    /**
     * 第五个baseurl
     */
    protected abstract String getFifthBaseUrl();

    /**
     * getMcode and getAppVersionCode are sent as headers on every request, so they must not return
     * null, because OkHttp rejects null header values.
     */
    protected abstract String getMcode();

    /**
     * A null or empty token selects the branch without the token header.
     */
    protected abstract String getToken();

    protected abstract String getAppVersionCode();

    /**
     * 请求Service
     */
    protected abstract Class<T> getServiceClass();

    /**
     * response 拦截器
     */
    private void handleResponse(Response response) {
    }

    /**
     * Read only by getFourthService.
     */
    protected abstract String getFourthBaseUrl();
}
