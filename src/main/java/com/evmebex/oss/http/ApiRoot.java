/*
 * Pairs a fixed URL with header parameters that addHeaderParam gathers into a map created on first
 * use.
 */
package com.evmebex.oss.http;

import java.util.HashMap;
import java.util.Map;

public class ApiRoot {

    public final String url;
    public Map<String, String> headerParams ;

    public ApiRoot(String url) {
        this.url = url;
    }

    public final void addHeaderParam(String key, String value) {
        if (headerParams == null)
            headerParams = new HashMap<>();
        headerParams.put(key, value);
    }

    public final Map<String, String> getHeaderParams() {
        // Null before any header is added; otherwise a copy, so changes to the result leave
        // headerParams untouched.
        return headerParams == null ? null : new HashMap<>(headerParams);
    }

    public final String getUrl() {
        return url;
    }

}
