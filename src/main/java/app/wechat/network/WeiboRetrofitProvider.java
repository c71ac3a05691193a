/*
 * Builds a Retrofit instance for the Weibo API with Gson parsing and RxJava2 call adapters. Its
 * OkHttp client has a 15-second connect timeout and retries failed connections.
 */
package app.wechat.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WeiboRetrofitProvider {


       public Retrofit retrofit;

       public OkHttpClient httpClient;

       public WeiboRetrofitProvider(){
          this.retrofit =  new Retrofit.Builder()
                .baseUrl("https://api.weibo.com/2/")
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

       }

    /**
     * Returns a fresh provider, and so a fresh Retrofit and client, on every call; nothing is
     * shared between calls.
     */
    public static WeiboRetrofitProvider getInstance(){
          return new WeiboRetrofitProvider();
    }

    /**
     * The constructor calls this while httpClient is still null, so the client is always built
     * there. Being final, it cannot be overridden by a subclass.
     */
    public final OkHttpClient createHttpClient(){
        if(httpClient == null){
            httpClient = new OkHttpClient.Builder()
                         .addInterceptor(new PassThroughInterceptor())
                         .connectTimeout(15, TimeUnit.SECONDS)
                         .retryOnConnectionFailure(true).build();
        }
        return httpClient;
    }

    public Retrofit getRetrofit(){
        return retrofit;
    }
}
