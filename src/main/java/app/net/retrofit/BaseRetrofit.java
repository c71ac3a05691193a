/*
 * Builds Retrofit against whatever base URL setBaseUrl last stored, publishing it through the
 * static retrofit field that the constructor overwrites. okHttpClient is an instance field and
 * getRetrofit constructs a new object each time, so every call also builds a new OkHttp client.
 * That client has LegacyFormInterceptor, 15 s connect and 30 s read timeouts, connection retry and
 * CookieStore's shared jar.
 */
package app.net.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 特殊处理的retrofit
 */
public class BaseRetrofit {

    /**
     * Must be set before getRetrofit, because Retrofit.Builder.baseUrl throws on a null or
     * unparsable URL.
     */
    public static String baseUrl;
    public OkHttpClient okHttpClient;
    public static Retrofit retrofit;

    public BaseRetrofit() {
        Gson gson = new GsonBuilder()
                .setLenient()// 配置解析宽松，可以接受非标准格式的JSON
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static void setBaseUrl(String url){
        baseUrl = url;
    }

    // 每次调用都按当前 baseUrl 重新构建
    public static Retrofit getRetrofit() {
        synchronized (BaseRetrofit.class) {
            // Only the constructor's assignment to the static field is wanted; the object itself
            // is dropped.
            new BaseRetrofit();
        }
        return retrofit;
    }

    public final OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            SslConfig.SslParams sslConfig = SslConfig.getSslConfig();
            okHttpClient = builder
                    .addInterceptor(new LegacyFormInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .cookieJar(CookieStore.createCookieJar())
                    .build();
        }

        return okHttpClient;

    }
}
