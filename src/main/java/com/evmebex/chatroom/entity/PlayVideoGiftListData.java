/*
 * Gives its RichHttpListResult base, through typeOfT, the generic type List of PlayVideoGiftBean.
 * An anonymous TypeToken subclass captures that type so erasure does not drop it.
 */
package com.evmebex.chatroom.entity;

import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.retrofit.RichHttpListResult;

import java.lang.reflect.Type;
import java.util.List;

public class PlayVideoGiftListData extends RichHttpListResult implements Parcelable {
    @Override
    public Type typeOfT() {
        return new TypeToken<List<PlayVideoGiftBean>>(){}.getType();
    }
}
