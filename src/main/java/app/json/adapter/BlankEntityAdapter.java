/*
 * Gson type adapter that builds a BlankEntity from a JSON object by reading known keys into
 * setters. Keys may arrive in any order, and keys missing from the JSON leave the entity as its
 * constructor made it.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmebex.greendao.model.BlankEntity;
import com.evmebex.greendao.model.val.StringBlackUserGameIcon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BlankEntityAdapter  extends TypeAdapter<BlankEntity> {

    static {
        new BlankEntityAdapter().nullSafe();
    }

    @Override
    public void write(JsonWriter out, BlankEntity value) throws IOException {
    }

    @Override
    public BlankEntity read(JsonReader reader) throws IOException {
        BlankEntity myBlankEntity = new BlankEntity();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // Each known key must carry a non-null value of the expected kind. A JSON null there
            // makes nextString or nextInt throw, since only game_ids entries are null-checked.
            switch (name) {
                case "user_id":
                    myBlankEntity.setUser_id(reader.nextString());
                    break;
                case "username":
                    myBlankEntity.setUsername(reader.nextString());
                    break;
                case "avatar":
                    myBlankEntity.setAvatar(reader.nextString());
                    break;
                case "gouhao":
                    myBlankEntity.setGouhao(reader.nextString());
                    break;
                case "gender":
                    myBlankEntity.setGender(reader.nextInt());
                    break;
                case "update_time":
                    myBlankEntity.setUpdate_time(reader.nextString());
                    break;
                // game_ids is read as an array of strings, and Gson's nextString also accepts
                // numbers, so [12, "34"] gives two entries with val "12" and "34". setValid
                // receives getCompositeKeys() of the entity being built.
                case "game_ids":
                    List<StringBlackUserGameIcon> list = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // A null entry is skipped.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            continue;
                        }
                        StringBlackUserGameIcon gameIcon = new StringBlackUserGameIcon();
                        gameIcon.setVal(reader.nextString());
                        gameIcon.setValid(myBlankEntity.getCompositeKeys());
                        list.add(gameIcon);
                    }
                    myBlankEntity.setGame_ids(list);
                    reader.endArray();
                    break;
                default:
                    // Unknown keys, including nested objects or arrays, are skipped whole so the
                    // reader stays aligned on the next name. This means new server fields do not
                    // break parsing.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return myBlankEntity;
    }
}
