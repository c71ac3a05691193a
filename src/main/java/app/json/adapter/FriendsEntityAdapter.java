/*
 * Gson type adapter that reads a FriendsEntity from a JSON object field by field, including age,
 * user_v_icon and a list of game ids. Unknown keys are skipped with skipValue, so extra fields
 * from the server do not break parsing. Keys missing from the JSON leave the entity's defaults,
 * and keys may come in any order.
 */
package app.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.greendao.model.GameIconsString;

import java.io.IOException;
import java.util.ArrayList;

public class FriendsEntityAdapter extends TypeAdapter<FriendsEntity> {

    static {
        new FriendsEntityAdapter().nullSafe();
    }

    @Override
    public void write(JsonWriter out, FriendsEntity value) throws IOException {
    }

    @Override
    public FriendsEntity read(JsonReader reader) throws IOException {
        FriendsEntity myFriendsEntity = new FriendsEntity();

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();

            // Known keys must hold non-null values of the expected kind. A null string or number
            // makes the reader throw, and the whole object fails to parse.
            switch (name) {
                case "user_id":
                    myFriendsEntity.setUser_id(reader.nextString());
                    break;
                case "username":
                    myFriendsEntity.setUsername(reader.nextString());
                    break;
                case "avatar":
                    myFriendsEntity.setAvatar(reader.nextString());
                    break;
                case "gouhao":
                    myFriendsEntity.setGouhao(reader.nextString());
                    break;
                case "gender":
                    myFriendsEntity.setGender(reader.nextInt());
                    break;
                case "age":
                    myFriendsEntity.setAge(reader.nextInt());
                    break;
                case "update_time":
                    myFriendsEntity.setUpdate_time(reader.nextString());
                    break;
                case "user_v_icon":
                    myFriendsEntity.setUser_v_icon(reader.nextString());
                    break;
                // Each game id is read as an int and turned into text, so 42 or "42" both become
                // val "42". A non-integer such as "a" or 4.5 makes nextInt throw.
                case "game_ids":
                    ArrayList<GameIconsString> list = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            // A null entry is skipped.
                            continue;
                        }
                        GameIconsString gameIcon = new GameIconsString();
                        gameIcon.setVal(reader.nextInt() + "");
                        gameIcon.setValid(myFriendsEntity.getCompositeKeys());
                        list.add(gameIcon);
                    }
                    myFriendsEntity.setGame_ids(list);
                    // The list is complete once the loop exits, so calling endArray after
                    // setGame_ids does not change the stored result.
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return myFriendsEntity;
    }
}
