/*
 * Overrides typeOfT to return the generic type List<SongGiftBean>. The anonymous TypeToken
 * subclass keeps the element type that erasure would otherwise drop.
 */
package com.evmebex.chatroom.entity.song;

import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.retrofit.RichHttpListResult;

import java.lang.reflect.Type;
import java.util.List;

public class SongGiftEntity extends RichHttpListResult implements Parcelable {

    @Override
    public Type typeOfT() {
        return new TypeToken<List<SongGiftBean>>() {
        }.getType();
    }
}
