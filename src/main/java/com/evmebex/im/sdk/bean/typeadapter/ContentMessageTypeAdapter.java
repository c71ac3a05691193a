/*
 * Gson reader that decodes a single message object into a ContentMessage using short wire keys.
 * "U" is the uuid, "ro" the role, "S" and "R" the sender and receiver ids, and "T" the
 * conversation id. "MT" and "PT" are type values, "P" is the raw payload string, "CT" is the
 * timestamp string, and "offline" is a boolean. Keys absent from the object leave the
 * ContentMessage defaults, and unknown keys are skipped. INSTANCE is wrapped by nullSafe.
 */
package com.evmebex.im.sdk.bean.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.evmebex.im.sdk.bean.ContentMessage;

import java.io.IOException;

public class ContentMessageTypeAdapter extends TypeAdapter<ContentMessage> {
    
    public static final TypeAdapter<ContentMessage> INSTANCE = new ContentMessageTypeAdapter().nullSafe();
    
    @Override
    public void write(JsonWriter out, ContentMessage value) throws IOException {
        //DO NOTHING!!
    }
    
    @Override
    public ContentMessage read(JsonReader in) throws IOException {
        ContentMessage message = new ContentMessage();
        in.beginObject();
        while (in.hasNext()) {
            String field = in.nextName();
            switch (field) {
                case "U":
                    message.setUuid(in.nextString());
                    break;
                case "ro":
                    message.setRole(in.nextString());
                    break;
                case "S":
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
                    // The payload is kept as raw text and is not parsed here. A payload sent as a
                    // JSON object rather than a string makes nextString throw
                    // IllegalStateException.
                    String payload = in.nextString();
                    message.setPayloadStr(payload);
                    break;
                case "CT":
                    // The timestamp is stored as text, so a numeric "CT" such as 12345 is stored
                    // as the string "12345".
                    message.setTimestampStr(in.nextString());
                    break;
                case "offline":
                    message.setOffline(in.nextBoolean());
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return message;
    }
}
