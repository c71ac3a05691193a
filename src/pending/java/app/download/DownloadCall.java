/*
 * Wraps a client call for downloads. Factory lazily builds one client with 30-second timeouts and
 * logging, then hands out a DownloadCall per URL that holds a request builder not yet built.
 * Callers may add tags before execute, which builds the request, runs it synchronously and keeps
 * the response. The response code and headers are read afterwards, and cancel closes the response
 * and clears both request and response.
 */
package app.download;

import logging.Events;
import logging.LoggingInterceptor;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import http.HttpClient;
import http.Request;
import http.Response;

public class DownloadCall implements Http, Http.Call {

    public final Request.Builder requestBuilder;
    public final HttpClient client;
    public Request request;
    public Response response;

    public DownloadCall(HttpClient client, Request.Builder requestBuilder) {
        this.client = client;
        this.requestBuilder = requestBuilder;
    }

    public Http.Call execute() throws IOException {
        request = requestBuilder.build();
        // Runs synchronously; if this throws, request is already set but response keeps its
        // previous value.
        response = client.newCall(request).execute();
        return this;
    }

    public void addTags(Map<Class, Object> tags) {
        // Null or empty maps are ignored; otherwise each entry is set on the builder, keyed by its
        // class.
        if (tags == null || tags.size() <= 0) return;
        for (Class cls : tags.keySet()) {
            requestBuilder.tag(cls, tags.get(cls));
        }
    }

    public int getResponseCode() throws IOException {
        if (response == null) throw new IOException("Please invoke execute first!");
        return response.code();
    }

    public Map<String, List<String>> getRequestHeaders() {
        // Before execute, a request is built on the spot only to read its headers.
        Request request = this.request == null ? requestBuilder.build() : this.request;
        return request.headers().toMultimap();
    }

    public Map<String, List<String>> getResponseHeaders() {
        if (response == null) return null;
        return response.headers().toMultimap();
    }

    public void cancel() {
        request = null;
        // Closing releases the response; after it is set to null, a second cancel leaves the
        // response alone.
        if (response != null) response.close();
        response = null;
    }

    public static class Factory implements Http.CallFactory {
        public HttpClient.Builder clientBuilder;
        public volatile HttpClient client;

        public Http newCall(String url) {
            // Double-checked locking on the volatile client. The lock is on the class, so it is
            // shared by all Factory instances.
            if (client == null) {
                synchronized (Factory.class) {
                    if (client == null) {
                        if (clientBuilder == null) {
                            // Used only when no builder was assigned to the public field
                            // beforehand.
                            clientBuilder = new HttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
                        }
                        Events.Listener listenerInfoFactory = new Events.Listener();
                        listenerInfoFactory.tag = "DownloadLoggingEventListener";
                        LoggingInterceptor logInterceptor = new LoggingInterceptor();
                        logInterceptor.level = 3;
                        ((LoggingInterceptor.Logger) logInterceptor.logger).tag = "DownloadHttpLoggingInterceptor";
                        clientBuilder.addInterceptor(logInterceptor).eventListenerFactory(listenerInfoFactory);
                        client = clientBuilder.build();
                        // Once the client exists, the builder is no longer consulted, so it is
                        // dropped.
                        clientBuilder = null;
                    }
                }
            }
            return new DownloadCall(client, new Request.Builder().url(url));
        }
    }
}
