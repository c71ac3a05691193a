/*
 * Extends the org.json object so that its typed getters return a default instead of throwing when
 * a key is missing, and sends each found value through ValueOf for conversion. optJSONObject hands
 * back this subclass, so nested objects get the same lenient getters.
 */
package com.evmebex.android.lib.json;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.ValueOf;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONTokener;

public class JSONObject extends org.json.JSONObject implements Parcelable {


    public JSONObject() {
        super();
    }

    public JSONObject(@NonNull JSONTokener x) throws JSONException {
        super(x);
    }

    public JSONObject(@NonNull String json) throws JSONException {
        super(json);
    }

    public JSONObject(@NonNull org.json.JSONObject jo, @NonNull String[] names) throws JSONException {
        super(jo, names);
    }

    public JSONObject(@NonNull Map copyFrom) {
        super(copyFrom);
    }


    /**
     * get throws JSONException only when the key is absent, so a missing key gives false; a
     * present value, JSON null included, goes to ValueOf. The numeric getters below follow the
     * same pattern with 0.
     */
    @Override
    public boolean getBoolean(@NonNull String name) {
        try {
            return ValueOf.toBoolean(get(name));
        } catch (JSONException e) {
            return false;
        }
    }

    @Override
    public double getDouble(@NonNull String name) {
        try {
            return ValueOf.toDouble(get(name));
        } catch (JSONException e) {
            return 0;
        }
    }

    @Override
    @Nullable
    public JSONObject optJSONObject(@Nullable String name) {
        // optString turns a nested object into its JSON text, which is parsed again into this
        // subclass. A string value holding object text is parsed too; a missing key or non-object
        // text fails to parse and gives null.
        String value = optString(name);
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Not an override: a float counterpart of getDouble with the same 0 default.
     */
    public float getFloat(@NonNull String name) {
        try {
            return ValueOf.toFloat(get(name));
        } catch (JSONException e) {
            return 0;
        }
    }

    @Override
    public int getInt(@NonNull String name) {
        try {
            return ValueOf.toInt(get(name));
        } catch (JSONException e) {
            return 0;
        }
    }

    @Override
    public long getLong(@NonNull String name) {
        try {
            return ValueOf.toLong(get(name));
        } catch (JSONException e) {
            return 0;
        }
    }

    @Override
    @NonNull
    public String getString(@NonNull String name) {
        try {
            // A missing key gives an empty string, which keeps the @NonNull contract.
            return ValueOf.toString(get(name));
        } catch (JSONException e) {
            return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }


    public JSONObject(Parcel in) {

    }

    public static final Creator<JSONObject> CREATOR = new Creator<JSONObject>() {
        @Override
        public JSONObject createFromParcel(Parcel in) {
            return new JSONObject(in);
        }

        @Override
        public JSONObject[] newArray(int size) {
            return new JSONObject[size];
        }
    };

}
