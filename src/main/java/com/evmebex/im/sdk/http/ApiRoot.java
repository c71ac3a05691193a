/*
 * Keeps a base URL and a set of shared request headers and turns them into HttpURL objects.
 * createHttpURL builds an HttpURL from the base URL, copies the headers gathered so far into it,
 * and appends the given path for good. Headers must therefore be added before the call to be
 * included.
 */
package com.evmebex.im.sdk.http;

import com.litesuits.http.request.param.HttpMethods;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ApiRoot implements Serializable {
    public static final long serialVersionUID = -8668783868115590447L;
    public final String   url;
    public Map<String,String> headerParams;

    public ApiRoot(String url) {
        this.url = url;
    }

    public final void addHeaderParam(String key, String value) {
        if (headerParams == null) {
            headerParams = new HashMap<>();
        }
        headerParams.put(key, value);
    }

    public final HttpURL createHttpURL(HttpMethods methods, boolean formRespond,String url) {
        HttpURL httpURL = new HttpURL(this.url, methods, formRespond);
        httpURL.addHeaderParams(headerParams);
        httpURL.append(url, true);
        return httpURL;
    }

    public final Map<String, String> getHeaderParams() {
        // Returns a copy, so callers cannot change this root's map; returns null when no header
        // was ever added.
        return headerParams == null ? null : new HashMap<>(headerParams);
    }

    public final String getUrl() {
        return url;
    }
}
