/*
 * Minimal Gson reader for a ContentMessageListBody that keeps only the "MT" type value of each
 * message in the "M" array. All other keys are skipped, including the body-level seq and offline.
 * Payloads, ids and timestamps are discarded as whole values rather than converted, so the result
 * holds only message types. INSTANCE is wrapped by nullSafe.
 */
package com.evmebex.im.sdk.bean.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.ContentMessageListBody;

import java.io.IOException;
import java.util.ArrayList;

public class ContentMessageListTypeOnlyMessageTypeAdapter extends TypeAdapter<ContentMessageListBody> {
    
    public static final TypeAdapter<ContentMessageListBody> INSTANCE = new ContentMessageListTypeOnlyMessageTypeAdapter().nullSafe();
    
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
                                case "MT":
                                    // nextInt accepts a quoted number such as "3". A fraction or a
                                    // value outside the int range throws NumberFormatException.
                                    message.setMessageTypeValue(in.nextInt());
                                    break;
                                default:
                                    in.skipValue();
                                    break;
                            }
                        }
                        // Every array element adds one message, even one without an "MT" key,
                        // which then keeps the ContentMessage default. As a result the list size
                        // always equals the array length.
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
