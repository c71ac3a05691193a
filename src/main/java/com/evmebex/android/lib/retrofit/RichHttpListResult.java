/*
 * Envelope for array data: subclasses must supply typeOfT, and getListData casts realData to the
 * caller's type unchecked.
 */
package com.evmebex.android.lib.retrofit;

import java.lang.reflect.Type;

public abstract class RichHttpListResult extends RichHttpResult {

    @Override
    public abstract Type typeOfT();

    public <T> T getListData() {
        return super.getData() == null ? null :(T)realData;
    }

}
