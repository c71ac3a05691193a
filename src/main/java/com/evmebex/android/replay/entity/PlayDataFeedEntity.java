/*
 * Carries one feed section as raw values: a type number, a title and an undecoded JSON body, plus
 * a list filled in through setList. getItemType hands ty to a multi-type list adapter, so each
 * section picks its row by type. The static helpers parse JSON with fastjson or Gson and turn any
 * parse error into null.
 */
package com.evmebex.android.replay.entity;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the play-with home feed: ty is its type (the row type), ti its title, body its
 * JSON, which PlayFeedViews parses into list by type.
 */
public class PlayDataFeedEntity implements MultiItemEntity {
    public int ty;
    public String ti;
    public String body;
    /**
     * Transient, so it stays out of Java serialization, and Gson skips it by default.
     */
    public transient List<?> list;

    public int getTy() {
        return ty;
    }

    public String getTi() {
        return ti;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * The cast is unchecked, so the caller's T is not verified, and a wrong T fails only when an
     * element is used.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getList() {
        return (List<T>) list;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return ty;
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            return JSON.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An empty JSON array gives an empty list, but input that is not an array, or any one bad
     * element, makes the whole result null rather than a partial list.
     */
    public static <T> List<T> parseGsonForArray(String json, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        try {
            Gson gson = new Gson();
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                result.add(gson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            return null;
        }
        return result;
    }
}
