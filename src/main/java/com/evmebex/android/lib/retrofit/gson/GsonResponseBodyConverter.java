/*
 * Turns a Retrofit response body into a RichHttpResult subtype. The body is read once as text and
 * parsed with org.json to pull out errcode, errmsg and data. The shape of data then picks the
 * path: object data is read by the adapter as T itself, array data goes into realData through
 * typeOfT, and other values are kept as text. If the body is not a JSON object, or the object or
 * scalar path leaves no result, the saved text is read whole as T through simpleGet.
 */
package com.evmebex.android.lib.retrofit.gson;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.evmebex.android.lib.utils.AppUtils;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T extends RichHttpResult>
        implements Converter<ResponseBody, T> {

    /**
     * Supplies readers configured by this Gson instance and decodes array data.
     */
    public final Gson gson;
    /**
     * Reads T either from the data text or from "{}" to get an empty instance, since T cannot be
     * built directly here.
     */
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 获取ErrorCode 与ErrorMsg的对象
     */
    private T simpleGet(ResponseBody value) throws IOException {
        // Reads the whole body as T and fails if anything follows the first JSON value; the body
        // is closed even when reading throws.
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {

        // string() drains the body, so later paths work from responseJson or dataStr, and the
        // fallback at the end builds a new body from this text.
        String responseJson = responseBody.string();

        T result = null;
        JSONObject jsonObject = null;
        try {
            // Text that is not a JSON object leaves jsonObject null and goes straight to the
            // simpleGet fallback.
            jsonObject = new JSONObject(responseJson);
        } catch (JSONException e) {

        }
        if (jsonObject != null) {
            // optString returns an object or array as its JSON text and a missing key as "". A
            // JSON null becomes the text "null" and takes the plain value path, leaving realData unset.
            String dataStr = jsonObject.optString("data");
            // optInt gives 0 when errcode is absent or not numeric.
            int errorCode = jsonObject.optInt("errcode");
            String errorMsg = jsonObject.optString("errmsg");

            // No data, or an empty string: return an empty T that carries only the code and
            // message. For example {"errcode":1001,"errmsg":"bad token"} gives errorCode 1001 and
            // null realData.
            if (dataStr.length() <= 0) {
                //异常错误信息,置空Object
                try {
                    JsonReader jsonReader = gson.newJsonReader(new StringReader("{}"));
                    T resultTmp = adapter.read(jsonReader);
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                    resultTmp.setErrorCode(errorCode);
                    resultTmp.setErrorMsg(errorMsg);
                    return resultTmp;
                } finally {
                    responseBody.close();
                }
            }

            try {
                //正常数据
                if (dataStr.startsWith("{")) {
                    //单个Object对象
                    try {
                        JsonReader jsonReader = gson.newJsonReader(new StringReader(dataStr));
                        // The data object's own keys fill T's fields, while the envelope's code
                        // and message are set afterwards; realData stays unset in this path. A
                        // failure is only printed, leaving result null.
                        result = adapter.read(jsonReader);
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (dataStr.startsWith("[")) {
                    //JsonArray对象，或者List集合
                    try {
                        JsonReader jsonReader = gson.newJsonReader(new StringReader("{}"));
                        T resultTmp = adapter.read(jsonReader);
                        // result is set before typeOfT is called, so if decoding fails the empty
                        // instance is still returned, without realData.
                        result = resultTmp;
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                        // For example, a subclass returning the type of List<Item> turns "[{...}]"
                        // into a List<Item> in realData.
                        Type type = resultTmp.typeOfT();
                        resultTmp.setRealData(gson.fromJson(dataStr, type));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //普通字符串对象，数值对象
                    try {
                        JsonReader jsonReader = gson.newJsonReader(new StringReader("{}"));
                        result = adapter.read(jsonReader);
                        if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                        // A number or boolean is stored as its text, so "data":42 gives realData
                        // "42" as a String.
                        if (!jsonObject.isNull("data")) {
                            result.setRealData(dataStr);
                        }
                    } catch (Exception e) {

                    }
                }

                // A null result means the chosen path threw before assigning it; after the finally
                // closes the body, control falls through to the fallback.
                if (result != null) {
                    result.setErrorCode(errorCode);
                    result.setErrorMsg(errorMsg);
                    if (AppUtils.isDebugable()) {
                        result.setDataJson(dataStr);
                    }
                    return result;
                }
            } finally {
                // Closes the original body on every exit from this block, whether returning or
                // falling through.
                responseBody.close();
            }
        }

        // Rebuilds a body with the same content type from the saved text because the original
        // stream is already drained; adapter errors here reach the caller.
        return simpleGet(ResponseBody.create(responseBody.contentType(), responseJson));
    }
}
