/*
 * Wraps an OkHttpClient picked by a type string and runs asynchronous GET requests. Each response
 * body is handed back as a string through a ResultCallback. create chooses the client, get builds
 * a plain GET request, and enqueue2 maps OkHttp's outcome onto onSuccess or onFailure2.
 */
package app.net.device;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;

import app.net.retrofit.SharedRetrofit;
import app.net.retrofit.WalletSharedClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiHttpClient {

    /**
     * Only the exact string "wallet" selects the wallet client; any other value, including a
     * different letter case, gets the shared Retrofit client. A null type throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public static ApiHttpClient create(String type) {
        ApiHttpClient client = new ApiHttpClient();
        switch (type) {
            case "wallet":
                client.client = WalletSharedClient.buildClient();
                break;
            default:
                client.client = SharedRetrofit.getOkHttpClient();
        }
        return client;
    }

    public void get(String url, ResultCallback callback) {
        enqueue2(new Request.Builder().url(url).build(), callback);
    }

    public interface ResultCallback {

        void onSuccess(String ret);

        void onFailure2(Request request, IOException e);
    }

    /**
     * Public and assigned only by create. An instance made with new ApiHttpClient() keeps this
     * null, so enqueue2 would fail at client.newCall.
     */
    public OkHttpClient client;

    /**
     * Callbacks run on OkHttp's background thread. Any status code with a non-empty body goes to
     * onSuccess. A missing body or a read error goes to onFailure2. A body for which
     * isEmptyOrNullStr is true also goes to onFailure2.
     */
    public final void enqueue2(Request request, final ResultCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("onFailure ");
                if (callback != null) {
                    callback.onFailure2(request, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                LogUtils.i("onResponse ");
                ResponseBody body = response.body();
                if (body != null) {
                    try {
                        // string() reads the whole body into memory and can be called only once,
                        // so the text is kept in a local before it is checked and passed on.
                        String string = body.string();
                        if (!StringUtils.isEmptyOrNullStr(string)) {
                            if (callback != null) {
                                callback.onSuccess(string);
                            }
                        } else if (callback != null) {
                            callback.onFailure2(request, new IOException("body is empty"));
                        }
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onFailure2(request, e);
                        }
                    }

                } else {
                    if (callback != null) {
                        callback.onFailure2(request, new IOException("body is null"));
                    }
                }
            }
        });
    }

}
