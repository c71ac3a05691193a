/*
 * Base class for message payloads that turns itself into JSON with Gson. buildStringMessage leaves
 * out any field whose name appears in the set from getLocalJSONFields, which subclasses override
 * to keep local-only fields off the wire, while toString serializes every field.
 */
package com.evmebex.im.sdk.bean;

import android.os.Parcelable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Set;

public abstract class IMMessageContent implements Parcelable {


    public String buildStringMessage() {
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Fields are matched by name alone, at every class Gson walks through, so a nested
                // object's field with a listed name is skipped too; a null set skips nothing.
                if(getLocalJSONFields()!=null) {
                    for (String field : getLocalJSONFields()) {
                        if (f.getName().equals(field))
                            return true;
                    }
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(this);
    }

    /**
     * The default of null means every field is serialized.
     */
    public Set<String> getLocalJSONFields(){
        return null;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this); //TODO 包含非序列化的信息，需处理
    }
}
