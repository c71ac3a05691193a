/*
 * Lightweight Gson reader for a ContentMessageListBody that keeps only one thing per message in
 * the "M" array: the "ST" value inside that message's JSON-encoded "P" string. Every other key at
 * both levels is skipped, including seq and offline. Each resulting message therefore carries only
 * a Payload with contentSonType set, or nothing if "P" is absent. INSTANCE is wrapped by nullSafe.
 */
package com.evmebex.im.sdk.bean.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.evmebex.android.lib.json.JSONObject;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.ContentMessageListBody;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class ContentMessageListTypeOnlyContentSonTypeAdapter extends TypeAdapter<ContentMessageListBody> {
    
    public static final TypeAdapter<ContentMessageListBody> INSTANCE = new ContentMessageListTypeOnlyContentSonTypeAdapter().nullSafe();
    
    @Override
    public void write(JsonWriter out, ContentMessageListBody value) throws IOException {
        //DO NOTHING!!
    }
    
    @Override
    public ContentMessageListBody read(JsonReader in) throws IOException {
        ContentMessageListBody body = new ContentMessageListBody();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                case "M":
                    ArrayList<ContentMessage> messages = new ArrayList<>();
                    in.beginArray();
                    while (in.hasNext()) {
                        in.beginObject();
                        ContentMessage message = new ContentMessage();
                        while (in.hasNext()) {
                            String field = in.nextName();
                            switch (field) {
                                case "P":
                                    try {
                                        // The string is consumed from the stream before it is
                                        // parsed, so the reader stays aligned on the next key even
                                        // if parsing fails. For example, a "P" value of
                                        // "{\"ST\":\"img\"}" gives a contentSonType of "img".
                                        String payload = in.nextString();
                                        JSONObject jsonPayload = new JSONObject(payload);
                                        String contentSonType = jsonPayload.optString("ST");
                                        ContentMessage.Payload pl = new ContentMessage.Payload();
                                        pl.setContentSonType(contentSonType);
                                        message.setPayload(pl);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
        
                                    break;
                                default:
                                    in.skipValue();
                                    break;
                            }
                        }
                        messages.add(message);
                        in.endObject();
                    }
                    body.setMessages(messages);
                    in.endArray();
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return body;
    }
}
