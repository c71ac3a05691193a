/*
 * Builds a Retrofit for the wallet address where, unlike the other clients, the OkHttpClient is
 * static. Every WalletSharedClient construction therefore reuses one client, with one
 * SignInterceptor, latency record and cookie jar. The converter is the standard
 * GsonConverterFactory with lenient Gson, and calls adapt to RxJava2. getRetrofit constructs
 * lazily under the class lock, while the constructor reassigns the static Retrofit each time.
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

public class WalletSharedClient {

    public static Retrofit  retrofit;

    public String baseUrl;

    /**
     * Static, so once built it is shared by all instances and by any direct caller of buildClient.
     */
    public static OkHttpClient client;

    public WalletSharedClient(){

        baseUrl = AppMaster.getInstance().getServiceWalletAddr();

        Gson gson = new GsonBuilder().setLenient().create();

        // buildClient returns the existing static client if one exists, so a second construction
        // reuses it.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Static and unsynchronized; it creates the client only while the static field is null and
     * returns the cached one afterwards.
     */
    public static OkHttpClient buildClient() {
        if (client == null) {
            final OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // One SslConfig provides both halves of OkHttp's socket factory and trust manager
            // pair.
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

    /**
     * The recheck inside the class lock keeps concurrent first callers from constructing twice.
     */
    public static Retrofit getRetrofit() {
        if(retrofit == null) {
            synchronized (WalletSharedClient.class) {
                if(retrofit == null) {
                    new WalletSharedClient();
                }
            }
        }
        return retrofit;
    }
}
