/*
 * Rewrites each outgoing request with inherited HeaderInterceptor steps (params collected into a
 * sorted map, auth headers, host replacement), adds a form Content-Type, sends it, and rewrites
 * the response body. Each call is timed with nanoTime, and minLatency keeps the smallest latency
 * seen by this instance. Only a call at least as fast as that best triggers syncServerTime. The
 * body is read into a string, stripped of empty "data" fields, and returned in a new body with the
 * original media type.
 */
package app.net.retrofit;

import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Deprecated
public class ApiHeaderInterceptor extends HeaderInterceptor {
    /**
     * Shared by every request through this instance and changed only inside synchronized(this);
     * starting at Long.MAX_VALUE means the first completed call always passes the <= check.
     */
    public long minLatency = Long.MAX_VALUE;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // The TreeMap orders keys by String::compareTo, so applyParams sees them in natural order;
        // for example "B" (66) sorts before "a" (97).
        applyParams(request, builder, new TreeMap<String, String>(String::compareTo));
        // addHeader appends rather than replaces, so a Content-Type already on the request stays
        // alongside this one.
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");

        addAuthHeaders(builder);

        replaceHost(request, builder);

        Request localRequest = builder.build();
        Response response = null;
        // Taken right before proceed, so the measured latency covers the chain call and not the
        // request rewriting above.
        long startTime = System.nanoTime();
        try {
            // The IOException is logged and rethrown, so failures reach callers as an exception.
            response = chain.proceed(localRequest);
        } catch (IOException e) {
            LogUtils.showException(e);
            throw e;
        }

        // A null response is delivered as HTTP 200 with body {}.
        if(response == null){
            FileLogUtils.add("REQUEST", localRequest.url() +" response is null");
            // Fallback empty JSON response when no response came back
            return new Response.Builder()
                    .request(localRequest)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("")
                    .body(ResponseBody.create(MediaType.parse("application/json;charset=UTF-8"), "{}"))
                    .build();
        }

        // nanoTime is monotonic, so clock changes do not skew it; for example, a start of
        // 1_000_000 and an end of 251_000_000 give 250_000_000 ns, which is 250 ms.
        long latency = System.nanoTime() - startTime;

        MediaType mediaType = null;
        if (response.body() != null) {
            mediaType = response.body().contentType();
        }


        // string() consumes the one-shot body stream, which is why a fresh ResponseBody has to be
        // built before returning.
        String body = response.body().string();
        // The fastest response so far is used to sync the server time
        synchronized (this) {
            // Because of <=, a tie with the best latency also resyncs, and since minLatency only
            // shrinks, each later sync needs an equal or faster call.
            if(latency <= minLatency) {
                syncServerTime(response);
                minLatency = latency;
            }
        }

        // Only exact, comma-prefixed, space-free forms are removed: {"code":0,"data":[]} becomes
        // {"code":0}, while a leading "data" key or ", \"data\": []" is left as is.
        String httpData = body
                .replace(",\"data\":\"\"","")
                .replace(",\"data\":{}","")
                .replace(",\"data\":[]","");

        // Logging happens only in debuggable builds, and within those only non-200 responses go to
        // the file log.
        if (AppUtils.isDebugable()) {
            LogUtils.d("Zhao", "requestAll:"+localRequest.url() + " " + response.code() + " " + httpData);
            if(response.code() != 200) {
                FileLogUtils.add("REQUEST",localRequest.url() + " " + response.code()  + " " + httpData);
            }
        }

        // newBuilder keeps the status, headers and request, and only the body is swapped.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, httpData))
                .build();
    }
}
