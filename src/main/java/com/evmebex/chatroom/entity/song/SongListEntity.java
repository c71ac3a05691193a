/*
 * Works the same way as the gift list result, but typeOfT returns List<SongBean>, so the element
 * type is recorded as songs.
 */
package com.evmebex.chatroom.entity.song;

import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.retrofit.RichHttpListResult;

import java.lang.reflect.Type;
import java.util.List;

public class SongListEntity extends RichHttpListResult implements Parcelable {

    @Override
    public Type typeOfT() {
        return new TypeToken<List<SongBean>>() {
        }.getType();
    }
}
