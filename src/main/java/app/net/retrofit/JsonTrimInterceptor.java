package app.net.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Drops an empty "data" entry ("", {} or []) from the reply, as the signing interceptors do, so that
 * Gson does not try to read it as the declared data type.
 */
public class JsonTrimInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType mediaType = body.contentType();
        String httpData = body.string()
                .replace(",\"data\":\"\"", "")
                .replace(",\"data\":{}", "")
                .replace(",\"data\":[]", "");
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, httpData))
                .build();
    }
}
