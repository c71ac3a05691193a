/*
 * Gson deserializer that builds a ChatRealBubble either from a JSON object with left, right and
 * room entries or from a string that holds the whole bubble as JSON. In the object case each entry
 * is turned back into JSON text and parsed as an AndroidResource by a Gson with
 * AndroidResourceDeserializer registered, so each background accepts both forms that deserializer
 * handles.
 */
package app.vip.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.evmebex.android.vip.AndroidResource;
import com.evmebex.android.vip.ChatRealBubble;

import java.lang.reflect.Type;

public class ChatRealBubbleDeserializer implements JsonDeserializer<ChatRealBubble> {
    @Override
    public ChatRealBubble deserialize(JsonElement journalJsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {

        ChatRealBubble chatRealBubble = new ChatRealBubble();
        Gson gson = null;
        if(journalJsonElement.isJsonObject()){
            JsonObject jsonObject = journalJsonElement.getAsJsonObject();

            JsonElement leftbg = jsonObject.get("left");
            JsonElement rightbg = jsonObject.get("right");
            JsonElement room_bg = jsonObject.get("room");
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(AndroidResource.class, new AndroidResourceDeserializer()); //自定义的
            gson = gsonBuilder.create();
            // toString re-encodes each entry, so a string entry reaches
            // AndroidResourceDeserializer as a JSON string primitive and takes its string branch.
            chatRealBubble.setLeftBackground(gson.fromJson(leftbg.toString(),AndroidResource.class));
            chatRealBubble.setRightBackground(gson.fromJson(rightbg.toString(),AndroidResource.class));
            chatRealBubble.setRoomBackground(gson.fromJson(room_bg.toString(),AndroidResource.class));
        }else{
            String realcharbg = journalJsonElement.getAsString();
            // A plain Gson has no AndroidResourceDeserializer registered, so the nested
            // backgrounds here use Gson's default mapping.
            gson = new Gson();
            chatRealBubble = gson.fromJson(realcharbg, ChatRealBubble.class);
        }
        return chatRealBubble;
    }
}
