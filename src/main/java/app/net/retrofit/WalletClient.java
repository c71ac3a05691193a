/*
 * Provides the shared Retrofit for the wallet service address from AppMaster, with lenient Gson
 * through GsonConverterFactory and RxJava2 adapters. Its OkHttp client uses SignInterceptor, which
 * adds auth headers and host replacement and strips empty "data" fields from responses, but adds
 * no form params. getRetrofit creates an instance lazily under the class lock. The constructor
 * overwrites the static Retrofit, so every direct construction replaces it.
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

public class WalletClient {
    /**
     * Written by the constructor, so it holds the Retrofit of the last WalletClient built.
     */
    public static Retrofit retrofit;

    public String baseUrl;

    public OkHttpClient client;

    public WalletClient(){
        baseUrl = AppMaster.getInstance().getServiceWalletAddr();
        // Lenient Gson accepts loosely formed JSON, such as unquoted names.
        Gson gson = new GsonBuilder().setLenient().create();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * Once the field is set, callers skip the lock; the second check inside the lock prevents a
     * duplicate build when two threads arrive together.
     */
    public static Retrofit getRetrofit() {
        if(retrofit == null) {
            synchronized (WalletClient.class) {
                if(retrofit == null) {
                    new WalletClient();
                }
            }
        }
        return retrofit;
    }

    /**
     * client is cached per instance, so each new WalletClient creates its own OkHttpClient and
     * cookie jar.
     */
    public final OkHttpClient buildClient() {
        if (client == null) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Both the socket factory and the trust manager come from this one config, as OkHttp's
            // two-argument setter expects.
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
