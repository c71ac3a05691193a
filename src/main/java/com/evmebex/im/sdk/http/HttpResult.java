package com.evmebex.im.sdk.http;

import com.google.gson.Gson;

/**
 * The status part of an IM HTTP API answer: {"meta": {"code": 0, "message": "..."}, ...}; code 0 is success.
 */
public class HttpResult {

    public static class Meta {
        private Integer code;
        private String message;

        public Integer getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    private Meta meta;

    /**
     * Null when the body is not such JSON.
     */
    public static HttpResult fromString(String body) {
        try {
            return new Gson().fromJson(body, HttpResult.class);
        } catch (Exception e) {
            return null;
        }
    }

    public Meta getMeta() {
        return meta;
    }

    public boolean isSuccess() {
        return meta != null && meta.code != null && meta.code == 0;
    }
}
