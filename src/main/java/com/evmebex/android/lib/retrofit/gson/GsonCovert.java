/*
 * Acts as a Retrofit converter factory that passes requests and most responses to Gson's standard
 * factory built from the same Gson instance. Only response types whose raw class is RichHttpResult
 * or a subclass take the separate path, through a converter that gets Gson's adapter for the full
 * generic type.
 */
package com.evmebex.android.lib.retrofit.gson;

import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson converters for Retrofit: a RichHttpResult reply goes through GsonResponseBodyConverter,
 * which reads the envelope's data into it; every other type and every request body is plain Gson.
 */
public class GsonCovert extends Converter.Factory {

    public final Gson gson;
    public final GsonConverterFactory plain;

    public GsonCovert(Gson gson) {
        this.gson = gson;
        this.plain = GsonConverterFactory.create(gson);
    }

    public static GsonCovert create(Gson gson) {
        return new GsonCovert(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // getRawType strips type arguments, so a parameterized subclass still matches. The adapter
        // is fetched for the full type so that its type arguments are kept.
        if (RichHttpResult.class.isAssignableFrom(getRawType(type))) {
            return new GsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)));
        }
        return plain.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies never take the envelope path.
        return plain.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
