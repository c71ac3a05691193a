/*
 * Builds one shared Retrofit for the gift service address from AppMaster, using lenient Gson
 * through GsonCovert and RxJava2 call adapters. getRetrofit constructs an instance only while the
 * static field is null. The constructor itself assigns that field, so any direct new GiftClient()
 * replaces the shared Retrofit. The OkHttp client uses ApiHeaderInterceptor, a 15 s connect and 30
 * s read timeout, SSL settings from ImageLoadCallback, retries on connection failure, and a
 * CookieStore jar.
 */
package app.net.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.retrofit.gson.GsonCovert;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class GiftClient {

    /**
     * Set by the constructor, so it holds the Retrofit of whichever instance was constructed last.
     */
    public static Retrofit retrofit;

    public String baseUrl;

    public OkHttpClient client;

    public GiftClient() {
        baseUrl = AppMaster.getInstance().getServiceGiftAddr();
        // setLenient lets Gson accept loosely formed JSON, such as unquoted names or single-quoted
        // strings.
        Gson gson = new GsonBuilder().setLenient().create();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonCovert.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * The outer null check skips the lock once the field is set, and the inner check under the
     * class lock keeps two threads from both constructing; the new object itself is discarded.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (GiftClient.class) {
                if (retrofit == null) {
                    new GiftClient();
                }
            }
        }
        return retrofit;
    }

    /**
     * client is an instance field, so this null check caches only within one GiftClient, and each
     * new instance builds its own OkHttpClient.
     */
    public final OkHttpClient buildClient() {
        if (client == null) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // The socket factory and trust manager are taken from the same SslConfig, because
            // OkHttp's two-argument sslSocketFactory expects a matching pair.
            final ImageLoadCallback.SslConfig sslConfig = ImageLoadCallback.createSslConfig();

            client = builder
                    .addInterceptor(new ApiHeaderInterceptor())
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
