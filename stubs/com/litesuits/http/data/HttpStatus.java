// Stands in for LiteHttp (an Android HTTP client that no registry serves): a small working replacement over
// java.net.HttpURLConnection; the status line of a response.
package com.litesuits.http.data;

public class HttpStatus {
    private final int code;
    private final String descrition;

    public HttpStatus(int code, String descrition) {
        this.code = code;
        this.descrition = descrition;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return descrition;
    }

    public boolean isSuccess() {
        return code >= 200 && code < 300;
    }
}
