package app.net.retrofit;

import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Adds auth headers and the host rewrite to each request, then returns the response with empty
 * "data" entries removed.
 */
public class SignInterceptor extends HeaderInterceptor {

    /**
     * Smallest round trip seen by this interceptor, in nanoseconds. It starts at Long.MAX_VALUE,
     * so the first response always syncs server time.
     */
    public long minLatency = Long.MAX_VALUE;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        addAuthHeaders(builder);
        replaceHost(request, builder);

        Request localRequest = builder.build();
        Response response = null;
        long startTime = System.nanoTime();
        try {
            // The IOException is logged and then rethrown, so a failed call reaches callers as an
            // exception.
            response = chain.proceed(localRequest);
        } catch (IOException e) {
            LogUtils.showException(e);
            throw e;
        }


        // If no response is returned, callers see HTTP 200 with body {} and cannot tell it apart by
        // status code.
        if(response == null) {
            FileLogUtils.add("REQUEST", localRequest.url() +" response is null");
            // Fallback empty JSON response when the request failed
            return new Response.Builder()
                    .request(localRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("")
                    .body(ResponseBody.create(MediaType.parse("application/json;charset=UTF-8"), "{}"))
                    .build();
        }
        long latency = System.nanoTime() - startTime;

        MediaType mediaType = null;
        String body = "";
        if (response.body() != null) {
            mediaType = response.body().contentType();
            // string() consumes the body, which is why the response is rebuilt with a new body
            // below. Without a body this stays "".
            body = response.body().string();
        }

        // The fastest response so far is used to sync the server time
        synchronized (this) {
            if(latency <= minLatency) {
                syncServerTime(response);
                // Because the check is <=, a response tied with the fastest one also resyncs the time.
                minLatency = latency;
            }
        }

        // Only these exact compact forms with a leading comma are removed, e.g.
        // {"code":0,"data":{}} becomes {"code":0}. A spaced variant or "data" as the first key is
        // left as is.
        String httpData = body
                .replace(",\"data\":\"\"","")
                .replace(",\"data\":{}","")
                .replace(",\"data\":[]","");


        if (AppUtils.isDebugable()) {
            LogUtils.d("Zhao", "requestAll"+"----->"+"url:" + localRequest.url() + "\nbody:"  + httpData);
        }

        // Keeps the original content type, which is null when the response had no body.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, httpData))
                .build();
    }


}
