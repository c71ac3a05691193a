/*
 * Gson type adapter that reads a PublicMember from a JSON object, taking pubid, username and
 * update_time as strings and skipping every other key. Keys may arrive in any order, and missing
 * ones leave the member's defaults.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.evmebex.android.news.entity.PublicMember;

import java.io.IOException;

public class PublicMemberAdapter  extends TypeAdapter<PublicMember> {

    @Override
    public void write(JsonWriter out, PublicMember value) throws IOException {
    }

    @Override
    public PublicMember read(JsonReader reader) throws IOException {
        PublicMember publicGroupEntity = new PublicMember();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // nextString accepts numbers too, so a numeric pubid such as 1001 is stored as "1001";
            // a null value throws.
            switch (name) {
                case "pubid":
                    publicGroupEntity.setPubid(reader.nextString());
                    break;
                case "username":
                    publicGroupEntity.setUsername(reader.nextString());
                    break;
                case "update_time":
                    publicGroupEntity.setUpdate_time(reader.nextString());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return publicGroupEntity;
    }
}
