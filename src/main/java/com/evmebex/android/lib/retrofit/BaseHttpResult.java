package com.evmebex.android.lib.retrofit;

/**
 * Envelope of the server's JSON replies, {"errcode", "errmsg", "data"}, with data parsed into T.
 * errcode 0 means success; HttpResultFunc unwraps it.
 */
public class BaseHttpResult<T> {

    public int errcode;//状态码
    public String errmsg;//错误提示
    public T data;//数据
}
