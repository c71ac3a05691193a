package com.evmebex.android.lib.retrofit;

import io.reactivex.functions.Function;

/**
 * Unwraps a BaseHttpResult: errcode 0 gives its data, any other code is thrown as an ApiException
 * carrying code, message and data. Null data makes RxJava's map fail with a
 * NullPointerException, which the app's observers pass on as a null result.
 */
public class HttpResultFunc<T> implements Function<BaseHttpResult<T>, T> {

    @Override
    public T apply(BaseHttpResult<T> result) throws Exception {
        if (result.errcode != 0) {
            throw new ApiException(result.errcode, result.errmsg, result.data);
        }
        return result.data;
    }
}
