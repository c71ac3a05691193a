/*
 * Keeps one lazily built Retrofit for AppMaster's service address, built under double-checked
 * locking in getRetrofit. Its OkHttp client differs from the others here: no interceptor is added,
 * and no read timeout is set, which leaves OkHttp's 10 s default. The 15 s connect timeout,
 * connection retry and the shared CookieStore jar match the others.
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

public class ServiceRetrofit {

    public static Retrofit retrofit;
    public OkHttpClient okHttpClient;
    public String serviceAddr;

    public ServiceRetrofit() {
        // SharedRetrofit reads the same address but builds a separate client, so the difference
        // between the two lies in the client.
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

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (ServiceRetrofit.class) {
                if (retrofit == null) {
                    // The created object is dropped; its constructor has already set the static
                    // field.
                    new ServiceRetrofit();
                }
            }
        }
        return retrofit;
    }

    public final OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            SslConfig.getSslConfig();
            okHttpClient = builder
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .cookieJar(CookieStore.createCookieJar())
                    .build();
        }

        return okHttpClient;
    }
}
