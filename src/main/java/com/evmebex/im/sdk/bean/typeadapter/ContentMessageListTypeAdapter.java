/*
 * Streaming Gson reader that builds a ContentMessageListBody from a JSON object. Its "I" and "OFF"
 * keys give seq and offline, and its "M" array holds message objects. Each message object is
 * decoded key by key into a ContentMessage using the same key mapping as
 * ContentMessageTypeAdapter. Unknown keys at both levels are skipped, so extra fields do not stop
 * parsing. INSTANCE is wrapped by nullSafe, so a JSON null yields null without reaching read().
 */
package com.evmebex.im.sdk.bean.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.ContentMessageListBody;

import java.io.IOException;
import java.util.ArrayList;

public class ContentMessageListTypeAdapter extends TypeAdapter<ContentMessageListBody> {
    
    public static final TypeAdapter<ContentMessageListBody> INSTANCE = new ContentMessageListTypeAdapter().nullSafe();
    
    @Override
    public void write(JsonWriter out, ContentMessageListBody value) throws IOException {
        //DO NOTHING!!
    }
    
    @Override
    public ContentMessageListBody read(JsonReader in) throws IOException {
        // Keys that are absent leave the body's defaults in place. If there is no "M" key,
        // setMessages is never called.
        ContentMessageListBody body = new ContentMessageListBody();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            switch (name) {
                case "OFF":
                    body.setOffline(in.nextInt());
                    break;
                case "I":
                    body.setSeq(in.nextInt());
                    break;
                // A new list is made for each "M" key, so a repeated "M" replaces the earlier list
                // rather than adding to it. The value must be an array; a null or an object there
                // makes beginArray throw IllegalStateException.
                case "M":
                    ArrayList<ContentMessage> messages = new ArrayList<>();
                    in.beginArray();
                    while (in.hasNext()) {
                        in.beginObject();
                        ContentMessage message = new ContentMessage();
                        while (in.hasNext()) {
                            String field = in.nextName();
                            switch (field) {
                                case "U":
                                    // nextString also returns a JSON number as its text, so a
                                    // numeric value such as 123 is stored as "123". The same
                                    // applies to "ro", "T", "P" and "CT".
                                    message.setUuid(in.nextString());
                                    break;
                                case "ro":
                                    message.setRole(in.nextString());
                                    break;
                                case "S":
                                    // nextLong accepts a quoted number such as "42", because
                                    // JsonReader coerces it. A non-numeric value throws
                                    // NumberFormatException.
                                    message.setSenderId(in.nextLong());
                                    break;
                                case "R":
                                    message.setReceiverId(in.nextLong());
                                    break;
                                case "T":
                                    message.setConversationId(in.nextString());
                                    break;
                                case "MT":
                                    message.setMessageTypeValue(in.nextInt());
                                    break;
                                case "PT":
                                    message.setPayloadTypeValue(in.nextInt());
                                    break;
                                case "P":
                                    String payload = in.nextString();
                                    message.setPayloadStr(payload);
                                    break;
                                case "CT":
                                    message.setTimestampStr(in.nextString());
                                    break;
                                // Inside a message, "offline" must be a JSON boolean, whereas the
                                // body-level "OFF" is read as an int.
                                case "offline":
                                    message.setOffline(in.nextBoolean());
                                    break;
                                default:
                                    // skipValue discards a nested object or array as a whole,
                                    // which keeps the reader positioned on the next key.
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
