// Stands in for LiteHttp (an Android HTTP client that no registry serves): a small working replacement over
// java.net.HttpURLConnection; what a request got back.
package com.litesuits.http.response;

import com.litesuits.http.data.HttpStatus;
import com.litesuits.http.request.AbstractRequest;

public class Response<T> {
    public final AbstractRequest<T> request;
    public HttpStatus httpStatus;
    public T result;

    public Response(AbstractRequest<T> request) {
        this.request = request;
    }

    public HttpStatus getHttpStatus() {
        return httpStatus;
    }

    public T getResult() {
        return result;
    }
}
