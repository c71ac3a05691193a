/*
 * Overrides typeOfT from RichHttpListResult to give the element type of its list payload,
 * List<TaskBean>.
 */
package com.evmebex.chatroom.entity.radio;

import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.evmebex.android.lib.retrofit.RichHttpListResult;
import com.evmebex.chatroom.entity.radio.bean.TaskBean;

import java.lang.reflect.Type;
import java.util.List;

public class FansTeamTaskEntity extends RichHttpListResult implements Parcelable {

    @Override
    public Type typeOfT() {
        // The empty anonymous subclass lets Gson's TypeToken keep the full generic type, which a
        // class literal would erase.
        return new TypeToken<List<TaskBean>>() {
        }.getType();
    }
}
