/*
 * Keeps one lazily built Retrofit for AppMaster's gift service address. getRetrofit checks the
 * static field, checks again under the class lock and only then constructs; the constructor's
 * assignment to retrofit is what it returns. The client runs JsonTrimInterceptor, uses 15 s
 * connect and 30 s read timeouts, retries on connection failure and shares CookieStore's jar.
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

public class GiftRetrofit {

    public static Retrofit retrofit;
    public OkHttpClient okHttpClient;
    public String giftAddr;

    public GiftRetrofit() {
        // Read only at construction, so once retrofit exists a different gift address from
        // AppMaster is not picked up.
        giftAddr = AppMaster.getInstance().getServiceGiftAddr();
        Gson gson = new GsonBuilder()
                .setLenient()// 配置解析宽松，可以接受非标准格式的JSON
                .create();
        retrofit = new Retrofit.Builder()
                .baseUrl(giftAddr)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (GiftRetrofit.class) {
                if (retrofit == null) {
                    new GiftRetrofit();
                }
            }
        }
        return retrofit;
    }

    public final OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            SslConfig.SslParams sslConfig = SslConfig.getSslConfig();
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new JsonTrimInterceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .cookieJar(CookieStore.createCookieJar())
                    .build();
        }

        return okHttpClient;

    }
}
