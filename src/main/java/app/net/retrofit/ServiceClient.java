/*
 * Supplies the shared Retrofit for the main service address from AppMaster, with lenient Gson
 * through GsonConverterFactory and RxJava2 adapters. Requests pass through ApiHeaderInterceptor,
 * which adds params, a form Content-Type, auth headers and host replacement, and response bodies
 * have empty "data" fields removed. getRetrofit constructs lazily under the class lock. The
 * constructor assigns the static field, so each new instance replaces the shared Retrofit.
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

public class ServiceClient {

    /**
     * volatile makes the unlocked read in getRetrofit see a fully constructed Retrofit once it is
     * non-null.
     */
    public static volatile Retrofit retrofit;

    public String baseUrl;

    public OkHttpClient client;

    /**
     * The address is read at construction time, so an address change applies only after a new
     * instance is built.
     */
    public ServiceClient(){
        baseUrl = AppMaster.getInstance().getServiceAddr();
        Gson gson = new GsonBuilder().setLenient().create();

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    /**
     * The inner check under ServiceClient.class keeps concurrent first callers from building two
     * Retrofits.
     */
    public static Retrofit getRetrofit() {
        if(retrofit == null) {
            synchronized (ServiceClient.class) {
                if(retrofit == null) {
                    new ServiceClient();
                }
            }
        }
        return retrofit;
    }

    /**
     * This is not final, so a subclass override is what the constructor calls; the result is
     * cached per instance in client.
     */
    public OkHttpClient buildClient() {
        if(client == null) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // The socket factory and trust manager are taken from one SslConfig to give OkHttp a
            // matching pair.
            final ImageLoadCallback.SslConfig sslConfig = ImageLoadCallback.createSslConfig();

            client = builder
                    .addInterceptor(new ApiHeaderInterceptor())//返回数据
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager)
                    .hostnameVerifier(new ImageLoadCallback.SafeHostnameVerifier())
                    .cookieJar(CookieStore.createCookieJar()).build();

        }


        return client;

    }


}
