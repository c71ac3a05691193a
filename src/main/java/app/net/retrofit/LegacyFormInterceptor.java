package app.net.retrofit;

import java.io.IOException;
import java.util.TreeMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each request in the legacy form: the request's parameters and the common ones as a
 * form-encoded body (GET: query), with the auth headers.
 */
public class LegacyFormInterceptor extends HeaderInterceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        applyParams(request, builder, new TreeMap<String, String>());
        addAuthHeaders(builder);
        return chain.proceed(builder.build());
    }
}
