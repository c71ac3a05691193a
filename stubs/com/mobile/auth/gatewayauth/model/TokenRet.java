// Stands in for the Aliyun phone-number authentication SDK (com.mobile.auth.gatewayauth): a plain stand-in.
package com.mobile.auth.gatewayauth.model;

/** The JSON result of a token request: a code, a message and, on success, the token. */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
