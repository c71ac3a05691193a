/*
 * Reads a JSON object into a ContentMessage.Payload by matching short keys to setters. INSTANCE
 * wraps the adapter with nullSafe, so a JSON null yields a null Payload without ever reaching
 * read. Keys the switch does not list are skipped, so extra fields in the object do not stop
 * parsing.
 */
package com.evmebex.im.sdk.bean.typeadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.evmebex.im.sdk.bean.ContentMessage;

import java.io.IOException;

public class PayloadTypeAdapter extends TypeAdapter<ContentMessage.Payload> {

    public static final TypeAdapter<ContentMessage.Payload> INSTANCE = new PayloadTypeAdapter().nullSafe();

    @Override
    public void write(JsonWriter out, ContentMessage.Payload value) throws IOException {
    }

    @Override
    public ContentMessage.Payload read(JsonReader in) throws IOException {
        // Lenient mode makes the reader accept JSON that strict parsing rejects, such as unquoted
        // names or single-quoted strings.
        in.setLenient(true);
        ContentMessage.Payload payload = new ContentMessage.Payload();
        in.beginObject();
        while (in.hasNext()) {
            // A key missing from the object leaves that Payload field at whatever the no-argument
            // constructor set.
            switch (in.nextName()) {
                case "CTT":
                    payload.setContentType(in.nextInt());
                    break;
                case "M":
                    payload.setContent(in.nextString());
                    break;
                case "EXT":
                    payload.setExt(in.nextString());
                    break;
                case "ST":
                    payload.setContentSonType(in.nextString());
                    break;
                default:
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the loop lands on the next name.
                    in.skipValue();
                    break;
            }
        }
        in.endObject();
        return payload;
    }
}
