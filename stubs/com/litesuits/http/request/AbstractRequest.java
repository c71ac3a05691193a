// Stands in for LiteHttp (an Android HTTP client that no registry serves): a small working replacement over
// java.net.HttpURLConnection; a request: URL and its parameters, method, headers, body and listener.
package com.litesuits.http.request;

import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.param.HttpMethods;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractRequest<T> {
    public final String url;
    public HttpMethods method = HttpMethods.Get;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> urlParams = new LinkedHashMap<>();
    public HttpBody httpBody;
    public HttpListener<T> httpListener;
    public volatile boolean cancelled;

    protected AbstractRequest(String url) {
        this.url = url;
    }

    public AbstractRequest<T> addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public AbstractRequest<T> addHeader(Map<String, String> map) {
        headers.putAll(map);
        return this;
    }

    public AbstractRequest<T> addUrlParam(String name, String value) {
        urlParams.put(name, value);
        return this;
    }

    public AbstractRequest<T> addUrlParam(List<NameValuePair> params) {
        for (NameValuePair param : params) {
            urlParams.put(param.getName(), param.getValue());
        }
        return this;
    }

    public AbstractRequest<T> setMethod(HttpMethods method) {
        this.method = method;
        return this;
    }

    public AbstractRequest<T> setHttpBody(HttpBody httpBody) {
        this.httpBody = httpBody;
        return this;
    }

    public AbstractRequest<T> setHttpListener(HttpListener<T> httpListener) {
        this.httpListener = httpListener;
        return this;
    }

    public HttpListener<T> getHttpListener() {
        return httpListener;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getFullUri() throws IOException {
        if (urlParams.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url).append(url.contains("?") ? '&' : '?');
        boolean first = true;
        for (Map.Entry<String, String> e : urlParams.entrySet()) {
            sb.append(first ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            first = false;
        }
        return sb.toString();
    }

    /** Reads the response body into the result, reporting progress through the listener. */
    public abstract T parse(InputStream in, long total) throws IOException;

    protected void notifyLoading(long total, long len) {
        if (httpListener != null && httpListener.readingNotify) {
            httpListener.onLoading(this, total, len);
        }
    }
}
