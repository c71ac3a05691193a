// Stands in for LiteHttp (an Android HTTP client that no registry serves): a small working replacement over
// java.net.HttpURLConnection; a client's settings.
package com.litesuits.http;

import com.litesuits.http.impl.huc.HttpUrlClient;

public class HttpConfig {
    public int defaultMaxRetryTimes = 1;
    public HttpUrlClient httpClient = new HttpUrlClient();

    public HttpConfig setDefaultMaxRetryTimes(int times) {
        this.defaultMaxRetryTimes = times;
        return this;
    }

    public HttpConfig setHttpClient(HttpUrlClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }
}
