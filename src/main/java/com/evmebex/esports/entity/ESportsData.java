/*
 * Response wrapper whose typeOfT reports List of String as the payload type, captured by an
 * anonymous Gson TypeToken so the generic argument survives erasure.
 */
package com.evmebex.esports.entity;

import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.retrofit.RichHttpResult;

import java.lang.reflect.Type;
import java.util.List;

public class ESportsData extends RichHttpResult {



    @Override
    public Type typeOfT() {
        return new TypeToken<List<String>>() {
        }.getType();
    }
}
