package com.evmebex.chatroom.factory.data.response;

import com.evmebex.android.lib.retrofit.RichHttpResult;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Envelope of the room server's JSON replies that callers read whole, {"errcode", "errmsg",
 * "data"}: errorCode 0 means success, errorMsg is the reason shown otherwise, and data is read as
 * T. As a RichHttpResult it passes through RichHttpFunc; the reply converter hands its adapter the
 * data object, which the adapter below reads as T.
 */
@JsonAdapter(ChatRoomHttpResult.DataAdapterFactory.class)
public class ChatRoomHttpResult<T> extends RichHttpResult {

    public T data;

    @Override
    public T getData() {
        return data;
    }

    public static class DataAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
            Type t = type.getType();
            Type dataType = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
            TypeAdapter<Object> dataAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(dataType));
            return (TypeAdapter<R>) new TypeAdapter<ChatRoomHttpResult<Object>>() {
                @Override
                public void write(JsonWriter out, ChatRoomHttpResult<Object> value) throws IOException {
                    dataAdapter.write(out, value == null ? null : value.data);
                }

                @Override
                public ChatRoomHttpResult<Object> read(JsonReader in) throws IOException {
                    ChatRoomHttpResult<Object> result = new ChatRoomHttpResult<>();
                    if (dataType == Void.class) {
                        in.skipValue();
                    } else {
                        result.data = dataAdapter.read(in);
                    }
                    return result;
                }
            };
        }
    }
}
