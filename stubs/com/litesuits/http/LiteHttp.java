// Stands in for LiteHttp (an Android HTTP client that no registry serves): a small working replacement over
// java.net.HttpURLConnection. executeAsync runs a request on a worker thread (with the configured number of retries on an I/O error)
// and delivers the listener's callbacks on the main thread when the listener asks for that.
package com.litesuits.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.litesuits.http.data.HttpStatus;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.response.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public class LiteHttp {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private final HttpConfig config = new HttpConfig();

    public static Builder build(Context context) {
        return new Builder();
    }

    public static class Builder {
        public LiteHttp create() {
            return new LiteHttp();
        }
    }

    public HttpConfig getConfig() {
        return config;
    }

    public <T> void executeAsync(final AbstractRequest<T> request) {
        EXECUTOR.execute(() -> execute(request));
    }

    public <T> Response<T> execute(AbstractRequest<T> request) {
        Response<T> response = new Response<>(request);
        HttpListener<T> listener = request.getHttpListener();
        post(listener, () -> listener.onStart(request));
        HttpException error = null;
        for (int attempt = 0; attempt <= config.defaultMaxRetryTimes && !request.isCancelled(); attempt++) {
            try {
                response.result = connect(request, response);
                error = null;
                break;
            } catch (IOException e) {
                error = new HttpException(e.getMessage(), e);
            }
        }
        final HttpException failure = error;
        if (request.isCancelled()) {
            post(listener, () -> listener.onCancel(response.result, response));
        } else if (failure != null || response.httpStatus == null || !response.httpStatus.isSuccess()) {
            post(listener, () -> listener.onFailure(failure != null ? failure
                    : new HttpException("HTTP " + (response.httpStatus == null ? "" : response.httpStatus.getCode()), null), response));
        } else {
            post(listener, () -> listener.onSuccess(response.result, response));
        }
        return response;
    }

    private <T> T connect(AbstractRequest<T> request, Response<T> response) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getFullUri()).openConnection();
        try {
            if (conn instanceof HttpsURLConnection && config.httpClient.sslSocketFactory != null) {
                ((HttpsURLConnection) conn).setSSLSocketFactory(config.httpClient.sslSocketFactory);
                if (config.httpClient.hostnameVerifier != null) {
                    ((HttpsURLConnection) conn).setHostnameVerifier(config.httpClient.hostnameVerifier);
                }
            }
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod(request.method.methodName);
            for (Map.Entry<String, String> e : request.headers.entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
            if (request.httpBody != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", request.httpBody.getContentType());
                try (OutputStream out = conn.getOutputStream()) {
                    request.httpBody.writeTo(out);
                }
            }
            int code = conn.getResponseCode();
            response.httpStatus = new HttpStatus(code, conn.getResponseMessage());
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) return null;
            try (InputStream body = in) {
                return request.parse(body, conn.getContentLengthLong());
            }
        } finally {
            conn.disconnect();
        }
    }

    private static <T> void post(HttpListener<T> listener, Runnable callback) {
        if (listener == null) return;
        if (listener.runOnUiThread && Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(callback);
        } else {
            callback.run();
        }
    }
}
