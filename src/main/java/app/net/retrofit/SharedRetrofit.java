/*
 * Keeps one lazily built Retrofit for AppMaster's service address. Unlike the sibling classes,
 * okHttpClient and getOkHttpClient are static, so there is one class-wide client that can be
 * obtained without building a Retrofit. That client has LegacyFormInterceptor, 15 s connect and 30
 * s read timeouts, retries and the shared CookieStore jar.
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

public class SharedRetrofit {

    public static Retrofit retrofit;
    public static OkHttpClient okHttpClient;
    public String serviceAddr;

    public SharedRetrofit() {
        // Read once at construction; it is the same address ServiceRetrofit uses.
        serviceAddr = AppMaster.getInstance().getServiceAddr();
        Gson gson = new GsonBuilder()
                .setLenient()// 配置解析宽松，可以接受非标准格式的JSON
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(serviceAddr)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            SslConfig.SslParams sslConfig = SslConfig.getSslConfig();
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new LegacyFormInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .cookieJar(CookieStore.createCookieJar())
                    .build();
        }

        return okHttpClient;

    }

    /**
     * Double-checked on the class monitor; the constructor's assignment to the static retrofit is
     * what gets returned.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (SharedRetrofit.class) {
                if (retrofit == null) {
                    new SharedRetrofit();
                }
            }
        }
        return retrofit;
    }
}
