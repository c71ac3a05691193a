package com.evmebex.android.lib.retrofit;

import io.reactivex.functions.Function;

/**
 * Passes an HttpResult on whole when errcode is 0; any other code is thrown as an ApiException.
 */
public class HttpFunc<T extends HttpResult> implements Function<T, T> {

    @Override
    public T apply(T result) throws Exception {
        if (result.errcode != 0) {
            throw new ApiException(result.errcode, result.errmsg, result.data);
        }
        return result;
    }
}
