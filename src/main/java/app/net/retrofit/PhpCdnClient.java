/*
 * Provides the shared Retrofit for the PHP CDN address from AppMaster, using lenient Gson via the
 * standard GsonConverterFactory and RxJava2 adapters. Calls go through an OkHttp client with
 * ApiHeaderInterceptor, so requests get params, auth headers and host replacement, and responses
 * lose empty "data" fields. getRetrofit lazily constructs an instance under the class lock. The
 * constructor writes the static field, so each direct construction replaces it.
 */
package app.net.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.android.lib.app.AppMaster;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhpCdnClient {

    /**
     * volatile guarantees that a thread passing the unlocked null check in getRetrofit sees a
     * fully built Retrofit.
     */
    public static volatile Retrofit retrofit;

    public String baseUrl;

    public OkHttpClient client;

    public PhpCdnClient() {
        baseUrl = AppMaster.getInstance().getServicePhpCDNAddr();
        // Lenient parsing tolerates loosely formed JSON from the CDN.
        Gson gson = new GsonBuilder().setLenient().create();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * The second null check runs under the class lock, so concurrent first callers construct only
     * one instance.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (PhpCdnClient.class) {
                if (retrofit == null) {
                    new PhpCdnClient();
                }
            }
        }
        return retrofit;
    }

    /**
     * The cache is per instance, so a new PhpCdnClient always builds a new OkHttpClient, while
     * repeated calls on the same instance reuse the first.
     */
    public final OkHttpClient buildClient() {
        if (client == null) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // One SslConfig supplies both the socket factory and the trust manager that OkHttp
            // pairs together.
            final ImageLoadCallback.SslConfig sslConfig = ImageLoadCallback.createSslConfig();

            client = builder
                    .addInterceptor(new ApiHeaderInterceptor())//返回数据
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager)
                    .hostnameVerifier(new ImageLoadCallback.SafeHostnameVerifier())
                    .retryOnConnectionFailure(true)
                    .cookieJar(CookieStore.createCookieJar()).build();

        }

        return client;
    }
}
