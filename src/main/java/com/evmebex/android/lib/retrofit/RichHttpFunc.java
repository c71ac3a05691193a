package com.evmebex.android.lib.retrofit;

import io.reactivex.functions.Function;

/**
 * Passes a RichHttpResult on whole when its error code is 0; any other code is thrown as an
 * InfoCaller with the server's code and message.
 */
public class RichHttpFunc<T extends RichHttpResult> implements Function<T, T> {

    @Override
    public T apply(T result) throws Exception {
        if (result.getErrorCode() != 0) {
            throw new InfoCaller(result.getErrorCode(), result.getErrorMsg());
        }
        return result;
    }
}
