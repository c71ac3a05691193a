// Stands in for LiteHttp (an Android HTTP client that no registry serves): a small working replacement over
// java.net.HttpURLConnection; the request methods.
package com.litesuits.http.request.param;

public enum HttpMethods {
    Get("GET"), Head("HEAD"), Post("POST"), Put("PUT"), Delete("DELETE"), Patch("PATCH");

    public final String methodName;

    HttpMethods(String methodName) {
        this.methodName = methodName;
    }
}
