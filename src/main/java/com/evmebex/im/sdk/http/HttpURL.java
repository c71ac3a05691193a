/*
 * Describes one HTTP endpoint: its full URL, its HTTP method, whether the body is a URL-encoded
 * form, and optional headers. The header map is created on the first add, and fillRequestHeader
 * copies it onto a litesuits AbstractRequest. append joins a path onto the URL with a single slash
 * at the join. It either only returns the result or, with override, also stores it in url.
 */
package com.evmebex.im.sdk.http;

import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.param.HttpMethods;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * http Url模型
 */
public final class HttpURL implements Serializable {
    public static final long serialVersionUID = -4068625931765384932L;

    public String url;
    public final HttpMethods methods;
    public Map<String,String> headerParams;
    public final boolean          urlEncodedForm;

    public HttpURL(String url, HttpMethods methods) {
        this(url, methods, false);
    }

    /**
     * Both url and methods are required. An empty url is accepted, but then append leaves it as it
     * is.
     */
    public HttpURL(String url, HttpMethods methods, boolean urlEncodedForm) {
        if (url == null || methods == null) {
            throw new IllegalArgumentException("Url and methods can not be null.");
        }
        this.url            = url;
        this.methods        = methods;
        this.urlEncodedForm = urlEncodedForm;
    }

    public boolean isUrlEncodedForm() {
        return urlEncodedForm;
    }

    public final void addHeaderParam(String key, String value) {
        if (headerParams == null) {
            headerParams = new HashMap<>();
        }
        headerParams.put(key, value);
    }

    public final void addHeaderParams(Map<String,String> params) {
        // A null or empty map leaves headerParams untouched, so getHeaderParams can still return
        // null.
        if (params != null && !params.isEmpty()) {
            if (headerParams == null) {
                headerParams = new HashMap<>();
            }
            headerParams.putAll(params);
        }
    }

    public final void fillRequestHeader(AbstractRequest<?> request) {
        if (headerParams != null && !headerParams.isEmpty()) {
            request.addHeader(headerParams);
        }
    }

    public final Map<String, String> getHeaderParams() {
        return headerParams == null ? null : new HashMap<>(headerParams);
    }


    public final String append(String path) {
        return append(path, false);
    }


    public final HttpMethods getMethods() {
        return methods;
    }


    public final String getUrl() {
        return url;
    }


    /**
     * Example: url "base/" and path "v1" give "base/v1", and path "/v1" gives the same result. A
     * null or empty url or path returns the current url unchanged, and override then has no
     * effect.
     */
    public final String append(String path, boolean override) {
        String newUrl = this.url;
        if (newUrl != null && !newUrl.isEmpty() && path != null && !path.isEmpty()) {
            if (newUrl.endsWith("/")) {
                newUrl = newUrl.substring(0, newUrl.length() - 1);
            }
            if (path.startsWith("/")) {
                newUrl += path;
            } else {
                newUrl += "/" + path;
            }
            if (override) {
                this.url = newUrl;
            }
        }
        return newUrl;
    }
}
