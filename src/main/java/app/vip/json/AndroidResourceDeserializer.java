/*
 * Gson deserializer that builds an AndroidResource from either a JSON object or a JSON string. For
 * an object it copies the non-empty 1x, 2x and 3x strings and parses the 1x_dy string as nested
 * JSON into a DynamicResource. For any other element it reads the element as a string and parses
 * that whole string as an AndroidResource with a plain Gson. ChatRealBubbleDeserializer registers
 * it for each bubble background.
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

import base.util.StringUtils;

import java.lang.reflect.Type;

public class AndroidResourceDeserializer implements JsonDeserializer<AndroidResource> {
    @Override
    public AndroidResource deserialize(JsonElement journalJsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        AndroidResource androidResource =   new AndroidResource();
        Gson gson  = null;
        if(journalJsonElement.isJsonObject()) {
            JsonObject androidResObj = journalJsonElement.getAsJsonObject();
            if (androidResObj != null) {
                // A key present with an empty string leaves its setter uncalled, so the field
                // keeps the value a new AndroidResource starts with.
                if (androidResObj.get("1x") != null && StringUtils.isNotEmpty(androidResObj.get("1x").getAsString())) {
                    androidResource.setOneX(androidResObj.get("1x").getAsString());
                }
                if (androidResObj.get("2x") != null && StringUtils.isNotEmpty(androidResObj.get("2x").getAsString())) {
                    androidResource.setTwoX(androidResObj.get("2x").getAsString());
                }
                if (androidResObj.get("3x") != null && StringUtils.isNotEmpty(androidResObj.get("3x").getAsString())) {
                    androidResource.setThreeX(androidResObj.get("3x").getAsString());
                }

                // 1x_dy carries JSON encoded inside a string; any parse failure is caught and
                // printed, so the resource is still returned, just without dy.
                if (androidResObj.get("1x_dy") != null && StringUtils.isNotEmpty(androidResObj.get("1x_dy").getAsString())) {
                    try {
                        String dyStr = androidResObj.get("1x_dy").getAsString();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        AndroidResource.DynamicResource dynamicResource = gsonBuilder.create().fromJson(dyStr, AndroidResource.DynamicResource.class);
                        if(dynamicResource != null) {
                            androidResource.setDy(dynamicResource);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }else {
            // The string is itself JSON for the whole resource; it is parsed with a plain Gson, so
            // this custom handling is not applied to it.
            String leftbackStr = journalJsonElement.getAsString();

            gson = new Gson();
            androidResource = gson.fromJson(leftbackStr, AndroidResource.class);
        }
        return androidResource;
    }
}
