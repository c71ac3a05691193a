/*
 * Builds a Retrofit for the same wallet address as WalletClient but keeps it in its own static
 * field, and converts with GsonCovert instead of GsonConverterFactory. Requests go through
 * SignInterceptor, which adds auth headers and host replacement and strips empty "data" fields
 * from responses. getRetrofit constructs lazily under the class lock. The constructor reassigns
 * the static Retrofit on every construction.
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

public class WalletGsonClient {
    /**
     * Independent of WalletClient.retrofit, so the two wallet Retrofits never share converters or
     * OkHttp clients.
     */
    public static Retrofit retrofit;

    public String baseUrl;

    public OkHttpClient client;

    public WalletGsonClient(){
        baseUrl = AppMaster.getInstance().getServiceWalletAddr();

        // setLenient lets this Gson parse loosely formed JSON before GsonCovert applies it.
        Gson gson = new GsonBuilder().setLenient().create();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonCovert.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Double-checked creation under WalletGsonClient.class ensures concurrent first callers
     * produce only one instance.
     */
    public static Retrofit getRetrofit() {
        if(retrofit == null) {
            synchronized (WalletGsonClient.class) {
                if(retrofit == null) {
                    new WalletGsonClient();
                }
            }
        }
        return retrofit;
    }

    /**
     * This caches per instance only, so a second WalletGsonClient gets a separate OkHttpClient,
     * connection pool and cookie jar.
     */
    public final OkHttpClient buildClient() {
        if (client == null) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // The trust manager and socket factory are drawn from one SslConfig so they stay
            // paired.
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
