/*
 * Escapes text for embedding in JSON, unescapes a JSON string literal, and reads single values out
 * of JSON text or out of any object. The Object overloads serialize with Gson through toJsonString
 * and then delegate to the matching String overload, which parses with org.json. Parse failures
 * are caught and turned into null, or 0 for optLong, instead of being thrown to the caller.
 */
package com.evmebex.android.lib.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Backslash-escapes double quote, backslash, slash and the backspace, form feed, newline,
     * carriage return and tab characters, copying every other character unchanged; for example
     * a"b/c becomes a\"b\/c. No surrounding quotes are added, and a null argument throws at
     * length().
     */
    public static String formatJsonStr(String formatJsonStr){
        StringBuffer strBuff = new StringBuffer();

        int len = formatJsonStr.length();
        char c;
        for(int i=0;i<len; i++){
            c = formatJsonStr.charAt(i);
            switch (c){
                case '\"':
                    strBuff.append("\\\"");
                    break;
                case '\\':
                    strBuff.append("\\\\");
                    break;
                case '/':
                    strBuff.append("\\/");
                    break;
                case '\b':
                    strBuff.append("\\b");
                    break;
                case '\f':
                    strBuff.append("\\f");
                    break;
                case '\n':
                    strBuff.append("\\n");
                    break;
                case '\r':
                    strBuff.append("\\r");
                    break;
                case '\t':
                    strBuff.append("\\t");
                    break;
                default:
                    strBuff.append(c);
                    break;
            }
        }

        return strBuff.toString();
    }

    /**
     * Get the JSON String with escape char
     * @param jsonStr
     * @return
     */
    public static String getRealJSONString(String jsonStr){
        if(StringUtils.isEmptyOrNullStr(jsonStr)) return jsonStr;
        // Wrapping the input as the value of an unquoted key lets org.json's lenient parser decode
        // it as a JSON value; for example the quoted text "a\nb" yields a, a real newline, then b.
        String formatStr = "{jsonStr:" + jsonStr + "}";

        String result = null;

        try {

            JSONObject jsonObj = new JSONObject(formatStr);

            // getString also returns the text of a number or boolean value; if parsing fails,
            // result stays null.
            result = jsonObj.getString("jsonStr");

        } catch (JSONException e) {
        }

        return result;
    }

    /**
     * Get the value of jsonStr by key specified
     * @param obj
     * @param key
     * @return
     */
    public static Object opt(Object obj, String key){
        if(obj == null){
            return null;
        }

        // If the object serializes to something other than a JSON object, such as a string or an
        // array, the parse in opt(String, String) fails and null is returned.
        String jsonStr = toJsonString(obj);
        return opt(jsonStr, key);
    }

    public static long optLong(Object obj, String key){
        if(obj == null){
            return 0;
        }

        String jsonStr = toJsonString(obj);
        return optLong(jsonStr, key);
    }

    public static String optString(Object obj, String key){
        if(obj == null){
            return null;
        }
        String jsonStr = toJsonString(obj);
        return optString(jsonStr, key);
    }
    public static Object opt(JSONObject jObj, String key){
        if(jObj == null){
            return null;
        }
        return jObj.opt(key);
    }
    /**
     * Get the value of jsonStr by key specified
     * @param jsonStr
     * @param key
     * @return
     */
    public static Object opt(String jsonStr, String key){
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonStr);
        } catch (JSONException e) {

        }
        if(jsonObj == null){
            return null;
        }

        // The raw value is returned and may be a nested JSONObject, JSONArray, Number, Boolean or
        // String, or null when the key is absent.
        return jsonObj.opt(key);
    }


    public static long optLong(String jsonStr, String key){
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonStr);
        } catch (Exception e) {

        }
        if(jsonObj == null){
            return 0;
        }

        // optLong converts numeric strings and gives 0 when the key is missing or not a number,
        // the same value as a parse failure, so 0 cannot be told apart from a missing key.
        return jsonObj.optLong(key);
    }

    public static String optString(String jsonStr, String key){
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonStr);
        } catch (JSONException e) {

        }
        if(jsonObj == null){
            return null;
        }

        // A missing key gives an empty string, while a parse failure above gives null.
        return jsonObj.optString(key);
    }

    /**
     * Convert the JSON String to JSONObject
     * @param jsonStr
     * @return
     */
    public static JSONObject str2JSONObj(String jsonStr){
        String formatStr = "{jsonStr:" + jsonStr + "}";

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(formatStr);
            // Only an object value succeeds; a wrapped array, string or number makes getJSONObject
            // throw, and the method returns null.
            jsonObj = jsonObj.getJSONObject("jsonStr");
        } catch (JSONException e) {
            jsonObj = null;
        }

        return jsonObj;
    }

    public static JSONObject toJSONObject(String jsonStr){
        JSONObject jsonObj = null;
        try {
            // Unlike str2JSONObj, this parses the text directly, so the text itself must be a JSON
            // object.
            jsonObj = new JSONObject(jsonStr);
        } catch (JSONException e) {
        }
        return jsonObj;
    }

    /**
     * Object to String JSON
     * @param object
     * @return
     */
    public static String toJsonString(Object object){
        if(object == null){
            return null;
        }
        // A default Gson is built on every call; by default it leaves out fields whose value is
        // null.
        Gson gson = new GsonBuilder().create();
        return gson.toJson(object);
    }
}
