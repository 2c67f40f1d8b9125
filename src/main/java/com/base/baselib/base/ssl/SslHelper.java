/*
 * Builds the TLS setup once per process and caches it: the platform's default X509 trust manager,
 * and a TLS socket factory that trusts through it. Both getters synchronize on the class.
 * getSslSocketFactory calls getTrustManager while holding the same lock, which is allowed because
 * Java locks are reentrant. The hostname verifier is OkHttp's own.
 */
package com.base.baselib.base.ssl;

import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * OkHttp 的 TLS 配置：系统默认信任库与主机名校验。
 */
public class SslHelper {
    private static X509TrustManager trustManager;
    private static SSLSocketFactory socketFactory;

    public static synchronized TrustManager getTrustManager() {
        if (trustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory load the platform's default trusted
                // certificates.
                factory.init((KeyStore) null);
                // The first X509 manager found is kept; if there is none, null is returned and the
                // search runs again on the next call.
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        trustManager = (X509TrustManager) tm;
                        break;
                    }
                }
            } catch (Exception e) {
                // Any setup failure surfaces as an unchecked exception, so callers have no checked
                // exception to handle.
                throw new IllegalStateException(e);
            }
        }
        return trustManager;
    }

    public static synchronized SSLSocketFactory getSslSocketFactory() {
        if (socketFactory == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // Passing null for key managers and randomness leaves both to the provider's
                // defaults.
                context.init(null, new TrustManager[]{getTrustManager()}, null);
                socketFactory = context.getSocketFactory();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return socketFactory;
    }

    /** OkHttp's own check of the name against the certificate, as Android's default is (a JVM's default passes no host). */
    public static HostnameVerifier getHostnameVerifier() {
        return okhttp3.internal.tls.OkHostnameVerifier.INSTANCE;
    }
}
