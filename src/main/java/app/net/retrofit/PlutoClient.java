/*
 * Provides the shared Retrofit for the Pluto service address from AppMaster, with lenient Gson
 * through GsonConverterFactory and RxJava2 adapters. Unlike the ApiHeaderInterceptor clients, its
 * OkHttp client uses SignInterceptor. That interceptor adds auth headers and replaces the host but
 * adds no form params or Content-Type, then strips empty "data" fields from responses. getRetrofit
 * constructs lazily under the class lock, and construction itself overwrites the static Retrofit.
 */
package app.net.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.android.lib.app.AppMaster;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PlutoClient {

    /**
     * Assigned in the constructor, so it reflects the most recently constructed PlutoClient.
     */
    public static Retrofit retrofit;

    public String baseUrl;

    public OkHttpClient client;

    public PlutoClient(){
        new HashMap<>();
        // getServicePlutoAddr is read once per construction, so later changes to the address reach
        // Retrofit only through a new instance.
        baseUrl = AppMaster.getInstance().getServicePlutoAddr();
        Gson gson = new GsonBuilder().setLenient().create();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Double-checked creation: after the first build, callers return without locking; the
     * constructed object is dropped and only its effect on retrofit is used.
     */
    public static Retrofit getRetrofit() {
        if(retrofit == null) {
            synchronized (PlutoClient.class) {
                if(retrofit == null) {
                    new PlutoClient();
                }
            }
        }
        return retrofit;
    }

    /**
     * Builds at most one OkHttpClient per instance, with 15 s connect and 30 s read timeouts and
     * retry on connection failure.
     */
    public final OkHttpClient buildClient() {
        if(client == null) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // The trust manager and socket factory come from one SslConfig so they match, as
            // OkHttp requires.
            final ImageLoadCallback.SslConfig sslConfig = ImageLoadCallback.createSslConfig();

            client = builder
                    .addInterceptor(new SignInterceptor())//返回数据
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
